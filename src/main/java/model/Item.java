package model;

/**
 * One structured result of a link parser, handed to ParseListener.onItem.
 */
public class Item {
}
