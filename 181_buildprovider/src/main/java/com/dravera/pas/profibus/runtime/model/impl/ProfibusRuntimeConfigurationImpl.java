/*
 * Holds the runtime model of one PROFIBUS DP slave as an EMF object. It extends the build system's
 * end point entity with an ordered list of runtime modules, an optional generic remote I/O
 * configuration, optional diagnostics and a byte-swap flag. The two single-valued children are set
 * through RuntimeContainment.set, which moves them under this object and sends the containment
 * notifications. The reflective eGet, eSet, eIsSet and eInverseRemove switches route the three
 * reference ids to these fields or accessors and pass every other id to the superclass.
 */
package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.profibus.runtime.model.Diagnostics;
import com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule;
import com.dravera.pas.profibus.runtime.model.RuntimePackage;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.impl.SSPEndPointSystemEntityImpl;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ProfibusRuntimeConfigurationImpl extends SSPEndPointSystemEntityImpl implements ProfibusRuntimeConfiguration {

	/**
	 * Stays null until the first getModules call creates it; eIsSet treats null and an empty list
	 * alike.
	 */
	protected EList<ProfibusRuntimeModule> modules;
	/**
	 * Changed only by setRioGenericConfiguration, or nulled by eInverseRemove when the child is
	 * moved to another container.
	 */
	protected ProfibusRioGenericConfiguration rioGenericConfiguration;
	protected Diagnostics diagnostics;
	/**
	 * Plain flag, false by default; it is read and written only through isByteSwap and
	 * setByteSwap, with no notification.
	 */
	protected boolean byteSwap;

	protected ProfibusRuntimeConfigurationImpl() {
		super();
		// The instance name set next becomes the last segment of the entity's logical id, as in
		// prj::demo.entity:slave1.mydpslave in the build test.
		setEntityName(SystemEntityNames.PROFIBUS_SLAVE_ENTITY);
		// the DP slave the names of its documents, data flow and valid bits hold
		setInstanceName("mydpslave"); //$NON-NLS-1$
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.PROFIBUS_RUNTIME_CONFIGURATION;
	}

	public EList<ProfibusRuntimeModule> getModules() {
		if (modules == null) {
			// The containment list makes this object the container of each module added and takes
			// the module out of its previous container; the feature id tells the module which
			// reference holds it.
			modules = new EObjectContainmentEList<ProfibusRuntimeModule>(ProfibusRuntimeModule.class, this, RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION__MODULES);
		}
		return modules;
	}

	public ProfibusRioGenericConfiguration getRioGenericConfiguration() {
		return rioGenericConfiguration;
	}

	public void setRioGenericConfiguration(ProfibusRioGenericConfiguration newValue) {
		// Returns newValue and leaves the model untouched if it is the current child; otherwise
		// the old child is detached, the new one attached, and the collected notifications are
		// dispatched. Passing null just detaches the old child.
		rioGenericConfiguration = RuntimeContainment.set(this, rioGenericConfiguration, newValue, RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION);
	}

	public Diagnostics getDiagnostics() {
		return diagnostics;
	}

	public void setDiagnostics(Diagnostics newValue) {
		// Same handshake as for the remote I/O configuration, under the diagnostics feature id.
		diagnostics = RuntimeContainment.set(this, diagnostics, newValue, RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION__DIAGNOSTICS);
	}

	public boolean isByteSwap() { return byteSwap; }
	public void setByteSwap(boolean value) { byteSwap = value; }

	/**
	 * EMF calls this on the container when a child is taken away, for example when it is added
	 * elsewhere. A module is removed with basicRemove, which starts no further inverse call, while
	 * a single child is just nulled here without a notification of its own.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION__MODULES:
				return ((InternalEList<?>) getModules()).basicRemove(otherEnd, msgs);
			case RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION:
				rioGenericConfiguration = null;
				return msgs;
			case RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION__DIAGNOSTICS:
				diagnostics = null;
				return msgs;
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION__MODULES: return getModules();
			case RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION: return getRioGenericConfiguration();
			case RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION__DIAGNOSTICS: return getDiagnostics();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// The casts throw ClassCastException when newValue has the wrong type; null clears the
		// child through the setter.
		switch (featureID) {
			case RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION:
				setRioGenericConfiguration((ProfibusRioGenericConfiguration) newValue);
				return;
			case RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION__DIAGNOSTICS:
				setDiagnostics((Diagnostics) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// A list that was created and then emptied counts as unset, just like one never
			// created.
			case RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION__MODULES: return modules != null && !modules.isEmpty();
			case RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION: return rioGenericConfiguration != null;
			case RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION__DIAGNOSTICS: return diagnostics != null;
		}
		return super.eIsSet(featureID);
	}
}
