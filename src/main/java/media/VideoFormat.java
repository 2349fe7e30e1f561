/*
 * Lists video formats with their extension text; MP4 is the only constant.
 */
package media;

public enum VideoFormat{
    MP4("mp4");

    public final String string;

    VideoFormat(String str){
        this.string=str;
    }

    public final String getString(){
        return string;
    }
}
