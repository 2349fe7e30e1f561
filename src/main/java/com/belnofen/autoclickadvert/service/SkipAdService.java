package com.belnofen.autoclickadvert.service;

import accessibility.AppAccessibilityService;

/**
 * The 自动跳过广告 accessibility service: the app's accessibility service with the splash-ad
 * skipper ({@link SkipAdListener}) registered as its listener. The user turns it on in the
 * system's accessibility settings; its configuration is res/xml/accessibility_skip_ad.xml.
 */
public class SkipAdService extends AppAccessibilityService {

    public SkipAdService() {
        addListener(new SkipAdListener(this));
    }
}
