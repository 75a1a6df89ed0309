package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.platform.model.PObject;

/**
 * Translates the internal id of a document into the name of the document the build writes.
 */
public interface EthipDocumentTranslationEntry extends PObject {
	String getInternalID();

	void setInternalID(String value);

	String getExternalID();

	void setExternalID(String value);

	int getNumChannels();

	void setNumChannels(int value);
}
