import re,os,sys,collections
root='/work/wt/circles/src/main/java/com/brasanix/circle/'
B=sys.argv[1]
files=[]
for dp,dn,fn in os.walk(root):
    for f in fn:
        if f.endswith(('.kt','.java')):
            p=os.path.join(dp,f)
            if '/api/' in p or '/model/' in p or '/view/' in p or p.endswith('/bean/'+B+'.java'): continue
            s=open(p).read()
            if re.search(r'\b'+B+r'\b',s): files.append((p,s))
ign=set('let run apply also toString equals size isEmpty get add addAll clear forEach indices length replace trim split substring toInt toFloat text visibility context tag layoutParams setText setImageResource setOnClickListener'.split())
c=collections.Counter()
for p,s in files:
    for m in re.finditer(r'\b(bean|item|it|result|info|data|resultBean|t|beans\[\w+\]|items\?*!*\[\w+\]|element|bean\.element|entity|model|topic|circle|member|comment|item2|child|group)\??!*\.(\w+)(\(\))?',s):
        n=m.group(2)
        if n in ign or n[0].isupper(): continue
        if re.match(r'get[A-Z]',n): n=n[3].lower()+n[4:]
        c[n]+=1
print(B, ' '.join('%s(%d)'%(k,v) for k,v in c.most_common(80)))
