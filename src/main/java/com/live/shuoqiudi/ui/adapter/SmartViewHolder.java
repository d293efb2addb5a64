/*
 * Wraps a RecyclerView item view with chainable helpers that find a child by id and change its
 * visibility, enabled state, text, colour or image. Each helper returns the holder so calls can be
 * strung together. Each helper goes through findView and silently does nothing when the view is
 * missing or of the wrong type. The constructors can route clicks on the item, or on one child, to
 * an AdapterView.OnItemClickListener through onClick.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.shuoqiudi.utils.XQ;

/**
 * 带有快捷操作方法的ViewHolder
 */
public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public AdapterView.OnItemClickListener itemClickListener;
    /**
     * -1 means no fallback position; onClick uses this value only when it is 0 or more.
     */
    public int clickPosition = -1;


    public SmartViewHolder(View itemView, @IdRes int onItemClickViewId, AdapterView.OnItemClickListener itemClickListener) {
        super(itemView);
        if (itemClickListener != null) {
            this.itemClickListener = itemClickListener;

            // With an id given, only that child is clickable, and it must exist in itemView
            // because the lookup result is used directly; otherwise the whole item is clickable.
            if (onItemClickViewId != View.NO_ID) {

                View target = itemView.findViewById(onItemClickViewId);
                target.setOnClickListener(this);
            } else {
                itemView.setOnClickListener(this);
            }
        }
    }


    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener itemClickListener) {
        super(itemView);
        if (itemClickListener != null) {
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
            // Adds the theme's selectable-item background only when the item has no background of
            // its own.
            if (itemView.getBackground() == null) {
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = itemView.getContext().getTheme();
                // Padding is read before the background changes, because setting a background
                // resource can replace the view's padding; it is restored below in left, top,
                // right, bottom order.
                int pl = itemView.getPaddingTop(), pt = itemView.getPaddingBottom(),
                        pis = itemView.getPaddingLeft(), pie = itemView.getPaddingRight();
                if (theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
                    itemView.setBackgroundResource(typedValue.resourceId);
                }
                itemView.setPadding(pis, pl, pie, pt);
            }

        }
    }

    public SmartViewHolder disableView(int viewId) {
        View target = findView(viewId);
        if (target != null) {
            target.setEnabled(false);
        }
        return this;
    }

    public SmartViewHolder enableView(int viewId) {
        View target = findView(viewId);
        if (target != null) {
            target.setEnabled(true);
        }
        return this;
    }

    // id 0 stands for the item view itself
    public final View findView(int viewId) {
        View target;
        if (viewId == 0) {
            target = itemView;
        } else {
            target = itemView.findViewById(viewId);
        }
        return target;
    }

    public SmartViewHolder hideView(int viewId) {
        View target = findView(viewId);
        if (target != null) {
            target.setVisibility(View.GONE);
        }
        return this;
    }


    public SmartViewHolder loadImage(int viewId, String url) {
        View target = findView(viewId);
        if (target instanceof ImageView) {

            ImageView imageView = (ImageView) target;
            XQ.loadCircleImage(itemView.getContext(), url, imageView);
        }
        return this;
    }
    public SmartViewHolder loadImageWithPlaceholder(int viewId, String url, @DrawableRes int placeholderResId) {
        View target = findView(viewId);
        if (target instanceof ImageView) {

            ImageView imageView = (ImageView) target;
            XQ.loadCircleImageWithPlaceholder(itemView.getContext(), url, imageView, placeholderResId);
        }
        return this;
    }
    /**
     * Loads the URL straight into the ImageView with Glide, with no placeholder or transform.
     */
    public SmartViewHolder loadImageGlide(int viewId, String url) {
        View target = findView(viewId);
        if (target instanceof ImageView) {
            ImageView imageView = (ImageView) target;
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
        return this;
    }

    /**
     * Unlike findView, id 0 is not mapped to the item view. The caller's declared type decides T,
     * so a wrong T fails with a ClassCastException at the call site.
     */
    public final <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }

    public SmartViewHolder invisibleView(int viewId) {
        View target = findView(viewId);
        if (target != null) {
            target.setVisibility(View.INVISIBLE);
        }
        return this;
    }


    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // getAdapterPosition is negative while the holder is unbound or its position is
            // pending. In that case the stored clickPosition is used, and the click is dropped if
            // no position was set.
            int p = getAdapterPosition();
            if (p >= 0) {
                // The parent argument is always passed as null, so listeners must not rely on it.
                itemClickListener.onItemClick(null, v, p, getItemId());
            } else {
                if (clickPosition > -1) {
                    itemClickListener.onItemClick(null, v, clickPosition, getItemId());
                }
            }
        }
    }

    public SmartViewHolder setImageResource2(int viewId, int reId) {
        View target = findView(viewId);
        if (target instanceof ImageView) {
            ((ImageView) target).setImageResource(reId);
        }

        return this;
    }


    public SmartViewHolder setTextRes(int viewId, @StringRes int strId) {
        View target = findView(viewId);
        if (target instanceof TextView) {
            ((TextView) target).setText(strId);
        }

        return this;
    }

    public SmartViewHolder setText2(int viewId, CharSequence text) {
        View target = findView(viewId);
        if (target instanceof TextView) {
            ((TextView) target).setText(text);
        }

        return this;
    }

    public SmartViewHolder setTextColor2(int viewId, int textColor) {
        View target = findView(viewId);
        // textColor is a colour resource id resolved through ContextCompat, not a packed ARGB
        // value.
        if (target instanceof TextView) {
            ((TextView) target).setTextColor(ContextCompat.getColor(target.getContext(), textColor));
        }

        return this;
    }

    public SmartViewHolder showView(int viewId) {
        View target = findView(viewId);
        if (target != null) {
            target.setVisibility(View.VISIBLE);
        }
        return this;
    }


}
