/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the WebView that can be handed to
 * AgentWeb's builder (setWebView); a plain android.webkit.WebView. */
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AgentWebView extends WebView {
    public AgentWebView(Context context) {
        super(context);
    }

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
