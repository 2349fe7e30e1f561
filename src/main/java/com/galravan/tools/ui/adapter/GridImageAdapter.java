/*
 * Grid of picked media with an optional trailing add cell. While fewer than selectMax items are
 * held, one extra position past the end becomes the TYPE_CAMERA cell that calls onAddClick. Every
 * other position shows a thumbnail, a delete badge and, for audio or video, a duration label. The
 * adapter keeps its own list, which getData returns and which delete, the badge and remove all
 * shrink. Item click listeners are read at bind time, so they should be set before rows are shown.
 */
package com.galravan.tools.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galravan.tools.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    public static final int TYPE_CAMERA = 1;//添加按钮
    public static final int TYPE_PICTURE = 2;//视频和图片
    private final LayoutInflater mInflater;
    /**
     * Filled by addAll in the constructor, so later changes to the caller's list are not seen
     * here.
     */
    private final ArrayList<LocalMedia> list = new ArrayList<>();
    private OnGridItemClickListener mItemClickListener;
    private ItemEvents.OnItemLongClickListener mItemLongClickListener;
    /**
     * Also decides when the add cell disappears: at selectMax items getItemCount drops the extra
     * position.
     */
    private int selectMax = 9;//最大照片数

    /**
     * 创建一个模型
     *
     * @param context 上下文
     * @param list    数据
     */
    public GridImageAdapter(Context context, List<LocalMedia> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list.addAll(list);
    }

    /**
     * 判断该位置是否为添加按钮
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }


    /**
     * 删除
     *
     * @param position ViewHolder index
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<LocalMedia> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    public int getSelectMax() {
        return selectMax;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        //少于最大选择，则显示添加按钮
        if (getItemViewType(i) == TYPE_CAMERA) {
            // In the add cell, the image opens onAddClick, with the listener checked at tap time.
            // The delete badge is made INVISIBLE, so it still keeps its space.
            viewHolder.mImg.setImageResource(R.drawable.ic_add_image2);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null)
                        mItemClickListener.onAddClick();
                }
            });
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mIvDel.setVisibility(View.VISIBLE);
            // The badge removes from the list directly rather than through delete. It reads the
            // holder's position at tap time, because i is stale once earlier rows are removed.
            viewHolder.mIvDel.setOnClickListener(view -> {
                int index = viewHolder.getAbsoluteAdapterPosition();
                // 这里有时会返回-1造成数据下标越界异常
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
            });
            LocalMedia media = getData().get(i);
            int mimeType = media.getChooseModel();

            final String path = media.getAvailablePath();
            media.getPath();
            if (media.isCut()) {
                media.getCutPath();
            }
            if (media.isCompressed()) {
                media.getCompressPath();
                long size = new File(media.getCompressPath()).length() / 1024;
            }
            if (media.isToSandboxPath()) {
                media.getSandboxPath();
            }

            if (media.isOriginal()) {
                media.getOriginalPath();
            }

            long duration = media.getDuration();
            // The label shows for video types. Audio then forces it visible with the audio icon,
            // and every other type gets the video icon even while the label is hidden.
            viewHolder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ?
                    View.VISIBLE : View.GONE);
            if (mimeType == SelectMimeType.ofAudio()) {
                viewHolder.tvDuration.setVisibility(View.VISIBLE);
                viewHolder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_audio, 0, 0, 0);
            } else {
                viewHolder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_video, 0, 0, 0);
            }
            viewHolder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            // Audio uses a fixed placeholder. Other media is loaded by Glide, and the path is
            // parsed as a Uri only when PictureMimeType.isContent accepts it and both isCut and isCompressed are
            // false.
            if (mimeType == SelectMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.ps_audio_placeholder);
            } else {
                Glide.with(viewHolder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()
                                ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.mImg);
            }
            // Attached only when a listener exists at bind time. The position is read at tap time
            // and can be RecyclerView.NO_POSITION, which is passed on as is.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(view -> {
                    int position = viewHolder.getAbsoluteAdapterPosition();
                    mItemClickListener.onItemClick(view, position);
                });
            }
            if (mItemLongClickListener != null) {
                // Returning true consumes every long press whenever this listener is set.
                viewHolder.itemView.setOnLongClickListener(view -> {
                    int position = viewHolder.getAbsoluteAdapterPosition();
                    mItemLongClickListener.onItemLongClick(viewHolder, position, view);
                    return true;
                });
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both view types inflate the same layout; onBindViewHolder decides which views show.
        View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Changes only the list and sends no notify call, so the caller must refresh the view itself.
     * A negative position throws from ArrayList.
     */
    public void remove(int position) {
        if (position < list.size()) {
            list.remove(position);
        }
    }

    public void setItemLongClickListener(ItemEvents.OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    public void setOnItemClickListener(OnGridItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * No notify call here, so the add cell appears or vanishes only after the adapter is
     * refreshed.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg;
        public ImageView mIvDel;
        public TextView tvDuration;

        /**
         * 构造函数
         *
         * @param view view
         */
        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }

    public interface OnGridItemClickListener {

        void onItemClick(View view, int position);

        void onAddClick();

    }

}
