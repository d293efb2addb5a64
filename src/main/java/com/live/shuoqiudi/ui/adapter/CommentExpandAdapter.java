/*
 * Backs an expandable list in which each group is a comment bean from commentList and each child
 * is one entry of that bean's reply list. The add and update methods change the shared list in
 * place and then call notifyDataSetChanged so the list rebinds. getGroupView fills a recycled row
 * through GroupHolder and wires the like icon to ApiLoader.toLikeForReply. Like results are kept
 * per comment in two maps, so a redrawn row shows the outcome of the last request rather than the
 * value loaded with the bean. getChildView shows each reply as a name prefix followed by its
 * message.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryInformationDetail;
import com.live.shuoqiudi.entity.ReplyDetailBean;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.activity.ActivityLoginByPwd;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.XQ;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 评论适配器
 */
public class CommentExpandAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "CommentExpandAdapter";
    public int sortMode = 1;
    boolean isExpandAll = false;
    private Context context;
    private int entryId;
    /**
     * The constructor stores the caller's list itself, not a copy, so adds made here also appear
     * in the caller's list and the other way round.
     */
    private List<EntryInformationDetail.DataBean.CommentListBean> commentList;//评论
    private List<ReplyDetailBean> replyDetails;//回复
    /**
     * Per comment, the flag sent with its next like request; a comment with no entry counts as 0.
     */
    private final Map<EntryInformationDetail.DataBean.CommentListBean, Integer> likeFlags = new HashMap<>();
    /**
     * Per comment, whether the last like request left it liked; once an entry exists, it takes
     * precedence over the bean's userIsLike in getGroupView.
     */
    private final Map<EntryInformationDetail.DataBean.CommentListBean, Boolean> likedStates = new HashMap<>();


    /**
     * cid is stored as entryId and is sent with every like request, together with the comment id.
     */
    public CommentExpandAdapter(Context context, int cid, List<EntryInformationDetail.DataBean.CommentListBean> commentBeanList) {
        this.context = context;
        commentList = commentBeanList;
        entryId = cid;
    }


    /**
     * The existing reply list is cleared and refilled in place, so the bean keeps the same list
     * object; a null list is replaced by the given one. groupPosition must be a valid index, or
     * get throws.
     */
    public void updateReplies(List<EntryInformationDetail.DataBean.CommentListBean.ReplyListBean> replyBeanList, int groupPosition) {
        if (commentList.get(groupPosition).getReplyList() != null) {
            commentList.get(groupPosition).getReplyList().clear();//先清除旧数据再添加最新的
            commentList.get(groupPosition).getReplyList().addAll(replyBeanList);
        } else {
            commentList.get(groupPosition).setReplyList(replyBeanList);
        }
        notifyDataSetChanged();
    }

    //接收新发表的评论
    public void addComment(EntryInformationDetail.DataBean.CommentListBean commentDetailBean) {
        // A null comment throws IllegalArgumentException with a localized message, instead of
        // adding a group whose getHead call in getGroupView would fail.
        if (commentDetailBean == null) {
            throw new IllegalArgumentException(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0239));
        }
        // Appends at the end, so existing group positions, and the ids derived from them, stay the
        // same.
        commentList.add(commentDetailBean);
        notifyDataSetChanged();
    }

    //接收新发表的回复
    public void addReply(EntryInformationDetail.DataBean.CommentListBean.ReplyListBean replyDetailBean, int groupPosition) {
        if (replyDetailBean == null) {
            throw new IllegalArgumentException(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0240));
        }
        Timber.e("addTheReplyData: >>>>该刷新回复列表了:" + replyDetailBean.toString());
        // A comment with no reply list gets a new one-element ArrayList, so its first reply still
        // shows as a child.
        if (commentList.get(groupPosition).getReplyList() != null) {
            commentList.get(groupPosition).getReplyList().add(replyDetailBean);
        } else {
            List<EntryInformationDetail.DataBean.CommentListBean.ReplyListBean> replyListBeans = new ArrayList<>();
            replyListBeans.add(replyDetailBean);
            commentList.get(groupPosition).setReplyList(replyListBeans);
        }


        notifyDataSetChanged();
    }

    public void addComments(List<EntryInformationDetail.DataBean.CommentListBean> collection) {
        // addAll keeps the batch's order and throws NullPointerException on a null collection.
        commentList.addAll(collection);
        notifyDataSetChanged();

    }

    @Override
    public int getGroupCount() {
        return commentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null reply list counts as zero children. Otherwise the size is returned; the ternary
        // never changes it, because a size is never negative.
        if (commentList.get(groupPosition).getReplyList() == null) {
            return 0;
        } else {
            return (commentList.get(groupPosition).getReplyList().size() > 0 ? commentList.get(groupPosition).getReplyList().size() : 0);
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // This assumes a non-null reply list, which holds as long as childPosition stays below
        // getChildrenCount for the group.
        return commentList.get(groupPosition).getReplyList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves. getChildId combines the group and child positions into
        // one long through getCombinedChildId.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpand, View convertView, ViewGroup viewGroup) {
        GroupHolder holder = null;
        // A recycled row brings its GroupHolder back through the tag; only a fresh inflate creates
        // a holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.comment_item_layout, viewGroup, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // An empty head falls back to the launcher logo loaded through Glide, which also uses the
        // logo as the error image.
        if (!ExampleUtil.isEmpty(commentList.get(groupPosition).getHead())) {
            XQ.loadCircleImage(context, commentList.get(groupPosition).getHead(), holder.getLogoView());
        } else {
            Glide.with(context).load(R.mipmap.ic_launcher_logo).diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.ic_launcher_logo).centerCrop().into(holder.getLogoView());
        }
        holder.getUserNameView().setText(commentList.get(groupPosition).getNickname());
        holder.getTimeView().setText(commentList.get(groupPosition).getCreatetime());
        holder.getContentView().setText(commentList.get(groupPosition).getMsg());
        // A state stored by a like request wins. Without one, userIsLike 0 means not liked. For
        // example, userIsLike 1 followed by a "-1" reply stores false, so the row draws in the
        // unliked colour.
        Boolean liked = likedStates.get(commentList.get(groupPosition));
        if (liked != null ? !liked : commentList.get(groupPosition).getUserIsLike() == 0) {//userIsLike 是否已经赞过 1:是 0:否
            holder.getLikeView().setColorFilter(Color.parseColor("#aaaaaa"));

        } else {
            holder.getLikeView().setColorFilter(Color.parseColor("#27C5C3"));

        }

        // The click listener and the network callback capture these effectively final copies of
        // the holder and of the comment bound now.
        GroupHolder finalHolder = holder;
        EntryInformationDetail.DataBean.CommentListBean comment = commentList.get(groupPosition);
        // Tagging the like view with its comment lets the response check whether the row was
        // rebound to another comment while the request was in flight.
        holder.getLikeView().setTag(comment);


        holder.getLikeView().setOnClickListener(v -> {
            int flag = likeFlags.containsKey(comment) ? likeFlags.get(comment) : 0;
            LogUtils.d("flag==================" + flag);
            // Each comment keeps its own flag, starting at 0, sent with its like request.
            // Code "0" sets it to 0 and code "-1" sets it to 1; likeFlag keeps the last value.
            ApiLoader.toLikeForReply(entryId, commentList.get(groupPosition).getId(), flag).subscribe(object -> {
                Timber.d("object=" + object);
                if (object.code.equals("0")) {
                    likedStates.put(comment, true);
                    likeFlags.put(comment, 0);
                    // This compares by reference against the tag set at bind time. After
                    // recycling, the tag holds another bean, so only the maps change, and the
                    // colour shows from likedStates on the next bind.
                    if (finalHolder.getLikeView().getTag() == comment) {
                        finalHolder.getLikeView().setColorFilter(Color.parseColor("#27C5C3"));
                    }
                    likeFlag = 0;
                } else if (object.code.equals("1")) {//没登陆跳转到登陆页
                    // Code "1" logs the user out and opens the login screen; the like maps stay as
                    // they were.
                    ServiceXQ.getInstance().logout();
                    ActivityLoginByPwd.startLoginNew();
                } else if (object.code.equals("-1")) {//已赞过 ，取消赞
                    likedStates.put(comment, false);
                    likeFlags.put(comment, 1);
                    if (finalHolder.getLikeView().getTag() == comment) {
                        finalHolder.getLikeView().setColorFilter(Color.parseColor("#aaaaaa"));
                    }
                    likeFlag = 1;
                } else {//其他异常
                    // Any other code only shows the server's message.
                    ToastUtils.showShort(object.msg);
                }

            }, throwable -> {
                // Request or parsing errors are only logged, and no state or colour changes.
                Timber.e(throwable, "请求数据异常");
            });
        });


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        ChildHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.comment_reply_item_layout, viewGroup, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Replies are read straight from the bean's list, so only positions counted by
        // getChildrenCount may be asked for.
        String nickname = commentList.get(groupPosition).getReplyList().get(childPosition).getNickname();

        // An empty or null nickname falls back to a localized name. Either way a colon is
        // appended, so "abc" shows as "abc:".
        if (!TextUtils.isEmpty(nickname)) {
            holder.getUserView().setText(nickname + ":");
        } else {
            holder.getUserView().setText(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0238) + ":");
        }

        holder.getContentView().setText(commentList.get(groupPosition).getReplyList().get(childPosition).getMsg());
        return convertView;

    }

    /**
     * 设置子节点是否可以点击
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets reply rows receive clicks.
        return true;
    }

    public int likeFlag;


    /**
     * Caches the five views of comment_item_layout so that rebinding skips findViewById.
     */
    private class GroupHolder {
        private ImageView likeView;
        private TextView contentView;
        private TextView userNameView;
        private TextView timeView;
        private ImageView logoView;

        public GroupHolder(View view) {
            likeView = view.findViewById(R.id.comment_item_logo);
            contentView = view.findViewById(R.id.comment_item_content);
            userNameView = view.findViewById(R.id.comment_item_userName);
            timeView = view.findViewById(R.id.comment_item_time);
            logoView = view.findViewById(R.id.comment_item_like);
        }

        /**
         * The view found by comment_item_like, held in logoView, serves as the like icon;
         * getLogoView below returns the view found by comment_item_logo, which is used for the
         * avatar.
         */
        public ImageView getLikeView() {
            return logoView;
        }

        public ImageView getLogoView() {
            return likeView;
        }

        public TextView getContentView() {
            return contentView;
        }

        public TextView getUserNameView() {
            return userNameView;
        }

        public TextView getTimeView() {
            return timeView;
        }
    }

    /**
     * Caches the name and message views of comment_reply_item_layout.
     */
    private class ChildHolder {
        private TextView userView, contentView;

        public ChildHolder(View view) {
            userView = view.findViewById(R.id.reply_item_user);
            contentView = view.findViewById(R.id.reply_item_content);
        }

        public TextView getContentView() {
            return contentView;
        }

        public TextView getUserView() {
            return userView;
        }
    }

}
