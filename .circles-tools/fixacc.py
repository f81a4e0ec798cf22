import re,collections
root='/work/wt/circles/'
ed=collections.defaultdict(list)
for l in open('/tmp/circ/err.txt'):
    m=re.match(r'(\S+\.kt): \((\d+), (\d+)\) Unresolved reference: ((?:get|set|is)[A-Z]\w*)$',l.strip())
    if m: ed[m.group(1)].append((int(m.group(2)),int(m.group(3)),m.group(4)))
def prop(n):
    if n.startswith('is'): return n
    p=n[3:]; return p[0].lower()+p[1:]
def bal(s,i):
    d=0
    for j in range(i,len(s)):
        if s[j]=='(': d+=1
        elif s[j]==')':
            d-=1
            if d==0: return j
    return -1
n=0; nofix=[]
for f,es in ed.items():
    L=open(root+f).read().split('\n')
    for ln,col,name in sorted(es,key=lambda x:-x[1]):
        s=L[ln-1]; i=col-1
        if s[i:i+len(name)]!=name: nofix.append((f,ln,s.strip())); continue
        j=i+len(name)
        p=prop(name)
        if j>=len(s) or s[j]!='(':
            if re.search(r'[\w)\]!?]\.$',s[:i]):
                L[ln-1]=s[:i]+p+s[j:]; n+=1; continue
            nofix.append((f,ln,s.strip())); continue
        e=bal(s,j); args=s[j+1:e]
        p=prop(name)
        # static-like: Cls.getX(obj) / Cls.setX(obj, v)
        mcls=re.search(r'\b([A-Z]\w*)\.$',s[:i])
        if mcls:
            a=[x.strip() for x in re.split(r',(?![^()]*\))',args)] if args.strip() else []
            if name.startswith(('get','is')) and len(a)==0:
                s=s[:i]+p+s[e+1:]
            elif name.startswith(('get','is')) and len(a)==1:
                s=s[:mcls.start()]+a[0]+'.'+p+s[e+1:]
            elif name.startswith('set') and len(a)==2:
                s=s[:mcls.start()]+a[0]+'.'+p+' = '+a[1]+s[e+1:]
            else: nofix.append((f,ln,s.strip())); continue
        elif not re.search(r'\.$',s[:i]):
            a=[x.strip() for x in re.split(r',(?![^()]*\))',args)] if args.strip() else []
            if name.startswith(('get','is')) and len(a)==1 and re.match(r'^[\w.]+$',a[0]):
                s=s[:i]+a[0]+'.'+p+s[e+1:]
            elif name.startswith('set') and len(a)==2 and re.match(r'^[\w.]+$',a[0]) and s[e+1:].strip()=='':
                s=s[:i]+a[0]+'.'+p+' = '+a[1]+s[e+1:]
            else: nofix.append((f,ln,s.strip())); continue
        else:
            if name.startswith(('get','is')) and args.strip()=='':
                s=s[:i]+p+s[e+1:]
            elif name.startswith('set') and args.strip() and s[e+1:].strip()=='' :
                s=s[:i]+p+' = '+args+s[e+1:]
            else: nofix.append((f,ln,s.strip())); continue
        L[ln-1]=s; n+=1
    open(root+f,'w').write('\n'.join(L))
print(n)
for x in nofix[:40]: print('nofix',x[0].split('/')[-1],x[1],x[2][:110])
