import re,os,sys
root='/work/wt/circles/src/main/java/com/brasanix/circle'
src={}
for dp,dn,fn in os.walk(root):
    for f in fn:
        if f.endswith('.kt'): src[os.path.join(dp,f)]=open(os.path.join(dp,f)).read()
def find_class(name):
    for p,s in src.items():
        m=re.search(r'class '+name+r'\b',s)
        if m: return s[m.start():]
    return None
for line in open('/tmp/circ/sem.txt'):
    parts=[x.strip() for x in line.split('|')]
    obs=parts[4].split('<')[0]
    body=find_class(obs) if obs else None
    snippet=''
    if body:
        m=re.search(r'fun onNext\([^)]*\)[^{]*\{(.*?)\n    \}',body,re.S)
        if m: snippet=re.sub(r'\s*//[^\n]*','',m.group(1)); snippet=re.sub(r'\s+',' ',snippet)[:260]
    print(line.strip()); print('      >> '+snippet)
