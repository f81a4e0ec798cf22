import re,collections
root='/work/wt/circles/'
ed=collections.defaultdict(list)
for l in open('/tmp/circ/err.txt'):
    m=re.match(r'(\S+\.kt): \((\d+), (\d+)\) Type mismatch: inferred type is ([\w.<>, ]+)\? but \4 was expected',l.strip())
    if m: ed[m.group(1)].append((int(m.group(2)),int(m.group(3))))
n=0
for f,es in ed.items():
    L=open(root+f).read().split('\n')
    for ln,col in sorted(es,reverse=True):
        s=L[ln-1]; i=col-1
        mm=re.match(r'[\w.?]+',s[i:])
        if not mm: print('skip',f,ln,s.strip()); continue
        expr=mm.group(0)
        if s[i+len(expr):i+len(expr)+1]=='(': print('skip(',f,ln); continue
        if expr.endswith('?'): print('skip?',f,ln,s.strip()); continue
        L[ln-1]=s[:i+len(expr)]+'!!'+s[i+len(expr):]; n+=1
    open(root+f,'w').write('\n'.join(L))
print(n)
