/*
 * Holds an event's name and EventCode and serves as its own descriptor. getType returns the
 * runtime class, so each subclass reports its own class.
 */
package com.brametia;

public class BaseEvent implements TelnenorEvent, EventDescriptor{
	
	String eventName;
	EventCode code;
	
	public BaseEvent(String type, EventCode ec){
		this.eventName=type;
		this.code=ec;
	}
	
	@Override
	public Class< ? extends TelnenorMessage> getType(){
		return this.getClass();
	}
	
	@Override
	public EventDescriptor.EventCode getCode(){
		return this.code;
	}	
	
	@Override
	public String getName() {
		return eventName;
	}

	@Override
	public EventDescriptor getAction() {
		return this;
	}
}
