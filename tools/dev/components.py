# Lists the activities, services and receivers in the compiled tree (target/app-src), for the manifest.
import re,os
SRC=os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))),'target','app-src')
ext={}; pk={}
for dp,dn,fn in os.walk(SRC):
    for f in fn:
        if not f.endswith(('.java','.kt')): continue
        t=open(os.path.join(dp,f),encoding='utf-8',errors='replace').read()
        p=re.search(r'^package\s+([\w.]+)',t,re.M); p=p.group(1) if p else ''
        for m in re.finditer(r'(?:public\s+)?(?:abstract\s+|final\s+|open\s+)*class\s+(\w+)(?:<[^{]*?>)?\s*(?:extends\s+([\w.]+)|:\s*([\w.]+)\s*\()',t):
            name=m.group(1); sup=(m.group(2) or m.group(3)).split('.')[-1]
            ext[p+'.'+name]=sup
roots={'Activity':'activity','AppCompatActivity':'activity','FragmentActivity':'activity','ComponentActivity':'activity','Service':'service','IntentService':'service','WallpaperService':'service','AccessibilityService':'service','JobIntentService':'service','TileService':'service','NotificationListenerService':'service','BroadcastReceiver':'receiver','AppWidgetProvider':'receiver','Application':'application','MultiDexApplication':'application'}
simple={}
for k in ext: simple.setdefault(k.split('.')[-1],[]).append(k)
def kind(c,seen=0):
    s=ext.get(c)
    if s is None or seen>10: return None
    if s in roots: return roots[s]+':'+s
    for cand in simple.get(s,[]):
        k=kind(cand,seen+1)
        if k: return k
    return None
for c in sorted(ext):
    k=kind(c)
    if k and not c.split('.')[-1].startswith('Base'): print(k,c)
