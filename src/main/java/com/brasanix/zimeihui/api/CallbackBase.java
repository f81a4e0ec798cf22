/*
 * Declares an empty abstract subclass of RxCallback that adds no members.
 */
package com.brasanix.zimeihui.api;

import com.brasanix.mitao.network.net.RxCallback;
public abstract class CallbackBase<T> extends RxCallback<T> {
}
