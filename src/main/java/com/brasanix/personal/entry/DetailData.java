package com.brasanix.personal.entry;

import java.util.List;

/**
 * One page of the user's points flows, grouped by day.
 */
public class DetailData {
    private List<PointDetailTitleData> result;

    public List<PointDetailTitleData> getResult() {
        return result;
    }

    public void setResult(List<PointDetailTitleData> result) {
        this.result = result;
    }
}
