/*
 * Edits the nickname passed in the "nick_name" extra and returns it to the caller. The input is
 * prefilled from the intent, and a clear button is visible only while the input has text. Confirm
 * trims the text, checks its length and finishes with result 100 and the name in the same extra.
 */
package com.telvovex.appcenter.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import base.util.Analytics;

import com.telvovex.appcenter.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonalNickNameEditActivity extends BaseActivity implements View.OnClickListener {

    public TextView confirmButton;
    public ImageButton backButton;
    public ImageView clearButton;
    public EditText nickNameInput;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_nick_name_edit;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        confirmButton = this.findViewById(R.id.confirm_button);
        backButton = this.findViewById(R.id.back_button);
        clearButton = this.findViewById(R.id.clear_button);
        nickNameInput = this.findViewById(R.id.nick_name_input);

        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void setupViews() {
        // The watcher is registered before the prefill below, so that setText already runs it and
        // sets the clear button's visibility for the initial text.
        nickNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(nickNameInput.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
            }
        });

        if (getIntent() != null) {
            String nickName = getIntent().getStringExtra("nick_name");
            if (nickName != null) {
                nickNameInput.setText(nickName);
                // Places the cursor at the end of the prefilled name.
                nickNameInput.setSelection(nickName.length());
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button: {
                supportFinishAfterTransition();
                break;
            }
            case R.id.clear_button: {
                nickNameInput.setText("");
                break;
            }
            case R.id.confirm_button: {
                // The name is trimmed before validation, and accepted names are 4 to 20 characters
                // long, so " abc " (3 characters after trimming) and any 21-character name both
                // show the format toast.
                String nickName = nickNameInput.getText().toString().trim();
                if (!nickName.isEmpty()) {
                    String lengthText = "";
                    lengthText += nickName.length();
                    if (nickName.length() >= 4 && nickName.length() <= 20) {
                        Intent data = new Intent();
                        data.putExtra("nick_name", nickName);
                        // PersonalInfoEditActivity checks for result code 100 before saving; the
                        // back button sets no result, so nothing is saved.
                        setResult(100, data);
                        supportFinishAfterTransition();
                    } else {
                        Analytics.showToast(getResources().getString(R.string.incorrect_nickname_format));
                    }
                } else {
                    Analytics.showToast(getResources().getString(R.string.incorrect_nickname_format));
                }
                break;
            }
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
