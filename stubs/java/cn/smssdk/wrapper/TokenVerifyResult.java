/* Stand-in for SMSSDK (cn.smssdk, MobTech), a vendor SDK that no registry serves: result of a one-tap token
 * verification (the verified phone number). Never produced here: the service is not available. */
package cn.smssdk.wrapper;

public class TokenVerifyResult {
    private final String phone;

    public TokenVerifyResult(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
