/*
 * Lets the user view and edit their profile: avatar, nickname, gender, description, birthday and
 * interest list. setupViews builds a date-only birthday picker and subscribes a UserInfoObserver
 * to the view model's full user info. That observer stores the bean in userInfo, copies its
 * interests and calls showUserInfo to fill the text views. Nickname, description and interests are
 * edited in child activities started for result; when one returns result code 100,
 * onActivityResult sends the new value through updateUserInfo, and a code-0 reply re-observes the
 * user info and shows reward dialogs. Gender is picked in a bottom dialog, and the avatar goes
 * from the gallery to a crop into a cache file, then to a delayed upload runnable.
 */
package com.telvovex.appcenter.ui.activities;

import androidx.lifecycle.ViewModelProviders;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.dialog.TipDialogFragment;
import app.ui.listener.DatePickerCancelListener;
import app.ui.listener.PersonalInfoDateListener;
import app.ui.listener.PersonalInfoDatePickListener;
import app.ui.listener.PersonalInfoUploadRunnable;
import app.viewmodel.UserInfoViewModel;

import androidx.lifecycle.Observer;
import base.util.Analytics;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.UserPointsFullInfoBean;
import com.telvovex.appcenter.api.entities.UserUpdateInfoBean;
import com.telvovex.appcenter.ui.views.RoundImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class PersonalInfoEditActivity extends BaseActivity implements View.OnClickListener {

    public TextView avatarButton;
    public RoundImageView avatarImage;
    public TextView nickNameButton;
    public TextView nickNameText;
    public TextView genderButton;
    public TextView genderText;
    public ImageButton backButton;
    public TextView descButton;
    public TextView descText;
    public TextView birthdayButton;
    public TextView birthdayText;
    public TextView interestRow;
    public TextView interestCountText;

    public UserInfoViewModel viewModel;
    public TimePickerView birthdayPicker;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the crop
     * step comes back through the same callback under CODE_RESULT_REQUEST.
     */
    private static final int CODE_GALLERY_REQUEST = 1;
    private static final int CODE_CAMERA_REQUEST = 2;
    private static final int CODE_RESULT_REQUEST = 3;
    private static final int CODE_NICKNAME_REQUEST = 4;
    private static final int CODE_DESC_REQUEST = 5;
    private static final int CODE_INTEREST_REQUEST = 6;

    /**
     * Pixel size the crop intent is asked to output; with the 1:1 aspect set in startCrop this
     * gives an 800 by 800 square avatar.
     */
    private static final int FACE_WIDTH = 800;
    private static final int FACE_HEIGHT = 800;

    /**
     * Last code-0 user info bean delivered by UserInfoObserver; it is null until the first
     * delivery and again after onDestroy, so the click handlers check it before reading gender or
     * birthday.
     */
    public UserPointsFullInfoBean userInfo;

    /**
     * Interest list sent to the interest picker; UserInfoObserver sets it from the user info, and
     * it is replaced after a successful interest update.
     */
    public ArrayList<String> interests;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info_edit;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        avatarButton = this.findViewById(R.id.avatar_button);
        avatarImage = this.findViewById(R.id.avatar_image);
        nickNameButton = this.findViewById(R.id.nick_name_button);
        genderButton = this.findViewById(R.id.gender_button);
        descButton = this.findViewById(R.id.desc_button);
        birthdayButton = this.findViewById(R.id.birthday_button);
        interestRow = this.findViewById(R.id.interest_row);
        nickNameText = this.findViewById(R.id.nick_name_text);
        genderText = this.findViewById(R.id.gender_text);
        birthdayText = this.findViewById(R.id.birthday_text);
        descText = this.findViewById(R.id.desc_text);
        interestCountText = this.findViewById(R.id.interest_count_text);
        backButton = this.findViewById(R.id.back_button);

        backButton.setOnClickListener(this);
        avatarButton.setOnClickListener(this);
        nickNameButton.setOnClickListener(this);
        genderButton.setOnClickListener(this);
        descButton.setOnClickListener(this);
        birthdayButton.setOnClickListener(this);
        interestRow.setOnClickListener(this);
    }

    @Override
    public void setupViews() {
        //初始化日期选择控件
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        // The end date is the current moment, so no future birthday can be picked.
        Calendar endDate = Calendar.getInstance();
        PersonalInfoDatePickListener selectListener = new PersonalInfoDatePickListener(this);
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        options.context = this;
        options.timeSelectListener = selectListener;
        options.timeSelectChangeListener = new PersonalInfoDateListener(this);
        // Only the year, month and day columns are shown; hours, minutes and seconds are hidden,
        // which is why their labels are blank below.
        options.type = new boolean[]{true, true, true, false, false, false};
        // isDialog makes the picker build its own Dialog (mDialog), which the block below restyles
        // and which the birthday click shows.
        options.isDialog = true;
        options.cancelListener = new DatePickerCancelListener(this);
        options.itemsVisibleCount = 5;
        options.lineSpacingMultiplier = 2.0F;
        options.isAlphaGradient = true;
        options.startDate = startDate;
        options.endDate = endDate;
        options.textColorConfirm = getResources().getColor(R.color.colorBlue2);
        options.textContentConfirm = getResources().getString(R.string.set_birthday);
        options.textColorCancel = getResources().getColor(R.color.colorBlue2);
        String yearLabel = getResources().getString(R.string.label_year);
        String monthLabel = getResources().getString(R.string.label_month);
        String dayLabel = getResources().getString(R.string.label_day);
        options.label_year = yearLabel;
        options.label_month = monthLabel;
        options.label_day = dayLabel;
        options.label_hours = "";
        options.label_minutes = "";
        options.label_seconds = "";
        options.textContentCancel = getResources().getString(R.string.finish);
        birthdayPicker = new TimePickerView(options);
        // The dialog exists only for a dialog picker; its content is stretched to full width and
        // pinned to the bottom, with a slide animation and a 30% dim behind it.
        Dialog dialog = birthdayPicker.mDialog;
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            birthdayPicker.contentContainer.setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.DustomDialogAnimation);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(.3f);
            }
        }

        // Full user info arrives asynchronously; until UserInfoObserver delivers it, userInfo
        // stays null and the rows keep their layout text.
        this.viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        this.viewModel.getUserPointsFullInfo().observe(this, new UserInfoObserver(this));
        // The page timer starts here and is ended in onDestroy under the same page name.
        Analytics.trackPageView("page_edit_user_info");
        Analytics.startPageTimer("page_edit_user_info");
    }

    /**
     * Calls getUserPointsFullInfo again and attaches a fresh UserInfoObserver, so that after a
     * successful update its next delivery refreshes the stored bean, the interests list and the
     * displayed fields.
     */
    public final void observeUserInfo() {
        this.viewModel.getUserPointsFullInfo().observe(this, new UserInfoObserver(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                supportFinishAfterTransition();
                break;
            case R.id.avatar_button: {
                // Opens a system content picker for any image type; the chosen Uri comes back
                // under CODE_GALLERY_REQUEST and is passed to startCrop.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, CODE_GALLERY_REQUEST);
                break;
            }
            case R.id.nick_name_button: {
                // The nickname currently displayed is passed to the editor to prefill its input;
                // that editor's confirm button returns result 100 with the trimmed name.
                String nickName = nickNameText.getText().toString();
                Intent intent = new Intent(this, PersonalNickNameEditActivity.class);
                intent.putExtra("nick_name", nickName);
                startActivityForResult(intent, CODE_NICKNAME_REQUEST);
                break;
            }
            case R.id.gender_button: {
                // Gender uses codes 1, 2 and 3, matching the sir, miss and privacy texts in
                // showUserInfo; each toggle saves its code and closes the dialog.
                Dialog dialog = new Dialog(this, R.style.FullScreenDialogStyle);
                dialog.setContentView(View.inflate(this, R.layout.layout_select_gender, null));
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.DustomDialogAnimation);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                dialog.show();

                // Stays -1 when user info has not loaded yet, so none of the three toggles starts
                // checked.
                int gender = -1;
                if (userInfo != null && userInfo.getData() != null) {
                    gender = userInfo.getData().getGender();
                }

                ToggleButton manButton = dialog.findViewById(R.id.man_button);
                manButton.setChecked(gender == 1);
                manButton.setOnClickListener(button -> {
                    updateGender(PersonalInfoEditActivity.this, 1);
                    dialog.dismiss();
                });
                ToggleButton femaleButton = dialog.findViewById(R.id.female_button);
                femaleButton.setChecked(gender == 2);
                femaleButton.setOnClickListener(button -> {
                    updateGender(PersonalInfoEditActivity.this, 2);
                    dialog.dismiss();
                });
                ToggleButton noneButton = dialog.findViewById(R.id.none_button);
                noneButton.setChecked(gender == 3);
                noneButton.setOnClickListener(button -> {
                    updateGender(PersonalInfoEditActivity.this, 3);
                    dialog.dismiss();
                });
                break;
            }
            case R.id.desc_button: {
                String desc = descText.getText().toString();
                Intent intent = new Intent(this, PersonalDescEditActivity.class);
                intent.putExtra("desc", desc);
                startActivityForResult(intent, CODE_DESC_REQUEST);
                break;
            }
            case R.id.birthday_button: {
                // Presets the picker to the stored birthday, e.g. "1995-07-04" parsed as
                // yyyy-MM-dd. An empty birthday presets today. A parse failure or missing user
                // info leaves the picker at its previous date.
                if (userInfo != null && userInfo.getData() != null) {
                    if (userInfo.getData().getBirthday() != null && !userInfo.getData().getBirthday().isEmpty()) {
                        try {
                            String birth = userInfo.getData().getBirthday();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date parseDate = dateFormat.parse(birth);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(parseDate);
                            birthdayPicker.setDate(calendar);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        birthdayPicker.setDate(Calendar.getInstance());
                    }
                }

                // Show the picker as a dialog, or attach it to the decor view when not already showing
                BasePickerView picker = birthdayPicker;
                // setupViews configures a dialog picker, so this branch is the one taken; the
                // decor-view path below serves a non-dialog picker and returns early if that
                // picker is already attached.
                if (picker.isDialog()) {
                    Dialog pickerDialog = picker.mDialog;
                    if (pickerDialog != null) {
                        pickerDialog.show();
                    }
                    break;
                }
                if (picker.isShowing()) {
                    break;
                }
                picker.isShowing = true;
                ViewGroup rootView = picker.rootView;
                picker.mPickerOptions.decorView.addView(rootView);
                if (picker.isAnim) {
                    picker.contentContainer.startAnimation(picker.inAnim);
                }
                picker.rootView.requestFocus();
                break;
            }
            case R.id.interest_row: {
                // This can be null if no user info has arrived yet; the picker activity then
                // starts from an empty list.
                ArrayList<String> interest = this.interests;
                Intent intent = new Intent(this, PersonalSelectGameTypeActivity.class);
                intent.putStringArrayListExtra("interest", interest);
                startActivityForResult(intent, CODE_INTEREST_REQUEST);
                break;
            }
            default:
                break;
        }
        // Reported for every click after the switch, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Calls updateUserInfo with the gender code and null for the other arguments. A reply with
     * code 0 and non-null data re-observes the user info to redraw the rows, then shows any reward
     * dialogs.
     */
    public static void updateGender(PersonalInfoEditActivity activity, int gender) {
        activity.viewModel.updateUserInfo(null, gender, null, null, null).observe(activity, new Observer() {
            @Override
            public void onChanged(Object data) {
                UserUpdateInfoBean resultBean = (UserUpdateInfoBean) data;
                if (resultBean != null && resultBean.getCode() == 0 && resultBean.getData() != null) {
                    activity.observeUserInfo();
                    activity.showRewardDialogs(resultBean);
                }
            }
        });
    }

    /**
     * Static accessors that reach the cache file, the interests field and the reward dialogs of a
     * given activity instance.
     */
    public static File faceCacheFileOf(PersonalInfoEditActivity activity) {
        return activity.getFaceCacheFile();
    }

    /**
     * Stores the list as the activity's interests and returns the same reference; UserInfoObserver
     * uses it to copy the server's interest list.
     */
    public static ArrayList setInterests(PersonalInfoEditActivity activity, ArrayList interests) {
        activity.interests = interests;
        return interests;
    }

    public static void showRewardDialogsFor(PersonalInfoEditActivity activity, UserUpdateInfoBean userUpdateInfoBean) {
        activity.showRewardDialogs(userUpdateInfoBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cached bean as the activity is torn down and stops the page timer started in
        // setupViews.
        userInfo = null;

        Analytics.endPageTimer("page_edit_user_info");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nickname, description and interests act only on result code 100, which their confirm
        // buttons set. Backing out leaves the default cancelled result, so nothing is sent.
        switch (requestCode) {
            case CODE_GALLERY_REQUEST: {
                switch (resultCode) {
                    case RESULT_OK: {
                        // Only RESULT_OK moves on to cropping; a cancelled picker does nothing.
                        startCrop(data.getData());
                        break;
                    }
                }
                break;
            }
            case CODE_CAMERA_REQUEST: {
                switch (resultCode) {
                    case RESULT_OK:
                        try {
                            File faceFile = null;
                            if (data.getData() != null) {
                                Bitmap bitmap = BitmapFactory.decodeFile(data.getData().getPath());
                                faceFile = saveBitmapToCache(bitmap);
                            }
                            if (faceFile != null) {
                                Uri uri = Uri.fromFile(faceFile);
                                startCrop(uri);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            }
            // The crop activity wrote its output to the face cache file named in startCrop;
            // onCropResult takes it from here.
            case CODE_RESULT_REQUEST: {
                onCropResult(resultCode);
                break;
            }
            case CODE_NICKNAME_REQUEST: {
                if (resultCode == 100) {
                    String nickName = data.getStringExtra("nick_name");
                    if (nickName != null) {
                        // Only the nickname argument carries a value; gender is passed as -1 and
                        // the rest as null. Success means code 0 with data, after which the rows
                        // are reloaded and rewards are shown.
                        viewModel.updateUserInfo(nickName, -1, null, null, null).observe(this, new Observer() {
                            @Override
                            public void onChanged(Object data) {
                                UserUpdateInfoBean resultBean = (UserUpdateInfoBean) data;
                                if (resultBean != null && resultBean.getCode() == 0 && resultBean.getData() != null) {
                                    observeUserInfo();
                                    showRewardDialogs(resultBean);
                                }
                            }
                        });
                    }
                }
                break;
            }
            case CODE_DESC_REQUEST: {
                if (resultCode == 100) {
                    String desc = data.getStringExtra("desc");
                    if (desc != null) {
                        // Same pattern as the nickname update, with the description in the fourth
                        // argument.
                        viewModel.updateUserInfo(null, -1, null, desc, null).observe(this, new Observer() {
                            @Override
                            public void onChanged(Object data) {
                                UserUpdateInfoBean resultBean = (UserUpdateInfoBean) data;
                                if (resultBean != null && resultBean.getCode() == 0 && resultBean.getData() != null) {
                                    observeUserInfo();
                                    showRewardDialogs(resultBean);
                                }
                            }
                        });
                    }
                }
                break;
            }
            case CODE_INTEREST_REQUEST: {
                if (resultCode == 100) {
                    ArrayList<String> interest = data.getStringArrayListExtra("interest");
                    if (interest != null) {
                        // Same pattern again, with the chosen interest list in the fifth argument.
                        viewModel.updateUserInfo(null, -1, null, null, interest).observe(this, new Observer() {
                            @Override
                            public void onChanged(Object data) {
                                UserUpdateInfoBean resultBean = (UserUpdateInfoBean) data;
                                if (resultBean != null && resultBean.getCode() == 0 && resultBean.getData() != null) {
                                    // The local list is replaced only once the server accepts the
                                    // change, so a failed update keeps the old list for the next
                                    // picker launch.
                                    interests = interest;

                                    observeUserInfo();
                                    showRewardDialogs(resultBean);
                                }
                            }
                        });
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    public final void startCrop(Uri uri) {
        // Builds the crop intent with a 1:1 aspect, 800x800 output, JPEG format and no face
        // detection; the result is written to the face cache file rather than returned as a
        // bitmap.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // On Android N and later, this flag grants the crop activity read access to the source
        // Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //是否保留比例
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", FACE_WIDTH);
        intent.putExtra("outputY", FACE_HEIGHT);
        //是否将数据保留在Bitmap中返回
        intent.putExtra("return-data", false);
        // no face detection
        intent.putExtra("noFaceDetection", true);
        // Output goes to the same face-cache.jpg that getFaceCacheFile builds, overwriting any
        // earlier crop.
        Uri out = Uri.fromFile(getFaceCacheFile());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);

        //输出图片格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CODE_RESULT_REQUEST);
    }

    /**
     * Only a RESULT_OK crop proceeds: the avatar shows a placeholder, and
     * PersonalInfoUploadRunnable is posted on a new Handler to run one second later.
     */
    public final void onCropResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            avatarImage.setImageResource(R.drawable.ic_empty_holder);
            new Handler().postDelayed(new PersonalInfoUploadRunnable(this), 1000L);
        }
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public final File saveBitmapToCache(Bitmap bitmap) throws IOException {
        File faceCacheFile = getFaceCacheFile();
        if (!faceCacheFile.exists()) {
            faceCacheFile.createNewFile();
        }
        try (OutputStream stream = new FileOutputStream(faceCacheFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        }
        return faceCacheFile;
    }

    public final File getFaceCacheFile() {
        // The path is fixed, so every call returns the same file in the app's external cache
        // directory.
        return new File(getExternalCacheDir(), "face-cache.jpg");
    }

    /**
     * Fills every row from the bean; a null bean or null data leaves the screen unchanged. The
     * Glide avatar load runs before the try block. The text updates are wrapped, so an exception
     * stops the remaining rows but keeps those already set.
     */
    public final void showUserInfo(UserPointsFullInfoBean userInfo) {
        if (userInfo != null && userInfo.getData() != null) {
            Glide.with(this).load(userInfo.getData().getAvatar()).circleCrop().into(avatarImage);

            try {
                nickNameText.setText(userInfo.getData().getNickName() == null ? "" : userInfo.getData().getNickName());
                // Gender 1, 2 and 3 map to sir, miss and privacy; any other value, including 0 or
                // -1, shows not_set.
                switch (userInfo.getData().getGender()) {
                    case 1: {
                        genderText.setText(getResources().getString(R.string.sir));
                        break;
                    }
                    case 2: {
                        genderText.setText(getResources().getString(R.string.miss));
                        break;
                    }
                    case 3: {
                        genderText.setText(getResources().getString(R.string.privacy));
                        break;
                    }
                    default: {
                        genderText.setText(getResources().getString(R.string.not_set));
                        break;
                    }
                }

                // A null or empty memo shows not_set.
                descText.setText(userInfo.getData().getMemo() == null || userInfo.getData().getMemo().equals("") ? getResources().getString(R.string.not_set)
                        : userInfo.getData().getMemo());

                interestCountText.setText(String.valueOf(userInfo.getData().getInterest() == null ? 0 : userInfo.getData().getInterest().size()));

                // Final count text is the interest list size, or not_set when the list is null or
                // empty; e.g. three interests show "3".
                interestCountText.setText(userInfo.getData().getInterest() != null && userInfo.getData().getInterest().size() > 0 ? String.valueOf(userInfo.getData().getInterest().size()) : getResources().getString(R.string.not_set));

                String birth = userInfo.getData().getBirthday();
                if (birth != null && !birth.isEmpty()) {
                    // The birthday is parsed as yyyy-MM-dd and rendered through the date_format
                    // resource by swapping its yyyy, MM and dd tokens. For "1995-07-04" and a
                    // format of yyyy-MM-dd the text becomes "1995-7-4", since month and day are
                    // not zero-padded.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date parseDate = dateFormat.parse(birth);
                    if (parseDate != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(parseDate);
                        String format = getResources().getString(R.string.date_format);
                        format = format.replace("yyyy", String.valueOf(calendar.get(Calendar.YEAR)))
                                .replace("MM", String.valueOf(calendar.get(Calendar.MONTH) + 1))
                                .replace("dd", String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                        birthdayText.setText(format);
                    }
                } else {
                    birthdayText.setText(getResources().getString(R.string.not_set));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing unless data is present and isReward is 1. If the update also levelled the user
     * up, a level dialog is shown before the points dialog, and both use the same fragment tag.
     * Callers pass a bean they have already checked for null.
     */
    public final void showRewardDialogs(UserUpdateInfoBean userUpdateInfoBean) {
        if (userUpdateInfoBean.getData() != null && userUpdateInfoBean.getData().getIsReward() == 1) {
            try {
                // Analytics failures are caught here so they cannot block the dialogs.
                Analytics.trackEvent("nox_event_mission_user_info_complete", new JSONObject());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (userUpdateInfoBean.getData().getIsLevelUp() == 1) {
                TipDialogFragment.TipInfo levelInfo = new TipDialogFragment.TipInfo();
                levelInfo.theme = 1;
                levelInfo.title = getResources().getString(R.string.level);
                levelInfo.content = "" + userUpdateInfoBean.getData().getLevel();
                levelInfo.hint = getResources().getString(R.string.show_up_level);
                levelInfo.detail = userUpdateInfoBean.getData().getLevelTitle();
                levelInfo.note = getResources().getString(R.string.compensation);
                TipDialogFragment.newInstance(levelInfo).show(getSupportFragmentManager(), "PointsMessageTipDialog");
            }

            TipDialogFragment.TipInfo pointsInfo = new TipDialogFragment.TipInfo();
            pointsInfo.theme = 0;
            pointsInfo.title = getResources().getString(R.string.points);
            // Points and experience get a leading plus sign; e.g. points 10 and experience 5 show
            // "+10" and "+5".
            pointsInfo.content = "+" + userUpdateInfoBean.getData().getPoints();
            pointsInfo.hint = getResources().getString(R.string.returns);
            pointsInfo.detail = "+" + userUpdateInfoBean.getData().getExperience();
            pointsInfo.note = getResources().getString(R.string.experience);
            TipDialogFragment.newInstance(pointsInfo).show(getSupportFragmentManager(), "PointsMessageTipDialog");
        }
    }
}
