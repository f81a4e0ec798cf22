#!/bin/bash
cd /work/wt/circles/src/main/res
mine=$(git log --format= --name-only --diff-filter=A --grep="^Circles" -- . | sed 's|src/main/res/||' | sort -u)
for d in drawable mipmap layout; do
  for f in $(ls $d* 2>/dev/null | grep -v ":" ); do :; done
done
ls drawable*/* mipmap*/* 2>/dev/null | sed -E 's|^([a-z-]+)/([^.]+)\..*|\1 \2|' | awk '{split($1,a,"-"); print a[1]" "$2}' | sort | uniq -d | while read t n; do
  for f in $(ls $t*/$n.* 2>/dev/null); do
    if echo "$mine" | grep -qx "$f"; then echo "rm $f"; git rm -q "$f"; fi
  done
done
