package fingerprint;

import java.lang.reflect.Field;
import java.util.HashMap;

public class FieldCopier {

    public static final String CLASS_NAME = "com.samsung.android.fingerprint.FingerprintManager";

    /**
     * Copies fields from one class to another via reflection.
     *
     * @param dst       Object to receive field values
     * @param src       Class defining the fields to set on dst
     * @param srcClassName Full name of another class containing fields' actual values
     * @param prefix    Copy field with name starting with this prefix or null to copy all fields
     */
    public static boolean copyFields(Object dst, Class src, String srcClassName, String prefix) {
        try {
            // getFields sees only public fields, inherited ones included, on both classes.
            Field[] fields = Class.forName(srcClassName).getFields();
            HashMap<String, Field> ref = new HashMap<String, Field>();
            for (Field fld : fields) {
                ref.put(fld.getName(), fld);
            }
            fields = src.getFields();
            for (Field fld : fields) {
                String fldName = fld.getName();
                if (prefix != null && !fldName.startsWith(prefix)) {
                    continue;
                }
                Field refFld = ref.get(fldName);
                // A field is copied only when the source class has one with the same name and
                // exactly the same type.
                if ((refFld == null) || !refFld.getType().equals(fld.getType())) {
                    continue;
                }
                // get(null) reads a static value; a non-static source field throws here, ending
                // the loop with earlier fields already set.
                fld.set(dst, refFld.get(null));
            }
            return true;
        } catch (Exception e) {
            // the failure message is built but not used
            new StringBuilder("copyFields: failed - ").append(e);
        }
        return false;
    }
}
