/*
 * A search box made of an inflated layout with an edit field and a cancel view. Each text change,
 * from typing, clearing or setKeyword, passes the new text to the registered listener and then
 * shows the cancel view only when the text is non-empty.
 */
package com.selsatec.android.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvovan.rainbowchat.R;

public class SearchInputView extends FrameLayout {
    public SearchListener listener;
    public EditText editText;
    public View cancelView;

    public SearchInputView(@NonNull Context context) {
        this(context, null);
    }

    public SearchInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public final void initView() {
        // Inflates into this view, so the layout's children become children of this FrameLayout
        // and the lookups below find them.
        inflate(getContext(), R.layout.search_input_view, this);

        cancelView = findViewById(R.id.search_input_view_cancel_search);
        // editText is assigned below, but the click can only arrive after initView has returned.
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the text watcher, so the listener receives an empty string
                // and the cancel view hides.
                editText.setText("");
            }
        });

        editText = (EditText) findViewById(R.id.search_input_view_editText);
        editText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        notifyQueryListener(s.toString());
                        updateCancelVisibility(s.toString());
                    }


                }
        );
    }

    /**
     * Only text changes call this, so before the first change the cancel view keeps whatever
     * visibility the layout gives it.
     */
    public final void updateCancelVisibility(String str) {
        if (TextUtils.isEmpty(str)) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setVisibility(View.VISIBLE);
        }
    }

    public final void notifyQueryListener(String str) {
        if (listener != null) {
            listener.onQueryChanged(str);
        }
    }

    public void moveCursorToEnd() {
        // Passing the length places a collapsed cursor after the last character.
        editText.setSelection(editText.length());
    }

    public EditText getEditView() {
        return editText;
    }

    public void setKeyword(String keyword) {
        // setText triggers afterTextChanged, so the listener is notified of the keyword before the
        // cursor moves.
        editText.setText(keyword);
        moveCursorToEnd();
    }

    public void setOnQueryTextListener(SearchListener listener) {
        this.listener = listener;
    }

    public interface SearchListener {
        void onQueryChanged(String str);
    }
}
