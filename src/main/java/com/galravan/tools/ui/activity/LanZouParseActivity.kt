/*
 * Hosts a ParseWebView that loads a fixed page and gets the link passed in by the launching
 * intent. When the view reports success, the activity finishes with RESULT_OK and the reported
 * value in an "url" extra. start uses plain startActivity, so that result reaches a caller only
 * when the activity is launched for a result.
 */
package com.galravan.tools.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.galravan.tools.R
import com.galravan.tools.ui.widget.ParseWebView
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmStatic

class LanZouParseActivity : AppCompatActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, LanZouParseActivity::class.java).apply {
                // The "url" key must match the one read in onCreate.
                putExtra("url", url)
            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lanzou_parse)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.appbarColor)
            .navigationBarColor(R.color.backgroundColor)
            .autoDarkModeEnable(true)
            .init()

        val webView = ActivityCompat.requireViewById<ParseWebView>(this, R.id.webView)
        // The result is set before finish so that it is delivered with the finishing activity.
        webView.onSuccess = {
            setResult(RESULT_OK, Intent().putExtra("url", it))
            finish()
            0u
        }

        // Calling toString on a nullable string gives "null" when the extra is missing, so link is
        // never set to null.
        intent?.getStringExtra("url").toString().let { webView.link = it }
        // link is assigned before this load starts.
        webView.loadUrl("https://app.example/page/lanzous.html")
    }
}
