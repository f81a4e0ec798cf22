import re,glob,os
os.chdir('/work/wt/circles/src/main/java/com/brasanix/circle')
def balanced(s,i):
    # s[i]=='(' return index after matching ')'
    d=0
    for j in range(i,len(s)):
        if s[j]=='(': d+=1
        elif s[j]==')':
            d-=1
            if d==0: return j+1
    return -1
n=0
for f in glob.glob('**/*.kt',recursive=True):
    s=open(f).read(); o=s
    pos=0
    while True:
        m=re.compile(r'\b(?:com\.bumptech\.glide\.)?n\.[ab]\(').search(s,pos)
        if not m: break
        start=m.start(); p=balanced(s,m.end()-1)
        head='Glide.with'+s[m.end()-1:p]
        chain=[]; q=p; bitmap=False
        while True:
            mm=re.compile(r'\s*\.(a|h)\(').match(s,q)
            if not mm: break
            if mm.group(1)=='h':
                e=balanced(s,mm.end()-1)
                if s[mm.end()-1:e]!='()': break
                bitmap=True; q=e; continue
            e=balanced(s,mm.end()-1)
            chain.append((s[q:mm.start(1)-1],s[mm.end()-1:e])); q=e
        names=['load','into']
        out=head+('.asBitmap()' if bitmap else '')
        for i,(ws,args) in enumerate(chain[:2]):
            out+=ws+'.'+names[i]+args
        rest=''.join(ws+'.a'+args for ws,args in chain[2:])
        s=s[:start]+out+rest+s[q:]
        pos=start+len(out)
    if s!=o:
        s=s.replace('import com.bumptech.glide.n\n','import com.bumptech.glide.Glide\n')
        if 'import com.bumptech.glide.Glide' not in s: s=re.sub(r'^(package [\w.]+\n)',r'\1\nimport com.bumptech.glide.Glide',s,count=1,flags=re.M)
        open(f,'w').write(s); n+=1
print(n)
