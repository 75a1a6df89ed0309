/*
 * Extends a module with an owned list of submodules (feature 26) and an integer F-destination
 * address (feature 27). Both are served by typed accessors and by EMF's reflective eGet, eSet,
 * eUnset and eIsSet, which pass any other feature id to ProfibusModuleImpl. Because the submodules
 * are contained, adding one makes this module its container. eInverseRemove drops a submodule from
 * the list when it is moved to another container.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A PROFIsafe module: its submodules and its F-destination address.
 */
public class ProfibusFailsafeModuleImpl extends ProfibusModuleImpl implements ProfibusFailsafeModule {
	private static final long serialVersionUID = 1L;

	/**
	 * Created on first access by getSubModules and null until then; eIsSet treats null the same as
	 * an empty list.
	 */
	protected EList<ProfibusModule> subModules;
	protected static final int F_DESTADDRESS_EDEFAULT = 0;
	/**
	 * 0 is both the default and an ordinary int, so an address of 0 reads as unset in eIsSet and
	 * is the value eUnset restores.
	 */
	protected int f_destAddress = F_DESTADDRESS_EDEFAULT;

	protected ProfibusFailsafeModuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusPackage.Literals.PROFIBUS_FAILSAFE_MODULE;
	}

	public EList<ProfibusModule> getSubModules() {
		if (subModules == null) {
			// The id 26 given to the list must match the cases below, because the list names its
			// feature by that id in notifications and container updates.
			subModules = new EObjectContainmentEList<ProfibusModule>(ProfibusModule.class, this, 26);
		}
		return subModules;
	}

	public int getF_destAddress() {
		return f_destAddress;
	}

	public void setF_destAddress(int newF_destAddress) {
		int oldF_destAddress = f_destAddress;
		f_destAddress = newF_destAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldF_destAddress, f_destAddress));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 26:
			// A submodule was taken by another container: basicRemove drops it from this list
			// without calling back into it.
			return ((InternalEList<?>) getSubModules()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 26:
			return getSubModules();
		case 27:
			return getF_destAddress();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 26:
			// Replaces the whole content: clearing first detaches the old submodules from this
			// container, then the given collection is added and each new submodule gets this
			// module as container.
			getSubModules().clear();
			getSubModules().addAll((Collection<? extends ProfibusModule>) newValue);
			return;
		case 27:
			// Unboxing cast: a null value throws NullPointerException, and a value that is not an
			// Integer throws ClassCastException.
			setF_destAddress((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 26:
			getSubModules().clear();
			return;
		case 27:
			setF_destAddress(F_DESTADDRESS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 26:
			return subModules != null && !subModules.isEmpty();
		case 27:
			return f_destAddress != F_DESTADDRESS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //ProfibusFailsafeModuleImpl
