/*
 * Binds the search-result maps built by the pan fragments to ItemPanTwoBinding rows. Each row
 * shows a thumbnail from the img key, with the name and time keys rendered as HTML.
 */
package com.galravan.tools.ui.activity.disk;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemPanTwoBinding;
import com.galravan.tools.ui.activity.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;

public class PanTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
	public PanTwoAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	/**
	 * CheckResult is suppressed because the Glide request builders are chained and their return
	 * values are not kept separately.
	 */
	@Override
	@SuppressLint("CheckResult")
	public void onBindView(ViewBinding binding, HashMap<String, Object> data, int viewType, int position, ArrayList<HashMap<String, Object>> list) {
		ItemPanTwoBinding b = (ItemPanTwoBinding) binding;
		// Loads the image at its full size, with no fade-in and at immediate priority. A missing
		// img key becomes the text "null" through String.valueOf.
		ImageLoader2.load(true, Glide.with(context)
				.load(String.valueOf(data.get("img")))
				.dontAnimate()
				.override(Target.SIZE_ORIGINAL).
				priority(Priority.IMMEDIATE))
				.into(b.image);
		// Name and info are stored as HTML fragments, so they are parsed into styled text rather
		// than shown raw.
		b.name.setText(HtmlCompat.fromHtml(String.valueOf(data.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
		b.content.setText(HtmlCompat.fromHtml(String.valueOf(data.get("time")), HtmlCompat.FROM_HTML_MODE_COMPACT));
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemPanTwoBinding.class;
	}

	/**
	 * Returning the position gives every row its own view type, so a view bound for one row is
	 * never reused for another.
	 */
	@Override
	public int getItemViewType(int position, HashMap<String, Object> t) {
		return position;
	}
}
