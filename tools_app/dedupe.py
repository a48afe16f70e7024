#!/usr/bin/env python3
"""Drops from this part's values files (*_raldetecapp.xml) the entries another part's values file defines,
and lists drawable/layout names that exist twice under different file names."""
import re, glob, os, collections
mine = glob.glob('src/main/res/values/*_raldetecapp.xml')
others = [f for f in glob.glob('src/main/res/values*/*.xml') if f not in mine]
pat = r'<(string|color|dimen|bool|integer|plurals|string-array|style|declare-styleable)\s+name="([^"]+)"'
have = set()
for f in others:
    s = open(f).read()
    have |= set(re.findall(pat, s))
    have |= set(('item type="id"', n) for n in re.findall(r'<item\s+type="id"\s+name="([^"]+)"', s))
for f in mine:
    s = open(f).read()
    out, n = [], 0
    for block in re.split(r'(?=\n    <)', s):
        m = re.match(r'\n    <(string|color|dimen|bool|integer|plurals|string-array|style|declare-styleable)\s+name="([^"]+)"', block)
        mi = re.match(r'\n    <item\s+type="id"\s+name="([^"]+)"', block)
        if (m and (m.group(1), m.group(2)) in have) or (mi and ('item type="id"', mi.group(1)) in have):
            n += 1
            tail = '\n</resources>\n' if block.rstrip().endswith('</resources>') else ''
            out.append(tail)
            continue
        out.append(block)
    if n:
        open(f, 'w').write(''.join(out))
        print(f, 'dropped', n)
res = collections.defaultdict(list)
for f in glob.glob('src/main/res/*/*'):
    d = os.path.basename(os.path.dirname(f))
    res[(d.split('-')[0], os.path.basename(f).split('.')[0])].append(f)
for k, v in res.items():
    if len(v) > 1 and not k[0].startswith('values'):
        print('twice:', v)
