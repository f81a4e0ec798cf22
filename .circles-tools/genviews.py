import re,os,sys,collections
root='/work/wt/circles/src/main/java/com/brasanix/circle'
files={}
for dp,dn,fn in os.walk(root):
    for f in fn:
        if f.endswith('.kt') and f!='R.java':
            files[os.path.join(dp,f)]=open(os.path.join(dp,f)).read()
views=sorted(set(l.strip().split('.')[-1] for l in open('/work/shared/scope/circles.txt') if re.match(r'com\.brasanix\.circle\.(mvp\.)?view\.',l.strip())))
skip=set('''getLayoutUI initView initData prepareData getLoadSirView getTitleBarView getTrackName isIgnored onDestroy onDestroyView setUserVisibleHint onActivityResult onBackPressed setupStatusBar onResume onPause showLoading showSuccess showError showEmpty showNetWork useLoadSir getLoadTargetView success onSlidingDistance onRefresh onLoadMore a b onPageScrollStateChanged onPageScrolled onPageSelected onTabSelect onTabReselect onScrolled onScrollStateChanged afterTextChanged beforeTextChanged onTextChanged itemClick convert onBind onCreateViewHolder onBindViewHolder getItemOffsets interceptTouchEvent onChanged createAdapter getLineSpacing onCreate onStart onStop onNext onComplete onError onPageLoaded onPageError remove createParams refresh loadView reload onClick getItemCount initParams onInitData setContent onCreateView onViewCreated dismissLoading hideLoading'''.split())
# base-declared fns
out={}
for v in views:
    meths=collections.OrderedDict(); imps=set()
    for p,s in files.items():
        if re.search(r'(class|interface) '+v+r'\b',s): continue
        hdr=re.search(r'class (\w+)([^{]*)\{',s)
        if not hdr: continue
        h=hdr.group(2)
        while re.search(r'<[^<>]*>',h): h=re.sub(r'<[^<>]*>','',h)
        if not re.search(r'\b'+v+r'\b',h): continue
        for m in re.finditer(r'override fun (\w+)\s*\(([^)]*)\)\s*(:\s*[\w<>?.,* ]+?)?\s*[{=]',s):
            n=m.group(1)
            if n in skip: continue
            args=re.sub(r'\s+',' ',m.group(2)).strip()
            ret=(m.group(3) or '').strip()
            key=n+'('+','.join(a.split(':')[1].strip() if ':' in a else a for a in args.split(',') if a.strip())+')'
            meths.setdefault(key,(n,args,ret,os.path.basename(p)))
        for im in re.findall(r'^import ([\w.]+)$',s,re.M):
            imps.add(im)
    out[v]=(meths,imps)
os.makedirs('/tmp/circ/views',exist_ok=True)
for v,(meths,imps) in out.items():
    body=[]
    used=set()
    for k,(n,args,ret,src) in meths.items():
        r=ret[1:].strip() if ret else ''
        default=''
        if r:
            default=' = '+('null' if r.endswith('?') else {'Boolean':'false','Int':'0','String':'""'}.get(r,'TODO()'))
            body.append('    fun %s(%s): %s%s'%(n,args,r,default))
        else:
            body.append('    fun %s(%s) {}'%(n,args))
        used|=set(re.findall(r'\b[A-Z]\w*',args+' '+r))
    imlines=sorted(i for i in imps if i.split('.')[-1] in used and not i.startswith('com.brasanix.circle.view.'))
    txt='package com.brasanix.circle.view\n\n'+''.join('import %s\n'%i for i in imlines+['com.miteria.common.baseUI.BaseView'])
    txt+='\n/**\n * What the presenter tells its screen.\n */\ninterface %s : BaseView {\n%s\n}\n'%(v,'\n\n'.join(body))
    open('/tmp/circ/views/%s.kt'%v,'w').write(txt)
    print(v,len(meths))
