package com.telvovex.appcenter.ui.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.download.manager.DownloadManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.telvovex.appcenter.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import server.AppServer;

/** The stand-in server for each test of a screen, on the port of api_base_url, and the wait for its answers. */
public class StandIn extends ExternalResource {

    public AppServer server;

    @Override
    protected void before() throws Throwable {
        server = AppServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Adds to the data's list of this kind a copy of its first entry under this id; the caller sets the copy's other fields. */
    public JsonObject addCopyOfFirst(String kind, int id) {
        JsonArray list = server.array(kind);
        JsonObject copy = list.get(0).getAsJsonObject().deepCopy();
        copy.addProperty("id", id);
        list.add(copy);
        return copy;
    }

    /** A fresh download manager and okdownload (those of an earlier test hold that test's application), with free storage. */
    public static void freshDownloads() throws ReflectiveOperationException {
        DownloadManager.instance = null;
        Field okDownload = OkDownload.class.getDeclaredField("singleton");
        okDownload.setAccessible(true);
        okDownload.set(null, null);
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
    }

    /** Measures and lays the view out at this size, so a list binds its rows. */
    public static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Runs the main looper, its clock moving on, until the condition holds or about twenty seconds pass; says whether it holds. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    /** Runs the main looper for about two seconds while the server's answers arrive. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }
}
