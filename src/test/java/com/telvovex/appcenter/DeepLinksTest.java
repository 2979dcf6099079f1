package com.telvovex.appcenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each deep link that a screen reads reaches that screen through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksTest {

    @Test
    public void eachDeepLinkOpensTheScreenThatReadsIt() {
        String[][] links = {
                {"noxappcenter://appcenter/cpl", "HomeActivity"},
                {"noxappcenter://appcenter/apps", "HomeActivity"},
                {"noxappcenter://appcenter/searchresults?keywords=saga", "SearchActivity"},
                {"noxappcenter://appcenter/editordetailpage?editorid=1", "EditorDetailActivity"},
                {"gamehub://home/activitydetailpage?activityid=1", "ActivityDetailActivity"},
                {"noxappcenter://appcenter/giftdetailpage?giftid=1", "SubscribeDetailActivity"},
                {"noxappcenter://appcenter/personcenterpage", "PersonalCenterActivity"},
                {"noxappcenter://appcenter/checkinpage", "CheckInActivity"},
                {"noxappcenter://appcenter/pointmarketpage", "PointsMarketActivity"},
                {"noxappcenter://appcenter/orderlistpage", "OrderListActivity"},
                {"noxappcenter://appcenter/orderdetailpage?orderdetailid=O1", "OrderDetailActivity"},
                {"noxappcenter://appcenter/helpercenterpage?helperid=2", "HelperCenterActivity"},
        };
        for (String[] link : links) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link[0])).addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
            assertEquals(link[0], "com.telvovex.appcenter.ui.activities." + link[1], target == null ? null : target.activityInfo.name);
        }
    }
}
