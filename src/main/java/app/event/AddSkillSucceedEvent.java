package app.event;

/**
 * EventBus event: a shared skill was added to the local toolbox, so the add popup updates its
 * button.
 */
public class AddSkillSucceedEvent {
}
