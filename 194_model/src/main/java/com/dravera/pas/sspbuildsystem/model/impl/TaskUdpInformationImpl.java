package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.TaskUdpInformation;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Task Udp Information</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class TaskUdpInformationImpl extends MinimalEObjectImpl.Container implements TaskUdpInformation {
	protected static final String TASK_NAME_EDEFAULT = null;

	protected String taskName = TASK_NAME_EDEFAULT;

	protected static final int TASK_ID_EDEFAULT = 0;

	protected int taskId = TASK_ID_EDEFAULT;

	protected static final long CYCLE_TIME_EDEFAULT = 0L;

	protected long cycleTime = CYCLE_TIME_EDEFAULT;

	protected static final boolean IS_FS_EDEFAULT = false;

	protected boolean isFS = IS_FS_EDEFAULT;

	protected static final int SEND_EFFECTIVE_BUFFER_SIZE_EDEFAULT = 0;

	protected int sendEffectiveBufferSize = SEND_EFFECTIVE_BUFFER_SIZE_EDEFAULT;

	protected static final int RECEIVE_EFFECTIVE_BUFFER_SIZE_EDEFAULT = 0;

	protected int receiveEffectiveBufferSize = RECEIVE_EFFECTIVE_BUFFER_SIZE_EDEFAULT;

	protected static final String PRODUCTION1131_LOGICAL_ADDRESS_EDEFAULT = null;

	protected String production1131LogicalAddress = PRODUCTION1131_LOGICAL_ADDRESS_EDEFAULT;

	protected static final String CONSUMPTION1131_LOGICAL_ADDRESS_EDEFAULT = null;

	protected String consumption1131LogicalAddress = CONSUMPTION1131_LOGICAL_ADDRESS_EDEFAULT;

	/**
	 * @generated
	 */
	protected TaskUdpInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.TASK_UDP_INFORMATION;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String newTaskName) {
		String oldTaskName = taskName;
		taskName = newTaskName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK_UDP_INFORMATION__TASK_NAME, oldTaskName, taskName));
	}

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int newTaskId) {
		int oldTaskId = taskId;
		taskId = newTaskId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK_UDP_INFORMATION__TASK_ID, oldTaskId, taskId));
	}

	public long getCycleTime() {
		return cycleTime;
	}

	public void setCycleTime(long newCycleTime) {
		long oldCycleTime = cycleTime;
		cycleTime = newCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK_UDP_INFORMATION__CYCLE_TIME, oldCycleTime, cycleTime));
	}

	public boolean isIsFS() {
		return isFS;
	}

	public void setIsFS(boolean newIsFS) {
		boolean oldIsFS = isFS;
		isFS = newIsFS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK_UDP_INFORMATION__IS_FS, oldIsFS, isFS));
	}

	public int getSendEffectiveBufferSize() {
		return sendEffectiveBufferSize;
	}

	public void setSendEffectiveBufferSize(int newSendEffectiveBufferSize) {
		int oldSendEffectiveBufferSize = sendEffectiveBufferSize;
		sendEffectiveBufferSize = newSendEffectiveBufferSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK_UDP_INFORMATION__SEND_EFFECTIVE_BUFFER_SIZE, oldSendEffectiveBufferSize, sendEffectiveBufferSize));
	}

	public int getReceiveEffectiveBufferSize() {
		return receiveEffectiveBufferSize;
	}

	public void setReceiveEffectiveBufferSize(int newReceiveEffectiveBufferSize) {
		int oldReceiveEffectiveBufferSize = receiveEffectiveBufferSize;
		receiveEffectiveBufferSize = newReceiveEffectiveBufferSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK_UDP_INFORMATION__RECEIVE_EFFECTIVE_BUFFER_SIZE, oldReceiveEffectiveBufferSize, receiveEffectiveBufferSize));
	}

	public String getProduction1131LogicalAddress() {
		return production1131LogicalAddress;
	}

	public void setProduction1131LogicalAddress(String newProduction1131LogicalAddress) {
		String oldProduction1131LogicalAddress = production1131LogicalAddress;
		production1131LogicalAddress = newProduction1131LogicalAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK_UDP_INFORMATION__PRODUCTION1131_LOGICAL_ADDRESS, oldProduction1131LogicalAddress, production1131LogicalAddress));
	}

	public String getConsumption1131LogicalAddress() {
		return consumption1131LogicalAddress;
	}

	public void setConsumption1131LogicalAddress(String newConsumption1131LogicalAddress) {
		String oldConsumption1131LogicalAddress = consumption1131LogicalAddress;
		consumption1131LogicalAddress = newConsumption1131LogicalAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK_UDP_INFORMATION__CONSUMPTION1131_LOGICAL_ADDRESS, oldConsumption1131LogicalAddress, consumption1131LogicalAddress));
	}


	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.TASK_UDP_INFORMATION__TASK_NAME:
				return getTaskName();
			case ModelPackage.TASK_UDP_INFORMATION__TASK_ID:
				return getTaskId();
			case ModelPackage.TASK_UDP_INFORMATION__CYCLE_TIME:
				return getCycleTime();
			case ModelPackage.TASK_UDP_INFORMATION__IS_FS:
				return isIsFS();
			case ModelPackage.TASK_UDP_INFORMATION__SEND_EFFECTIVE_BUFFER_SIZE:
				return getSendEffectiveBufferSize();
			case ModelPackage.TASK_UDP_INFORMATION__RECEIVE_EFFECTIVE_BUFFER_SIZE:
				return getReceiveEffectiveBufferSize();
			case ModelPackage.TASK_UDP_INFORMATION__PRODUCTION1131_LOGICAL_ADDRESS:
				return getProduction1131LogicalAddress();
			case ModelPackage.TASK_UDP_INFORMATION__CONSUMPTION1131_LOGICAL_ADDRESS:
				return getConsumption1131LogicalAddress();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.TASK_UDP_INFORMATION__TASK_NAME:
				setTaskName((String)newValue);
				return;
			case ModelPackage.TASK_UDP_INFORMATION__TASK_ID:
				setTaskId((Integer)newValue);
				return;
			case ModelPackage.TASK_UDP_INFORMATION__CYCLE_TIME:
				setCycleTime((Long)newValue);
				return;
			case ModelPackage.TASK_UDP_INFORMATION__IS_FS:
				setIsFS((Boolean)newValue);
				return;
			case ModelPackage.TASK_UDP_INFORMATION__SEND_EFFECTIVE_BUFFER_SIZE:
				setSendEffectiveBufferSize((Integer)newValue);
				return;
			case ModelPackage.TASK_UDP_INFORMATION__RECEIVE_EFFECTIVE_BUFFER_SIZE:
				setReceiveEffectiveBufferSize((Integer)newValue);
				return;
			case ModelPackage.TASK_UDP_INFORMATION__PRODUCTION1131_LOGICAL_ADDRESS:
				setProduction1131LogicalAddress((String)newValue);
				return;
			case ModelPackage.TASK_UDP_INFORMATION__CONSUMPTION1131_LOGICAL_ADDRESS:
				setConsumption1131LogicalAddress((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.TASK_UDP_INFORMATION__TASK_NAME:
				setTaskName(TASK_NAME_EDEFAULT);
				return;
			case ModelPackage.TASK_UDP_INFORMATION__TASK_ID:
				setTaskId(TASK_ID_EDEFAULT);
				return;
			case ModelPackage.TASK_UDP_INFORMATION__CYCLE_TIME:
				setCycleTime(CYCLE_TIME_EDEFAULT);
				return;
			case ModelPackage.TASK_UDP_INFORMATION__IS_FS:
				setIsFS(IS_FS_EDEFAULT);
				return;
			case ModelPackage.TASK_UDP_INFORMATION__SEND_EFFECTIVE_BUFFER_SIZE:
				setSendEffectiveBufferSize(SEND_EFFECTIVE_BUFFER_SIZE_EDEFAULT);
				return;
			case ModelPackage.TASK_UDP_INFORMATION__RECEIVE_EFFECTIVE_BUFFER_SIZE:
				setReceiveEffectiveBufferSize(RECEIVE_EFFECTIVE_BUFFER_SIZE_EDEFAULT);
				return;
			case ModelPackage.TASK_UDP_INFORMATION__PRODUCTION1131_LOGICAL_ADDRESS:
				setProduction1131LogicalAddress(PRODUCTION1131_LOGICAL_ADDRESS_EDEFAULT);
				return;
			case ModelPackage.TASK_UDP_INFORMATION__CONSUMPTION1131_LOGICAL_ADDRESS:
				setConsumption1131LogicalAddress(CONSUMPTION1131_LOGICAL_ADDRESS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.TASK_UDP_INFORMATION__TASK_NAME:
				return TASK_NAME_EDEFAULT == null ? taskName != null : !TASK_NAME_EDEFAULT.equals(taskName);
			case ModelPackage.TASK_UDP_INFORMATION__TASK_ID:
				return taskId != TASK_ID_EDEFAULT;
			case ModelPackage.TASK_UDP_INFORMATION__CYCLE_TIME:
				return cycleTime != CYCLE_TIME_EDEFAULT;
			case ModelPackage.TASK_UDP_INFORMATION__IS_FS:
				return isFS != IS_FS_EDEFAULT;
			case ModelPackage.TASK_UDP_INFORMATION__SEND_EFFECTIVE_BUFFER_SIZE:
				return sendEffectiveBufferSize != SEND_EFFECTIVE_BUFFER_SIZE_EDEFAULT;
			case ModelPackage.TASK_UDP_INFORMATION__RECEIVE_EFFECTIVE_BUFFER_SIZE:
				return receiveEffectiveBufferSize != RECEIVE_EFFECTIVE_BUFFER_SIZE_EDEFAULT;
			case ModelPackage.TASK_UDP_INFORMATION__PRODUCTION1131_LOGICAL_ADDRESS:
				return PRODUCTION1131_LOGICAL_ADDRESS_EDEFAULT == null ? production1131LogicalAddress != null : !PRODUCTION1131_LOGICAL_ADDRESS_EDEFAULT.equals(production1131LogicalAddress);
			case ModelPackage.TASK_UDP_INFORMATION__CONSUMPTION1131_LOGICAL_ADDRESS:
				return CONSUMPTION1131_LOGICAL_ADDRESS_EDEFAULT == null ? consumption1131LogicalAddress != null : !CONSUMPTION1131_LOGICAL_ADDRESS_EDEFAULT.equals(consumption1131LogicalAddress);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (taskName: ");
		result.append(taskName);
		result.append(", taskId: ");
		result.append(taskId);
		result.append(", cycleTime: ");
		result.append(cycleTime);
		result.append(", isFS: ");
		result.append(isFS);
		result.append(", sendEffectiveBufferSize: ");
		result.append(sendEffectiveBufferSize);
		result.append(", receiveEffectiveBufferSize: ");
		result.append(receiveEffectiveBufferSize);
		result.append(", production1131LogicalAddress: ");
		result.append(production1131LogicalAddress);
		result.append(", consumption1131LogicalAddress: ");
		result.append(consumption1131LogicalAddress);
		result.append(')');
		return result.toString();
	}

} //TaskUdpInformationImpl
