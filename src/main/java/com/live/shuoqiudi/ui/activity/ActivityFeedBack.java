/*
 * Shows a feedback form with a live character counter, a submit button that is enabled only for
 * non-blank text, and a 500-character cap. On submit, a logged-in user's id, token and trimmed
 * text go through ApiLoader.feedBack. Success shows a toast and closes the screen; failure is only
 * logged. The pending request is kept in feedBackDisposable and disposed in onDestroy, so its
 * callbacks stop with the activity. etFeedBack and feedbackView are both looked up from
 * R.id.feedback_tv, so they refer to the same widget.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.utils.ServiceXQ;

import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;

public class ActivityFeedBack extends ActivityBase implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {

    private static final String TAG = "AtyFeedback";
    /**
     * Offset added to the typed length for the counter. Nothing in this class changes it from 0,
     * so the counter shows only the typed length.
     */
    private int baseCount = 0;
    /**
     * Cap enforced in afterTextChanged. The counter label's "/500" is written separately as a
     * literal, so the two must be changed together.
     */
    private int maxLength = 500;
    private Disposable feedBackDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        initViews();
    }

    @Override
    public void onDestroy() {
        // Null when submit was never tapped. Disposing stops the success callback from toasting or
        // calling finish on a destroyed activity.
        if (feedBackDisposable != null) {
            feedBackDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Uses the window token of the currently focused view to hide the soft keyboard. Does nothing
     * when no view has focus.
     */
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

//------------------------------以下是 界面相关----------------------------//
    private ImageView ivBack;
    private TextView tvBack;
    private EditText etFeedBack;
    private Button submit;
    private TextView textNum;
    private EditText feedbackView;

    /**
     * Must run after setContentView, since every lookup reads the inflated activity_feed_back
     * layout.
     */
    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvBack = findViewById(R.id.tv_back);
        etFeedBack = findViewById(R.id.feedback_tv);
        submit = findViewById(R.id.submit);
        textNum = findViewById(R.id.text_num);

        submit.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        //辅助 多行
        feedbackView = findViewById(R.id.feedback_tv);
        // Multi-line text, top gravity and no horizontal scrolling let long feedback wrap inside
        // the box instead of staying on one scrolling line.
        feedbackView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        feedbackView.setGravity(Gravity.TOP);
        feedbackView.setSingleLine(false);
        feedbackView.setHorizontallyScrolling(false);

        etFeedBack.addTextChangedListener(new TextWatcher() {
            private CharSequence sBeforeTextChanged;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the text as it stands after the change. afterTextChanged reads its length
                // to decide whether the cap was passed.
                sBeforeTextChanged = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With baseCount 0, twelve typed characters show "12/500".
                int baseNum = baseCount + editable.length();
                textNum.setText("" + baseNum + "/500");
                //获取光标位置
                selectionStart = etFeedBack.getSelectionStart();
                selectionEnd = etFeedBack.getSelectionEnd();
                // The button is enabled with the selector background only when the trimmed text
                // passes ExampleUtil.isEmpty and has at least one character. Whitespace-only text
                // keeps it grey and disabled.
                if (!ExampleUtil.isEmpty(etFeedBack.getText().toString().trim())) {
                    if (etFeedBack.getText().toString().trim().length() < 1) {
                        submit.setEnabled(false);
                        submit.setBackgroundResource(R.drawable.bg_round_20_grey);
                    } else {
                        submit.setEnabled(true);
                        submit.setBackgroundResource(R.drawable.common_btn_submit_selector);
                    }
                } else {
                    submit.setEnabled(false);
                    submit.setBackgroundResource(R.drawable.bg_round_20_grey);
                }
                // With 501 characters and the cursor at 501 after typing, this deletes the range
                // 500 to 501, which is the character before the cursor plus any selection. setText
                // then runs this watcher again on the shorter text, and the cursor is moved back
                // to the saved selection end.
                if (sBeforeTextChanged.length() > maxLength) {
                    //多余出来的字符串
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etFeedBack.setText(editable);
                    etFeedBack.setSelection(tempSelection);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.submit){
            Timber.e("提交反馈 confirm");
            // When no user is logged in, the tap does nothing and shows no message.
            if (ServiceXQ.getInstance().isLoggedIn()) {
                // Blank or whitespace-only text shows the app_i18n_0075 toast and sends no
                // request.
                if (feedbackView.getText().toString().trim().length() > 0) {

                    feedBackDisposable = ApiLoader.feedBack(ServiceXQ.getInstance().getLoginUser().id,
                                    ServiceXQ.getInstance().getLoginUser().token,
                                    feedbackView.getText().toString().trim())
                            .subscribe(new io.reactivex.rxjava3.functions.Consumer<RespBase>() {
                                @Override
                                public void accept(RespBase bean) throws Throwable {
                                    Timber.e("退出登录成功 bean=" + bean.toString());
                                    ToastUtils.showShort(getString(R.string.app_i18n_0074));
                                    finish();
                                }
                            }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                    // On failure the user sees no message and the screen stays
                                    // open.
                                    Timber.e(throwable, "请求失败");
                                }
                            });

                } else {
                    ToastUtils.showShort(getString(R.string.app_i18n_0075));
                }

            }
        }
    }
}
