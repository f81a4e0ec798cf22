/*
 * Wraps a list of ZallalinTbkGood; the field is named result but its accessors expose it as
 * subjectData.
 */
package com.zallalin.shop.bean;

import com.brasanix.shop.bean.ZallalinTbkGood;
import java.util.List;

public class SubjectGoodData {

    private List<ZallalinTbkGood> result;

    public List<ZallalinTbkGood> getSubjectData() {
        return result;
    }

    public void setSubjectData(List<ZallalinTbkGood> subjectData) {
        this.result = subjectData;
    }


}
