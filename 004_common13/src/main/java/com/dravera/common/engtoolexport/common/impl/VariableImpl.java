package com.dravera.common.engtoolexport.common.impl;

import com.dravera.common.engtoolexport.common.CommonPackage;
import com.dravera.common.engtoolexport.common.DataDirection;
import com.dravera.common.engtoolexport.common.DataType;
import com.dravera.common.engtoolexport.common.SafetyType;
import com.dravera.common.engtoolexport.common.Variable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Variable</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class VariableImpl extends EObjectImpl implements Variable {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getParentName() <em>ParentName</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String PARENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParentName() <em>ParentName</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String parentName = PARENT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserNamespace() <em>UserNamespace</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String USER_NAMESPACE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUserNamespace() <em>UserNamespace</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String userNamespace = USER_NAMESPACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getExecNamespace() <em>ExecNamespace</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String EXEC_NAMESPACE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExecNamespace() <em>ExecNamespace</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String execNamespace = EXEC_NAMESPACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getEngLogicalAddress() <em>EngLogicalAddress</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String ENG_LOGICAL_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEngLogicalAddress() <em>EngLogicalAddress</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String engLogicalAddress = ENG_LOGICAL_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getRuntimeLogicalAddress() <em>RuntimeLogicalAddress</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String RUNTIME_LOGICAL_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRuntimeLogicalAddress() <em>RuntimeLogicalAddress</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String runtimeLogicalAddress = RUNTIME_LOGICAL_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataType() <em>DataType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final DataType DATA_TYPE_EDEFAULT = DataType.BOOL;

	/**
	 * The cached value of the '{@link #getDataType() <em>DataType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected DataType dataType = DATA_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetyType() <em>SafetyType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final SafetyType SAFETY_TYPE_EDEFAULT = SafetyType.ST;

	/**
	 * The cached value of the '{@link #getSafetyType() <em>SafetyType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected SafetyType safetyType = SAFETY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataDirection() <em>DataDirection</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final DataDirection DATA_DIRECTION_EDEFAULT = DataDirection.INPUT;

	/**
	 * The cached value of the '{@link #getDataDirection() <em>DataDirection</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected DataDirection dataDirection = DATA_DIRECTION_EDEFAULT;

	/**
	 * @generated
	 */
	protected VariableImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.VARIABLE;
	}

	/**
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @generated
	 */
	@Override
	public void setName(String newValue) {
		String old = name;
		name = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE__NAME, old, name));
	}

	/**
	 * @generated
	 */
	@Override
	public String getParentName() {
		return parentName;
	}

	/**
	 * @generated
	 */
	@Override
	public void setParentName(String newValue) {
		String old = parentName;
		parentName = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE__PARENT_NAME, old, parentName));
	}

	/**
	 * @generated
	 */
	@Override
	public String getUserNamespace() {
		return userNamespace;
	}

	/**
	 * @generated
	 */
	@Override
	public void setUserNamespace(String newValue) {
		String old = userNamespace;
		userNamespace = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE__USER_NAMESPACE, old, userNamespace));
	}

	/**
	 * @generated
	 */
	@Override
	public String getExecNamespace() {
		return execNamespace;
	}

	/**
	 * @generated
	 */
	@Override
	public void setExecNamespace(String newValue) {
		String old = execNamespace;
		execNamespace = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE__EXEC_NAMESPACE, old, execNamespace));
	}

	/**
	 * @generated
	 */
	@Override
	public String getEngLogicalAddress() {
		return engLogicalAddress;
	}

	/**
	 * @generated
	 */
	@Override
	public void setEngLogicalAddress(String newValue) {
		String old = engLogicalAddress;
		engLogicalAddress = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE__ENG_LOGICAL_ADDRESS, old, engLogicalAddress));
	}

	/**
	 * @generated
	 */
	@Override
	public String getRuntimeLogicalAddress() {
		return runtimeLogicalAddress;
	}

	/**
	 * @generated
	 */
	@Override
	public void setRuntimeLogicalAddress(String newValue) {
		String old = runtimeLogicalAddress;
		runtimeLogicalAddress = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE__RUNTIME_LOGICAL_ADDRESS, old, runtimeLogicalAddress));
	}

	/**
	 * @generated
	 */
	@Override
	public DataType getDataType() {
		return dataType;
	}

	/**
	 * @generated
	 */
	@Override
	public void setDataType(DataType newValue) {
		DataType old = dataType;
		dataType = newValue == null ? DATA_TYPE_EDEFAULT : newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE__DATA_TYPE, old, dataType));
	}

	/**
	 * @generated
	 */
	@Override
	public SafetyType getSafetyType() {
		return safetyType;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSafetyType(SafetyType newValue) {
		SafetyType old = safetyType;
		safetyType = newValue == null ? SAFETY_TYPE_EDEFAULT : newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE__SAFETY_TYPE, old, safetyType));
	}

	/**
	 * @generated
	 */
	@Override
	public DataDirection getDataDirection() {
		return dataDirection;
	}

	/**
	 * @generated
	 */
	@Override
	public void setDataDirection(DataDirection newValue) {
		DataDirection old = dataDirection;
		dataDirection = newValue == null ? DATA_DIRECTION_EDEFAULT : newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE__DATA_DIRECTION, old, dataDirection));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.VARIABLE__NAME:
				return getName();
			case CommonPackage.VARIABLE__PARENT_NAME:
				return getParentName();
			case CommonPackage.VARIABLE__USER_NAMESPACE:
				return getUserNamespace();
			case CommonPackage.VARIABLE__EXEC_NAMESPACE:
				return getExecNamespace();
			case CommonPackage.VARIABLE__ENG_LOGICAL_ADDRESS:
				return getEngLogicalAddress();
			case CommonPackage.VARIABLE__RUNTIME_LOGICAL_ADDRESS:
				return getRuntimeLogicalAddress();
			case CommonPackage.VARIABLE__DATA_TYPE:
				return getDataType();
			case CommonPackage.VARIABLE__SAFETY_TYPE:
				return getSafetyType();
			case CommonPackage.VARIABLE__DATA_DIRECTION:
				return getDataDirection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.VARIABLE__NAME:
				setName((String) newValue);
				return;
			case CommonPackage.VARIABLE__PARENT_NAME:
				setParentName((String) newValue);
				return;
			case CommonPackage.VARIABLE__USER_NAMESPACE:
				setUserNamespace((String) newValue);
				return;
			case CommonPackage.VARIABLE__EXEC_NAMESPACE:
				setExecNamespace((String) newValue);
				return;
			case CommonPackage.VARIABLE__ENG_LOGICAL_ADDRESS:
				setEngLogicalAddress((String) newValue);
				return;
			case CommonPackage.VARIABLE__RUNTIME_LOGICAL_ADDRESS:
				setRuntimeLogicalAddress((String) newValue);
				return;
			case CommonPackage.VARIABLE__DATA_TYPE:
				setDataType((DataType) newValue);
				return;
			case CommonPackage.VARIABLE__SAFETY_TYPE:
				setSafetyType((SafetyType) newValue);
				return;
			case CommonPackage.VARIABLE__DATA_DIRECTION:
				setDataDirection((DataDirection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.VARIABLE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CommonPackage.VARIABLE__PARENT_NAME:
				setParentName(PARENT_NAME_EDEFAULT);
				return;
			case CommonPackage.VARIABLE__USER_NAMESPACE:
				setUserNamespace(USER_NAMESPACE_EDEFAULT);
				return;
			case CommonPackage.VARIABLE__EXEC_NAMESPACE:
				setExecNamespace(EXEC_NAMESPACE_EDEFAULT);
				return;
			case CommonPackage.VARIABLE__ENG_LOGICAL_ADDRESS:
				setEngLogicalAddress(ENG_LOGICAL_ADDRESS_EDEFAULT);
				return;
			case CommonPackage.VARIABLE__RUNTIME_LOGICAL_ADDRESS:
				setRuntimeLogicalAddress(RUNTIME_LOGICAL_ADDRESS_EDEFAULT);
				return;
			case CommonPackage.VARIABLE__DATA_TYPE:
				setDataType(DATA_TYPE_EDEFAULT);
				return;
			case CommonPackage.VARIABLE__SAFETY_TYPE:
				setSafetyType(SAFETY_TYPE_EDEFAULT);
				return;
			case CommonPackage.VARIABLE__DATA_DIRECTION:
				setDataDirection(DATA_DIRECTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.VARIABLE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CommonPackage.VARIABLE__PARENT_NAME:
				return PARENT_NAME_EDEFAULT == null ? parentName != null : !PARENT_NAME_EDEFAULT.equals(parentName);
			case CommonPackage.VARIABLE__USER_NAMESPACE:
				return USER_NAMESPACE_EDEFAULT == null ? userNamespace != null : !USER_NAMESPACE_EDEFAULT.equals(userNamespace);
			case CommonPackage.VARIABLE__EXEC_NAMESPACE:
				return EXEC_NAMESPACE_EDEFAULT == null ? execNamespace != null : !EXEC_NAMESPACE_EDEFAULT.equals(execNamespace);
			case CommonPackage.VARIABLE__ENG_LOGICAL_ADDRESS:
				return ENG_LOGICAL_ADDRESS_EDEFAULT == null ? engLogicalAddress != null : !ENG_LOGICAL_ADDRESS_EDEFAULT.equals(engLogicalAddress);
			case CommonPackage.VARIABLE__RUNTIME_LOGICAL_ADDRESS:
				return RUNTIME_LOGICAL_ADDRESS_EDEFAULT == null ? runtimeLogicalAddress != null : !RUNTIME_LOGICAL_ADDRESS_EDEFAULT.equals(runtimeLogicalAddress);
			case CommonPackage.VARIABLE__DATA_TYPE:
				return dataType != DATA_TYPE_EDEFAULT;
			case CommonPackage.VARIABLE__SAFETY_TYPE:
				return safetyType != SAFETY_TYPE_EDEFAULT;
			case CommonPackage.VARIABLE__DATA_DIRECTION:
				return dataDirection != DATA_DIRECTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (");
		result.append("name: ");
		result.append(name);
		result.append(", parentName: ");
		result.append(parentName);
		result.append(", userNamespace: ");
		result.append(userNamespace);
		result.append(", execNamespace: ");
		result.append(execNamespace);
		result.append(", engLogicalAddress: ");
		result.append(engLogicalAddress);
		result.append(", runtimeLogicalAddress: ");
		result.append(runtimeLogicalAddress);
		result.append(", dataType: ");
		result.append(dataType);
		result.append(", safetyType: ");
		result.append(safetyType);
		result.append(", dataDirection: ");
		result.append(dataDirection);
		result.append(')');
		return result.toString();
	}

} //VariableImpl
