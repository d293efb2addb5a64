/*
 * Shows a received red packet (sender, description, avatar) and lets the current user claim it.
 * The packet's metadata comes from the "redPakData" intent extra read in onCreate, and every later
 * step reads it from curRedPakMeta. Tapping the open button, at most once per second, starts an
 * endless spin and runs GetRedPakAsyncTask. The reply's retCode decides which per-user preference
 * markers are written and whether an EventBus event is posted. The detail web page then opens and
 * the activity finishes, except when the reply is not valid JSON, which stops the spin and keeps
 * the screen open.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.selsatec.android.widget.DataLoadingAsyncTask2;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.Rotate3dAnimation;
import com.renvovan.rainbowchat.logic.chat_root.model.RedPakMeta;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.ToolKits;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRedPakActivity extends AppCompatActivity {

    private LinearLayout llOpenRedPak1;
    private LinearLayout llOpenRedPak2;
    private ImageView ivAvatar;
    private TextView tvWhoRedPak;
    private TextView tvWhoRedPak2;
    private TextView tvRedPakDesc;
    private TextView tvRedPakDesc2;
    private ImageView ivOpenRedPak;
    private TextView tvRedPakMoney;
    private RedPakMeta curRedPakMeta;

    /**
     * Time in milliseconds of the last accepted tap on the open button. Starting at 0 means the
     * first tap always passes the one-second check, since the current time minus 0 is far above
     * 1000.
     */
    private long preClickGetRedPakTime = 0l;

    /**
     * Yields the encoded empty string when there is no user or no token. Uri.encode
     * percent-escapes the token so it can sit safely inside the query string built in
     * lookRedPakDetail.
     */
    private String getEncodedLocalToken(RosterElementEntity2 curUser) {
        String token = curUser == null ? "" : curUser.getToken();
        token = token == null ? "" : token;
        return Uri.encode(token);
    }

    /**
     * With no avatar file name, the avatar is drawn from the sender's id and nickname. Otherwise
     * it is loaded by URL through the Glide-backed cache. Both paths use size 24 and the round
     * default avatar as placeholder.
     */
    private void loadAvatar(){
        String userAvatarFileName = curRedPakMeta.getUserAvatarFileName();
        if (CommonUtils.isStringEmpty(userAvatarFileName)) {
            ToolKits.loadAvatar(curRedPakMeta.getUserId(), curRedPakMeta.getNickname(), ivAvatar, 24, R.drawable.default_avatar_yuan);
        }
        else{
            String imageUrl = AvatarHelper.getUserAvatarUrl(userAvatarFileName);
            ImageCacheLoader.loadImageByUrl(Glide.with(this), curRedPakMeta.getUserId(), imageUrl, ivAvatar, 24, R.drawable.default_avatar_yuan, true, true, curRedPakMeta.getNickname());
        }
    }

    private void lookRedPakDetail(){
        RosterElementEntity2 curUser = getCurrentUser();
        if(curUser != null){
            // The t parameter is the current time, so every call builds a distinct URL even for
            // the same wallet and user.
            String h5Url = Const.getCouponUrl() + "claimDetails-2.html?walletId="
                    + curRedPakMeta.getWalletId() + "&userId=" + curUser.getUser_uid() + "&token=" + getEncodedLocalToken(curUser) + "&t=" + System.currentTimeMillis();
            startActivity(IntentFactory.buildCommonWebRedPakIntent(this, h5Url, "红包详情", true, true, true));

        }
    }

    /**
     * The uid and avatar file name are fixed when the task is built. The wallet fields are read
     * from the outer activity's curRedPakMeta when the request runs.
     */
    public class GetRedPakAsyncTask extends DataLoadingAsyncTask2<Object, Integer, DataFromServer > {
        private String user_uid;
        private String userAvatarFileName;

        public GetRedPakAsyncTask(String user_uid, String userAvatarFileName) {
            super(GetRedPakActivity.this, "红包领取中...");
            this.user_uid = user_uid;
            this.userAvatarFileName = userAvatarFileName;
        }

        @Override
        public DataFromServer doInBackground(Object... params) {
            // Runs off the UI thread and sends the wallet id, name, gid and fingerprint from the
            // packet metadata along with the claimer's uid and avatar.
            return HttpRestHelper.submitGetRedPak(curRedPakMeta.getWalletId(), user_uid, curRedPakMeta.getName(), curRedPakMeta.getGid(), curRedPakMeta.getFingerprint(), userAvatarFileName);
        }

        @Override
        public void onPostExecuteImpl(Object jsonOfResult){
            if(jsonOfResult != null){

                try {
                    // optInt gives 0 and optString gives "" when the key is absent, so a reply
                    // without retCode takes the success branch.
                    JSONObject jo = new JSONObject((String)jsonOfResult);
                    int retCode = jo.optInt("retCode");
                    String errorMsg = jo.optString("errorMsg");
                    if (retCode == 0) {
                        // Marks this wallet as claimed by the user. For example, wallet id "w42"
                        // is stored under key "red_pak_get_w42" with value "w42", and the temp tag
                        // is set to "1".
                        PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "red_pak_get_"+curRedPakMeta.getWalletId(), curRedPakMeta.getWalletId());
                        PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "red_pak_get_temp_tag", "1");
                        lookRedPakDetail();
                        finish();
                    }else {
                        // Every non-zero code shows errorMsg, opens the details and finishes.
                        // Codes 1001 and 1003 first record extra markers.
                        if (retCode == 1001) {
                            // remember the red packet as complete and notify listeners
                            String walletId = curRedPakMeta.getWalletId();
                            PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "red_pak_complete_"+walletId, walletId);
                            // The posted event is the same key string used for the preference, so
                            // subscribers can match it against a wallet id.
                            EventBus.getDefault().post("red_pak_complete_"+walletId);
                        } else if (retCode == 1003) {
                            // remember the red packet as claimed
                            PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "red_pak_get_"+curRedPakMeta.getWalletId(), curRedPakMeta.getWalletId());
                            PreferencesToolkits.putUserString(YYIMManager.getAppContext(), "red_pak_get_temp_tag", "1");
                        }

                        Toast.makeText(GetRedPakActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        lookRedPakDetail();
                        finish();
                    }
                } catch (JSONException e) {
                    // Only a parse failure stops the infinite spin and leaves the activity open.
                    // The user can tap again once a second has passed since the previous tap.
                    ivOpenRedPak.clearAnimation();
                    Toast.makeText(GetRedPakActivity.this, "红包领取失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Any exception from the IM client is turned into null. Callers treat null as "no logged-in
     * user" and skip their work.
     */
    public RosterElementEntity2 getCurrentUser(){
        try {
            return YYIMManager.getImClientManager().getLocalUserInfo();
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_red_pak);

        llOpenRedPak1 = findViewById(R.id.ll_red_pak_bg);
        llOpenRedPak2 = findViewById(R.id.ll_opened_red_pak_bg);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvWhoRedPak = findViewById(R.id.tv_who_red_pak);
        tvWhoRedPak2 = findViewById(R.id.tv_who_red_pak2);
        tvRedPakDesc = findViewById(R.id.tv_red_pak_desc);
        tvRedPakDesc2 = findViewById(R.id.tv_red_pak_desc2);
        ivOpenRedPak = findViewById(R.id.iv_open_red_pak);
        tvRedPakMoney = findViewById(R.id.tv_red_pak_money);

        preClickGetRedPakTime = 0;

        // If reading the metadata throws, the swallowed exception leaves the title and description
        // views with their layout defaults.
        curRedPakMeta = (RedPakMeta) getIntent().getSerializableExtra("redPakData");
        try {
            tvWhoRedPak.setText(curRedPakMeta.getNickname()+"的红包");
            tvWhoRedPak2.setText(curRedPakMeta.getNickname()+"的红包");
            tvRedPakDesc.setText(curRedPakMeta.getDescription());
            tvRedPakDesc2.setText(curRedPakMeta.getDescription());
        } catch (Exception e) {}

        loadAvatar();

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.tv_look_red_pak_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookRedPakDetail();
            }
        });

        ivOpenRedPak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RosterElementEntity curUser = getCurrentUser();
                // ignore repeated clicks within one second
                if (curUser != null &&  (System.currentTimeMillis() - preClickGetRedPakTime) > 1000) {
                    // The time is recorded before the request starts, so taps during the next
                    // second are ignored even while the task runs.
                    preClickGetRedPakTime = System.currentTimeMillis();

                    // The pivot is the button's centre. For example, a 120 by 120 pixel view
                    // rotates about (60, 60).
                    final float centerX = ivOpenRedPak.getWidth() / 2.0f;
                    final float centerY = ivOpenRedPak.getHeight() / 2.0f;

                    final Rotate3dAnimation rotation = new Rotate3dAnimation(centerX, centerY);
                    // A repeat count of -1 is Animation.INFINITE, so the button spins until the
                    // activity finishes or the claim reply cannot be read.
                    rotation.setRepeatCount(-1);
                    ivOpenRedPak.startAnimation(rotation);

                    // A new task is built for each accepted tap, using the current user's uid and
                    // avatar file name.
                    new GetRedPakAsyncTask(curUser.getUser_uid(), curUser.getUserAvatarFileName()).execute();
                }
            }
        });


    }
}
