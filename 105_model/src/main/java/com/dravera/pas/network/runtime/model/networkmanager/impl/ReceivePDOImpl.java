package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.sspbuildsystem.model.Consumption;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Receive PDO</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.ReceivePDOImpl#getIpAddress
 * <em>Ip Address</em>}</li>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.ReceivePDOImpl#getPid
 * <em>Pid</em>}</li>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.ReceivePDOImpl#getProductionID
 * <em>Production ID</em>}</li>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.ReceivePDOImpl#getSenderConsumptionID
 * <em>Sender Consumption ID</em>}</li>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.ReceivePDOImpl#getSenderConsumption
 * <em>Sender Consumption</em>}</li>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.ReceivePDOImpl#isIsExternal
 * <em>Is External</em>}</li>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.ReceivePDOImpl#getTimeOutMultiplier
 * <em>Time Out Multiplier</em>}</li>
 * </ul>
 * </p>
 */
public class ReceivePDOImpl extends PObjectImpl implements ReceivePDO {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getIpAddress() <em>Ip Address</em>}'
	 * attribute.
	 */
	protected static final String IP_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIpAddress() <em>Ip Address</em>}'
	 * attribute.
	 */
	protected String ipAddress = IP_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getPid() <em>Pid</em>}' attribute.
	 */
	protected static final int PID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPid() <em>Pid</em>}' attribute.
	 */
	protected int pid = PID_EDEFAULT;

	/**
	 * The default value of the '{@link #getProductionID() <em>Production ID</em>}' attribute.
	 * @see #getProductionID()
	 */
	protected static final String PRODUCTION_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProductionID() <em>Production ID</em>}' attribute.
	 * @see #getProductionID()
	 */
	protected String productionID = PRODUCTION_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSenderConsumptionID() <em>Sender Consumption ID</em>}' attribute.
	 * @see #getSenderConsumptionID()
	 */
	protected static final String SENDER_CONSUMPTION_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSenderConsumptionID() <em>Sender Consumption ID</em>}' attribute.
	 * @see #getSenderConsumptionID()
	 */
	protected String senderConsumptionID = SENDER_CONSUMPTION_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSenderConsumption() <em>Sender Consumption</em>}' reference.
	 * @see #getSenderConsumption()
	 */
	protected Consumption senderConsumption;

	/**
	 * The default value of the '{@link #isIsExternal() <em>Is External</em>}' attribute.
	 * @see #isIsExternal()
	 */
	protected static final boolean IS_EXTERNAL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsExternal() <em>Is External</em>}' attribute.
	 * @see #isIsExternal()
	 */
	protected boolean isExternal = IS_EXTERNAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimeOutMultiplier() <em>Time Out Multiplier</em>}' attribute.
	 * @see #getTimeOutMultiplier()
	 */
	protected static final int TIME_OUT_MULTIPLIER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTimeOutMultiplier() <em>Time Out Multiplier</em>}' attribute.
	 * @see #getTimeOutMultiplier()
	 */
	protected int timeOutMultiplier = TIME_OUT_MULTIPLIER_EDEFAULT;

	/**
	 * Protected, so only this package or a subclass can create instances directly.
	 */
	protected ReceivePDOImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The returned EClass must list its features in the order the numeric IDs 6 to 12 below
		// assume, and subclasses continue from 13.
		return NetworkmanagerPackage.Literals.RECEIVE_PDO;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * Feature ID 6 here must match case 6 in eGet, eSet, eUnset and eIsSet, so all five places
	 * change together. The notification is built only when an adapter is listening, and it is sent
	 * even when the new value equals the old one.
	 */
	public void setIpAddress(String newIpAddress) {
		String oldIpAddress = ipAddress;
		ipAddress = newIpAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldIpAddress,
					ipAddress));
	}

	public int getPid() {
		return pid;
	}

	public void setPid(int newPid) {
		int oldPid = pid;
		pid = newPid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, oldPid, pid));
	}

	public String getProductionID() {
		return productionID;
	}

	public void setProductionID(String newProductionID) {
		String oldProductionID = productionID;
		productionID = newProductionID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldProductionID, productionID));
	}

	public String getSenderConsumptionID() {
		return senderConsumptionID;
	}

	public void setSenderConsumptionID(String newSenderConsumptionID) {
		String oldSenderConsumptionID = senderConsumptionID;
		senderConsumptionID = newSenderConsumptionID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSenderConsumptionID, senderConsumptionID));
	}

	/**
	 * Resolves a proxy lazily and keeps the result in place of the proxy, so later calls return
	 * the resolved object directly. A RESOLVE notification fires only when resolution yields a
	 * different object; if resolution fails, the proxy stays in the field and nothing is sent.
	 */
	public Consumption getSenderConsumption() {
		if (senderConsumption != null && senderConsumption.eIsProxy()) {
			InternalEObject oldSenderConsumption = (InternalEObject)senderConsumption;
			senderConsumption = (Consumption)eResolveProxy(oldSenderConsumption);
			if (senderConsumption != oldSenderConsumption) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 10, oldSenderConsumption, senderConsumption));
			}
		}
		return senderConsumption;
	}

	/**
	 * Returns the stored reference without resolving it, so the result may still be a proxy; eGet
	 * uses this when resolve is false.
	 */
	public Consumption basicGetSenderConsumption() {
		return senderConsumption;
	}

	/**
	 * Stores the reference as given, proxy or not, and sends a SET notification rather than a
	 * RESOLVE.
	 */
	public void setSenderConsumption(Consumption newSenderConsumption) {
		Consumption oldSenderConsumption = senderConsumption;
		senderConsumption = newSenderConsumption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldSenderConsumption, senderConsumption));
	}

	public boolean isIsExternal() {
		return isExternal;
	}

	public void setIsExternal(boolean newIsExternal) {
		boolean oldIsExternal = isExternal;
		isExternal = newIsExternal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldIsExternal, isExternal));
	}

	public int getTimeOutMultiplier() {
		return timeOutMultiplier;
	}

	public void setTimeOutMultiplier(int newTimeOutMultiplier) {
		int oldTimeOutMultiplier = timeOutMultiplier;
		timeOutMultiplier = newTimeOutMultiplier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldTimeOutMultiplier, timeOutMultiplier));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return getIpAddress();
		case 7:
			return getPid();
		case 8:
			return getProductionID();
		case 9:
			return getSenderConsumptionID();
		case 10:
			if (resolve) return getSenderConsumption();
			return basicGetSenderConsumption();
		case 11:
			return isIsExternal();
		case 12:
			return getTimeOutMultiplier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			setIpAddress((String) newValue);
			return;
		case 7:
			setPid((Integer) newValue);
			return;
		case 8:
			setProductionID((String)newValue);
			return;
		case 9:
			setSenderConsumptionID((String)newValue);
			return;
		case 10:
			setSenderConsumption((Consumption)newValue);
			return;
		case 11:
			setIsExternal((Boolean)newValue);
			return;
		case 12:
			setTimeOutMultiplier((Integer)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 6:
			setIpAddress(IP_ADDRESS_EDEFAULT);
			return;
		case 7:
			setPid(PID_EDEFAULT);
			return;
		case 8:
			setProductionID(PRODUCTION_ID_EDEFAULT);
			return;
		case 9:
			setSenderConsumptionID(SENDER_CONSUMPTION_ID_EDEFAULT);
			return;
		case 10:
			setSenderConsumption((Consumption)null);
			return;
		case 11:
			setIsExternal(IS_EXTERNAL_EDEFAULT);
			return;
		case 12:
			setTimeOutMultiplier(TIME_OUT_MULTIPLIER_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT
					.equals(ipAddress);
		case 7:
			return pid != PID_EDEFAULT;
		case 8:
			return PRODUCTION_ID_EDEFAULT == null ? productionID != null : !PRODUCTION_ID_EDEFAULT.equals(productionID);
		case 9:
			return SENDER_CONSUMPTION_ID_EDEFAULT == null ? senderConsumptionID != null : !SENDER_CONSUMPTION_ID_EDEFAULT.equals(senderConsumptionID);
		case 10:
			return senderConsumption != null;
		case 11:
			return isExternal != IS_EXTERNAL_EDEFAULT;
		case 12:
			return timeOutMultiplier != TIME_OUT_MULTIPLIER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without its attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (ipAddress: ");
		result.append(ipAddress);
		result.append(", pid: ");
		result.append(pid);
		result.append(", productionID: ");
		result.append(productionID);
		result.append(", senderConsumptionID: ");
		result.append(senderConsumptionID);
		result.append(", isExternal: ");
		result.append(isExternal);
		result.append(", timeOutMultiplier: ");
		result.append(timeOutMultiplier);
		result.append(')');
		return result.toString();
	}

} // ReceivePDOImpl
