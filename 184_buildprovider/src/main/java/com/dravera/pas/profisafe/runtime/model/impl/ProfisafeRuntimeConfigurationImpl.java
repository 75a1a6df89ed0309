/*
 * EMF model object for the PROFIsafe DP slave entity of a device's runtime. It contains an ordered
 * list of runtime modules, at most one RIO generic configuration and at most one diagnostics
 * object, and it carries a byte-swap flag. The typed accessors and the reflective eGet, eSet,
 * eIsSet and eInverseRemove switches work on the same fields, so a feature changed in one place
 * must be changed in the other. The module list is created on first access. eInverseRemove clears
 * a child's slot when EMF detaches that child from the other end.
 */
package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.profisafe.runtime.model.Diagnostics;
import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRioGenericConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeModule;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.impl.SSPEndPointSystemEntityImpl;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ProfisafeRuntimeConfigurationImpl extends SSPEndPointSystemEntityImpl implements ProfisafeRuntimeConfiguration {

	/**
	 * Null until getModules first runs; it keeps insertion order, which the build test relies on
	 * when it reads the failsafe module at index 1.
	 */
	protected EList<ProfisafeRuntimeModule> modules;
	/**
	 * Null until set; held as a contained child, like diagnostics below.
	 */
	protected ProfisafeRioGenericConfiguration rioGenericConfiguration;
	protected Diagnostics diagnostics;
	protected boolean byteSwap;

	/**
	 * The constructor is protected, so outside code gets instances from the model factory. The
	 * entity name and instance name are set before any caller sees the object, and the build test
	 * expects the logical ID to end in this instance name.
	 */
	protected ProfisafeRuntimeConfigurationImpl() {
		super();
		setEntityName(SystemEntityNames.PROFISAFE_SLAVE_ENTITY);
		// the DP slave the names of its documents, data flow and valid bits hold
		setInstanceName("mydpslave"); //$NON-NLS-1$
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PROFISAFE_RUNTIME_CONFIGURATION;
	}

	public EList<ProfisafeRuntimeModule> getModules() {
		if (modules == null) {
			// A containment list: adding a module makes this object its container and takes the
			// module out of any earlier container. The feature ID tags notifications and inverse
			// removals with this feature.
			modules = new EObjectContainmentEList<ProfisafeRuntimeModule>(ProfisafeRuntimeModule.class, this, ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION__MODULES);
		}
		return modules;
	}

	public ProfisafeRioGenericConfiguration getRioGenericConfiguration() {
		return rioGenericConfiguration;
	}

	public void setRioGenericConfiguration(ProfisafeRioGenericConfiguration newValue) {
		// The field takes whatever ModelContainment.set returns, so container bookkeeping for the
		// old and new value happens in that helper; eSet for this feature also ends up here.
		rioGenericConfiguration = ModelContainment.set(this, rioGenericConfiguration, newValue, ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION);
	}

	public Diagnostics getDiagnostics() {
		return diagnostics;
	}

	public void setDiagnostics(Diagnostics newValue) {
		diagnostics = ModelContainment.set(this, diagnostics, newValue, ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION__DIAGNOSTICS);
	}

	public boolean isByteSwap() { return byteSwap; }
	public void setByteSwap(boolean value) { byteSwap = value; }

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION__MODULES:
				// basicRemove drops the module without calling back into it, because EMF is
				// already detaching it from the other side.
				return ((InternalEList<?>) getModules()).basicRemove(otherEnd, msgs);
			case ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION:
				// Only the slot is cleared, with no notification and no call back into the child.
				rioGenericConfiguration = null;
				return msgs;
			case ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION__DIAGNOSTICS:
				diagnostics = null;
				return msgs;
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION__MODULES: return getModules();
			case ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION: return getRioGenericConfiguration();
			case ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION__DIAGNOSTICS: return getDiagnostics();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION:
				setRioGenericConfiguration((ProfisafeRioGenericConfiguration) newValue);
				return;
			case ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION__DIAGNOSTICS:
				setDiagnostics((Diagnostics) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// An empty list counts as unset; after a bare getModules() call on a new object this
			// returns false.
			case ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION__MODULES: return modules != null && !modules.isEmpty();
			case ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION: return rioGenericConfiguration != null;
			case ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION__DIAGNOSTICS: return diagnostics != null;
		}
		return super.eIsSet(featureID);
	}
}
