#!/usr/bin/env python3
"""Writes the values the given sources reference and that no res file defines yet: strings (plain words
from the name, with %n$s for each format argument a call passes), colors, dimens, bools, integers,
ids, plurals, arrays. Output: src/main/res/values/<prefix>_*.xml (appended)."""
import re, os, sys, glob, collections
from xml.sax.saxutils import escape

roots = [a for a in sys.argv[2:]]
prefix = sys.argv[1]
src = {}
for root in roots:
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                src[os.path.join(d, f)] = open(os.path.join(d, f)).read()

def defined():
    have = collections.defaultdict(set)
    for f in glob.glob('src/main/res/values*/*.xml') + glob.glob('target/aar/*/res/values*/*.xml'):
        s = open(f).read()
        for m in re.finditer(r'<(string|color|dimen|bool|integer|plurals|string-array|array|integer-array|style|declare-styleable|attr)\s+name="([^"]+)"', s):
            have[m.group(1)].add(m.group(2))
        for m in re.finditer(r'<item\s+type="(\w+)"\s+name="([^"]+)"', s):
            have[m.group(1)].add(m.group(2))
    for f in glob.glob('src/main/res/layout*/*.xml') + glob.glob('src/main/res/menu/*.xml'):
        for m in re.finditer(r'@\+id/(\w+)', open(f).read()):
            have['id'].add(m.group(1))
    return have

def args_after(s, i):
    # s[i] is just after the reference; count top-level arguments following it up to the call's ')'
    j = i
    while j < len(s) and s[j] in ' \t\n':
        j += 1
    if j >= len(s) or s[j] != ',':
        return 0
    depth, n, k = 0, 1, j + 1
    while k < len(s):
        c = s[k]
        if c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                break
            depth -= 1
        elif c == ',' and depth == 0:
            n += 1
        k += 1
    return n

refs = collections.defaultdict(dict)
for f, s in src.items():
    for m in re.finditer(r'(?<!android\.)\bR\.(string|color|dimen|bool|integer|plurals|array|id)\.(\w+)', s):
        t, n = m.group(1), m.group(2)
        a = 0
        if t == 'string':
            pre = s[max(0, m.start() - 40):m.start()]
            if re.search(r'(getString|format|getText|stringResource)\s*\(\s*$', pre):
                a = args_after(s, m.end())
        if t == 'plurals':
            a = max(0, args_after(s, m.end()) - 1)
        refs[t][n] = max(refs[t].get(n, 0), a)

for f in glob.glob('src/main/res/layout/*.xml') + glob.glob('src/main/res/menu/*.xml') + glob.glob('src/main/res/drawable/*.xml'):
    for m in re.finditer(r'@(string|color|dimen)/(\w+)', open(f).read()):
        refs[m.group(1)].setdefault(m.group(2), 0)

def words(n):
    n = re.sub(r'^(host|path)_', '', n)
    parts = re.split(r'_+', n)
    out = []
    for p in parts:
        out += re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', p).split()
    w = ' '.join(out).strip()
    return (w[:1].upper() + w[1:].lower()) if w else n

have = defined()
res = collections.defaultdict(list)
for n, a in sorted(refs['string'].items()):
    if n in have['string']:
        continue
    if n.startswith(('host_', 'path_')):
        v = re.sub(r'^(host|path)_', '', n).replace('_', '-').lower()
    elif n.startswith('Link_'):
        v = 'https://www.example.com/' + n[5:].lower()
    else:
        v = words(n)
        if a:
            v += ': ' + ' '.join(f'%{k}$s' for k in range(1, a + 1))
    v = escape(v).replace("'", "\\'")
    res['strings'].append(f'    <string name="{n}">{v}</string>')
for n, a in sorted(refs['plurals'].items()):
    if n in have['plurals']:
        continue
    v = escape(words(n)) + (': %1$d' if a else '')
    res['strings'].append(f'    <plurals name="{n}">\n        <item quantity="one">{v}</item>\n        <item quantity="other">{v}</item>\n    </plurals>')
COL = {'white': '#FFFFFF', 'black': '#000000', 'transparent': '#00000000', 'grey': '#9E9E9E', 'gray': '#9E9E9E',
       'red': '#D32F2F', 'green': '#388E3C', 'blue': '#1565C0', 'yellow': '#FBC02D', 'orange': '#F57C00',
       'gold': '#C9A227', 'silver': '#A8A9AD', 'bronze': '#A97142', 'primary': '#1565C0', 'accent': '#F57C00',
       'error': '#D32F2F', 'text': '#212121', 'background': '#FFFFFF', 'dark': '#424242', 'light': '#EEEEEE'}
for n in sorted(refs['color']):
    if n in have['color']:
        continue
    v = '#757575'
    for k, c in COL.items():
        if k in n.lower():
            v = c
    res['colors'].append(f'    <color name="{n}">{v}</color>')
for n in sorted(refs['dimen']):
    if n in have['dimen']:
        continue
    v = '8dp'
    if 'text' in n.lower() or 'font' in n.lower():
        v = '14sp'
    m = re.match(r'(\w+?)_(and_half_)?grid_unit', n)
    nums = {'zero': 0, 'half': .5, 'one': 1, 'two': 2, 'three': 3, 'four': 4, 'five': 5, 'six': 6, 'seven': 7, 'eight': 8,
            'nine': 9, 'ten': 10, 'eleven': 11, 'twelve': 12, 'sixteen': 16, 'twenty': 20, 'twentytwo': 22, 'thirty': 30}
    if m and m.group(1) in nums:
        v = f'{int((nums[m.group(1)] + (0.5 if m.group(2) else 0)) * 8)}dp'
    res['dimens'].append(f'    <dimen name="{n}">{v}</dimen>')
for n in sorted(refs['bool']):
    if n not in have['bool']:
        res['values'].append(f'    <bool name="{n}">false</bool>')
for n in sorted(refs['integer']):
    if n not in have['integer']:
        res['values'].append(f'    <integer name="{n}">0</integer>')
for n in sorted(refs['id']):
    if n not in have['id']:
        res['ids'].append(f'    <item type="id" name="{n}" />')
os.makedirs('src/main/res/values', exist_ok=True)
for k, lines in res.items():
    if not lines:
        continue
    p = f'src/main/res/values/{k}_{prefix}.xml'
    body = open(p).read().replace('</resources>\n', '') if os.path.exists(p) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    open(p, 'w').write(body + '\n'.join(lines) + '\n</resources>\n')
    print(p, len(lines))
for t in ('array',):
    for n in refs[t]:
        if n not in have['string-array'] and n not in have['array']:
            print('array to write by hand:', n)
