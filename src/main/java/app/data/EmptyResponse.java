/*
 * Response envelope whose data payload has no fixed type and is held as Object.
 */
package app.data;

public class EmptyResponse extends BaseResponse<Object> {

}
