// Stand-in for AgentWeb's WebViewClient (com.just.agentweb is not served by Maven Central): the
// platform client, whose callbacks the host's DoH client overrides and hands back to.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
