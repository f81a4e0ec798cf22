import re,collections
root='/work/wt/circles/'
ed=collections.defaultdict(set)
names='getPresenter|presenterOf|getMPresenter|peekPresenter|presenter|getPresenterOf|presenterFor|accessPresenter'
for l in open('/tmp/circ/err.txt'):
    m=re.match(r'(\S+\.kt): \((\d+), (\d+)\) Unresolved reference: ('+names+r')$',l.strip())
    if m: ed[m.group(1)].add(int(m.group(2)))
n=0
for f,lines in ed.items():
    L=open(root+f).read().split('\n')
    for ln in lines:
        s=L[ln-1]; o=s
        s=re.sub(r'\b[A-Z]\w*\.(?:'+names+r')\(([^()]*(?:\([^()]*\))?[^()]*)\)',r'\1.mPresenter',s)
        s=re.sub(r'\.(?:getPresenter|presenterOf|getMPresenter|peekPresenter|getPresenterOf|presenterFor|accessPresenter)\(\)','.mPresenter',s)
        s=re.sub(r'\.presenter\b(?!\()','.mPresenter',s)
        if s!=o: L[ln-1]=s; n+=1
        else: print('nofix',f.split('/')[-1],ln,o.strip()[:110])
    open(root+f,'w').write('\n'.join(L))
print(n)
