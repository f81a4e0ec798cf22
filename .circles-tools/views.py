import re,os,sys,collections
root='/work/wt/circles/src/main/java/com/brasanix/circle'
files={}
for dp,dn,fn in os.walk(root):
    for f in fn:
        if f.endswith(('.kt','.java')) and f!='R.java':
            files[os.path.join(dp,f)]=open(os.path.join(dp,f)).read()
views=[l.strip().split('.')[-1] for l in open('/work/shared/scope/circles.txt') if re.match(r'com\.brasanix\.circle\.(mvp\.)?view\.',l.strip())]
views=sorted(set(views))
# presenter V types
pres={}  # presenter name -> V
for p,s in files.items():
    m=re.search(r'class (\w+)\s*(?:<[^>]*>)?\s*:\s*(?:BasePresenter|ListPresenter)<([^{]*?)>\s*\(\)',s)
    if m:
        args=[a.strip() for a in re.split(r',(?![^<]*>)',m.group(2))]
        pres[m.group(1)]=args[1] if len(args)>1 else None
out=[]
for v in (sys.argv[1:] or views):
    out.append('##### '+v)
    for p,s in files.items():
        hdr=re.search(r'class (\w+)[^{]*?[:,]\s*'+v+r'\b(?!<)[^{]*\{',s) 
        if hdr and not re.search(r'class '+v+r'\b',s):
            ov=re.findall(r'override fun (\w+\([^)]*\)(?:\s*:\s*[\w<>?.,* ]+)?)',s)
            out.append('  impl %s: %s'%(hdr.group(1), ' | '.join(ov)))
    ps=[k for k,x in pres.items() if x==v]
    calls=set()
    for p,s in files.items():
        name=os.path.basename(p)[:-3]
        if name in ps or any(re.search(r'\b'+k+r'\b',s) for k in ps) and 'mView' in s:
            for c in re.findall(r'mView\??!*\.(\w+)\(([^)\n]*)\)',s): calls.add('%s(%s)'%c)
    out.append('  presenters: '+' '.join(ps))
    out.append('  calls: '+' ; '.join(sorted(calls)))
print('\n'.join(out))
