/*
 * Shows a paged, expandable list of comments and their replies for the id passed as "CID", and
 * lets a logged-in user post a comment or reply from a bottom sheet. Pull-to-refresh goes through
 * onRefresh to loadComments, which reloads page 1, rebuilds the adapter through bindComments and
 * sets the empty view, total label and no-more-data state. onLoadMore fetches the next page and
 * appends it to the existing adapter. Both dialogs add the new entry to the adapter at once and
 * then send it, acting on the result code. Static helpers format timestamps, relative times and dp
 * sizes.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.CommentListBean;
import com.live.shuoqiudi.entity.EntryInformationDetail;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.CommentExpandAdapter;
import com.live.shuoqiudi.utils.AndroidBug5497Workaround;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class ActivityCommentList extends ActivityBase implements View.OnClickListener , OnRefreshListener,
        OnLoadMoreListener {

    public ImageView backButton;
    public ExpandableListView commentListView;
    public TextView doCommentView;
    public CommentExpandAdapter adapter;
    /**
     * Holds the entries loadComments receives; it is cleared and refilled on each load, and
     * showReplyDialog reads group positions from it to get the nickname and id of the comment
     * being answered.
     */
    public List<EntryInformationDetail.DataBean.CommentListBean> comments;
    /**
     * Shared by both dialogs; each show call replaces it, and the send buttons dismiss whichever
     * dialog is current.
     */
    public BottomSheetDialog commentDialog;
    /**
     * Read from the "CID" extra, 0 when absent; used for every list, comment and reply request and
     * handed to the adapter.
     */
    public int commentId;
    public int commentIndex;
    public SmartRefreshLayout refreshLayout;
    /**
     * 1-based page of the latest request; onRefresh resets it to 1, and onLoadMore advances it and
     * steps it back on failure.
     */
    public int pageNumber = 1;
    /**
     * Not sent to the server; a response shorter than this is taken as the last page.
     */
    public int pageSize = 10;
    public View emptyView;
    public TextView totalCommentView;
    public CommentListBean commentListBean;

    private void initViews() {

        commentId = getIntent().getIntExtra("CID",0);
        backButton = findViewById(R.id.titlebar_back);
        commentListView = (ExpandableListView) findViewById(R.id.detail_page_lv_comment);
        doCommentView = findViewById(R.id.detail_page_do_comment);
        doCommentView.setOnClickListener(this);
        refreshLayout = findViewById(R.id.smart_refresh);
        emptyView = findViewById(R.id.recycler_view_empty);
        totalCommentView = findViewById(R.id.tv_all_comment_num);
        refreshLayout.autoRefresh();
        // With content shorter than the screen, load-more stays off, so a short first page never
        // triggers a page-2 request by itself.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The cid reaches commentId through the "CID" extra.
     */
    public static void startCommentList(Activity activity,int cid){
        Intent intent = new Intent(activity, ActivityCommentList.class);
        intent.putExtra("CID", cid);
        activity.startActivity(intent);
    }

    //格式化时间戳
    public final String formatTimestamp(String time) {
        // Treats time as epoch milliseconds and formats it as yyyy-MM-dd HH:mm:ss; null gives "",
        // and non-numeric text such as "abc" throws NumberFormatException inside the try, so the
        // result stays "". The dialogs pass System.currentTimeMillis() as a string to stamp new
        // entries locally.
        if (time == null) {
            return "";
        }
        String date = "";
        try {
            long timeStamp = Long.parseLong(time);
            Date datenew = new Date(timeStamp);
            date = formatDate(datenew, "yyyy-MM-dd HH:mm:ss");
            Timber.e( "time！！！！！！！！！" + date + "***");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Always requests page 1, so it serves both the first load and pull-to-refresh. A total of 25
     * shows the app_i18n_0072 text followed by "25)"; a total of 0 shows app_i18n_0073. A 7-item
     * page, below pageSize 10, ends the refresh with no more data, which disables load-more.
     */
    public final void loadComments(){
        ApiLoader.getCommentList(commentId, 1).subscribe(new Consumer<CommentListBean>() {
            @Override
            public void accept(CommentListBean resp) throws Throwable {
                LogUtils.d("resp="+resp.toString());
                if (resp.getData().getTotal()>0){
                    totalCommentView.setText(getString(R.string.app_i18n_0072)+resp.getData().getTotal()+")");
                }else {
                    totalCommentView.setText(getString(R.string.app_i18n_0073));
                }
                // Clearing and refilling keeps the same list object instead of replacing the
                // field.
                comments.clear();
                comments.addAll(resp.getData().getDataList());
                bindComments(comments);
                if (CollectionUtils.isEmpty(resp.getData().getDataList())){
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.GONE);
                }
                if (resp.getData().getDataList().size()<pageSize){
                    refreshLayout.finishRefreshWithNoMoreData();
                }else {
                    refreshLayout.finishRefresh();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On failure the empty view is shown, but any adapter and list from an earlier
                // load are left as they were.
                Timber.e(throwable,"异常");
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * A new adapter is created on every call, so pages appended by onLoadMore are dropped when a
     * refresh rebinds.
     */
    public final void bindComments(List<EntryInformationDetail.DataBean.CommentListBean> commentList) {
        // A null indicator removes the default expand arrow.
        commentListView.setGroupIndicator(null);
        adapter = new CommentExpandAdapter(this,commentId, commentList);
        commentListView.setAdapter(adapter);
        // Every group is expanded so that replies are always visible.
        for (int i = 0; i < commentList.size(); i++) {
            commentListView.expandGroup(i);
        }
        commentListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                parent.isGroupExpanded(groupPosition);
                Timber.d("onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).getId());
                if (ServiceXQ.getInstance().isLoggedIn()){
                    showReplyDialog(groupPosition);
                }else {
                    ActivityLoginByPwd.startLoginNew();
                }
                // Returning true consumes the click, so the list never collapses or toggles the
                // group.
                return true;
            }
        });
        commentListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves child clicks to the default handling.
                return false;
            }
        });
        commentListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });
    }

    /**
     * Opens a bottom sheet for a new top-level comment; onClick has already checked login before
     * calling it.
     */
    public final void showCommentDialog() {
        commentDialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        commentDialog.setContentView(commentView);
        // 按内容高度设置弹窗的初始高度
        View parent = (View) commentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Passing 0 for both specs means MeasureSpec.UNSPECIFIED with size 0, so the view reports
        // its natural height, and that height becomes the peek height.
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only text that is empty after trim is rejected; the TextWatcher color is not
                // checked here, so one or two characters are still sent.
                String replyStr = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(replyStr)){
                    commentDialog.dismiss();
                    // Login is checked again at send time, since the session can end while the
                    // dialog is open.
                    if (ServiceXQ.getInstance().isLoggedIn()){
                        // The entry is built locally and added to the adapter before the request,
                        // so it appears at once and stays even if the request fails; it carries no
                        // server id.
                        EntryInformationDetail.DataBean.CommentListBean commentListBean = new EntryInformationDetail.DataBean.CommentListBean();
                        commentListBean.setNickname(ServiceXQ.getInstance().getLoginUser().nickname);
                        commentListBean.setCreatetime(formatTimestamp(System.currentTimeMillis()+""));
                        commentListBean.setMsg(replyStr);
                        adapter.addComment(commentListBean);
                        ApiLoader.toComment(commentId,replyStr).subscribe(new Consumer<EntryInformationDetail>() {
                            @Override
                            public void accept(EntryInformationDetail entryInformationDetail) throws Throwable {
                                Timber.d("entryInformationDetail="+entryInformationDetail);
                                // Code "0" is success; code "1" logs the user out and opens login;
                                // any other code shows the server's message.
                                if (entryInformationDetail.getCode().equals("0")){
                                    Toast.makeText(ActivityCommentList.this,getString(R.string.app_i18n_0066),Toast.LENGTH_SHORT).show();
                                }else {
                                    if (entryInformationDetail.getCode().equals("1")){
                                        ServiceXQ.getInstance().logout();
                                        ActivityLoginByPwd.startLoginNew();
                                    }else {
                                        ToastUtils.showShort(entryInformationDetail.getMsg());
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                Timber.e(throwable,"请求数据异常");
                            }
                        });
                    }else {
                        ActivityLoginByPwd.startLoginNew();
                    }
                }else {
                    // The dismiss call runs only for non-empty text, so after this toast the sheet
                    // stays open with its input.
                    Toast.makeText(ActivityCommentList.this,getString(R.string.app_i18n_0067), Toast.LENGTH_SHORT).show();
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example "ab" keeps the #D8D8D8 grey and "abc" switches to #FFB568; this only
                // colors the button and never disables it.
                boolean isEmpty = TextUtils.isEmpty(s);
                if (!isEmpty){
                    if (s.length() > 2) {
                        bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                    } else {
                        bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                    }
                }else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        commentDialog.show();//显示弹窗
    }

    public final void showReplyDialog(int position) {
        // Reply sheet for the comment at the given group position; unlike showCommentDialog, it
        // sets no peek height, so the sheet opens at the behavior's default.
        commentDialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        // The hint puts the target comment's nickname between the app_i18n_0068 and app_i18n_0069
        // texts; position indexes comments, the list loadComments fills.
        commentText.setHint(getString(R.string.app_i18n_0068)+comments.get(position).getNickname() + getString(R.string.app_i18n_0069));
        commentDialog.setContentView(commentView);
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String replyStr = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(replyStr)){
                    commentDialog.dismiss();
                    if (ServiceXQ.getInstance().isLoggedIn()){
                        EntryInformationDetail.DataBean.CommentListBean.ReplyListBean replyListBean = new EntryInformationDetail.DataBean.CommentListBean.ReplyListBean();
                        replyListBean.setMsg(replyStr);
                        replyListBean.setCreatetime(formatTimestamp(System.currentTimeMillis()+""));
                        replyListBean.setNickname(ServiceXQ.getInstance().getLoginUser().nickname);
                        // The reply is added under its group, and the group is expanded again so
                        // the reply shows before the server answers.
                        adapter.addReply(replyListBean,position);
                        commentListView.expandGroup(position);
                        Timber.d("commentsList.get(position).getId()====="+comments.get(position).getId());
                        // The request sends both commentId and the server id of the target
                        // comment.
                        ApiLoader.toReply(commentId,comments.get(position).getId(),replyStr).subscribe(
                                new Consumer<EntryInformationDetail>() {
                                    @Override
                                    public void accept(EntryInformationDetail entryInformationDetail) throws Throwable {
                                        Timber.d("entryInformationDetail="+entryInformationDetail);
                                        // Same result-code handling as in showCommentDialog, with
                                        // app_i18n_0070 as the success text.
                                        if (entryInformationDetail.getCode().equals("0")){
                                            Toast.makeText(ActivityCommentList.this,getString(R.string.app_i18n_0070),Toast.LENGTH_SHORT).show();
                                        }else {
                                            if (entryInformationDetail.getCode().equals("1")){
                                                ServiceXQ.getInstance().logout();
                                                ActivityLoginByPwd.startLoginNew();
                                            }else {
                                                ToastUtils.showShort(entryInformationDetail.getMsg());
                                            }
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable {
                                        Timber.e(throwable,"请求数据异常");
                                    }
                                });
                    }else {
                        ActivityLoginByPwd.startLoginNew();
                    }
                }else {
                    // As with comments, empty reply text leaves the sheet open and shows
                    // app_i18n_0071.
                    Toast.makeText(ActivityCommentList.this,getString(R.string.app_i18n_0071), Toast.LENGTH_SHORT).show();
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEmpty = TextUtils.isEmpty(s);
                if (!isEmpty){
                    if (s.length() > 2) {
                        bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                    } else {
                        bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                    }
                }else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        commentDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the comment trigger is routed here; the back button and the list have their own
        // listeners.
        switch (v.getId()) {
            case R.id.detail_page_do_comment:
                if (ServiceXQ.getInstance().isLoggedIn()){
                    showCommentDialog();
                }else {
                    ActivityLoginByPwd.startLoginNew();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the layout must be set before initViews looks up views, and comments must
        // exist before any loadComments callback clears it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        AndroidBug5497Workaround.assistActivity(this);
        // Paired with the unregister in onDestroy.
        RxBus.get().register(this);
        comments = new ArrayList<>();
        initViews();
        loadComments();
    }

    /**
     * Null time gives ""; SimpleDateFormat(String) applies the pattern with the default locale.
     */
    public static String formatDate(Date time, String pattern) {
        String date;
        if (time != null) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            date = format.format(time);
        } else {
            date = "";
        }
        return date;
    }

    /**
     * Compares calendar fields of now and time. Another year uses the app_i18n_0060 pattern. More
     * than 7 days earlier in the same year uses app_i18n_0061. One day gives jmui_yesterday, and 2
     * to 7 days give the count plus app_i18n_0062. Times on the same day fall through to hours,
     * then minutes, then the app_i18n_0065 text.
     */
    public static String formatRelativeTime(Date time) {
        // 计算相对时间
        Calendar cal = Calendar.getInstance();
        int curYear = cal.get(Calendar.YEAR);
        int curDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        int curHour = cal.get(Calendar.HOUR_OF_DAY);
        int curMinute = cal.get(Calendar.MINUTE);
        int curSecond = cal.get(Calendar.SECOND);
        cal.setTime(time);
        int msgYear = cal.get(Calendar.YEAR);
        int msgDayOfyear = cal.get(Calendar.DAY_OF_YEAR);
        int msgHour = cal.get(Calendar.HOUR_OF_DAY);
        int msgMinute = cal.get(Calendar.MINUTE);
        int msgSecond = cal.get(Calendar.SECOND);
        // 要显示的文字内容
        String relativeTime = "";
        // 填值
        if (curYear != msgYear) {
            SimpleDateFormat fmt = new SimpleDateFormat(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0060), Locale.getDefault());
            relativeTime = fmt.format(time);
        } else {
            // DAY_OF_YEAR differences are comparable here only because both times are in the same
            // year.
            int delta = curDayOfYear - msgDayOfyear;
            if (delta > 7) {
                SimpleDateFormat fmt = new SimpleDateFormat(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0061), Locale.getDefault());
                relativeTime = fmt.format(time);
            } else if (delta > 0) { // 天前
                if (delta == 1) {
                    relativeTime = CoreApplicationLike.getApplicationLike().getString(R.string.jmui_yesterday);
                } else {
                    relativeTime = delta + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0062);
                }
            } else { // 天内,小时,分钟,秒
                delta = curHour - msgHour;
                if (delta > 0) { // 小时(天内)
                    // A minute is borrowed from the hour: now 10:05 against 09:50 gives delta 1
                    // with 5 < 50, so 60 - 50 + 5 = 15 with app_i18n_0063; now 12:05 against 09:50
                    // gives 3 - 1 = 2 with app_i18n_0064.
                    if (curMinute < msgMinute) {
                        if (delta == 1) { // 分钟
                            relativeTime = (60 - msgMinute + curMinute) + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0063);
                        } else {
                            relativeTime = (delta - 1) + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0064);
                        }
                    } else {
                        relativeTime = delta + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0064);
                    }
                } else {
                    delta = curMinute - msgMinute;
                    if (delta > 0) { // 分钟(小时内)
                        // Seconds are borrowed the same way: now :30:10 against :28:40 gives delta
                        // 2 with 10 < 40, reported as 1 with app_i18n_0063; delta 1 in that case
                        // gives the app_i18n_0065 text.
                        if (curSecond < msgSecond) { // 秒
                            if (delta == 1) {
                                relativeTime = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0065);
                            } else {
                                relativeTime = (delta - 1) + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0063);
                            }
                        } else {
                            relativeTime = delta + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0063);
                        }
                    } else {
                        // A zero or negative minute difference ends here, including a time later
                        // than now within the same hour.
                        relativeTime = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0065);
                    }
                }
            }
        }
        return relativeTime;
    }

    /**
     * Adding 0.5 before the int cast rounds half up: 7dp at density 1.5 is 10.5, plus 0.5 gives
     * 11, while 10dp at density 2.0 is 20.5 and casts to 20.
     */
    public static int dpToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public void onDestroy() {
        // Undoes the register in onCreate; super then removes the activity from AppManager and
        // disposes the base disposables.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        // The page is advanced before the request and stepped back in the error handler, so a
        // failed page 2 is requested again on the next load-more.
        pageNumber++;
        ApiLoader.getCommentList(commentId, pageNumber).subscribe(new Consumer<CommentListBean>() {
            @Override
            public void accept(CommentListBean resp) throws Throwable {
                LogUtils.d("resp="+resp.toString());
                // Appends to the current adapter rather than calling bindComments, so earlier
                // pages stay in the list.
                adapter.addComments(resp.getData().getDataList());
                if (resp.getData().getDataList().size()<pageSize){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Timber.e(throwable,"异常");
                pageNumber--;
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Resetting to 1 means that after a refresh, the next load-more asks for page 2 again.
        pageNumber = 1;
        loadComments();
    }
}
