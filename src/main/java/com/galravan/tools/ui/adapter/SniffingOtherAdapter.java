/*
 * Lists sniffed resources other than images and videos, each as a card built from one map in the
 * caller's list. MapTextBinder fills the name view from the "url" entry, and the size view shows
 * the "time" value as text. A tap on the card is sent, with the position captured at bind time, to
 * the listener set through setmOnItemClickListener. The list is not copied, so the caller must
 * notify the adapter after changing it.
 */
package com.galravan.tools.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.activity.MapTextBinder;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.annotation.NonNull;

public class SniffingOtherAdapter extends RecyclerView.Adapter<SniffingOtherAdapter.ViewHolder>{

    /**
     * Optional; while it stays null, taps on cards are ignored.
     */
    private SniffingOtherItemClickListener mOnItemClickListener;
	/**
	 * Shared with the caller; getItemCount returns its size on each call.
	 */
	public ArrayList<HashMap<String, Object>> _data;

	public Context context;

	public SniffingOtherAdapter(Context _ctx, ArrayList<HashMap<String, Object>> _arr)
	{
		_data = _arr;
		this.context = _ctx;
	}

	@Override
	public int getItemCount()
	{
		return _data.size();
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position)
	{
		View _view = holder.itemView;

		MaterialCardView cardView = _view.findViewById(R.id.cardview);
		AppCompatTextView name = _view.findViewById(R.id.name);
		AppCompatTextView size = _view.findViewById(R.id.size);

        MapTextBinder.bind(_data.get(position), "url", name);
        // Adding the empty string makes any value printable: a Long 12 shows as 12, and a missing
        // key shows as null.
        size.setText(_data.get(position).get("time") + "");

        // A new listener is set on every bind, which replaces the one left from the holder's
        // previous position.
        cardView.setOnClickListener((view) -> {
            if (mOnItemClickListener != null) {
                if (position != -1) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

	@Override
	@NonNull
	public ViewHolder onCreateViewHolder(ViewGroup _container, int _type)
	{
		View view = null;
		LayoutInflater _inflater = (LayoutInflater)_container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the root's layout params are lost. Rows are then forced to full width
		// and wrap-content height.
		view = _inflater.inflate(R.layout.item_sniffing_other, null);
		RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(_lp);
		return new ViewHolder(view);
	}

    public void setmOnItemClickListener(SniffingOtherItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface SniffingOtherItemClickListener {
        void onItemClick(View view, int position);
    }

	public class ViewHolder extends RecyclerView.ViewHolder {
		public ViewHolder(View _view) {
			super(_view);
		}
	}

}
