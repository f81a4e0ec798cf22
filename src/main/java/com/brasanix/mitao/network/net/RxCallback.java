/*
 * Adapts an RxJava Observer into a success callback plus one shared error handler for network
 * requests. onNext passes each item to the subclass's onSuccess. onError logs the throwable,
 * passes it to handleError, then calls onComplete. handleError maps the throwable's type to a
 * reason whose toast showErrorMessage picks, sends an expired-token server error to the login
 * route, and turns a no-data error into onSuccess(null). Subclasses adjust this by overriding
 * shouldShowError, hideLoading, navigateToLogin or handleError.
 */
package com.brasanix.mitao.network.net;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.orhanobut.logger.Logger;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParseException;
import com.brasanix.mitao.network.R;
import com.zallalin.mitao.network.net.http.ToastUtils;
import com.brasanix.mitao.network.net.exception.NoDataExceptionException;
import com.brasanix.mitao.network.net.exception.ServerResponseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Base observer for network calls. Success goes to onSuccess; each failure becomes a toast, a
 * login redirect or a null result.
 */
public abstract class RxCallback<T> implements Observer<T>{

  /**
   * Failure categories that showErrorMessage turns into toasts; SERVER_ERROR has no case of its
   * own there.
   */
  public enum ExceptionReason {
    /** 解析数据失败 */
    PARSE_ERROR,
    /** 网络问题 */
    BAD_NETWORK,
    /** 连接错误 */
    CONNECT_ERROR,
    /** 连接超时 */
    CONNECT_TIMEOUT,
    /** 未知错误 */
    UNKNOWN_ERROR,
    /**
     * 服务器接口异常
    */
    SERVER_ERROR
  }

  /**
   * Empty by default; onError also calls it, so an override runs when a request ends either way.
   */
  @Override
  public void onComplete() {

  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  /**
   * 处理数据
   */
  public abstract void onSuccess(T model);

  @Override
  public void onNext(T t) {
    // 交给子类处理数据，若无需处理数据，需do-nothing
      onSuccess(t);
  }

  /**
   * 如果有特殊异常处理，那么重写这个方法
   */
public void handleError(Throwable e) {
    if (!TextUtils.isEmpty(e.getMessage())) {
      Logger.e(e.getMessage());
    } else {
      Logger.e(e.toString());
    }
    // The checks run in this order and the first match wins: an UnknownHostException gives
    // CONNECT_ERROR and the connect_error text, and a SocketTimeoutException, being an
    // InterruptedIOException, gives CONNECT_TIMEOUT.
    if (e instanceof HttpException) {
      showErrorMessage(ExceptionReason.BAD_NETWORK);
    } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
      // 网络错误
      showErrorMessage(ExceptionReason.CONNECT_ERROR);
    } else if (e instanceof InterruptedIOException) {
      // 超时
      showErrorMessage(ExceptionReason.CONNECT_TIMEOUT);
    } else if (e instanceof JsonParseException
        || e instanceof JSONException
        || e instanceof ParseException) {
      showErrorMessage(ExceptionReason.PARSE_ERROR);
    } else if (e instanceof ServerResponseException) { // 服务器接口异常
      // Only this exact message triggers the login redirect; returning here skips both hideLoading
      // and the toast.
      if ("token time out.".equals(e.getMessage())) { // 登录失效，去登录
        navigateToLogin();
        return;
      }
      hideLoading();
      //全局统一处理提示信息
      if(shouldShowError()) {
        // The server's own message is shown rather than a fixed string, so the shouldShowError
        // check is made here as well as in showErrorMessage.
        ToastUtils.show(e.getMessage(),Toast.LENGTH_SHORT);
      }
    } else if(e instanceof NoDataExceptionException){ // 服务端丢弃data字段或data为null,以onNext的形式返回结果
      // A reply without data is treated as success with a null model, so onSuccess must accept
      // null.
      onSuccess(null);
    } else {
      showErrorMessage(ExceptionReason.UNKNOWN_ERROR);
    }
  }

  /**
   * 跳转到登录界面
   */
  protected void navigateToLogin(){
    // The flags let the route start from a non-activity context and reuse a login screen already
    // in the task instead of stacking another.
    ARouter.getInstance()
        .build("/login/phone")
        .withBoolean("token", true)
        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
        .navigation();
  }

  /**
   * Subclasses return false to silence every toast from this class; logging and the login redirect
   * still happen.
   */
  public boolean shouldShowError(){
    return true;
  }

  /**
   * Called only on the server-response error path, before its toast; empty by default.
   */
  public void hideLoading() {
  }

  @Override
  public void onError(Throwable e) {
    if (!TextUtils.isEmpty(e.getMessage())) {
      Logger.e(e.getMessage());
    } else {
      Logger.e(e.toString());
    }
    handleError(e);
    // RxJava does not call onComplete after onError, so calling it here gives subclasses one place
    // for end-of-request cleanup.
    onComplete();
  }

  /**
   * 显示错误提示信息
   */
  public void showErrorMessage(ExceptionReason errorMsg) {
    // Returning early keeps every reason silent when toasts are turned off.
    if(!shouldShowError()){
      return;
    }
    switch (errorMsg) {
      case CONNECT_ERROR:
        ToastUtils.show(R.string.connect_error,Toast.LENGTH_SHORT);
        break;
      case CONNECT_TIMEOUT:
        ToastUtils.show(R.string.connect_timeout,Toast.LENGTH_SHORT);
        break;
      case BAD_NETWORK:
        ToastUtils.show(R.string.bad_network,Toast.LENGTH_SHORT);
        break;
      case PARSE_ERROR:
        ToastUtils.show(R.string.parse_error,Toast.LENGTH_SHORT);
        break;
      case UNKNOWN_ERROR:
      // SERVER_ERROR also lands here, so it shows the unknown-error text.
      default:
        ToastUtils.show(R.string.unknown_error,Toast.LENGTH_SHORT);
        break;
    }
  }
}
