package com.renvovan.rainbowchat.jobs;

import static com.renvovan.rainbowchat.jobs.ChatHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvovan.rainbowchat.logic.profile.ProfileHelper;
import com.renvovan.rainbowchat.logic.profile.photo.PhotosViewActivity;
import com.renvovan.rainbowchat.logic.qrcode.utils.QRCodeScheme;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.selsatec.framework.dto.DataFromServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Profile: the counts of photos and voice intros, the photo album's list, a nickname change sent
 * to the app server, and the add-me QR code read back.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class ProfileJobTest {
    private final ChatHarness h = new ChatHarness();

    @Before
    public void setUp() throws Exception {
        h.start();
        h.answers.put(HttpRestHelper.PROCESSOR_USER + "/" + HttpRestHelper.ACTION_QUERY_PHOTOS_AND_PVOICE_COUNT_FROM_SERVER,
                newData -> new Gson().toJson(Arrays.asList(Arrays.asList("3", "0"), Arrays.asList("1", "1"))));
        h.answers.put(HttpRestHelper.PROCESSOR_RESOURCE + "/" + HttpRestHelper.ACTION_QUERY_RES_LIST,
                newData -> "0".equals(newData.get("resType").getAsString())
                        ? new Gson().toJson(Arrays.asList(Arrays.asList("p1.jpg", "11", "120 KB", 4), Arrays.asList("p2.jpg", "12", "98 KB", 0)))
                        : "[]");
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
        AtomicInteger photos = new AtomicInteger(-1), voices = new AtomicInteger(-1);
        new ProfileHelper.QueryPhotosAndPVoiceCountAsyncTask(h.app, ChatHarness.ME) {
            @Override
            public void onPhotoCountLoaded(int count) {
                photos.set(count);
            }

            @Override
            public void onPVoiceCountLoaded(int count) {
                voices.set(count);
            }
        }.execute();
        waitFor(() -> voices.get() >= 0, "counts");
        assertEquals(3, photos.get());
        assertEquals(1, voices.get());

        DataFromServer album = PhotosViewActivity.queryResList(ChatHarness.ME, PhotosViewActivity.RES_TYPE_PHOTO);
        assertTrue(album.isSuccess());
        Vector<Vector<?>> rows = new Gson().fromJson((String) album.getReturnValue(), new TypeToken<Vector<Vector>>() {}.getType());
        PhotosViewActivity.IdentDTO first = PhotosViewActivity.parseIdentDTO(rows.get(0), ChatHarness.ME, 0);
        assertEquals("p1.jpg", first.getFileName());
        assertEquals("11", first.getResId());
        assertEquals("4", first.getDownloadCount());

        DataFromServer renamed = HttpRestHelper.updateNicknameAndSex("Neo", "1", ChatHarness.ME);
        assertTrue(renamed.isSuccess());
        String[] last = h.requests.get(h.requests.size() - 1);
        assertTrue(last[1].contains("\"localUid\":\"" + ChatHarness.ME + "\""));

        QRCodeScheme.QRCodeData qr = QRCodeScheme.parseQRCode(QRCodeScheme.buildAddUserUri(ChatHarness.ME));
        assertTrue(QRCodeScheme.isAddUserScheme(qr.getScheme()));
        assertEquals(ChatHarness.ME, qr.getValue());
    }
}
