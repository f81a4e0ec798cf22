package com.fensato.www.jsbridge;

/**
 * Sends the response data back to the web page under the callbackId of the request.
 */
class ResponseCallback implements BridgeCallback {
	// passed by {@link MessageDispatcher}
	final MessageDispatcher outer;
	// Used to be the same as the callbackId of the request.
	// so the 'web' can found it's register.
	final String callbackId;

    ResponseCallback(MessageDispatcher o, String c) {
		this.outer = o;
		this.callbackId = c;
	}

	@Override
	public void onData(String data) {
        BridgeMessage responseMsg = new BridgeMessage();

		responseMsg.setResponseId(callbackId);
		responseMsg.setResponseData(data);

		outer.webView.dispatchMessage(responseMsg);
	}
}
