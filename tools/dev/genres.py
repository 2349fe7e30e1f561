# Writes the app resources that the compiled tree (target/app-src) references and src/main/res lacks:
# layouts from bindings or from the views the code looks up, ids, strings, colours, dimens, placeholder PNGs.
import re, os, sys, zlib, struct, glob, hashlib, colorsys
ROOT=os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))); RES=ROOT+'/src/main/res'; SRC=ROOT+'/target/app-src'
sys.path.insert(0,os.path.dirname(os.path.abspath(__file__))); import genlayouts
def have_res():
    have={}
    for f in glob.glob(RES+'/*/*'):
        d=os.path.basename(os.path.dirname(f)).split('-')[0]; n=os.path.splitext(os.path.basename(f))[0]
        if d!='values': have.setdefault(d,set()).add(n)
        t=open(f,encoding='utf-8',errors='replace').read() if f.endswith('.xml') else ''
        for m in re.finditer(r'@\+id/(\w+)',t): have.setdefault('id',set()).add(m.group(1))
        if d=='values':
            for ty,n in re.findall(r'<(string|color|dimen|style|integer|bool|string-array|array|integer-array|declare-styleable|attr|item type="id")\s+name="([\w.]+)"',t):
                ty={'string-array':'array','integer-array':'array','item type="id"':'id','declare-styleable':'styleable'}.get(ty,ty)
                have.setdefault(ty,set()).add(n.replace('.','_'))
            for m in re.finditer(r'<item name="(\w+)" type="id"',t): have.setdefault('id',set()).add(m.group(1))
    # resources that the libraries define (their R.txt) count as present
    for rt in glob.glob(ROOT+'/target/android/aar/*/R.txt'):
        for line in open(rt,encoding='utf-8',errors='replace'):
            parts=line.split()
            if len(parts)>=3: have.setdefault(parts[1],set()).add(parts[2])
    return have
files={}
for dp,dn,fn in os.walk(SRC):
    for f in fn: files[os.path.join(dp,f)]=open(os.path.join(dp,f),encoding='utf-8',errors='replace').read()
def refs_of(t):
    if re.search(r'^import android\.R;',t,re.M): return []
    out=re.findall(r'(?<![\w.])R\.(\w+)\.(\w+)',t)+re.findall(r'com\.galravan\.tools\.R\.(\w+)\.(\w+)',t)
    return out
refs={}
for p,t in files.items():
    for ty,n in refs_of(t): refs.setdefault((ty,n),set()).add(p)
# 1. layouts
have=have_res()
layouts_needed=[n for (ty,n) in refs if ty=='layout' and n not in have.get('layout',set())]
bindings={}
for p,t in files.items():
    if '/databinding/' in p:
        m=re.search(r'R\.layout\.(\w+)',t)
        if m: bindings[m.group(1)]=p
def fqn_in(t,ty):
    m=re.search(r'^import\s+([\w.]+\.%s);'%ty,t,re.M)
    return m.group(1) if m else None
def viewtag(t,ty):
    f=fqn_in(t,ty) or genlayouts.fqn(ty,[],'')
    return genlayouts.tag(f)
def class_spans(t):
    spans=[]
    for m in re.finditer(r'\b(?:class|object)\s+\w+[^{;]*\{',t):
        depth=0; i=m.end()-1
        while i<len(t):
            if t[i]=='{': depth+=1
            elif t[i]=='}':
                depth-=1
                if depth==0: break
            i+=1
        spans.append((m.start(),i))
    return spans
def scoped(t,lay):
    # the text of the innermost class around each use of the layout, less the classes nested in it
    spans=class_spans(t); out=[]
    for m in re.finditer(r'R\.layout\.%s\b'%lay,t):
        inner=[s for s in spans if s[0]<=m.start()<=s[1]]
        if not inner: out.append(t); continue
        a,b=min(inner,key=lambda s:s[1]-s[0])
        nested=sorted(s for s in spans if a<s[0] and s[1]<=b)
        txt=''; pos=a
        for s in nested:
            if s[0]<pos: continue
            txt+=t[pos:s[0]]; pos=s[1]
        out.append(txt+t[pos:b])
    return '\n'.join(out)
def views_from_code(lay):
    views={}
    for p in refs[('layout',lay)]:
        t=files[p]
        vb=p[:-5]+'_ViewBinding.java'
        srcs=[(scoped(t,lay),t)]+([(files[vb],files[vb])] if vb in files and re.search(r'setContentView\((?:[\w.]*R)\.layout\.%s\b'%lay,t) else [])
        for s,full in srcs:
            for vid,ty in re.findall(r'R\.id\.(\w+),\s*"[^"]*",\s*([\w.]+)\.class',s): views[vid]=viewtag(full,ty.split('.')[-1])
            for vid in re.findall(r'Utils\.findRequiredView\(\w+,\s*R\.id\.(\w+)',s): views.setdefault(vid,'View')
            for ty,vid in re.findall(r'\((\w+)\)\s*(?:\w+\.)?findViewById\((?:[\w.]*R)\.id\.(\w+)\)',s): views.setdefault(vid,viewtag(full,ty))
            for ty,vid in re.findall(r'(?:final\s+)?(\w+)\s+\w+\s*=\s*(?:\w+\.)?findViewById\((?:[\w.]*R)\.id\.(\w+)\)',s):
                if ty[0].isupper() and ty not in ('View',): views.setdefault(vid,viewtag(full,ty))
            for vid in re.findall(r'findViewById\((?:[\w.]*R)\.id\.(\w+)\)',s): views.setdefault(vid,'View')
            for vid,ty in re.findall(r'@BindView\(R\.id\.(\w+)\)\s*(?:public\s+|protected\s+|private\s+)?(\w+)',s): views.setdefault(vid,viewtag(full,ty))
    return views
for lay in layouts_needed:
    if lay in bindings: genlayouts.gen(bindings[lay]); continue
    views=views_from_code(lay)
    genlayouts.write(lay,'LinearLayout',list(views.items()))
    print('layout (from code)',lay,len(views))
# views that code looks up in a layout that lacks them (e.g. a layout written from a binding that other code also inflates)
for (ty,lay) in list(refs):
    if ty!='layout': continue
    f=RES+'/layout/%s.xml'%lay
    if not os.path.exists(f): continue
    lines=open(f,encoding='utf-8').read().rstrip('\n').split('\n')
    if len(lines)<3 or not lines[-1].startswith('</'): continue
    have_ids=set(re.findall(r'@\+id/(\w+)','\n'.join(lines)))
    add=[(v,t) for v,t in views_from_code(lay).items() if v not in have_ids]
    if not add: continue
    # only reported: the code's scoping is a guess, so these are checked and added by hand
    print('layout lacks views the code may look up in it',lay,[v for v,t in add])
have=have_res()
missing={}
for (ty,n),ps in refs.items():
    if n not in have.get(ty,set()): missing.setdefault(ty,[]).append(n)
def color_for(n):
    h=int(hashlib.md5(n.encode()).hexdigest()[:4],16)/65535.0
    r,g,b=colorsys.hsv_to_rgb(h,0.55,0.80); return '#%02X%02X%02X'%(int(r*255),int(g*255),int(b*255))
def png(path,color,w=48,h=48):
    r,g,b=int(color[1:3],16),int(color[3:5],16),int(color[5:7],16)
    raw=b''.join(b'\x00'+bytes([r,g,b])*w for _ in range(h))
    def chunk(t,d): return struct.pack('>I',len(d))+t+d+struct.pack('>I',zlib.crc32(t+d)&0xffffffff)
    os.makedirs(os.path.dirname(path),exist_ok=True)
    open(path,'wb').write(b'\x89PNG\r\n\x1a\n'+chunk(b'IHDR',struct.pack('>IIBBBBB',w,h,8,2,0,0,0))+chunk(b'IDAT',zlib.compress(raw,9))+chunk(b'IEND',b''))
def append_values(fname,entries):
    p=RES+'/values/'+fname
    t=open(p,encoding='utf-8').read() if os.path.exists(p) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    t=t.replace('</resources>',''.join(entries)+'</resources>')
    open(p,'w',encoding='utf-8').write(t)
def esc(s): return s.replace('&','&amp;').replace('<','&lt;').replace("'","\\'").replace('"','\\"')
for ty,names in missing.items():
    names=sorted(set(names))
    if ty=='id': append_values('ids.xml',['    <item name="%s" type="id" />\n'%n for n in names])
    elif ty=='string': append_values('strings.xml',['    <string name="%s">%s</string>\n'%(n,esc(n.replace('_',' '))) for n in names])
    elif ty=='color': append_values('colors.xml',['    <color name="%s">%s</color>\n'%(n,color_for(n)) for n in names])
    elif ty=='dimen': append_values('dimens.xml',['    <dimen name="%s">16dp</dimen>\n'%n for n in names])
    elif ty in ('drawable','mipmap'):
        for n in names: png(RES+'/%s/%s.png'%(ty,n),color_for(n))
    else: print('NOT GENERATED',ty,names,[os.path.relpath(p,SRC) for n in names for p in refs[(ty,n)]][:5])
    if ty in ('id','string','color','dimen','drawable','mipmap'): print('generated',ty,len(names))
