/*
 * Carries a numeric code and three text fields. All four are public and mutable and are set by the
 * one constructor.
 */
package app.model;

public class Result {
    public int code;
    public String title;
    public String content;
    public String extra;

    public Result(int code, String title, String content, String extra) {
        this.code = code;
        this.title = title;
        this.content = content;
        this.extra = extra;
    }
}
