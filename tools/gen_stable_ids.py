#!/usr/bin/env python3
"""Regenerates the wallet part of src/main/stable-ids.txt from com/velvilor/wallet/R.java.
Lines not from R.java (app ids pinned by number) are kept as they are."""
import re, sys, os
root = sys.argv[1] if len(sys.argv) > 1 else '.'
rjava = open(os.path.join(root, 'src/main/java/com/velvilor/wallet/R.java')).read()
out = {}
cur = None
for line in rjava.splitlines():
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        cur = m.group(1); continue
    m = re.match(r'\s*public static final int (\w+) = (\d+);', line)
    if m and cur and cur != 'styleable':
        out['com.wellera.lvzhou:%s/%s' % (cur, m.group(1))] = int(m.group(2))
out['com.wellera.lvzhou:string/app_name'] = 0x7f100038
path = os.path.join(root, 'src/main/stable-ids.txt')
keep = []
if os.path.exists(path):
    for l in open(path):
        k = l.split(' = ')[0].strip()
        if l.strip() and k not in out:
            keep.append(l.strip())
lines = ['%s = 0x%08x' % (k, v) for k, v in sorted(out.items())] + keep
open(path, 'w').write('\n'.join(lines) + '\n')
# sanity: no id twice
vals = {}
for l in lines:
    k, v = l.split(' = ')
    if v in vals: print('DUPLICATE', v, k, vals[v])
    vals[v] = k
print(len(lines), 'lines')
