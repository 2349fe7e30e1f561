package com.belnofen.chatgpt.chat;

/**
 * The chat modes: one question one answer, a conversation with context, AI drawing, quick answers
 * and the normal mode. ChatSettings keeps their ordinals.
 */
public enum ConversationRole {
    ONE_TO_ONE,
    CONTEXT,
    AI_DRAWING,
    QUICKNESS,
    NORMAL
}
