package com.brametia;

/**
 * A message that goes through the EventDispatcher queue. BaseEvent is one.
 */
public interface TelnenorEvent extends TelnenorMessage {
}
