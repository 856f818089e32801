/*
 * Plain data holder whose public fields are set and read directly, with no behaviour.
 */
package filter;

/** 相机"重置效果"对话框的一行:效果编号、是否打开、是否会员项 */
public class ResetFilterItem {

    public int key;
    public boolean open;
    public boolean vip;
}
