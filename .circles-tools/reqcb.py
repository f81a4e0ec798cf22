import re,glob,sys,os
os.chdir('/work/wt/circles/src/main/java/com/brasanix/circle')
apply='--apply' in sys.argv
startw=re.compile(r'start|request|prepare|submit|confirm|collect$|delete$|report|praise|select|onclick',re.I)
succw=re.compile(r'success|finish|complete|done|result|refresh|publish|shared|notify',re.I)
for f in sorted(glob.glob('**/*.kt',recursive=True)):
    if f.startswith('share/'): continue
    s=open(f).read()
    if not re.search(r'[:,]\s*RequestCallback\b\s*(\{|,|$)',s,re.M): continue
    ms=[(m.start(),m.group(1)) for m in re.finditer(r'override fun (\w+)\(\)',s)]
    ms=[x for x in ms if x[1] not in ('onFailure',)]
    if len(ms)!=2:
        print('??',f,[x[1] for x in ms]); continue
    bodies={}
    for i,(pos,name) in enumerate(ms):
        end=s.find('\n    override fun',pos+10); end=len(s) if end<0 else end
        bodies[name]=s[pos:end]
    pres={n:bool(re.search(r'[Pp]resenter|mPresenter|\?\.(load|query|like|collect|delete|follow|report|save|share)\w*\(',b)) for n,b in bodies.items()}
    a,b=ms[0][1],ms[1][1]
    nu={n:('notifyUpdate' in bd) for n,bd in bodies.items()}
    if nu[a] and not nu[b]: st,su=b,a
    elif nu[b] and not nu[a]: st,su=a,b
    elif pres[a] and not pres[b]: st,su=a,b
    elif pres[b] and not pres[a]: st,su=b,a
    elif startw.search(a) and not startw.search(b): st,su=a,b
    elif startw.search(b) and not startw.search(a): st,su=b,a
    elif succw.search(b): st,su=a,b
    elif succw.search(a): st,su=b,a
    else: st,su=a,b
    print('%-50s start=%-22s success=%-22s %s'%(f,st,su,'N' if any(nu.values()) else '-'))
    if apply:
        s=s.replace('override fun %s()'%st,'override fun onStart__()').replace('override fun %s()'%su,'override fun onSuccess()').replace('override fun onStart__()','override fun onStart()')
        open(f,'w').write(s)
