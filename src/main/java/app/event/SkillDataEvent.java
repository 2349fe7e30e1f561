package app.event;

import com.galravan.tools.entity.SkillData;

/**
 * EventBus event carrying the shared skill the user asked to add to the toolbox.
 */
public class SkillDataEvent {
    private final SkillData skillData;

    public SkillDataEvent(SkillData skillData) {
        this.skillData = skillData;
    }

    public SkillData getSkillData() {
        return skillData;
    }
}
