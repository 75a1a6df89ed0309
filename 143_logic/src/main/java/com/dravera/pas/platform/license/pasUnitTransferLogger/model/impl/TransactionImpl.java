/*
 * Holds one transfer record: a date, five string identifiers and a contained PASunit amount. Each
 * attribute has a plain getter and a setter that stores the value and, when adapters listen, sends
 * a SET notification with the old and new values; the amount setter also moves container links.
 * The reflective eGet, eSet, eUnset and eIsSet switch on the IDs from
 * PASunitTransferLoggerPackage, route to those methods and hand unknown IDs to EObjectImpl.
 */
package com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl;

import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object 'Transaction'.
 */
public class TransactionImpl extends EObjectImpl implements Transaction {
	/**
	 * All fields start as null and no defaults are defined, so null is what eIsSet treats as
	 * unset.
	 */
	protected Date date;

	protected String source;

	protected String destination;

	protected String licenseId;

	protected String windowLoginID;

	protected String pasUserID;

	/**
	 * The contained unit, which starts non-null when the transaction is created through the
	 * factory.
	 */
	protected PASunit amount;

	protected TransactionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Resolving the class through Literals makes the first call initialise the transfer log
		// package if needed.
		return PASunitTransferLoggerPackage.Literals.TRANSACTION;
	}

	@Override
	public Date getDate() {
		return date;
	}

	@Override
	public void setDate(Date newDate) {
		Date oldDate = date;
		date = newDate;
		// The notification is only built when an adapter is listening; otherwise the setter is a
		// bare field write.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__DATE, oldDate, date));
	}

	@Override
	public String getSource() {
		return source;
	}

	@Override
	public void setSource(String newSource) {
		String oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__SOURCE, oldSource, source));
	}

	@Override
	public String getDestination() {
		return destination;
	}

	@Override
	public void setDestination(String newDestination) {
		String oldDestination = destination;
		destination = newDestination;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__DESTINATION, oldDestination, destination));
	}

	@Override
	public String getLicenseId() {
		return licenseId;
	}

	@Override
	public void setLicenseId(String newLicenseId) {
		String oldLicenseId = licenseId;
		licenseId = newLicenseId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__LICENSE_ID, oldLicenseId, licenseId));
	}

	@Override
	public String getWindowLoginID() {
		return windowLoginID;
	}

	@Override
	public void setWindowLoginID(String newWindowLoginID) {
		String oldWindowLoginID = windowLoginID;
		windowLoginID = newWindowLoginID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__WINDOW_LOGIN_ID, oldWindowLoginID, windowLoginID));
	}

	@Override
	public String getPasUserID() {
		return pasUserID;
	}

	@Override
	public void setPasUserID(String newPasUserID) {
		String oldPasUserID = pasUserID;
		pasUserID = newPasUserID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__PAS_USER_ID, oldPasUserID, pasUserID));
	}

	@Override
	public PASunit getAmount() {
		return amount;
	}

	/**
	 * Swaps the field without changing any container link and queues its SET notification on msgs,
	 * creating the chain when msgs is null; the caller dispatches it.
	 */
	public NotificationChain basicSetAmount(PASunit newAmount, NotificationChain msgs) {
		PASunit oldAmount = amount;
		amount = newAmount;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__AMOUNT, oldAmount, newAmount);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setAmount(PASunit newAmount) {
		// Example: a transaction holding unit A and given unit B detaches A from this transaction,
		// attaches B after removing it from any earlier container, stores B, then dispatches the
		// queued notifications at once. Setting the same unit again changes nothing but still
		// notifies, with equal old and new values.
		if (newAmount != amount) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID is the negative ID that tells the unit
			// which containment feature of this object held it, since the reference has no
			// opposite.
			if (amount != null)
				msgs = ((InternalEObject)amount).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PASunitTransferLoggerPackage.TRANSACTION__AMOUNT, null, msgs);
			if (newAmount != null)
				msgs = ((InternalEObject)newAmount).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PASunitTransferLoggerPackage.TRANSACTION__AMOUNT, null, msgs);
			msgs = basicSetAmount(newAmount, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PASunitTransferLoggerPackage.TRANSACTION__AMOUNT, newAmount, newAmount));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached when the contained unit is taken into another container, so the field is cleared
		// here without another round of container updates.
		switch (featureID) {
			case PASunitTransferLoggerPackage.TRANSACTION__AMOUNT:
				return basicSetAmount(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve flag has no effect here, because the amount reference does not resolve
		// proxies and the other features are attributes.
		switch (featureID) {
			case PASunitTransferLoggerPackage.TRANSACTION__DATE:
				return getDate();
			case PASunitTransferLoggerPackage.TRANSACTION__SOURCE:
				return getSource();
			case PASunitTransferLoggerPackage.TRANSACTION__DESTINATION:
				return getDestination();
			case PASunitTransferLoggerPackage.TRANSACTION__LICENSE_ID:
				return getLicenseId();
			case PASunitTransferLoggerPackage.TRANSACTION__WINDOW_LOGIN_ID:
				return getWindowLoginID();
			case PASunitTransferLoggerPackage.TRANSACTION__PAS_USER_ID:
				return getPasUserID();
			case PASunitTransferLoggerPackage.TRANSACTION__AMOUNT:
				return getAmount();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Values are cast to the feature's type, so a value of another type fails with a
		// ClassCastException; the amount goes through setAmount and so moves container links.
		switch (featureID) {
			case PASunitTransferLoggerPackage.TRANSACTION__DATE:
				setDate((Date)newValue);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__SOURCE:
				setSource((String)newValue);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__DESTINATION:
				setDestination((String)newValue);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__LICENSE_ID:
				setLicenseId((String)newValue);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__WINDOW_LOGIN_ID:
				setWindowLoginID((String)newValue);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__PAS_USER_ID:
				setPasUserID((String)newValue);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__AMOUNT:
				setAmount((PASunit)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PASunitTransferLoggerPackage.TRANSACTION__DATE:
				// Unsetting writes null through the normal setters, so listeners are notified as
				// for any other change.
				setDate((Date)null);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__SOURCE:
				setSource((String)null);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__DESTINATION:
				setDestination((String)null);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__LICENSE_ID:
				setLicenseId((String)null);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__WINDOW_LOGIN_ID:
				setWindowLoginID((String)null);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__PAS_USER_ID:
				setPasUserID((String)null);
				return;
			case PASunitTransferLoggerPackage.TRANSACTION__AMOUNT:
				// Clearing the amount detaches the unit from this transaction and leaves getAmount
				// null until a new unit is set.
				setAmount((PASunit)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PASunitTransferLoggerPackage.TRANSACTION__DATE:
				// Each feature counts as set exactly when its field is non-null.
				return date != null;
			case PASunitTransferLoggerPackage.TRANSACTION__SOURCE:
				return source != null;
			case PASunitTransferLoggerPackage.TRANSACTION__DESTINATION:
				return destination != null;
			case PASunitTransferLoggerPackage.TRANSACTION__LICENSE_ID:
				return licenseId != null;
			case PASunitTransferLoggerPackage.TRANSACTION__WINDOW_LOGIN_ID:
				return windowLoginID != null;
			case PASunitTransferLoggerPackage.TRANSACTION__PAS_USER_ID:
				return pasUserID != null;
			case PASunitTransferLoggerPackage.TRANSACTION__AMOUNT:
				return amount != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form; otherwise the six attributes are listed, without the
		// amount.
		if (eIsProxy()) return super.toString();
		return super.toString() + " (date: " + date + ", source: " + source + ", destination: " + destination
				+ ", licenseId: " + licenseId + ", windowLoginID: " + windowLoginID + ", pasUserID: " + pasUserID + ")";
	}
}
