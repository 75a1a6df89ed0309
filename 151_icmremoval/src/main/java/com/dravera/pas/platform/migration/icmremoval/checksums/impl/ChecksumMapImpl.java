package com.dravera.pas.platform.migration.icmremoval.checksums.impl;

import com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumMap;
import com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage;
import com.dravera.pas.platform.migration.icmremoval.checksums.Grouping;

import java.util.Collection;
import java.util.Date;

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
 * An implementation of the model object '<em><b>Checksum Map</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class ChecksumMapImpl extends EObjectImpl implements ChecksumMap {
	protected static final Date CREATION_DATE_EDEFAULT = null;

	protected Date creationDate = CREATION_DATE_EDEFAULT;

	protected EList<Grouping> grouping;

	protected ChecksumMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ChecksumPackage.Literals.CHECKSUM_MAP;
	}

	@Override
	public Date getCreationDate() {
		return creationDate;
	}

	@Override
	public void setCreationDate(Date newCreationDate) {
		Date oldCreationDate = creationDate;
		creationDate = newCreationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChecksumPackage.CHECKSUM_MAP__CREATION_DATE, oldCreationDate, creationDate));
	}

	@Override
	public EList<Grouping> getGrouping() {
		if (grouping == null) {
			grouping = new EObjectContainmentEList<Grouping>(Grouping.class, this, ChecksumPackage.CHECKSUM_MAP__GROUPING);
		}
		return grouping;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ChecksumPackage.CHECKSUM_MAP__GROUPING:
				return ((InternalEList<?>)getGrouping()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ChecksumPackage.CHECKSUM_MAP__CREATION_DATE:
				return getCreationDate();
			case ChecksumPackage.CHECKSUM_MAP__GROUPING:
				return getGrouping();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ChecksumPackage.CHECKSUM_MAP__CREATION_DATE:
				setCreationDate((Date)newValue);
				return;
			case ChecksumPackage.CHECKSUM_MAP__GROUPING:
				getGrouping().clear();
				getGrouping().addAll((Collection<? extends Grouping>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ChecksumPackage.CHECKSUM_MAP__CREATION_DATE:
				setCreationDate(CREATION_DATE_EDEFAULT);
				return;
			case ChecksumPackage.CHECKSUM_MAP__GROUPING:
				getGrouping().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ChecksumPackage.CHECKSUM_MAP__CREATION_DATE:
				return CREATION_DATE_EDEFAULT == null ? creationDate != null : !CREATION_DATE_EDEFAULT.equals(creationDate);
			case ChecksumPackage.CHECKSUM_MAP__GROUPING:
				return grouping != null && !grouping.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (creationDate: ");
		result.append(creationDate);
		result.append(')');
		return result.toString();
	}

} //ChecksumMapImpl
