/*
 * Holds a generic configuration's document translation entries as a contained list, and a cycle
 * time ticker as a plain long. The list is the class's only model feature, so each of the three
 * reflective overrides handles that one feature id and passes every other id to PObjectImpl. The
 * ticker is reached only through its getter and setter.
 */
package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeDocumentTranslationEntry;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRioGenericConfiguration;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ProfisafeRioGenericConfigurationImpl extends PObjectImpl implements ProfisafeRioGenericConfiguration {

	/**
	 * This field stays null until the list is first read; eIsSet relies on that.
	 */
	protected EList<ProfisafeDocumentTranslationEntry> documentTranslationList;
	protected long cycleTimeTicker;

	protected ProfisafeRioGenericConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PROFISAFE_RIO_GENERIC_CONFIGURATION;
	}

	public EList<ProfisafeDocumentTranslationEntry> getDocumentTranslationList() {
		// The list is created lazily, with this object as owner and the feature id. An entry added
		// to it therefore takes this object as its container and leaves any earlier container.
		if (documentTranslationList == null) {
			documentTranslationList = new EObjectContainmentEList<ProfisafeDocumentTranslationEntry>(ProfisafeDocumentTranslationEntry.class, this, ModelPackage.PROFISAFE_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST);
		}
		return documentTranslationList;
	}

	public long getCycleTimeTicker() { return cycleTimeTicker; }
	public void setCycleTimeTicker(long value) { cycleTimeTicker = value; }

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.PROFISAFE_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST:
				// This runs when an entry moves to another container. basicRemove takes the entry
				// out of the list without calling back into it, which avoids a loop between the
				// two ends.
				return ((InternalEList<?>) getDocumentTranslationList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Reading the list reflectively creates it if needed, so eGet never returns null for
			// this feature.
			case ModelPackage.PROFISAFE_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST: return getDocumentTranslationList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// A list that is null or empty counts as unset. For example, a list that was read but
			// never filled reports false and is left out when the model is saved.
			case ModelPackage.PROFISAFE_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST: return documentTranslationList != null && !documentTranslationList.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
