/*
 * Binds Bj3Fragment's RecyclerView and FAB from the inflated view and routes FAB clicks to add().
 * unbind reverses these bindings and releases the fragment, and it may run only once.
 */
package com.galravan.tools.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class Bj3Fragment_ViewBinding implements Unbinder {
	private Bj3Fragment target;
	private View fabView;
	
	@UiThread
	public Bj3Fragment_ViewBinding(final Bj3Fragment fragment, View source) {
		target = fragment;
		fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		View view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'add'");
		fragment.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", ExtendedFloatingActionButton.class);
		fabView = view;
		// DebouncingOnClickListener drops clicks that follow another one too quickly, so repeated
		// taps open the picker once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				fragment.add();
			}
		});
	}
	
	@CallSuper
	@Override
	public void unbind() {
		Bj3Fragment target = this.target;
		// A cleared target marks an earlier unbind, so a second call throws instead of running on
		// null fields.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mRecyclerView = null;
		target.mFab = null;
		fabView.setOnClickListener(null);
		fabView = null;
	}
}
