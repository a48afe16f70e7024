#!/usr/bin/env python3
"""Lists R.<type>.<name> references in the given source trees (Java/Kotlin), by type."""
import re, sys, os, collections
refs = collections.defaultdict(set)
for root in sys.argv[1:]:
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                s = open(os.path.join(d, f)).read()
                for m in re.finditer(r'\bR\.(string|color|drawable|layout|dimen|styleable|anim|animator|style|mipmap|menu|bool|plurals|integer|array|id|raw|font|xml|attr)\.(\w+)', s):
                    refs[m.group(1)].add(m.group(2))
for t in sorted(refs):
    print(t, ' '.join(sorted(refs[t])))
