package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusMappingTable;
import com.dravera.pas.modbus.runtime.model.RegisterRange0;
import com.dravera.pas.modbus.runtime.model.RegisterRange1;
import com.dravera.pas.modbus.runtime.model.RegisterRange3;
import com.dravera.pas.modbus.runtime.model.RegisterRange4;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Modbus Mapping Table</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusMappingTableImpl#getRegisterRange0 <em>Register Range0</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusMappingTableImpl#getRegisterRange1 <em>Register Range1</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusMappingTableImpl#getRegisterRange3 <em>Register Range3</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusMappingTableImpl#getRegisterRange4 <em>Register Range4</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusMappingTableImpl#isAutoUpdateRateEnabled <em>Auto Update Rate Enabled</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusMappingTableImpl#getUpdateRateValue <em>Update Rate Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ModbusMappingTableImpl extends PObjectImpl implements ModbusMappingTable {
	/**
	 * The cached value of the '{@link #getRegisterRange0() <em>Register Range0</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRegisterRange0()
	 * @generated
	 * @ordered
	 */
	protected RegisterRange0 registerRange0;

	/**
	 * The cached value of the '{@link #getRegisterRange1() <em>Register Range1</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRegisterRange1()
	 * @generated
	 * @ordered
	 */
	protected RegisterRange1 registerRange1;

	/**
	 * The cached value of the '{@link #getRegisterRange3() <em>Register Range3</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRegisterRange3()
	 * @generated
	 * @ordered
	 */
	protected RegisterRange3 registerRange3;

	/**
	 * The cached value of the '{@link #getRegisterRange4() <em>Register Range4</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRegisterRange4()
	 * @generated
	 * @ordered
	 */
	protected RegisterRange4 registerRange4;

	/**
	 * The default value of the '{@link #isAutoUpdateRateEnabled() <em>Auto Update Rate Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutoUpdateRateEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean AUTO_UPDATE_RATE_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAutoUpdateRateEnabled() <em>Auto Update Rate Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutoUpdateRateEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean autoUpdateRateEnabled = AUTO_UPDATE_RATE_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdateRateValue() <em>Update Rate Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpdateRateValue()
	 * @generated
	 * @ordered
	 */
	protected static final int UPDATE_RATE_VALUE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getUpdateRateValue() <em>Update Rate Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpdateRateValue()
	 * @generated
	 * @ordered
	 */
	protected int updateRateValue = UPDATE_RATE_VALUE_EDEFAULT;

	private static final long serialVersionUID = 0x1L;
	
	protected ModbusMappingTableImpl() {
		super();
		setParams();
	}

	private void setParams() {
		setRegisterRange0(RuntimeFactory.eINSTANCE.createRegisterRange0());
		setRegisterRange1(RuntimeFactory.eINSTANCE.createRegisterRange1());
		setRegisterRange3(RuntimeFactory.eINSTANCE.createRegisterRange3());
		setRegisterRange4(RuntimeFactory.eINSTANCE.createRegisterRange4());
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.MODBUS_MAPPING_TABLE;
	}

	public RegisterRange0 getRegisterRange0() {
		return registerRange0;
	}

	public NotificationChain basicSetRegisterRange0(RegisterRange0 newRegisterRange0, NotificationChain msgs) {
		RegisterRange0 oldRegisterRange0 = registerRange0;
		registerRange0 = newRegisterRange0;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldRegisterRange0, newRegisterRange0);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRegisterRange0(RegisterRange0 newRegisterRange0) {
		if (newRegisterRange0 != registerRange0) {
			NotificationChain msgs = null;
			if (registerRange0 != null)
				msgs = ((InternalEObject)registerRange0).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newRegisterRange0 != null)
				msgs = ((InternalEObject)newRegisterRange0).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetRegisterRange0(newRegisterRange0, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newRegisterRange0, newRegisterRange0));
	}

	public RegisterRange1 getRegisterRange1() {
		return registerRange1;
	}

	public NotificationChain basicSetRegisterRange1(RegisterRange1 newRegisterRange1, NotificationChain msgs) {
		RegisterRange1 oldRegisterRange1 = registerRange1;
		registerRange1 = newRegisterRange1;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldRegisterRange1, newRegisterRange1);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRegisterRange1(RegisterRange1 newRegisterRange1) {
		if (newRegisterRange1 != registerRange1) {
			NotificationChain msgs = null;
			if (registerRange1 != null)
				msgs = ((InternalEObject)registerRange1).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newRegisterRange1 != null)
				msgs = ((InternalEObject)newRegisterRange1).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetRegisterRange1(newRegisterRange1, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newRegisterRange1, newRegisterRange1));
	}

	public RegisterRange3 getRegisterRange3() {
		return registerRange3;
	}

	public NotificationChain basicSetRegisterRange3(RegisterRange3 newRegisterRange3, NotificationChain msgs) {
		RegisterRange3 oldRegisterRange3 = registerRange3;
		registerRange3 = newRegisterRange3;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldRegisterRange3, newRegisterRange3);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRegisterRange3(RegisterRange3 newRegisterRange3) {
		if (newRegisterRange3 != registerRange3) {
			NotificationChain msgs = null;
			if (registerRange3 != null)
				msgs = ((InternalEObject)registerRange3).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newRegisterRange3 != null)
				msgs = ((InternalEObject)newRegisterRange3).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetRegisterRange3(newRegisterRange3, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newRegisterRange3, newRegisterRange3));
	}

	public RegisterRange4 getRegisterRange4() {
		return registerRange4;
	}

	public NotificationChain basicSetRegisterRange4(RegisterRange4 newRegisterRange4, NotificationChain msgs) {
		RegisterRange4 oldRegisterRange4 = registerRange4;
		registerRange4 = newRegisterRange4;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldRegisterRange4, newRegisterRange4);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRegisterRange4(RegisterRange4 newRegisterRange4) {
		if (newRegisterRange4 != registerRange4) {
			NotificationChain msgs = null;
			if (registerRange4 != null)
				msgs = ((InternalEObject)registerRange4).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newRegisterRange4 != null)
				msgs = ((InternalEObject)newRegisterRange4).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetRegisterRange4(newRegisterRange4, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newRegisterRange4, newRegisterRange4));
	}

	public boolean isAutoUpdateRateEnabled() {
		return autoUpdateRateEnabled;
	}

	public void setAutoUpdateRateEnabled(boolean newAutoUpdateRateEnabled) {
		boolean oldAutoUpdateRateEnabled = autoUpdateRateEnabled;
		autoUpdateRateEnabled = newAutoUpdateRateEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldAutoUpdateRateEnabled, autoUpdateRateEnabled));
	}

	public int getUpdateRateValue() {
		return updateRateValue;
	}

	public void setUpdateRateValue(int newUpdateRateValue) {
		int oldUpdateRateValue = updateRateValue;
		updateRateValue = newUpdateRateValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldUpdateRateValue, updateRateValue));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				return basicSetRegisterRange0(null, msgs);
			case 7:
				return basicSetRegisterRange1(null, msgs);
			case 8:
				return basicSetRegisterRange3(null, msgs);
			case 9:
				return basicSetRegisterRange4(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getRegisterRange0();
			case 7:
				return getRegisterRange1();
			case 8:
				return getRegisterRange3();
			case 9:
				return getRegisterRange4();
			case 10:
				return isAutoUpdateRateEnabled();
			case 11:
				return getUpdateRateValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setRegisterRange0((RegisterRange0)newValue);
				return;
			case 7:
				setRegisterRange1((RegisterRange1)newValue);
				return;
			case 8:
				setRegisterRange3((RegisterRange3)newValue);
				return;
			case 9:
				setRegisterRange4((RegisterRange4)newValue);
				return;
			case 10:
				setAutoUpdateRateEnabled((Boolean)newValue);
				return;
			case 11:
				setUpdateRateValue((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setRegisterRange0((RegisterRange0)null);
				return;
			case 7:
				setRegisterRange1((RegisterRange1)null);
				return;
			case 8:
				setRegisterRange3((RegisterRange3)null);
				return;
			case 9:
				setRegisterRange4((RegisterRange4)null);
				return;
			case 10:
				setAutoUpdateRateEnabled(AUTO_UPDATE_RATE_ENABLED_EDEFAULT);
				return;
			case 11:
				setUpdateRateValue(UPDATE_RATE_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return registerRange0 != null;
			case 7:
				return registerRange1 != null;
			case 8:
				return registerRange3 != null;
			case 9:
				return registerRange4 != null;
			case 10:
				return autoUpdateRateEnabled != AUTO_UPDATE_RATE_ENABLED_EDEFAULT;
			case 11:
				return updateRateValue != UPDATE_RATE_VALUE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (autoUpdateRateEnabled: ");
		result.append(autoUpdateRateEnabled);
		result.append(", updateRateValue: ");
		result.append(updateRateValue);
		result.append(')');
		return result.toString();
	}

} //ModbusMappingTableImpl
