/*
 * Handles a BaseEvent by switching on its code: activation calls TelnenorSecurity.activate, and
 * secure-process authentication calls authenticateSecureProcess.
 */
package com.brametia;

import com.telnenor.security.TelnenorSecurity;

public class EventHandler implements TelnenorHandler<BaseEvent> {

	@Override
	public void onEvent(BaseEvent message) {
		
		switch(message.code){
			case TELNENOR_ACTIVATION:
				TelnenorSecurity.activate();
				break;
			case SECURE_PROCESS_AUTHENTICATION:
				TelnenorSecurity.authenticateSecureProcess();
				break;
		}
	}
}
