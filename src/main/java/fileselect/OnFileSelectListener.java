package fileselect;

/**
 * Receives the path of the file the user picked in the file picker.
 */
public interface OnFileSelectListener {
    void onFileSelected(String path);
}
