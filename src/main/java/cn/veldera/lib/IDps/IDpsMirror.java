/*
 * Declares the screen-mirroring receiver contract: setup with an activity and network info,
 * starting with a MirrorCfg, disconnecting the current mirror, stopping acceptance, registering a
 * listener and forwarding activity results.
 */
package cn.veldera.lib.IDps;

import android.app.Activity;
import android.content.Intent;

import cn.veldera.lib.POCO.MirrorCfg;
import cn.veldera.lib.POCO.ReturnMsg;
import cn.veldera.lib.wozapi.model2.DpsAppNetInfo;

public interface IDpsMirror {
    void init(Activity activity, DpsAppNetInfo netInfo);

    /**
     * Start accepting mirror
     */
    ReturnMsg Start(MirrorCfg cfg);

    /**
     * Disconnect the mirror
     */
    int Disconnect();

    /**
     * Stop accepting mirror
     */
    void Stop();

    void SetListener(IDpsOpenMirrorListener mirrorListener);

    /**
     * Receives the arguments of an activity result so the implementation can react to requests it
     * launched.
     */
    void onAfterActivityResult(int requestCode, int resultCode, Intent data);
}
