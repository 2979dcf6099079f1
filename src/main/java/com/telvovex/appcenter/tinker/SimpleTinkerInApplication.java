/*
 * Application class that starts Tinker with all patch types enabled and hands the app lifecycle to
 * the ApplicationLike class named in the constructor.
 */
package com.telvovex.appcenter.tinker;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class SimpleTinkerInApplication extends TinkerApplication {

    public SimpleTinkerInApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.telvovex.appcenter.tinker.SimpleTinkerInApplicationLike",
              "com.tencent.tinker.loader.TinkerLoader", false);
    }

}
