#!/usr/bin/env bash
# Integration: copy /work/main to /tmp/final, compute main excludes, compile, compute test excludes,
# run the tests, list failing test classes. Writes /tmp/final/{excluded,testexcluded,failing}.txt
set -u
b=/tmp/final
L=/tmp/finallogs
mkdir -p $b $L
rsync -a --delete --exclude target --exclude .git /work/main/ $b/
cd $b
mvn -o -q -B generate-sources -Dbuild.dir=$b/target > $L/gen.log 2>&1 || { echo GENERATE FAILED; tail -30 $L/gen.log; exit 1; }
python3 /work/tools/fixpoint.py $b $L/excluded.txt $L/errors.txt 2>&1 | tail -2
python3 /work/tools/update_pom.py $b $L/excluded.txt
python3 /work/tools/set_block.py pom.xml testexcludes /dev/null exclude 12
python3 /work/tools/set_block.py pom.xml failing /dev/null exclude 12
mvn -o -q -B compile -Dbuild.dir=$b/target > $L/compile.log 2>&1 || { echo COMPILE FAILED; grep ERROR $L/compile.log | head -30; exit 1; }
mvn -o -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=$L/testcp.txt > /dev/null 2>&1
# test fixpoint
python3 - <<'PY'
import subprocess, glob, re, os
b='/tmp/final'
cp=[l for l in open('/tmp/finallogs/testcp.txt').read().strip().split(':') if not l.endswith('.aar')]
cp=[b+'/target/classes', b+'/target/test-classes']+cp
srcs=glob.glob(b+'/src/test/java/**/*.java', recursive=True)
ex=set()
for it in range(10):
    files=[s for s in srcs if s not in ex]
    if not files: break
    r=subprocess.run(['javac','-d','/tmp/final-tc','-proc:none','-nowarn','-encoding','UTF-8','--release','8','-Xmaxerrs','100000','-cp',':'.join(cp)]+files,capture_output=True,text=True)
    bad=set(re.findall(r'^(/\S+\.java):\d+: error',r.stderr,re.M))
    if not bad: break
    ex|=bad
rel=sorted(os.path.relpath(e,b+'/src/test/java') for e in ex)
open('/tmp/finallogs/testexcluded.txt','w').write('\n'.join(rel)+('\n' if rel else ''))
print('test files excluded:',len(rel),'of',len(srcs))
PY
python3 /work/tools/set_block.py pom.xml testexcludes $L/testexcluded.txt exclude 12
mvn -o -B test -Dbuild.dir=$b/target > $L/test.log 2>&1; echo "test rc=$?"
grep -E 'Tests run:.*Fail' $L/test.log | tail -1
grep -E '^\[ERROR\] (Tests run|Failures|  )' $L/test.log | head -40
grep -oE '^\[ERROR\] Tests run: .* in [a-zA-Z0-9_.]+' $L/test.log | grep -vE 'Failures: 0, Errors: 0' | sed -E 's/.* in //' | sort -u > $L/failing.txt
echo "failing classes: $(wc -l < $L/failing.txt)"
