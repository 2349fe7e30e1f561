/*
 * Binds HeroInfo rows to ItemSgameBinding items with a single view type. Each row shows the hero's
 * id as text and an image whose address is built from the hero id.
 */
package com.galravan.tools.ui.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemSgameBinding;
import com.galravan.tools.ui.activity.ImageLoader2;
import com.galravan.tools.utils.HeroInfo;

import java.util.ArrayList;

public class SgameQueryAdapter extends BaseAdapter<HeroInfo> {

    public SgameQueryAdapter(ArrayList<HeroInfo> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HeroInfo as) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSgameBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HeroInfo rawData, int position, int type, ArrayList<HeroInfo> data) {
        ItemSgameBinding binding = (ItemSgameBinding) viewBinding;
        binding.text.setText(String.valueOf(rawData.getId()));
        // The hero id is turned into text and ".0" is removed, so a value printed as 105.0 gives
        // "105" and the address ".../heroimg/105/105.jpg". The image is decoded at original size,
        // skips animation and loads at immediate priority.
        ImageLoader2.load(true, (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load("https://game.gtimg.cn/images/yxzj/img201606/heroimg/"
                        + String.valueOf(rawData.getHeroId()).replace(".0", "") + "/"
                        + String.valueOf(rawData.getHeroId()).replace(".0", "") + ".jpg")
                .dontAnimate())
                .override(Target.SIZE_ORIGINAL))
                .priority(Priority.IMMEDIATE)).into(binding.image);
    }
}
