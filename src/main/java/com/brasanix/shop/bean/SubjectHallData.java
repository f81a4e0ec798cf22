package com.brasanix.shop.bean;

import java.util.List;

public class SubjectHallData {

    /**
     * brandId : 0
     * brandName : [""]
     * goodDetail : ["几万块的高端必备"]
     * goodsName : 健身器材
     * id : 3
     * isjoinCert : false
     * isjpxExit : false
     * isnameAuthentication : false
     * simeiId : 0
     * sourceGoodsId : 54
     * sourcePrice : 298
     * sourceType : 1
     * spellPersons : 0
     * subjectId : 0
     * subjectName :
     * topSharePrice : 298
     * totalShopNum : 0
     */

    private List<MallSpecialsBean> result;

    /**
     * The accessors are named subjectData but wrap the field result. Keep both names in step when
     * renaming.
     */
    public List<MallSpecialsBean> getSubjectData() {
        return result;
    }

    public void setSubjectData(List<MallSpecialsBean> subjectData) {
        this.result = subjectData;
    }

}
