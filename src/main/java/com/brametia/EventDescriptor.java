/*
 * Describes an event by a name and one of two EventCode values.
 */
package com.brametia;

public interface EventDescriptor extends MessageAction {
	
	public enum EventCode{
		SECURE_PROCESS_AUTHENTICATION,
		TELNENOR_ACTIVATION
	};
	
	EventCode getCode();
	
	String getName();

}
