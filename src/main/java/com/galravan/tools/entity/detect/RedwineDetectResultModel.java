/*
 * Holds one wine detection result that Gson fills from JSON and that callers read back through
 * plain getters and setters. Each field is bound to a JSON key by @SerializedName, and the
 * inherited DetectResultModel fields come along in the same object. Fields are independent, with
 * no cross-field rules or derived values.
 */
package com.galravan.tools.entity.detect;

import com.google.gson.annotations.SerializedName;

/**
 * Gson also fills the fields declared in DetectResultModel when it builds this subclass, so one
 * JSON object supplies both levels.
 */
public class RedwineDetectResultModel extends DetectResultModel {

    @SerializedName("classifyByColor")
    private String classifyByColor;
    @SerializedName("classifyBySugar")
    private String classifyBySugar;
    @SerializedName("color")
    private String color;
    /**
     * Country, grape, region, subRegion, wineName and winery each come as a Cn/En pair. The two
     * halves are filled separately, so one can be null while the other is set.
     */
    @SerializedName("countryCn")
    private String countryCn;
    @SerializedName("countryEn")
    private String countryEn;
    @SerializedName("description")
    private String description;
    @SerializedName("grapeCn")
    private String grapeCn;
    @SerializedName("grapeEn")
    private String grapeEn;
    /**
     * This key is lower-case, unlike the others, and must stay so because keys match
     * case-sensitively. It is boxed Integer rather than int, so a response without the key leaves
     * it null instead of 0. Callers that unbox it must check for null first.
     */
    @SerializedName("hasdetail")
    private Integer hasdetail;
    @SerializedName("regionCn")
    private String regionCn;
    @SerializedName("regionEn")
    private String regionEn;
    @SerializedName("subRegionCn")
    private String subRegionCn;
    @SerializedName("subRegionEn")
    private String subRegionEn;
    /**
     * Kept as raw text, so no unit handling or number parsing happens in this model.
     */
    @SerializedName("tasteTemperature")
    private String tasteTemperature;
    @SerializedName("wineNameCn")
    private String wineNameCn;
    @SerializedName("wineNameEn")
    private String wineNameEn;
    @SerializedName("wineryCn")
    private String wineryCn;
    @SerializedName("wineryEn")
    private String wineryEn;

    /**
     * Getters return the stored reference unchanged, which is null whenever the JSON lacked the
     * key.
     */
    public String getClassifyByColor() {
        return classifyByColor;
    }

    public String getClassifyBySugar() {
        return classifyBySugar;
    }

    public String getColor() {
        return color;
    }

    public String getCountryCn() {
        return countryCn;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public String getDescription() {
        return description;
    }

    public String getGrapeCn() {
        return grapeCn;
    }

    public String getGrapeEn() {
        return grapeEn;
    }

    public Integer getHasdetail() {
        return hasdetail;
    }

    public String getRegionCn() {
        return regionCn;
    }

    public String getRegionEn() {
        return regionEn;
    }

    public String getSubRegionCn() {
        return subRegionCn;
    }

    public String getSubRegionEn() {
        return subRegionEn;
    }

    public String getTasteTemperature() {
        return tasteTemperature;
    }

    public String getWineNameCn() {
        return wineNameCn;
    }

    public String getWineNameEn() {
        return wineNameEn;
    }

    public String getWineryCn() {
        return wineryCn;
    }

    public String getWineryEn() {
        return wineryEn;
    }

    /**
     * Setters accept any value, null included, with no validation.
     */
    public void setClassifyByColor(String classifyByColor) {
        this.classifyByColor = classifyByColor;
    }

    public void setClassifyBySugar(String classifyBySugar) {
        this.classifyBySugar = classifyBySugar;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCountryCn(String countryCn) {
        this.countryCn = countryCn;
    }

    public void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGrapeCn(String grapeCn) {
        this.grapeCn = grapeCn;
    }

    public void setGrapeEn(String grapeEn) {
        this.grapeEn = grapeEn;
    }

    public void setHasdetail(Integer hasdetail) {
        this.hasdetail = hasdetail;
    }

    public void setRegionCn(String regionCn) {
        this.regionCn = regionCn;
    }

    public void setRegionEn(String regionEn) {
        this.regionEn = regionEn;
    }

    public void setSubRegionCn(String subRegionCn) {
        this.subRegionCn = subRegionCn;
    }

    public void setSubRegionEn(String subRegionEn) {
        this.subRegionEn = subRegionEn;
    }

    public void setTasteTemperature(String tasteTemperature) {
        this.tasteTemperature = tasteTemperature;
    }

    public void setWineNameCn(String wineNameCn) {
        this.wineNameCn = wineNameCn;
    }

    public void setWineNameEn(String wineNameEn) {
        this.wineNameEn = wineNameEn;
    }

    public void setWineryCn(String wineryCn) {
        this.wineryCn = wineryCn;
    }

    public void setWineryEn(String wineryEn) {
        this.wineryEn = wineryEn;
    }
}
