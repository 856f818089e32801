package network;

import com.cy.router.sdk.okhttpniubility.JsonRequest;

/**
 * A JSON POST to one action of the app's backend, built by api.AdTracker.createRequest.
 */
public class NetRequest extends JsonRequest {
}
