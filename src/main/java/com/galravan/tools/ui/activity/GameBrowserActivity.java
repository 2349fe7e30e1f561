/*
 * Shows a full-screen web page whose address arrives in the "网址" intent extra, hosted in an
 * AgentWeb view inside binding.root. initActivity hides the system bars, shows a loading dialog
 * and builds the web view. The chrome client closes that dialog once loading reaches 100 percent.
 * The lifecycle overrides pass pause, resume and destroy on to the underlying WebView.
 */
package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityGameBrowserBinding;
import com.galravan.tools.utils.DialogUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class GameBrowserActivity extends BaseActivity<ActivityGameBrowserBinding> {

	private com.just.agentweb.AgentWeb mAgentWeb;

	//声明 WebChromeClient，用于监听加载进度和标题
	private com.just.agentweb.WebChromeClient mWebChromeClient = new com.just.agentweb.WebChromeClient() {

		// 加载完成后关闭加载对话框
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Only a finished load closes the dialog; lower progress values leave it showing.
			if (newProgress == 100) {
				try {
					// Any exception from closing the dialog is caught and printed, so it never
					// leaves the progress callback.
					DialogUtils.dismissCurrentDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	};

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();

		 // Stays visible until onProgressChanged reports 100.
		 DialogUtils.showLoadingDialog(this);

		// The web view fills the root with MATCH_PARENT in both directions, and a transparent
		// indicator colour makes the default progress bar invisible.
		mAgentWeb = com.just.agentweb.AgentWeb.with(this)//传入Activity
				 .setAgentWebParent(binding.root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
				 .useDefaultIndicator(getResources().getColor(android.R.color.transparent))
				 .setWebView(new com.just.agentweb.AgentWebView(context))
				 .setWebChromeClient(mWebChromeClient) //设置WebChromeClient对象
				 .setOpenOtherPageWays(com.just.agentweb.DefaultWebClient.OpenOtherPageWays.DISALLOW)
				 .createAgentWeb()
				.ready()
				 .go(getIntent().getStringExtra("网址"));
		 mAgentWeb.getWebCreator()
				 .getWebView()
				 .setOverScrollMode(WebView.OVER_SCROLL_NEVER);
		 mAgentWeb.getWebCreator()
				 .getWebView()
				 .setScrollBarSize(0);
		 // Replaces the user agent with the system's default one for this context.
		 mAgentWeb.getWebCreator()
				 .getWebView()
				 .getSettings()
				 .setUserAgentString(WebSettings.getDefaultUserAgent(this));
    }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		supportFinishAfterTransition();
	}

	@Override
	protected void onPause() {
		// mAgentWeb is only assigned in initActivity, so each lifecycle hook checks it for null
		// first.
		if (mAgentWeb != null) {
			mAgentWeb.getWebCreator().getWebView().onPause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (mAgentWeb != null) {
			mAgentWeb.getWebCreator().getWebView().onResume();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (mAgentWeb != null) {
			// The WebView is destroyed before super.onDestroy, while the activity is still alive.
			mAgentWeb.getWebCreator().getWebView().destroy();
		}
		super.onDestroy();
	}
}
