#!/usr/bin/env python3
"""set_block.py POM NAME LISTFILE TAG INDENT: writes <TAG>line</TAG> per line of LISTFILE between
<!-- ...NAME:begin --> and <!-- NAME:end -->. Lines naming test classes (a.b.C) become **/C.java."""
import sys, re
pom, name, lst, tag, ind = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4], int(sys.argv[5])
items = [l.strip() for l in open(lst) if l.strip()]
items = ['**/%s.java' % i.split('.')[-1] if re.match(r'^[\w.]+$', i) and '/' not in i and not i.endswith('.java') else i for i in items]
p = open(pom).read()
block = ''.join(' ' * ind + '<%s>%s</%s>\n' % (tag, i, tag) for i in items)
p, n = re.subn(r'(<!-- [^>]*%s:begin -->\n)(.*?)(\s*<!-- %s:end -->)' % (name, name),
               lambda m: m.group(1) + block.rstrip('\n') + m.group(3), p, flags=re.S)
assert n == 1, name
open(pom, 'w').write(p)
