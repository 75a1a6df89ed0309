/*
 * Models the content of an RIO MBUS address range as an EMF object: it owns a containment list of
 * runtime modules and stores a fail-safe cycle time and a fail-safe subcycle value. The typed
 * setters send SET notifications with feature IDs 1 and 2, and the module list reports its changes
 * under ID 0. The reflective eGet, eSet, eUnset, eIsSet and eInverseRemove methods dispatch on the
 * same IDs and hand any other ID to EObjectImpl.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.RIOMBUSAdressContent;
import com.dravera.pas.hwconfig.runtime.model.RuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.sspbuildsystem.model.Fsst;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Inhaltstyp des RIO MBUS Adressbereichs.
 * 
 */
public class RIOMBUSAdressContentImpl extends EObjectImpl implements RIOMBUSAdressContent {
	/**
	 * Liste der enthaltenen Laufzeitmodule
	 * @see #getRuntimeModules()
	 */
	protected EList<RuntimeModule> runtimeModules;

	/**
	 * Die Stufe des Sicherheitstakts (Fail Safe Time), Standardwert
	 * @see #getFsCycleTime()
	 */
	protected static final long FS_CYCLE_TIME_EDEFAULT = 0L;

	/**
	 * Die Stufe des Sicherheitstakts (Fail Safe Time)
	 * @see #getFsCycleTime()
	 */
	protected long fsCycleTime = FS_CYCLE_TIME_EDEFAULT;

	/**
	 * Die Fail Safe Subtaktzeit innerhalb des Sicherheitstakts, Standardwert
	 * @see #getFsst()
	 */
	protected static final Fsst FSST_EDEFAULT = Fsst.ST;

	/**
	 * Die Fail Safe Subtaktzeit innerhalb des Sicherheitstakts
	 * @see #getFsst()
	 */
	protected Fsst fsst = FSST_EDEFAULT;

	protected RIOMBUSAdressContentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.RIOMBUS_ADRESS_CONTENT;
	}

	public EList<RuntimeModule> getRuntimeModules() {
		if (runtimeModules == null) {
			// The containment list is created on first access. Adding a module makes this object
			// its container, which also detaches the module from any previous container.
			runtimeModules = new EObjectContainmentEList<RuntimeModule>(RuntimeModule.class, this, 0);
		}
		return runtimeModules;
	}

	public long getFsCycleTime() {
		return fsCycleTime;
	}

	public void setFsCycleTime(long newFsCycleTime) {
		long oldFsCycleTime = fsCycleTime;
		fsCycleTime = newFsCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldFsCycleTime, fsCycleTime));
	}

	public Fsst getFsst() {
		return fsst;
	}

	public void setFsst(Fsst newFsst) {
		Fsst oldFsst = fsst;
		// A null argument falls back to the default ST instead of being stored, so fsst is never
		// null. Setting null therefore also makes eIsSet report the feature as unset.
		fsst = newFsst == null ? FSST_EDEFAULT : newFsst;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFsst, fsst));
	}

	// Feature-IDs: 0 = runtimeModules, 1 = fsCycleTime, 2 = fsst
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// EMF calls this when a contained module is taken away from its own side, for example when
		// it is moved into another container. basicRemove drops the module from the list and adds
		// the resulting notifications to msgs for the caller to dispatch.
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getRuntimeModules()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getRuntimeModules();
			case 1:
				return getFsCycleTime();
			case 2:
				return getFsst();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Modules removed by clear are no longer contained by this object, while the
				// modules that are added become contained by it.
				getRuntimeModules().clear();
				getRuntimeModules().addAll((Collection<? extends RuntimeModule>)newValue);
				return;
			case 1:
				// The unboxing cast requires newValue to be a non-null Long.
				setFsCycleTime((Long)newValue);
				return;
			case 2:
				setFsst((Fsst)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getRuntimeModules().clear();
				return;
			case 1:
				setFsCycleTime(FS_CYCLE_TIME_EDEFAULT);
				return;
			case 2:
				// The reset goes through the setter so listeners are notified, and afterwards
				// eIsSet reports the feature as unset.
				setFsst(FSST_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Checks the field rather than getRuntimeModules, so the query never creates the
				// list; a null or empty list counts as unset.
				return runtimeModules != null && !runtimeModules.isEmpty();
			case 1:
				return fsCycleTime != FS_CYCLE_TIME_EDEFAULT;
			case 2:
				// Enum constants are singletons, so an identity comparison is enough, and an
				// explicit ST counts as unset.
				return fsst != FSST_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A non-proxy prints the superclass string followed by, for example, " (fsCycleTime: 3,
		// fsst: ST)"; the module list is not printed.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fsCycleTime: ");
		result.append(fsCycleTime);
		result.append(", fsst: ");
		result.append(fsst);
		result.append(')');
		return result.toString();
	}

} //RIOMBUSAdressContentImpl
