import re,os,collections
exec(open('/tmp/circ/mapping.py').read())
root='/work/wt/circles/'
circ=root+'src/main/java/com/brasanix/circle/'
pv={}
for f in os.listdir(circ+'presenter'):
    s=open(circ+'presenter/'+f).read()
    m=re.search(r'class (\w+)\s*(?:\(\))?\s*:\s*(?:BasePresenter|ListPresenter)<\s*\w+\s*,\s*(\w+)',s)
    if m: pv[m.group(1)]=m.group(2)
pv.update(P2V)
adds=collections.defaultdict(dict)
edits=collections.defaultdict(list)
unk=[]
for l in open('/tmp/circ/err.txt'):
    m=re.match(r'(\S+\.kt): \((\d+), (\d+)\) Unresolved reference: (\w+)$',l.strip())
    if not m or '/presenter/' not in m.group(1): continue
    f,ln,name=m.group(1),int(m.group(2)),m.group(4)
    p=root+f; s=open(p).read(); L=s.split('\n'); line=L[ln-1]
    if not re.search(r'\.'+name+r'\(',line) or ('mView' not in line and not re.search(r'(viewOf|getView|peekView|accessView|getMView)',line)): continue
    pres=None
    cls=re.search(r'^class (\w+Presenter\d*)',s,re.M)
    if cls: pres=cls.group(1)
    else:
        for p2 in re.findall(r'\b\w+\s*:\s*(\w+Presenter\d*)\b',s): pres=p2
        mm=re.search(r'\b(\w+Presenter\d*)\.(?:viewOf|getView|peekView)',line)
        if mm: pres=mm.group(1)
    v=pv.get(pres)
    fn=os.path.basename(f)
    tgt=M.get(fn,{}).get(name) or M.get(v,{}).get(name)
    if not tgt: unk.append((fn,ln,name,v)); continue
    if tgt=='+':
        args=re.search(name+r'\((.*)\)',line).group(1)
        # enclosing fun signature
        before='\n'.join(L[:ln])
        sigs=re.findall(r'fun \w+\(([^)]*)\)',before)
        types={}
        for sg in sigs[-1:]:
            for a in sg.split(','):
                if ':' in a: types[a.split(':')[0].strip()]=a.split(':')[1].strip()
        ps=[]
        for i,a in enumerate([x.strip() for x in args.split(',') if x.strip()]):
            a0=a.rstrip('!')
            t=types.get(a0) or ('Int' if a0 in ('position','tag','index','page','size','fatherPosition') else 'Any?')
            if a.endswith('!!'): t=t.rstrip('?')
            ps.append('%s: %s'%(a0 if re.match(r'^\w+$',a0) else 'arg%d'%i, t))
        adds[v][name]='    fun %s(%s) {}'%(name,', '.join(ps))
    else:
        edits[p].append((ln,name,tgt))
for p,es in edits.items():
    L=open(p).read().split('\n')
    for ln,name,tgt in es:
        L[ln-1]=re.sub(r'\.'+name+r'\(', '.'+tgt+'(', L[ln-1],count=1)
    open(p,'w').write('\n'.join(L))
for v,ms in adds.items():
    p=circ+'view/'+v+'.kt'; s=open(p).read()
    s=s.rstrip()
    assert s.endswith('}')
    s=s[:-1].rstrip()+'\n\n'+'\n\n'.join(ms.values())+'\n}\n'
    open(p,'w').write(s)
print('edits',sum(len(x) for x in edits.values()),'adds',sum(len(x) for x in adds.values()))
for u in unk: print('UNK',u)
