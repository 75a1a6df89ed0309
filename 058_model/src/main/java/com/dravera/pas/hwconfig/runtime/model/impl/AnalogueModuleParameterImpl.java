package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleParameter;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Analogue Module Parameter</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.AnalogueModuleParameterImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.AnalogueModuleParameterImpl#getValue <em>Value</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.AnalogueModuleParameterImpl#isSigned <em>Signed</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.AnalogueModuleParameterImpl#getBigIntValue <em>Big Int Value</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.AnalogueModuleParameterImpl#isBigInt <em>Big Int</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.AnalogueModuleParameterImpl#getParameter48BitValue <em>Parameter48 Bit Value</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.AnalogueModuleParameterImpl#isParameter48Bit <em>Parameter48 Bit</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.AnalogueModuleParameterImpl#getLongIntValue <em>Long Int Value</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.AnalogueModuleParameterImpl#isLongInt <em>Long Int</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AnalogueModuleParameterImpl extends EObjectImpl implements AnalogueModuleParameter {
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected static final int VALUE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected int value = VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isSigned() <em>Signed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSigned()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SIGNED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSigned() <em>Signed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSigned()
	 * @generated
	 * @ordered
	 */
	protected boolean signed = SIGNED_EDEFAULT;

	/**
	 * The default value of the '{@link #getBigIntValue() <em>Big Int Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBigIntValue()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger BIG_INT_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBigIntValue() <em>Big Int Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBigIntValue()
	 * @generated
	 * @ordered
	 */
	protected BigInteger bigIntValue = BIG_INT_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isBigInt() <em>Big Int</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBigInt()
	 * @generated
	 * @ordered
	 */
	protected static final boolean BIG_INT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBigInt() <em>Big Int</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBigInt()
	 * @generated
	 * @ordered
	 */
	protected boolean bigInt = BIG_INT_EDEFAULT;

	/**
	 * The default value of the '{@link #getParameter48BitValue() <em>Parameter48 Bit Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParameter48BitValue()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger PARAMETER48_BIT_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParameter48BitValue() <em>Parameter48 Bit Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParameter48BitValue()
	 * @generated
	 * @ordered
	 */
	protected BigInteger parameter48BitValue = PARAMETER48_BIT_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isParameter48Bit() <em>Parameter48 Bit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isParameter48Bit()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PARAMETER48_BIT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isParameter48Bit() <em>Parameter48 Bit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isParameter48Bit()
	 * @generated
	 * @ordered
	 */
	protected boolean parameter48Bit = PARAMETER48_BIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getLongIntValue() <em>Long Int Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLongIntValue()
	 * @generated
	 * @ordered
	 */
	protected static final long LONG_INT_VALUE_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getLongIntValue() <em>Long Int Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLongIntValue()
	 * @generated
	 * @ordered
	 */
	protected long longIntValue = LONG_INT_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isLongInt() <em>Long Int</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLongInt()
	 * @generated
	 * @ordered
	 */
	protected static final boolean LONG_INT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLongInt() <em>Long Int</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLongInt()
	 * @generated
	 * @ordered
	 */
	protected boolean longInt = LONG_INT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AnalogueModuleParameterImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ANALOGUE_MODULE_PARAMETER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setId(int newId) {
		int oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getValue() {
		return value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setValue(int newValue) {
		int oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSigned() {
		return signed;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSigned(boolean newSigned) {
		boolean oldSigned = signed;
		signed = newSigned;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSigned, signed));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BigInteger getBigIntValue() {
		return bigIntValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setBigIntValue(BigInteger newBigIntValue) {
		BigInteger oldBigIntValue = bigIntValue;
		bigIntValue = newBigIntValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldBigIntValue, bigIntValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isBigInt() {
		return bigInt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setBigInt(boolean newBigInt) {
		boolean oldBigInt = bigInt;
		bigInt = newBigInt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldBigInt, bigInt));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BigInteger getParameter48BitValue() {
		return parameter48BitValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setParameter48BitValue(BigInteger newParameter48BitValue) {
		BigInteger oldParameter48BitValue = parameter48BitValue;
		parameter48BitValue = newParameter48BitValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldParameter48BitValue, parameter48BitValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isParameter48Bit() {
		return parameter48Bit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setParameter48Bit(boolean newParameter48Bit) {
		boolean oldParameter48Bit = parameter48Bit;
		parameter48Bit = newParameter48Bit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldParameter48Bit, parameter48Bit));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getLongIntValue() {
		return longIntValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLongIntValue(long newLongIntValue) {
		long oldLongIntValue = longIntValue;
		longIntValue = newLongIntValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLongIntValue, longIntValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isLongInt() {
		return longInt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLongInt(boolean newLongInt) {
		boolean oldLongInt = longInt;
		longInt = newLongInt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldLongInt, longInt));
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
				return getId();
			case 1:
				return getValue();
			case 2:
				return isSigned();
			case 3:
				return getBigIntValue();
			case 4:
				return isBigInt();
			case 5:
				return getParameter48BitValue();
			case 6:
				return isParameter48Bit();
			case 7:
				return getLongIntValue();
			case 8:
				return isLongInt();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setId((Integer)newValue);
				return;
			case 1:
				setValue((Integer)newValue);
				return;
			case 2:
				setSigned((Boolean)newValue);
				return;
			case 3:
				setBigIntValue((BigInteger)newValue);
				return;
			case 4:
				setBigInt((Boolean)newValue);
				return;
			case 5:
				setParameter48BitValue((BigInteger)newValue);
				return;
			case 6:
				setParameter48Bit((Boolean)newValue);
				return;
			case 7:
				setLongIntValue((Long)newValue);
				return;
			case 8:
				setLongInt((Boolean)newValue);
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
				setId(ID_EDEFAULT);
				return;
			case 1:
				setValue(VALUE_EDEFAULT);
				return;
			case 2:
				setSigned(SIGNED_EDEFAULT);
				return;
			case 3:
				setBigIntValue(BIG_INT_VALUE_EDEFAULT);
				return;
			case 4:
				setBigInt(BIG_INT_EDEFAULT);
				return;
			case 5:
				setParameter48BitValue(PARAMETER48_BIT_VALUE_EDEFAULT);
				return;
			case 6:
				setParameter48Bit(PARAMETER48_BIT_EDEFAULT);
				return;
			case 7:
				setLongIntValue(LONG_INT_VALUE_EDEFAULT);
				return;
			case 8:
				setLongInt(LONG_INT_EDEFAULT);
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
				return id != ID_EDEFAULT;
			case 1:
				return value != VALUE_EDEFAULT;
			case 2:
				return signed != SIGNED_EDEFAULT;
			case 3:
				return BIG_INT_VALUE_EDEFAULT == null ? bigIntValue != null : !BIG_INT_VALUE_EDEFAULT.equals(bigIntValue);
			case 4:
				return bigInt != BIG_INT_EDEFAULT;
			case 5:
				return PARAMETER48_BIT_VALUE_EDEFAULT == null ? parameter48BitValue != null : !PARAMETER48_BIT_VALUE_EDEFAULT.equals(parameter48BitValue);
			case 6:
				return parameter48Bit != PARAMETER48_BIT_EDEFAULT;
			case 7:
				return longIntValue != LONG_INT_VALUE_EDEFAULT;
			case 8:
				return longInt != LONG_INT_EDEFAULT;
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
		result.append(" (id: ");
		result.append(id);
		result.append(", value: ");
		result.append(value);
		result.append(", signed: ");
		result.append(signed);
		result.append(", bigIntValue: ");
		result.append(bigIntValue);
		result.append(", bigInt: ");
		result.append(bigInt);
		result.append(", parameter48BitValue: ");
		result.append(parameter48BitValue);
		result.append(", parameter48Bit: ");
		result.append(parameter48Bit);
		result.append(", longIntValue: ");
		result.append(longIntValue);
		result.append(", longInt: ");
		result.append(longInt);
		result.append(')');
		return result.toString();
	}

} //AnalogueModuleParameterImpl
