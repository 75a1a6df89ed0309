/*
 * Keeps an internal id, its external name and a channel count as plain fields on a PObject. The
 * package declares no attributes for this class, so these values are reachable only through the
 * accessors below and changing them sends no notification.
 */
package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeDocumentTranslationEntry;

import org.eclipse.emf.ecore.EClass;

public class ProfisafeDocumentTranslationEntryImpl extends PObjectImpl implements ProfisafeDocumentTranslationEntry {

	protected String internalID;
	protected String externalID;
	/**
	 * numChannels starts at 0, and the setter accepts any int, negatives included.
	 */
	protected int numChannels;

	protected ProfisafeDocumentTranslationEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PROFISAFE_DOCUMENT_TRANSLATION_ENTRY;
	}

	public String getInternalID() { return internalID; }
	public void setInternalID(String value) { internalID = value; }

	public String getExternalID() { return externalID; }
	public void setExternalID(String value) { externalID = value; }

	public int getNumChannels() { return numChannels; }
	public void setNumChannels(int value) { numChannels = value; }
}
