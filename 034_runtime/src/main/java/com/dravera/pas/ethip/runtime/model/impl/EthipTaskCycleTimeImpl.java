/*
 * EMF model object holding two long features, a minimal task cycle time and an RPI, both
 * defaulting to 0, plus a derived cycle time read from the first task of the runtime configuration
 * that contains it. Feature ID 0 stands for the minimum and 1 for the RPI in eGet, eSet, eUnset
 * and eIsSet, which call the typed setters so that change notifications go out on every write
 * path.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.model.RuntimePackage.Literals;
import com.dravera.pas.sspbuildsystem.model.Task;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class EthipTaskCycleTimeImpl extends EObjectImpl implements
		EthipTaskCycleTime {

	protected static final long ETHIP_TASK_CYCLE_TIME_MIN_EDEFAULT = 0L;

	protected long ethipTaskCycleTimeMin = ETHIP_TASK_CYCLE_TIME_MIN_EDEFAULT;

	protected static final long ETHIP_TASK_RPI_EDEFAULT = 0L;

	protected long ethipTaskRPI = ETHIP_TASK_RPI_EDEFAULT;

	protected EthipTaskCycleTimeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Literals.ETHIP_TASK_CYCLE_TIME;
	}

	@Override
	public long getEthipCycleTime() {

		// The object must be contained in an EthipRuntimeConfiguration with at least one task: a
		// missing container or an empty task list fails the assertions, and any other container
		// type throws ClassCastException at the cast.
		Assert.isNotNull(eContainer);

		EthipRuntimeConfiguration runtimeCfg = (EthipRuntimeConfiguration) eContainer;
		EList<Task> tasks = runtimeCfg.getTasks();

		long ret = 0;
		Assert.isTrue(tasks.isEmpty() == false);
		Task task = tasks.get(0);

		ret = task.getCycleTime();

		return ret;
	}

	@Override
	public long getEthipTaskCycleTimeMin() {
		return ethipTaskCycleTimeMin;
	}

	@Override
	public void setEthipTaskCycleTimeMin(long newEthipTaskCycleTimeMin) {
		long oldEthipTaskCycleTimeMin = ethipTaskCycleTimeMin;
		ethipTaskCycleTimeMin = newEthipTaskCycleTimeMin;
		// A SET notification carrying the old and new value goes out only when adapters are
		// listening; the feature ID 0 here must match the switch cases below.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0,
					oldEthipTaskCycleTimeMin, ethipTaskCycleTimeMin));
	}

	@Override
	public long getEthipTaskRPI() {
		return ethipTaskRPI;
	}

	@Override
	public void setEthipTaskRPI(long newEthipTaskRPI) {
		long oldEthipTaskRPI = ethipTaskRPI;
		ethipTaskRPI = newEthipTaskRPI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1,
					oldEthipTaskRPI, ethipTaskRPI));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getEthipTaskCycleTimeMin();
		case 1:
			return getEthipTaskRPI();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			// The cast unboxes the value, so a null newValue throws a NullPointerException.
			setEthipTaskCycleTimeMin((Long) newValue);
			return;
		case 1:
			setEthipTaskRPI((Long) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setEthipTaskCycleTimeMin(ETHIP_TASK_CYCLE_TIME_MIN_EDEFAULT);
			return;
		case 1:
			setEthipTaskRPI(ETHIP_TASK_RPI_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// A feature counts as set only when it differs from the default 0, so explicitly
			// setting 0 reads as unset.
			return ethipTaskCycleTimeMin != ETHIP_TASK_CYCLE_TIME_MIN_EDEFAULT;
		case 1:
			return ethipTaskRPI != ETHIP_TASK_RPI_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base text, without the feature values.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (EthipTaskCycleTimeMin: ");
		result.append(ethipTaskCycleTimeMin);
		result.append(", EthipTaskRPI: ");
		result.append(ethipTaskRPI);
		result.append(')');
		return result.toString();
	}
} // EthipTaskCycleTimeImpl
