package com.brametia;

/**
 * What a TelnenorMessage asks for. EventDescriptor (code and name) is the one kind there is.
 */
public interface MessageAction {
}
