/*
 * Models an EMF output assembly of the EtherNet/IP configuration. It holds a status-word flag and
 * a containment list of modules, and reports how many of its bytes are still free. Reflective
 * access through eGet, eSet, eUnset and eIsSet maps feature ID 9 to the flag and 10 to the module
 * list, and passes any other ID to the parent class, so these IDs must stay in step with the
 * package's feature numbering.
 */
package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.info.EthipConstants;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class StOutputAssemblyImpl extends EthipAssemblyImpl implements StOutputAssembly {


	private static final long serialVersionUID = 1L;

	protected StOutputAssemblyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EthipPackage.Literals.ST_OUTPUT_ASSEMBLY;
	}

	/**
	 * Defaults to true, so a fresh assembly reserves the status-word bytes in getBytesRemaining
	 * until the flag is cleared.
	 */
	protected static final boolean USE_STATUS_WORD_EDEFAULT = true;
	protected boolean useStatusWord = USE_STATUS_WORD_EDEFAULT;

	@Override
	public boolean isUseStatusWord() {
		return useStatusWord;
	}

	@Override
	public void setUseStatusWord(boolean newUseStatusWord) {
		boolean oldUseStatusWord = useStatusWord;
		useStatusWord = newUseStatusWord;
		// Listeners get a SET notification for feature 9 with the old and new value, even when
		// both are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldUseStatusWord, useStatusWord));
	}

	protected EList<EthipModule> outputModuleList;

	@Override
	public EList<EthipModule> getOutputModuleList() {
		if (outputModuleList == null) {
			// Created lazily on first read. As a containment list it makes this assembly the
			// container of each added module, and the ID 10 ties it to the inverse-removal
			// handling below.
			outputModuleList = new EObjectContainmentEList<EthipModule>(EthipModule.class, this, 10);
		}
		return outputModuleList;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				// Takes the module out of the list without sending a further inverse notification
				// back.
				return ((InternalEList<?>)getOutputModuleList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return isUseStatusWord();
			case 10:
				return getOutputModuleList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setUseStatusWord((Boolean)newValue);
				return;
			case 10:
				getOutputModuleList().clear();
				getOutputModuleList().addAll((Collection<? extends EthipModule>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setUseStatusWord(USE_STATUS_WORD_EDEFAULT);
				return;
			case 10:
				getOutputModuleList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// Counts as set only when the flag is false, because true is the default.
				return useStatusWord != USE_STATUS_WORD_EDEFAULT;
			case 10:
				return outputModuleList != null && !outputModuleList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (useStatusWord: ");
		result.append(useStatusWord);
		result.append(')');
		return result.toString();
	}

	@Override
	public int getBytesRemaining() {
		// Starts from the fixed 508-byte output limit, subtracts each module's byte size and, if
		// the status word is used, 2 more. For example, modules of 100 and 50 bytes with the
		// status word leave 508 - 150 - 2 = 356. The result goes negative once the modules exceed
		// the limit.
		int result = EthipConstants.MAX_NBR_ST_OUTPUT_BYTES;

		for (EthipModule ethipModule : this.getOutputModuleList()) {
			result -= ethipModule.calculateByteSize();
		}

		if (isUseStatusWord()) {
			result -= EthipConstants.ETHIP_USE_STATUS_WORD_BYTE_SIZE;
		}

		return result;
	}

}
