package callback;

import android.content.Context;

import com.cy.router.sdk.okhttpniubility.StringCallback;

import app.data.BaseResponse;
import json.ConfigStore;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the backend's {code, msg, data} envelope into the given class; code 200 reaches
 * onSuccess, any other code, a body that doesn't parse and every network failure reach onFailure.
 * Both run on the main thread.
 */
public abstract class ResponseHandler<T extends BaseResponse> extends StringCallback {

    public static final int CODE_OK = 200;

    public final Class<T> responseClass;

    public ResponseHandler(Context context, Class<T> responseClass) {
        super(context);
        this.responseClass = responseClass;
    }

    @Override
    public void onSuccess(Call call, String result, Response response) {
        T t;
        try {
            t = new ConfigStore().fromJson(result, responseClass);
        } catch (Exception e) {
            onFailure(-2, e.getMessage());
            return;
        }
        if (t == null) {
            onFailure(-2, "empty body");
        } else if (t.code != CODE_OK) {
            onFailure(t.code, t.msg);
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onFailure(Call call, int code, String msg) {
        onFailure(code, msg);
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(int code, String msg);
}
