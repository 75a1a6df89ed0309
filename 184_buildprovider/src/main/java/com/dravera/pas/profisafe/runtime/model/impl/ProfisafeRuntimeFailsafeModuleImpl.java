/*
 * Runtime-model form of a PROFIsafe failsafe module: a runtime module that also contains its own
 * submodules, holds the F-destination address and keeps the module's configuration octets as boxed
 * integers. The submodules live in a containment list that is wired into EMF's reflective get,
 * is-set and inverse-removal paths. The address and the octets are plain fields that are set and
 * read through their accessors.
 */
package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeFailsafeModule;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeModule;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ProfisafeRuntimeFailsafeModuleImpl extends ProfisafeRuntimeModuleImpl implements ProfisafeRuntimeFailsafeModule {

	protected EList<ProfisafeRuntimeModule> subModules;
	protected int fDestAddr;
	protected EList<Integer> configBytes;

	protected ProfisafeRuntimeFailsafeModuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PROFISAFE_RUNTIME_FAILSAFE_MODULE;
	}

	public EList<ProfisafeRuntimeModule> getSubModules() {
		if (subModules == null) {
			// Created on first use; each submodule added here gets this failsafe module as its
			// container.
			subModules = new EObjectContainmentEList<ProfisafeRuntimeModule>(ProfisafeRuntimeModule.class, this, ModelPackage.PROFISAFE_RUNTIME_FAILSAFE_MODULE__SUB_MODULES);
		}
		return subModules;
	}

	public int getFDestAddr() { return fDestAddr; }
	public void setFDestAddr(int value) { fDestAddr = value; }

	public EList<Integer> getConfigBytes() {
		if (configBytes == null) {
			// A BasicEList sends no notifications and sets no containers. In the build test it
			// ends up holding the four octets of the failsafe definition.
			configBytes = new BasicEList<Integer>();
		}
		return configBytes;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.PROFISAFE_RUNTIME_FAILSAFE_MODULE__SUB_MODULES:
				return ((InternalEList<?>) getSubModules()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.PROFISAFE_RUNTIME_FAILSAFE_MODULE__SUB_MODULES: return getSubModules();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// Same rule as the configuration's module list: an empty submodule list reports unset.
			case ModelPackage.PROFISAFE_RUNTIME_FAILSAFE_MODULE__SUB_MODULES: return subModules != null && !subModules.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
