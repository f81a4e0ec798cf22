/*
 * Wraps a single TraceSourceData.ResultBean as its result instead of declaring its own type.
 */
package com.brasanix.zimeihui.entity.reverse;

public class SourceInfoData {

    TraceSourceData.ResultBean result;

    public TraceSourceData.ResultBean getResult() {
        return result;
    }

    public void setResult(TraceSourceData.ResultBean result) {
        this.result = result;
    }

}
