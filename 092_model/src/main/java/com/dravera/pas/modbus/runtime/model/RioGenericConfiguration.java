/*
 * Generic configuration that holds the list of DocumentTranslationEntry rows and a long cycle time
 * ticker value.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

public interface RioGenericConfiguration extends PObject {
	
	EList<DocumentTranslationEntry> getDocumentTranslationList();

	long getCycleTimeTicker();

	void setCycleTimeTicker(long value);

}
