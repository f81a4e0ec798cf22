import re,os,collections
root='/work/wt/circles/'
circ=root+'src/main/java/com/brasanix/circle/'
decl={}
for dp,dn,fn in os.walk(circ):
    for f in fn:
        if f.endswith('.kt'):
            p=os.path.join(dp,f); s=open(p).read()
            for m in re.finditer(r'^\s*(?:internal |open |abstract |data )*(?:class|object|interface) (\w+)',s,re.M): decl.setdefault(m.group(1),[]).append(p)
want=collections.defaultdict(set)
for l in open('/tmp/circ/err.txt'):
    m=re.search(r"Cannot access '(\w+)': it is private in '(\w+)'",l)
    if m: want[m.group(2)].add(m.group(1))
n=0
for cls,members in want.items():
    files=decl.get(cls,[])
    if cls=='Companion': continue
    for p in files:
        s=open(p).read(); o=s
        for mem in members:
            s=re.sub(r'\bprivate ((?:lateinit |const |inline )?(?:var|val|fun) (?:<[^>]*> )?'+mem+r'\b)',r'\1',s)
            # constructor params: private val mem
        if s!=o: open(p,'w').write(s); n+=1
print(n, sum(len(v) for v in want.values()))
print([ (c,m) for c,m in want.items() if c not in decl or c=='Companion'])
