/*
 * Checks the retry and error handling of BasePresenter.toSubscribe with RxJava's schedulers
 * swapped out. io and main-thread work run on the calling thread. Computation runs on a
 * TestScheduler whose clock the tests move by hand. request wraps a reply so every subscription,
 * first try or retry, is counted, and the subscriber keeps the error it finally gets in failure.
 */
package com.miteria.common.baseUI;

import com.brasanix.mitao.network.net.exception.ServerResponseException;
import com.miteria.common.rx.BaseSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Flowable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    /**
     * Virtual clock: delayed work on the computation scheduler runs only when advanceTimeBy passes
     * its due time.
     */
    private final TestScheduler clock = new TestScheduler();
    private final BasePresenter<BaseModel<?>, BaseView> presenter = new BasePresenter<BaseModel<?>, BaseView>() {
    };
    private final AtomicInteger requests = new AtomicInteger();
    private Throwable failure;

    private BaseSubscriber<Object> subscriber() {
        return new BaseSubscriber<Object>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                failure = t;
            }
        };
    }

    @Before
    public void runOnTheTestThread() {
        // Trampoline schedulers make the io and main-thread steps run synchronously on the test
        // thread, so only the clock decides timing.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Undone after each test so the plugin hooks don't stay installed for the other tests in
        // the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * defer runs its lambda on every subscription, so each resubscription by a retry counts as a
     * new request.
     */
    private <T> Flowable<T> request(Flowable<T> reply) {
        return Flowable.defer(() -> {
            requests.incrementAndGet();
            return reply;
        });
    }

    @Test
    public void aNullMappedResultIsAnErrorAfterThreeRetries() {
        presenter.toSubscribe(request(Flowable.just("reply")), result -> null, subscriber());
        // The numbers fit three retries three seconds apart: tries at 0, 3, 6 and 9 seconds. At 6
        // seconds the last try is still pending, and at 9 the fourth request fails and the error
        // arrives.
        clock.advanceTimeBy(6, TimeUnit.SECONDS);
        assertNull(failure);

        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        // A mapper returning null fails as a NullPointerException, since RxJava's map may not emit
        // null.
        assertTrue(failure instanceof NullPointerException);
        assertEquals(4, requests.get());
    }

    @Test
    public void onlyNetworkFailuresAreRetriedAndToasted() {
        // A server's own error is delivered at once: no clock advance, one request, no toast.
        presenter.toSubscribe(request(Flowable.error(new ServerResponseException(1, "sold out"))), subscriber());
        assertTrue(failure instanceof ServerResponseException);
        assertEquals(1, requests.get());
        assertNull(ShadowToast.getTextOfLatestToast());

        presenter.toSubscribe(request(Flowable.error(new ConnectException())), subscriber());
        // A connection failure goes through the same three retries, so 9 seconds bring 4 more
        // requests, 5 in total, and then a network toast.
        clock.advanceTimeBy(9, TimeUnit.SECONDS);
        assertTrue(failure instanceof ConnectException);
        assertEquals(1 + 4, requests.get());
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
