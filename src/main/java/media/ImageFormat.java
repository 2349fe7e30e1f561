/*
 * Lists image formats with their lowercase extension text; JPG and JPEG are separate constants.
 */
package media;

public enum ImageFormat{
    JPG("jpg"), JPEG("jpeg"), PNG("png"), WEBP("webp");

    public final String string;

    ImageFormat(String str){
        this.string=str;
    }

    public final String getString(){
        return string;
    }
}
