package com.mt.jxf.ui.mine.help.adapter;

import android.text.Html;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.commonlibrary.utils.DensityUtil;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.help.model.MessageModel;
import com.mt.jxf.utils.AppUtil;

import java.util.List;

/**
 * Binds MessageModel rows with a checkbox for edit mode, an optional unread dot, and a content
 * area that expands and collapses.
 */
public class AnnouncementRvAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> implements LoadMoreModule {
    /**
     * Lets screens that do not track read state hide the unread dot entirely.
     */
    public final boolean unreadDotEnabled;
    public OnAnnouncementListener listener;

    public AnnouncementRvAdapter(boolean unreadDotEnabled) {
        this(null, unreadDotEnabled);
    }

    public AnnouncementRvAdapter(@Nullable List<MessageModel> data, boolean unreadDotEnabled) {
        super(R.layout.announcement_item, data);
        this.unreadDotEnabled = unreadDotEnabled;
    }

    /**
     * Rows are recycled, so every field, margin and listener is set again on each bind.
     */
    @Override
    public void convert(BaseViewHolder helper, MessageModel item) {
        ((CheckBox) helper.getView(R.id.message_item_select_message_cb)).
                setChecked(item.isSelected());
        // The dot is hidden when the item is read or when dots are disabled.
        helper.setText(R.id.announcement_item_title_tv, item.getTitle())
                .setGone(R.id.message_item_select_message_cb, !item.isOpenedEdit())
                .setGone(R.id.message_item_unread_rdv, item.isHasRead() || !unreadDotEnabled)
                .setText(R.id.announcement_item_date_tv, item.getCreateTime())
                .setGone(R.id.announcement_detail_content_tv, !item.isVisibility())
                .setText(R.id.announcement_detail_content_tv, Html.fromHtml(item.getContent()));
        ((ImageView) helper.getView(R.id.iv_right_arrow)).setImageResource((item.isVisibility() ? R.drawable.ic_fold_up : R.drawable.ic_fold_down));
        ConstraintLayout constraintLayout = helper.getView(R.id.ll_content);
        // Assumes the row content sits inside a LinearLayout; a different parent would fail this
        // cast.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) constraintLayout.getLayoutParams();
        if (item.isOpenedEdit()) {
            // A negative margin moves the content right so the checkbox shown in edit mode has
            // room.
            layoutParams.rightMargin = DensityUtil.dp2px(AppUtil.getAppContext(), -31.0F);
        } else {
            layoutParams.rightMargin = DensityUtil.dp2px(AppUtil.getAppContext(), 15.0F);
        }
        ((CheckBox) helper.getView(R.id.message_item_select_message_cb)).
                setOnCheckedChangeListener((compoundButton, z) -> {
                    // Writes the new state back to the model before notifying, because presenters
                    // read isSelected() from it.
                    item.setSelected(z);
                    if (listener != null) {
                        listener.onSelectionChanged(item);
                    }
                });
    }

    public void setOnAnnouncementListener(OnAnnouncementListener listener) {
        this.listener = listener;
    }

    public interface OnAnnouncementListener {
        void onSelectionChanged(MessageModel model);
    }
}
