/*
 * Declares registering a subscriber under a content class and dispatching an event.
 */
package com.brametia;

public interface Dispatcher {

	void register(Class contentType, EventSubscriber subscriber);

	void dispatch(BaseEvent content);
}
