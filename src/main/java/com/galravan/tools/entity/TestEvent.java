package com.galravan.tools.entity;

/**
 * EventBus event without data that every BaseActivity and BaseFragment subscribes to, so each has
 * a subscriber method and may register with EventBus.
 */
public class TestEvent {
}
