/*
 * Owns the document translation list and the data flow mapping as containments, and carries the
 * cycle time ticker as a plain long. The list is built on first access, and the mapping is
 * attached through RuntimeContainment.set. When EMF detaches either child, eInverseRemove clears
 * it here. eGet exposes both containments by feature id; any other id goes to PObjectImpl.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipDataFlowMapping;
import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.EthipRioGenericConfiguration;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class EthipRioGenericConfigurationImpl extends PObjectImpl implements EthipRioGenericConfiguration {

	protected EList<EthipDocumentTranslationEntry> documentTranslationList;
	protected EthipDataFlowMapping dataFlowMapping;
	protected long cycleTimeTicker;

	protected EthipRioGenericConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ETHIP_RIO_GENERIC_CONFIGURATION;
	}

	/**
	 * Created on first read, so callers can add entries straight away. Because it is a containment
	 * list, an entry added here leaves any container it was in before.
	 */
	public EList<EthipDocumentTranslationEntry> getDocumentTranslationList() {
		if (documentTranslationList == null) {
			documentTranslationList = new EObjectContainmentEList<EthipDocumentTranslationEntry>(EthipDocumentTranslationEntry.class, this,
					RuntimePackage.ETHIP_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST);
		}
		return documentTranslationList;
	}

	public EthipDataFlowMapping getDataFlowMapping() {
		return dataFlowMapping;
	}

	/**
	 * The field takes whatever RuntimeContainment.set returns for the old value, the new value and
	 * feature id 7. The setter holds no other logic.
	 */
	public void setDataFlowMapping(EthipDataFlowMapping newValue) {
		dataFlowMapping = RuntimeContainment.set(this, dataFlowMapping, newValue,
				RuntimePackage.ETHIP_RIO_GENERIC_CONFIGURATION__DATA_FLOW_MAPPING);
	}

	public long getCycleTimeTicker() { return cycleTimeTicker; }
	/**
	 * A plain long, not a feature, so eGet does not return it and setting it sends no
	 * notification.
	 */
	public void setCycleTimeTicker(long value) { cycleTimeTicker = value; }

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RuntimePackage.ETHIP_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST:
				return ((InternalEList<?>) getDocumentTranslationList()).basicRemove(otherEnd, msgs);
			case RuntimePackage.ETHIP_RIO_GENERIC_CONFIGURATION__DATA_FLOW_MAPPING:
				// Only the field is cleared. msgs comes back exactly as it was passed, with no
				// notification added for the removal.
				dataFlowMapping = null;
				return msgs;
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RuntimePackage.ETHIP_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST: return getDocumentTranslationList();
			case RuntimePackage.ETHIP_RIO_GENERIC_CONFIGURATION__DATA_FLOW_MAPPING: return getDataFlowMapping();
		}
		return super.eGet(featureID, resolve, coreType);
	}
}
