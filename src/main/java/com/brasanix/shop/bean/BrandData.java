/*
 * Groups one page's data inside a ResultBean held by a thin wrapper: an advertisement string, a
 * hide flag and two lists. The accessors store and return references as given, so the lists are
 * shared with whoever set them and may be null.
 */
package com.brasanix.shop.bean;

import java.util.List;

/**
 * 品牌馆首页数据
 */
public class BrandData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String advertisement;
        private boolean isNotShow;
        private List<MallBrandBean> homeBrandAndGoods;
        private List<MallBrandWallBean> homeBrandWall;

        public String getAdvertisement() {
            return advertisement;
        }

        public List<MallBrandBean> getHomeBrandAndGoods() {
            return homeBrandAndGoods;
        }

        public List<MallBrandWallBean> getHomeBrandWall() {
            return homeBrandWall;
        }

        /**
         * Because the field is named isNotShow, the accessor pair isNotShow/setNotShow makes
         * bean-property tools see the property as notShow.
         */
        public boolean isNotShow() {
            return isNotShow;
        }

        public void setAdvertisement(String advertisement) {
            this.advertisement = advertisement;
        }

        public void setHomeBrandAndGoods(List<MallBrandBean> homeBrandAndGoods) {
            this.homeBrandAndGoods = homeBrandAndGoods;
        }

        public void setHomeBrandWall(List<MallBrandWallBean> homeBrandWall) {
            this.homeBrandWall = homeBrandWall;
        }

        public void setNotShow(boolean notShow) {
            isNotShow = notShow;
        }
    }
}
