#!/bin/bash
# usage.sh Bean : show lines in circle files mentioning Bean and the variables typed with it
cd /work/wt/circles/src/main/java/com/brasanix/circle
b=$1
for f in $(grep -rlw "$b" --include=*.kt --include=*.java . | grep -v "^./bean/$b.java\|^./api/\|^./model/\|^./view/"); do
  vars=$(grep -oE "\b\w+\s*:\s*(\w+<)?$b(\.\w+)?\??" $f | sed -E 's/\s*:.*//' | sort -u | tr '\n' '|' | sed 's/|$//')
  [ -z "$vars" ] && vars=NONE
  grep -nE "\b($vars)\b[?!]*\.|$b\.\w+|$b\(\)" $f | grep -v "^\s*[0-9]*:\s*//\|import " | sed "s|^|$(basename $f):|" | cut -c1-170
done
