package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AnalogueModule;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleChannel;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleParameter;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Analogue Module</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.AnalogueModuleImpl#getDeviceID <em>Device ID</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.AnalogueModuleImpl#getSlot <em>Slot</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.AnalogueModuleImpl#getChannel <em>Channel</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.AnalogueModuleImpl#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.AnalogueModuleImpl#getFsst <em>Fsst</em>}</li>
 * </ul>
 *
 * @generated
 */
@SuppressWarnings("unchecked")
public class AnalogueModuleImpl extends EObjectImpl implements AnalogueModule {
	/**
	 * The default value of the '{@link #getDeviceID() <em>Device ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceID()
	 * @generated
	 * @ordered
	 */
	protected static final int DEVICE_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDeviceID() <em>Device ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceID()
	 * @generated
	 * @ordered
	 */
	protected int deviceID = DEVICE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSlot() <em>Slot</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSlot()
	 * @generated
	 * @ordered
	 */
	protected static final int SLOT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSlot() <em>Slot</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSlot()
	 * @generated
	 * @ordered
	 */
	protected int slot = SLOT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getChannel() <em>Channel</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChannel()
	 * @generated
	 * @ordered
	 */
	protected EList<AnalogueModuleChannel> channel;

	/**
	 * The cached value of the '{@link #getParameters() <em>Parameters</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParameters()
	 * @generated
	 * @ordered
	 */
	protected EList<AnalogueModuleParameter> parameters;

	/**
	 * The default value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsst()
	 * @generated
	 * @ordered
	 */
	protected static final Fsst FSST_EDEFAULT = Fsst.ST;

	/**
	 * The cached value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsst()
	 * @generated
	 * @ordered
	 */
	protected Fsst fsst = FSST_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AnalogueModuleImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ANALOGUE_MODULE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getDeviceID() {
		return deviceID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeviceID(int newDeviceID) {
		int oldDeviceID = deviceID;
		deviceID = newDeviceID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDeviceID, deviceID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getSlot() {
		return slot;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSlot(int newSlot) {
		int oldSlot = slot;
		slot = newSlot;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSlot, slot));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<AnalogueModuleChannel> getChannel() {
		if (channel == null) {
			channel = new EObjectContainmentEList<AnalogueModuleChannel>(AnalogueModuleChannel.class, this, 2);
		}
		return channel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<AnalogueModuleParameter> getParameters() {
		if (parameters == null) {
			parameters = new EObjectContainmentEList<AnalogueModuleParameter>(AnalogueModuleParameter.class, this, 3);
		}
		return parameters;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Fsst getFsst() {
		return fsst;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFsst(Fsst newFsst) {
		Fsst oldFsst = fsst;
		fsst = newFsst == null ? FSST_EDEFAULT : newFsst;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFsst, fsst));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return ((InternalEList<?>)getChannel()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDeviceID();
			case 1:
				return getSlot();
			case 2:
				return getChannel();
			case 3:
				return getParameters();
			case 4:
				return getFsst();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unused")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDeviceID((Integer)newValue);
				return;
			case 1:
				setSlot((Integer)newValue);
				return;
			case 2:
				getChannel().clear();
				getChannel().addAll((Collection<? extends AnalogueModuleChannel>)newValue);
				return;
			case 3:
				getParameters().clear();
				getParameters().addAll((Collection<? extends AnalogueModuleParameter>)newValue);
				return;
			case 4:
				setFsst((Fsst)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setDeviceID(DEVICE_ID_EDEFAULT);
				return;
			case 1:
				setSlot(SLOT_EDEFAULT);
				return;
			case 2:
				getChannel().clear();
				return;
			case 3:
				getParameters().clear();
				return;
			case 4:
				setFsst(FSST_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return deviceID != DEVICE_ID_EDEFAULT;
			case 1:
				return slot != SLOT_EDEFAULT;
			case 2:
				return channel != null && !channel.isEmpty();
			case 3:
				return parameters != null && !parameters.isEmpty();
			case 4:
				return fsst != FSST_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (deviceID: ");
		result.append(deviceID);
		result.append(", slot: ");
		result.append(slot);
		result.append(", fsst: ");
		result.append(fsst);
		result.append(')');
		return result.toString();
	}

} //AnalogueModuleImpl
