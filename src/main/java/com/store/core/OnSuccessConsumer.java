package com.store.core;

import app.App2;

import io.reactivex.functions.Consumer;

/**
 * onNext of the impression-report stream subscribed at process start; the report has been sent
 * once a result arrives, so nothing is left to do with it.
 */
public class OnSuccessConsumer implements Consumer<Object> {
    public final App2 app;

    public OnSuccessConsumer(App2 app) {
        this.app = app;
    }

    @Override
    public void accept(Object result) {
    }
}
