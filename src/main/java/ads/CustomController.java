package ads;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * Pangle's privacy controller: the SDK's defaults are kept.
 */
public class CustomController extends TTCustomController {
}
