/*
 * Wraps one list of MallBrandWallBean behind a getter and a setter; the list is null until set and
 * is kept by reference.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class MallBrandWall {
    private List<MallBrandWallBean> homeBrandWall;

    public List<MallBrandWallBean> getHomeBrandWall() {
        return homeBrandWall;
    }

    public void setHomeBrandWall(List<MallBrandWallBean> homeBrandWall) {
        this.homeBrandWall = homeBrandWall;
    }
}
