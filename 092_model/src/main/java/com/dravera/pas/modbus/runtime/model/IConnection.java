/*
 * Base connection type that carries only an int connection ID.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface IConnection extends PObject {
	int getConnectionID();

	void setConnectionID(int value);

}
