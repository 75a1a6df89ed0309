/*
 * Implements the input assembly of the runtime model, adding a boolean runIdleHeader flag and one
 * contained production to the assembly base class. setProduction leaves the containment
 * bookkeeping to RuntimeContainment.set. The reflective eGet, eSet, eUnset and eIsSet methods
 * route the production feature id to the typed accessors and pass every other id to the
 * superclass.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipProduction;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

public class EthipRuntimeStInputAssemblyImpl extends EthipRuntimeAssemblyImpl implements EthipRuntimeStInputAssembly {

	protected boolean runIdleHeader;
	protected EthipProduction production;

	protected EthipRuntimeStInputAssemblyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ETHIP_RUNTIME_ST_INPUT_ASSEMBLY;
	}

	public boolean isRunIdleHeader() { return runIdleHeader; }
	public void setRunIdleHeader(boolean value) { runIdleHeader = value; }

	public EthipProduction getProduction() {
		return production;
	}

	public void setProduction(EthipProduction newValue) {
		// The current field value is passed as the old child before the field is overwritten; set
		// returns newValue, so the field always ends up holding the argument, null included.
		production = RuntimeContainment.set(this, production, newValue, RuntimePackage.ETHIP_RUNTIME_ST_INPUT_ASSEMBLY__PRODUCTION);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == RuntimePackage.ETHIP_RUNTIME_ST_INPUT_ASSEMBLY__PRODUCTION) {
			// Clears only the field; calling setProduction here would call eInverseRemove on the
			// leaving child a second time.
			production = null;
			return msgs;
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		if (featureID == RuntimePackage.ETHIP_RUNTIME_ST_INPUT_ASSEMBLY__PRODUCTION) {
			return getProduction();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		if (featureID == RuntimePackage.ETHIP_RUNTIME_ST_INPUT_ASSEMBLY__PRODUCTION) {
			setProduction((EthipProduction) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		if (featureID == RuntimePackage.ETHIP_RUNTIME_ST_INPUT_ASSEMBLY__PRODUCTION) {
			setProduction(null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		if (featureID == RuntimePackage.ETHIP_RUNTIME_ST_INPUT_ASSEMBLY__PRODUCTION) {
			// The feature counts as set exactly when a production is present, so after eUnset it
			// reports false.
			return production != null;
		}
		return super.eIsSet(featureID);
	}
}
