# Writes src/main/res/layout/<name>.xml for viewbinding classes: the root type and each bound view.
import re, sys, os
RES=os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))),'src','main','res','layout'); os.makedirs(RES, exist_ok=True)
SIMPLE_OK = ('android.widget.', 'android.view.', 'android.webkit.')
ABSTRACT = {'android.view.ViewGroup': 'FrameLayout', 'android.widget.AdapterView': 'ListView', 'android.widget.AbsListView': 'ListView',
            'android.widget.CompoundButton': 'CheckBox', 'android.widget.AbsSeekBar': 'SeekBar'}
ONE_CHILD = {'ScrollView', 'NestedScrollView', 'HorizontalScrollView'}
def fqn(t, imports, pkg):
    for i in imports:
        if i.endswith('.' + t): return i
    if t in ('View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView'): return 'android.view.' + t
    if t == 'WebView': return 'android.webkit.WebView'
    return 'android.widget.' + t
def tag(f):
    if f in ABSTRACT: return ABSTRACT[f]
    if f.startswith(SIMPLE_OK) and f.count('.') == 2: return f.split('.')[-1]
    return f
EDITS = ('EditText', 'TextInputEditText', 'AppCompatEditText', 'AutoCompleteTextView', 'ShapeEditText', 'ClearIconEditText', 'PasswordEditText')
def fill_text_input_layouts(out):
    # A TextInputLayout gets an edit field inside, unless the layout names its edit fields itself.
    til = [i for i, l in enumerate(out) if '.TextInputLayout android:id' in l and l.rstrip().endswith('/>')]
    edits = [l for l in out if re.search(r'<[\w.]*\.?(%s) android:id' % '|'.join(EDITS), l)]
    if not til or len(edits) >= len(til):
        return out
    res = []
    for i, l in enumerate(out):
        if i in til:
            ind = l[:len(l) - len(l.lstrip())]
            res.append(l.rstrip()[:-2].rstrip() + '>')
            res.append(ind + '    <com.google.android.material.textfield.TextInputEditText android:layout_width="match_parent" android:layout_height="wrap_content" />')
            res.append(ind + '</com.google.android.material.textfield.TextInputLayout>')
        else:
            res.append(l)
    return res
def gen(path):
    t = open(path, encoding='utf-8').read()
    imports = re.findall(r'^import\s+([\w.]+);', t, re.M)
    pkg = re.search(r'^package\s+([\w.]+);', t, re.M).group(1)
    layout = re.search(r'R\.layout\.(\w+)', t).group(1)
    root = re.search(r'private final (\w+) rootView;', t).group(1)
    views = re.findall(r'id = R\.id\.(\w+);\s*\n\s*(\w+) \w+ = ViewBindings\.findChildViewById', t)
    views += [(b, a) for a, b in re.findall(r'(\w+) \w+ = ViewBindings\.findChildViewById\(rootView, (?:[\w.]+\.)?R\.id\.(\w+)\)', t)]
    rootid = re.search(r'(\w+) (\w+) = \(\w+\) rootView;', t)
    rtag = tag(fqn(root, imports, pkg))
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    out = ['<?xml version="1.0" encoding="utf-8"?>']
    attrs = [ns, 'android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
    if rootid: attrs.insert(1, 'android:id="@+id/%s"' % rootid.group(2))
    if rtag.split('.')[-1] in ('LinearLayout', 'LinearLayoutCompat', 'ShapeLinearLayout'): attrs.append('android:orientation="vertical"')
    out.append('<%s %s>' % (rtag, '\n    '.join(attrs)))
    ind = '    '
    wrap = rtag.split('.')[-1] in ONE_CHILD and views
    if wrap:
        out.append(ind + '<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">'); ind = '        '
    for vid, vt in views:
        vtag = tag(fqn(vt, imports, pkg))
        extra = ' android:orientation="vertical"' if vtag.split('.')[-1] in ('LinearLayout', 'LinearLayoutCompat', 'ShapeLinearLayout') else ''
        out.append('%s<%s android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="wrap_content"%s />' % (ind, vtag, vid, extra))
    if wrap: out.append('    </LinearLayout>')
    out.append('</%s>' % rtag)
    out = fill_text_input_layouts(out)
    dst = os.path.join(RES, layout + '.xml')
    if os.path.exists(dst) and '--force' not in sys.argv: return
    open(dst, 'w', encoding='utf-8').write('\n'.join(out) + '\n')
for p in sys.argv[1:]:
    if p.endswith('.java'): gen(p)
