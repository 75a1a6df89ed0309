package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Safe Heartbeat Consumer</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SafeHeartbeatConsumerImpl#getShbPacketNumber
 * <em>Shb Packet Number</em>}</li>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SafeHeartbeatConsumerImpl#getProducerSid
 * <em>Producer Sid</em>}</li>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SafeHeartbeatConsumerImpl#getShbPid
 * <em>Shb Pid</em>}</li>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SafeHeartbeatConsumerImpl#getIpAddress
 * <em>Ip Address</em>}</li>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SafeHeartbeatConsumerImpl#getTimeout
 * <em>Timeout</em>}</li>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SafeHeartbeatConsumerImpl#getResponsePid
 * <em>Response Pid</em>}</li>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SafeHeartbeatConsumerImpl#isIsExternal
 * <em>Is External</em>}</li>
 * </ul>
 * </p>
 */
public class SafeHeartbeatConsumerImpl extends PObjectImpl implements
		SafeHeartbeatConsumer {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getShbPacketNumber()
	 * <em>Shb Packet Number</em>}' attribute.
	 */
	protected static final int SHB_PACKET_NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getShbPacketNumber()
	 * <em>Shb Packet Number</em>}' attribute.
	 */
	protected int shbPacketNumber = SHB_PACKET_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getProducerSid() <em>Producer Sid</em>}'
	 * attribute.
	 */
	protected static final int PRODUCER_SID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getProducerSid() <em>Producer Sid</em>}'
	 * attribute.
	 */
	protected int producerSid = PRODUCER_SID_EDEFAULT;

	/**
	 * The default value of the '{@link #getShbPid() <em>Shb Pid</em>}'
	 * attribute.
	 */
	protected static final int SHB_PID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getShbPid() <em>Shb Pid</em>}'
	 * attribute.
	 */
	protected int shbPid = SHB_PID_EDEFAULT;

	/**
	 * The default value of the '{@link #getIpAddress() <em>Ip Address</em>}'
	 * attribute.
	 */
	protected static final String IP_ADDRESS_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getIpAddress() <em>Ip Address</em>}'
	 * attribute.
	 */
	protected String ipAddress = IP_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimeout() <em>Timeout</em>}'
	 * attribute.
	 */
	protected static final long TIMEOUT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getTimeout() <em>Timeout</em>}'
	 * attribute.
	 */
	protected long timeout = TIMEOUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getResponsePid() <em>Response Pid</em>}'
	 * attribute.
	 */
	protected static final int RESPONSE_PID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getResponsePid() <em>Response Pid</em>}'
	 * attribute.
	 */
	protected int responsePid = RESPONSE_PID_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsExternal() <em>Is External</em>}'
	 * attribute.
	 */
	protected static final boolean IS_EXTERNAL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsExternal() <em>Is External</em>}'
	 * attribute.
	 */
	protected boolean isExternal = IS_EXTERNAL_EDEFAULT;

	protected SafeHeartbeatConsumerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// IDs 6 to 12 must match the feature order of this EClass. They are unrelated to the same
		// numbers in ReceivePDOImpl, since this class extends PObjectImpl directly.
		return NetworkmanagerPackage.Literals.SAFE_HEARTBEAT_CONSUMER;
	}

	public int getShbPacketNumber() {
		return shbPacketNumber;
	}

	/**
	 * ID 6 must match case 6 in eGet, eSet, eUnset and eIsSet. The notification is built only when
	 * an adapter listens, and it is sent even when the value does not change.
	 */
	public void setShbPacketNumber(int newShbPacketNumber) {
		int oldShbPacketNumber = shbPacketNumber;
		shbPacketNumber = newShbPacketNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					6,
					oldShbPacketNumber, shbPacketNumber));
	}

	public int getProducerSid() {
		return producerSid;
	}

	public void setProducerSid(int newProducerSid) {
		int oldProducerSid = producerSid;
		producerSid = newProducerSid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					7,
					oldProducerSid, producerSid));
	}

	public int getShbPid() {
		return shbPid;
	}

	public void setShbPid(int newShbPid) {
		int oldShbPid = shbPid;
		shbPid = newShbPid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					8,
					oldShbPid, shbPid));
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String newIpAddress) {
		String oldIpAddress = ipAddress;
		ipAddress = newIpAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9,
					oldIpAddress, ipAddress));
	}

	public long getTimeout() {
		return timeout;
	}

	/**
	 * timeout is a long with ID 10, so its notification carries long old and new values.
	 */
	public void setTimeout(long newTimeout) {
		long oldTimeout = timeout;
		timeout = newTimeout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10,
					oldTimeout, timeout));
	}

	public int getResponsePid() {
		return responsePid;
	}

	public void setResponsePid(int newResponsePid) {
		int oldResponsePid = responsePid;
		responsePid = newResponsePid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					11,
					oldResponsePid, responsePid));
	}

	public boolean isIsExternal() {
		return isExternal;
	}

	public void setIsExternal(boolean newIsExternal) {
		boolean oldIsExternal = isExternal;
		isExternal = newIsExternal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					12,
					oldIsExternal, isExternal));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return getShbPacketNumber();
		case 7:
			return getProducerSid();
		case 8:
			return getShbPid();
		case 9:
			return getIpAddress();
		case 10:
			return getTimeout();
		case 11:
			return getResponsePid();
		case 12:
			return isIsExternal();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			setShbPacketNumber((Integer) newValue);
			return;
		case 7:
			setProducerSid((Integer) newValue);
			return;
		case 8:
			setShbPid((Integer) newValue);
			return;
		case 9:
			setIpAddress((String) newValue);
			return;
		case 10:
			setTimeout((Long) newValue);
			return;
		case 11:
			setResponsePid((Integer) newValue);
			return;
		case 12:
			setIsExternal((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 6:
			setShbPacketNumber(SHB_PACKET_NUMBER_EDEFAULT);
			return;
		case 7:
			setProducerSid(PRODUCER_SID_EDEFAULT);
			return;
		case 8:
			setShbPid(SHB_PID_EDEFAULT);
			return;
		case 9:
			setIpAddress(IP_ADDRESS_EDEFAULT);
			return;
		case 10:
			setTimeout(TIMEOUT_EDEFAULT);
			return;
		case 11:
			setResponsePid(RESPONSE_PID_EDEFAULT);
			return;
		case 12:
			setIsExternal(IS_EXTERNAL_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			return shbPacketNumber != SHB_PACKET_NUMBER_EDEFAULT;
		case 7:
			return producerSid != PRODUCER_SID_EDEFAULT;
		case 8:
			return shbPid != SHB_PID_EDEFAULT;
		case 9:
			// Because the default address here is a non-null string, an address set to null counts
			// as set, unlike in ReceivePDOImpl, where null is the default.
			return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT
					.equals(ipAddress);
		case 10:
			return timeout != TIMEOUT_EDEFAULT;
		case 11:
			return responsePid != RESPONSE_PID_EDEFAULT;
		case 12:
			return isExternal != IS_EXTERNAL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without its attribute values.
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (shbPacketNumber: ");
		result.append(shbPacketNumber);
		result.append(", producerSid: ");
		result.append(producerSid);
		result.append(", shbPid: ");
		result.append(shbPid);
		result.append(", ipAddress: ");
		result.append(ipAddress);
		result.append(", timeout: ");
		result.append(timeout);
		result.append(", responsePid: ");
		result.append(responsePid);
		result.append(", isExternal: ");
		result.append(isExternal);
		result.append(')');
		return result.toString();
	}

} // SafeHeartbeatConsumerImpl
