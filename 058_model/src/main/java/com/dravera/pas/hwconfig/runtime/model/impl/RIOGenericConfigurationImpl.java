/*
 * Holds the generic RIO system settings as an EMF object: a fail-safe cycle tick count, two lazily
 * created non-containment lists of consumption definitions and document translation entries, and
 * one reference to a data flow block. The typed setters and proxy resolution send SET or RESOLVE
 * notifications with feature IDs 6 to 9 when listeners are attached. The reflective eGet, eSet,
 * eUnset and eIsSet methods dispatch on those same IDs to the typed accessors and pass any other
 * ID to the superclass. The numbers used in notifications and in the switches must therefore stay
 * in step.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.DataFlowBlock;
import com.dravera.pas.hwconfig.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.hwconfig.runtime.model.RIOGenericConfiguration;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.sspbuildsystem.model.Consumption;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * Implementierung des Basisobjekts für RIO Systemeinstellungen.
 * 
 * @see com.dravera.pas.hwconfig.runtime.model.RIOGenericConfiguration
 *
 */
public class RIOGenericConfigurationImpl extends PObjectImpl implements RIOGenericConfiguration {
	
	/** Serial version UID */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Ticks der Fail Safe Taktzeit (Standardwert)
	 * @see #getFsCycleTimeTicker()
	 */
	protected static final long FS_CYCLE_TIME_TICKER_EDEFAULT = 0L;

	/**
	 * Ticks der Fail Safe Taktzeit
	 * @see #getFsCycleTimeTicker()
	 */
	protected long fsCycleTimeTicker = FS_CYCLE_TIME_TICKER_EDEFAULT;

	/**
	 * Liste von Konsumptions-Definitionen
	 * @see #getConsumptionList()
	 */
	protected EList<Consumption> consumptionList;
	/**
	 * Liste von Dokument-Übersetzungseinträgen
	 * @see #getDocumentTranslationList()
	 */
	protected EList<DocumentTranslationEntry> documentTranslationList;
	/**
	 * Referenz auf den Datenflussblock
	 * @see #getDataFlowBlock()
	 */
	protected DataFlowBlock dataFlowBlock;

	protected RIOGenericConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.RIO_GENERIC_CONFIGURATION;
	}

	public long getFsCycleTimeTicker() {
		return fsCycleTimeTicker;
	}

	public void setFsCycleTimeTicker(long newFsCycleTimeTicker) {
		long oldFsCycleTimeTicker = fsCycleTimeTicker;
		fsCycleTimeTicker = newFsCycleTimeTicker;
		// A notification is built only when some adapter listens, and it carries both old and new
		// values so listeners can see the change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldFsCycleTimeTicker, fsCycleTimeTicker));
	}

	public EList<Consumption> getConsumptionList() {
		if (consumptionList == null) {
			// The list is created on first access, so an untouched object holds null here. It
			// resolves proxies when elements are read, does not take ownership of its elements,
			// and reports changes under ID 7.
			consumptionList = new EObjectResolvingEList<Consumption>(Consumption.class, this, 7);
		}
		return consumptionList;
	}

	public EList<DocumentTranslationEntry> getDocumentTranslationList() {
		if (documentTranslationList == null) {
			// Uses the same lazy pattern as the consumption list, with changes reported under ID
			// 8.
			documentTranslationList = new EObjectResolvingEList<DocumentTranslationEntry>(DocumentTranslationEntry.class, this, 8);
		}
		return documentTranslationList;
	}

	public DataFlowBlock getDataFlowBlock() {
		// A proxy is resolved on the first read, and the field is overwritten with the result so
		// later reads skip resolution.
		if (dataFlowBlock != null && dataFlowBlock.eIsProxy()) {
			InternalEObject oldDataFlowBlock = (InternalEObject)dataFlowBlock;
			dataFlowBlock = (DataFlowBlock)eResolveProxy(oldDataFlowBlock);
			// If resolution fails, the proxy comes back unchanged and no RESOLVE notification is
			// sent.
			if (dataFlowBlock != oldDataFlowBlock) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 9, oldDataFlowBlock, dataFlowBlock));
			}
		}
		return dataFlowBlock;
	}

	/**
	 * Returns the stored value without resolving it, so the result may be a proxy; eGet uses this
	 * when the caller passes resolve=false.
	 */
	public DataFlowBlock basicGetDataFlowBlock() {
		return dataFlowBlock;
	}

	public void setDataFlowBlock(DataFlowBlock newDataFlowBlock) {
		DataFlowBlock oldDataFlowBlock = dataFlowBlock;
		dataFlowBlock = newDataFlowBlock;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDataFlowBlock, dataFlowBlock));
	}

	// Feature-IDs: 6 = fsCycleTimeTicker, 7 = consumptionList, 8 = documentTranslationList, 9 = dataFlowBlock
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Each case hands off to the typed accessor for its ID; for ID 9 the resolve flag chooses
		// between the resolving and the raw getter.
		switch (featureID) {
			case 6:
				return getFsCycleTimeTicker();
			case 7:
				return getConsumptionList();
			case 8:
				return getDocumentTranslationList();
			case 9:
				if (resolve) return getDataFlowBlock();
				return basicGetDataFlowBlock();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// The cast unboxes, so newValue must be a non-null Long.
				setFsCycleTimeTicker((Long)newValue);
				return;
			case 7:
				// Clearing and refilling keeps the same list instance, so references that callers
				// already hold stay valid.
				getConsumptionList().clear();
				getConsumptionList().addAll((Collection<? extends Consumption>)newValue);
				return;
			case 8:
				getDocumentTranslationList().clear();
				getDocumentTranslationList().addAll((Collection<? extends DocumentTranslationEntry>)newValue);
				return;
			case 9:
				setDataFlowBlock((DataFlowBlock)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				// Resets the field to the default 0, which eIsSet then reports as unset.
				setFsCycleTimeTicker(FS_CYCLE_TIME_TICKER_EDEFAULT);
				return;
			case 7:
				getConsumptionList().clear();
				return;
			case 8:
				getDocumentTranslationList().clear();
				return;
			case 9:
				setDataFlowBlock((DataFlowBlock)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// A ticker explicitly set to 0 also counts as unset, since only the value is
				// compared. The lists are read from their fields rather than through the getters,
				// so this check never creates them, and a null or empty list counts as unset.
				return fsCycleTimeTicker != FS_CYCLE_TIME_TICKER_EDEFAULT;
			case 7:
				return consumptionList != null && !consumptionList.isEmpty();
			case 8:
				return documentTranslationList != null && !documentTranslationList.isEmpty();
			case 9:
				// Tests the raw field, so a stored proxy counts as set without being resolved.
				return dataFlowBlock != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form; otherwise the ticker is appended, for example "
		// (fsCycleTimeTicker: 40)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fsCycleTimeTicker: ");
		result.append(fsCycleTimeTicker);
		result.append(')');
		return result.toString();
	}

} //RIOGenericConfigurationImpl
