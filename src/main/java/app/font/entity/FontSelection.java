package app.font.entity;

/**
 * One character picture offered for recognition (its address in {@code name}) and whether the
 * user has chosen it.
 */
public class FontSelection {
    private String name;
    private boolean selected;

    public FontSelection(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
