// Stand-in for the LFilePicker file-chooser library (com.leon.lfilepickerlibrary, not served by any
// registry): only what the chat module calls; the picking itself is handed to the system chooser.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

public class LFilePicker {
    private Activity activity;
    private int requestCode;
    private boolean mutilyMode = true;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public LFilePicker withMutilyMode(boolean mutilyMode) {
        this.mutilyMode = mutilyMode;
        return this;
    }

    /** The system chooser opens where it last was; a start folder is not handed to it. */
    public LFilePicker withStartPath(String startPath) {
        return this;
    }

    /** Opens the system's document chooser; its answer comes back to the activity's onActivityResult. */
    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mutilyMode);
        activity.startActivityForResult(intent, requestCode);
    }
}
