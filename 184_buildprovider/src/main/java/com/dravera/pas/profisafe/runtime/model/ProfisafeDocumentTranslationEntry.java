package com.dravera.pas.profisafe.runtime.model;

import com.dravera.pas.platform.model.PObject;

/**
 * Translates an internal document id to the external document name.
 */
public interface ProfisafeDocumentTranslationEntry extends PObject {
	String getInternalID();

	void setInternalID(String value);

	String getExternalID();

	void setExternalID(String value);

	int getNumChannels();

	void setNumChannels(int value);
}
