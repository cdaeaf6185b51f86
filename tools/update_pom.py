#!/usr/bin/env python3
"""Writes the exclusion list (from fixpoint.py's output) and the butterknife include list into POM."""
import sys, os, re
root, exclfile = sys.argv[1], sys.argv[2]
pom = os.path.join(root, 'pom.xml')
main = os.path.join(root, 'src/main/java')
excl = [l.strip() for l in open(exclfile) if l.strip()]
for d, _, fs in os.walk(main):
    for f in fs:
        if re.search(r'\.\d+\.java$', f):
            excl.append(os.path.relpath(os.path.join(d, f), main))
excl.sort()
ex = set(excl)
p = open(pom).read()
block = ''.join('            <exclude>%s</exclude>\n' % e for e in excl)
p = re.sub(r'(<!-- files that don\'t compile yet: excludes:begin -->\n)(.*?)(\s*<!-- excludes:end -->)',
           lambda m: m.group(1) + block.rstrip('\n') + m.group(3), p, flags=re.S)
ann = re.compile(r'^\s*@(BindView|BindViews|OnClick|BindColor|BindBitmap|BindString|BindDimen|BindDrawable|OnCheckedChanged|OnTextChanged|OnEditorAction|OnItemClick|OnItemSelected|OnLongClick|OnTouch|OnFocusChange|OnPageChange)\b', re.M)
bk = []
for d, _, fs in os.walk(main):
    for f in fs:
        if not f.endswith('.java') or f.endswith('_ViewBinding.java') or re.search(r'\.\d+\.java$', f):
            continue
        rel = os.path.relpath(os.path.join(d, f), main)
        if rel in ex:
            continue
        if not os.path.exists(os.path.join(d, f[:-5] + '_ViewBinding.java')) and ann.search(open(os.path.join(d, f), encoding='utf-8', errors='replace').read()):
            bk.append(rel)
bk.sort()
if not bk:
    bk = ['nothing/none.java']
block = ''.join('                <include>%s</include>\n' % e for e in bk)
p = re.sub(r'(<!-- annotated classes without a hand-written binding: butterknife:begin -->\n)(.*?)(\s*<!-- butterknife:end -->)',
           lambda m: m.group(1) + block.rstrip('\n') + m.group(3), p, flags=re.S)
open(pom, 'w').write(p)
print('excludes', len(excl), 'butterknife', len(bk))
