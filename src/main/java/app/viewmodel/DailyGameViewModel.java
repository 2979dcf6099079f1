/*
 * Backs the daily-game mission screen. It fetches the list of game plays for a caller-supplied
 * list of ids and accepts one mission by id.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.api.entities.MissionDailyGamePlayAcceptRetBean;
import com.telvovex.appcenter.ui.entities.MissionDailyGamePlayListViewBean;

import java.util.ArrayList;

public class DailyGameViewModel extends ViewModel {
    public ImpressionReporter repository;

    public DailyGameViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    // 获取每日游戏列表
    public LiveData<MissionDailyGamePlayListViewBean> getDailyGamePlays(ArrayList<String> ids) {
        // The ids list is passed through as it is, so the caller still owns it and changes to it
        // are not guarded here.
        return repository.getDailyGamePlays(ids);
    }

    public LiveData<MissionDailyGamePlayAcceptRetBean> getMissionAccept(long missionId) {
        return repository.acceptDailyGamePlayMission(missionId);
    }

}
