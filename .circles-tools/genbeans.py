import re,sys
# spec: lines. "Bean" starts a top class; "  Nested" (indented with 2 per level) starts nested; "    - name: Type" fields; "@doc text" doc for current class
spec=open('/tmp/circ/beans.spec').read().split('\n')
out={}
cur_top=None; stack=[]
classes={}
order=[]
for raw in spec:
    if not raw.strip() or raw.strip().startswith('#'): continue
    ind=len(raw)-len(raw.lstrip())
    s=raw.strip()
    if s.startswith('- '):
        name,typ=[x.strip() for x in s[2:].split(':',1)]
        classes[tuple(x[1] for x in stack)]['fields'].append((name,typ))
    elif s.startswith('@'):
        classes[tuple(x[1] for x in stack)]['doc']=s[1:].strip()
    else:
        while stack and stack[-1][0]>=ind: stack.pop()
        stack.append((ind,s))
        key=tuple(x[1] for x in stack)
        classes[key]={'fields':[],'doc':None}
        order.append(key)
def jtype_imports(t):
    imps=set()
    if re.search(r'\bList<|\bList\b',t): imps.add('java.util.List')
    if 'ArrayList' in t: imps.add('java.util.ArrayList')
    return imps
def cap(n): return n[0].upper()+n[1:]
def render(key,level):
    c=classes[key]; name=key[-1]; pad='    '*level
    st='static ' if level>0 else ''
    lines=[]
    if c['doc']: lines.append(pad+'/**\n'+pad+' * '+c['doc']+'\n'+pad+' */')
    lines.append(pad+'public %sclass %s {'%(st,name))
    for n,t in c['fields']:
        lines.append(pad+'    private %s %s;'%(t,n))
    for n,t in c['fields']:
        g=('is'+cap(n)) if (t=='boolean' and not re.match(r'is[A-Z]',n)) else ('get'+cap(n))
        lines.append('')
        lines.append(pad+'    public %s %s() {\n%s        return %s;\n%s    }'%(t,g,pad,n,pad))
        lines.append('')
        lines.append(pad+'    public void set%s(%s %s) {\n%s        this.%s = %s;\n%s    }'%(cap(n),t,n,pad,n,n,pad))
    kids=[k for k in order if len(k)==len(key)+1 and k[:len(key)]==key]
    for k in kids:
        lines.append('')
        lines.append(render(k,level+1))
    lines.append(pad+'}')
    return '\n'.join(lines)
import os
d='/work/wt/circles/src/main/java/com/brasanix/circle/bean/'
for key in order:
    if len(key)!=1: continue
    imps=set()
    for k in order:
        if k[0]==key[0]:
            for n,t in classes[k]['fields']: imps|=jtype_imports(t)
    body=render(key,0)
    txt='package com.brasanix.circle.bean;\n\n'+''.join('import %s;\n'%i for i in sorted(imps))+('\n' if imps else '')+body+'\n'
    open(d+key[0]+'.java','w').write(txt)
print(len([k for k in order if len(k)==1]))
