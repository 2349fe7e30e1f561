package app.font.entity;

/**
 * One font recognised for a session, read with Gson from an entry of "recoFonts":
 * {"fontId": .., "fontName": .., "previewUrl": .., "similarity": ..}.
 */
public class RecoFont {
    private String fontId;
    private String fontName;
    private String previewUrl;
    private double similarity;

    public String getFontId() {
        return fontId;
    }

    public String getFontName() {
        return fontName;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public double getSimilarity() {
        return similarity;
    }
}
