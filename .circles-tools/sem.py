import re,os,collections
root='/work/wt/circles/src/main/java/com/brasanix/circle'
def rd(p): return open(p).read()
# repo method -> api method
repo={}
for f in os.listdir(root+'/model'):
    s=rd(root+'/model/'+f); name=f[:-3]
    for m in re.finditer(r'fun\s+(\w+)\s*\(([^)]*)\)[^{=]*[{=]',s):
        body=s[m.end():m.end()+700]
        nxt=re.search(r'\n\s*(?:override\s+)?fun\s',body)
        if nxt: body=body[:nxt.start()]
        calls=re.findall(r'(?:api|getApi\(\))\?*!*\.(\w+)\(',body)
        if calls: repo[(name,m.group(1))]=sorted(set(calls))
# presenters
rows=[]
for dp,dn,fn in os.walk(root):
  for f in fn:
    if not f.endswith('.kt'): continue
    s=rd(os.path.join(dp,f))
    m=re.search(r'class (\w+)\s*(?:<[^>]*>)?\s*:\s*(?:BasePresenter|ListPresenter)<\s*(\w+)',s)
    if not m: continue
    P,M=m.group(1),m.group(2)
    funs=[(x.start(),x.group(1)) for x in re.finditer(r'fun\s+(\w+)\s*\(',s)]
    for c in re.finditer(r'mModel\?*!*\.(\w+)\(',s):
        enc=[n for pos,n in funs if pos<c.start()]
        enc=enc[-1] if enc else '?'
        # params keys in enclosing fun
        fstart=max([pos for pos,n in funs if pos<c.start()] or [0])
        keys=re.findall(r'"([A-Za-z_]\w*)"\s*(?:,|to\b|\])',s[fstart:c.start()])
        obs=re.search(r'[,(]\s*(?:object\s*:\s*)?(\w+)(?:<([^>(]*)>)?\s*\(',s[c.end():c.end()+300])
        api=repo.get((M,c.group(1)),['?'])
        rows.append((','.join(api),M+'.'+c.group(1),P+'.'+enc,' '.join(dict.fromkeys(keys)),obs.group(1)+('<'+obs.group(2)+'>' if obs and obs.group(2) else '') if obs else ''))
rows.sort()
for r in rows: print(' | '.join(r))
