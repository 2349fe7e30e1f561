package com.galravan.tools.parse;

import parsing.ParseListener;
import parsing.StringTransform;

/**
 * A link parser: turns a share link into the link to use, handing the result to a ParseListener.
 * Returns whether a result was delivered.
 */
public interface Parser {

    boolean parse(String url, ParseListener listener);

    boolean parseWithTransform(String url, ParseListener listener, StringTransform transform);
}
