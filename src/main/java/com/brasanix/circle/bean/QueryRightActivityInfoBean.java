/*
 * Models a response whose result is a single ResultBean object rather than a list. fastjson fills
 * it through setters and writes it back through getters. The result holds an image URL,
 * description and effect-time strings, plus two jump settings. activityAppJump and activityH5Jump
 * are held as ints; their parameters are a nested bean and a raw string respectively. Each
 * toString emits JSON.
 */
package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;

public class QueryRightActivityInfoBean {

    /**
     * A single object, null when the response has no result key.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public static class ResultBean {

        private String dictValue;
        private String effectEndTime;
        /**
         * Like activityH5Jump, this is an int that reads 0 when the JSON omits it. A missing value
         * and an explicit 0 therefore look the same to callers.
         */
        private int activityAppJump;
        private String effectBeginTime;
        private ActivityAppJumpParamsBean activityAppJumpParams;
        private String activityImageUrl;
        /**
         * Kept as the raw string received and not parsed anywhere in this class.
         */
        private String activityH5JumpParams;
        private int activityH5Jump;
        private String activityDesc;
        /**
         * A separate string from the jump parameters. Nothing here ties it to activityAppJump or
         * activityH5Jump.
         */
        private String url;

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public String getEffectBeginTime() {
            return effectBeginTime;
        }

        public void setEffectBeginTime(String effectBeginTime) {
            this.effectBeginTime = effectBeginTime;
        }

        public int getActivityH5Jump() {
            return activityH5Jump;
        }

        public void setActivityH5Jump(int activityH5Jump) {
            this.activityH5Jump = activityH5Jump;
        }

        public String getActivityImageUrl() {
            return activityImageUrl;
        }

        public void setActivityImageUrl(String activityImageUrl) {
            this.activityImageUrl = activityImageUrl;
        }

        public String getEffectEndTime() {
            return effectEndTime;
        }

        public void setEffectEndTime(String effectEndTime) {
            this.effectEndTime = effectEndTime;
        }

        public ActivityAppJumpParamsBean getActivityAppJumpParams() {
            return activityAppJumpParams;
        }

        public void setActivityAppJumpParams(ActivityAppJumpParamsBean activityAppJumpParams) {
            this.activityAppJumpParams = activityAppJumpParams;
        }

        public String getActivityDesc() {
            return activityDesc;
        }

        public void setActivityDesc(String activityDesc) {
            this.activityDesc = activityDesc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getActivityH5JumpParams() {
            return activityH5JumpParams;
        }

        public void setActivityH5JumpParams(String activityH5JumpParams) {
            this.activityH5JumpParams = activityH5JumpParams;
        }

        public int getActivityAppJump() {
            return activityAppJump;
        }

        public void setActivityAppJump(int activityAppJump) {
            this.activityAppJump = activityAppJump;
        }

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }

        /**
         * Binds a nested JSON object with a name string and an age int. A missing name reads null
         * and a missing age reads 0.
         */
        public static class ActivityAppJumpParamsBean {

            private String name;
            private int age;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            @Override
            public String toString() {
                // Writes just name and age as a JSON object through the two getters.
                return JSON.toJSONString(this);
            }
        }
    }
}
