/*
 * Fallback handler that ignores the incoming data and, when given a callback, answers with a fixed
 * response string.
 */
package com.fensato.www.jsbridge;

public class DefaultHandler implements BridgeHandler {

	String name = "DefaultHandler";

	@Override
	public void handle(String data, BridgeCallback function) {
		if (function != null) {
			function.onData("DefaultHandler response data");
		}
	}

}
