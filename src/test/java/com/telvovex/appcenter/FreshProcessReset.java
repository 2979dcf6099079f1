package com.telvovex.appcenter;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Robolectric builds a new Application for every test but keeps one class loader, so what a
 * process holds once stays set: Tinker refuses a second install ("Tinker instance is already
 * set"). After each test this clears Tinker's process-wide instance, as a new process would have
 * it. Registered in META-INF/services; provides no shadows.
 */
public class FreshProcessReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        try {
            Class<?> tinker = Class.forName("com.tencent.tinker.lib.tinker.Tinker");
            set(tinker, "sInstance", null);
            set(tinker, "sInstalled", false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
