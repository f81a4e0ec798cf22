import re,os,sys,collections
root='/work/wt/circles/src/main/java'
circ=os.path.join(root,'com/brasanix/circle')
decl=collections.defaultdict(set)  # name -> files
filetext={}
for dp,dn,fn in os.walk(circ):
    for f in fn:
        if not f.endswith(('.kt','.java')) or f.startswith('R'): 
            if f!='R.java' and f.startswith('R') and f.endswith(('.kt','.java')): pass
            else: continue
        p=os.path.join(dp,f); s=open(p,errors='replace').read()
        filetext[p]=s
        for m in re.finditer(r'^(?:[\w ]*?)\b(?:class|interface|object)\s+(\w+)',s,re.M):
            decl[m.group(1)].add(p)
        decl[f.rsplit('.',1)[0]].add(p)
tok=re.compile(r'\b[A-Z]\w*\b')
def strip(s):
    s=re.sub(r'/\*.*?\*/','',s,flags=re.S); s=re.sub(r'//[^\n]*','',s); return s
refs={p:set(t for t in tok.findall(strip(s)) if t in decl) for p,s in filetext.items()}
roots=set()
# outside references
for dp,dn,fn in os.walk(root):
    if dp.startswith(circ): continue
    for f in fn:
        if not f.endswith(('.kt','.java')): continue
        s=open(os.path.join(dp,f),errors='replace').read()
        for m in re.finditer(r'com\.brasanix\.circle\.([\w.]+)',s):
            n=m.group(1).split('.')[-1]
            if n in decl: roots|=decl[n]
for p,s in filetext.items():
    if '@Route' in s: roots.add(p)
roots|=set(decl[x] for x in sys.argv[1:] for x in [x]) and set().union(*[decl[x] for x in sys.argv[1:]]) if len(sys.argv)>1 else set()
seen=set(); q=list(roots)
while q:
    p=q.pop()
    if p in seen: continue
    seen.add(p)
    for t in refs[p]:
        for p2 in decl[t]:
            if p2 not in seen: q.append(p2)
out=sorted(x.replace(circ+'/','') for x in seen)
unr=sorted(x.replace(circ+'/','') for x in filetext if x not in seen)
open('/tmp/circ/reached.txt','w').write('\n'.join(out)+'\n')
open('/tmp/circ/unreached.txt','w').write('\n'.join(unr)+'\n')
print(len(out),len(unr))
