/*
 * A search bar built from an inflated layout with a text field, a clear button and a search
 * button, which reports searches and clears to one listener. Typing drives a small state: the
 * first non-empty text shows the clear button and enables search. Emptying the field resets that
 * state and calls onClear. Searches start from the search button, from the key handler on the
 * field or from setQuery, and each goes through performSearch.
 */
package com.telvovex.appcenter.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvovex.appcenter.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchView extends LinearLayout implements View.OnClickListener, TextWatcher {
    public ImageView clearButton;
    public EditText searchInput;
    public ImageView searchButton;
    /**
     * Records whether the non-empty state is already shown, so the buttons are updated only when
     * it changes.
     */
    public boolean hasText;
    public OnSearchListener listener;

    public interface OnSearchListener {
        void onClear();

        void onSearch(String key);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    public SearchView(Context context) {
        super(context);
        initView(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s, so the check covers the whole current text.
        if (searchInput.getText().toString().length() > 0) {
            if (!hasText) {
                hasText = true;
                clearButton.setVisibility(View.VISIBLE);
                searchButton.setEnabled(true);
                return;
            }
            return;
        }
        // Empty text resets the state and notifies onClear on every such change, including when
        // the clear button empties the field.
        resetState();
        if (listener != null) {
            listener.onClear();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                // Emptying a non-empty field fires onTextChanged, which already resets and calls
                // onClear; the resetState after it repeats the reset.
                searchInput.setText("");
                resetState();
                break;
            case R.id.btn_search:
                performSearch();
                break;
        }
        // Every click is reported to the analytics helper, including a click on the bar itself,
        // whose id matches neither button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void performSearch() {
        String key = searchInput.getText().toString();
        // Whitespace-only text is not sent, but a valid key is passed on untrimmed.
        if (key.trim().length() > 0 && listener != null) {
            listener.onSearch(key);
        }
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_search, this, true);
        searchInput = (EditText) findViewById(R.id.et_search);
        clearButton = (ImageView) findViewById(R.id.btn_clear);
        searchButton = (ImageView) findViewById(R.id.btn_search);
        // Resetting before the watcher is added puts the buttons in the empty state without
        // calling onClear.
        resetState();
        searchInput.addTextChangedListener(this);
        searchInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Runs the search on the matching key-down and returns false, so the field still
                // receives the key.
                if (keyCode == 66 && event.getAction() == 0) {
                    SearchView.triggerSearch(SearchView.this);
                }
                return false;
            }
        });
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        setOnClickListener(this);
    }

    public final void resetState() {
        hasText = false;
        clearButton.setVisibility(GONE);
        searchButton.setEnabled(false);
    }

    public void setQuery(String key) {
        searchInput.setText(key);
        // key must be non-null because its length places the cursor at the end; performClick then
        // goes through onClick, which performs the search.
        searchInput.setSelection(key.length());
        searchButton.performClick();
    }

    public static void triggerSearch(SearchView searchView) {
        searchView.performSearch();
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.listener = listener;
    }
}
