package com.telvovex.appcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.remote.store.RemoteConfig;

import com.telvovex.appcenter.ui.activities.HomeActivity;
import com.telvovex.appcenter.ui.activities.StandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.xml.sax.InputSource;

import server.AppServer;

/**
 * The start of the app without a device: runs the stand-in server (stubs/server) on the port the
 * settings in res/values name, before the Application exists, as the app's servers are up before it
 * starts on a device; then boots the manifest's Application and its launcher HomeActivity,
 * waits for the home screen's data, prints what each visible view shows and writes
 * target/launch.png. Its name is outside surefire's default includes, so it only runs on request:
 *   mvn -B -o test -Dtest=ProtoLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProtoLauncher {

    @Test
    public void launch() throws Exception {
        AppServer server = AppServer.start(XPathFactory.newInstance().newXPath().evaluate(
                "/resources/string[@name='api_base_url']", new InputSource("src/main/res/values/config.xml")));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        try (ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class).setup()) {
            // the splash lasts 1.5 s; the sections arrive from the server's io threads
            for (int i = 0; i < 300; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                Thread.sleep(10);
            }
            System.out.println("feature switches: " + RemoteConfig.getInstance().switches);
            View root = controller.get().getWindow().getDecorView();
            StandIn.layOut(root, 1080, 1920);
            dump(root, "");
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File(System.getProperty("launch.png", "target/launch.png"));
            out.getAbsoluteFile().getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("launched " + controller.get().getClass().getName() + " -> " + out);
        } finally {
            server.stop();
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            line.append(" items=").append(((RecyclerView) v).getAdapter().getItemCount());
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    /** Entry point for a plain `java -cp <test classpath> com.telvovex.appcenter.ProtoLauncher`. */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(ProtoLauncher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
