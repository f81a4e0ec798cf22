import re,os,collections,sys
root='/work/wt/circles/'
beandir=root+'src/main/java/com/brasanix/circle/bean/'
# bean field map from java sources: class path -> {field: type}
def parse_beans():
    B={}
    for f in os.listdir(beandir):
        if not f.endswith('.java'): continue
        s=open(beandir+f).read()
        top=f[:-5]
        # crude: track nested classes by indentation
        stack=[]
        for line in s.split('\n'):
            m=re.match(r'(\s*)public (?:static )?class (\w+)',line)
            if m:
                ind=len(m.group(1))
                while stack and stack[-1][0]>=ind: stack.pop()
                stack.append((ind,m.group(2)))
                B.setdefault('.'.join(x[1] for x in stack),{})
                continue
            m=re.match(r'(\s*)(?:private|public) ([\w<>.,? ]+?) (\w+)(?: = [^;]*)?;',line)
            if m and stack:
                ind=len(m.group(1))
                while stack and stack[-1][0]>=ind: stack.pop()
                if stack: B['.'.join(x[1] for x in stack)][m.group(3)]=m.group(2)
    return B
B=parse_beans()
def resolve(t,cur_bean):
    # normalize a type string to a bean key
    t=t.strip().rstrip('?!')
    m=re.match(r'(?:java\.util\.)?(?:Array)?List<(.+)>$',t) or re.match(r'ArrayList<(.+)>$',t)
    if m: return ('list',resolve(m.group(1),cur_bean)[1] if resolve(m.group(1),cur_bean) else None)
    t=t.split('<')[0]
    if t in B: return ('obj',t)
    if cur_bean and cur_bean+'.'+t in B: return ('obj',cur_bean+'.'+t)
    top=cur_bean.split('.')[0] if cur_bean else None
    if top and top+'.'+t in B: return ('obj',top+'.'+t)
    return None
out=collections.defaultdict(set)
miss=0
for l in open('/tmp/circ/err.txt'):
    m=re.match(r'(\S+\.kt): \((\d+), (\d+)\) Unresolved reference: (\w+)$',l.strip())
    if not m: continue
    f,ln,col,name=m.group(1),int(m.group(2)),int(m.group(3)),m.group(4)
    src=open(root+f).read(); L=src.split('\n'); line=L[ln-1]; i=col-1
    pre=line[:i]
    if not re.search(r'[.?]$',pre): continue
    rm=re.search(r'((?:[\w]+(?:\(\))?(?:\[[^\]]*\])?(?:!!|\?)?\.)+)$',pre)
    if not rm: continue
    chain=[c for c in re.findall(r'(\w+)(?:\(\))?(?:\[[^\]]*\])?',rm.group(1))]
    first=chain[0]
    # find declared type of first
    t=None
    for pat in [r'\b'+first+r'\s*:\s*([\w.<>]+(?:<[^>]*>)?)\??', r'\b'+first+r'\s*=\s*([\w.]+)\(\)', r'val '+first+r'\s*=\s*\w+\s+as\s+([\w.]+)']:
        mm=re.search(pat,src)
        if mm: t=mm.group(1); break
    if not t: miss+=1; continue
    r=resolve(t,None)
    if not r: continue
    kind,cur=r
    ok=True
    for c in chain[1:]:
        if kind=='list': ok=False;break
        fld=c[3].lower()+c[4:] if re.match(r'get[A-Z]',c) else c
        ft=B.get(cur,{}).get(fld)
        if not ft: ok=False; break
        rr=resolve(ft,cur)
        if not rr: ok=False;break
        kind,cur=rr
    if not ok or kind=='list' or cur is None: continue
    fld=name
    if re.match(r'(get|set|is)[A-Z]',name): fld=re.sub(r'^(get|set|is)','',name); fld=fld[0].lower()+fld[1:]
    out[cur].add(fld)
for k in sorted(out): print(k,':',' '.join(sorted(out[k])))
print('miss',miss,file=sys.stderr)
