// Stand-in for AgentWeb (com.just.agentweb is not served by Maven Central): the members the host's web
// screens call. It puts a WebView with the given clients into the parent, loads the page with the
// extra headers, adds the JS objects, and passes lifecycle, back key, reload and stop to the view.
package com.just.agentweb;

public class DefaultWebClient extends WebViewClient {
    /** How links to other apps are opened. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
