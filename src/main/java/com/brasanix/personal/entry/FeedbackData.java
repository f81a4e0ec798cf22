/*
 * Carries the list of feedback type entries, each a display name paired with a code, through plain
 * accessors.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The feedback types: dictTypeName is shown, dictCode is sent.
 */
public class FeedbackData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Pairs a display name with a code, so a list position picked in the UI maps back to the code
     * to send.
     */
    public static class ResultBean {
        private String dictTypeName;
        private String dictCode;

        public String getDictTypeName() {
            return dictTypeName;
        }

        public void setDictTypeName(String dictTypeName) {
            this.dictTypeName = dictTypeName;
        }

        public String getDictCode() {
            return dictCode;
        }

        public void setDictCode(String dictCode) {
            this.dictCode = dictCode;
        }
    }
}
