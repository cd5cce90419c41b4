/*
 * Callback contract that receives each published message of type E through onEvent.
 */
package com.brametia;

public interface EventSubscriber<E extends TelnenorMessage> {
	void onEvent(E message);
}
