package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.TaskDefinitionType;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Task Definition Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.TaskDefinitionTypeImpl#getPriority <em>Priority</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.TaskDefinitionTypeImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.TaskDefinitionTypeImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.TaskDefinitionTypeImpl#getTypeValue <em>Type Value</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.TaskDefinitionTypeImpl#getState <em>State</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.TaskDefinitionTypeImpl#getSensitivity <em>Sensitivity</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.TaskDefinitionTypeImpl#getTime <em>Time</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.TaskDefinitionTypeImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.TaskDefinitionTypeImpl#getSeperateTask <em>Seperate Task</em>}</li>
 *   </ul>
 * </p>
 */
public class TaskDefinitionTypeImpl extends EObjectImpl implements TaskDefinitionType {
	/**
	 * The default value of the '{@link #getPriority() <em>Priority</em>}' attribute.
	 * @see #getPriority()
	 */
	protected static final BigInteger PRIORITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPriority() <em>Priority</em>}' attribute.
	 * @see #getPriority()
	 */
	protected BigInteger priority = PRIORITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTypeValue() <em>Type Value</em>}' attribute.
	 * @see #getTypeValue()
	 */
	protected static final BigInteger TYPE_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTypeValue() <em>Type Value</em>}' attribute.
	 * @see #getTypeValue()
	 */
	protected BigInteger typeValue = TYPE_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected static final BigInteger STATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected BigInteger state = STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSensitivity() <em>Sensitivity</em>}' attribute.
	 * @see #getSensitivity()
	 */
	protected static final BigInteger SENSITIVITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSensitivity() <em>Sensitivity</em>}' attribute.
	 * @see #getSensitivity()
	 */
	protected BigInteger sensitivity = SENSITIVITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getTime() <em>Time</em>}' attribute.
	 * @see #getTime()
	 */
	protected static final String TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTime() <em>Time</em>}' attribute.
	 * @see #getTime()
	 */
	protected String time = TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSeperateTask() <em>Seperate Task</em>}' attribute.
	 * @see #getSeperateTask()
	 */
	protected static final String SEPERATE_TASK_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSeperateTask() <em>Seperate Task</em>}' attribute.
	 * @see #getSeperateTask()
	 */
	protected String seperateTask = SEPERATE_TASK_EDEFAULT;

	/**
	 * Protected, so only this package and subclasses can construct it directly; every attribute
	 * starts as null.
	 */
	protected TaskDefinitionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds instances to the TASK_DEFINITION_TYPE metaclass; the feature IDs handled below are
		// only meaningful for it.
		return DdtPackage.Literals.TASK_DEFINITION_TYPE;
	}

	@Override
	public BigInteger getPriority() {
		return priority;
	}

	@Override
	public void setPriority(BigInteger newPriority) {
		BigInteger oldPriority = priority;
		// Any BigInteger is stored as given, including null and negative values; no range is
		// checked here.
		priority = newPriority;
		// The old value is kept before assignment so the notification carries both values. There
		// is no equality check, so setting the same value still notifies.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.TASK_DEFINITION_TYPE__PRIORITY, oldPriority, priority));
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public void setComment(String newComment) {
		String oldComment = comment;
		// Strings are stored without trimming or checks; null is accepted and makes the attribute
		// read as unset.
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.TASK_DEFINITION_TYPE__COMMENT, oldComment, comment));
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.TASK_DEFINITION_TYPE__TYPE, oldType, type));
	}

	@Override
	public BigInteger getTypeValue() {
		return typeValue;
	}

	@Override
	public void setTypeValue(BigInteger newTypeValue) {
		BigInteger oldTypeValue = typeValue;
		// Like the other numeric attributes, typeValue is stored unchanged; it is not checked
		// against type.
		typeValue = newTypeValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.TASK_DEFINITION_TYPE__TYPE_VALUE, oldTypeValue, typeValue));
	}

	@Override
	public BigInteger getState() {
		return state;
	}

	@Override
	public void setState(BigInteger newState) {
		BigInteger oldState = state;
		state = newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.TASK_DEFINITION_TYPE__STATE, oldState, state));
	}

	@Override
	public BigInteger getSensitivity() {
		return sensitivity;
	}

	@Override
	public void setSensitivity(BigInteger newSensitivity) {
		BigInteger oldSensitivity = sensitivity;
		sensitivity = newSensitivity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.TASK_DEFINITION_TYPE__SENSITIVITY, oldSensitivity, sensitivity));
	}

	@Override
	public String getTime() {
		return time;
	}

	@Override
	public void setTime(String newTime) {
		String oldTime = time;
		// The time string is stored as is and is not parsed here.
		time = newTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.TASK_DEFINITION_TYPE__TIME, oldTime, time));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.TASK_DEFINITION_TYPE__NAME, oldName, name));
	}

	@Override
	public String getSeperateTask() {
		return seperateTask;
	}

	@Override
	public void setSeperateTask(String newSeperateTask) {
		String oldSeperateTask = seperateTask;
		seperateTask = newSeperateTask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.TASK_DEFINITION_TYPE__SEPERATE_TASK, oldSeperateTask, seperateTask));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Each case delegates to the getter, so a subclass overriding a getter also changes what
		// reflective access returns.
		switch (featureID) {
			case DdtPackage.TASK_DEFINITION_TYPE__PRIORITY:
				return getPriority();
			case DdtPackage.TASK_DEFINITION_TYPE__COMMENT:
				return getComment();
			case DdtPackage.TASK_DEFINITION_TYPE__TYPE:
				return getType();
			case DdtPackage.TASK_DEFINITION_TYPE__TYPE_VALUE:
				return getTypeValue();
			case DdtPackage.TASK_DEFINITION_TYPE__STATE:
				return getState();
			case DdtPackage.TASK_DEFINITION_TYPE__SENSITIVITY:
				return getSensitivity();
			case DdtPackage.TASK_DEFINITION_TYPE__TIME:
				return getTime();
			case DdtPackage.TASK_DEFINITION_TYPE__NAME:
				return getName();
			case DdtPackage.TASK_DEFINITION_TYPE__SEPERATE_TASK:
				return getSeperateTask();
		}
		// Feature IDs not listed here are passed to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.TASK_DEFINITION_TYPE__PRIORITY:
				// Each cast throws ClassCastException when newValue has the wrong type; null
				// passes every cast and is stored.
				setPriority((BigInteger)newValue);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__COMMENT:
				setComment((String)newValue);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__TYPE:
				setType((String)newValue);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__TYPE_VALUE:
				setTypeValue((BigInteger)newValue);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__STATE:
				setState((BigInteger)newValue);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__SENSITIVITY:
				setSensitivity((BigInteger)newValue);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__TIME:
				setTime((String)newValue);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__NAME:
				setName((String)newValue);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__SEPERATE_TASK:
				setSeperateTask((String)newValue);
				return;
		}
		// Unknown feature IDs are passed to the superclass.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.TASK_DEFINITION_TYPE__PRIORITY:
				// Unset goes through each setter with its null default, so listeners receive a SET
				// notification, not an UNSET one, and the attribute then reads as unset.
				setPriority(PRIORITY_EDEFAULT);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__TYPE_VALUE:
				setTypeValue(TYPE_VALUE_EDEFAULT);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__STATE:
				setState(STATE_EDEFAULT);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__SENSITIVITY:
				setSensitivity(SENSITIVITY_EDEFAULT);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__TIME:
				setTime(TIME_EDEFAULT);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DdtPackage.TASK_DEFINITION_TYPE__SEPERATE_TASK:
				setSeperateTask(SEPERATE_TASK_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.TASK_DEFINITION_TYPE__PRIORITY:
				// Every default is null, so each attribute counts as set exactly when its field is
				// non-null; an empty string still counts as set.
				return PRIORITY_EDEFAULT == null ? priority != null : !PRIORITY_EDEFAULT.equals(priority);
			case DdtPackage.TASK_DEFINITION_TYPE__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case DdtPackage.TASK_DEFINITION_TYPE__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case DdtPackage.TASK_DEFINITION_TYPE__TYPE_VALUE:
				return TYPE_VALUE_EDEFAULT == null ? typeValue != null : !TYPE_VALUE_EDEFAULT.equals(typeValue);
			case DdtPackage.TASK_DEFINITION_TYPE__STATE:
				return STATE_EDEFAULT == null ? state != null : !STATE_EDEFAULT.equals(state);
			case DdtPackage.TASK_DEFINITION_TYPE__SENSITIVITY:
				return SENSITIVITY_EDEFAULT == null ? sensitivity != null : !SENSITIVITY_EDEFAULT.equals(sensitivity);
			case DdtPackage.TASK_DEFINITION_TYPE__TIME:
				return TIME_EDEFAULT == null ? time != null : !TIME_EDEFAULT.equals(time);
			case DdtPackage.TASK_DEFINITION_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DdtPackage.TASK_DEFINITION_TYPE__SEPERATE_TASK:
				return SEPERATE_TASK_EDEFAULT == null ? seperateTask != null : !SEPERATE_TASK_EDEFAULT.equals(seperateTask);
		}
		// Feature IDs not listed here are passed to the superclass.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the superclass form, without attribute values.
		if (eIsProxy()) return super.toString();

		// Null fields print as the text "null"; the field order here fixes the order of the
		// output.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (priority: ");
		result.append(priority);
		result.append(", comment: ");
		result.append(comment);
		result.append(", type: ");
		result.append(type);
		result.append(", typeValue: ");
		result.append(typeValue);
		result.append(", state: ");
		result.append(state);
		result.append(", sensitivity: ");
		result.append(sensitivity);
		result.append(", time: ");
		result.append(time);
		result.append(", name: ");
		result.append(name);
		result.append(", seperateTask: ");
		result.append(seperateTask);
		result.append(')');
		return result.toString();
	}

}
