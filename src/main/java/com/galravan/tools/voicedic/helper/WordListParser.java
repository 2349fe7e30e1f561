/*
 * Turns a search-result HTML page into word groups and hands them to the callback. Each table row
 * becomes one WordResult. Each non-empty cell in a row becomes one WordEntity holding the cell's
 * first character, the text between square brackets, and two absolute URLs built from the first
 * link's onclick and the first audio tag's src. Any exception raised while parsing goes to the
 * callback through CallbackHelper, and then no result is delivered.
 */
package com.galravan.tools.voicedic.helper;

import com.galravan.tools.voicedic.http.VoicedicApi;

import java.util.ArrayList;
import java.util.List;

import app.dict.callback.CallbackHelper;
import app.dict.callback.Callback2;

import app.dict.entity.WordEntity;
import app.dict.entity.WordResult;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class WordListParser {

    public static void parseWordList(Callback2<List<WordResult>> callback, String html) {
        try {
            ArrayList<Element> rows = Jsoup.parse(html).select("tr");
            List<WordResult> wordResults = new ArrayList<>();
            for (Element tr : rows) {
                ArrayList<Element> td = tr.select("td");
                List<WordEntity> resultList = new ArrayList<>();
                for (Element td2 : td) {
                    String text = td2.text();
                    if (null != text && text.length() > 0) {
                        String word = text.substring(0, 1);
                        String phonetic = com.galravan.tools.voicedic.utils.TextUtils2.substringBetween(text, "[", "]");
                        ArrayList<Element> a = td2.select("a");
                        String onclick = a.get(0).attr("onclick");
                        // For example, an onclick of "window.open('x.php?id=1')" gives the base
                        // URL plus "/x.php?id=1", because the text between "window.open('" and the
                        // next quote is kept.
                        String phoneticLink = VoicedicApi.getBaseUrl() + "/" + com.galravan.tools.voicedic.utils.TextUtils2.substringBetween(onclick, "window.open('", "'");
                        ArrayList<Element> audioTags = td2.select("audio");
                        String samePhoneticLink = VoicedicApi.getBaseUrl() + "/" + audioTags.get(0).attr("src");
                        resultList.add(new WordEntity(word, phonetic, samePhoneticLink, phoneticLink));
                    }
                }
                // A row whose cells are all empty still adds a WordResult, with an empty list.
                wordResults.add(new WordResult(resultList));
            }
            callback.onSuccess(wordResults);
        } catch (Exception e) {
            e.printStackTrace();
            CallbackHelper.notifyException(callback, e);
        }
    }
}
