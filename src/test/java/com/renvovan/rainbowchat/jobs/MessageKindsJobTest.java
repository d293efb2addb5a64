/*
 * Drives the one-to-one chat end to end through a ChatHarness. setUp registers a friends-list
 * answer naming one friend, 200, then logs in, syncs the roster and takes that friend's peer. Each
 * test uses that peer both to push messages in and to read what the app sends out. Incoming kinds
 * are injected by fromBob and checked in MessagesProvider and in the rows drawn by
 * FriendChattingActivity's adapter; outgoing kinds are read back as JSON bodies whose ty and m
 * fields are asserted. Uploads need the credentials answer registered by cosCredentials, and the
 * tests look for uploaded bytes under cos/chat-125/message/ in the app's files dir.
 */
package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.bean.Message2;
import com.renvovan.rainbowchat.cache.MessagesProvider;
import com.renvovan.rainbowchat.logic.chat_friend.FriendChattingActivity;
import com.renvovan.rainbowchat.logic.chat_friend.utils.MessageHelper;
import com.renvovan.rainbowchat.R;
import com.welvarix.commonlibrary.testing.Touch;
import com.renvovan.rainbowchat.logic.chat_root.ChattingListViewHolder;
import com.renvovan.rainbowchat.logic.chat_root.SendMultiImgActivity;
import com.renvovan.rainbowchat.logic.chat_root.face.EmojiUtil;
import com.renvovan.rainbowchat.logic.chat_root.model.FileMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.LocationMeta;
import com.renvovan.rainbowchat.logic.chat_root.model.Message;
import com.renvovan.rainbowchat.logic.chat_root.model.MultiTypeMeta;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.PreviewAndSendActivity;
import com.renvovan.rainbowchat.logic.chat_root.sendimg.SendImageHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.ReceivedShortVideoHelper;
import com.renvovan.rainbowchat.logic.chat_root.sendshortvideo.SendShortVideoProcessor;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.selsatec.android.shortvideo.ShortVideoPlayerActivity;
import com.selsatec.android.shortvideo.ShortVideoRecordActivity;

import net.x52im.mobileimsdk.server.protocal.Protocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * The one-to-one chat's other message kinds: image, voice, file, short video and emoji text from
 * a friend are kept as their kinds and drawn by the chat screen, each in a row of its own size; a location goes out as its kind
 * (ty 8); an image sent from the preview screen is uploaded with the app server's storage
 * credentials and goes out as its kind (ty 1); several pictures with a caption, from the multi-image
 * screen, are uploaded and go out as one message (ty 13); a photo in the device's media store, picked
 * in the picture selector that the "+" panel's photo opens, is uploaded and goes out the same way. (A location received is not among the kinds MsgBodyRoot2 keeps: not tested.)
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class MessageKindsJobTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own harness, which setUp
     * starts and tearDown stops.
     */
    private final ChatHarness h = new ChatHarness();
    /**
     * Friend 200's side of the connection, set only after the roster sync in setUp.
     */
    private ChatHarness.Peer bob;

    @Before
    public void setUp() throws Exception {
        h.start();
        // Registered before syncRosterFromServer below, which queries this path. The answer is a
        // JSON array holding one user, id 200 named Bob, so the roster holds that friend.
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_FRIENDS_LIST, newData -> {
            JsonArray list = new JsonArray();
            list.add(new Gson().toJsonTree(ChatHarness.user("200", "Bob", null)));
            return list.toString();
        });
        h.loginDirect();
        // The setup fails here if the roster did not load, rather than later inside a test.
        assertTrue(YYIMManager.getImClientManager().getFriendsListProvider().syncRosterFromServer(h.app));
        bob = h.peer("200");
    }

    @After
    public void tearDown() throws Exception {
        h.stop();
    }

    /**
     * Pushes one chat message of kind ty with content m from 200 to this user, and returns it as
     * the app stored it. The body carries f, t, m and ty as JSON. The stored type must equal ty,
     * so a kind the app keeps under another type fails here.
     */
    private Message2 fromBob(int ty, String m) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("f", "200");
        body.addProperty("t", ChatHarness.ME);
        body.addProperty("m", m);
        body.addProperty("ty", ty);
        // A fresh fingerprint marks the frame, so the wait can tell this message from one that was
        // already last, as when two clips of kind 6 arrive back to back.
        String fp = Protocal.genFingerPrint();
        bob.write(new Protocal(Protocal.COMMON_DATA, body.toString(), "200", ChatHarness.ME, true, fp, MessageHelper.TYPEU_CHAT));
        MessagesProvider mp = YYIMManager.getImClientManager().getMessagesProvider();
        waitFor(() -> mp.getLastMessage("200") != null && fp.equals(mp.getLastMessage("200").getFingerPrintOfProtocal()), "kind " + ty + " kept");
        Message2 got = mp.getLastMessage("200");
        assertEquals(ty, got.getMsgType());
        return got;
    }

    @Test
    public void everyKindArrivesAndIsDrawn() throws Exception {
        // Image and voice contents come back as the bare file names sent.
        assertEquals("img_1.jpg", fromBob(1, "img_1.jpg").getText());
        assertEquals("3500_voice_1.amr", fromBob(2, "3500_voice_1.amr").getText());
        FileMeta file = FileMeta.fromJSON(fromBob(5, new Gson().toJson(new FileMeta("report.pdf", "md5a", 1024, "/sdcard/report.pdf"))).getText());
        assertEquals("report.pdf", file.getFileName());
        // The file kind (5) carries FileMeta JSON. Its stored path must not begin with /sdcard, so
        // the sender's local path /sdcard/report.pdf is not kept as the receiver's.
        assertTrue(file.getFilePath(), !file.getFilePath().startsWith("/sdcard"));
        assertEquals("12000_clip.mp4", FileMeta.fromJSON(fromBob(6, new Gson().toJson(new FileMeta("12000_clip.mp4", "md5b", 4096, "/sdcard/clip.mp4"))).getText()).getFileName());
        // The stored text is drawn with 20 by 20 faces. This turns the leading token into one
        // ImageSpan over characters 0 to 8, the length of "[/smile]", and leaves " see you" as
        // plain text.
        String emojiText = fromBob(0, "[/smile] see you").getText();
        SpannableString drawn = EmojiUtil.replaceEmoticons(h.app, emojiText, 20, 20, 0);
        ImageSpan[] faces = drawn.getSpans(0, drawn.length(), ImageSpan.class);
        assertEquals(1, faces.length);
        assertEquals(0, drawn.getSpanStart(faces[0]));
        assertEquals("[/smile]".length(), drawn.getSpanEnd(faces[0]));

        // the chat screen draws each kind in its row
        FriendChattingActivity chat = Robolectric.buildActivity(FriendChattingActivity.class,
                IntentFactory.buildFriendChattingIntent(h.activity(), "200")).setup().visible().get();
        // Waits for at least the five rows just stored. The expected row texts: voice
        // 3500_voice_1.amr reads 3'', file size 1024 reads 1.00KB, and clip 12000_clip.mp4 reads
        // 00:12.
        waitFor(() -> chat.chattingAdapter.getCount() >= 5, "rows listed");
        assertEquals("img_1.jpg", row(chat, 1).mvContent.getTag());
        assertEquals("3''", ((TextView) row(chat, 2).mvContent).getText().toString());
        ChattingListViewHolder fileRow = row(chat, 5);
        assertEquals("report.pdf", ((TextView) fileRow.mvContent).getText().toString());
        assertEquals("1.00KB", fileRow.ev_chatcontent_filesize_forFile.getText().toString());
        assertEquals("00:12", ((TextView) row(chat, 6).mvContent).getText().toString());
        CharSequence text = ((TextView) row(chat, 0).mvContent).getText();
        assertEquals("[/smile] see you", text.toString());
        ImageSpan[] shown = ((Spanned) text).getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, shown.length);
        assertEquals("[/smile]".length(), ((Spanned) text).getSpanEnd(shown[0]));
        // as the list lays them out, each kind's row is about its content: two fit on the screen
        for (int ty : new int[]{1, 2, 5, 6}) {
            // For kinds 1, 2, 5 and 6, the laid-out row must be under half the root view's height.
            // With a root 800 px tall, a 399 px row passes and a 400 px row fails.
            int height = shownRow(chat, ty).getHeight();
            assertTrue("row of kind " + ty + ": " + height + " px", 2 * height < chat.listView.getRootView().getHeight());
        }
        // voice mode: the hold-to-talk area shows its word
        Touch.tap(chat.voiceRecordBtn);
        // The tap switches the input to voice. The hold-to-talk view must show the string resource
        // and be seen by Touch.
        assertEquals(h.app.getString(R.string.chat_ui_hold_to_talk), chat.tapToVoiceView.getText().toString());
        Touch.assertSeen(chat.tapToVoiceView);
    }

    /** The chat screen's row of the one message of this kind, as its list draws it. */
    private static ChattingListViewHolder row(FriendChattingActivity chat, int ty) {
        // Takes the first adapter item of kind ty, so each kind is expected once in the list. The
        // row is built afresh by getView with no recycled view, and its holder is read from the
        // view's tag. That view is not attached to the list, so it has no laid-out size; shownRow
        // covers that. Throws AssertionError when no item has the kind.
        for (int i = 0; i < chat.chattingAdapter.getCount(); i++)
            if (chat.chattingAdapter.getItem(i).getMsgType() == ty)
                return (ChattingListViewHolder) chat.chattingAdapter.getView(i, null, chat.listView).getTag();
        throw new AssertionError("no row of kind " + ty);
    }

    /** The list's own child showing the message of this kind, once the list has scrolled to it. */
    private static View shownRow(FriendChattingActivity chat, int ty) {
        // Unlike row, this returns the ListView's own laid-out child. The scan from position 0
        // stops only on a match, so an item of kind ty must exist.
        int pos = 0;
        while (chat.chattingAdapter.getItem(pos).getMsgType() != ty)
            pos++;
        // A copy of the found position that does not change, because the lambda below cannot
        // capture pos, which the loop changes.
        int at = pos;
        chat.listView.setSelection(at);
        waitFor(() -> chat.listView.getFirstVisiblePosition() <= at && at <= chat.listView.getLastVisiblePosition(), "row of kind " + ty + " shown");
        // A ListView holds children only for its visible rows, so position at maps to child index
        // at minus the first visible position; for example, 5 - 3 gives child 2.
        return chat.listView.getChildAt(at - chat.listView.getFirstVisiblePosition());
    }

    @Test
    public void locationGoesOutAsItsKind() {
        // A location with only coordinates and a title; the title is the field read back from the
        // frame sent.
        LocationMeta meta = LocationMeta.fromJSON("{\"latitude\":22.5,\"longitude\":114.1,\"locationTitle\":\"Harbour\"}");
        MessageHelper.sendLocation(h.activity(), "200", meta, null);
        // nextData takes the next chat-typed frame Bob receives. Its content is the JSON body,
        // whose m field is itself a LocationMeta JSON string.
        JsonObject body = JsonParser.parseString(bob.nextData(MessageHelper.TYPEU_CHAT).getDataContent()).getAsJsonObject();
        assertEquals(8, body.get("ty").getAsInt());
        assertEquals("Harbour", LocationMeta.fromJSON(body.get("m").getAsString()).getLocationTitle());
        MessagesProvider mp = YYIMManager.getImClientManager().getMessagesProvider();
        // Besides going out, the location is kept locally as the last message with 200, of kind 8.
        waitFor(() -> mp.getLastMessage("200") != null && mp.getLastMessage("200").getMsgType() == 8, "sent location kept");
    }

    @Test
    public void shortVideoOpensAtTheClipAskedFor() throws Exception {
        // Two clips from 200 with different md5 values. The player is then asked for the second
        // one by its md5.
        fromBob(6, new Gson().toJson(new FileMeta("5000_first.mp4", "md5first", 2048, "/sdcard/first.mp4")));
        fromBob(6, new Gson().toJson(new FileMeta("7000_second.mp4", "md5second", 4096, "/sdcard/second.mp4")));
        ShortVideoPlayerActivity player = Robolectric.buildActivity(ShortVideoPlayerActivity.class,
                com.selsatec.android.IntentFactory.createVideoPlayIntent(h.activity(), "md5second", null, "200", null, null)).setup().get();
        // The player lists both clips as pages and opens on index 1, the page whose fileMd5
        // argument is md5second.
        assertEquals(2, player.fragments.size());
        assertEquals(1, player.viewPager.getCurrentItem());
        assertEquals("md5second", player.fragments.get(1).getArguments().getString("fileMd5"));
    }

    @Test
    public void shortVideoWhoseUploadFailsIsMarkedFailed() throws Exception {
        // the server hands out no storage credentials, so the recorded clip's upload fails
        File dir = new File(ReceivedShortVideoHelper.getReceivedShortVideoSavedDirHasSlash());
        dir.mkdirs();
        // A small file, rec_1.mp4, in the received short-video directory, passed to the processor
        // by its absolute path.
        File clip = new File(dir, "rec_1.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // Sends without a dialog. No credentials answer is registered in this test, unlike the
        // tests that call cosCredentials.
        new SendShortVideoProcessor(h.activity(), Const.ZERO_STR, "200", "Bob", clip.getAbsolutePath(), 3000, false, false).doSendNoDialog();

        MessagesProvider mp = YYIMManager.getImClientManager().getMessagesProvider();
        // The two waits run in order. First the clip appears as the last message with 200, of kind
        // 6; then that row's send status turns to SEND_STATUS_FAILD.
        waitFor(() -> mp.getLastMessage("200") != null && mp.getLastMessage("200").getMsgType() == 6, "the clip listed");
        waitFor(() -> mp.getLastMessage("200").getSendStatus() == Message.SEND_STATUS_FAILD, "the clip's row marked failed");
    }

    @Test
    @Config(shadows = ShortClipRecorder.class)
    public void aClipTooShortToBeAVideoIsNotHandedToTheChat() throws Exception {
        // the device's back camera, with its 480p profile
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is registered as back-facing, and a 480p profile is added for that id with
        // 640 by 480 video in MPEG-4 and H.264. The record screen thus has a camera and a profile
        // to use.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P,
                ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_480P, MediaRecorder.OutputFormat.MPEG_4,
                        MediaRecorder.VideoEncoder.H264, 2_000_000, 30, 640, 480, MediaRecorder.AudioEncoder.AAC, 64_000, 44_100, 1));
        ShortVideoRecordActivity recorder = Robolectric.buildActivity(ShortVideoRecordActivity.class,
                IntentFactory.buildShortVideoRecordIntent(h.activity())).setup().visible().get();
        // its preview surface is made: the screen opens the camera
        recorder.surfaceCallback.surfaceCreated(recorder.surfaceHolder);

        // recording starts, and is stopped as soon as the stop control takes touches
        Touch.tap(recorder.recordControl);
        // outputPath is set once recording starts. ShortClipRecorder.start created the file, so it
        // exists before stop.
        File clip = new File(recorder.outputPath);
        assertTrue(clip.exists());
        // Advances the main looper one second between the taps, so the stop control is taking
        // touches when the second tap comes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Touch.tap(recorder.recordControl);

        // the recorder could not finish the file: no video goes back to the chat, and the file is gone
        assertTrue(recorder.isFinishing());
        // RESULT_CANCELED together with the deleted file shows the screen dropped the clip after
        // the recorder's stop threw.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(recorder).getResultCode());
        assertTrue(!clip.exists());
    }

    /** The device's recorder: it makes its output file on start, and fails at stop when too little was recorded. */
    @Implements(MediaRecorder.class)
    public static class ShortClipRecorder extends ShadowMediaRecorder {
        /**
         * Runs the shadow's own start, then creates an empty file at the output path. An
         * IOException is rethrown as IllegalStateException, because start declares no checked
         * exception.
         */
        @Implementation
        protected void start() {
            super.start();
            try {
                new File(getOutputPath()).createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Throws on every call, whatever length was recorded, so any stop on this shadow fails.
         */
        @Implementation
        protected void stop() {
            throw new RuntimeException("stop failed.");
        }
    }

    private void cosCredentials() {
        // Answers the storage-credentials query with region, bucket chat-125, a window from
        // startTime 1 to expiredTime 1800, and a temporary secret id, key and token. The tests
        // then expect uploads under cos/chat-125/message/ in the app's files dir.
        h.answers.put(HttpRestHelper.PROCESSOR_GIFT + "/" + HttpRestHelper.ACTION_QUERY_COS_CREDENTIALS, newData ->
                "{\"region\":\"ap-guangzhou\",\"bucket\":\"chat-125\",\"startTime\":1,\"expiredTime\":1800,"
                        + "\"credentials\":{\"tmpSecretId\":\"id\",\"tmpSecretKey\":\"key\",\"sessionToken\":\"tok\"}}");
    }

    /**
     * Registers credentials first, then writes a seven-byte file with the given name into the
     * send-picture directory and returns it. Each caller therefore has credentials in place before
     * any upload.
     */
    private File storedImage(String name) throws Exception {
        cosCredentials();
        File dir = new File(SendImageHelper.getSendPicSavedDirHasSlash(h.app));
        dir.mkdirs();
        File image = new File(dir, name);
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        return image;
    }

    @Test
    public void imageIsUploadedThenGoesOutAsItsKind() throws Exception {
        File image = storedImage("photo_1.jpg");

        PreviewAndSendActivity preview = Robolectric.buildActivity(PreviewAndSendActivity.class, IntentFactory.buildPreviewAndSendIntentForResult(
                h.activity(), 2, image.getAbsolutePath(), "200", Const.ZERO_STR, 1101)).setup().get();
        // The send button is found by position, as the second child of the content view's root
        // layout. A change in that layout's child order breaks this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) root.getChildAt(1)).performClick();

        // The frame must carry kind 1 with the bare file name. By the time it is read, the bucket
        // path must already hold bytes equal to the local file.
        JsonObject body = JsonParser.parseString(bob.nextData(MessageHelper.TYPEU_CHAT).getDataContent()).getAsJsonObject();
        assertEquals(1, body.get("ty").getAsInt());
        assertEquals("photo_1.jpg", body.get("m").getAsString());
        File stored = new File(YYIMManager.getAppContext().getFilesDir(), "cos/chat-125/message/photo_1.jpg");
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(image.toPath()), Files.readAllBytes(stored.toPath())));
        // After the preview closes, the stored last message has the file name and kind 1.
        waitFor(preview::isFinishing, "preview closed");
        MessagesProvider mp = YYIMManager.getImClientManager().getMessagesProvider();
        assertEquals("photo_1.jpg", mp.getLastMessage("200").getText());
        assertEquals(1, mp.getLastMessage("200").getMsgType());
    }

    @Test
    public void severalImagesGoOutAsOneMessage() throws Exception {
        // the pictures picked, as the picker hands them to the multi-image screen
        YYIMManager.selectedMedia = new ArrayList<>();
        for (String name : new String[]{"a_1.jpg", "b_2.jpg"}) {
            LocalMedia m = new LocalMedia();
            m.setPath(storedImage(name).getAbsolutePath());
            m.setRealPath(m.getPath());
            m.setFileName(name);
            m.setWidth(40);
            m.setHeight(30);
            YYIMManager.selectedMedia.add(m);
        }
        SendMultiImgActivity screen = Robolectric.buildActivity(SendMultiImgActivity.class,
                new Intent(h.app, SendMultiImgActivity.class).putExtra("friendId", "200")).setup().get();
        ((TextView) screen.findViewById(R.id.msg_edit)).setText("our trip");
        // The caption goes into the message box before send, and the single frame holds it
        // together with both files.
        screen.findViewById(R.id.chatting_list_view_sendBtn).performClick();

        JsonObject body = JsonParser.parseString(bob.nextData(MessageHelper.TYPEU_CHAT).getDataContent()).getAsJsonObject();
        assertEquals(13, body.get("ty").getAsInt());
        MultiTypeMeta sent = new Gson().fromJson(body.get("m").getAsString(), MultiTypeMeta.class);
        assertEquals("our trip", sent.getText());
        assertEquals(2, sent.getFiles().size());
        // Only the first file's upload is checked, by its name under the bucket path.
        assertTrue(new File(YYIMManager.getAppContext().getFilesDir(), "cos/chat-125/message/" + sent.getFiles().get(0).getFileName()).exists());
        waitFor(screen::isFinishing, "multi-image screen closed");
    }

    @Test
    public void photoPickedInTheSelectorIsSent() throws Exception {
        // a camera's photo, scanned into the device's media store; the user lets the app read photos
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File photo = new File(dir, "IMG_0001.jpg");
        // A 640 by 480 picture filled with x*7 XOR (y*13 shifted left 8), since << binds tighter
        // than ^. At x=1, y=1 that is 7 ^ 3328 = 3335, so the pixels vary along both axes.
        BufferedImage picture = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 640; x++)
            for (int y = 0; y < 480; y++)
                picture.setRGB(x, y, x * 7 ^ y * 13 << 8);
        ImageIO.write(picture, "jpg", photo);
        // The provider below is registered under the media store's authority before the insert, so
        // both the insert and the selector's queries reach it.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put("_data", photo.getAbsolutePath());
        row.put("_display_name", photo.getName());
        row.put("mime_type", "image/jpeg");
        row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        row.put("width", 640);
        row.put("height", 480);
        row.put("_size", photo.length());
        // bucket_id is the hash of the lowercased directory path, named Camera. The dates are in
        // seconds: milliseconds divided by 1000.
        row.put("bucket_id", dir.getAbsolutePath().toLowerCase().hashCode());
        row.put("bucket_display_name", "Camera");
        row.put("date_added", System.currentTimeMillis() / 1000);
        row.put("date_modified", photo.lastModified() / 1000);
        h.app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // Both media read permissions are granted and the credentials registered before the chat
        // opens.
        shadowOf(h.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        cosCredentials();

        FriendChattingActivity chat = Robolectric.buildActivity(FriendChattingActivity.class,
                IntentFactory.buildFriendChattingIntent(h.activity(), "200")).setup().visible().get();
        // The plus button opens the function panel. Its first grid item, at position 0, starts the
        // intent captured next.
        chat.plusBtn.performClick();
        android.widget.GridView functions = chat.findViewById(R.id.gridview);
        waitFor(() -> functions.getChildCount() > 0, "the panel's functions");
        functions.performItemClick(functions.getChildAt(0), 0, 0);
        Intent picker = shadowOf(chat).getNextStartedActivity();
        // the system finds the selector the chat starts; it lists the photo, which is ticked and sent
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                h.app.getPackageManager().resolveActivity(picker, 0).activityInfo.name);
        Activity selector = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, picker).setup().visible().get();
        View grid = selector.findViewById(R.id.recycler);
        // The grid may fill after setup, so the wait ends once a check button exists. The first
        // such button is ticked, for the single photo inserted.
        waitFor(() -> grid.findViewById(com.luck.picture.lib.R.id.btnCheck) != null, "the photo listed");
        grid.findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        selector.findViewById(R.id.chatting_list_view_sendBtn).performClick();

        // The pick goes out as kind 13, like the multi-image screen. The file's width is the
        // picture's 640, and the uploaded bytes equal the photo file's bytes.
        JsonObject body = JsonParser.parseString(bob.nextData(MessageHelper.TYPEU_CHAT).getDataContent()).getAsJsonObject();
        assertEquals(13, body.get("ty").getAsInt());
        MultiTypeMeta.MIVTFileItem sent = new Gson().fromJson(body.get("m").getAsString(), MultiTypeMeta.class).getFiles().get(0);
        assertEquals(640, (int) sent.getW());
        File stored = new File(YYIMManager.getAppContext().getFilesDir(), "cos/chat-125/message/" + sent.getFileName());
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(stored.toPath())));
        waitFor(selector::isFinishing, "selector closed");
        // the chat shows it: its row holds the picture before the caption
        waitFor(() -> chat.chattingAdapter.getItem(chat.chattingAdapter.getCount() - 1).getMsgType() == 13, "the message listed");
        assertEquals(2, row(chat, 13).mvContentMainLayout.getChildCount());
    }

    /** The device's media store, which Robolectric lacks: its files table in SQLite, and each row's file. */
    public static class DeviceMediaStore extends ContentProvider {
        /**
         * An in-memory database made in onCreate. Its one table, files, serves every query, insert
         * and openFile, whatever the URI.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) opens a database held in memory, so the rows last only as long as the
            // provider. duration and orientation default to 0, since the test inserts neither.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, media_type INTEGER,"
                    + " width INTEGER, height INTEGER, duration INTEGER DEFAULT 0, _size INTEGER, bucket_id INTEGER,"
                    + " bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER, orientation INTEGER DEFAULT 0)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            // The Bundle form of query. Selection, arguments, sort order and limit come from the
            // ContentResolver QUERY_ARG_SQL keys, and the URI is not read.
            return db.query("files", projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                    args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null,
                    args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The older form passes its selection, arguments and order straight through, with no
            // limit.
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The URI's last segment is taken as the _id, and its _data column gives the path,
            // which is opened read-only. When no row has that id, FileNotFoundException is thrown
            // naming the URI. The cursor is closed by try-with-resources.
            try (Cursor c = db.query("files", new String[]{"_data"}, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null)) {
                if (!c.moveToFirst())
                    throw new java.io.FileNotFoundException(uri.toString());
                return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the given URI with the new row id appended, e.g. /1 for the first row. The
            // -1 that SQLiteDatabase.insert returns on failure would be appended as it is.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any URI. delete and update below change nothing and
            // report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
