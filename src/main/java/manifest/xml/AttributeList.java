/*
 * Mutable wrapper around a list of Attribute objects, stored and returned as the same reference.
 */
package manifest.xml;

import java.util.List;

public class AttributeList {
    private List<Attribute> attributes;

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }
}
