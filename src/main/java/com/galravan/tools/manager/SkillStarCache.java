/*
 * Keeps a process-wide, in-memory cache of star counts and starred flags per skill, both keyed by
 * the skill id in string form. putSkills or replaceSkills must load a skill before incrementStar
 * or decrementStar can change its count, because those two only touch ids already present. Lookups
 * of ids never loaded give 0 or false.
 */
package com.galravan.tools.manager;

import com.galravan.tools.entity.SkillData;

import java.util.HashMap;
import java.util.List;

public class SkillStarCache {
    private static SkillStarCache instance = new SkillStarCache();
    private HashMap<String, Long> starCounts = new HashMap<>();
    private HashMap<String, Boolean> starredFlags = new HashMap<>();

    public static SkillStarCache getInstance() {
        return instance;
    }

    /**
     * 增加指定skillId的star计数
     */
    public void incrementStar(String skillId) {
        // An id that was never loaded is ignored, so starring an unknown skill creates no entry.
        if (starCounts.containsKey(skillId)) {
            long currentCount = starCounts.get(skillId);
            starCounts.put(skillId, currentCount + 1);
        }
    }

    /**
     * 减少指定skillId的star计数
     */
    public void decrementStar(String skillId) {
        if (starCounts.containsKey(skillId)) {
            long currentCount = starCounts.get(skillId);
            // The count has no lower bound: decrementing a count of 0 gives -1.
            starCounts.put(skillId, currentCount - 1);
        }
    }

    /**
     * 检查是否存在指定skillId
     */
    public boolean hasSkill(String skillId) {
        return starCounts.containsKey(skillId);
    }

    public void putSkills(List<SkillData> skills) {
        for (SkillData skillData : skills) {
            if (skillData != null) {
                // The id is stored as its string form, so callers must look it up by that same
                // text; for example, an id of 42 is stored under "42".
                starCounts.put(skillData.getSkillId() + "", skillData.getStar());
                starredFlags.put(skillData.getSkillId() + "", skillData.isStar());
            }
        }
    }


    /**
     * 获取指定skillId的star计数
     */
    public long getStarCount(String skillId) {
        return starCounts.containsKey(skillId) ? starCounts.get(skillId) : 0;
    }

    /**
     * 获取指定skillId的star状态
     */
    public boolean isStarred(String skillId) {
        if (starredFlags.containsKey(skillId)) {
            return starredFlags.get(skillId);
        }
        return false;
    }

    /**
     * 替换全部数据
     */
    public void replaceSkills(List<SkillData> skills) {
        // Both maps are cleared first, so ids missing from the new list no longer report counts or
        // flags.
        starCounts.clear();
        starredFlags.clear();

        putSkills(skills);
    }

    /**
     * 设置指定skillId的star状态
     */
    public boolean setStarred(String skillId, boolean starred) {
        // Returns the previous flag, false for an id not yet in the cache.
        return Boolean.TRUE.equals(starredFlags.put(skillId, starred));
    }
}
