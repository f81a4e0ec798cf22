/*
 * Signals a reply with no data; RxCallback turns it into onSuccess(null).
 */
package com.brasanix.mitao.network.net.exception;

public class NoDataExceptionException extends RuntimeException {
  public NoDataExceptionException() {
    super("服务器没有返回对应的Data数据", new Throwable("Server error"));
  }
}
