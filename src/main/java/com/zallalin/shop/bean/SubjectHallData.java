/*
 * Wraps a list of MallSpecialsBean; the field is named result but its accessors expose it as
 * subjectData.
 */
package com.zallalin.shop.bean;

import com.brasanix.shop.bean.MallSpecialsBean;
import java.util.List;

public class SubjectHallData {

    private List<MallSpecialsBean> result;

    public List<MallSpecialsBean> getSubjectData() {
        return result;
    }

    public void setSubjectData(List<MallSpecialsBean> subjectData) {
        this.result = subjectData;
    }


}
