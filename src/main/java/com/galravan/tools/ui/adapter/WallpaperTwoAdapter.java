/*
 * Shows wallpaper images as tappable cards, one per map in the caller's list. onCreateViewHolder
 * inflates item_wallpaper_two at full width and wrap-content height. onBindViewHolder loads the
 * map's "img" entry into tp1 through ImageLoader and Glide at IMMEDIATE priority. A tap on
 * cardview1 goes to the listener set by setmOnItemClickListener, along with the index captured at
 * bind time.
 */
package com.galravan.tools.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class WallpaperTwoAdapter extends RecyclerView.Adapter<WallpaperTwoAdapter.ViewHolder>{

    /**
     * Null until set; taps are dropped while no listener is present.
     */
    private WallpaperTwoItemClickListener mOnItemClickListener;
	/**
	 * The caller's list itself. Row count follows it, so changes need a notify call on the
	 * adapter.
	 */
	public ArrayList<HashMap<String, Object>> _data;

	public Context context;

	public WallpaperTwoAdapter(Context _ctx, ArrayList<HashMap<String, Object>> _arr)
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

		// This layout uses the id cardview1, unlike the sniffing rows, which use cardview.
		MaterialCardView cardView = _view.findViewById(R.id.cardview1);
		ImageView tp1 = _view.findViewById(R.id.tp1);

        // The request manager follows the lifecycle of the constructor's context, not the
        // parent's.
        RequestManager glide = Glide.with(context);
        ImageLoader.load(_data.get(position), "img", glide, 0.1f)
                .priority(Priority.IMMEDIATE).into(tp1);
        // Rebinding replaces the listener, so the index passed on is the one from the latest bind
        // of this holder.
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
		// No parent is given, so the XML params are lost and replaced on the next lines.
		view = _inflater.inflate(R.layout.item_wallpaper_two, null);
		RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(_lp);
		return new ViewHolder(view);
	}

    public void setmOnItemClickListener(WallpaperTwoItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface WallpaperTwoItemClickListener {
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
