/*
 * Holds the result of a share action in a static ResultBean: a boolean flag, a note id, and title
 * and content texts.
 */
package com.brasanix.zimeihui.entity.diary;

public class ShareReturnData {


    private ResultBean result;


    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }


    /**
     * ResultBean is static nested, so it can be built on its own. The boolean getter is named
     * isSta rather than getSta, following the JavaBean rule for boolean properties.
     */
    public static class ResultBean {

        private boolean sta;
        /**
         * noteId is an int, so an absent value reads as 0.
         */
        private int noteId;
        private String titleWords;
        private String contentWords;

        public boolean isSta() {
            return sta;
        }

        public void setSta(boolean sta) {
            this.sta = sta;
        }

        public int getNoteId() {
            return noteId;
        }

        public void setNoteId(int noteId) {
            this.noteId = noteId;
        }

        public String getTitleWords() {
            return titleWords;
        }

        public void setTitleWords(String titleWords) {
            this.titleWords = titleWords;
        }

        public String getContentWords() {
            return contentWords;
        }

        public void setContentWords(String contentWords) {
            this.contentWords = contentWords;
        }
    }
}
