/*
 * Backs the profile editor. It uploads an avatar file, updates the user's basic details and loads
 * full points information, all through the ImpressionReporter instance.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.api.entities.UserPointsFullInfoBean;
import com.telvovex.appcenter.api.entities.UserUpdateInfoBean;

import java.io.File;
import java.util.ArrayList;

public class UserInfoViewModel extends ViewModel {
    public ImpressionReporter repository;

    public UserInfoViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public LiveData<UserUpdateInfoBean> uploadAvatar(File file) {
        // The File is handed over as it is, so the caller must keep it readable until the upload
        // finishes.
        return repository.uploadAvatar(file);
    }

    // 修改用户基本信息
    public LiveData<UserUpdateInfoBean> updateUserInfo(String nickname, int gender, String unionId, String photo, ArrayList<String> avatars) {
        // The five arguments are forwarded in the same order. The gender is an int here, while
        // UserInfoCallback stores it as a string.
        return repository.updateUserInfo(nickname, gender, unionId, photo, avatars);
    }


    // 获取用户积分完整信息
    public LiveData<UserPointsFullInfoBean> getUserPointsFullInfo() {
        return repository.getUserPointsFullInfo();
    }

}
