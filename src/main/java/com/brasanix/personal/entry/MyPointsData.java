/*
 * Wraps one ResultBean holding the user's point total and the task groups, each group a
 * PointTitleData with its own PointData list.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The user's points and the point tasks, by group.
 */
public class MyPointsData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int points;
        /**
         * Null until setList is called; points reads 0 when never set.
         */
        private List<PointTitleData> list;

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public List<PointTitleData> getList() {
            return list;
        }

        public void setList(List<PointTitleData> list) {
            this.list = list;
        }
    }
}
