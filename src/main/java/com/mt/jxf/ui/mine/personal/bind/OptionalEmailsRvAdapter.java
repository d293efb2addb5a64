/*
 * Binds a list of email strings into RecyclerView rows, one string per row, using the
 * optional_emails_rv_item layout. Each holder is given a fixed text-view height of 44dp, converted
 * to pixels for the device, when it is created, so convert only has to set the text.
 */
package com.mt.jxf.ui.mine.personal.bind;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.commonlibrary.utils.DensityUtil;
import com.mt.jxf.R;

import java.util.List;

/**
 * Function：可选邮箱列表Rv适配器
 */
public class OptionalEmailsRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OptionalEmailsRvAdapter() {
        this(null);
    }

    public OptionalEmailsRvAdapter(@Nullable List<String> data) {
        super(R.layout.optional_emails_rv_item,data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.optional_emails_full_email_tv,item);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        TextView needSetHeightTv = baseViewHolder.getView(R.id.optional_emails_full_email_tv);
        // The cast needs the text view to carry RecyclerView.LayoutParams, meaning it must be the
        // item's root view. Setting the height here, once per created holder rather than in
        // convert, lets recycled rows keep 44dp without resetting it.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) needSetHeightTv.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(parent.getContext(),44.0F);
        return baseViewHolder;
    }
}
