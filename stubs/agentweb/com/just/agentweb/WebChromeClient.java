// Stand-in for AgentWeb (com.just.agentweb is not served by Maven Central): the members the host's web
// screens call. It puts a WebView with the given clients into the parent, loads the page with the
// extra headers, adds the JS objects, and passes lifecycle, back key, reload and stop to the view.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;

/** The platform chrome client with the file-chooser hooks of older WebViews. */
public class WebChromeClient extends android.webkit.WebChromeClient {
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    }
}
