package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JSON helper on Gson: objects to JSON and back, and an object's fields as request params.
 */
public class ConfigStore {

    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public Map<String, Object> buildParams(Object object) {
        return gson.fromJson(gson.toJson(object), new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
    }
}
