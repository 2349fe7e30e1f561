/*
 * Binds sniffed video entries into card rows, one row per map in the caller's list. The "url"
 * entry reaches the name view through MapTextBinder, and the "time" entry is shown in the size
 * view. onCreateViewHolder inflates item_sniffing_video and forces a full-width, wrap-content row.
 * Card taps reach the listener given to setmOnItemClickListener, along with the index at bind
 * time.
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

public class SniffingVideoAdapter extends RecyclerView.Adapter<SniffingVideoAdapter.ViewHolder>{

    /**
     * Stays null until a listener is supplied; until then, card taps have no effect.
     */
    private SniffingVideoItemClickListener mOnItemClickListener;
	/**
	 * Held by reference; the row count follows this list, so callers must notify the adapter after
	 * changing it.
	 */
	public ArrayList<HashMap<String, Object>> _data;

	public Context context;

	public SniffingVideoAdapter(Context _ctx, ArrayList<HashMap<String, Object>> _arr)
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
        AppCompatTextView size = _view.findViewById(R.id.size);

        MapTextBinder.bind(_data.get(position), "url", name);

        // A missing "time" key prints as the text null, and a number such as 90 prints as 90.
        size.setText(_data.get(position).get("time") + "");

        // The listener field is checked when the tap happens, not when the row is bound.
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
		View view;
		LayoutInflater _inflater = (LayoutInflater)_container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With no parent, the XML root params are not kept, which is why explicit params follow.
		view = _inflater.inflate(R.layout.item_sniffing_video, null);
		// Full width and content height.
		RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(_lp);
		return new ViewHolder(view);
	}

    public void setmOnItemClickListener(SniffingVideoItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface SniffingVideoItemClickListener {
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
