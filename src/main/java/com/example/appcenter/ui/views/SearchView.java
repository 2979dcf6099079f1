/*
 * A compound search bar that inflates a back button, a text input, a clear button and a search
 * button into this LinearLayout. Typing shows the clear button and enables the search button.
 * Emptying the text hides and disables them again and calls onClearKeyWord on the listener. A
 * search starts from the Enter key or the search button and reaches the listener only for
 * non-blank text. The back button requires the listener to be a SearchActivityListener, whose
 * activity it closes after hiding the keyboard.
 */
package com.example.appcenter.ui.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvovex.appcenter.R;

import core.app.center.ui.activities.SearchActivityListener;

public class SearchView extends LinearLayout implements View.OnClickListener, TextWatcher {

    public interface OnSearchListener {

        void onSearch(String keyword);
        void onClearKeyWord();
    }

    /**
     * Tracks whether the input is non-empty, so onTextChanged changes button state only when that
     * flips.
     */
    public boolean hasText;
    public ImageView backButton;
    public EditText searchInput;
    public ImageView deleteButton;
    public ImageView searchButton;
    public OnSearchListener searchListener;

    public SearchView(Context context) {
        super(context);
        initViews(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Shared by both constructors; the views must be found before resetClearState, which uses
     * deleteButton and searchButton.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_search, this, true);
        backButton = findViewById(R.id.ivBack);
        searchInput = findViewById(R.id.etSearch);
        deleteButton = findViewById(R.id.ivDelete);
        searchButton = findViewById(R.id.ivSearch);
        resetClearState();
        searchInput.addTextChangedListener(this);
        searchInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter searches, so one key press sends one search
                // instead of two; returning false lets the input still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //执行动作
                    searchFrom(SearchView.this);
                }
                return false;
            }
        });
        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        setOnClickListener(this);
    }

    public static void searchFrom(SearchView view) {
        view.search();
    }

    public final void search() {
        String search = searchInput.getText().toString();
        // Whitespace-only input sends nothing, but the untrimmed text is passed on, so " maps "
        // reaches the listener with its spaces.
        if (search.trim().length() > 0 && searchListener != null) {
            searchListener.onSearch(search);
        }
    }

    /**
     * setText fires onTextChanged first, so button state is updated before performClick goes
     * through onClick to search(). An empty keyword ends in onClearKeyWord and no search.
     */
    public void setKeyword(String keyword) {
        searchInput.setText(keyword);
        searchInput.setSelection(keyword.length());
        searchButton.performClick();
    }

    public void setOnSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                if(null != searchListener){
                    // hide the keyboard, then leave the search screen
                    Activity activity = ((SearchActivityListener) searchListener).activity;
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    }
                    activity.finish();
                }
                break;
            case R.id.ivSearch:
                search();
                break;
            case R.id.ivDelete:
                // Emptying the text already fires onTextChanged, which resets the buttons and
                // calls onClearKeyWord; the reset below then runs a second time.
                searchInput.setText("");
                resetClearState();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String string = searchInput.getText().toString();
        if (string.length() > 0) {
            // Acts only on the change from empty to non-empty, not on every keystroke.
            if (!hasText) {
                hasText = true;
                deleteButton.setVisibility(VISIBLE);
                searchButton.setEnabled(true);
            }
        } else {
            // Any change that leaves the text empty, such as deleting the last character, resets
            // the buttons and notifies the listener.
            resetClearState();
            if(null != searchListener){
                searchListener.onClearKeyWord();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public final void resetClearState() {
        hasText = false;
        deleteButton.setVisibility(GONE);
        searchButton.setEnabled(false);
    }
}
