/*
 * Vendor probe contract: init with a Context, which may throw VendorException, then query vendor
 * code, name and supported types.
 */
package device;

import android.content.Context;

public interface VendorProbe {

    void init(Context context) throws VendorException;

    int getVendorCode();

    String getVendorName();

    boolean isSupportedType(int type);
}
