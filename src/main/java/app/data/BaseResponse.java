/*
 * Generic response envelope with a numeric code, a typed data payload and a message.
 */
package app.data;

public class BaseResponse<T> {

    public int code;
    public T data;
    public String msg;
}
