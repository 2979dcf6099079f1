/*
 * Edits a personal description: the text may come preset in the "desc" extra, is capped at 255
 * characters with a live count, and Save returns it trimmed under result code 100. The back button
 * closes without setting a result.
 */
package com.telvovex.appcenter.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telvovex.appcenter.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonalDescEditActivity extends BaseActivity implements View.OnClickListener {
    public EditText descEditText;
    public ImageButton backButton;
    public TextView saveButton;
    public TextView countText;


    @Override
    public void bindViews(Bundle savedInstanceState) {
        saveButton = findViewById(R.id.textview_save);
        backButton = findViewById(R.id.back_button);
        countText = findViewById(R.id.count_words);
        descEditText = findViewById(R.id.desc);

        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_desc_edit;
    }

    @Override
    public void setupViews() {
        descEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Description is limited to 255 characters.
                String value = s.toString();
                // E.g. pasting 300 characters cuts the text to 255 and puts the cursor at the end;
                // the setText call runs this watcher again, but 255 no longer exceeds the limit,
                // so it stops there.
                if (value.length() > 255) {
                    String result = value.substring(0, 255);
                    descEditText.setText(result);
                    descEditText.setSelection(255);
                }
                // The count is read from the field after any cut, and replaces the "xxx"
                // placeholder in the string resource.
                String display = getResources().getString(R.string.desc_words_count).replace("xxx", String.valueOf(descEditText.getText().length()));
                countText.setText(display);
            }
        });
        // Starts at 0; a preset description then fires the watcher, which updates the count.
        String display = getResources().getString(R.string.desc_words_count).replace("xxx", "0");
        countText.setText(display);

        if (getIntent() != null) {
            String value = getIntent().getStringExtra("desc");
            if (value != null) {
                // A preset description longer than 255 is trimmed by the watcher, so the
                // cursor is placed at the end of the text the field actually holds.
                descEditText.setText(value);
                descEditText.setSelection(descEditText.getText().length());
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                supportFinishAfterTransition();
                break;
            case R.id.textview_save:
                Intent intent = new Intent();
                // The saved text is trimmed, so surrounding spaces never reach the caller.
                intent.putExtra("desc", descEditText.getText().toString().trim());
                setResult(100, intent);
                supportFinishAfterTransition();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
