/*
 * Message object holding an integer status code and, optionally, an account string. Status is also
 * a public field, so it can be read or written directly as well as through the accessors.
 */
package com.fensato.www.eventbus;

public class AliLoginMessage {

    private String aliAccount;

    public int status;

    /**
     * Leaves aliAccount null, so getAliAccount returns null for messages built this way.
     */
    public AliLoginMessage(int  statu) {
        this.status = statu;
    }



    /**
     *
     * @param aliAccount 支付宝的账号
     * @param status 状态码
     */
    public AliLoginMessage (String aliAccount ,int status){
        this.aliAccount = aliAccount;
        this.status = status;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
