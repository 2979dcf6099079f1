package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.ui.adapter.CategoryAdapter;

import com.telvovex.appcenter.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** The interests editor over the stand-in's category list. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSelectGameTypeActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Taps the category row at this position. */
    private static CategoryAdapter.CategoryListHolder tap(PersonalSelectGameTypeActivity activity, int position) {
        CategoryAdapter adapter = activity.adapter;
        CategoryAdapter.CategoryListHolder holder = (CategoryAdapter.CategoryListHolder) adapter.createViewHolder(activity.gameList, 0);
        adapter.bindViewHolder(holder, position);
        holder.container.performClick();
        return holder;
    }

    @Test
    public void aSixthInterestIsRefused() throws Exception {
        // Two interests are application categories, which the editor (game categories only) does not list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalSelectGameTypeActivity.class)
                .putStringArrayListExtra("interest", new ArrayList<>(Arrays.asList("Tools", "Social")));
        PersonalSelectGameTypeActivity activity = Robolectric.buildActivity(PersonalSelectGameTypeActivity.class, intent).setup().get();
        StandIn.idle();
        assertEquals(5, activity.adapter.getItemCount());
        for (int i = 0; i < 3; i++) assertTrue(tap(activity, i).toggle.isChecked());

        CategoryAdapter.CategoryListHolder sixth = tap(activity, 3);
        assertFalse(sixth.toggle.isChecked());
        assertEquals(5, activity.selectedTypes.size());
        assertEquals(activity.getString(R.string.category_select_max), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("5"));

        // a checked row's holder bound to an unchecked row, as on scrolling, keeps the first row's interest
        CategoryAdapter.CategoryListHolder recycled = (CategoryAdapter.CategoryListHolder) activity.adapter.createViewHolder(activity.gameList, 0);
        activity.adapter.bindViewHolder(recycled, 0);
        activity.adapter.bindViewHolder(recycled, 3);
        assertEquals(5, activity.selectedTypes.size());
    }
}
