/*
 * Holds the standard reply envelope: a tag, a code string, an error message and a typed data
 * payload, read and written through plain getters and setters. The data setter rejects null by
 * throwing NoSuchElementException, so only a present payload is accepted through it. toString
 * prints all four fields for logging.
 */
package com.brasanix.mitao.network.net.response;

import java.util.NoSuchElementException;

public class BaseResponse<T> {
  /**
   *   {
   *    "data": {},
   *    "errMsg": "查询VIP优惠信息异常",
   *    "code": "300303",
   *    "tag": 163
   *    }
   */
  private int tag;
  private T data;
  private String errMsg;
  private String code;
  public BaseResponse() {
  }

  public String getCode() {
    return this.code;
  }

  public T getData() {
    return this.data;
  }

  public String getErrMsg() {
    return this.errMsg;
  }

  public int getTag() {
    return tag;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setData(T data) {
    if(data != null){
      this.data = data;
    }else {
      throw new NoSuchElementException("No value present");
    }

  }

  public void setErrMsg(String errMsg) {
    this.errMsg = errMsg;
  }

  public void setTag(int tag) {
    this.tag = tag;
  }

  @Override
  public String toString() {
    return "BaseResponse{" +
        "tag=" + tag +
        ", data=" + data +
        ", errMsg='" + errMsg + '\'' +
        ", code='" + code + '\'' +
        '}';
  }
}
