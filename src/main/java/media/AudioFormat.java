/*
 * Lists audio formats, each holding its lowercase extension text; for example, MP3 holds "mp3".
 */
package media;

public enum AudioFormat{
    AAC("aac"), MP3("mp3"), OPUS("opus"), WAV("wav");

    public final String string;

    AudioFormat(String str){
        this.string=str;
    }

    public final String getString(){
        return string;
    }
}
