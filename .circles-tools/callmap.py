import re,os,collections
root='/work/wt/circles/'
circ=root+'src/main/java/com/brasanix/circle/'
# presenter -> view
pv={}
for f in os.listdir(circ+'presenter'):
    s=open(circ+'presenter/'+f).read()
    m=re.search(r'class (\w+)\s*(?:\(\))?\s*:\s*(?:BasePresenter|ListPresenter)<\s*\w+\s*,\s*(\w+)',s)
    if m: pv[m.group(1)]=m.group(2)
# file -> presenter type of receiver (observer ctor params)
rep=collections.defaultdict(list)
for l in open('/tmp/circ/err.txt'):
    m=re.match(r'(\S+\.kt): \((\d+), (\d+)\) Unresolved reference: (\w+)$',l.strip())
    if not m or '/presenter/' not in m.group(1): continue
    f,ln,col,name=m.group(1),int(m.group(2)),int(m.group(3)),m.group(4)
    s=open(root+f).read(); line=s.split('\n')[ln-1]
    if 'mView' not in line: 
        rep['?'].append((f.split('/')[-1],ln,name,line.strip())); continue
    pres=None
    for p in re.findall(r'\b(\w+)\s*:\s*(\w+Presenter\d*)\b',s):
        pres=p[1]
    cls=re.search(r'^class (\w+Presenter\d*)',s,re.M)
    if cls: pres=cls.group(1)
    v=pv.get(pres,'?')
    args=re.search(name+r'\((.*)\)',line)
    rep[v].append((f.split('/')[-1],ln,name,args.group(1) if args else ''))
for v in sorted(rep):
    meths=''
    vp=circ+'view/'+v+'.kt'
    if os.path.exists(vp):
        meths=' | '.join(re.findall(r'fun (\w+\([^)]*\))',open(vp).read()))
    print('#####',v,'::',meths)
    for r in sorted(set(rep[v])): print('   ',r)
