/*
 * Uploads the cached avatar file through the view model and observes the result with an
 * AvatarUploadCallback bound to the activity; each run starts a new upload and adds a new
 * observer.
 */
package app.ui.listener;

import com.telvovex.appcenter.ui.activities.PersonalInfoEditActivity;

import java.io.File;

/**
 * 上传用户头像
 */
public class PersonalInfoUploadRunnable implements Runnable {
    public final PersonalInfoEditActivity activity;

    public PersonalInfoUploadRunnable(PersonalInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File head = PersonalInfoEditActivity.faceCacheFileOf(activity);
        activity.viewModel.uploadAvatar(head).observe(activity, new AvatarUploadCallback(activity));
    }
}
