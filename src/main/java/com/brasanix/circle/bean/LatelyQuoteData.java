/*
 * Carries one recently quoted item as a flat set of fields covering three kinds at once: note
 * fields for a post or article, goods fields, and community fields. Only the fields of the item's
 * kind are expected to be filled, and the rest stay null because nothing here sets them. Every
 * value except noteId is text, so prices, counts and ids pass through without any check.
 */
package com.brasanix.circle.bean;

/**
 * One of the recently quoted items a search shows before anything is typed: a post or article, a
 * goods item or a circle, by the search type.
 */
public class LatelyQuoteData {
    /**
     * An int, so it reads 0 when never set, and that can't be told apart from a real id of 0;
     * every other id here is a String.
     */
    private int noteId;
    private String noteTitle;
    /**
     * A bean mapper that reads accessors sees the property noteAuther, spelled as in
     * getNoteAuther, so renaming the accessors changes the name it reads or writes.
     */
    private String noteAuther;
    private String noteAutherHeadImg;
    private String articleContent;
    private String goodsVirtualCode;
    private String goodsMainImg;
    private String goodsName;
    /**
     * Selling and market prices are separate strings; any difference or discount must be computed
     * by the caller after parsing, since this class does no arithmetic.
     */
    private String goodsSellingPrise;
    private String goodsMarketPrise;
    /**
     * Coupon amount as text, kept beside the prices; nothing here ties it to either price.
     */
    private String couponAmount;
    private String nick;
    /**
     * Another price string, independent of the two goods prices above.
     */
    private String sharePrice;
    /**
     * communityId is a String while noteId is an int, so callers compare the two kinds of id in
     * different ways.
     */
    private String communityId;
    private String communityName;
    private String communityDesc;
    private String communityHeadImg;
    private String communityOwner;
    /**
     * Member count as text; a caller that sorts or adds counts must parse it first and handle null
     * when the item is not a community.
     */
    private String communityMemberNum;

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    public String getNoteAuther() {
        return noteAuther;
    }

    public void setNoteAuther(String noteAuther) {
        this.noteAuther = noteAuther;
    }

    public String getNoteAutherHeadImg() {
        return noteAutherHeadImg;
    }

    public void setNoteAutherHeadImg(String noteAutherHeadImg) {
        this.noteAutherHeadImg = noteAutherHeadImg;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getGoodsVirtualCode() {
        return goodsVirtualCode;
    }

    public void setGoodsVirtualCode(String goodsVirtualCode) {
        this.goodsVirtualCode = goodsVirtualCode;
    }

    public String getGoodsMainImg() {
        return goodsMainImg;
    }

    public void setGoodsMainImg(String goodsMainImg) {
        this.goodsMainImg = goodsMainImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSellingPrise() {
        return goodsSellingPrise;
    }

    public void setGoodsSellingPrise(String goodsSellingPrise) {
        this.goodsSellingPrise = goodsSellingPrise;
    }

    public String getGoodsMarketPrise() {
        return goodsMarketPrise;
    }

    public void setGoodsMarketPrise(String goodsMarketPrise) {
        this.goodsMarketPrise = goodsMarketPrise;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(String sharePrice) {
        this.sharePrice = sharePrice;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityDesc() {
        return communityDesc;
    }

    public void setCommunityDesc(String communityDesc) {
        this.communityDesc = communityDesc;
    }

    public String getCommunityHeadImg() {
        return communityHeadImg;
    }

    public void setCommunityHeadImg(String communityHeadImg) {
        this.communityHeadImg = communityHeadImg;
    }

    public String getCommunityOwner() {
        return communityOwner;
    }

    public void setCommunityOwner(String communityOwner) {
        this.communityOwner = communityOwner;
    }

    public String getCommunityMemberNum() {
        return communityMemberNum;
    }

    public void setCommunityMemberNum(String communityMemberNum) {
        this.communityMemberNum = communityMemberNum;
    }
}
