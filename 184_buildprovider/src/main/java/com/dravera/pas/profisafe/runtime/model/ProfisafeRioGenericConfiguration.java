package com.dravera.pas.profisafe.runtime.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * The generic remote IO configuration of the entity: its document translations and cycle time
 * ticker.
 */
public interface ProfisafeRioGenericConfiguration extends PObject {
	EList<ProfisafeDocumentTranslationEntry> getDocumentTranslationList();

	long getCycleTimeTicker();

	void setCycleTimeTicker(long value);
}
