/*
 * Implements the raw-connection model object on top of ConnectionImpl. It adds a
 * communication-type enum, two boolean flags and two contained child objects, one for reception
 * and one for transmission. Each typed setter stores its value and emits an EMF SET notification
 * tagged with a fixed feature ID from 41 to 45, but only when eNotificationRequired() reports that
 * notifications are wanted. The reflective eGet, eSet, eUnset and eIsSet methods map those same
 * IDs onto the typed accessors and hand any other ID to the superclass. The containment setters
 * work with eInverseRemove to keep each child's container link consistent.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusDataAccessProducer;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Subclasses add their own features from ID 46 on and chain every reflective method back here
 * through super.
 */
public class RawConnectionImpl extends ConnectionImpl implements RawConnection {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getCommunicationType() <em>Communication Type</em>}' attribute.
	 *
	 * @see #getCommunicationType()
	 * @ordered
	 */
	protected static final RawCommunicationTypes COMMUNICATION_TYPE_EDEFAULT = RawCommunicationTypes.TRANSMISSION;

	/**
	 * The cached value of the '{@link #getCommunicationType() <em>Communication Type</em>}' attribute.
	 *
	 * @see #getCommunicationType()
	 * @ordered
	 */
	protected RawCommunicationTypes communicationType = COMMUNICATION_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getReceptionDataAccess() <em>Reception Data Access</em>}' containment reference.
	 *
	 * @see #getReceptionDataAccess()
	 * @ordered
	 */
	protected ModbusDataAccessProducer receptionDataAccess;

	/**
	 * The cached value of the '{@link #getTransmissionDataAccess() <em>Transmission Data Access</em>}' containment reference.
	 *
	 * @see #getTransmissionDataAccess()
	 * @ordered
	 */
	protected ModbusDataAccess transmissionDataAccess;

	/**
	 * The default value of the '{@link #isSendOnlyIfModified() <em>Send Only If Modified</em>}' attribute.
	 *
	 * @see #isSendOnlyIfModified()
	 * @ordered
	 */
	protected static final boolean SEND_ONLY_IF_MODIFIED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSendOnlyIfModified() <em>Send Only If Modified</em>}' attribute.
	 *
	 * @see #isSendOnlyIfModified()
	 * @ordered
	 */
	protected boolean sendOnlyIfModified = SEND_ONLY_IF_MODIFIED_EDEFAULT;

	/**
	 * The default value of the '{@link #isReceiveInSequence() <em>Receive In Sequence</em>}' attribute.
	 *
	 * @see #isReceiveInSequence()
	 * @ordered
	 */
	protected static final boolean RECEIVE_IN_SEQUENCE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isReceiveInSequence() <em>Receive In Sequence</em>}' attribute.
	 *
	 * @see #isReceiveInSequence()
	 * @ordered
	 */
	protected boolean receiveInSequence = RECEIVE_IN_SEQUENCE_EDEFAULT;

	/**
	 * Creates a new instance of the 'RawConnectionImpl' class.<br>
	 * <p>
	 */
	protected RawConnectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the metaclass used by EMF reflection; subclasses override it so that a TCP or
		// UDP instance reports its own class.
		return ModbusPackage.Literals.RAW_CONNECTION;
	}

	@Override
	public RawCommunicationTypes getCommunicationType() {
		return communicationType;
	}

	@Override
    public void setCommunicationType(RawCommunicationTypes newCommunicationType) {
		RawCommunicationTypes oldCommunicationType = communicationType;
		// A null argument is stored as TRANSMISSION, so the field is never null and eIsSet can
		// compare it by identity with the default.
		communicationType = newCommunicationType == null ? COMMUNICATION_TYPE_EDEFAULT : newCommunicationType;
		// Building the notification with old and new values is skipped when nothing needs it.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 41, oldCommunicationType, communicationType));
	}

	@Override
	public ModbusDataAccessProducer getReceptionDataAccess() {
		return receptionDataAccess;
	}

	/**
	 * This is the low-level half of the containment setter. It swaps the field without touching
	 * the child's container link and adds its SET notification (ID 42) to the chain passed in, or
	 * starts a chain when msgs is null. Callers must dispatch the returned chain.
	 */
	public NotificationChain basicSetReceptionDataAccess(ModbusDataAccessProducer newReceptionDataAccess, NotificationChain msgs) {
		ModbusDataAccessProducer oldReceptionDataAccess = receptionDataAccess;
		receptionDataAccess = newReceptionDataAccess;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 42, oldReceptionDataAccess, newReceptionDataAccess);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
    public void setReceptionDataAccess(ModbusDataAccessProducer newReceptionDataAccess) {
		// If the object is different, the old child is detached and the new one attached through
		// the inverse calls before the field changes, and all resulting notifications are
		// dispatched together. If it is the same object, including null to null, nothing moves,
		// but a SET with equal old and new values is still sent.
		if (newReceptionDataAccess != receptionDataAccess) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID is the EMF encoding for a containment
			// reference that has no declared opposite feature.
			if (receptionDataAccess != null)
				msgs = ((InternalEObject)receptionDataAccess).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 42, null, msgs);
			if (newReceptionDataAccess != null)
				msgs = ((InternalEObject)newReceptionDataAccess).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 42, null, msgs);
			msgs = basicSetReceptionDataAccess(newReceptionDataAccess, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 42, newReceptionDataAccess, newReceptionDataAccess));
	}

	@Override
	public ModbusDataAccess getTransmissionDataAccess() {
		return transmissionDataAccess;
	}

	/**
	 * Same pattern as the reception pair, using feature ID 43 for the transmission child.
	 */
	public NotificationChain basicSetTransmissionDataAccess(ModbusDataAccess newTransmissionDataAccess, NotificationChain msgs) {
		ModbusDataAccess oldTransmissionDataAccess = transmissionDataAccess;
		transmissionDataAccess = newTransmissionDataAccess;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 43, oldTransmissionDataAccess, newTransmissionDataAccess);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
    public void setTransmissionDataAccess(ModbusDataAccess newTransmissionDataAccess) {
		if (newTransmissionDataAccess != transmissionDataAccess) {
			NotificationChain msgs = null;
			if (transmissionDataAccess != null)
				msgs = ((InternalEObject)transmissionDataAccess).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 43, null, msgs);
			if (newTransmissionDataAccess != null)
				msgs = ((InternalEObject)newTransmissionDataAccess).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 43, null, msgs);
			msgs = basicSetTransmissionDataAccess(newTransmissionDataAccess, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 43, newTransmissionDataAccess, newTransmissionDataAccess));
	}

	@Override
    public boolean isSendOnlyIfModified() {
		return sendOnlyIfModified;
	}

	@Override
    public void setSendOnlyIfModified(boolean newSendOnlyIfModified) {
		// There is no change check, so listeners may get a SET whose old and new values are both
		// false.
		boolean oldSendOnlyIfModified = sendOnlyIfModified;
		sendOnlyIfModified = newSendOnlyIfModified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 44, oldSendOnlyIfModified, sendOnlyIfModified));
	}

	@Override
    public boolean isReceiveInSequence() {
		return receiveInSequence;
	}

	@Override
    public void setReceiveInSequence(boolean newReceiveInSequence) {
		boolean oldReceiveInSequence = receiveInSequence;
		receiveInSequence = newReceiveInSequence;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 45, oldReceiveInSequence, receiveInSequence));
	}

	@Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// EMF calls this on the container side when a child is taken away. For IDs 42 and 43 it
		// clears only the field through basicSet, makes no further inverse calls, and adds the
		// notification to msgs. All other IDs go to ConnectionImpl.
		switch (featureID) {
			case 42:
				return basicSetReceptionDataAccess(null, msgs);
			case 43:
				return basicSetTransmissionDataAccess(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Boolean features come back autoboxed; the resolve and coreType flags matter only for IDs
		// passed to the superclass.
		switch (featureID) {
			case 41:
				return getCommunicationType();
			case 42:
				return getReceptionDataAccess();
			case 43:
				return getTransmissionDataAccess();
			case 44:
				return isSendOnlyIfModified();
			case 45:
				return isReceiveInSequence();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
    public void eSet(int featureID, Object newValue) {
		// newValue must already have the feature's type; IDs 44 and 45 need a non-null Boolean,
		// which is unboxed.
		switch (featureID) {
			case 41:
				setCommunicationType((RawCommunicationTypes)newValue);
				return;
			case 42:
				setReceptionDataAccess((ModbusDataAccessProducer)newValue);
				return;
			case 43:
				setTransmissionDataAccess((ModbusDataAccess)newValue);
				return;
			case 44:
				setSendOnlyIfModified((Boolean)newValue);
				return;
			case 45:
				setReceiveInSequence((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
    public void eUnset(int featureID) {
		// Defaults are restored through the public setters, so child detachment and notification
		// behave exactly as for an explicit set.
		switch (featureID) {
			case 41:
				setCommunicationType(COMMUNICATION_TYPE_EDEFAULT);
				return;
			case 42:
				setReceptionDataAccess((ModbusDataAccessProducer)null);
				return;
			case 43:
				setTransmissionDataAccess((ModbusDataAccess)null);
				return;
			case 44:
				setSendOnlyIfModified(SEND_ONLY_IF_MODIFIED_EDEFAULT);
				return;
			case 45:
				setReceiveInSequence(RECEIVE_IN_SEQUENCE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
    public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 41:
				// Identity comparison works because enum constants are singletons, so setting
				// TRANSMISSION explicitly still reads as unset.
				return communicationType != COMMUNICATION_TYPE_EDEFAULT;
			case 42:
				return receptionDataAccess != null;
			case 43:
				return transmissionDataAccess != null;
			case 44:
				// Both boolean defaults are false, so the flag value itself tells whether it
				// differs from the default.
				return sendOnlyIfModified;
			case 45:
				return receiveInSequence;
		}
		return super.eIsSet(featureID);
	}

	@Override
    public String toString() {
		// A proxy prints only the superclass text, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// For a fresh instance this appends " (communicationType: TRANSMISSION,
		// sendOnlyIfModified: false, receiveInSequence: false)" after the superclass text; the two
		// child references are not printed.
		result.append(" (communicationType: ");
		result.append(communicationType);
		result.append(", sendOnlyIfModified: ");
		result.append(sendOnlyIfModified);
		result.append(", receiveInSequence: ");
		result.append(receiveInSequence);
		result.append(')');
		return result.toString();
	}
}
