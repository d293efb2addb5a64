/*
 * Drives the host app's TV-link screen from a refresh tap to a finished push, using the
 * CastingRule with the registration check bypassed. Two renderer services are started as TVs, the
 * screen is opened with a stream URL extra, and the list is refreshed and polled until both rows
 * appear. The row named after the second TV is tapped, and the test waits for that renderer to
 * report PLAYING with the URL.
 */
package cn.veldera.lib.ctrlCore;

import static cn.veldera.lib.ctrlCore.CastingRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.garnelor.dlna.service.DMRService;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.ui.activity.ActivityLinkTv;
import com.welvarix.commonlibrary.testing.Touch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The host's cast screen behind the licence check: its device rows and a push from one. */
@RunWith(AndroidJUnit4.class)
public class CastScreenTest {

    @Rule
    public CastingRule cast = new CastingRule();

    @Test
    public void listsTheTvsAndPushesTheChannelToTheTouchedOne() throws Exception {
        // config(false) keeps the local media server off, so no DMSService binding is set up for
        // this test.
        cast.startServicesBehindCheck(cast.config(false));
        DMRService first = cast.turnOnTv();
        DMRService second = cast.turnOnTv();
        Application app = ApplicationProvider.getApplicationContext();
        // The storage permissions are granted on the application shadow before the activity is
        // built, so checks made during its setup already see them held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the intent the TV tab's cast button starts (ActivityLinkTv.showThrottledToast)
        ActivityLinkTv screen = Robolectric.buildActivity(ActivityLinkTv.class,
                new Intent(app, ActivityLinkTv.class).putExtra("url", "http://media.example/news.m3u8")).setup().get();

        // The refresh fills the list asynchronously, so the lines below poll with await instead of
        // reading the list at once.
        Touch.tap(screen.findViewById(R.id.titlebar_refresh));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // await keeps running the main looper until exactly two rows, one per renderer, are
        // attached.
        await(() -> list.getChildCount() == 2);
        TextView row = null;
        for (int i = 0; i < 2; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.text1);
            // No row order is assumed: the row carrying the second TV's name is kept for the tap,
            // and any other row must carry the first TV's name.
            if (name.getText().toString().equals(second.device.nameString)) row = name;
            else assertEquals(first.device.nameString, name.getText().toString());
        }

        Touch.tap(row);
        // The wait is on the renderer's own state, not on the UI, so it confirms that the play
        // command reached the device.
        await(() -> "PLAYING".equals(second.state));
        assertEquals("http://media.example/news.m3u8", second.uri);
        // A null URI on the untouched renderer shows the push went only to the tapped row.
        assertNull(first.uri);
    }
}
