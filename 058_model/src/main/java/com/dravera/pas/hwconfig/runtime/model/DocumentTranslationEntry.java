package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.platform.model.PObject;

/**
 * Translates an external ID to an internal ID for a channel.
 */
public interface DocumentTranslationEntry extends PObject {

	String getExternalID();

	void setExternalID(String value);

	String getInternalID();

	void setInternalID(String value);

	int getChid();

	void setChid(int value);

	int getNoOfChannels();

	void setNoOfChannels(int value);

} // DocumentTranslationEntry
