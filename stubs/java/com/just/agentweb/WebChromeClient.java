/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the chrome client base class that
 * the code subclasses; AgentWeb passes every call on to it (and drives its progress indicator alongside). */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
