#!/usr/bin/env python3
"""Adds the resources that the code names and src/main/res lacks, in their plainest working form.

Reads every R.<type>.<name> in src/main/java and stubs/java. Values (strings, colours, dimensions, ids,
styles, attributes, arrays, booleans, integers) go into res/values/gen_*.xml; a layout gets the views that
the files inflating it look up, typed from the code's casts; a drawable or mipmap is a small solid PNG.
Names already defined under src/main/res are left as they are: run it again when code names new ones.
usage: python3 src/build/gen-res.py
"""
import os, re, struct, zlib, hashlib, collections

TOP = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
RES = os.path.join(TOP, 'src/main/res')
SRCS = [os.path.join(TOP, 'src/main/java'), os.path.join(TOP, 'stubs/java')]
SKIP = ('com/tencent/tcgui/R.java', 'com/tencent/tcgsdk/R.java')

files = {}
for root in SRCS:
    for d, _, fs in os.walk(root):
        for f in fs:
            p = os.path.join(d, f)
            if f.endswith(('.java', '.kt')) and not p.endswith(SKIP):
                files[p] = open(p, encoding='utf-8', errors='replace').read()

REF = re.compile(r'\bR\.(id|string|layout|color|drawable|dimen|styleable|attr|style|anim|array|mipmap|raw|xml|bool|integer)\.(\w+)')
refs = collections.defaultdict(set)
for p, s in files.items():
    for t, n in REF.findall(s):
        refs[t].add(n)

# R classes kept as source with fixed ids (com.tencent.tcgui, com.tencent.tcgsdk), and ids the code writes as
# numbers ("res://<package>/2131165446"): public.xml gives those names the same ids in the app's resources.
PINNED = {('drawable', 'gift_pkg_default'): 2131165446, ('drawable', 'loading_anim'): 2131165788,
          ('drawable', 'cloud_banner_default'): 2131165349,
          # CateFragment finds its list by the number 2131624461; ids are type 0x7f08 here, so it stands as an array
          ('array', 'cate_data_list'): 2131624461}
for root in SRCS:
    for rel in SKIP:
        path = os.path.join(root, rel)
        if os.path.exists(path):
            t = None
            for line in open(path, encoding='utf-8'):
                m = re.search(r'class (\w+) *\{', line)
                if m and m.group(1) != 'R':
                    t = m.group(1)
                m = re.search(r'int (\w+) *= *(\d+);', line)
                if m and t not in (None, 'styleable', 'attr'):  # aapt keeps attr as the first type
                    PINNED[(t, m.group(1))] = int(m.group(2))
for (t, n) in PINNED:
    refs[t].add(n)

# what src/main/res defines already
defined = collections.defaultdict(set)
AARS = os.path.join(TOP, 'target/aar/main')  # the libraries' resources (after `mvn generate-sources`) count too
for d, _, fs in [w for r in [RES] + [os.path.join(AARS, a, 'res') for a in (sorted(os.listdir(AARS)) if os.path.isdir(AARS) else [])] for w in os.walk(r)]:
    for f in fs:
        p = os.path.join(d, f)
        kind = os.path.basename(d).split('-')[0]
        if kind == 'values':
            s = open(p, encoding='utf-8').read()
            for tag, name in re.findall(r'<(\w[\w-]*)[^>]*\bname="([\w.]+)"', s):
                t = {'declare-styleable': 'styleable', 'string-array': 'array', 'integer-array': 'array',
                     'item': re.search(r'type="(\w+)"', s[s.find(name) - 60:s.find(name)]) and 'id' or 'item'}.get(tag, tag)
                defined[t].add(name.replace('.', '_'))
        else:
            defined[kind].add(os.path.splitext(os.path.splitext(f)[0])[0])
            for n in re.findall(r'@\+id/(\w+)', open(p, encoding='utf-8', errors='replace').read()) if f.endswith('.xml') else []:
                defined['id'].add(n)


def missing(t):
    return sorted(refs[t] - defined[t])


def color_of(name):
    value = re.search(r'_([0-9a-fA-F]{8}|[0-9a-fA-F]{6})$', name)  # a name that gives its value (gray_333333)
    if value:
        return '#' + 'FF' * (len(value.group(1)) == 6) + value.group(1).upper()
    h = hashlib.md5(name.encode()).digest()
    words = {'disabled': 'E0E0E0', 'white': 'FFFFFF', 'black': '000000', 'red': 'E53935', 'green': '43A047', 'blue': '1E88E5',
             'yellow': 'FDD835', 'orange': 'FB8C00', 'gray': '9E9E9E', 'grey': '9E9E9E', 'transparent': None,
             'bg': 'F5F5F5', 'line': 'E0E0E0', 'divider': 'E0E0E0', 'main': 'FF6A00', 'theme': 'FF6A00'}
    for w, c in words.items():
        if w in name.lower():
            return '#00000000' if c is None else '#FF' + c
    return '#FF%02X%02X%02X' % (h[0] // 2 + 40, h[1] // 2 + 40, h[2] // 2 + 40)


def write_values(fname, body):
    if not body:
        return
    os.makedirs(os.path.join(RES, 'values'), exist_ok=True)
    path = os.path.join(RES, 'values', fname)
    old = ''
    if os.path.exists(path):
        old = open(path, encoding='utf-8').read().replace('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n', '').replace('</resources>\n', '')
    with open(path, 'w', encoding='utf-8') as o:
        o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + old + ''.join(body) + '</resources>\n')


# strings: a call with format arguments gets as many %s
fmt_args = collections.defaultdict(int)
for s in files.values():
    for n, rest in re.findall(r'getString\(\s*R\.string\.(\w+)\s*,([^;]*)', s):
        depth, args = 0, 1
        for ch in rest:
            if ch in '([{': depth += 1
            elif ch in ')]}':
                if depth == 0: break
                depth -= 1
            elif ch == ',' and depth == 0: args += 1
        fmt_args[n] = max(fmt_args[n], args)
write_values('gen_strings.xml', ['    <string name="%s">%s%s</string>\n' % (n, n, ''.join(' %%%d$s' % (i + 1) for i in range(fmt_args[n]))) for n in missing('string')])
write_values('gen_colors.xml', ['    <color name="%s">%s</color>\n' % (n, color_of(n)) for n in missing('color')])


def dimen_of(n):
    """A size that shows its content: text sizes of 11-40sp rising with the number in the name (text_size_t3 is
    13sp), bars and rows 48dp high, gaps and paddings 8dp."""
    m = re.search(r'\d+', n)
    if re.search(r'(^|_)(sp|text|font)', n):
        return '%dsp' % min(10 + int(m.group(0)) if m else 14, 40)
    if re.search(r'(height|width|size)$', n) and not re.search(r'(padding|margin|radius|divider|line)', n):
        return '48dp'
    return '8dp'


write_values('gen_dimens.xml', ['    <dimen name="%s">%s</dimen>\n' % (n, dimen_of(n)) for n in missing('dimen')])
write_values('gen_ids.xml', ['    <item type="id" name="%s"/>\n' % n for n in missing('id')])
write_values('gen_bools.xml', ['    <bool name="%s">false</bool>\n' % n for n in missing('bool')])
write_values('gen_integers.xml', ['    <integer name="%s">0</integer>\n' % n for n in missing('integer')])
write_values('gen_arrays.xml', ['    <string-array name="%s"><item>%s</item></string-array>\n' % (n, n) for n in missing('array')])


def style_parent(n):
    low = n.lower()
    if 'anim' in low:
        return 'android:Animation'
    if 'dialog' in low or 'popup' in low:
        return 'Theme.AppCompat.Light.Dialog'
    if 'theme' in low or 'activity' in low:
        return 'Theme.AppCompat.Light.NoActionBar'
    return ''


write_values('gen_styles.xml', ['    <style name="%s"%s/>\n' % (n, ' parent="%s"' % style_parent(n) if style_parent(n) else '') for n in missing('style')])

# attributes and styleables: R.styleable.View_attr -> <declare-styleable name="View"><attr name="attr"/>
styleables = collections.defaultdict(set)
for n in refs['styleable']:
    if n in refs['styleable']:
        styleables.setdefault(n, set())
for n in list(refs['styleable']):
    for base in sorted(styleables, key=len, reverse=True):
        if n != base and n.startswith(base + '_'):
            styleables[base].add(n[len(base) + 1:])
            styleables.pop(n, None)
            break
attrs = set(refs['attr'])
body = []
for base in sorted(set(styleables) - defined['styleable']):
    items = []
    for a in sorted(styleables[base]):
        if a.startswith('android_'):
            items.append('        <attr name="android:%s"/>\n' % a[8:])
        else:
            attrs.add(a)
            items.append('        <attr name="%s"/>\n' % a)
    body.append('    <declare-styleable name="%s">\n%s    </declare-styleable>\n' % (base, ''.join(items)))
write_values('gen_attrs.xml', ['    <attr name="%s" format="reference|color|dimension|boolean|integer|float|string|enum|flags"/>\n' % a
                               for a in sorted(attrs - defined['attr'])] + body)


# a rank's place pictures (rank_hot_index_two, rank_second): gold, silver and bronze, each with its number
PLACES = {'one': 1, 'first': 1, 'two': 2, 'second': 2, 'three': 3, 'third': 3}
MEDALS = {1: 'FFC107', 2: 'B0BEC5', 3: 'E08E4F'}
BALL = ('sdk_float_window_normal', 'sdk_float_window_transparent', 'tt_sdk_floatview_close_right')  # the H5 ball's faces: it measures its size from them, 48dp
DIGITS = {1: ('.#.', '##.', '.#.', '.#.', '###'), 2: ('###', '..#', '###', '#..', '###'), 3: ('###', '..#', '###', '..#', '###')}


def png(path, rgb, digit=None, size=8):
    w = h = size if digit is None else 24
    rows = [bytearray(bytes(rgb) * w) for _ in range(h)]
    for y, line in enumerate(DIGITS.get(digit, ())):  # the number's 3x5 dots, 3x3 px each, dark grey, in the middle
        for x, dot in enumerate(line):
            for dy in range(3 * (dot == '#')):
                rows[4 + 3 * y + dy][3 * (7 + 3 * x):3 * (10 + 3 * x)] = b'\x21' * 9
    raw = b''.join(b'\0' + bytes(r) for r in rows)
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'wb').write(data)


for kind in ('drawable', 'mipmap'):
    for n in missing(kind):
        place = PLACES.get(n.split('_')[-1]) if n.startswith('rank_') else None
        c = MEDALS[place] if place else color_of(n)[3:]
        png(os.path.join(RES, kind, n + '.png'), (int(c[0:2], 16), int(c[2:4], 16), int(c[4:6], 16)), place,
            48 if n in BALL else 8)
for n in missing('anim'):
    os.makedirs(os.path.join(RES, 'anim'), exist_ok=True)
    a, b = ('0', '1') if 'in' in n.split('_') or n.endswith('in') or 'enter' in n else ('1', '0')
    open(os.path.join(RES, 'anim', n + '.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n'
        '    android:duration="200" android:fromAlpha="%s" android:toAlpha="%s"/>\n' % (a, b))
for n in missing('xml'):
    os.makedirs(os.path.join(RES, 'xml'), exist_ok=True)
    open(os.path.join(RES, 'xml', n + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<%s/>\n' % ('Keyboard' if 'keyboard' in n else 'resources'))
for n in missing('raw'):
    os.makedirs(os.path.join(RES, 'raw'), exist_ok=True)
    open(os.path.join(RES, 'raw', n + '.txt'), 'w').write(n + '\n')

# layouts: the views that the files inflating each layout look up, typed from the casts
BUILTIN = {'View': 'android.view', 'ViewGroup': 'android.view', 'SurfaceView': 'android.view', 'TextureView': 'android.view',
           'ViewStub': 'android.view', 'WebView': 'android.webkit'}
WIDGETS = set('TextView ImageView Button EditText LinearLayout RelativeLayout FrameLayout ScrollView HorizontalScrollView '
              'ProgressBar CheckBox RadioButton RadioGroup ListView GridView Switch SeekBar RatingBar ImageButton Space '
              'CheckedTextView ToggleButton TableLayout VideoView ViewFlipper ViewSwitcher ExpandableListView Spinner '
              'AutoCompleteTextView NumberPicker TextSwitcher ImageSwitcher GridLayout'.split())
cls_of = {}
for p in files:
    for root in SRCS:
        if p.startswith(root + '/'):
            cls_of[os.path.splitext(os.path.relpath(p, root))[0].replace('/', '.')] = p


def qualify(simple, src, path):
    if simple in WIDGETS:
        return simple
    if simple in BUILTIN:
        return BUILTIN[simple] + '.' + simple
    m = re.search(r'^import\s+([\w.]+\.%s)\s*;?\s*$' % simple, src, re.M)
    if m:
        q = m.group(1)
        return simple if q == 'android.widget.' + simple else q
    pkg = re.search(r'^package\s+([\w.]+)', src, re.M)
    if pkg and pkg.group(1) + '.' + simple in cls_of:
        return pkg.group(1) + '.' + simple
    return None


RID = r'(?<![\w.])(?:(?:com|skin)\.[\w.]*?\.)?R\.id\.(\w+)'  # the app's ids, not android.R's
CAST = [re.compile(r'\(\s*(\w+)\s*\)\s*[\w.()]*?(?:findViewById|getView|findView)\s*\(\s*(?:\w+\s*,\s*)?' + RID),
        re.compile(r'(?:findViewById|getView|findView)\s*<\s*(\w+)\s*>\s*\(\s*' + RID),
        re.compile(r'\b(\w+)\s+\w+\s*=\s*[\w.()]*?(?:findViewById|getView)\s*\(\s*' + RID),
        re.compile(r'\w+\s*:\s*(\w+)\??\s*=\s*[\w.()?]*?findViewById\s*\(\s*' + RID),
        re.compile(RID + r'\s*\)\s*as\??\s*(\w+)')]
# superclass of each class in the sources and of the framework widgets the code casts to
SUPER0 = {'EditText': 'TextView', 'Button': 'TextView', 'CheckBox': 'Button', 'RadioButton': 'Button',
         'ImageButton': 'ImageView', 'AutoCompleteTextView': 'EditText', 'CheckedTextView': 'TextView',
         'HorizontalScrollView': 'FrameLayout', 'ScrollView': 'FrameLayout', 'RadioGroup': 'LinearLayout',
         'android.support.v4.view.ViewPager': 'android.view.ViewGroup', 'LinearLayout': 'android.view.ViewGroup',
         'RelativeLayout': 'android.view.ViewGroup', 'FrameLayout': 'android.view.ViewGroup',
         'android.support.v7.widget.RecyclerView': 'android.view.ViewGroup'}
SUPER = {k: [v] for k, v in SUPER0.items()}
INTERFACES = set()
for p, s in files.items():
    name = os.path.splitext(os.path.basename(p))[0]
    head = re.search(r'\b(class|interface)\s+%s\b([^{]*)' % re.escape(name), re.sub(r'<[^<>]*>', '', s))
    pkg = re.search(r'^package\s+([\w.]+)', s, re.M)
    if head and pkg:
        q = pkg.group(1) + '.' + name
        if head.group(1) == 'interface':
            INTERFACES.add(q)
        names = re.findall(r'[\w.]+', re.sub(r'\bextends\b|\bimplements\b|\([^)]*\)|[:,]', ' ', head.group(2)))
        SUPER[q] = [qualify(n.split('.')[-1], s, p) or n for n in names]


def ancestors(t):
    out, todo = [], [t]
    while todo:
        for u in SUPER.get(todo.pop(), []):
            if u not in out:
                out.append(u)
                todo.append(u)
    return out


def specific(types):
    """The most derived of the cast types; an abstract ViewGroup never stands in a layout."""
    best = None
    for t in types:
        if t not in INTERFACES and (best is None or best in ancestors(t)):
            best = t
    return 'FrameLayout' if best == 'android.view.ViewGroup' else best


vtype, allcasts = {}, collections.defaultdict(set)
ftype = collections.defaultdict(lambda: collections.defaultdict(set))  # file -> id -> types cast there
for p, s in files.items():
    for i, rx in enumerate(CAST):
        for m in rx.findall(s):
            t, n = (m[1], m[0]) if i == 4 else m
            if not t[0].isupper() or t in ('R', 'View', 'Object'):
                continue
            q = qualify(t, s, p)
            if q:
                allcasts[n].add(q)
                ftype[p][n].add(q)
    # a field or variable declared apart from the lookup that assigns it
    for var, n in re.findall(r'\b(\w+)\s*=\s*[\w.()]*?(?:findViewById|getView)\s*\(\s*' + RID, s):
        d = re.search(r'\b([A-Z]\w*)(?:<[^<>]*>)?\??\s+%s\s*[;=,)]|\b%s\s*:\s*([A-Z]\w*)\??' % (var, var), s)
        t = d and (d.group(1) or d.group(2))
        q = t and t not in ('R', 'View', 'Object') and qualify(t, s, p)
        if q:
            allcasts[n].add(q)
            ftype[p][n].add(q)
for n, ts in allcasts.items():
    vtype[n] = specific(sorted(ts))


def guess(n):
    low = n.lower()
    for keys, t in ((('rv', 'recycler', 'recyclerview', 'rcv'), 'android.support.v7.widget.RecyclerView'),
                    (('vp', 'viewpager', 'pager'), 'android.support.v4.view.ViewPager'),
                    (('et', 'edit', 'input'), 'EditText'), (('wv', 'webview', 'web'), 'android.webkit.WebView'),
                    (('iv', 'img', 'image', 'icon', 'avatar', 'pic', 'logo'), 'ImageView'),
                    (('pb', 'progress'), 'ProgressBar'), (('cb', 'checkbox', 'check'), 'CheckBox'),
                    (('sv', 'scroll', 'scrollview'), 'ScrollView'),
                    (('ll', 'rl', 'rel', 'fl', 'layout', 'container', 'root', 'content', 'group', 'lay'), 'LinearLayout')):
        if any(k in re.split(r'_|(?<=[a-z])(?=[A-Z])', n.lower()) for k in keys) or any(low.startswith(k + '_') for k in keys):
            return t
    return 'TextView'


classes_in = collections.defaultdict(set)  # file -> simple class names mentioned
layout_files = collections.defaultdict(set)
ids_of = {}
for p, s in files.items():
    ids_of[p] = set(re.findall(r'\bR\.id\.(\w+)', s))
    for n in set(re.findall(r'\bR\.layout\.(\w+)', s)):
        layout_files[n].add(p)
by_simple = collections.defaultdict(set)
for q, p in cls_of.items():
    by_simple[q.rsplit('.', 1)[-1]].add(p)
# a file that looks views up without inflating a layout lends its ids to the layouts of the files that name it
lend = collections.defaultdict(set)
for p, s in files.items():
    if ids_of[p] and not re.search(r'\bR\.layout\.', s):
        simple = os.path.splitext(os.path.basename(p))[0]
        for q, s2 in files.items():
            if q != p and re.search(r'\b%s\b' % re.escape(simple), s2) and re.search(r'\bR\.layout\.', s2):
                lend[q] |= ids_of[p]
lenders = collections.defaultdict(set)  # file inflating a layout -> files lending it their ids
for p, s in files.items():
    if ids_of[p] and not re.search(r'\bR\.layout\.', s):
        simple = os.path.splitext(os.path.basename(p))[0]
        for q, s2 in files.items():
            if q != p and re.search(r'\b%s\b' % re.escape(simple), s2) and re.search(r'\bR\.layout\.', s2):
                lenders[q].add(p)


def type_for(layout, i):
    """The type the files inflating the layout (and the files they lend ids from) cast the view to."""
    ts = set()
    for p in sorted(layout_files[layout]):
        for q in [p] + sorted(lenders[p]):
            ts |= ftype[q].get(i, set())
    return specific(sorted(ts)) if ts else vtype.get(i) or guess(i)


def fits(t, casts):
    """A view of type t can be cast to each of the casts."""
    short = lambda x: x.split('.')[-1] if x.startswith('android.') else x
    return all(c == t or c in ancestors(t) or short(c) in map(short, ancestors(t)) for c in casts)


if '--retype' in os.sys.argv:  # a view whose type the code can't cast to gets the most derived type cast
    for n in sorted(refs['layout']):
        path = os.path.join(RES, 'layout', n + '.xml')
        if not os.path.exists(path):
            continue
        text = open(path, encoding='utf-8').read()
        def fix(m):
            i, t = m.group(2), m.group(1)
            casts = set()
            for p in layout_files[n]:
                for q in [p] + sorted(lenders[p]):
                    casts |= ftype[q].get(i, set())
            if not casts or fits(t, casts):
                return m.group(0)
            best = specific(sorted(casts))
            for u in sorted(allcasts.get(i, ())):
                if fits(u, casts) and (best in ancestors(u)):
                    best = u
            return '<%s android:id="@+id/%s"' % (best, i)
        new = re.sub(r'<([\w.]+) android:id="@\+id/(\w+)"', fix, text)
        # a root whose children the code gives another kind of LayoutParams
        kinds = {k for p in layout_files[n] for k in re.findall(r'\((RelativeLayout|FrameLayout)\.LayoutParams\)', files[p])}
        if len(kinds) == 1 and new.count('<LinearLayout xmlns:android') == 1 and len(re.findall(r'<LinearLayout\b', new)) == 1 + new.count('<LinearLayout android:id'):
            k = kinds.pop()
            new = new.replace('<LinearLayout xmlns:android', '<%s xmlns:android' % k, 1)
            new = new[:new.rindex('</LinearLayout>')] + '</%s>\n' % k
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
def view_of(t, i):
    """One view sized to show its content: lists, pagers and web views take the space left, images 48dp,
    containers at least a 48dp row, buttons and check boxes say their name, the rest wraps its text."""
    if t.endswith(('RecyclerView', 'ViewPager', 'WebView', 'ListView', 'TTDataListView', 'GridView', 'ScrollView')):
        size = 'android:layout_width="match_parent" android:layout_height="0dp" android:layout_weight="1"'
    elif t.endswith(('ImageView', 'DraweeView', 'ImageButton')):
        size = 'android:layout_width="48dp" android:layout_height="48dp"'
    elif t.endswith(('Layout', 'ViewGroup')):
        size = 'android:layout_width="match_parent" android:layout_height="wrap_content" android:minHeight="48dp"'
    else:
        size = 'android:layout_width="match_parent" android:layout_height="wrap_content" android:minHeight="24dp" android:textSize="14sp"'
    extra = ' android:text="%s"' % i if t in ('Button', 'CheckBox', 'RadioButton') else ''
    return '        <%s android:id="@+id/%s" %s%s/>\n' % (t, i, size, extra)


for n in missing('layout'):
    ids = set()
    for p in layout_files[n]:
        ids |= ids_of[p] | lend[p]
    views = [view_of(type_for(n, i) or guess(i), i) for i in sorted(ids)]
    # a row (item_*, *_item) wraps its content; a screen fills its window
    row = n.startswith('item_') or n.endswith('_item')
    if row:
        views = [x.replace('android:layout_height="0dp" android:layout_weight="1"', 'android:layout_height="wrap_content"') for x in views]
    os.makedirs(os.path.join(RES, 'layout'), exist_ok=True)
    with open(os.path.join(RES, 'layout', n + '.xml'), 'w', encoding='utf-8') as o:
        o.write('<?xml version="1.0" encoding="utf-8"?>\n<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
                '    android:layout_width="match_parent" android:layout_height="%s" android:orientation="vertical">\n'
                % ('wrap_content' if row else 'match_parent') + ''.join(x[4:] for x in views) + '</LinearLayout>\n')
os.makedirs(os.path.join(RES, 'values'), exist_ok=True)
with open(os.path.join(RES, 'values', 'public.xml'), 'w', encoding='utf-8') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(
        '    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v) for (t, n), v in sorted(PINNED.items(), key=lambda x: x[1]))
        + '</resources>\n')
print({t: len(missing(t)) for t in refs})
