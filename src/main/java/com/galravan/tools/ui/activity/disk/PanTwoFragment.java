/*
 * Runs a keyword search against a remote site and lists the results with pull-to-refresh and
 * paging. refresh stores the keyword and triggers the refresh listener, which requests page 1,
 * slices the HTML into result blocks with DialogUtils.extractBetween, and sets a new PanTwoAdapter
 * over listmap. Load more requests the following page into morelistmap and appends it to listmap.
 * Tapping a row shows a dialog that opens a rewritten link in BrowserActivity or copies the plain
 * link. onInitView has to run before refresh, since it registers both listeners.
 */
package com.galravan.tools.ui.activity.disk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.util2.ClipboardUtils;
import com.galravan.tools.base.BaseFragment;
import com.galravan.tools.databinding.FragmentPanBinding;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

public class PanTwoFragment extends BaseFragment<FragmentPanBinding> {
	/**
	 * Rows on screen. Each refresh hands this list to a new adapter and load more appends to it,
	 * so its order must match the adapter's positions.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Holds one load-more page while it is parsed. It is cleared per response, then appended to
	 * listmap, and its size is the inserted-item count.
	 */
	private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
	/**
	 * Keyword saved by refresh. Load-more requests reuse it, so paging continues the same search.
	 */
	private String string;
	/**
	 * Last page requested. It is set back to 1 by each refresh and incremented before each load
	 * more.
	 */
	private int page = 1;
	/**
	 * Call only after onInitView. autoRefresh runs the refresh listener registered there, and that
	 * listener builds its URL from the keyword saved here.
	 */
	public void refresh(String fn) {
		string = fn;
		binding.srl.autoRefresh();
	}
	@Override
	public void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity a) {
		// Works with PanTwoAdapter's one-view-type-per-position rule, so bound rows are kept in
		// the cache instead of being rebound.
		binding.rv.setItemViewCacheSize(9999);
		DialogUtils.applyBottomInsets(binding.rv, 10);
		binding.srl.setOnRefreshListener(refreshLayout -> {
			// Every refresh starts over from page 1, so the following load more fetches page 2.
			page = 1;
			OkHttpUtils.get()
					.url("https://www.maoliyun.com/search?page=" + page + "&k=" + Uri.encode(string) + "&s=1&t=-1")
					.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
					.build()
					.execute(new StringCallback() {

						@Override
						public void onError(Call call, Exception e, int id) {
							// On a network failure only the indicator ends as failed. Rows already
							// shown remain.
							binding.getRoot().finishRefresh(false);
						}

						@Override
						public void onResponse(String r, int id) {
							try {
								// Cleared first so the new search replaces earlier rows.
								listmap.clear();
								// Cuts out the results section of the page, which is then split
								// into one piece per result.
								String respon = DialogUtils.extractBetween(context, r, "</van-dropdown-menu>", "<div>");
								String divs = DialogUtils.extractBetween(context, respon, "<van-row>","");
								// split discards trailing empty pieces, so the list is empty only
								// when the section is nothing but markers. Otherwise every piece
								// is treated as a result.
								List<String> ulLIs = Arrays.asList(divs.split("<van-row>"));
								if (ulLIs.size() != 0) {
									for (int i = 0; i < ulLIs.size(); i++) {
										HashMap<String, Object> item = new HashMap<>();
										String singleLi = ulLIs.get(i);
										String img = DialogUtils.extractBetween(context, singleLi, "thumb=\"", "\"");
										String name = DialogUtils.extractBetween(context, singleLi, "<template #title>", "</template>");
										String u = DialogUtils.extractBetween(context, singleLi, "href=\"", "\"");
										String info = DialogUtils.extractBetween(context, singleLi, "<template #bottom>", "</template>");
										// The thumb value is treated as a path on the same site
										// and joined to its base address.
										img = "https://www.maoliyun.com" + img;
										name = name.replace("red","null");
										item.put("img", img);
										item.put("name", name);
										item.put("url", u);
										item.put("time", info);
										listmap.add(item);
									}
									TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
									// Each refresh builds its own adapter. Load more then notifies
									// whichever adapter is currently set on the list.
									PanTwoAdapter listAdapter = new PanTwoAdapter(listmap);
									listAdapter.setOnItemClickListener((view, t, p) -> {
										// Listeners are attached in onShow instead of here,
										// because getButton returns null before the dialog is
										// shown and the handlers dismiss the dialog themselves.
										AlertDialog dialog = new MaterialAlertDialogBuilder(context)
												.setNeutralButton("复制", null)
												.setPositiveButton("打开", null)
												.create();
										dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(t.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
										dialog.setMessage("https://www.maoliyun.com" + t.get("url"));
										dialog.setOnShowListener(new DialogInterface.OnShowListener() {
											@Override
											public void onShow(DialogInterface dialogInterface) {
											Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
												Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
												positiveButton.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View view) {
															dialog.dismiss();
															// Unlike the message and the copied link, the opened
															// link has every "/s/" in the stored path replaced
															// with "/cv/".
															startActivity(new Intent(context, BrowserActivity.class).putExtra("网址",
																	"https://www.maoliyun.com" + String.valueOf(t.get("url")).replace("/s/","/cv/")));
													}
												});
												neutralButton.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View view) {
														dialog.dismiss();
														ClipboardUtils.copyText(context, "https://www.maoliyun.com" + t.get("url"));
														Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
													}
												});
											}
										});
										dialog.show();
									});
									binding.rv.setAdapter(listAdapter);
								}
								// The indicator is marked successful only once parsing completes.
								binding.getRoot().finishRefresh(true);
							} catch (JsonSyntaxException | NullPointerException e) {
								// Only these two exception types are caught. A
								// NullPointerException, such as one from a missing piece of the
								// page, ends the refresh as failed.
								e.printStackTrace();
								binding.getRoot().finishRefresh(false);
								// listmap may already be empty or only partly rebuilt here, so the
								// current adapter is asked to redraw.
								if (binding.rv.getAdapter() != null) {
									binding.rv.getAdapter().notifyDataSetChanged();
								}
							}

						}
					});
		});
		binding.srl.setOnLoadMoreListener(refreshLayout -> {
			// Incremented before the request so the URL names the next page. onError decrements it
			// so a retry fetches the same page.
			page++;
			OkHttpUtils.get()
					.url("https://www.maoliyun.com/search?page=" + page + "&k=" + Uri.encode(string) + "&s=1&t=-1")
					.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							binding.getRoot().finishLoadMore(false);
							page--;
						}

						@Override
						public void onResponse(String r, int id) {
							try {
								morelistmap.clear();
								String respon = DialogUtils.extractBetween(context, r, "</van-dropdown-menu>", "<div>");
								String divs = DialogUtils.extractBetween(context, respon, "<van-row>","");
								List<String> ulLIs = Arrays.asList(divs.split("<van-row>"));
								if (ulLIs.size() != 0) {
									for (int i = 0; i < ulLIs.size(); i++) {
										HashMap<String, Object> item = new HashMap<>();
										String singleLi = ulLIs.get(i);
										String img = DialogUtils.extractBetween(context, singleLi, "thumb=\"", "\"");
										String name = DialogUtils.extractBetween(context, singleLi, "<template #title>", "</template>");
										String u = DialogUtils.extractBetween(context, singleLi, "href=\"", "\"");
										String info = DialogUtils.extractBetween(context, singleLi, "<template #bottom>", "</template>");
										img = "https://www.maoliyun.com" + img;
										name = name.replace("red","null");
										item.put("img", img);
										item.put("name", name);
										item.put("url", u);
										item.put("time", info);
										morelistmap.add(item);
									}
									// Example: 20 rows shown plus 10 parsed gives 30, and the next
									// line announces positions 20 to 29 as inserted.
									listmap.addAll(morelistmap);
									// Throws if no refresh has set an adapter yet, and the catch
									// below then ends the load more as failed.
									Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
								}

								// The indicator is marked successful only once the page is parsed.
								binding.getRoot().finishLoadMore(true);
							} catch (JsonSyntaxException | NullPointerException e) {
								e.printStackTrace();
								binding.getRoot().finishLoadMore(false);
							}

						}
					});
		});
	}

	/**
	 * Empty, so the fragment fetches nothing by itself. The list fills only after refresh is
	 * called.
	 */
	@Override
	public void lazyLoad() {

	}
}
