package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalDeploymentInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalExtensionInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.impl.TaskImpl;

import java.math.BigInteger;
import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Hal Task</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalTaskImpl#getTaskNumber <em>Task Number</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalTaskImpl#getTaskInterval <em>Task Interval</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalTaskImpl#getTaskAssignedPous <em>Task Assigned Pous</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalTaskImpl#getTaskExtensionVariables <em>Task Extension Variables</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalTaskImpl#getUnflattenedConsumptions <em>Unflattened Consumptions</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalTaskImpl#getUnflattenedProductions <em>Unflattened Productions</em>}</li>
 * </ul>
 *
 * @generated
 */
public class HalTaskImpl extends TaskImpl implements HalTask
{
	/**
	 * The default value of the '{@link #getTaskNumber() <em>Task Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskNumber()
	 * @generated
	 * @ordered
	 */
	protected static final int TASK_NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTaskNumber() <em>Task Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskNumber()
	 * @generated
	 * @ordered
	 */
	protected int taskNumber = TASK_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskInterval() <em>Task Interval</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskInterval()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger TASK_INTERVAL_EDEFAULT = new BigInteger("0");

	/**
	 * The cached value of the '{@link #getTaskInterval() <em>Task Interval</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskInterval()
	 * @generated
	 * @ordered
	 */
	protected BigInteger taskInterval = TASK_INTERVAL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTaskAssignedPous() <em>Task Assigned Pous</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskAssignedPous()
	 * @generated
	 * @ordered
	 */
	protected EList<HalDeploymentInformation> taskAssignedPous;

	/**
	 * The cached value of the '{@link #getTaskExtensionVariables() <em>Task Extension Variables</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTaskExtensionVariables()
	 * @generated
	 * @ordered
	 */
	protected EList<HalExtensionInformation> taskExtensionVariables;

	/**
	 * The cached value of the '{@link #getUnflattenedConsumptions() <em>Unflattened Consumptions</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUnflattenedConsumptions()
	 * @generated
	 * @ordered
	 */
	protected EList<Consumption> unflattenedConsumptions;

	/**
	 * The cached value of the '{@link #getUnflattenedProductions() <em>Unflattened Productions</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUnflattenedProductions()
	 * @generated
	 * @ordered
	 */
	protected EList<Production> unflattenedProductions;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected HalTaskImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return SystementitiesPackage.Literals.HAL_TASK;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getTaskNumber()
	{
		return taskNumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTaskNumber(int newTaskNumber)
	{
		int oldTaskNumber = taskNumber;
		taskNumber = newTaskNumber;
		if (eNotificationRequired())
		  eNotify(new ENotificationImpl(this, Notification.SET, 12, oldTaskNumber, taskNumber));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public BigInteger getTaskInterval()
	{
		return taskInterval;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTaskInterval(BigInteger newTaskInterval)
	{
		BigInteger oldTaskInterval = taskInterval;
		taskInterval = newTaskInterval;
		if (eNotificationRequired())
		  eNotify(new ENotificationImpl(this, Notification.SET, 13, oldTaskInterval, taskInterval));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<HalDeploymentInformation> getTaskAssignedPous()
	{
		if (taskAssignedPous == null)
		{
			taskAssignedPous = new EObjectResolvingEList<HalDeploymentInformation>(HalDeploymentInformation.class, this, 14);
		}
		return taskAssignedPous;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<HalExtensionInformation> getTaskExtensionVariables()
	{
		if (taskExtensionVariables == null)
		{
			taskExtensionVariables = new EObjectResolvingEList<HalExtensionInformation>(HalExtensionInformation.class, this, 15);
		}
		return taskExtensionVariables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Consumption> getUnflattenedConsumptions()
	{
		if (unflattenedConsumptions == null)
		{
			unflattenedConsumptions = new EObjectResolvingEList<Consumption>(Consumption.class, this, 16);
		}
		return unflattenedConsumptions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Production> getUnflattenedProductions()
	{
		if (unflattenedProductions == null)
		{
			unflattenedProductions = new EObjectResolvingEList<Production>(Production.class, this, 17);
		}
		return unflattenedProductions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 12: // taskNumber
				return getTaskNumber();
			case 13: // taskInterval
				return getTaskInterval();
			case 14: // taskAssignedPous
				return getTaskAssignedPous();
			case 15: // taskExtensionVariables
				return getTaskExtensionVariables();
			case 16: // unflattenedConsumptions
				return getUnflattenedConsumptions();
			case 17: // unflattenedProductions
				return getUnflattenedProductions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 12: // taskNumber
				setTaskNumber((Integer)newValue);
				return;
			case 13: // taskInterval
				setTaskInterval((BigInteger)newValue);
				return;
			case 14: // taskAssignedPous
				getTaskAssignedPous().clear();
				getTaskAssignedPous().addAll((Collection<? extends HalDeploymentInformation>)newValue);
				return;
			case 15: // taskExtensionVariables
				getTaskExtensionVariables().clear();
				getTaskExtensionVariables().addAll((Collection<? extends HalExtensionInformation>)newValue);
				return;
			case 16: // unflattenedConsumptions
				getUnflattenedConsumptions().clear();
				getUnflattenedConsumptions().addAll((Collection<? extends Consumption>)newValue);
				return;
			case 17: // unflattenedProductions
				getUnflattenedProductions().clear();
				getUnflattenedProductions().addAll((Collection<? extends Production>)newValue);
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
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 12: // taskNumber
				setTaskNumber(TASK_NUMBER_EDEFAULT);
				return;
			case 13: // taskInterval
				setTaskInterval(TASK_INTERVAL_EDEFAULT);
				return;
			case 14: // taskAssignedPous
				getTaskAssignedPous().clear();
				return;
			case 15: // taskExtensionVariables
				getTaskExtensionVariables().clear();
				return;
			case 16: // unflattenedConsumptions
				getUnflattenedConsumptions().clear();
				return;
			case 17: // unflattenedProductions
				getUnflattenedProductions().clear();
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
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 12: // taskNumber
				return taskNumber != TASK_NUMBER_EDEFAULT;
			case 13: // taskInterval
				return TASK_INTERVAL_EDEFAULT == null ? taskInterval != null : !TASK_INTERVAL_EDEFAULT.equals(taskInterval);
			case 14: // taskAssignedPous
				return taskAssignedPous != null && !taskAssignedPous.isEmpty();
			case 15: // taskExtensionVariables
				return taskExtensionVariables != null && !taskExtensionVariables.isEmpty();
			case 16: // unflattenedConsumptions
				return unflattenedConsumptions != null && !unflattenedConsumptions.isEmpty();
			case 17: // unflattenedProductions
				return unflattenedProductions != null && !unflattenedProductions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (TaskNumber: ");
		result.append(taskNumber);
		result.append(", TaskInterval: ");
		result.append(taskInterval);
		result.append(')');
		return result.toString();
	}

} //HalTaskImpl
