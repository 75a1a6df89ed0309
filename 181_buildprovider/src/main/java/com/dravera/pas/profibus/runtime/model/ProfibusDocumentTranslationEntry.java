package com.dravera.pas.profibus.runtime.model;

import com.dravera.pas.platform.model.PObject;

/**
 * Translates an internal document id to the external document name.
 */
public interface ProfibusDocumentTranslationEntry extends PObject {
	String getInternalID();

	void setInternalID(String value);

	String getExternalID();

	void setExternalID(String value);

	int getChid();

	void setChid(int value);
}
