/*
 * Holds one process-wide flag recording whether ad SDK startup succeeded.
 */
package ads;

public class AdSdkState {

    /**
     * 广告sdk是否已经初始化成功
     */
    public static boolean initialized;

}
