/*
 * Wraps one ResultBean of account-like fields behind plain getters and setters: ids, login name
 * and time, status codes, team and zone values and an image link. Only getHeadImgUrl does more
 * than pass a value through, because it turns a null or empty link into an empty string. The
 * fields are declared below the accessors, which Java allows. Until set they hold default values:
 * 0 for int and long, null for String and Object.
 */
package com.brasanix.zimeihui.entity.column;

import android.text.TextUtils;

public class GuwenData {



    private ResultBean result;


    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }


    /**
     * ResultBean is static, so it can be created without a GuwenData instance and then attached
     * through setResult.
     */
    public static class ResultBean {

        /**
         * These int fields cannot be null, so a value never set reads back as 0, which cannot be
         * told apart from a real 0.
         */
        private int assignmentNum;
        private int userNo;
        private String remark;
        private int isOnline;

        public int getAssignmentNum() {
            return assignmentNum;
        }

        public void setAssignmentNum(int assignmentNum) {
            this.assignmentNum = assignmentNum;
        }

        public int getUserNo() {
            return userNo;
        }

        public void setUserNo(int userNo) {
            this.userNo = userNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public int getLampCoin() {
            return lampCoin;
        }

        public void setLampCoin(int lampCoin) {
            this.lampCoin = lampCoin;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * loginTime and the other time fields except imDayTime are long, so values above
         * 2147483647 fit without overflow.
         */
        public long getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(long loginTime) {
            this.loginTime = loginTime;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        /**
         * freeTime, imName, moto, employeeType, endShowtime and teamBelong are typed Object.
         * Callers must check the runtime type before casting, because each getter returns whatever
         * was stored.
         */
        public Object getFreeTime() {
            return freeTime;
        }

        public void setFreeTime(Object freeTime) {
            this.freeTime = freeTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getImName() {
            return imName;
        }

        public void setImName(Object imName) {
            this.imName = imName;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public long getImLastTime() {
            return imLastTime;
        }

        public void setImLastTime(long imLastTime) {
            this.imLastTime = imLastTime;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public int getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(int updateUser) {
            this.updateUser = updateUser;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public Object getMoto() {
            return moto;
        }

        public void setMoto(Object moto) {
            this.moto = moto;
        }

        public int getZoneBelong() {
            return zoneBelong;
        }

        public void setZoneBelong(int zoneBelong) {
            this.zoneBelong = zoneBelong;
        }

        public Object getEmployeeType() {
            return employeeType;
        }

        public void setEmployeeType(Object employeeType) {
            this.employeeType = employeeType;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so this getter never
         * returns null. An unset field yields an empty string, and any non-empty link comes back
         * unchanged. Callers can pass the result straight to string methods without a null check.
         */
        public String getHeadImgUrl() {
            if(TextUtils.isEmpty(headImgUrl)){
                return "";
            }else {
                return headImgUrl;
            }
        }

        /**
         * The setter stores null as it is, and the mapping to an empty string happens only on
         * read.
         */
        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * imDayTime is a String, unlike the long time fields, and is returned without any
         * conversion.
         */
        public String getImDayTime() {
            return imDayTime;
        }

        public void setImDayTime(String imDayTime) {
            this.imDayTime = imDayTime;
        }

        public int getCreateUser() {
            return createUser;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public Object getEndShowtime() {
            return endShowtime;
        }

        public void setEndShowtime(Object endShowtime) {
            this.endShowtime = endShowtime;
        }

        public Object getTeamBelong() {
            return teamBelong;
        }

        public void setTeamBelong(Object teamBelong) {
            this.teamBelong = teamBelong;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * These are the fields behind the accessors above. When renaming, keep each field in step
         * with its getter and setter, because none of them are derived from other fields.
         */
        private int lampCoin;
        private String password;
        private long loginTime;
        private String loginName;
        private Object freeTime;
        private int id;
        private Object imName;
        private int workStatus;
        private long imLastTime;
        private int deptId;
        private int updateUser;
        private long updateTime;
        private Object moto;
        private int zoneBelong;
        private Object employeeType;
        private String headImgUrl;
        private long createTime;
        private String imDayTime;
        private int createUser;
        private Object endShowtime;
        private Object teamBelong;
        private int status;
    }

}
