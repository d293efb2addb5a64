/*
 * Shows the given languages as a vertical list in a dialog pinned to the bottom of the screen.
 * Tapping a row passes its position and item to the OnSelectListener, if one is set, and then
 * dismisses the dialog. The cancel text only dismisses. The list and click handling are wired in
 * onCreate, so setOnSelectListener may be called any time before a tap.
 */
package com.live.shuoqiudi.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.LangSelectModel;
import com.live.shuoqiudi.ui.adapter.LangSelectAdapter;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomLangSelectDialog extends DialogBase {

    public Context context;
    /**
     * Read once in onCreate; assigning a new list afterwards does not reach the adapter already
     * built.
     */
    public List<LangSelectModel> languages = new ArrayList<>();
    public OnSelectListener onSelectListener = null;

    public BottomLangSelectDialog(@NonNull Context context, List<LangSelectModel> languages) {
        super(context, R.style.FullScreenDialogStyle);
        this.context = context;
        this.languages = languages;
    }

    /**
     * The listener runs before dismiss, so it sees the dialog still showing. With no listener set,
     * a tap just closes the dialog.
     */
    public final void onItemClick(LangSelectAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        if (onSelectListener != null) {
            onSelectListener.onSelect(position, adapter.getItem(position));
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bottom_lang_select);
        RecyclerView rv_data = (RecyclerView) findViewById(R.id.rv_data);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel_view);
        tvCancel.setText(FanYiUtils.translate("match_cancel", "cancel"));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_data.setLayoutManager(layoutManager);


        LangSelectAdapter adapter = new LangSelectAdapter();
        adapter.setList(languages);
        rv_data.setAdapter(adapter);

        // The lambda captures this adapter so that onItemClick can read the tapped item by
        // position.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(adapter, quickAdapter, view, position));

        Window window = getWindow();
        //底部显示
        window.setGravity(Gravity.BOTTOM);

        // Width is set to the screen width reported by SystemUtils; height keeps the window's
        // current value.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = SystemUtils.getScreenWidth(context);
        window.setAttributes(attributes);
    }

    //设置选择回调
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int index, LangSelectModel language);
    }

}
