/*
 * Represents the adapter entity by extending the inherited system entity. It adds containment
 * lists of input and output assemblies, single containments for the generic IO configuration and
 * the task cycle time, and plain identity fields. The lists are created on first access, and the
 * single containments are attached through RuntimeContainment.set. eGet, eIsSet and eInverseRemove
 * answer only the four containment ids 18 to 21 and pass every other id to
 * SSPEndPointSystemEntityImpl. productCode, productName, vendorId and deviceType are therefore
 * reachable only through their getters.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipRioGenericConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.sspbuildsystem.model.impl.SSPEndPointSystemEntityImpl;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The EtherNet/IP adapter entity. Vendor id and device type are not set by the build and read 0.
 */
public class EthipRuntimeConfigurationImpl extends SSPEndPointSystemEntityImpl implements EthipRuntimeConfiguration {

	/**
	 * These containment lists stay null until first read through their getters.
	 */
	protected EList<EthipRuntimeStInputAssembly> stInputAssemblyList;
	protected EList<EthipRuntimeStOutputAssembly> stOutputAssemblyList;
	protected EthipRioGenericConfiguration rioGenericConfiguration;
	protected EthipTaskCycleTime ethipTaskCycleTime;
	/**
	 * Plain identity values: set and read directly, not EMF features, and changed without any
	 * notification.
	 */
	protected int productCode;
	protected String productName;
	protected int vendorId;
	protected int deviceType;

	protected EthipRuntimeConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ETHIP_RUNTIME_CONFIGURATION;
	}

	/**
	 * The list is created on first read, so a caller can add assemblies straight away. Because it
	 * is a containment list, an assembly added here is taken out of any previous container.
	 */
	public EList<EthipRuntimeStInputAssembly> getStInputAssemblyList() {
		if (stInputAssemblyList == null) {
			stInputAssemblyList = new EObjectContainmentEList<EthipRuntimeStInputAssembly>(EthipRuntimeStInputAssembly.class, this,
					RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST);
		}
		return stInputAssemblyList;
	}

	public EList<EthipRuntimeStOutputAssembly> getStOutputAssemblyList() {
		if (stOutputAssemblyList == null) {
			stOutputAssemblyList = new EObjectContainmentEList<EthipRuntimeStOutputAssembly>(EthipRuntimeStOutputAssembly.class, this,
					RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST);
		}
		return stOutputAssemblyList;
	}

	public EthipRioGenericConfiguration getRioGenericConfiguration() {
		return rioGenericConfiguration;
	}

	/**
	 * The field takes whatever RuntimeContainment.set returns for the old value, the new value and
	 * feature id 20. The task cycle time setter below does the same with id 21.
	 */
	public void setRioGenericConfiguration(EthipRioGenericConfiguration newValue) {
		rioGenericConfiguration = RuntimeContainment.set(this, rioGenericConfiguration, newValue,
				RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION);
	}

	public EthipTaskCycleTime getEthipTaskCycleTime() {
		return ethipTaskCycleTime;
	}

	public void setEthipTaskCycleTime(EthipTaskCycleTime newValue) {
		ethipTaskCycleTime = RuntimeContainment.set(this, ethipTaskCycleTime, newValue,
				RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__ETHIP_TASK_CYCLE_TIME);
	}

	public int getProductCode() { return productCode; }
	public void setProductCode(int value) { productCode = value; }
	public String getProductName() { return productName; }
	public void setProductName(String value) { productName = value; }
	public int getVendorId() { return vendorId; }
	public int getDeviceType() { return deviceType; }

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST:
				// EMF calls this when an assembly leaves one of the lists. basicRemove drops the
				// assembly without calling back into it.
				return ((InternalEList<?>) getStInputAssemblyList()).basicRemove(otherEnd, msgs);
			case RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST:
				return ((InternalEList<?>) getStOutputAssemblyList()).basicRemove(otherEnd, msgs);
			case RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION:
				// Clears only the field and returns msgs unchanged. This case runs when EMF
				// detaches the generic configuration from this entity, and the task cycle time
				// case below works the same way.
				rioGenericConfiguration = null;
				return msgs;
			case RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__ETHIP_TASK_CYCLE_TIME:
				ethipTaskCycleTime = null;
				return msgs;
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Returns the live lists and objects, not copies, so changes made through the result
			// change this entity.
			case RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST: return getStInputAssemblyList();
			case RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST: return getStOutputAssemblyList();
			case RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION: return getRioGenericConfiguration();
			case RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__ETHIP_TASK_CYCLE_TIME: return getEthipTaskCycleTime();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// A list counts as set only when it is non-null and non-empty. An entity whose list
			// was only read through its getter still reports the list as unset.
			case RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST: return stInputAssemblyList != null && !stInputAssemblyList.isEmpty();
			case RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST: return stOutputAssemblyList != null && !stOutputAssemblyList.isEmpty();
			// Single containments count as set exactly when they are non-null.
			case RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION: return rioGenericConfiguration != null;
			case RuntimePackage.ETHIP_RUNTIME_CONFIGURATION__ETHIP_TASK_CYCLE_TIME: return ethipTaskCycleTime != null;
		}
		return super.eIsSet(featureID);
	}
}
