/*
 * Lists horoscope entries held as maps, each shown as a card with the "name" text and an image
 * loaded through ImageLoader from the "img" entry. A card tap reports the view and the row's
 * position to the registered OnHoroscopeItemClickListener, which is read at tap time.
 */
package com.galravan.tools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.galravan.tools.R;
import com.galravan.tools.ui.activity.ImageLoader;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.annotation.NonNull;

public class HoroscopeAdapter extends RecyclerView.Adapter<HoroscopeAdapter.ViewHolder> {

    public Context context;
    /**
     * Holds the caller's list itself, not a copy, so the caller's later changes show once the
     * adapter is notified.
     */
    public ArrayList<HashMap<String, Object>> _data;
    private OnHoroscopeItemClickListener mOnItemClickListener;

    public HoroscopeAdapter(Context context, ArrayList<HashMap<String, Object>> _arr) {
        _data = _arr;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        View _view = holder.itemView;

        // Views are looked up on each bind, since ViewHolder keeps no references to them.
        MaterialCardView mm = _view.findViewById(R.id.cardview);
        AppCompatTextView name = _view.findViewById(R.id.name);
        AppCompatImageView img = _view.findViewById(R.id.img);

        // The cast needs a CharSequence value; any other type stored under "name" throws
        // ClassCastException.
        name.setText((CharSequence) _data.get(position).get("name"));
        ImageLoader.load(_data.get(position), "img", Glide.with(context), 0.1f)
                .priority(Priority.IMMEDIATE)
                .into(img);
        // The lambda captures the bind-time position, which can go stale if rows move without
        // being bound again.
        mm.setOnClickListener(v -> {
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _postion) {

        // Inflating with a null parent drops the root's layout parameters from the XML, so the
        // next lines set full width and wrapped height by hand.
        View _view = ((LayoutInflater) _viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_horoscope, null);
        RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _view.setLayoutParams(_lp);

        return new ViewHolder(_view);

    }

    public void setmOnItemClickListener(OnHoroscopeItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnHoroscopeItemClickListener {

        void onItemClick(View v, int position);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {
            super(v);
        }
    }

}
