#!/bin/bash
# scratch build: everything but the never-built files and my own block's listed files
cd /work/wt/circles
cp excluded-sources.txt /tmp/circ/excl_real.txt
python3 - <<'PY'
import os
s=open('/tmp/circ/excl_real.txt').read()
keep=[]
blk=None
for line in s.split('\n'):
    if line.startswith('# '):
        if 'Never built' in line: blk='never'
        elif 'Circles (issue 6)' in line: blk='mine'
        elif line.startswith('# Foundation') or line.startswith('# Shared') or line.startswith('# Base') or line.startswith('# Main') or line.startswith('# Questions') or line.startswith('# Personal') or line.startswith('# Shop') or line.startswith('# Live'): blk='other'
    if blk=='never' or (blk=='mine' and not os.environ.get('FULL')) or line.startswith('src/main/java/**/R') or 'net/sqlcipher' in line or 'waveswipe' in line:
        keep.append(line)
open('excluded-sources.txt','w').write('\n'.join(keep)+'\n')
PY
ls pending-res/layout | while read f; do [ -f src/main/res/layout/$f ] || { cp pending-res/layout/$f src/main/res/layout/$f; echo $f >> /tmp/circ/copied.txt; }; done
mvn -q -o ${GOALS:-generate-sources kotlin:compile@compile} > /tmp/circ/build.log 2>&1
rc=$?
[ -f /tmp/circ/copied.txt ] && { while read f; do rm -f src/main/res/layout/$f; done < /tmp/circ/copied.txt; rm /tmp/circ/copied.txt; }
cp /tmp/circ/excl_real.txt excluded-sources.txt
grep -E "ERROR|^e: " /tmp/circ/build.log | sed 's/\x1b\[[0-9;]*m//g; s|.*/target/staged/||' > /tmp/circ/allerr.txt
grep "com/brasanix/circle/" /tmp/circ/allerr.txt > /tmp/circ/err.txt
echo "rc=$rc all=$(wc -l < /tmp/circ/allerr.txt) mine=$(wc -l < /tmp/circ/err.txt)"
