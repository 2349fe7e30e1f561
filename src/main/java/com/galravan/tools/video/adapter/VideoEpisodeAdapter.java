/*
 * Plain RecyclerView adapter that lists episode titles and reports taps. Rows are built from the
 * episode item layout in onCreateViewHolder. Then onBindViewHolder reads the entity at each
 * position, styles the title by its play flag and sets a click listener that passes the view and
 * position to the registered listener. The list is held by reference, so the caller changes the
 * entities' play flags or the list contents and then notifies the adapter to restyle rows.
 */
package com.galravan.tools.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.video.entity.VideoEpsodeEntity;

import java.util.List;

/**
 * Description: 选集列表适配器
 */
public class VideoEpisodeAdapter extends RecyclerView.Adapter<VideoEpisodeAdapter.EpisodeViewHolder> {

    private Context context;
    /**
     * Held as passed in; a null list counts as zero items.
     */
    private List<VideoEpsodeEntity> entities;


    /**
     * Optional; taps are dropped while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public VideoEpisodeAdapter(Context context, List<VideoEpsodeEntity> entities){
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        return entities == null? 0 : entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final EpisodeViewHolder episodeViewHolder, final int position) {
        // 绑定数据到 item
        episodeViewHolder.title.setText(entities.get(position).getVideoName());
        // 当前item视频正在播放,改item颜色,同时改变背景
        if (entities.get(position).isPlay()){
            // The playing entry gets theme-colour text on the checked background, and every other
            // entry gets white text on the unchecked background, so recycled rows are always
            // reset.
            episodeViewHolder.title.setTextColor(context.getResources().getColor(R.color.dkplayer_theme_color));
            episodeViewHolder.title.setBackground(context.getResources().getDrawable(R.drawable.dkplayer_bg_video_episodes_check));
        }else {
            episodeViewHolder.title.setTextColor(context.getResources().getColor(R.color.white));
            episodeViewHolder.title.setBackground(context.getResources().getDrawable(R.drawable.dkplayer_bg_video_episodes_uncheck));
        }
        // A new listener is set on each bind and carries the position captured at bind time, so it
        // reports the right item only while rows are rebound after the list changes.
        episodeViewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener
                        .onItemClick(v, position);
            }
        });


    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dkplayer_item_video_episode,parent,false);
        return new EpisodeViewHolder(view);
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 剧集列表item的ViewHolder
     */
    public class EpisodeViewHolder extends RecyclerView.ViewHolder{

        public TextView title;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            // Looks up the title view once per holder so each bind can reuse it.
            title = (TextView) itemView.findViewById(R.id.item_episodeNum);
        }
    }

    /**
     * position is the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener{
        void onItemClick(View v, int position);
    }
}
