/*
 * Holds one dictionary word with its phonetic spelling and two URL strings, one for the phonetic
 * and one for the same-phonetic entry. DictionaryClient's searches hand these back inside
 * WordResult lists.
 */
package app.dict.entity;

public class WordEntity {
    private String word;//word
    private String phonetic;//phonetic
    private String phoneticUrl;
    private String samePhoneticUrl;
    /**
     * All four values are stored exactly as passed, with no null or format check, and any of them
     * can be replaced later through the setters.
     */
    public WordEntity(String word, String phonetic, String phoneticUrl, String samePhoneticUrl) {
        this.word = word;
        this.phonetic = phonetic;
        this.phoneticUrl = phoneticUrl;
        this.samePhoneticUrl = samePhoneticUrl;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getPhoneticUrl() {
        return phoneticUrl;
    }

    public String getSamePhoneticUrl() {
        return samePhoneticUrl;
    }

    public String getWord() {
        return word;
    }

    public void setPhoneticUrl(String phoneticUrl) {
        this.phoneticUrl = phoneticUrl;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setSamePhoneticUrl(String samePhoneticUrl) {
        this.samePhoneticUrl = samePhoneticUrl;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string with each field in single quotes, so a null field shows
        // as word='null'.
        StringBuilder sb = new StringBuilder();
        sb.append("WordEntity{");
        sb.append("word='").append(word).append('\'');
        sb.append(", phonetic='").append(phonetic).append('\'');
        sb.append(", phoneticUrl='").append(phoneticUrl).append('\'');
        sb.append(", samephoneticUrl='").append(samePhoneticUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
