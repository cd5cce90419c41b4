/*
 * Contract for messages that report their own implementing type and a MessageAction.
 */
package com.brametia;

public interface TelnenorMessage
{
	/**
	 * The bound restricts the result to TelnenorMessage or its subtypes.
	 */
	public Class<? extends TelnenorMessage> getType();

	public MessageAction getAction();
}
