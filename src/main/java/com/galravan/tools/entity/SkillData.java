/*
 * Represents a skill entry that LitePal stores locally through LitePalSupport and that is also
 * read from JSON, where create_time maps onto time. Star state has two sources. getStar and isStar
 * first consult SkillStarCache by skillId and fall back to star and the comma-separated stars
 * field only when the cache has no entry for that skill. getFirstColor picks a random color once
 * and then keeps it on the instance.
 */
package com.galravan.tools.entity;

import android.text.TextUtils;

import com.galravan.tools.helper.UserManager;
import com.galravan.tools.manager.ColorManager;
import com.galravan.tools.manager.SkillStarCache;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class SkillData extends LitePalSupport {
    private long id;
    private String title; //标题
    private String description;
    private String url;
    @SerializedName(value = "create_time")
    private String time;

    private long skillId;
    private int status;
    private String nick;
    private long star;
    /**
     * Comma-separated user ids that isStar splits and compares whole, element by element, against
     * the current user's id.
     */
    private String stars;
    private int firstColor;

    public SkillData(String title, String description, String url) {
        this.title = title;
        this.description = description;
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public int getFirstColor() {
        // Zero doubles as "not chosen yet", so if ColorManager returned 0, another color would be
        // drawn on the next call.
        if (firstColor == 0) {
            firstColor = ColorManager.getInstance().randomColor();
        }
        return firstColor;
    }

    public long getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public long getSkillId() {
        return skillId;
    }

    //如果本地有记录则返回记录
    public long getStar() {
        // The cache key is the id as a string, so skillId 42 is looked up as "42". A cached count
        // takes precedence over the star field.
        if (SkillStarCache.getInstance().hasSkill(skillId + "")) {
            return SkillStarCache.getInstance().getStarCount(skillId + "");
        }
        return star;
    }

    public String getStars() {
        return stars;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    //是否已存入本地数据库
    public boolean isExist() {
        // Matches on skillId rather than the id field, so any stored row with the same skillId
        // makes this true.
        return LitePal.isExist(SkillData.class, "skillId = ?", skillId + "");
    }

    //如果本地有记录则返回记录
    public boolean isStar() {
        if (SkillStarCache.getInstance().hasSkill(skillId + "")) {
            return SkillStarCache.getInstance().isStarred(skillId + "");
        }
        // Without a logged-in user or a stars value there is nothing to match, so the result is
        // false.
        if (!UserManager.isLoggedIn()) return false;
        if (TextUtils.isEmpty(stars)) return false;
        // For stars "3,17,25" and user id "17" this returns true, while id "1" does not match,
        // because whole elements are compared rather than substrings.
        return Arrays.asList(stars.split(",")).contains(UserManager.getId());
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSkillId(long skillId) {
        this.skillId = skillId;
    }

    public void setStar(long star) {
        this.star = star;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "SkillData{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", url='" + url + '\'' +
                ", time='" + time + '\'' +
                ", skillId=" + skillId +
                ", status=" + status +
                ", nick='" + nick + '\'' +
                ", star=" + star +
                ", stars='" + stars + '\'' +
                ", firstColor=" + firstColor +
                '}';
    }
}
