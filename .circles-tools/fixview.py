import re,collections
root='/work/wt/circles/'
errs=collections.defaultdict(set)
for l in open('/tmp/circ/err.txt'):
    m=re.match(r'(\S+\.kt): \((\d+), (\d+)\) Unresolved reference: (viewOf|getView|getMView|peekView|accessView)$',l.strip())
    if m: errs[m.group(1)].add(int(m.group(2)))
n=0
for f,lines in errs.items():
    p=root+f; L=open(p).read().split('\n')
    for i in lines:
        s=L[i-1]
        s2=re.sub(r'\b[A-Z]\w*\.(?:viewOf|getView|peekView|accessView|getMView)\((\w+)\)',r'\1.mView',s)
        s2=re.sub(r'\b(\w+)\.(?:viewOf|getView|getMView|peekView|accessView)\(\)',r'\1.mView',s2)
        if s2!=s: L[i-1]=s2; n+=1
        else: print('nofix',f,i,s.strip())
    open(p,'w').write('\n'.join(L))
print(n)
