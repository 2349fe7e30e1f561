/*
 * A plain RecyclerView.Adapter over a list of HashMap rows, each inflated from
 * item_sniffing_audio. Each row passes its "url" value to MapTextBinder with the name view and
 * shows its "time" value as text. Card taps go to one ItemClickListener together with the row's
 * position. The list is kept by reference in the public _data field, so rows added or removed
 * there show up only after the caller notifies the adapter.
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

public class SniffingAudioAdapter extends RecyclerView.Adapter<SniffingAudioAdapter.ViewHolder> {

    /**
     * Public and assignable from outside; it is kept here but not read by this adapter's own
     * methods.
     */
    public Context context;
    public ArrayList<HashMap<String, Object>> _data;

    private ItemClickListener mOnItemClickListener;

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    public SniffingAudioAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
        _data = data;
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        View view = holder.itemView;
        final int i = position;

        final MaterialCardView _card = view.findViewById(R.id.cardview);
        final AppCompatTextView _title = view.findViewById(R.id.name);
        final AppCompatTextView _time = view.findViewById(R.id.size);

        MapTextBinder.bind(_data.get(position), "url", _title);
        // A missing "time" key shows as the text "null".
        _time.setText(String.valueOf(_data.get(position).get("time")));

        // The position is the one captured when the row was bound. If rows move without a rebind,
        // the listener gets that older index.
        _card.setOnClickListener(v -> {
            if (mOnItemClickListener != null && i != -1) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * Replaces any previous listener; with none set, taps do nothing.
     */
    public void setmOnItemClickListener(ItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the XML root's layout params are not applied. Full width and content
        // height are therefore set by hand.
        View v = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_sniffing_audio, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // _data must not be null; the row count is read from it on each call.
        return _data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }
}
