/*
 * Carries the server's error message, which RxCallback toasts or checks for token expiry.
 */
package com.brasanix.mitao.network.net.exception;

public class ServerResponseException extends RuntimeException{
  public ServerResponseException(int error,String message) {
    super(message, new Throwable("Server error"));
  }
}
