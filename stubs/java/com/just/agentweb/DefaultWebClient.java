/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: holds the "open other apps" choice
 * passed to AgentWeb's builder. */
package com.just.agentweb;

public class DefaultWebClient {
    private DefaultWebClient() {
    }

    /** How links that belong to other apps are handled: DISALLOW drops them. */
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
