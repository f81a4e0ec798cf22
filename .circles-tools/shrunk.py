import re,glob,os
os.chdir('/work/wt/circles/src/main/java/com/brasanix/circle')
R=r'(?:swipeRefreshView|smartRefreshLayout|smartRefresh|refreshLayout|refresh_layout|mRefreshLayout|swipeRefresh|smartRefreshView)'
def arg_kind(a):
    a=a.strip()
    if re.match(r'^-?[\d.]+[fF]$',a): return 'float'
    if a in ('true','false') or re.search(r'getBoolean|isRefreash|isLoadMore|>=|<=|==|!=|\|\||&&|!\w|isRefresh|isLoad|size',a): return 'bool'
    if re.search(r'[Hh]eader',a): return 'header'
    if a=='this' or re.search(r'Listener|this@',a): return 'listener'
    return 'bool'
def fix_call(m):
    rec,name,args=m.group(1),m.group(2),m.group(3)
    if args=='':
        t={'d':'finishRefresh','c':'finishLoadMore','b':'autoRefresh','e':'isEnableRefresh','a':'isEnableLoadMore'}.get(name)
    else:
        k=arg_kind(args)
        t={('c','bool'):'setEnableLoadMore',('e','bool'):'setEnableRefresh',('b','bool'):'setEnableAutoLoadMore',('d','bool'):'setEnableNestedScroll',('d','float'):'setHeaderHeight',('a','float'):'setHeaderMaxDragRate',('a','header'):'setRefreshHeader',('a','listener'):'setOnRefreshLoadMoreListener'}.get((name,k))
    if not t: return m.group(0)
    return '%s%s(%s)'%(rec,t,args)
n=0
for f in glob.glob('**/*.kt',recursive=True):
    s=open(f).read(); o=s
    s=re.sub(r'(\b'+R+r'\s*[?!]*\.)([a-e])\(((?:[^()]|\([^()]*\))*)\)',fix_call,s)
    s=s.replace('import com.scwang.smartrefresh.layout.a.i\n','import com.scwang.smartrefresh.layout.api.RefreshLayout\n')
    s=re.sub(r'import com\.scwang\.smartrefresh\.layout\.b\.e(_2)?\n','import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener\n',s)
    s=s.replace('import com.scwang.smartrefresh.layout.b.d_2\n','import com.scwang.smartrefresh.layout.listener.OnRefreshListener\n')
    s=s.replace('import com.scwang.smartrefresh.layout.b.b_2\n','import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener\n')
    s=re.sub(r'override fun b\((\w+): (?:com\.scwang\.smartrefresh\.layout\.a\.i|i|RefreshLayout)\)',r'override fun onRefresh(\1: RefreshLayout)',s)
    s=re.sub(r'override fun a\((\w+): (?:com\.scwang\.smartrefresh\.layout\.a\.i|i|RefreshLayout)\)',r'override fun onLoadMore(\1: RefreshLayout)',s)
    s=re.sub(r'com\.scwang\.smartrefresh\.layout\.a\.i\b','com.scwang.smartrefresh.layout.api.RefreshLayout',s)
    # in class headers: , e_2 {  -> OnRefreshLoadMoreListener
    s=re.sub(r'([,:]\s*)e_2(\s*[,{])',r'\1OnRefreshLoadMoreListener\2',s) if 'OnRefreshLoadMoreListener' in s else s
    # EventBus
    s=re.sub(r'EventBus\.a\(\)\.d\(','EventBus.getDefault().register(',s)
    s=re.sub(r'EventBus\.a\(\)\.e\(','EventBus.getDefault().unregister(',s)
    s=re.sub(r'EventBus\.a\(\)\.b\(','EventBus.getDefault().post(',s)
    s=re.sub(r'EventBus\.a\(\)\.a\(','EventBus.getDefault().isRegistered(',s)
    s=re.sub(r'EventBus\.a\(\)','EventBus.getDefault()',s)
    s=re.sub(r'EventBus\.getDefault\(\)\.b\(','EventBus.getDefault().post(',s)
    # MultiTypeAdapter items
    s=re.sub(r'(as MultiTypeAdapter\)|MultiTypeAdapter\?\))\.a\(\)',r'\1.items',s)
    # flyco tabs
    s=re.sub(r'\btabs\.a\((\w+),\s*(true|false)\)',r'tabs.setCurrentTab(\1, \2)',s)
    # dedupe imports
    lines=s.split('\n'); seen=set(); out=[]
    for l in lines:
        if l.startswith('import ') and l in seen: continue
        seen.add(l); out.append(l)
    s='\n'.join(out)
    if s!=o: open(f,'w').write(s); n+=1
print(n)
