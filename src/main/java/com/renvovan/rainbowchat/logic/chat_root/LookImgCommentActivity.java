/*
 * Shows and posts comments for the item named by the "key" intent extra, on a screen that closes
 * when the close icon or the root layout is tapped. onCreate loads the list through
 * QueryCommentDataAsyncTask and then wires the taps: tv_good in a row toggles a like through
 * DoCommentGoodDataAsyncTask, tapping a row makes it the reply target, and the release button
 * posts either a top-level comment or a reply. The cur* fields carry the tapped row from the click
 * handlers to task callbacks that run later. Like state for each comment is kept in user
 * preferences under "img_comment_list_" plus the comment id, and both the like request and its
 * result handler read that key.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.android.x.XToolKits;
import com.selsatec.framework.dto.DataFromServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.adapter.CommentListAdapter;
import com.renvovan.rainbowchat.bean.CommentListBean;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.SoftKeyBoardListener;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

import java.util.List;

public class LookImgCommentActivity extends AppCompatActivity {

    public ImageView ivClose;
    private Context context;
    /**
     * Passed as the first parameter to every server call; read once in onCreate, so it is null if
     * the intent lacks the extra.
     */
    private String key;
    private RecyclerView rvData;
    private CommentListAdapter commentListAdapter;
    private TextView tvNoComment;
    private TextView tvTitle;
    private Button btnRelease;
    private EditText etInput;
    private boolean mIsSoftKeyboardShowing;
    private CommentListBean curClickItem;//当前点击的cell
    private CommentListBean curGoodItem;//当前点赞的cell
    /**
     * Stays -1 until a like is tapped; the like result handler refreshes the row only when this is
     * not -1.
     */
    private int curDoGoodPos=-1;
    private int curClickPos=-1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        XToolKits.applyWindowStyle(this);
        setContentView(R.layout.activity_look_img_comment);
        key=getIntent().getStringExtra("key");
        tvNoComment=findViewById(R.id.tv_no_comment);
        ivClose=findViewById(R.id.iv_close);
        tvTitle=findViewById(R.id.tv_title);
        btnRelease=findViewById(R.id.btn_release);
        etInput=findViewById(R.id.et_input);
        rvData=findViewById(R.id.rv_comment_list);
        commentListAdapter=new CommentListAdapter();
        rvData.setAdapter(commentListAdapter);
        ((SimpleItemAnimator)rvData.getItemAnimator()).setSupportsChangeAnimations(false);

        // The request runs in the background, and its result is applied in a later main-thread
        // callback, after onCreate has finished wiring the views.
        getImgCommentList();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The child-click listener below fires only for view ids registered here.
        commentListAdapter.addChildClickViewIds(R.id.tv_good);
        commentListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.tv_good) {
                    curGoodItem = commentListAdapter.getItem(i);
                    if (curGoodItem != null) {
                        curDoGoodPos=i;
                        // With the empty-string default, a comment with no stored record sends
                        // status 1 and any stored value sends 2. For example, the first tap on a
                        // comment sends 1; after success the new count is stored, so the next tap
                        // sends 2.
                        String goodStatus=PreferencesToolkits.getUserString(LookImgCommentActivity.this,"img_comment_list_"+ curGoodItem.commonId,"");
                        int status=1;
                        if (!TextUtils.isEmpty(goodStatus)){
                            status=2;
                        }
                        // The order must match doInBackground: key, comment id, status.
                        new DoCommentGoodDataAsyncTask().execute(key,curGoodItem.commonId,String.valueOf(status));
                    }
                }
            }
        });
        commentListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // releaseComment checks curClickItem to choose between a reply and a top-level
                // comment.
                curClickItem = commentListAdapter.getItem(i);
                if (curClickItem != null) {
                    curClickPos=i;
                    etInput.setHint("回复："+curClickItem.content);
                    etInput.requestFocus();
                    // requestFocus alone does not open the soft keyboard, so the input method
                    // service is asked to show it.
                    InputMethodManager inputManager = (InputMethodManager) etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(etInput, 0);
                }
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button shows only while there is text, so the empty check in releaseComment
                // is a second guard.
                if (!TextUtils.isEmpty(etInput.getText().toString())) {
                    btnRelease.setVisibility(View.VISIBLE);
                } else {
                    btnRelease.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseComment();
            }
        });

        findViewById(R.id.fl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hiding the keyboard clears the reply target. So if a user taps a row and then dismisses
        // the keyboard, the next post goes out as a top-level comment.
        SoftKeyBoardListener.attach(this,new SoftKeyBoardListener.OnSoftKeyBoardChangeListener(){
            @Override
            public void keyBoardShow(int height) {
                if (curClickItem!=null) {
                    etInput.setHint("回复：" + curClickItem.content);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                curClickItem=null;
                curClickPos=-1;
                Logger.verbose("FFFF","输入法隐藏");
                etInput.setHint(R.string.sdk_t_0062);
            }
        });

    }

    /**
     * Also called after each successful post, which replaces the whole list instead of inserting
     * the new entry.
     */
    private void getImgCommentList() {
        new QueryCommentDataAsyncTask().execute(key);
    }

    /**
     * Does nothing when there is no local user or the input is empty; with a reply target it sends
     * key, parent comment id, uid, nickname and text, and otherwise sends the same list without
     * the parent id.
     */
    private void releaseComment() {
        RosterElementEntity userInfo = getUserInfo();
        if (userInfo!=null){
            String toString = etInput.getText().toString();
            if (!TextUtils.isEmpty(toString)){
                if (curClickItem==null){
                    new DoImgCommentDataAsyncTask().execute(key,userInfo.getUser_uid(),userInfo.getNickname(),toString);
                }else{
                    new DoSecondCommentDataAsyncTask().execute(key,curClickItem.commonId,userInfo.getUser_uid(),userInfo.getNickname(),toString);
                }
            }
        }

    }
    /**
     * Returns null when no IMClientManager is available; the RosterElementEntity2 result can be
     * assigned to RosterElementEntity in releaseComment.
     */
    public RosterElementEntity2 getUserInfo() {
        RosterElementEntity2 bean = null;
        IMClientManager imClientManager = YYIMManager.getImClientManager();
        if (imClientManager != null) {
            bean =imClientManager.getLocalUserInfo();
        }
        return bean;
    }

    //发布评论
    public class DoImgCommentDataAsyncTask extends DataLoadingAsyncTask2<String, Integer, DataFromServer> {

        public DoImgCommentDataAsyncTask() {
            super(LookImgCommentActivity.this, "数据载入中...");
        }

        @Override
        public DataFromServer doInBackground(String... params) {
            // The order matches releaseComment: key, user uid, nickname, comment text.
            return HttpRestHelper.submitImgComment(params[0],
                    params[1],
                    params[2],
                    params[3]);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            try {
                // A result counts as success when its text contains "true" anywhere; the input is
                // then cleared and the list fetched again, and any exception in this check leaves
                // the screen unchanged.
                if (jsonOfResult != null && ((String) jsonOfResult).contains("true")) {
                    etInput.setText("");
                    getImgCommentList();
                }
            } catch (Exception e) {
            }
        }
    }

    //获取图片评论
    public class QueryCommentDataAsyncTask extends DataLoadingAsyncTask2<String, Integer, DataFromServer> {

        public QueryCommentDataAsyncTask() {
            super(LookImgCommentActivity.this, "数据载入中...");
        }

        @Override
        public DataFromServer doInBackground(String... params) {
            return HttpRestHelper.queryImgCommentList(params[0]);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            // A null or empty result leaves the current list and labels as they are.
            if ( jsonOfResult!=null) {
                String json=(String)jsonOfResult;
                if (!TextUtils.isEmpty(json)){
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds CommentListBean objects rather than maps.
                    TypeToken<List<CommentListBean>> type = new TypeToken<List<CommentListBean>>() {
                    };
                    List<CommentListBean> commentList = new Gson().fromJson(json, type.getType());
                    if (commentList!=null){
                        // Three comments, for example, give the title "共3条评论"; an empty list hides
                        // the title and shows tvNoComment instead.
                        if (commentList.size()>0){
                            tvNoComment.setVisibility(View.GONE);
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setText(String.format("共%d条评论",commentList.size()));
                        }else{
                            tvTitle.setVisibility(View.GONE);
                            tvNoComment.setVisibility(View.VISIBLE);
                        }
                        commentListAdapter.setList(commentList);
                    }
                }

            }
        }
    }

    //为评论点赞，传递当前评论ID
    public class DoCommentGoodDataAsyncTask extends DataLoadingAsyncTask2<String, Integer, DataFromServer> {

        public DoCommentGoodDataAsyncTask() {
            super(LookImgCommentActivity.this, "数据载入中...");
        }

        @Override
        public DataFromServer doInBackground(String... params) {
            return HttpRestHelper.submitCommentGood(params[0],
                    params[1],
                    params[2]);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            if (jsonOfResult != null) {
                String data= (String) jsonOfResult;
                if (!TextUtils.isEmpty(data)){
                    // Success flips the local like state. For example, with goodNum "5" and no
                    // record, the count becomes "6" and "6" is stored; the next successful tap
                    // makes it "5" and removes the key. An empty goodNum skips both the count and
                    // the preference update.
                    if (data.contains("true")){
                        if (curGoodItem!=null){
                            String goodNum = curGoodItem.goodNum;
                            if (!TextUtils.isEmpty(goodNum)){
                                long num=Long.parseLong(goodNum);
                                // The key is read again here, so the toggle direction matches the
                                // status sent, as long as nothing changed the key while the
                                // request ran.
                                String goodstatus=PreferencesToolkits.getUserString(LookImgCommentActivity.this,"img_comment_list_"+curGoodItem.commonId,"");
                                if (!TextUtils.isEmpty(goodstatus)){
                                    curGoodItem.goodNum=String.valueOf(num-1);
                                    PreferencesToolkits.removeUserPreference(LookImgCommentActivity.this,"img_comment_list_"+curGoodItem.commonId);
                                }else {
                                    curGoodItem.goodNum=String.valueOf(num+1);
                                    PreferencesToolkits.putUserString(LookImgCommentActivity.this,"img_comment_list_"+curGoodItem.commonId,curGoodItem.goodNum);
                                }
                                if (curDoGoodPos!=-1){
                                    // Only the liked row is rebound, and the item was changed in
                                    // place, so the adapter shows the new count without a reload.
                                    commentListAdapter.notifyItemChanged(curDoGoodPos);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    //二级评论,传递当前回复人ID、当前所属评论ID
    public class DoSecondCommentDataAsyncTask extends DataLoadingAsyncTask2<String, Integer, DataFromServer> {

        public DoSecondCommentDataAsyncTask() {
            super(LookImgCommentActivity.this, "数据载入中...");
        }

        @Override
        public DataFromServer doInBackground(String... params) {
            // The order matches releaseComment: key, parent comment id, user uid, nickname, reply
            // text.
            return HttpRestHelper.submitReplyComment(params[0],
                    params[1],
                    params[2],
                    params[3],
                    params[4]);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult) {
            try {
                // On success the reply target and hint are reset as well as the text, so the next
                // post defaults to a top-level comment; the list is then fetched again.
                if (jsonOfResult != null && ((String) jsonOfResult).contains("true")) {
                    etInput.setText("");
                    etInput.setHint(R.string.sdk_t_0062);
                    curClickItem=null;
                    curClickPos=-1;
                    getImgCommentList();
                }
            } catch (Exception e) {
            }
        }
    }
}
