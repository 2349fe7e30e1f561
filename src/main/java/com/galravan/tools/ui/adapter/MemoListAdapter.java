/*
 * Shows memos as a RecyclerView list with one row layout, filling the title, optional content and
 * time from the shared MemoBean list. A tap opens the editor for that memo's id. A long press
 * marks the row selected, vibrates briefly and posts the row position on the default EventBus.
 * Views come from the ButterKnife-annotated holder.
 */
package com.galravan.tools.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.entity.MemoBean;
import com.galravan.tools.ui.activity.memo.EditMemoActivity;
import com.galravan.tools.ui.widget.MiLanTingBoldTextView;
import com.galravan.tools.ui.widget.MiLanTingTextView;

import java.util.List;

import app.event.IntValue;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.internal.StringUtil;

public class MemoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held as passed, so the caller's later edits show once the caller notifies the
     * adapter.
     */
    private List<MemoBean> mData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private Vibrator mVibrator;

    public MemoListAdapter(Context context, List<MemoBean> data) {
        this.mContext = context;
        this.mData = data;
        mLayoutInflater = LayoutInflater.from(mContext);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new mViewHolder(mLayoutInflater.inflate(R.layout.memo_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final mViewHolder holder = (mViewHolder) viewHolder;
        holder.tvTitle.setText(mData.get(position).title);
        // Blank content hides the text view entirely. The VISIBLE branch is needed because a
        // recycled row may still be GONE from an earlier blank memo.
        if (StringUtil.isBlank(mData.get(position).content)) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(mData.get(position).content);
        }
        holder.tvTime.setText(mData.get(position).time);
        // Resets the selected state that a long press may have left on a recycled row.
        holder.memoItem.setSelected(false);
        holder.memoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, EditMemoActivity.class);
                // Uses the position captured at bind time; the editor receives the memo's id under
                // the memoId extra.
                intent.putExtra("memoId", mData.get(position).id);
                mContext.startActivity(intent);
            }
        });
        holder.memoItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                holder.memoItem.setSelected(true);
                // Gives a 20 ms vibration. The posted IntValue carries the row position, not the
                // memo id.
                mVibrator.vibrate(20);
                EventBus.getDefault().post(new IntValue(position));
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class mViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.memo_item)
        public LinearLayout memoItem;
        @BindView(R.id.tv_title)
        public MiLanTingBoldTextView tvTitle;
        @BindView(R.id.tv_content)
        public MiLanTingTextView tvContent;
        @BindView(R.id.tv_time)
        public MiLanTingTextView tvTime;


        public mViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
