#!/usr/bin/env bash
# usage: why.sh BUILDNAME path-fragment   — the javac errors (all rounds) of the files matching path-fragment
grep -A3 -E "$2[^/]*\.java:[0-9]+: error" /tmp/b-$1/errors.txt | grep -E 'error:|symbol:|location:' | sed 's|/tmp/b-[^/]*/src/main/java/||' | head -${3:-40}
