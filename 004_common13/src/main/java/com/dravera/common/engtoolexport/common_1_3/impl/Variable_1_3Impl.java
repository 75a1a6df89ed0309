package com.dravera.common.engtoolexport.common_1_3.impl;

import com.dravera.common.engtoolexport.common_1_3.CommonPackage;
import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3;
import com.dravera.common.engtoolexport.common_1_3.DataType_1_3;
import com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Variable_1_3</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class Variable_1_3Impl extends EObjectImpl implements Variable_1_3 {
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
	 * The default value of the '{@link #getCycleTime() <em>CycleTime</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final long CYCLE_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCycleTime() <em>CycleTime</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected long cycleTime = CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataType() <em>DataType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final DataType_1_3 DATA_TYPE_EDEFAULT = DataType_1_3.BOOL;

	/**
	 * The cached value of the '{@link #getDataType() <em>DataType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected DataType_1_3 dataType = DATA_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetyType() <em>SafetyType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final SafetyType_1_3 SAFETY_TYPE_EDEFAULT = SafetyType_1_3.ST;

	/**
	 * The cached value of the '{@link #getSafetyType() <em>SafetyType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected SafetyType_1_3 safetyType = SAFETY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataDirection() <em>DataDirection</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final DataDirection_1_3 DATA_DIRECTION_EDEFAULT = DataDirection_1_3.INPUT;

	/**
	 * The cached value of the '{@link #getDataDirection() <em>DataDirection</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected DataDirection_1_3 dataDirection = DATA_DIRECTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int SIZE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected int size = SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getUsr_prgNamespace() <em>Usr_prgNamespace</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String USR_PRG_NAMESPACE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUsr_prgNamespace() <em>Usr_prgNamespace</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String usr_prgNamespace = USR_PRG_NAMESPACE_EDEFAULT;

	/**
	 * @generated
	 */
	protected Variable_1_3Impl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.VARIABLE_1_3;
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
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__NAME, old, name));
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
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__PARENT_NAME, old, parentName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__USER_NAMESPACE, old, userNamespace));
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
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__EXEC_NAMESPACE, old, execNamespace));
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
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__ENG_LOGICAL_ADDRESS, old, engLogicalAddress));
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
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__RUNTIME_LOGICAL_ADDRESS, old, runtimeLogicalAddress));
	}

	/**
	 * @generated
	 */
	@Override
	public long getCycleTime() {
		return cycleTime;
	}

	/**
	 * @generated
	 */
	@Override
	public void setCycleTime(long newValue) {
		long old = cycleTime;
		cycleTime = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__CYCLE_TIME, old, cycleTime));
	}

	/**
	 * @generated
	 */
	@Override
	public DataType_1_3 getDataType() {
		return dataType;
	}

	/**
	 * @generated
	 */
	@Override
	public void setDataType(DataType_1_3 newValue) {
		DataType_1_3 old = dataType;
		dataType = newValue == null ? DATA_TYPE_EDEFAULT : newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__DATA_TYPE, old, dataType));
	}

	/**
	 * @generated
	 */
	@Override
	public SafetyType_1_3 getSafetyType() {
		return safetyType;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSafetyType(SafetyType_1_3 newValue) {
		SafetyType_1_3 old = safetyType;
		safetyType = newValue == null ? SAFETY_TYPE_EDEFAULT : newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__SAFETY_TYPE, old, safetyType));
	}

	/**
	 * @generated
	 */
	@Override
	public DataDirection_1_3 getDataDirection() {
		return dataDirection;
	}

	/**
	 * @generated
	 */
	@Override
	public void setDataDirection(DataDirection_1_3 newValue) {
		DataDirection_1_3 old = dataDirection;
		dataDirection = newValue == null ? DATA_DIRECTION_EDEFAULT : newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__DATA_DIRECTION, old, dataDirection));
	}

	/**
	 * @generated
	 */
	@Override
	public int getSize() {
		return size;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSize(int newValue) {
		int old = size;
		size = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__SIZE, old, size));
	}

	/**
	 * @generated
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * @generated
	 */
	@Override
	public void setId(String newValue) {
		String old = id;
		id = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__ID, old, id));
	}

	/**
	 * @generated
	 */
	@Override
	public String getUsr_prgNamespace() {
		return usr_prgNamespace;
	}

	/**
	 * @generated
	 */
	@Override
	public void setUsr_prgNamespace(String newValue) {
		String old = usr_prgNamespace;
		usr_prgNamespace = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__USR_PRG_NAMESPACE, old, usr_prgNamespace));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.VARIABLE_1_3__NAME:
				return getName();
			case CommonPackage.VARIABLE_1_3__PARENT_NAME:
				return getParentName();
			case CommonPackage.VARIABLE_1_3__USER_NAMESPACE:
				return getUserNamespace();
			case CommonPackage.VARIABLE_1_3__EXEC_NAMESPACE:
				return getExecNamespace();
			case CommonPackage.VARIABLE_1_3__ENG_LOGICAL_ADDRESS:
				return getEngLogicalAddress();
			case CommonPackage.VARIABLE_1_3__RUNTIME_LOGICAL_ADDRESS:
				return getRuntimeLogicalAddress();
			case CommonPackage.VARIABLE_1_3__CYCLE_TIME:
				return getCycleTime();
			case CommonPackage.VARIABLE_1_3__DATA_TYPE:
				return getDataType();
			case CommonPackage.VARIABLE_1_3__SAFETY_TYPE:
				return getSafetyType();
			case CommonPackage.VARIABLE_1_3__DATA_DIRECTION:
				return getDataDirection();
			case CommonPackage.VARIABLE_1_3__SIZE:
				return getSize();
			case CommonPackage.VARIABLE_1_3__ID:
				return getId();
			case CommonPackage.VARIABLE_1_3__USR_PRG_NAMESPACE:
				return getUsr_prgNamespace();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.VARIABLE_1_3__NAME:
				setName((String) newValue);
				return;
			case CommonPackage.VARIABLE_1_3__PARENT_NAME:
				setParentName((String) newValue);
				return;
			case CommonPackage.VARIABLE_1_3__USER_NAMESPACE:
				setUserNamespace((String) newValue);
				return;
			case CommonPackage.VARIABLE_1_3__EXEC_NAMESPACE:
				setExecNamespace((String) newValue);
				return;
			case CommonPackage.VARIABLE_1_3__ENG_LOGICAL_ADDRESS:
				setEngLogicalAddress((String) newValue);
				return;
			case CommonPackage.VARIABLE_1_3__RUNTIME_LOGICAL_ADDRESS:
				setRuntimeLogicalAddress((String) newValue);
				return;
			case CommonPackage.VARIABLE_1_3__CYCLE_TIME:
				setCycleTime((Long) newValue);
				return;
			case CommonPackage.VARIABLE_1_3__DATA_TYPE:
				setDataType((DataType_1_3) newValue);
				return;
			case CommonPackage.VARIABLE_1_3__SAFETY_TYPE:
				setSafetyType((SafetyType_1_3) newValue);
				return;
			case CommonPackage.VARIABLE_1_3__DATA_DIRECTION:
				setDataDirection((DataDirection_1_3) newValue);
				return;
			case CommonPackage.VARIABLE_1_3__SIZE:
				setSize((Integer) newValue);
				return;
			case CommonPackage.VARIABLE_1_3__ID:
				setId((String) newValue);
				return;
			case CommonPackage.VARIABLE_1_3__USR_PRG_NAMESPACE:
				setUsr_prgNamespace((String) newValue);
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
			case CommonPackage.VARIABLE_1_3__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__PARENT_NAME:
				setParentName(PARENT_NAME_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__USER_NAMESPACE:
				setUserNamespace(USER_NAMESPACE_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__EXEC_NAMESPACE:
				setExecNamespace(EXEC_NAMESPACE_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__ENG_LOGICAL_ADDRESS:
				setEngLogicalAddress(ENG_LOGICAL_ADDRESS_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__RUNTIME_LOGICAL_ADDRESS:
				setRuntimeLogicalAddress(RUNTIME_LOGICAL_ADDRESS_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__CYCLE_TIME:
				setCycleTime(CYCLE_TIME_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__DATA_TYPE:
				setDataType(DATA_TYPE_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__SAFETY_TYPE:
				setSafetyType(SAFETY_TYPE_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__DATA_DIRECTION:
				setDataDirection(DATA_DIRECTION_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__SIZE:
				setSize(SIZE_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__ID:
				setId(ID_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__USR_PRG_NAMESPACE:
				setUsr_prgNamespace(USR_PRG_NAMESPACE_EDEFAULT);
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
			case CommonPackage.VARIABLE_1_3__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CommonPackage.VARIABLE_1_3__PARENT_NAME:
				return PARENT_NAME_EDEFAULT == null ? parentName != null : !PARENT_NAME_EDEFAULT.equals(parentName);
			case CommonPackage.VARIABLE_1_3__USER_NAMESPACE:
				return USER_NAMESPACE_EDEFAULT == null ? userNamespace != null : !USER_NAMESPACE_EDEFAULT.equals(userNamespace);
			case CommonPackage.VARIABLE_1_3__EXEC_NAMESPACE:
				return EXEC_NAMESPACE_EDEFAULT == null ? execNamespace != null : !EXEC_NAMESPACE_EDEFAULT.equals(execNamespace);
			case CommonPackage.VARIABLE_1_3__ENG_LOGICAL_ADDRESS:
				return ENG_LOGICAL_ADDRESS_EDEFAULT == null ? engLogicalAddress != null : !ENG_LOGICAL_ADDRESS_EDEFAULT.equals(engLogicalAddress);
			case CommonPackage.VARIABLE_1_3__RUNTIME_LOGICAL_ADDRESS:
				return RUNTIME_LOGICAL_ADDRESS_EDEFAULT == null ? runtimeLogicalAddress != null : !RUNTIME_LOGICAL_ADDRESS_EDEFAULT.equals(runtimeLogicalAddress);
			case CommonPackage.VARIABLE_1_3__CYCLE_TIME:
				return cycleTime != CYCLE_TIME_EDEFAULT;
			case CommonPackage.VARIABLE_1_3__DATA_TYPE:
				return dataType != DATA_TYPE_EDEFAULT;
			case CommonPackage.VARIABLE_1_3__SAFETY_TYPE:
				return safetyType != SAFETY_TYPE_EDEFAULT;
			case CommonPackage.VARIABLE_1_3__DATA_DIRECTION:
				return dataDirection != DATA_DIRECTION_EDEFAULT;
			case CommonPackage.VARIABLE_1_3__SIZE:
				return size != SIZE_EDEFAULT;
			case CommonPackage.VARIABLE_1_3__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case CommonPackage.VARIABLE_1_3__USR_PRG_NAMESPACE:
				return USR_PRG_NAMESPACE_EDEFAULT == null ? usr_prgNamespace != null : !USR_PRG_NAMESPACE_EDEFAULT.equals(usr_prgNamespace);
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
		result.append(", cycleTime: ");
		result.append(cycleTime);
		result.append(", dataType: ");
		result.append(dataType);
		result.append(", safetyType: ");
		result.append(safetyType);
		result.append(", dataDirection: ");
		result.append(dataDirection);
		result.append(", size: ");
		result.append(size);
		result.append(", id: ");
		result.append(id);
		result.append(", usr_prgNamespace: ");
		result.append(usr_prgNamespace);
		result.append(')');
		return result.toString();
	}

} //Variable_1_3Impl
