/*
 * One mapping row that pairs an external string ID with an internal string ID, plus an int chid
 * and a channel count.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface DocumentTranslationEntry extends PObject {
	
	String getExternalID();

	void setExternalID(String value);

	String getInternalID();

	void setInternalID(String value);

	int getChid();

	void setChid(int value);

	int getNumChannels();

	void setNumChannels(int value);

}
