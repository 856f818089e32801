/*
 * Write-only holder of the login payload. It covers the app package, device id, channel, location,
 * the profile's openId, nickname and expiry, hardware and OS details, and the login type's name.
 * Each field has a setter and none has a getter. Any field never set stays null, and expireMillis
 * stays 0.
 */
package app.model;

/**
 * Body of the "login" request: the app, the device and the WeChat/QQ profile that signed in.
 */
public class LoginRequest {
    private String packageName;
    private String deviceId;
    private String channel;
    private String country;
    private String province;
    private String city;
    private String openId;
    /**
     * A long, so millisecond values do not overflow. It is 0 unless setExpireMillis is called.
     */
    private long expireMillis;
    private String nickname;
    private String brand;
    private String model;
    private String product;
    private String osVersion;
    private String abi;
    private String loginTypeName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setExpireMillis(long expireMillis) {
        this.expireMillis = expireMillis;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setAbi(String abi) {
        this.abi = abi;
    }

    public void setLoginTypeName(String loginTypeName) {
        this.loginTypeName = loginTypeName;
    }
}
