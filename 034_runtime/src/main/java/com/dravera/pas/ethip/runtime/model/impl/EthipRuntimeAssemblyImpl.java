/*
 * Holds the instance number and the byte-order string as plain fields, and the module list as a
 * containment list made on first access. The module list is the only feature this class handles
 * itself, through eGet, eInverseRemove and eIsSet. Every other feature id goes to EObjectImpl.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipRuntimeAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeModule;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * What both scanner assemblies hold: instance number, byte order and modules.
 */
public abstract class EthipRuntimeAssemblyImpl extends EObjectImpl implements EthipRuntimeAssembly {

	protected int instanceNumber;
	protected String endianess;
	protected EList<EthipRuntimeModule> moduleList;

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ETHIP_RUNTIME_ASSEMBLY;
	}

	public int getInstanceNumber() { return instanceNumber; }
	public void setInstanceNumber(int value) { instanceNumber = value; }
	public String getEndianess() { return endianess; }
	/**
	 * Any string is stored as given; nothing here checks the byte-order value.
	 */
	public void setEndianess(String value) { endianess = value; }

	public EList<EthipRuntimeModule> getModuleList() {
		if (moduleList == null) {
			moduleList = new EObjectContainmentEList<EthipRuntimeModule>(EthipRuntimeModule.class, this,
					RuntimePackage.ETHIP_RUNTIME_ASSEMBLY__MODULE_LIST);
		}
		return moduleList;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Feature id 0. EMF calls this when a module leaves the list, and basicRemove takes the
		// module out without calling back into it.
		if (featureID == RuntimePackage.ETHIP_RUNTIME_ASSEMBLY__MODULE_LIST) {
			return ((InternalEList<?>) getModuleList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		if (featureID == RuntimePackage.ETHIP_RUNTIME_ASSEMBLY__MODULE_LIST) {
			return getModuleList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		if (featureID == RuntimePackage.ETHIP_RUNTIME_ASSEMBLY__MODULE_LIST) {
			// An empty list counts as unset. Calling getModuleList alone, which creates the list,
			// therefore does not make the feature set.
			return moduleList != null && !moduleList.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
