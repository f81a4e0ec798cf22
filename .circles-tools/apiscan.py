import re,os,sys,collections
d=sys.argv[1]
res=collections.defaultdict(list)
for f in sorted(os.listdir(d)):
    s=open(os.path.join(d,f)).read()
    imports=dict((m.group(2),m.group(1)) for m in re.finditer(r'import ([\w.]+\.(\w+))\n',s))
    for m in re.finditer(r'fun\s+(\w+)\s*\(([^)]*)\)\s*:\s*([^{=]+?)\s*[{=]',s):
        body=s[m.end():m.end()+600]
        c=re.search(r'(?:api|getApi\(\))\?*!*\.(\w+)\(([^)]*)\)',body)
        if not c: continue
        ret=m.group(3).strip()
        res[c.group(1)].append((f[:-3],m.group(1),m.group(2).strip(),ret,c.group(2)))
for k in sorted(res):
    print(k)
    for r in res[k]: print('   ',r)
