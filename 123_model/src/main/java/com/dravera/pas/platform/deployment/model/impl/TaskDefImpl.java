package com.dravera.pas.platform.deployment.model.impl;

import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.deployment.model.TaskType;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TaskDefImpl extends PObjectImpl implements TaskDef {
	// $codepro.audit.disable serialVersionUID
	private static final long serialVersionUID = 1L;
	protected static final String EXECUTION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExecutionName() <em>Execution Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExecutionName()
	 * @generated
	 * @ordered
	 */
	protected String executionName = EXECUTION_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPriority() <em>Priority</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPriority()
	 * @generated
	 * @ordered
	 */
	protected static final int PRIORITY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPriority() <em>Priority</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPriority()
	 * @generated
	 * @ordered
	 */
	protected int priority = PRIORITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getExecutionComment() <em>Execution Comment</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExecutionComment()
	 * @generated
	 * @ordered
	 */
	protected static final String EXECUTION_COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExecutionComment() <em>Execution Comment</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExecutionComment()
	 * @generated
	 * @ordered
	 */
	protected String executionComment = EXECUTION_COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskType() <em>Task Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskType()
	 * @generated
	 * @ordered
	 */
	protected static final int TASK_TYPE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTaskType() <em>Task Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskType()
	 * @generated
	 * @ordered
	 */
	protected int taskType = TASK_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTextValue() <em>Text Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTextValue()
	 * @generated
	 * @ordered
	 */
	protected static final String TEXT_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTextValue() <em>Text Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTextValue()
	 * @generated
	 * @ordered
	 */
	protected String textValue = TEXT_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskTypeString() <em>Task Type String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskTypeString()
	 * @generated
	 * @ordered
	 */
	protected static final String TASK_TYPE_STRING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTaskTypeString() <em>Task Type String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskTypeString()
	 * @generated
	 * @ordered
	 */
	protected String taskTypeString = TASK_TYPE_STRING_EDEFAULT;

	/**
	 * The default value of the '{@link #getUsersIntervalValue() <em>Users Interval Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUsersIntervalValue()
	 * @generated
	 * @ordered
	 */
	protected static final String USERS_INTERVAL_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUsersIntervalValue() <em>Users Interval Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUsersIntervalValue()
	 * @generated
	 * @ordered
	 */
	protected String usersIntervalValue = USERS_INTERVAL_VALUE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * Constructor
	 * <!-- end-user-doc -->
	 */
	protected TaskDefImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected EClass eStaticClass() {
		return DeploymentPackage.Literals.TASK_DEF;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getExecutionName();
			case 7:
				return getPriority();
			case 8:
				return getExecutionComment();
			case 9:
				return getTaskType();
			case 10:
				return getTextValue();
			case 11:
				return getTaskTypeString();
			case 12:
				return getUsersIntervalValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setExecutionName((String)newValue);
				return;
			case 7:
				setPriority((Integer)newValue);
				return;
			case 8:
				setExecutionComment((String)newValue);
				return;
			case 9:
				setTaskType((Integer)newValue);
				return;
			case 10:
				setTextValue((String)newValue);
				return;
			case 12:
				setUsersIntervalValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setExecutionName(EXECUTION_NAME_EDEFAULT);
				return;
			case 7:
				setPriority(PRIORITY_EDEFAULT);
				return;
			case 8:
				setExecutionComment(EXECUTION_COMMENT_EDEFAULT);
				return;
			case 9:
				setTaskType(TASK_TYPE_EDEFAULT);
				return;
			case 10:
				setTextValue(TEXT_VALUE_EDEFAULT);
				return;
			case 12:
				setUsersIntervalValue(USERS_INTERVAL_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return EXECUTION_NAME_EDEFAULT == null ? executionName != null
						: !EXECUTION_NAME_EDEFAULT.equals(executionName);
			case 7:
				return priority != PRIORITY_EDEFAULT;
			case 8:
				return EXECUTION_COMMENT_EDEFAULT == null ? executionComment != null
						: !EXECUTION_COMMENT_EDEFAULT.equals(executionComment);
			case 9:
				return taskType != TASK_TYPE_EDEFAULT;
			case 10:
				return TEXT_VALUE_EDEFAULT == null ? textValue != null
						: !TEXT_VALUE_EDEFAULT.equals(textValue);
			case 11:
				return TASK_TYPE_STRING_EDEFAULT == null ? taskTypeString != null
						: !TASK_TYPE_STRING_EDEFAULT.equals(taskTypeString);
			case 12:
				return USERS_INTERVAL_VALUE_EDEFAULT == null ? usersIntervalValue != null
						: !USERS_INTERVAL_VALUE_EDEFAULT.equals(
								usersIntervalValue);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (executionName: ");
		result.append(executionName);
		result.append(", priority: ");
		result.append(priority);
		result.append(", executionComment: ");
		result.append(executionComment);
		result.append(", taskType: ");
		result.append(taskType);
		result.append(", textValue: ");
		result.append(textValue);
		result.append(", taskTypeString: ");
		result.append(taskTypeString);
		result.append(", usersIntervalValue: ");
		result.append(usersIntervalValue);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * getter executionName
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getExecutionName() {
		return executionName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * getter priority
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getPriority() {
		return priority;
	}

	/**
	 * <!-- begin-user-doc -->
	 * getter executionComment
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getExecutionComment() {
		return executionComment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * getter taskType
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getTaskType() {
		return taskType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * setter taskType
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTaskType(int newTaskType) {
		int oldTaskType = taskType;
		taskType = newTaskType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					9,
					oldTaskType,
					taskType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * getter textValue
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTextValue() {
		return textValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * setter priority
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPriority(int newPriority) {
		int oldPriority = priority;
		priority = newPriority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					7,
					oldPriority,
					priority));
	}

	/**
	 * <!-- begin-user-doc -->
	 * setter executionName
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExecutionName(String newExecutionName) {
		String oldExecutionName = executionName;
		executionName = newExecutionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					6,
					oldExecutionName,
					executionName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * setter executionComment
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExecutionComment(String newExecutionComment) {
		String oldExecutionComment = executionComment;
		executionComment = newExecutionComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					8,
					oldExecutionComment,
					executionComment));
	}

	/**
	 * <!-- begin-user-doc -->
	 * setter textValue
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTextValue(String newTextValue) {
		String oldTextValue = textValue;
		textValue = newTextValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					10,
					oldTextValue,
					textValue));
	}

	/**
	 * The result string is derived from the task type when requested.
	 * <!-- begin-user-doc -->
	 * getter taskTypeString
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTaskTypeString() {
		return TaskType.get(taskType).getName();
	}

	/**
	 * <!-- begin-user-doc -->
	 * getter usersIntervalValue
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getUsersIntervalValue() {
		return usersIntervalValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * setter usersIntervalValue
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUsersIntervalValue(String newUsersIntervalValue) {
		String oldUsersIntervalValue = usersIntervalValue;
		usersIntervalValue = newUsersIntervalValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					12,
					oldUsersIntervalValue,
					usersIntervalValue));
	}

} //TaskDefImpl
