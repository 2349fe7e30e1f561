package layouts;

/**
 * The layout a LayoutListener is told about.
 */
public interface LayoutHandle {
}
