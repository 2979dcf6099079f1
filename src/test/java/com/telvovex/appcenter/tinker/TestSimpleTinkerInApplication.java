package com.telvovex.appcenter.tinker;

import com.tencent.tinker.lib.tinker.Tinker;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The manifest's Application for Robolectric (robolectric.properties names it): each test boots it
 * afresh in the same JVM, where Tinker's process-wide instance would survive and make the next
 * TinkerInstaller.install throw; after each test the instance goes, as it would with the process.
 */
public class TestSimpleTinkerInApplication extends SimpleTinkerInApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            Field instance = Tinker.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
