// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb), which no registry serves: only its choice of how
// links to other apps open, which this stand-in records (the app's own WebViewClient handles links).
package com.just.agentweb.core;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
