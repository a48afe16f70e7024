#!/usr/bin/env python3
"""Writes src/main/res/layout/<name>.xml for each checked-in ViewBinding class given: the root view of the
binding's type and exactly the views it binds (ids and types), in a plain top-to-bottom arrangement."""
import os, re, sys, glob

JAVA = 'src/main/java'
OUT = os.environ.get('LAYOUT_OUT', 'src/main/res/layout')
PLAIN = ('android.widget.', 'android.view.', 'android.webkit.')
CONTAINERS = {'FrameLayout', 'ViewPager', 'ViewPager2', 'RecyclerView', 'WebView', 'ScrollView', 'NestedScrollView',
              'CoordinatorLayout', 'SurfaceView', 'FragmentContainerView', 'LockableViewPager'}


def binding_index():
    idx = {}
    for f in glob.glob(JAVA + '/**/databinding/*Binding.java', recursive=True):
        s = open(f).read()
        m = re.search(r'inflate\(R\.layout\.(\w+)', s)
        if m:
            idx[os.path.basename(f)[:-5]] = m.group(1)
    return idx


def parse(path):
    s = open(path).read()
    imports = dict((m.group(2), m.group(1) + m.group(2)) for m in re.finditer(r'^import ([\w.]+\.)(\w+);', s, re.M))
    pkg = re.search(r'^package ([\w.]+);', s, re.M).group(1)
    layout = re.search(r'inflate\(R\.layout\.(\w+)', s).group(1)
    root_t = re.search(r'public final ([\w.]+) rootView;', s).group(1)
    root_id = None
    m = re.search(r'(\w+) (\w+) = \((\w+)\) rootView;', s)
    if m:
        root_id = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', m.group(2)).lower()
    views = []
    for m in re.finditer(r'id = R\.id\.(\w+);\s*(?:\s*//[^\n]*\n)*\s*([\w.]+) (\w+) = ViewBindings\.findChildViewById\(rootView, id\);', s):
        views.append((m.group(1), m.group(2), m.group(3)))
    incl = {}
    for m in re.finditer(r'([\w.]+Binding) (\w+) = \1\.bind\((\w+)\);', s):
        incl[m.group(3)] = m.group(1)
    return pkg, imports, layout, root_t, root_id, views, incl


def fqn(t, imports, pkg):
    if '.' in t:
        return t
    full = imports.get(t)
    if full is None:
        return t  # same package or java.lang: plain widget names
    if full.startswith(PLAIN):
        return t
    return full


def simple(t):
    return t.split('.')[-1]


def write(path, idx, force=False):
    pkg, imports, layout, root_t, root_id, views, incl = parse(path)
    out = os.path.join(OUT, layout + '.xml')
    if os.path.exists(out) and not force:
        return None
    root_tag = fqn(root_t, imports, pkg)
    rs = simple(root_t)
    lines = ['<?xml version="1.0" encoding="utf-8"?>']
    attrs = ['xmlns:android="http://schemas.android.com/apk/res/android"',
             'xmlns:app="http://schemas.android.com/apk/res-auto"']
    if root_id:
        attrs.append(f'android:id="@+id/{root_id}"')
    attrs += ['android:layout_width="match_parent"',
              'android:layout_height="match_parent"' if rs in CONTAINERS | {'CoordinatorLayout', 'ConstraintLayout', 'RelativeLayout', 'LinearLayout', 'ScrollView'} and layout.startswith(('activity', 'fragment', 'dialog')) else 'android:layout_height="wrap_content"']
    if rs == 'LinearLayout':
        attrs.append('android:orientation="vertical"')
    children = [v for v in views if v[0] != root_id]
    # views that need a ConstraintLayout parent
    helpers = [v for v in children if simple(v[1]) in ('Guideline', 'Barrier', 'Group', 'Flow')]
    others = [v for v in children if v not in helpers]
    wrap = rs in ('FrameLayout', 'CoordinatorLayout', 'ScrollView', 'NestedScrollView', 'CardView', 'MaterialCardView', 'AppBarLayout') and len(others) > 1
    if rs in ('ScrollView', 'NestedScrollView') or (rs not in ('ConstraintLayout',) and helpers):
        wrap = wrap or rs in ('ScrollView', 'NestedScrollView')
    lines.append(f'<{root_tag}\n    ' + '\n    '.join(attrs) + '>')
    ind = '    '
    if wrap:
        lines.append(f'{ind}<LinearLayout\n{ind}    android:layout_width="match_parent"\n{ind}    android:layout_height="' + ('wrap_content' if rs in ('ScrollView', 'NestedScrollView') else 'match_parent') + f'"\n{ind}    android:orientation="vertical">')
        ind += '    '
        ctx = 'LinearLayout'
    else:
        ctx = rs
    prev = None
    for vid, vt, name in others:
        st = simple(vt)
        if name in incl:
            inc = idx.get(incl[name])
            lines.append(f'{ind}<include\n{ind}    android:id="@+id/{vid}"\n{ind}    layout="@layout/{inc}"\n{ind}    android:layout_width="match_parent"\n{ind}    android:layout_height="wrap_content" />')
            prev = vid
            continue
        tag = fqn(vt, imports, pkg)
        big = st in CONTAINERS
        a = [f'android:id="@+id/{vid}"', 'android:layout_width="match_parent"']
        if ctx == 'LinearLayout' and (rs == 'LinearLayout' or wrap):
            a.append('android:layout_height="0dp"' if big else 'android:layout_height="wrap_content"')
            if big:
                a.append('android:layout_weight="1"')
        elif ctx == 'RelativeLayout':
            a.append('android:layout_height="match_parent"' if big else 'android:layout_height="wrap_content"')
            if prev:
                a.append(f'android:layout_below="@id/{prev}"')
        elif ctx == 'ConstraintLayout':
            a[1] = 'android:layout_width="0dp"'
            a.append('android:layout_height="0dp"' if big else 'android:layout_height="wrap_content"')
            a += ['app:layout_constraintStart_toStartOf="parent"', 'app:layout_constraintEnd_toEndOf="parent"']
            a.append(f'app:layout_constraintTop_toBottomOf="@id/{prev}"' if prev else 'app:layout_constraintTop_toTopOf="parent"')
            if big:
                a.append('app:layout_constraintBottom_toBottomOf="parent"')
        else:
            a.append('android:layout_height="match_parent"' if big else 'android:layout_height="wrap_content"')
        if st in ('TextView', 'Button', 'AppCompatTextView', 'MaterialButton', 'AppCompatButton', 'EditText'):
            a.append('android:textColor="@color/app_text"')
        lines.append(f'{ind}<{tag}\n{ind}    ' + f'\n{ind}    '.join(a) + ' />')
        prev = vid
    if wrap:
        ind = ind[:-4]
        lines.append(f'{ind}</LinearLayout>')
    if helpers:
        cl = 'androidx.constraintlayout.widget.ConstraintLayout'
        if rs != 'ConstraintLayout':
            lines.append(f'{ind}<{cl}\n{ind}    android:layout_width="match_parent"\n{ind}    android:layout_height="wrap_content">')
            hind = ind + '    '
        else:
            hind = ind
        for vid, vt, name in helpers:
            tag = fqn(vt, imports, pkg)
            extra = ' android:orientation="vertical" app:layout_constraintGuide_percent="0.5"' if simple(vt) == 'Guideline' else ''
            lines.append(f'{hind}<{tag} android:id="@+id/{vid}" android:layout_width="wrap_content" android:layout_height="wrap_content"{extra} />')
        if rs != 'ConstraintLayout':
            lines.append(f'{ind}</{cl}>')
    lines.append(f'</{root_tag}>')
    os.makedirs(OUT, exist_ok=True)
    open(out, 'w').write('\n'.join(lines) + '\n')
    return out


if __name__ == '__main__':
    idx = binding_index()
    force = '-f' in sys.argv
    for p in [a for a in sys.argv[1:] if a != '-f']:
        r = write(p, idx, force)
        if r:
            print(r)
