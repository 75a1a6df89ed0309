/*
 * Holds one communication record: a direction string and two optional children, a
 * data-transmission block and a data-reception block, each owned by containment. Each setter
 * stores the new value and, when listeners are attached, sends a SET notification. The two child
 * setters also detach the old child and attach the new one through eInverseRemove/eInverseAdd,
 * collect every notification in one chain and dispatch it at the end. The reflective
 * eGet/eSet/eUnset/eIsSet switches map the DdtPackage feature IDs onto these same accessors, so
 * reflective and typed access behave alike.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.CommunicationType;
import com.dravera.pas.platform.integration.Ddt.DataReceptionType;
import com.dravera.pas.platform.integration.Ddt.DataTransmissionType;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Communication Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.CommunicationTypeImpl#getDirection <em>Direction</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.CommunicationTypeImpl#getDataTransmission <em>Data Transmission</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.CommunicationTypeImpl#getDataReception <em>Data Reception</em>}</li>
 *   </ul>
 * </p>
 */
public class CommunicationTypeImpl extends EObjectImpl implements CommunicationType {
	/**
	 * The default value of the '{@link #getDirection() <em>Direction</em>}' attribute.
	 * @see #getDirection()
	 */
	protected static final String DIRECTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDirection() <em>Direction</em>}' attribute.
	 * @see #getDirection()
	 */
	protected String direction = DIRECTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDataTransmission() <em>Data Transmission</em>}' containment reference.
	 * @see #getDataTransmission()
	 */
	protected DataTransmissionType dataTransmission;

	/**
	 * The cached value of the '{@link #getDataReception() <em>Data Reception</em>}' containment reference.
	 * @see #getDataReception()
	 */
	protected DataReceptionType dataReception;

	/**
	 * Protected, so only this package's code and subclasses can call it.
	 */
	protected CommunicationTypeImpl() {
		super();
	}

	/**
	 * Returns the class description from DdtPackage.Literals; EObjectImpl resolves feature IDs
	 * against it for reflective calls.
	 */
	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.COMMUNICATION_TYPE;
	}

	@Override
	public String getDirection() {
		return direction;
	}

	/**
	 * There is no equality check, so setting the same string again still sends a SET notification
	 * whose old and new values are equal.
	 */
	@Override
	public void setDirection(String newDirection) {
		String oldDirection = direction;
		direction = newDirection;
		// eNotificationRequired is true only when adapters are attached and delivery is enabled;
		// with no listeners the setter is a plain assignment.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.COMMUNICATION_TYPE__DIRECTION, oldDirection, direction));
	}

	@Override
	public DataTransmissionType getDataTransmission() {
		return dataTransmission;
	}

	/**
	 * Low-level half of setDataTransmission: it only swaps the field and adds a notification to
	 * msgs, without touching the child's container link. Its callers handle that link:
	 * setDataTransmission before calling it, and eInverseRemove when the child is already leaving.
	 * It returns the chain, which may still be null, for the caller to dispatch.
	 */
	public NotificationChain basicSetDataTransmission(DataTransmissionType newDataTransmission, NotificationChain msgs) {
		DataTransmissionType oldDataTransmission = dataTransmission;
		dataTransmission = newDataTransmission;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.COMMUNICATION_TYPE__DATA_TRANSMISSION, oldDataTransmission, newDataTransmission);
			// The first notification becomes the chain itself and later ones are appended, so a
			// single dispatch delivers all of them.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDataTransmission(DataTransmissionType newDataTransmission) {
		// Identity test: passing the child that is already set takes the else branch, which only
		// sends a notification with old equal to new.
		if (newDataTransmission != dataTransmission) {
			NotificationChain msgs = null;
			// The old child is told it no longer has this object as container;
			// EOPPOSITE_FEATURE_BASE minus the feature ID marks a containment that has no declared
			// opposite reference.
			if (dataTransmission != null)
				msgs = ((InternalEObject)dataTransmission).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.COMMUNICATION_TYPE__DATA_TRANSMISSION, null, msgs);
			// Attaching the new child also removes it from any earlier container; notifications
			// from that removal join the same chain.
			if (newDataTransmission != null)
				msgs = ((InternalEObject)newDataTransmission).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.COMMUNICATION_TYPE__DATA_TRANSMISSION, null, msgs);
			msgs = basicSetDataTransmission(newDataTransmission, msgs);
			// Dispatch happens once, after the old child is detached, the new one attached and the
			// field swapped, so listeners see the final state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.COMMUNICATION_TYPE__DATA_TRANSMISSION, newDataTransmission, newDataTransmission));
	}

	@Override
	public DataReceptionType getDataReception() {
		return dataReception;
	}

	public NotificationChain basicSetDataReception(DataReceptionType newDataReception, NotificationChain msgs) {
		DataReceptionType oldDataReception = dataReception;
		dataReception = newDataReception;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.COMMUNICATION_TYPE__DATA_RECEPTION, oldDataReception, newDataReception);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDataReception(DataReceptionType newDataReception) {
		// Same steps as setDataTransmission for the reception child: detach the old one, attach
		// the new one, swap the field, dispatch once.
		if (newDataReception != dataReception) {
			NotificationChain msgs = null;
			if (dataReception != null)
				msgs = ((InternalEObject)dataReception).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.COMMUNICATION_TYPE__DATA_RECEPTION, null, msgs);
			if (newDataReception != null)
				msgs = ((InternalEObject)newDataReception).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.COMMUNICATION_TYPE__DATA_RECEPTION, null, msgs);
			msgs = basicSetDataReception(newDataReception, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.COMMUNICATION_TYPE__DATA_RECEPTION, newDataReception, newDataReception));
	}

	/**
	 * Called when a contained child moves to another container or is removed. It clears the field
	 * through the basicSet method with null and makes no second inverse call, so the child is not
	 * detached twice.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DdtPackage.COMMUNICATION_TYPE__DATA_TRANSMISSION:
				return basicSetDataTransmission(null, msgs);
			case DdtPackage.COMMUNICATION_TYPE__DATA_RECEPTION:
				return basicSetDataReception(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * resolve and coreType are not used for these three features: one is a plain attribute and two
	 * are containments that do not resolve proxies.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.COMMUNICATION_TYPE__DIRECTION:
				return getDirection();
			case DdtPackage.COMMUNICATION_TYPE__DATA_TRANSMISSION:
				return getDataTransmission();
			case DdtPackage.COMMUNICATION_TYPE__DATA_RECEPTION:
				return getDataReception();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to the feature's type; a value of the wrong type fails with
	 * ClassCastException, and unknown IDs go to the superclass.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.COMMUNICATION_TYPE__DIRECTION:
				setDirection((String)newValue);
				return;
			case DdtPackage.COMMUNICATION_TYPE__DATA_TRANSMISSION:
				setDataTransmission((DataTransmissionType)newValue);
				return;
			case DdtPackage.COMMUNICATION_TYPE__DATA_RECEPTION:
				setDataReception((DataReceptionType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unset goes through the full setters, so a child is properly detached and listeners are
	 * notified; the result is a null direction and no children.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.COMMUNICATION_TYPE__DIRECTION:
				setDirection(DIRECTION_EDEFAULT);
				return;
			case DdtPackage.COMMUNICATION_TYPE__DATA_TRANSMISSION:
				setDataTransmission((DataTransmissionType)null);
				return;
			case DdtPackage.COMMUNICATION_TYPE__DATA_RECEPTION:
				setDataReception((DataReceptionType)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * "Set" means non-null here: a direction explicitly set to null counts as unset, the same as
	 * one never set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.COMMUNICATION_TYPE__DIRECTION:
				return DIRECTION_EDEFAULT == null ? direction != null : !DIRECTION_EDEFAULT.equals(direction);
			case DdtPackage.COMMUNICATION_TYPE__DATA_TRANSMISSION:
				return dataTransmission != null;
			case DdtPackage.COMMUNICATION_TYPE__DATA_RECEPTION:
				return dataReception != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only direction is printed; the two children are left out. A proxy prints only the superclass
	 * form.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (direction: ");
		result.append(direction);
		result.append(')');
		return result.toString();
	}

} //CommunicationTypeImpl
