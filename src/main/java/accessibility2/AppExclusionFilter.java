/*
 * Reports for any package name whether it is excluded; every call returns false, so no package is
 * excluded here.
 */
package accessibility2;

public class AppExclusionFilter {
    public static boolean isExcluded(String packageName) {
        return false;
    }
}
