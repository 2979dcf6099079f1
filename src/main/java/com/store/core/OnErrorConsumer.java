package com.store.core;

import app.App2;

import io.reactivex.functions.Consumer;

/**
 * onError of the impression-report stream subscribed at process start: the failure is logged and
 * the process goes on.
 */
public class OnErrorConsumer implements Consumer<Throwable> {
    public final App2 app;

    public OnErrorConsumer(App2 app) {
        this.app = app;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
