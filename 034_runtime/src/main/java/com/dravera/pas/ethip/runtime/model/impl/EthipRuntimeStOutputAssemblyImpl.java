/*
 * Implements the output assembly of the runtime model: the assembly base class plus a boolean
 * useStatusWord flag and at most one contained consumption. Every write of the consumption goes
 * through RuntimeContainment.set, whether it comes from setConsumption or reflectively from eSet
 * and eUnset. eInverseRemove clears the field when the child is detached from the other side, and
 * ids other than the consumption feature go to the superclass.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

public class EthipRuntimeStOutputAssemblyImpl extends EthipRuntimeAssemblyImpl implements EthipRuntimeStOutputAssembly {

	protected boolean useStatusWord;
	protected EthipConsumption consumption;

	protected EthipRuntimeStOutputAssemblyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ETHIP_RUNTIME_ST_OUTPUT_ASSEMBLY;
	}

	public boolean isUseStatusWord() { return useStatusWord; }
	public void setUseStatusWord(boolean value) { useStatusWord = value; }

	public EthipConsumption getConsumption() {
		return consumption;
	}

	public void setConsumption(EthipConsumption newValue) {
		// Passing the consumption already held makes set return it unchanged without any other
		// work; passing null detaches the current child and leaves the field empty.
		consumption = RuntimeContainment.set(this, consumption, newValue, RuntimePackage.ETHIP_RUNTIME_ST_OUTPUT_ASSEMBLY__CONSUMPTION);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == RuntimePackage.ETHIP_RUNTIME_ST_OUTPUT_ASSEMBLY__CONSUMPTION) {
			// Resets the field without going through setConsumption, which would start another
			// eInverseRemove on the same child.
			consumption = null;
			return msgs;
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		if (featureID == RuntimePackage.ETHIP_RUNTIME_ST_OUTPUT_ASSEMBLY__CONSUMPTION) {
			return getConsumption();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		if (featureID == RuntimePackage.ETHIP_RUNTIME_ST_OUTPUT_ASSEMBLY__CONSUMPTION) {
			// A value that is not an EthipConsumption makes this cast throw ClassCastException.
			setConsumption((EthipConsumption) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		if (featureID == RuntimePackage.ETHIP_RUNTIME_ST_OUTPUT_ASSEMBLY__CONSUMPTION) {
			setConsumption(null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		if (featureID == RuntimePackage.ETHIP_RUNTIME_ST_OUTPUT_ASSEMBLY__CONSUMPTION) {
			return consumption != null;
		}
		return super.eIsSet(featureID);
	}
}
