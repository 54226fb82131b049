/*
 * Wraps RxJava scheduling: io_main is a transformer for one-shot work, and the timer helpers turn
 * delays and ticks into IRxTimerListener calls on the main thread. Only io_main adds a timeout,
 * and only the interval variants return a Disposable for stopping.
 */
package com.lannofen.fire.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtil {
    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The timeout sits upstream, so if no item arrives within 15 s of subscribing or
                // of the previous item, the stream errors with TimeoutException, delivered on the
                // main thread.
                return upstream
                        .timeout(15, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Fires once after delay ms and returns no Disposable. Timers run on io and deliver on the
     * main thread like io_main, without its 15 s timeout, so any delay may be used.
     */
    public static void timer(long delay, IRxTimerListener listener) {
        Observable
                .timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((number) -> {
                    if (listener != null) {
                        listener.doNext(number);
                    }
                });
    }

    /**
     * The first tick is immediate, then one follows every delay ms until number ticks have fired;
     * for example, delay 1000 and number 60 give counts 0 to 59 over 59 s.
     */
    public static Disposable interval(long delay, int number, IRxTimerListener listener) {
        return Observable
                .interval(0, delay, TimeUnit.MILLISECONDS)
                .take(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((count) -> {
                    if (listener != null) {
                        listener.doNext(count);
                    }
                });
    }

    /**
     * Here number is the period: the first tick comes after number ms and then every number ms
     * with no end, so the caller must dispose the result.
     */
    public static Disposable interval(long number, IRxTimerListener listener) {
        return Observable
                .interval(number, number, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((count) -> {
                    if (listener != null) {
                        listener.doNext(count);
                    }
                });
    }

    public interface IRxTimerListener {
        void doNext(long number);
    }
}
