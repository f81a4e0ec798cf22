import re
spec=[l.split('|') for l in open('/tmp/circ/apispec.txt') if l.strip() and not l.startswith('#')]
ext={'BannerClickBean':'com.fensato.www.bean.BannerClickBean','SortBean':'com.fensato.www.bean.SortBean','JSONObject':'com.alibaba.fastjson.JSONObject','JsonObject':'com.google.gson.JsonObject'}
beans=set(); out=[]
for name,ret,path,kind in [[x.strip() for x in s] for s in spec]:
    for t in re.findall(r'\b[A-Z]\w+',ret):
        if t not in ('Flowable','Observable','PageListBaseBean','ListBaseBean'): beans.add(t)
    if kind=='body':
        args='@Body Map<String, Object> params'; meth='POST'; hdr='{"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"}'
    elif kind=='none':
        args=''; meth='GET'; hdr='{"base_type: HTTPS_ADDRESS_ZMH_NEW"}'
    else:
        qs=kind.split(':')[1].split(',')
        args=', '.join('@Query("%s") String %s'%(q,q) for q in qs); meth='GET'; hdr='{"base_type: HTTPS_ADDRESS_ZMH_NEW"}'
    out.append('    @Headers(%s)\n    @%s("%s")\n    %s %s(%s);\n'%(hdr,meth,path,ret,name,args))
imps=sorted(set(ext.get(b,'com.brasanix.circle.bean.'+b) for b in beans)|{'com.brasanix.circle.bean.PageListBaseBean','com.brasanix.circle.bean.ListBaseBean'})
txt='''package com.brasanix.circle.api;

%s
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The circle area's endpoints (the models' api and CircleApiClient's service). Requests whose maps
 * may hold nulls go as JSON bodies, which leave nulls out.
 */
public interface CircleApi {

%s}
'''%(''.join('import %s;\n'%i for i in imps),'\n'.join(out))
open('/work/wt/circles/src/main/java/com/brasanix/circle/api/CircleApi.java','w').write(txt)
