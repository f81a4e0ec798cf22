/*
 * Same shape as CollageListData: a result list of ProduceBean, with toString returning fastjson's
 * JSON text of this object via its getters.
 */
package com.brasanix.zimeihui.entity.collage;

import com.alibaba.fastjson.JSON;
import com.zallalin.shop.bean.ProduceBean;

import java.util.List;

public class HotGroupListData {
    
    private List<ProduceBean> result;
    
    public List<ProduceBean> getResult() {
        return result;
    }
    
    public void setResult(List<ProduceBean> result) {
        this.result = result;
    }
    
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
