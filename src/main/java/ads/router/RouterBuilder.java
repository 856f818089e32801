package ads.router;

import androidx.activity.ComponentActivity;

import com.cy.router.sdk.request.Request;

/**
 * 每一个渠道都实现这个接口
 */
public interface RouterBuilder {
    /**
     * 制造广告发送的请求
     *
     * @param activity 使用activity而不是容器
     */
    public <T extends Request> T buildRequest(ComponentActivity activity);

    /**
     * 获取SDK，在初始化、预加载等地方使用
     */
    public <T extends AdSdk> T getSdk();
}
