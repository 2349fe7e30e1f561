# Finds which source files compile (a fixpoint: kotlinc, then javac, each failing file left out and the
# rest compiled again) against the library classes and a complete stand-in R; writes the failing files to
# target/dev/bad.txt (path, first error). Needs a prior `mvn generate-sources` and
# `mvn dependency:build-classpath -Dmdep.outputFile=target/dev/cp.txt -Dmdep.includeScope=test`.
import os, re, subprocess, sys, glob, shutil
ROOT=os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))); WORK=ROOT+'/target/dev'; os.makedirs(WORK,exist_ok=True); SRC=ROOT+'/src/main/java'; STUBS=ROOT+'/stubs/java'
M2=os.path.expanduser('~/.m2/repository')
cp=[p for p in open(WORK+'/cp.txt').read().strip().split(':') if not p.endswith('.aar')]
cp=[ROOT+'/target/classes']+cp
excluded=set(l.strip() for l in open(os.devnull) if l.strip() and not l.startswith('#'))
extra_ex=set(a for a in sys.argv[1:])
def allfiles():
    out={}
    for base in [SRC,STUBS]:
        if not os.path.isdir(base): continue
        for dp,dn,fn in os.walk(base):
            for f in fn:
                if f.endswith('.java') or f.endswith('.kt'):
                    p=os.path.join(dp,f); rel=os.path.relpath(p,base)
                    out[p]=(rel, base==STUBS)
    return out
files=allfiles()
# fake R for own packages
refs={}
rpk={}
for p,(rel,st) in files.items():
    t=open(p,encoding='utf-8',errors='replace').read()
    pkg=re.search(r'^\s*package\s+([\w.]+)',t,re.M)
    imps=re.findall(r'^import\s+([\w.]+)\.R;?\s*$',t,re.M)
    rp = imps[0] if imps else (pkg.group(1) if pkg else '')
    for ty,name in re.findall(r'(?<![\w.])R\.(\w+)\.(\w+)',t):
        refs.setdefault(rp,{}).setdefault(ty,set()).add(name)
    for full,ty,name in re.findall(r'\b((?:[a-z]\w*\.)+)R\.(\w+)\.(\w+)',t):
        full=full[:-1]
        if full=='android': continue
        refs.setdefault(full,{}).setdefault(ty,set()).add(name)
libR=set()
for r in glob.glob(ROOT+'/target/generated-sources/android-r/**/R.java',recursive=True):
    libR.add(os.path.relpath(os.path.dirname(r),ROOT+'/target/generated-sources/android-r').replace('/','.'))
fr=WORK+'/fakeR'; shutil.rmtree(fr,ignore_errors=True)
for pk,tys in refs.items():
    OWN=('com.galravan.tools','com.belnofen.autoclickadvert','com.calvevan.yfoo.advertising','com.example.dibage.accountb','com.quavanix.widget.videocompress','com.shafa.ktools')
    if (pk in libR and pk not in OWN) or pk.startswith('android') or not pk: continue
    d=fr+'/'+pk.replace('.','/'); os.makedirs(d,exist_ok=True)
    with open(d+'/R.java','w') as o:
        o.write('package %s;\npublic final class R {\n'%pk); i=0x7f000001
        for ty,names in tys.items():
            o.write(' public static final class %s {\n'%ty)
            for n in sorted(names):
                i+=1
                if ty=='styleable' and not re.search(r'_',n): o.write('  public static final int[] %s = {};\n'%n)
                else: o.write('  public static final int %s = %d;\n'%(n,i))
            o.write(' }\n')
        o.write('}\n')
fakeR=glob.glob(fr+'/**/*.java',recursive=True)
libRsrc=[r for r in glob.glob(ROOT+'/target/generated-sources/android-r/**/R.java',recursive=True) if not any('/'+o.replace('.','/')+'/R.java' in r for o in ('com.galravan.tools','com.belnofen.autoclickadvert','com.calvevan.yfoo.advertising','com.example.dibage.accountb','com.quavanix.widget.videocompress','com.shafa.ktools'))]
kjars=[M2+'/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.1.21/kotlin-compiler-embeddable-2.1.21.jar',
 M2+'/org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar',
 M2+'/org/jetbrains/kotlin/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar',
 M2+'/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
 M2+'/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.1.21/kotlin-daemon-embeddable-2.1.21.jar',
 M2+'/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
 M2+'/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar']
kjars+=glob.glob(M2+'/org/jetbrains/annotations/13.0/*.jar')
bad={}  # rel -> first error
def relof(path):
    path=os.path.realpath(path)
    for base in [SRC,STUBS]:
        if path.startswith(base+'/'): return os.path.relpath(path,base)
    return None
it=0
while True:
    it+=1
    cur=[p for p,(rel,st) in files.items() if rel not in excluded and rel not in bad and rel not in extra_ex]
    kt=[p for p in cur if p.endswith('.kt')]; jv=[p for p in cur if p.endswith('.java')]
    changed=False
    shutil.rmtree(WORK+'/kout',ignore_errors=True)
    if kt:
        open(WORK+'/kargs','w').write('\n'.join(kt+jv+fakeR+libRsrc))
        r=subprocess.run(['java','-Xmx4g','-cp',':'.join(kjars),'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17','-nowarn',
          '-cp',':'.join(cp+[M2+'/org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar']),'-d',WORK+'/kout','@'+WORK+'/kargs'],capture_output=True,text=True)
        errs=re.findall(r'^(?:e: )?(?:file://)?(/?\S+?\.(?:kt|java)):(\d+):\d+:? (?:error: )?(.*)$',r.stderr,re.M)
        for path,ln,msg in errs:
            rl=relof(path)
            if rl and rl.endswith('.kt') and rl not in bad: bad[rl]=msg; changed=True
        if r.returncode!=0 and not changed:
            print('kotlin failed without attributable errors'); print(r.stderr[-3000:]); sys.exit(1)
        if changed: print('iter',it,'kotlin bad total',len(bad)); continue
    open(WORK+'/jargs','w').write('\n'.join(jv+fakeR+libRsrc))
    shutil.rmtree(WORK+'/jout',ignore_errors=True); os.makedirs(WORK+'/jout')
    r=subprocess.run(['javac','-J-Xmx4g','-nowarn','-Xmaxerrs','100000','-encoding','UTF-8','--release','17','-proc:none','-d',WORK+'/jout','-cp',':'.join([WORK+'/kout']+cp),'@'+WORK+'/jargs'],capture_output=True,text=True)
    open(WORK+'/javac%d.log'%it,'w').write(r.stderr)
    for path,ln,msg in re.findall(r'^(/\S+?\.java):(\d+): error: (.*)$',r.stderr,re.M):
        rl=relof(path)
        if rl and rl not in bad: bad[rl]=msg; changed=True
        if not rl: print('error in non-source', path, msg)
    print('iter',it,'java bad total',len(bad),'rc',r.returncode)
    if r.returncode!=0 and not changed:
        print(r.stderr[-3000:]); sys.exit(1)
    if not changed: break
with open(WORK+'/bad.txt','w') as o:
    for k in sorted(bad): o.write(k+'\t'+bad[k]+'\n')
print('compiled',len([p for p,(rel,st) in files.items() if rel not in excluded and rel not in bad]),'bad',len(bad))
