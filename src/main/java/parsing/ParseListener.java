/*
 * Receives parse output: text through onText and Items through onItem.
 */
package parsing;

import model.Item;

public interface ParseListener{
    void onText(String text);

    void onItem(Item item);
}
