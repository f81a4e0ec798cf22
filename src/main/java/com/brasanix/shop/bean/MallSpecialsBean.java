/*
 * Carries one subject record: text fields for its name, image and times, an int id, int status
 * codes, and a list of ZallalinTbkGood items, each behind a plain getter and setter. Nothing is
 * validated or derived. The int fields read 0 and the rest read null until set.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class MallSpecialsBean {

    private int id;
    private String remark;
    /**
     * status and subjectStatus are separate ints, and setting one leaves the other unchanged.
     */
    private int status;
    private String subjectCreateTime;
    private String subjectEndTime;
    private String subjectImg;
    private String subjectName;
    /**
     * The sort key is kept as text, so string comparison puts "10" ahead of "2".
     */
    private String subjectSort;
    /**
     * The start, end, create and update times are raw strings. This class neither parses them nor
     * checks that start comes before end.
     */
    private String subjectStartTime;
    private int subjectStatus;
    private String subjectUpdateTime;
    /**
     * Null until setTbkGoodsInfos runs.
     */
    private List<ZallalinTbkGood> tbkGoodsInfos;

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getSubjectCreateTime() {
        return subjectCreateTime;
    }

    public String getSubjectEndTime() {
        return subjectEndTime;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectSort() {
        return subjectSort;
    }

    public String getSubjectStartTime() {
        return subjectStartTime;
    }

    public int getSubjectStatus() {
        return subjectStatus;
    }

    public String getSubjectUpdateTime() {
        return subjectUpdateTime;
    }

    public List<ZallalinTbkGood> getTbkGoodsInfos() {
        return tbkGoodsInfos;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubjectCreateTime(String subjectCreateTime) {
        this.subjectCreateTime = subjectCreateTime;
    }

    public void setSubjectEndTime(String subjectEndTime) {
        this.subjectEndTime = subjectEndTime;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectSort(String subjectSort) {
        this.subjectSort = subjectSort;
    }

    public void setSubjectStartTime(String subjectStartTime) {
        this.subjectStartTime = subjectStartTime;
    }

    public void setSubjectStatus(int subjectStatus) {
        this.subjectStatus = subjectStatus;
    }

    public void setSubjectUpdateTime(String subjectUpdateTime) {
        this.subjectUpdateTime = subjectUpdateTime;
    }

    /**
     * Stores the given list reference without copying, so the caller's later edits show through
     * getTbkGoodsInfos.
     */
    public void setTbkGoodsInfos(List<ZallalinTbkGood> tbkGoodsInfos) {
        this.tbkGoodsInfos = tbkGoodsInfos;
    }

}
