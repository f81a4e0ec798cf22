/*
 * Nests a lesson record two levels deep inside classes that hold no fields of their own.
 */
package com.brasanix.circle.bean;

public class CollageNoteData {

    public static class ResultBean {

        /**
         * A lesson of the college list: its title, cover and how many learned it.
         */
        public static class ContentListBean {
            private String title;
            /**
             * The only int, so it reads 0 when unset; title and cover are Strings passed through
             * unchanged.
             */
            private int clickCount;
            private String coverImgUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getClickCount() {
                return clickCount;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public String getCoverImgUrl() {
                return coverImgUrl;
            }

            public void setCoverImgUrl(String coverImgUrl) {
                this.coverImgUrl = coverImgUrl;
            }
        }
    }
}
