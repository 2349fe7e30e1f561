# Writes src/main/res/layout/<name>.xml for viewbinding classes (and, through write(), for genres.py's
# layouts from code): the root keeps its type; where it isn't a vertical LinearLayout its children go
# into one vertical LinearLayout inside it. Views go in reading order (toolbar, inputs, buttons, text,
# pictures, the rest, then a list/pager/web view taking the room left), each with a size.
# New layouts only: an existing one is left alone unless --force.
import re, sys, os
RES=os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))),'src','main','res','layout'); os.makedirs(RES, exist_ok=True)
SIMPLE_OK = ('android.widget.', 'android.view.', 'android.webkit.')
ABSTRACT = {'android.view.ViewGroup': 'FrameLayout', 'android.widget.AdapterView': 'ListView', 'android.widget.AbsListView': 'ListView',
            'android.widget.CompoundButton': 'CheckBox', 'android.widget.AbsSeekBar': 'SeekBar'}
ONE_CHILD = {'ScrollView', 'NestedScrollView', 'HorizontalScrollView'}
VERTICAL = ('LinearLayout', 'LinearLayoutCompat', 'ShapeLinearLayout')
# (kind, name parts) in the order a user reads them down the screen; the first match wins
KINDS = [('bar', ('Toolbar', 'AppBar', 'TitleBar')), ('list', ('RecyclerView', 'ListView', 'GridView', 'ViewPager', 'WebView', 'RefreshLayout', 'ScrollView')),
         ('input', ('EditText', 'TextInputLayout', 'Spinner', 'SeekBar')), ('picture', ('Image', 'PhotoView')),
         ('button', ('Button', 'CheckBox', 'Switch', 'Radio', 'Chip', 'Toggle')), ('text', ('TextView',))]
ORDER = ['bar', 'input', 'button', 'text', 'picture', 'other', 'list']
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
def kind(vtag):
    s = vtag.split('.')[-1]
    return next((k for k, parts in KINDS if any(p in s for p in parts)), 'other')
def size(vtag, weighted):
    s, k = vtag.split('.')[-1], kind(vtag)
    if k == 'bar': return '?attr/actionBarSize'
    if k == 'list' and weighted: return '0dp" android:layout_weight="1'
    if k == 'picture': return '120dp'
    if s == 'View' or s.endswith('CardView'): return '48dp'
    return 'wrap_content'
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
def write(layout, rtag, views, rootid=None):
    """views: [(id, tag)]; writes layout/<layout>.xml unless it exists (or --force)."""
    dst = os.path.join(RES, layout + '.xml')
    if os.path.exists(dst) and '--force' not in sys.argv: return
    wrap_h = layout.startswith(('item_', 'popup_', 'pupop_', 'dialog_'))
    scroll = rtag.split('.')[-1] in ONE_CHILD
    weighted = not wrap_h and not scroll
    attrs = ['xmlns:android="http://schemas.android.com/apk/res/android"', 'android:layout_width="match_parent"',
             'android:layout_height="%s"' % ('wrap_content' if wrap_h else 'match_parent')]
    if rootid: attrs.insert(1, 'android:id="@+id/%s"' % rootid)
    out = ['<?xml version="1.0" encoding="utf-8"?>']
    inner = rtag.split('.')[-1] not in VERTICAL
    if not inner: attrs.append('android:orientation="vertical"')
    out.append('<%s %s>' % (rtag, '\n    '.join(attrs)))
    ind = '    '
    if inner and views:
        out.append(ind + '<LinearLayout android:layout_width="match_parent" android:layout_height="%s" android:orientation="vertical">' % ('match_parent' if weighted else 'wrap_content')); ind = '        '
    for vid, vtag in sorted(views, key=lambda v: ORDER.index(kind(v[1]))):
        extra = ' android:orientation="vertical"' if vtag.split('.')[-1] in VERTICAL else ''
        out.append('%s<%s android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="%s"%s />' % (ind, vtag, vid, size(vtag, weighted), extra))
    if inner and views: out.append('    </LinearLayout>')
    out.append('</%s>' % rtag)
    open(dst, 'w', encoding='utf-8').write('\n'.join(fill_text_input_layouts(out)) + '\n')
def gen(path):
    t = open(path, encoding='utf-8').read()
    imports = re.findall(r'^import\s+([\w.]+);', t, re.M)
    pkg = re.search(r'^package\s+([\w.]+);', t, re.M).group(1)
    layout = re.search(r'R\.layout\.(\w+)', t).group(1)
    root = re.search(r'private final (\w+) rootView;', t).group(1)
    views = re.findall(r'id = R\.id\.(\w+);\s*\n\s*(\w+) \w+ = ViewBindings\.findChildViewById', t)
    views += [(b, a) for a, b in re.findall(r'(\w+) \w+ = ViewBindings\.findChildViewById\(rootView, (?:[\w.]+\.)?R\.id\.(\w+)\)', t)]
    rootid = re.search(r'(\w+) (\w+) = \(\w+\) rootView;', t)
    write(layout, tag(fqn(root, imports, pkg)), [(v, tag(fqn(vt, imports, pkg))) for v, vt in views], rootid and rootid.group(2))
for p in sys.argv[1:]:
    if p.endswith('.java'): gen(p)
