package com.brametia;

/**
 * A subscriber the EventDispatcher delivers to: handle passes the event to onEvent.
 */
public interface TelnenorHandler<E extends TelnenorMessage> extends EventSubscriber<E> {

	default void handle(E message) {
		onEvent(message);
	}
}
