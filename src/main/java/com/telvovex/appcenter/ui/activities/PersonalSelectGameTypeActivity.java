/*
 * Lets the user choose game categories as interests. setupViews takes the current interests from
 * the "interest" extra, or an empty list, and gives that list to a CategoryAdapter shown in a
 * four-column grid. It then observes the category view model through
 * PersonalSelectGameTypeCallback. Reset empties the list in place and shows a zero count; save
 * returns the list under "interest" with result code 100, which the profile screen checks.
 */
package com.telvovex.appcenter.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProviders;

import app.ui.adapter.CategoryAdapter;
import app.ui.listener.PersonalSelectGameTypeCallback;
import app.viewmodel.CategoryViewModel;

import com.telvovex.appcenter.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class PersonalSelectGameTypeActivity extends BaseActivity implements View.OnClickListener {

    public TextView confirmButton;
    public ImageButton backButton;
    public TextView clearButton;
    public TextView countText;
    public RecyclerView gameList;

    public CategoryAdapter adapter;

    /**
     * The list received from the intent, or a new empty one; reset clears this same instance, and
     * save returns it.
     */
    public ArrayList<String> selectedTypes;

    public CategoryViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_select_game_type;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        confirmButton = this.findViewById(R.id.save_button);
        backButton = this.findViewById(R.id.back_button);
        clearButton = this.findViewById(R.id.reset_button);
        countText = this.findViewById(R.id.count_text);
        gameList = this.findViewById(R.id.game_list);

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    @Override
    public void setupViews() {
        viewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);

        if (getIntent() != null) {
            selectedTypes = getIntent().getStringArrayListExtra("interest");
        }

        if (selectedTypes == null) {
            selectedTypes = new ArrayList<>();
        }
        // The adapter is constructed with the selectedTypes reference itself, and reset later
        // notifies it after clearing that list.
        adapter = new CategoryAdapter(this, selectedTypes);
        gameList.setLayoutManager(new GridLayoutManager(this, 4));
        gameList.setAdapter(adapter);

        viewModel.getCategory().observe(this, new PersonalSelectGameTypeCallback(this));

        // Shows the count from the passed list before any categories arrive.
        updateCountText();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button: {
                supportFinishAfterTransition();
                break;
            }
            case R.id.reset_button: {
                if (selectedTypes != null) {
                    // The list is cleared in place and the adapter notified; the count text is set
                    // to 0 with the same markup that updateCountText builds.
                    selectedTypes.clear();
                    adapter.notifyDataSetChanged();
                    String format = String.format("<font color=\"#29CD96\">%d</font>", 0);
                    String countString = getResources().getString(R.string.selected_game_count).replace("XXX", format);
                    countText.setText(Html.fromHtml(countString));
                }
                break;
            }
            case R.id.save_button: {
                Intent data = new Intent();
                data.putStringArrayListExtra("interest", selectedTypes);
                // An empty list is returned too; the caller sends the update whenever the extra is
                // non-null and the code is 100.
                setResult(100, data);
                supportFinishAfterTransition();
                break;
            }
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
        selectedTypes = null;
        viewModel = null;
    }

    /**
     * Puts the count, wrapped in a font color tag, in place of the XXX token of
     * selected_game_count and renders it with Html.fromHtml; e.g. five selections show 5 where XXX
     * was. A null list shows 0.
     */
    public void updateCountText() {
        String format = String.format("<font color=\"#29CD96\">%d</font>", 0);
        if (selectedTypes != null) {
            format = String.format("<font color=\"#29CD96\">%d</font>", selectedTypes.size());
        }

        String countString = getResources().getString(R.string.selected_game_count).replace("XXX", format);
        countText.setText(Html.fromHtml(countString));
    }
}
