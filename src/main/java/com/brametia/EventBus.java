/*
 * Lets subscribers register for a message class and receive published messages of type E.
 */
package com.brametia;

public interface EventBus<E extends TelnenorMessage> {
	
	void subscribe(Class subject, EventSubscriber subscriber);

	void publish(E message);
	
}
