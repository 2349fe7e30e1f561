/*
 * Builds the on-screen list for parsed search results: a vertical LinearLayout inside a
 * ScrollView, with one inflated group view per WordResult. Each group shows the first entity's
 * word as its heading and one inflated phonetic row per entity. Tapping a row plays that entity's
 * phonetic URL through the shared AudioPlayer.
 */
package com.galravan.tools.voicedic.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import com.galravan.tools.R;

import java.util.List;

import app.dict.entity.WordEntity;
import app.dict.entity.WordResult;

public class WordViewBuilder {

    public static View buildWordList(Context context, List<WordResult> wordResults) {
        ScrollView scrollView = new ScrollView(context);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes one direct child, so groups go into this inner layout rather than
        // into the scroll view.
        scrollView.addView(linearLayout);

        for (WordResult result : wordResults) {
            View wordGroupView = buildWordGroup(context, result.getWords());
            linearLayout.addView(wordGroupView);
        }
        return scrollView;
    }

    public static View buildWordGroup(Context context, List<WordEntity> words) {
        View wordGroup = LayoutInflater.from(context).inflate(R.layout.item_word_group, null);
        AppCompatTextView wordTextView = wordGroup.findViewById(R.id.word);
        // The heading comes only from the first entity, so words must hold at least one entry or
        // get(0) throws.
        wordTextView.setText(words.get(0).getWord());
        LinearLayout phoneticLayout = wordGroup.findViewById(R.id.phoneticLayout);
        for (WordEntity item : words) {
            View wordView = LayoutInflater.from(context).inflate(R.layout.item_phonetic, null);
            // Each listener captures its own entity, so a row always plays its own URL.
            wordView.setOnClickListener(view -> playPhonetic(item, view));
            AppCompatTextView view = wordView.findViewById(R.id.phonetic);
            view.setText(item.getPhonetic());
            phoneticLayout.addView(wordView);
        }
        return wordGroup;
    }

    private static void playPhonetic(WordEntity wordEntity, View view) {
        AudioPlayer.play(wordEntity.getPhoneticUrl());
    }
}
