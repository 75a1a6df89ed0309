/*
 * Declares validate() and boolean checks for the nested IPConnection and TCPConnection objects of
 * a TCP/IP connection.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.IPConnection;
import com.dravera.pas.modbus.runtime.model.TCPConnection;

public interface TCPIPConnectionValidator {
	boolean validate();
	boolean validateIpConnection(IPConnection value);
	boolean validateTcpConnection(TCPConnection value);
}
