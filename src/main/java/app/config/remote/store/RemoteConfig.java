package app.config.remote.store;

import com.telvovex.appcenter.api.entities.ConfigBean;

import java.util.concurrent.ConcurrentHashMap;

import app.promo.sync.ImpressionReporter;
import io.reactivex.schedulers.Schedulers;

/**
 * Feature switches from the config endpoint, loaded in the background when the instance is made;
 * a switch reads false until the answer has arrived.
 */
public class RemoteConfig {
    public static volatile RemoteConfig instance;
    public final ConcurrentHashMap<String, Boolean> switches = new ConcurrentHashMap<>();

    public static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                    instance.load();
                }
            }
        }
        return instance;
    }

    public void load() {
        ImpressionReporter.getInstance().getConfig().subscribeOn(Schedulers.io()).subscribe(bean -> {
            if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getSwitches() != null) {
                ConfigBean.DataBean.SwitchesBean values = bean.getData().getSwitches();
                switches.put("pointsEnable", values.getNoxPointAvailable() == 1);
            }
        }, error -> { });
    }

    public boolean isEnabled(String name) {
        Boolean value = switches.get(name);
        return value != null && value;
    }
}
