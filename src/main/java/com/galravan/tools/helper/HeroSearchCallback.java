/*
 * Takes the lines confirmed in an edit dialog and searches for a hero by the first line. It shows
 * a loading dialog and sends a GET request, and HeroResponseCallback handles the reply.
 */
package com.galravan.tools.helper;

import android.content.Context;

import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.EditDialog;

class HeroSearchCallback implements EditDialog.InputCallback {
    public final Context context;

    public HeroSearchCallback(Context context) {
        this.context = context;
    }

    /**
     * Confirming a single text does nothing; only the multi-line form starts a search.
     */
    @Override
    public void onTextConfirmed(String input) {
    }

    @Override
    public void onLinesConfirmed(String[] lines) {
        DialogUtils.showLoadingDialog(context);
        // Only the first line is used, and an empty array or a null first line sends an empty hero
        // name.
        String heroName = (lines.length > 0 && lines[0] != null) ? lines[0] : "";
        String heroUrl = "https://api.pearktrue.cn/api/lolhero/?hero=" + heroName + "&type=json";
        com.zhy.http.okhttp.OkHttpUtils.get().url(heroUrl).build().execute(new HeroResponseCallback(this));
    }
}
