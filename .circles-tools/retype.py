import re,glob,os
os.chdir('/work/wt/circles/pending-res/layout')
rules=[(r'^(swipeRefreshView|smartRefreshLayout|refreshLayout|smartRefresh|refresh_layout|swipeRefresh)$','com.scwang.smartrefresh.layout.SmartRefreshLayout'),
 (r'(?i)recyclerview$|^rv[A-Z_]|^recycler|List$|^list[A-Z]','android.support.v7.widget.RecyclerView'),
 (r'^(viewpager|viewPager|vp\w*)$','android.support.v4.view.ViewPager'),
 (r'^tabs?$|^tabLayout$','com.flyco.tablayout.SlidingTabLayout'),
 (r'^banner$','com.youth.banner.Banner'),
 (r'^(edit|et[A-Z]\w*|\w*Edit|\w*EditText|search_edit|searchEdit)$','EditText'),
 (r'^(iv\w*|\w*Image|\w*Img|img\w*|\w*Icon|icon\w*|ico\w*|head|avatar|back)$','ImageView'),
 (r'^(tv\w*|\w*Text|\w*Title|title\w*|\w*Name|name|\w*Count|\w*Num|\w*Content|content|time|\w*Time|desc\w*|\w*Desc|tip\w*|\w*Tip|\w*Tv|label\w*)$','TextView'),
]
n=0
for f in glob.glob('*.xml'):
    s=open(f).read(); o=s
    def rep(m):
        tag,idn=m.group(1),m.group(3)
        for pat,t in rules:
            if re.search(pat,idn): return '<%s%s%s'%(t,m.group(2),m.group(3))+m.group(4)
        return m.group(0)
    s=re.sub(r'<(View)(\s+android:id="@\+id/)(\w+)(")',rep,s)
    if s!=o: open(f,'w').write(s); n+=1
print(n)
