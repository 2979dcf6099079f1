/*
 * Fills ReportManager's shared static event body with one offer action plus current screen and
 * network state, then runs the next callback. It serves as the callback for the body builder, so
 * it runs once the body exists.
 */
package app.promo.sync;

import android.content.Context;

import app.install.DeviceInfo;
import app.install.ScreenInfo;
import app.listener.DoneCallback;

public class ActionEvent implements DoneCallback {

    public final int action;
    public final String packageName;
    public final String appName;
    public final String sensorPosition;

    public final Context context;
    public final DoneCallback next;


    public ActionEvent(
            ReportManager reportManager,
            int action,
            String packageName,
            String appName,
            String sensorPosition,
            Context context,
            DoneCallback next
    ) {

        this.action = action;
        this.packageName = packageName;
        this.appName = appName;
        this.sensorPosition = sensorPosition;

        this.context = context;
        this.next = next;
    }

    @Override
    public void onDone() {
        // Fields are overwritten in place on the single shared body, so next sends whatever the
        // body holds at that moment.
        ReportManager.eventBody.setAction(action);
        ReportManager.eventBody.setPackageName(packageName);
        ReportManager.eventBody.setAppName(appName);
        ReportManager.eventBody.setSensorPosition(sensorPosition);
        ReportManager.eventBody.setProduct("AppCenter");
        ReportManager.eventBody.setProductChannel("en");

        // Resolution, orientation and network type are read again for each event, since they can
        // differ from when the body was built.
        ReportManager.eventBody.updateData(
                ScreenInfo.getScreenResolution(context),
                ScreenInfo.getOrientation(context),
                DeviceInfo.getNetworkType(context));

        // When next is null, the body is only updated and nothing is sent.
        if (next != null) {
            next.onDone();
        }
    }
}
