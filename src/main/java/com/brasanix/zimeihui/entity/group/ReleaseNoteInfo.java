/*
 * Holds a posted note's outcome: a result object with note id, title, content and question id,
 * plus an int tag. The fields are public and also reachable through getters and setters, so both
 * paths read and write the same value.
 */
package com.brasanix.zimeihui.entity.group;

public class ReleaseNoteInfo {

    public result getResult() {
        return result;
    }

    public void setResult(result result) {
        this.result = result;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public result result;
    /**
     * tag defaults to 0 until set.
     */
    public int tag;


    /**
     * result is a non-static inner class, so creating one needs an enclosing ReleaseNoteInfo
     * instance.
     */
    public class result{

        public int noteId;
        public String titleWords;
        public String contentWords;
        /**
         * questionId is a String while noteId is an int, so an unset noteId reads as 0 and an
         * unset questionId as null.
         */
        public String questionId;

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

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }
    }
}
