/*
 * Wraps a list of WordEntity results; the list reference is stored and returned as given, not
 * copied.
 */
package app.dict.entity;

import java.util.List;

public class WordResult {
    private List<WordEntity> words;

    public WordResult(List<WordEntity> words) {
        this.words = words;
    }

    public List<WordEntity> getWords() {
        return words;
    }

    public void setWords(List<WordEntity> words) {
        this.words = words;
    }
}
