import re,os,sys,collections
root='/work/wt/circles/src/main/java'
files={}
for dp,dn,fn in os.walk(root):
    for f in fn:
        if f.endswith(('.kt','.java')) and f!='R.java' and not f.startswith('R$'):
            files[os.path.join(dp,f)]=open(os.path.join(dp,f),errors='replace').read()
beans=[l.strip().split('.')[-1] for l in open('/work/shared/scope/circles.txt') if re.match(r'com\.brasanix\.circle\.bean\.\w+$',l.strip())]
want=sys.argv[1:] or beans
for B in want:
    fields=collections.defaultdict(set)
    for p,s in files.items():
        if not re.search(r'\b'+B+r'\b',s): continue
        # variables typed B or B.X
        vars={}
        for m in re.finditer(r'\b(\w+)\s*:\s*(?:\w+<)?('+B+r'(?:\.\w+)?)\??',s): vars[m.group(1)]=m.group(2)
        for m in re.finditer(r'\b(\w+)\s*=\s*('+B+r'(?:\.\w+)?)\(\)',s): vars[m.group(1)]=m.group(2)
        for m in re.finditer(r'\b('+B+r'(?:\.\w+)?)\s+(\w+)\s*[=;,)]',s): vars[m.group(2)]=m.group(1)
        for v,t in vars.items():
            for m in re.finditer(r'\b'+re.escape(v)+r'((?:\??!?!?\.\w+(?:\(\))?)+)',s):
                chain=re.findall(r'\.(\w+)(\(\))?',m.group(1))
                cur=t
                for name,call in chain[:3]:
                    if name in ('let','apply','also','run','size','isEmpty','get','toString','equals','isNotEmpty','forEach'): break
                    fields[cur].add(name+('()' if call else ''))
                    cur=cur+'.'+name
            # setters
            for m in re.finditer(r'\b'+re.escape(v)+r'\??\.(set\w+)\(',s): fields[t].add(m.group(1)+'(..)')
    print('=====',B)
    for t in sorted(fields): print('  ',t,':',' '.join(sorted(fields[t])))
