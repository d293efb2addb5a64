/*
 * Exercises profile screens and calls against canned app-server answers set in setUp. Counts
 * depend on which uid is asked, resource lists depend on resType, and nickname updates echo back.
 * Screens are opened the way the app opens them, through QueryFriendInfo.openUserInfo, and
 * Robolectric then builds them from the intent the caller started. Later steps read back what
 * happened: the counts and lists shown, the JSON bodies in the harness's request log, and the
 * profile's fields after each update. The avatar test chains picker, crop screen and upload,
 * feeding each started activity's result back by hand.
 */
package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.logic.more.UserActivity;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.profile.photo.PhotosViewActivity;
import com.renvovan.rainbowchat.logic.profile.voice.PVoiceViewActivity;
import com.renvovan.rainbowchat.logic.qrcode.utils.QRCodeScheme;
import com.renvovan.rainbowchat.logic.sns_friend.FriendInfoActivity;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.QueryFriendInfo;
import com.selsatec.android.ToolKits;
import com.selsatec.framework.dto.DataFromServer;
import com.welvarix.commonlibrary.testing.Touch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

/**
 * Profile: the counts of photos and voice intros on my profile and on a friend's, my voice intros'
 * list, the photo album's list, a nickname change sent to the app server, and the add-me QR code
 * read back; a signature saved from my profile; an avatar picked (the system picker answered),
 * cropped by the app's crop screen, uploaded and shown on my profile.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class ProfileJobTest {
    private final ChatHarness h = new ChatHarness();

    @Before
    public void setUp() throws Exception {
        h.start();
        // rows of [count, kind]: kind "0" photos, "1" voice intros
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_PHOTOS_AND_PVOICE_COUNT_FROM_SERVER,
                newData -> new Gson().toJson(ChatHarness.ME.equals(newData.get("uid").getAsString())
                        ? Arrays.asList(Arrays.asList("3", "0"), Arrays.asList("1", "1"))
                        : Arrays.asList(Arrays.asList("2", "0"), Arrays.asList("5", "1"))));
        // Resource lists by resType: "0" gets two photo rows of name, id, size text and download
        // count; any other type gets one voice row whose name starts with 5000.
        h.answers.put(HttpRestHelper.PROCESSOR_RESOURCE + "/" + HttpRestHelper.ACTION_QUERY_RES_LIST,
                newData -> "0".equals(newData.get("resType").getAsString())
                        ? new Gson().toJson(Arrays.asList(Arrays.asList("p1.jpg", "11", "120 KB", 4), Arrays.asList("p2.jpg", "12", "98 KB", 0)))
                        : new Gson().toJson(Arrays.asList(Arrays.asList("5000_intro.amr", "21", "8 KB", 2))));
        // The nickname update answers with the nickname field it was sent.
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_UPDATE_NICKNAME_AND_SEX,
                newData -> newData.get("nickname").getAsString());
        h.loginDirect();
    }

    @After
    public void tearDown() throws Exception {
        h.stop();
    }

    @Test
    public void countsAlbumNicknameAndQrCode() {
        // my own profile and a friend's, opened as a tap on a uid opens them
        Activity from = h.activity();
        // The logged-in uid with a null entity opens UserActivity; the next started intent is
        // taken from the caller and built by hand.
        QueryFriendInfo.openUserInfo(from, ChatHarness.ME, null, true);
        UserActivity mine = Robolectric.buildActivity(UserActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Counts fill in after a server round trip, so non-empty text is polled first. The
        // logged-in uid gets the first canned answer, 3 photos and 1 voice intro.
        waitFor(() -> mine.photosCountText.length() > 0 && mine.voicesCountText.length() > 0, "my counts shown");
        assertEquals("3", mine.photosCountText.getText().toString());
        assertEquals("1", mine.voicesCountText.getText().toString());
        mine.voicesBtn.performClick();
        // The voice list screen is made visible so the grid lays out its children.
        PVoiceViewActivity voices = Robolectric.buildActivity(PVoiceViewActivity.class, shadowOf(mine).getNextStartedActivity()).setup().visible().get();
        GridView grid = voices.findViewById(R.id.main_more_profile_pvoice_gridview_id);
        waitFor(() -> grid.getChildCount() == 1, "my voice intro listed");
        View voice = grid.getChildAt(0);
        // The single voice row, named 5000_intro.amr, is expected to show 5'' as its duration and
        // its size text as served.
        assertEquals("5''", ((TextView) voice.findViewById(R.id.main_more_profile_pvoice_gridview_item_duationView)).getText().toString());
        assertEquals("8 KB", ((TextView) voice.findViewById(R.id.main_more_profile_pvoice_gridview_item_fileSizeHumanView)).getText().toString());

        // Passing the friend's entity opens FriendInfoActivity instead; uid 200 gets the other
        // canned counts, 2 photos and 5 voice intros.
        QueryFriendInfo.openUserInfo(from, "200", ChatHarness.user("200", "Bob", null), true);
        FriendInfoActivity bob = Robolectric.buildActivity(FriendInfoActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> bob.photosCountView.length() > 0 && bob.pvoicesCountView.length() > 0, "friend's counts shown");
        assertEquals("2", bob.photosCountView.getText().toString());
        assertEquals("5", bob.pvoicesCountView.getText().toString());

        // The album is queried directly and its JSON return value is parsed into rows;
        // parseIdentDTO must map the first row's name, id and download count.
        DataFromServer album = PhotosViewActivity.queryResList(ChatHarness.ME, PhotosViewActivity.RES_TYPE_PHOTO);
        assertTrue(album.isSuccess());
        Vector<Vector<?>> rows = new Gson().fromJson((String) album.getReturnValue(), new TypeToken<Vector<Vector>>() {}.getType());
        PhotosViewActivity.IdentDTO first = PhotosViewActivity.parseIdentDTO(rows.get(0), ChatHarness.ME, 0);
        assertEquals("p1.jpg", first.getFileName());
        assertEquals("11", first.getResId());
        assertEquals("4", first.getDownloadCount());

        DataFromServer renamed = HttpRestHelper.updateNicknameAndSex("Neo", "1", ChatHarness.ME);
        assertTrue(renamed.isSuccess());
        // The last recorded request is the rename; its JSON body must carry the logged-in uid as
        // localUid.
        String[] last = h.requests.get(h.requests.size() - 1);
        assertTrue(last[1].contains("\"localUid\":\"" + ChatHarness.ME + "\""));

        // This is a round trip: the add-user URI built for a uid must parse back to the add-user
        // scheme and that same uid.
        QRCodeScheme.QRCodeData qr = QRCodeScheme.parseQRCode(QRCodeScheme.buildAddUserUri(ChatHarness.ME));
        assertTrue(QRCodeScheme.isAddUserScheme(qr.getScheme()));
        assertEquals(ChatHarness.ME, qr.getValue());
    }

    @Test
    public void signatureSavedFromMyProfile() {
        // The answer is registered per test, since setUp serves none for this action.
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_UPDATE_WHATS_UP, newData -> "1");
        Activity from = h.activity();
        QueryFriendInfo.openUserInfo(from, ChatHarness.ME, null, true);
        UserActivity mine = Robolectric.buildActivity(UserActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        mine.whatsUpBtn.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(com.renvovan.rainbowchat.R.id.user_info_update_whatsupView)).setText("out fishing");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String key = HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_UPDATE_WHATS_UP;
        // Requests are streamed from a copy so the poll never iterates the live list while it
        // grows; the first request under the key must carry the typed text as whatsUp.
        waitFor(() -> new java.util.ArrayList<>(h.requests).stream().anyMatch(r -> r[0].equals(key)), "signature sent");
        assertTrue(new java.util.ArrayList<>(h.requests).stream().filter(r -> r[0].equals(key)).findFirst().get()[1].contains("\"whatsUp\":\"out fishing\""));
        // Once the update is done, the profile is expected to show the new text.
        waitFor(() -> "out fishing".contentEquals(mine.whatsUpText.getText()), "signature shown");
    }

    /**
     * Native graphics make bitmaps hold real pixels, so the colour of the shown avatar can be
     * checked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarPickedCroppedAndUploaded() throws Exception {
        // A 40 by 20 solid blue PNG written to the cache dir is the picture the picker will
        // return.
        File picture = new File(h.app.getCacheDir(), "beach.png");
        Bitmap blue = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Resource downloads point at the harness's res path, where the uploaded avatar's bytes
        // are placed below.
        PreferencesToolkits.setResourceBaseUrl(h.app, h.url("res"));
        Activity from = h.activity();
        QueryFriendInfo.openUserInfo(from, ChatHarness.ME, null, true);
        UserActivity mine = Robolectric.buildActivity(UserActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
        // the avatar row, touched on its label
        Touch.tap(mine.findViewById(R.id.textView1));
        // The avatar dialog's pick-photo button starts the system picker for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.main_more_change_avatar_dialog_btn_pick_photo).performClick();
        // the system picker (another app) answers with the picture
        Intent pick = shadowOf(mine).getNextStartedActivityForResult().intent;
        // The picker's result carries the file URI of the blue picture.
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the crop screen the system finds for the app's intent runs and hands back its result
        Intent crop = shadowOf(mine).getNextStartedActivityForResult().intent;
        // The crop intent is resolved through the package manager to the activity class that
        // handles it, and that class is built and run. Its result code and data are then handed
        // back to the profile, as the system would hand them back.
        Class<? extends Activity> cropClass = Class.forName(h.app.getPackageManager().resolveActivity(crop, 0).activityInfo.name).asSubclass(Activity.class);
        Activity cropper = Robolectric.buildActivity(cropClass, crop).setup().get();
        shadowOf(mine).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // the storage (the server's resource URL) then holds the cropped picture under its new name
        byte[] cropped = Files.readAllBytes(new File(crop.getStringExtra("image-path")).toPath());
        // The uploaded name is the logged-in uid, an underscore, the MD5 of the cropped file, and
        // .jpg. The bytes are served at /res/head/ under that name so the profile can download
        // them.
        String avatar = ChatHarness.ME + "_" + ToolKits.getFileMD5(crop.getStringExtra("image-path")) + ".jpg";
        h.files.put("/res/head/" + avatar, cropped);

        // The upload counts as done once the profile's entity carries that name; the recorded
        // UserAvatarUploader request must name the same file.
        waitFor(() -> avatar.equals(mine.userEntity.getUserAvatarFileName()), "avatar uploaded");
        assertTrue(new java.util.ArrayList<>(h.requests).stream().anyMatch(r -> r[0].equals("UserAvatarUploader") && r[1].contains("filename=\"" + avatar + "\"")));
        // the profile shows it: the blue picture, not the grey placeholder
        waitFor(() -> mine.avatarView.getDrawable() instanceof BitmapDrawable
                && blue(((BitmapDrawable) mine.avatarView.getDrawable()).getBitmap()), "new avatar shown");
    }

    /**
     * Samples the centre pixel, which is (20, 10) for the 40 by 20 picture. Blue above 200 with
     * red and green under 60 counts as blue; a grey pixel fails, since its three channels are near
     * equal.
     */
    private static boolean blue(Bitmap b) {
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.blue(c) > 200 && Color.red(c) < 60 && Color.green(c) < 60;
    }

    @Test
    public void firstDescriptionSavedFromMyProfile() {
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_UPDATE_OTHER_CAPTION, newData -> "1");
        Activity from = h.activity();
        QueryFriendInfo.openUserInfo(from, ChatHarness.ME, null, true);
        UserActivity mine = Robolectric.buildActivity(UserActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        mine.otherCaptionBtn.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(com.renvovan.rainbowchat.R.id.user_info_update_othercaptionView)).setText("plays chess");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // This follows the same flow as the signature test, for the caption field: the first
        // request under this action must carry the typed text as caption.
        String key = HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_UPDATE_OTHER_CAPTION;
        waitFor(() -> new java.util.ArrayList<>(h.requests).stream().anyMatch(r -> r[0].equals(key)), "description sent");
        assertTrue(new java.util.ArrayList<>(h.requests).stream().filter(r -> r[0].equals(key)).findFirst().get()[1].contains("\"caption\":\"plays chess\""));
    }
}
