/*
 * Declares validate() and boolean checks for the fields of one IP connection. These cover the
 * address string, the local port, the broadcast and loopback reception flags, and nested Multicast
 * and CommunicationPartner objects, which have their own validator interfaces.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.CommunicationPartner;
import com.dravera.pas.modbus.runtime.model.Multicast;

public interface IPConnectionValidator {
	boolean validate();
	boolean validateIpAddress(String value);
	boolean validateLocalPort(int value);
	boolean validateBroadcastReceptionEnabled(boolean value);
	boolean validateMulticast(Multicast value);
	boolean validateLoopbackReceptionEnabled(boolean value);
	boolean validateCommunicationPartner(CommunicationPartner value);
}
