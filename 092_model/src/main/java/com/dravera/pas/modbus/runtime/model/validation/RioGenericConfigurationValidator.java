/*
 * Declares validate() and boolean checks for an EList of DocumentTranslationEntry and for a cycle
 * time ticker, which is the only long-typed value among these validators.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.DocumentTranslationEntry;

import org.eclipse.emf.common.util.EList;

public interface RioGenericConfigurationValidator {
	boolean validate();
	boolean validateDocumentTranslationList(EList<DocumentTranslationEntry> value);
	boolean validateCycleTimeTicker(long value);
}
