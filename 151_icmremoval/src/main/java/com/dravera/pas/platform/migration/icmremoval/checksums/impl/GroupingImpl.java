package com.dravera.pas.platform.migration.icmremoval.checksums.impl;

import com.dravera.pas.platform.migration.icmremoval.checksums.Checksum;
import com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage;
import com.dravera.pas.platform.migration.icmremoval.checksums.Grouping;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Grouping</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class GroupingImpl extends EObjectImpl implements Grouping {
	protected EList<Checksum> checksum;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected GroupingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ChecksumPackage.Literals.GROUPING;
	}

	@Override
	public EList<Checksum> getChecksum() {
		if (checksum == null) {
			checksum = new EObjectContainmentEList<Checksum>(Checksum.class, this, ChecksumPackage.GROUPING__CHECKSUM);
		}
		return checksum;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChecksumPackage.GROUPING__NAME, oldName, name));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ChecksumPackage.GROUPING__CHECKSUM:
				return ((InternalEList<?>)getChecksum()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ChecksumPackage.GROUPING__CHECKSUM:
				return getChecksum();
			case ChecksumPackage.GROUPING__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ChecksumPackage.GROUPING__CHECKSUM:
				getChecksum().clear();
				getChecksum().addAll((Collection<? extends Checksum>)newValue);
				return;
			case ChecksumPackage.GROUPING__NAME:
				setName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ChecksumPackage.GROUPING__CHECKSUM:
				getChecksum().clear();
				return;
			case ChecksumPackage.GROUPING__NAME:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ChecksumPackage.GROUPING__CHECKSUM:
				return checksum != null && !checksum.isEmpty();
			case ChecksumPackage.GROUPING__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //GroupingImpl
