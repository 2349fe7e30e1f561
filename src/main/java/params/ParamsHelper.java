package params;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;

/**
 * Completes a DocumentProcess's request before upload: the converter host, the conversion code
 * (source and target format) and the format fields. DocumentProcess keeps these in private
 * fields (mHostUrl, mCode, mParams) and offers no setters, so they are written here by field
 * name.
 */
public final class ParamsHelper {
    /** The online converter; DocumentProcess loads its script from the same site. */
    static final String HOST_URL = "https://cdkm.com";

    private ParamsHelper() {
    }

    @SuppressWarnings("unchecked")
    public static void fillParams(Object process, String sourceExt, String targetExt) {
        String source = sourceExt == null ? "" : sourceExt.toLowerCase(Locale.ROOT);
        String target = targetExt == null ? "" : targetExt.toLowerCase(Locale.ROOT);
        String host = (String) read(process, "mHostUrl");
        if (host == null || host.isEmpty()) {
            write(process, "mHostUrl", HOST_URL);
        }
        write(process, "mCode", source + "-to-" + target);
        Map<String, Object> params = (Map<String, Object>) read(process, "mParams");
        if (params != null) {
            params.put("sourceformat", source);
            params.put("targetformat", target);
            if (!params.containsKey("randomstr")) {
                params.put("randomstr", RequestParams.randomString(16));
            }
        }
    }

    private static Object read(Object process, String name) {
        try {
            Field field = process.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(process);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(process.getClass().getSimpleName() + " has no field " + name, e);
        }
    }

    private static void write(Object process, String name, Object value) {
        try {
            Field field = process.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(process, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(process.getClass().getSimpleName() + " has no field " + name, e);
        }
    }
}
