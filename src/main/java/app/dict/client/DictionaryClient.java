package app.dict.client;

import com.galravan.tools.voicedic.http.VoicedicApi;

import java.util.List;

import app.dict.callback.Callback2;

import app.dict.entity.WordResult;

public class DictionaryClient {

    /**
     * volatile keeps another thread from seeing a half-built instance through the unlocked check
     * on the next lines.
     */
    private volatile static DictionaryClient instance = null;

    /**
     * Created lazily; the second null check inside the lock stops two threads that both passed the
     * first check from each creating one.
     */
    public static DictionaryClient getInstance() {
        if (instance == null) {
            synchronized (DictionaryClient.class) {
                if (instance == null) {
                    instance = new DictionaryClient();
                }
            }
        }
        return instance;
    }

    /**
     * Search results according to the words entered by the user
     *
     * @param word         The words entered by the user to be searched
     * @param type
     * @param limit Limit passed on to the search request
     * @param callback     The result callback
     * */
    public void searchWithLimit(final String word, final String type,
                                final int limit, final Callback2<List<WordResult>> callback) {
        VoicedicApi.searchWords(type,word,limit,callback);
    }

    /**
     * Search results according to the words entered by the user
     *
     * @param word     The words entered by the user to be searched
     * @param type
     * @param callback The result callback
     */
    public void search(final String word,final String type,
            final Callback2<List<WordResult>> callback) {
        VoicedicApi.searchFirstPage(type,word, callback);
    }
}
