/*
 * Base presenter that holds a model, a view, a context and an activity, and runs Flowable requests
 * on an IO thread with results delivered on the main thread. Each toSubscribe call adds a
 * 30-second timeout and a retry policy, subscribes the given BaseSubscriber, and records it in
 * mRxManage, so onDestroy or rxClear can dispose all pending requests at once.
 */
package com.miteria.common.baseUI

import android.app.Activity
import android.content.Context
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.rx.DisposableManager
import com.miteria.common.rx.ResultMapper
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

abstract class BasePresenter<M : BaseModel<*>, V : BaseView> {

    protected var mModel: M? = null
    var mView: V? = null
    protected var mContext: Context? = null
    protected var mActivity: Activity? = null
    protected var mRxManage: DisposableManager = DisposableManager()


    fun setMV(m: M?, v: V?) {
        mModel = m
        mView = v
    }

    fun setContext(context: Context?) {
        // Stores the application context, so no Activity is referenced here; falls back to the
        // argument when applicationContext is null.
        mContext = context?.applicationContext ?: context
    }

    fun setActivity(context: Activity?) {
        mActivity = context
    }


    fun onDestroy() {
        mActivity = null
        mRxManage.clear()
    }

    fun rxClear() = mRxManage.clear()

    /**
     * Maps each item through flatMap; any error, the timeout included, is retried up to three
     * times, three seconds apart, before it reaches observer.
     */
    fun <T, R> toSubscribe(
        observable: Flowable<T>?,
        flatMap: ResultMapper<T, R>,
        observer: BaseSubscriber<R>
    ) {
        /**
         * 转换
         */
        observable?.apply {
            flatMap(
                ResultFlatMapper<T, R>(flatMap)
            )?.apply {
                subscribeOn(Schedulers.io())?.apply {
                    observeOn(AndroidSchedulers.mainThread())?.apply {
                        timeout(30, TimeUnit.SECONDS)?.apply {
                            retryWhen(
                                RetryWithDelay()
                            )?.apply {
                                subscribe(observer)
                            }
                        }
                    }
                }
            }
        }
        // Registered even when observable is null.
        mRxManage.add(observer)
    }

    /**
     * Retries only network-type errors and timeouts; any other error reaches observer at once.
     */
    fun <T> toSubscribe(
        observable: Flowable<T>?,
        observer: BaseSubscriber<T>
    ) {
        observable?.apply {
            subscribeOn(Schedulers.io())?.apply {
                observeOn(AndroidSchedulers.mainThread())?.apply {
                    timeout(30, TimeUnit.SECONDS)?.apply {
                        retryWhen(
                            RetryWithDelayTimeout()
                        )?.apply {
                            subscribe(observer)
                        }
                    }
                }
            }
        }
        mRxManage.add(observer)
    }

}
