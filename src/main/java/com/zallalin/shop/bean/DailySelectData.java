/*
 * Holds a result with an advertisement string, a recommend count and a list of ZallalinTbkGood
 * items, read and written through plain getters and setters; unset fields stay null or 0.
 */
package com.zallalin.shop.bean;

import com.brasanix.shop.bean.ZallalinTbkGood;
import java.util.List;

public class DailySelectData {
    private Result result;
    public void setResult(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }
    /**
     * Nothing ties recommendNum to the list's size; each is set separately.
     */
    public static class Result {
        private String advertisement;
        private int recommendNum;
        /**
         * Stays null until set.
         */
        private List<ZallalinTbkGood> zallalinTbkGoods;

        public void setAdvertisement(String advertisement) {
            this.advertisement = advertisement;
        }
        public String getAdvertisement() {
            return advertisement;
        }

        public void setRecommendNum(int recommendNum) {
            this.recommendNum = recommendNum;
        }
        public int getRecommendNum() {
            return recommendNum;
        }

        public void setZallalinTbkGoods(List<ZallalinTbkGood> zallalinTbkGoods) {
            this.zallalinTbkGoods = zallalinTbkGoods;
        }
        public List<ZallalinTbkGood> getZallalinTbkGoods() {
            return zallalinTbkGoods;
        }

    }
}
