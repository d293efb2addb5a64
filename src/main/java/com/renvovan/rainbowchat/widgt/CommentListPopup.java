/*
 * Shows a bottom sheet of comments for the item named by refId and lets the user post a comment,
 * reply to one or like one. onCreate loads the list through QueryCommentDataAsyncTask and wires
 * the adapter, the input box and the release button; a successful post or reply reloads the whole
 * list. Tapping a comment enters reply mode through replyComment, and a layout listener that
 * watches the soft keyboard leaves reply mode when the keyboard hides. A like is toggled locally
 * after the server accepts it, with a per-comment preference recording whether the count was last
 * raised.
 */
package com.renvovan.rainbowchat.widgt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsatec.android.AppManager;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.CommentListAdapter;
import com.renvovan.rainbowchat.bean.CommentListBean;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

import java.util.List;
import java.util.Objects;

public class CommentListPopup extends BottomPopupView {
    private ImageView ivClose;
    private TextView tvTitle;
    private Button btnRelease;
    private EditText etInput;
    private RecyclerView rvCommentList;
    private CommentListAdapter commentListAdapter;
    private Context mContext;
    private String refId;
    /**
     * Comment whose like request is in flight; the like response adjusts this object and redraws
     * row goodPosition.
     */
    private CommentListBean goodComment;
    /**
     * Target of a reply; null means the next submission is a top-level comment, and replyPosition
     * stays -1 while no reply is targeted.
     */
    private CommentListBean replyComment;
    private int goodPosition = -1;
    private int replyPosition = -1;
    /**
     * Last keyboard state seen by keyboardListener, so the listener acts only when the state
     * flips.
     */
    private boolean keyboardVisible;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    /**
     * refID names the commented item and is sent with every query and submission.
     */
    public CommentListPopup(@NonNull Context context, String refID) {
        super(context);
        mContext = context;
        refId = refID;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_comment_list;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        btnRelease = findViewById(R.id.btn_release);
        etInput = findViewById(R.id.et_input);
        rvCommentList = findViewById(R.id.rv_comment_list);
        etInput.setFocusable(false);

        commentListAdapter = new CommentListAdapter();
        rvCommentList.setAdapter(commentListAdapter);
        // Starts the first load; it needs only the adapter created above.
        getImgCommentList();
        // Only the tv_good child view is registered, so the switch below sees no other ids.
        commentListAdapter.addChildClickViewIds(R.id.tv_good);
        commentListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_good:
                        // Records the target and sends the like. The like result later uses
                        // goodComment and goodPosition as they stand when the response arrives.
                        goodComment = commentListAdapter.getItem(position);
                        if (goodComment != null) {
                            goodPosition = position;
                            RosterElementEntity ee = getUserInfo();
                            if (ee != null) {
                                // Arguments follow submitCommentGood's order: comment id, user id,
                                // refId; nothing is sent when no local user is available.
                                new DoCommentGoodDataAsyncTask().execute(goodComment.commonId, ee.getUser_uid(), refId);
                            }
                        }
                        break;
                }
            }
        });
        commentListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reply mode lasts until the keyboard hides or the reply is accepted, and both
                // clear replyComment.
                replyComment = commentListAdapter.getItem(position);
                if(replyComment!=null){
                    replyPosition = position;
                    etInput.setHint("回复："+replyComment.content);
                    etInput.requestFocus();
                    // 自动弹出键盘
                    InputMethodManager imm = (InputMethodManager) etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etInput, 0);
                }
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The release button shows only while the box holds text; submitComment checks for
                // empty text as well.
                if(!TextUtils.isEmpty(etInput.getText().toString())){
                    btnRelease.setVisibility(VISIBLE);
                }else {
                    btnRelease.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnRelease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });

        final View contentView = findViewById(R.id.ll_root);
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // Measures against the current activity's window; requireNonNull throws if no
                // activity is current.
                Activity currentActivity = AppManager.getCurrentActivity();
                Objects.requireNonNull(currentActivity).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = YYIMManager.getAppContext().getResources().getDisplayMetrics().heightPixels;
                // The visible frame shrinks when the keyboard opens: on a 2400px screen with
                // 1400px visible, the difference is 1000, above 2400 / 3 = 800, so the keyboard
                // counts as shown.
                int heightDifference = screenHeight - (r.bottom - r.top);
                boolean isKeyboardVisible = heightDifference > screenHeight / 3;

                // if keyboard visibility changed, update and do appropriate action.
                if ((keyboardVisible && !isKeyboardVisible) || (!keyboardVisible && isKeyboardVisible)) {
                    keyboardVisible = isKeyboardVisible;
                    if (keyboardVisible) {
                        Logger.verbose("FFFF", "输入法打开");
                        // Restores the reply hint when the keyboard reopens while a target is
                        // still set.
                        if(replyComment!=null){
                            etInput.setHint("回复："+replyComment.content);
                        }
                    } else {
                        // Closing the keyboard abandons reply mode, so the next submission becomes
                        // a top-level comment.
                        replyComment = null;
                        replyPosition = -1;
                        Logger.verbose("FFFF", "输入法隐藏");
                        etInput.setHint(R.string.sdk_t_0062);
                    }
                }
            }
        };
        // onShow repeats this registration and onDismiss removes it.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    protected void onShow() {
        super.onShow();
        View contentView = findViewById(R.id.ll_root);
        // Removing first keeps this single listener from being registered twice, since onCreate
        // has already added it.
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    protected void onDismiss() {
        // Stops keyboard tracking while the popup is hidden.
        findViewById(R.id.ll_root).getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        super.onDismiss();
    }

    private void getImgCommentList() {
        new QueryCommentDataAsyncTask().execute(refId);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            if(etInput !=null){
                // Posting defers the keyboard request until the view runs its queue after focus
                // returns; this happens each time the window regains focus.
                etInput.post(() -> showKeyboard());
            }
        }
    }

    private void showKeyboard() {
        KeyboardUtils.showSoftInput(etInput);
    }
    public class QueryCommentDataAsyncTask extends DataLoadingAsyncTask2<String, Integer, DataFromServer> {
        public QueryCommentDataAsyncTask() {
            super(mContext, "数据载入中...");
        }

        @Override
        public DataFromServer doInBackground(String... params) {
            // Returns the list for refId; onPostExecuteImpl treats the result as a JSON array
            // string.
            return HttpRestHelper.queryImgCommentList(params[0]);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            if (jsonOfResult != null) {
                final String rsp = (String) jsonOfResult;
                if (!TextUtils.isEmpty(rsp)) {
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new TypeToken<List<CommentListBean>>() {
                    }.getType();
                    // Parsed into CommentListBean objects; a null or empty response leaves the
                    // current list untouched.
                    List<CommentListBean> commentList = gson.fromJson(rsp, type);

                    if (commentList != null) {
                        // An empty list hides the title and the list view but still replaces the
                        // adapter data below.
                        if(commentList.size()>0){
                            rvCommentList.setVisibility(VISIBLE);
                            tvTitle.setVisibility(VISIBLE);
                            tvTitle.setText(String.format("共%d条评论", commentList.size()));
                        }else{
                            tvTitle.setVisibility(GONE);
                            rvCommentList.setVisibility(GONE);
                        }
                        commentListAdapter.setList(commentList);
                    }
                }
            }

        }
    }

    public class DoImgCommentDataAsyncTask extends DataLoadingAsyncTask2<String, Integer, DataFromServer> {
        public DoImgCommentDataAsyncTask() {
            super(mContext, "数据载入中...");
        }

        @Override
        public DataFromServer doInBackground(String... params) {
            // Parameters are refId, user id, nickname and text, in the order submitComment passes
            // them.
            return HttpRestHelper.submitImgComment(params[0], params[1], params[2], params[3]);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            try {
                if (jsonOfResult != null) {
                    final String rsp = (String) jsonOfResult;
                    // Success is judged by the response text containing "true"; the input is
                    // cleared and the list reloaded so the new comment appears.
                    if (rsp.contains("true")) {
                        etInput.setText("");
                        getImgCommentList();
                    }
                }
            } catch (Exception ex) {

            }
        }
    }

    public class DoCommentGoodDataAsyncTask extends DataLoadingAsyncTask2<String, Integer, DataFromServer> {
        public DoCommentGoodDataAsyncTask() {
            super(mContext, "数据载入中...");
        }

        @Override
        public DataFromServer doInBackground(String... params) {
            // Parameters are comment id, user id and refId.
            return HttpRestHelper.submitCommentGood(params[0], params[1], params[2]);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            if (jsonOfResult != null) {
                final String rsp = (String) jsonOfResult;
                if (!TextUtils.isEmpty(rsp)) {
                    if (rsp.contains("true")) {
                        if (goodComment != null) {
                            String goodNum = goodComment.goodNum;
                            if (!TextUtils.isEmpty(goodNum)) {
                                // goodNum must be a decimal number string for this parse.
                                long num = Long.parseLong(goodNum);
                                // A non-empty stored value under img_comment_list_ plus the
                                // comment id means the last accepted like raised the count, so
                                // this one lowers it and clears the marker; otherwise the count
                                // rises and the new count is stored. Example: goodNum "7" with no
                                // marker becomes "8" and stores "8"; the next accepted tap sees
                                // "8", sets "7" and clears the marker. mContext must be an
                                // Activity for these casts.
                                if (!TextUtils.isEmpty(PreferencesToolkits.getUserString((Activity) mContext, "img_comment_list_" + goodComment.commonId, ""))) {
                                    goodComment.goodNum = String.valueOf(num - 1);
                                    PreferencesToolkits.putUserString((Activity) mContext, "img_comment_list_" + goodComment.commonId, "");
                                } else {
                                    goodComment.goodNum = String.valueOf(num + 1);
                                    PreferencesToolkits.putUserString((Activity) mContext, "img_comment_list_" + goodComment.commonId, goodComment.goodNum);
                                }
                                if (goodPosition != -1) {
                                    // Only the liked row is redrawn; goodComment came from the
                                    // adapter's getItem, so the row shows the changed count.
                                    commentListAdapter.notifyItemChanged(goodPosition);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    public class DoSecondCommentDataAsyncTask extends DataLoadingAsyncTask2<String, Integer, DataFromServer> {
        public DoSecondCommentDataAsyncTask() {
            super(mContext, "数据载入中...");
        }

        @Override
        public DataFromServer doInBackground(String... params) {
            // Parameters are refId, parent comment id, user id, nickname and text.
            return HttpRestHelper.submitReplyComment(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            try {
                if (jsonOfResult != null) {
                    final String rsp = (String) jsonOfResult;
                    if (rsp.contains("true")) {
                        etInput.setText("");
                        etInput.setHint(R.string.sdk_t_0062);
                        // Clears reply mode on success, as closing the keyboard does.
                        replyComment = null;
                        replyPosition = -1;
                        getImgCommentList();
                    }
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Returns null when the IM client manager is not available, and callers then send nothing.
     */
    public RosterElementEntity2 getUserInfo() {
        RosterElementEntity2 rm = null;
        IMClientManager imClientManager = YYIMManager.getImClientManager();
        if (imClientManager != null) {
            rm = imClientManager.getLocalUserInfo();
        }
        return rm;
    }

    private void submitComment() {
        RosterElementEntity ee = getUserInfo();
        if (ee != null) {
            String msg = etInput.getText().toString();
            if (!TextUtils.isEmpty(msg)) {
                // replyComment picks the request: a top-level comment when it is null, a reply to
                // that comment otherwise.
                if(replyComment==null){
                    new DoImgCommentDataAsyncTask().execute(refId, ee.getUser_uid(), ee.getNickname(), msg);
                }else {
                    new DoSecondCommentDataAsyncTask().execute(refId, replyComment.commonId,ee.getUser_uid(), ee.getNickname(), msg);
                }
            }
        }
    }
}
