// Stand-in for Aliyun's Sophix hot-fix client (served only by the vendor's own repository): there
// is no patch server, so no patch is ever found or loaded.
package com.taobao.sophix;

import android.util.Log;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
        Log.i("SophixManager", "no patch server: nothing to load");
    }
}
