package app.download.listener;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One self-update offer, built from the update check's answer and handed to UpdateDialogFragment
 * in its arguments ("appUpdate").
 */
public class UpdateConfig implements Parcelable {
    public String downloadUrl;
    public String patchUrl;
    public String downloadDir;
    public int versionCode;
    public String versionName;
    public String title;
    public String changelog;
    public String packageSize;
    public String md5;
    public int updateType;
    public int forceUpdate;
    public int exitWhenCancel;

    public UpdateConfig(UpdateConfigBuilder builder) {
        this.downloadUrl = builder.downloadUrl;
        this.patchUrl = builder.path;
        this.versionCode = builder.versionCode;
        this.versionName = builder.versionName;
        this.title = builder.title;
        this.changelog = builder.content;
        this.packageSize = builder.size;
        this.md5 = builder.md5;
        this.updateType = builder.updateType;
        this.forceUpdate = builder.exitWhenCancel;
        this.exitWhenCancel = builder.exitWhenCancel;
    }

    public UpdateConfig(Parcel in) {
        this.downloadUrl = in.readString();
        this.patchUrl = in.readString();
        this.downloadDir = in.readString();
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.title = in.readString();
        this.changelog = in.readString();
        this.packageSize = in.readString();
        this.md5 = in.readString();
        this.updateType = in.readInt();
        this.forceUpdate = in.readInt();
        this.exitWhenCancel = in.readInt();
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadUrl);
        dest.writeString(patchUrl);
        dest.writeString(downloadDir);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(title);
        dest.writeString(changelog);
        dest.writeString(packageSize);
        dest.writeString(md5);
        dest.writeInt(updateType);
        dest.writeInt(forceUpdate);
        dest.writeInt(exitWhenCancel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateConfig> CREATOR = new Creator<UpdateConfig>() {
        @Override
        public UpdateConfig createFromParcel(Parcel in) {
            return new UpdateConfig(in);
        }

        @Override
        public UpdateConfig[] newArray(int size) {
            return new UpdateConfig[size];
        }
    };

    /**
     * The server's fields as the update check copies them; exitWhenCancel is the server's
     * isForceUpdate, size the formatted package size, path the patch URL.
     */
    public static class UpdateConfigBuilder {
        public String downloadUrl;
        public int versionCode;
        public String versionName;
        public String title;
        public int updateType;
        public String content;
        public String size;
        public String path;
        public int exitWhenCancel;
        public String md5;
        public String releaseTime;
    }
}
