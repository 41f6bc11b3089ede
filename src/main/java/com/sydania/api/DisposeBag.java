/*
 * Groups RxJava subscriptions and disposes them together when the lifecycle owner passed to the
 * constructor reaches ON_STOP. Calls to add go through getDisposables, which replaces a disposed
 * container with a new one, so subscriptions added after a stop stay alive rather than being
 * disposed at once.
 */
package com.sydania.api;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposeBag implements LifecycleObserver {

    public CompositeDisposable disposables;

    public DisposeBag (LifecycleOwner owner) {
        // With a null owner, the bag never disposes on its own.
        if (owner == null) return;
        owner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void dispose() {
                getDisposablesOf(DisposeBag.this).dispose();
            }
        });
    }

    public static CompositeDisposable getDisposablesOf(DisposeBag bag) {
        return bag.getDisposables();
    }

    public void add(Disposable disposable) {
        this.getDisposables().add(disposable);
    }

    // Recreates the container once it has been disposed
    public final CompositeDisposable getDisposables() {
        if(disposables == null || disposables.isDisposed()) disposables = new CompositeDisposable();
        return disposables;
    }
}
