package com.belnofen.autoclickadvert.helper;

/**
 * Permissions the auto-skip-ads module asks for, as the permission list shows them.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /** One row of the permission list: icon, title, description and whether it is granted. */
    public static class PermissionItem {
        private final int iconRes;
        private final String title;
        private final String description;
        private boolean granted;

        public PermissionItem(int iconRes, String title, String description, boolean granted) {
            this.iconRes = iconRes;
            this.title = title;
            this.description = description;
            this.granted = granted;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public boolean isGranted() {
            return granted;
        }

        public void setGranted(boolean granted) {
            this.granted = granted;
        }
    }
}
