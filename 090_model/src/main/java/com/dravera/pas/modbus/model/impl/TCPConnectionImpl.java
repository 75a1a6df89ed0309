/*
 * Specialises the raw connection with one boolean feature, allowReceiveShort, which defaults to
 * false. Its setter and reflective methods handle only feature ID 46 and pass every other ID to
 * RawConnectionImpl, so all inherited raw-connection features stay reachable through the same
 * reflective calls.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.TCPConnection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TCPConnectionImpl  extends RawConnectionImpl implements TCPConnection {

	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #isAllowReceiveShort() <em>Allow Receive Short</em>}' attribute.
	 *
	 * @see #isAllowReceiveShort()
	 * @ordered
	 */
	protected static final boolean ALLOW_RECEIVE_SHORT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAllowReceiveShort() <em>Allow Receive Short</em>}' attribute.
	 *
	 * @see #isAllowReceiveShort()
	 * @ordered
	 */
	protected boolean allowReceiveShort = ALLOW_RECEIVE_SHORT_EDEFAULT;

	/**
	 * Creates a new instance of the 'TCPConnectionImpl' class.<br>
	 * <p>
	 */
	protected TCPConnectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Overrides the raw metaclass so that reflection sees a TCP connection.
		return ModbusPackage.Literals.TCP_CONNECTION;
	}

	@Override
    public boolean isAllowReceiveShort() {
		return allowReceiveShort;
	}

	@Override
    public void setAllowReceiveShort(boolean newAllowReceiveShort) {
		boolean oldAllowReceiveShort = allowReceiveShort;
		allowReceiveShort = newAllowReceiveShort;
		// ID 46 is the first slot after the inherited IDs 41 to 45. The notification is sent even
		// when the value did not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 46, oldAllowReceiveShort, allowReceiveShort));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 46:
				return isAllowReceiveShort();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 46:
				setAllowReceiveShort((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 46:
				setAllowReceiveShort(ALLOW_RECEIVE_SHORT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 46:
				// Since the default is false, the flag itself tells whether it differs from the
				// default.
				return allowReceiveShort;
		}
		return super.eIsSet(featureID);
	}

	@Override
    public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// The output nests: the raw-connection text comes first, followed for example by "
		// (allowReceiveShort: false)".
		result.append(" (allowReceiveShort: ");
		result.append(allowReceiveShort);
		result.append(')');
		return result.toString();
	}
}
