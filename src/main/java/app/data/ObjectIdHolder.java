/*
 * Holds one object id in a public field that any code can change.
 */
package app.data;

public class ObjectIdHolder {
    public String objectId;
}
