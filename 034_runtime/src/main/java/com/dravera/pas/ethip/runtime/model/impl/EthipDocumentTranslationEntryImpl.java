/*
 * Stores one translation row: internal id, external id and channel count. These are plain fields
 * set and read directly, with no EMF notification and no reflective access through eGet.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.ecore.EClass;

public class EthipDocumentTranslationEntryImpl extends PObjectImpl implements EthipDocumentTranslationEntry {

	protected String internalID;
	protected String externalID;
	/**
	 * Stays 0 until setNumChannels is called.
	 */
	protected int numChannels;

	protected EthipDocumentTranslationEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ETHIP_DOCUMENT_TRANSLATION_ENTRY;
	}

	public String getInternalID() { return internalID; }
	public void setInternalID(String value) { internalID = value; }
	public String getExternalID() { return externalID; }
	public void setExternalID(String value) { externalID = value; }
	public int getNumChannels() { return numChannels; }
	public void setNumChannels(int value) { numChannels = value; }
}
