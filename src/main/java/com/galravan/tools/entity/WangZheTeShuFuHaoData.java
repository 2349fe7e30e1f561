package com.galravan.tools.entity;

/**
 * One special symbol (or symbol name) offered for game nicknames.
 */
public class WangZheTeShuFuHaoData {
    private final String text;

    public WangZheTeShuFuHaoData(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
