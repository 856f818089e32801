/*
 * Maps ad load error codes to user-facing messages; messageFor returns code 50's message for any
 * code not in the table, so it gives no null while 50 is present.
 */
package ads.router;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {
    public static Map<Integer, String> messages = new HashMap<>();

    static {
        messages.put(0, "JSON数据解析出错,不是合法的JSON");
        messages.put(20, "服务器连接失败");
        messages.put(30, "嗯？怎么断网了~");
        messages.put(40, "网络请求被取消或者中断");
        //默认的未知错误抛出的码
        messages.put(50, "未知错误");
        messages.put(60, "代码中未引入对应渠道的SDK模块");
        messages.put(70, "无广告返回");
        messages.put(80, "SDK没有初始化");
        messages.put(90, "InitorBean有误");
    }

    public static String messageFor(int code) {
        String message = messages.get(code);
        if (message == null) {
            message = messages.get(50);
        }
        return message;
    }
}
