/*
 * Checks signing up, signing in and signing out through LoginHelper, LoginActivity and
 * ForgetPassWordActivity against a ChatHarness whose `answers` reply to HTTP actions and whose
 * `im` reports who is online. One path initialises YYIM, runs the HTTP login and then the IM login
 * with the uid and token it returned. Another logs in directly, logs out and logs in again from
 * the login screen. The local user info in YYIMManager's client manager is the state each step
 * sets or clears, so tests clear it before logging in. The register and reset-password tests check
 * the request bodies the harness records.
 */
package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.LoginInfo3;
import com.renvovan.rainbowchat.logic.main.LoginActivity;
import com.renvovan.rainbowchat.logic.main.MainActivity;
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;

import net.x52im.mobileimsdk.android.ClientCoreSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * IM log in: YYIMManager.init, then the two steps of the login screen — the HTTP login
 * (submitLogin, answered by the app server) gives the user's info and token, then the IM login
 * with them on the IM server — and log out.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class LoginJobTest {
    private final ChatHarness h = new ChatHarness();

    @Before
    public void setUp() throws Exception {
        // setUp only starts the harness; each test chooses initYYIM or loginDirect itself.
        h.start();
    }

    @After
    public void tearDown() throws Exception {
        h.stop();
    }

    @Test
    public void httpLoginThenImLogin() {
        // initYYIM must run before getImClientManager is used by the rest of the test.
        h.initYYIM();
        assertTrue(YYIMManager.isInitialized());
        assertNotNull(YYIMManager.getImClientManager().getAlarmsProvider());

        // The reply always has update_info with needUpdate false, and adds authed_info for ME only
        // when the name is alice and the password secret; a reply without authed_info is how a
        // refused login looks, as in wrongPasswordGetsNoSession.
        h.answers.put(HttpRestHelper.PROCESSOR_LOGIN + "/" + HttpRestHelper.ACTION_SUBMIT_LOGIN, newData -> {
            JsonObject li = newData.getAsJsonObject("loginInfo");
            JsonObject ret = new JsonObject();
            JsonObject update = new JsonObject();
            update.addProperty("needUpdate", false);
            ret.add("update_info", update);
            if ("alice".equals(li.get("loginName").getAsString()) && "secret".equals(li.get("loginPsw").getAsString()))
                ret.add("authed_info", new Gson().toJsonTree(ChatHarness.me()));
            return ret.toString();
        });

        // The app's start may have logged a visitor in earlier in this JVM: start signed out.
        YYIMManager.getImClientManager().setLocalUserInfo(null);
        Activity login = h.activity();
        // The name, password and country code go into the loginInfo that the answer reads back as
        // loginName and loginPsw.
        LoginInfo3 li = LoginHelper.buildLoginInfo(login, "alice", "secret", "+86");
        AtomicBoolean httpFailed = new AtomicBoolean();
        // The third argument is called when the login is refused and sets httpFailed; the last is
        // passed as null.
        new LoginHelper.Login$CheckUpdateAsyc(login, li, (o, a) -> httpFailed.set(true), null).execute();

        // Success shows as the local user info being set, with the uid and token of
        // ChatHarness.me(), and the login activity starting MainActivity.
        waitFor(() -> YYIMManager.getImClientManager().getLocalUserInfo() != null, "HTTP login");
        assertEquals(ChatHarness.ME, YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid());
        assertEquals(ChatHarness.ME_TOKEN, YYIMManager.getImClientManager().getLocalUserInfo().getToken());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!httpFailed.get());

        // step 2: the IM login with the uid and token the HTTP login gave
        AtomicBoolean imLoggedIn = new AtomicBoolean();
        // connectIMServer and sendLoginData share one callback, so imLoggedIn turns true when
        // either calls back; the test then also requires the client connected and ME online on the
        // IM server.
        LoginHelper.connectIMServer(login, ChatHarness.ME, ChatHarness.ME_TOKEN, (o, a) -> imLoggedIn.set(true));
        LoginHelper.sendLoginData(login, ChatHarness.ME, ChatHarness.ME_TOKEN, (o, a) -> imLoggedIn.set(true));
        waitFor(imLoggedIn::get, "IM login");
        assertTrue(ClientCoreSDK.getInstance().isConnectedToServer());
        waitFor(() -> h.im.isOnline(ChatHarness.ME), "online on the IM server");
    }

    @Test
    public void wrongPasswordGetsNoSession() {
        h.initYYIM();
        // Cleared first, so a null after the refusal proves this login set nothing.
        YYIMManager.getImClientManager().setLocalUserInfo(null);
        h.answers.put(HttpRestHelper.PROCESSOR_LOGIN + "/" + HttpRestHelper.ACTION_SUBMIT_LOGIN, newData -> {
            JsonObject ret = new JsonObject();
            JsonObject update = new JsonObject();
            update.addProperty("needUpdate", false);
            ret.add("update_info", update);
            return ret.toString();
        });
        Activity login = h.activity();
        AtomicBoolean httpFailed = new AtomicBoolean();
        new LoginHelper.Login$CheckUpdateAsyc(login, LoginHelper.buildLoginInfo(login, "alice", "wrong", "+86"),
                (o, a) -> httpFailed.set(true), null).execute();
        waitFor(httpFailed::get, "login refused");
        assertEquals(null, YYIMManager.getImClientManager().getLocalUserInfo());
    }

    @Test
    public void logOutEndsTheImSessionAndLoggingInAgainOpensTheMainScreen() {
        h.loginDirect();
        // ME must be online before logging out, or the offline check below would prove nothing.
        waitFor(() -> h.im.isOnline(ChatHarness.ME), "online");
        AtomicBoolean done = new AtomicBoolean();
        // the 'more' tab's log out
        LoginActivity.logoutMobileIMSDK(h.app, false, (o, a) -> done.set(true));
        waitFor(done::get, "log out");
        waitFor(() -> !h.im.isOnline(ChatHarness.ME), "offline on the IM server");
        assertEquals(null, YYIMManager.getImClientManager().getLocalUserInfo());
        assertTrue(!ClientCoreSDK.getInstance().isConnectedToServer());

        // logged in again on the login screen, the main screen opens with the conversation list
        h.answers.put(HttpRestHelper.PROCESSOR_LOGIN + "/" + HttpRestHelper.ACTION_SUBMIT_LOGIN,
                newData -> "{\"update_info\":{\"needUpdate\":false},\"authed_info\":" + new Gson().toJson(ChatHarness.me()) + "}");
        // This time the login goes through the real screen: both fields are filled and the submit
        // button is clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_form_uidEdit)).setText("alice");
        ((TextView) login.findViewById(R.id.login_form_passwordEdit)).setText("secret");
        login.findViewById(R.id.login_form_submigBtn).performClick();
        // peek only checks that an intent was started; get then takes it to build MainActivity,
        // whose alarmsFragment adapter existing marks the conversation list ready.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, "main screen started");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitFor(() -> main.alarmsFragment.alarmsAdapter != null, "conversation list");
    }

    @Test
    public void registerSendsTheNewAccount() {
        h.initYYIM();
        // The register answer reports retCode 0 and a new uid 555.
        h.answers.put(HttpRestHelper.PROCESSOR_LOGIN + "/" + HttpRestHelper.ACTION_SUBMIT_REGISTER, newData -> {
            JsonObject ret = new JsonObject();
            ret.addProperty("retCode", 0);
            ret.addProperty("new_uid", "555");
            return ret.toString();
        });
        com.renvovan.rainbowchat.bean.UserRegisterDTO_New dto = new Gson().fromJson(
                "{\"phone\":\"13800000000\",\"countryCode\":\"+86\",\"user_psw\":\"pw\"}",
                com.renvovan.rainbowchat.bean.UserRegisterDTO_New.class);
        // submitRegister returns its result directly, wrapped in DataFromServer, whose return
        // value is the reply's raw JSON string.
        com.selsatec.framework.dto.DataFromServer dfs = HttpRestHelper.submitRegister(dto);
        assertTrue(dfs.isSuccess());
        assertEquals("555", com.google.gson.JsonParser.parseString((String) dfs.getReturnValue()).getAsJsonObject().get("new_uid").getAsString());
        // Nothing is sent after the register call, so the last recorded request is that one, and
        // its body must carry the phone.
        String[] sent = h.requests.get(h.requests.size() - 1);
        assertEquals(HttpRestHelper.PROCESSOR_LOGIN + "/" + HttpRestHelper.ACTION_SUBMIT_REGISTER, sent[0]);
        assertTrue(sent[1].contains("13800000000"));
    }

    @Test
    public void resetPasswordChecksTheCodeThenSetsTheNewPassword() {
        h.initYYIM();
        h.answers.put(HttpRestHelper.PROCESSOR_LOGIN + "/" + HttpRestHelper.ACTION_CHECK_SMS_CODE,
                newData -> "{\"retCode\":0,\"phone\":\"13800000000\"}");
        h.answers.put(HttpRestHelper.PROCESSOR_LOGIN + "/" + HttpRestHelper.ACTION_RESET_PASSWORD,
                newData -> "{\"retCode\":0}");
        // The phone goes in the email field and the code in the code field, as the screen's ids
        // name them.
        Activity screen = org.robolectric.Robolectric.buildActivity(
                com.renvovan.rainbowchat.logic.register.ForgetPassWordActivity.class,
                com.renvovan.rainbowchat.utils.IntentFactory.buildForgetPasswordIntent(h.activity())).setup().get();
        ((android.widget.TextView) screen.findViewById(com.renvovan.rainbowchat.R.id.register_form_emailEdit)).setText("13800000000");
        ((android.widget.TextView) screen.findViewById(com.renvovan.rainbowchat.R.id.forget_password_edit_text)).setText("1234");
        android.view.View next = screen.findViewById(com.renvovan.rainbowchat.R.id.forget_password_next_btn);
        // The first click submits phone and code; the screen moves to step 1 only after the code
        // check request.
        next.performClick();
        waitFor(() -> new java.util.ArrayList<>(h.requests).stream().anyMatch(r -> r[0].equals(HttpRestHelper.PROCESSOR_LOGIN + "/" + HttpRestHelper.ACTION_CHECK_SMS_CODE)), "code checked");
        waitFor(() -> ((com.renvovan.rainbowchat.logic.register.ForgetPassWordActivity) screen).step == 1, "password step");

        ((android.widget.TextView) screen.findViewById(com.renvovan.rainbowchat.R.id.register_form_passwordEdit)).setText("newpass");
        ((android.widget.TextView) screen.findViewById(com.renvovan.rainbowchat.R.id.register_form_conformPswEdit)).setText("newpass");
        // The same button, now in step 1, sends the reset; the screen finishes and the reset body
        // must hold both the phone and the new password.
        next.performClick();
        waitFor(screen::isFinishing, "screen closed after the reset");
        String[] reset = new java.util.ArrayList<>(h.requests).stream().filter(r -> r[0].equals(HttpRestHelper.PROCESSOR_LOGIN + "/" + HttpRestHelper.ACTION_RESET_PASSWORD))
                .findFirst().orElseThrow(AssertionError::new);
        assertTrue(reset[1], reset[1].contains("13800000000") && reset[1].contains("newpass"));
    }
}
