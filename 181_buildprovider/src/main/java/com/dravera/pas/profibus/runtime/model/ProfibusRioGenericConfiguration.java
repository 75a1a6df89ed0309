package com.dravera.pas.profibus.runtime.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * The generic remote IO configuration of the entity: its document translations and cycle time
 * ticker.
 */
public interface ProfibusRioGenericConfiguration extends PObject {
	EList<ProfibusDocumentTranslationEntry> getDocumentTranslationList();

	long getCycleTimeTicker();

	void setCycleTimeTicker(long value);
}
