/*
 * Holds one document translation as plain fields: an internal id, an external id and a chid, which
 * the setters assign without notification. The ids stay null and the chid 0 until set, and
 * eStaticClass is the only override, so reflective access doesn't reach these fields.
 */
package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry;
import com.dravera.pas.profibus.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;

public class ProfibusDocumentTranslationEntryImpl extends PObjectImpl implements ProfibusDocumentTranslationEntry {

	protected String internalID;
	protected String externalID;
	protected int chid;

	protected ProfibusDocumentTranslationEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.PROFIBUS_DOCUMENT_TRANSLATION_ENTRY;
	}

	public String getInternalID() { return internalID; }
	public void setInternalID(String value) { internalID = value; }

	public String getExternalID() { return externalID; }
	public void setExternalID(String value) { externalID = value; }

	public int getChid() { return chid; }
	public void setChid(int value) { chid = value; }
}
