/*
 * Shows sniffed images as a list of cards, one card per map in the caller's list.
 * onCreateViewHolder inflates a full-width row. onBindViewHolder writes the map's "url" and "type"
 * values as text and loads the "url" entry into the image view through ImageLoader and Glide. A
 * tap on a card goes to the listener given to setmOnItemClickListener, with the bound position.
 */
package com.galravan.tools.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.galravan.tools.R;
import com.galravan.tools.ui.activity.ImageLoader;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.annotation.NonNull;

public class SniffingImageAdapter extends RecyclerView.Adapter<SniffingImageAdapter.ViewHolder>{

    /**
     * Null until setmOnItemClickListener is called; taps that arrive while it is null do nothing.
     */
    private SniffingImageItemClickListener mOnItemClickListener;
	/**
	 * The caller's own list, held by reference. getItemCount reads its current size, so after the
	 * caller changes the list it must notify the adapter before RecyclerView sees the change.
	 */
	public ArrayList<HashMap<String, Object>> _data;

	public Context context;

	public SniffingImageAdapter(Context _ctx, ArrayList<HashMap<String, Object>> _arr)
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

        MaterialCardView cardview = _view.findViewById(R.id.cardview);
        AppCompatTextView name = _view.findViewById(R.id.name);
        AppCompatImageView image = _view.findViewById(R.id.image);

        // Concatenation turns a missing value into the text null. For url a.png and type png, the
        // card shows a.png, then a blank line, then png.
        name.setText(_data.get(position).get("url") + "\n\n" + _data.get(position).get("type"));

        // Requests made through this manager follow the lifecycle of the context given to the
        // constructor.
        RequestManager glide = Glide.with(context);
        ImageLoader.load(_data.get(position), "url", glide, 0.1f)
                .priority(Priority.IMMEDIATE).into(image);

        // The listener is read at tap time, so one set after binding still receives the tap. The
        // index passed on is the one captured when the row was bound.
        cardview.setOnClickListener((view) -> {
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
		// A null parent drops the root's XML layout params, so the next two lines set full width
		// and wrap-content height.
		view = _inflater.inflate(R.layout.item_sniffing_image, null);
		RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(_lp);
		return new ViewHolder(view);
	}

    public void setmOnItemClickListener(SniffingImageItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface SniffingImageItemClickListener {
        void onItemClick(View view, int position);
    }

	public class ViewHolder extends RecyclerView.ViewHolder 
	{
		public ViewHolder(View _view)
		{
			super(_view);
		}
	}
}
