/*
 * Plain bean for the signed-in profile, with one getter and one setter per field and no checks or
 * derived values. Unset strings read back as null, and loginType and expireMillis read back as 0.
 * Nothing here restricts loginType to the two documented values.
 */
package app.model;

/**
 * The signed-in user's profile from WeChat or QQ (login type 1 WeChat, 2 QQ). Stored as JSON in the
 * session preferences under "d4-fg04tg-fg-fg-h-h4".
 */
public class UserInfo {
    private String nickname;
    private String avatarUrl;
    private String openId;
    /**
     * Stored as given; setLoginType accepts any int, including 0, which neither documented type
     * uses.
     */
    private int loginType;
    private String gender;
    private String country;
    private String province;
    private String city;
    private long expireMillis;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getExpireMillis() {
        return expireMillis;
    }

    public void setExpireMillis(long expireMillis) {
        this.expireMillis = expireMillis;
    }
}
