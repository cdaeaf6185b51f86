#!/usr/bin/env python3
"""Compiles src/main/java + stubs (+ generated R) of a checkout with javac, drops files with errors,
repeats until the rest compiles. Prints the excluded files (relative to src/main/java) to stdout-file.
usage: fixpoint.py CHECKOUT OUTFILE [--keep-errors ERRFILE]"""
import subprocess, sys, os, re, glob, shutil
root = os.path.abspath(sys.argv[1]); outfile = sys.argv[2]
errfile = sys.argv[3] if len(sys.argv) > 3 else '/dev/null'
cp = [l for l in open('/work/tools/cp.txt').read().strip().split(':') if not l.endswith('.aar')]
cp.append('/work/tools/aarclasses')
def javas(d):
    return [p for p in glob.glob(os.path.join(d, '**/*.java'), recursive=True)]
main = os.path.join(root, 'src/main/java')
srcs = javas(main) + javas(os.path.join(root, 'stubs')) + javas(os.path.join(root, 'target/generated-sources/r'))
srcs = [s for s in srcs if not re.search(r'\.\d+\.java$', s)]
excluded = set()
first_errors = None
outdir = '/tmp/fp-out-%d' % os.getpid()
for it in range(40):
    files = [s for s in srcs if s not in excluded]
    with open('/tmp/fp-args-%d' % os.getpid(), 'w') as f:
        f.write('\n'.join(files))
    r = subprocess.run(['javac', '-d', outdir, '-proc:none', '-nowarn', '-encoding', 'UTF-8', '--release', '8',
                        '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '-XDshould-stop.at=FLOW',
                        '-cp', ':'.join(cp), '@/tmp/fp-args-%d' % os.getpid()], capture_output=True, text=True)
    errs = r.stderr
    if first_errors is None:
        first_errors = errs
        open(errfile, 'w').write(errs)
    else:
        with open(errfile, 'a') as ef:
            ef.write('\n#### iteration %d\n' % it + errs)
    bad = set(m.group(1) for m in re.finditer(r'^(/\S+\.java):\d+: error', errs, re.M))
    bad = {b for b in bad}
    print('iteration', it, 'files', len(files), 'bad', len(bad), file=sys.stderr)
    if not bad:
        if r.returncode != 0:
            print(errs[-3000:], file=sys.stderr)
        break
    excluded |= bad
rel = sorted(os.path.relpath(e, main) for e in excluded if e.startswith(main))
stubbad = sorted(e for e in excluded if not e.startswith(main))
open(outfile, 'w').write('\n'.join(rel) + '\n')
print('excluded main:', len(rel), 'excluded stubs/generated:', stubbad, file=sys.stderr)

shutil.rmtree(outdir, ignore_errors=True)
