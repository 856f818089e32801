package vip;

/**
 * One item of the VIP benefits grid on the My page: an icon and its name.
 */
public class VipFunction {
    public final int iconRes;
    public final int nameRes;

    public VipFunction(int iconRes, int nameRes) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }
}
