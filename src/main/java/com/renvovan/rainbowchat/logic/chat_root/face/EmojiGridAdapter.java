/*
 * Fills one page of the emoji panel as a fixed 7-by-5 grid of 35 cells. Each cell shows an emoji,
 * a delete button or nothing. The choice depends on the page's global offset mStartIndex plus the
 * cell position, compared with the emoji total from EmojiPageFragment. Calling refresh swaps in a
 * new list and asks the grid to redraw.
 */
package com.renvovan.rainbowchat.logic.chat_root.face;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.model.FaceEntity;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class EmojiGridAdapter extends BaseAdapter {
    /**
     * Emoji for this page only, indexed by cell position rather than by global index. It is never
     * null.
     */
    private List<FaceEntity> datas;
    private final Context cxt;
    /**
     * Global index of the emoji in this page's first cell.
     */
    private int mStartIndex;


    public EmojiGridAdapter(Context cxt, List<FaceEntity> datas, int mStartIndex) {
        this.cxt = cxt;
        if (datas == null) datas = new ArrayList<FaceEntity>(0);

        this.mStartIndex = mStartIndex;

        this.datas = datas;
    }

    /**
     * 每页固定7列5行共35个格子，最后一个格子留给“删除表情”按钮。
     */
    @Override
    public int getCount() {
        // The count is fixed and does not depend on the list size, so cells past the last emoji
        // must be drawn blank.
        return 7 * 5;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A new square ImageView is built only when there is no recycled view. A recycled view
        // reuses the holder stored in its tag.
        if (convertView == null) {
            vh = new ViewHolder();
            ImageView imageView = new ImageView(this.cxt);

            DisplayMetrics dm = imageView.getContext().getResources().getDisplayMetrics();
            int mScreenHeight = dm.heightPixels;
            int mScreenWidth = dm.widthPixels;
            // 单元格边长
            int gridSize = Math.min(120, mScreenWidth / 7);
            // 内边距
            int imagePadding = gridSize / 6;

            Logger.verbose("EmojiGridAdapter", "表情单元格尺寸(像素), 手机屏幕=" + mScreenHeight + "*" + mScreenWidth + ", 单元格边长=" + gridSize + ", 单元格内边距=" + imagePadding);

            imageView.setLayoutParams(new AbsListView.LayoutParams(gridSize, gridSize));
            imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
            imageView.setBackgroundResource(R.drawable.chat_face_emoji_bg);// 显示单元格背景

            convertView = imageView;
            convertView.setTag(vh);
            vh.image = imageView;
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // 表情总数
        int emotionTotal = EmojiPageFragment.getDisplayCount();
        // 本页的startIndex + 本单元格中的position
        int currPos = mStartIndex + position;

        // 本页最后一个格子或者紧跟全部表情之后的格子，显示的就是“删除表情”按钮
        if (position == 34 || currPos == emotionTotal) {
            vh.image.setImageResource(R.drawable.chat_face_emoji_del_btn);

            // “删除表情”按钮不显示单元格背景
            convertView.setBackgroundDrawable(null);

        } else {
            // Recycled cells may have had their background removed as a delete button, so it is
            // restored here.
            convertView.setBackgroundResource(R.drawable.chat_face_emoji_bg);// 显示单元格背景
            // Cells past the emoji total are cleared, so a recycled view keeps no stale emoji.
            if (currPos < emotionTotal)
                // 显示emoji表情
                vh.image.setImageDrawable(datas.get(position).getImage());
            else
                vh.image.setImageDrawable(null);
        }

        return convertView;
    }

    /**
     * 刷新（表情）数据集.
     *
     * @param datas 新的表情数据，为null时按空列表处理
     */
    public void refresh(List<FaceEntity> datas) {
        // Treating null as an empty list keeps datas non-null.
        if (datas == null) datas = new ArrayList<FaceEntity>(0);

        this.datas = datas;
        // This triggers getView again for the visible cells.
        this.notifyDataSetChanged();
    }

    /**
     * Caches the cell's ImageView in the view tag, so recycled cells skip the setup.
     */
    public static class ViewHolder {
        ImageView image;
    }
}
