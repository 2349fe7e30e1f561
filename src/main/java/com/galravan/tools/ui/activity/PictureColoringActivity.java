package com.galravan.tools.ui.activity;

import com.galravan.tools.R;

/**
 * 黑白图上色: picks a picture (button1), sends it for colourizing through ImageAiManager
 * ("黑白图像上色", button2), shows the returned picture in imageview1 and saves it from the menu.
 */
public class PictureColoringActivity extends PictureClarityActivity {

    @Override
    protected String toolTitle() {
        return "黑白图上色";
    }

    @Override
    protected String aiTask() {
        return "黑白图像上色";
    }

    @Override
    protected int layout() {
        return R.layout.activity_picture_coloring;
    }
}
