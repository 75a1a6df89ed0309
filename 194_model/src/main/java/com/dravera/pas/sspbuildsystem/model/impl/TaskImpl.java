package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Task</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class TaskImpl extends MinimalEObjectImpl.Container implements Task {
	protected static final String TASK_NAME_EDEFAULT = null;

	protected String taskName = TASK_NAME_EDEFAULT;

	protected EList<Consumption> consumptions;

	protected EList<Production> productions;

	protected IEntity parentEntity;

	protected static final boolean FIXED_CYCLE_TIME_EDEFAULT = false;

	protected boolean fixedCycleTime = FIXED_CYCLE_TIME_EDEFAULT;

	protected static final long CYCLE_TIME_EDEFAULT = 0L;

	protected long cycleTime = CYCLE_TIME_EDEFAULT;

	protected static final long MINIMAL_CYCLE_TIME_EDEFAULT = 0L;

	protected long minimalCycleTime = MINIMAL_CYCLE_TIME_EDEFAULT;

	protected static final long MAXIMAL_CYCLE_TIME_EDEFAULT = 0L;

	protected long maximalCycleTime = MAXIMAL_CYCLE_TIME_EDEFAULT;

	protected static final String TASK_ID_EDEFAULT = null;

	protected String taskId = TASK_ID_EDEFAULT;

	protected static final int TASK_PRIORITY_EDEFAULT = 0;

	protected int taskPriority = TASK_PRIORITY_EDEFAULT;

	protected static final Fsst FSST_EDEFAULT = Fsst.ST;

	protected Fsst fsst = FSST_EDEFAULT;

	protected static final int OVERSAMPLING_RATE_EDEFAULT = 0;

	protected int oversamplingRate = OVERSAMPLING_RATE_EDEFAULT;

	/**
	 * @generated
	 */
	protected TaskImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.TASK;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String newTaskName) {
		String oldTaskName = taskName;
		taskName = newTaskName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK__TASK_NAME, oldTaskName, taskName));
	}

	public EList<Consumption> getConsumptions() {
		if (consumptions == null) {
			consumptions = new EObjectContainmentEList<Consumption>(Consumption.class, this, ModelPackage.TASK__CONSUMPTIONS);
		}
		return consumptions;
	}

	public EList<Production> getProductions() {
		if (productions == null) {
			productions = new EObjectContainmentEList<Production>(Production.class, this, ModelPackage.TASK__PRODUCTIONS);
		}
		return productions;
	}

	public IEntity getParentEntity() {
		if (parentEntity != null && parentEntity.eIsProxy()) {
			InternalEObject oldParentEntity = (InternalEObject)parentEntity;
			parentEntity = (IEntity)eResolveProxy(oldParentEntity);
			if (parentEntity != oldParentEntity) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.TASK__PARENT_ENTITY, oldParentEntity, parentEntity));
			}
		}
		return parentEntity;
	}

	public IEntity basicGetParentEntity() {
		return parentEntity;
	}

	public void setParentEntity(IEntity newParentEntity) {
		IEntity oldParentEntity = parentEntity;
		parentEntity = newParentEntity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK__PARENT_ENTITY, oldParentEntity, parentEntity));
	}

	public boolean isFixedCycleTime() {
		return fixedCycleTime;
	}

	public void setFixedCycleTime(boolean newFixedCycleTime) {
		boolean oldFixedCycleTime = fixedCycleTime;
		fixedCycleTime = newFixedCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK__FIXED_CYCLE_TIME, oldFixedCycleTime, fixedCycleTime));
	}

	public long getCycleTime() {
		return cycleTime;
	}

	public void setCycleTime(long newCycleTime) {
		long oldCycleTime = cycleTime;
		cycleTime = newCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK__CYCLE_TIME, oldCycleTime, cycleTime));
	}

	public long getMinimalCycleTime() {
		return minimalCycleTime;
	}

	public void setMinimalCycleTime(long newMinimalCycleTime) {
		long oldMinimalCycleTime = minimalCycleTime;
		minimalCycleTime = newMinimalCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK__MINIMAL_CYCLE_TIME, oldMinimalCycleTime, minimalCycleTime));
	}

	public long getMaximalCycleTime() {
		return maximalCycleTime;
	}

	public void setMaximalCycleTime(long newMaximalCycleTime) {
		long oldMaximalCycleTime = maximalCycleTime;
		maximalCycleTime = newMaximalCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK__MAXIMAL_CYCLE_TIME, oldMaximalCycleTime, maximalCycleTime));
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String newTaskId) {
		String oldTaskId = taskId;
		taskId = newTaskId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK__TASK_ID, oldTaskId, taskId));
	}

	public int getTaskPriority() {
		return taskPriority;
	}

	public void setTaskPriority(int newTaskPriority) {
		int oldTaskPriority = taskPriority;
		taskPriority = newTaskPriority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK__TASK_PRIORITY, oldTaskPriority, taskPriority));
	}

	public Fsst getFsst() {
		return fsst;
	}

	public void setFsst(Fsst newFsst) {
		Fsst oldFsst = fsst;
		fsst = newFsst == null ? FSST_EDEFAULT : newFsst;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK__FSST, oldFsst, fsst));
	}

	public int getOversamplingRate() {
		return oversamplingRate;
	}

	public void setOversamplingRate(int newOversamplingRate) {
		int oldOversamplingRate = oversamplingRate;
		oversamplingRate = newOversamplingRate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TASK__OVERSAMPLING_RATE, oldOversamplingRate, oversamplingRate));
	}


	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.TASK__CONSUMPTIONS:
				return ((InternalEList<?>)getConsumptions()).basicRemove(otherEnd, msgs);
			case ModelPackage.TASK__PRODUCTIONS:
				return ((InternalEList<?>)getProductions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.TASK__TASK_NAME:
				return getTaskName();
			case ModelPackage.TASK__CONSUMPTIONS:
				return getConsumptions();
			case ModelPackage.TASK__PRODUCTIONS:
				return getProductions();
			case ModelPackage.TASK__PARENT_ENTITY:
				if (resolve) return getParentEntity();
				return basicGetParentEntity();
			case ModelPackage.TASK__FIXED_CYCLE_TIME:
				return isFixedCycleTime();
			case ModelPackage.TASK__CYCLE_TIME:
				return getCycleTime();
			case ModelPackage.TASK__MINIMAL_CYCLE_TIME:
				return getMinimalCycleTime();
			case ModelPackage.TASK__MAXIMAL_CYCLE_TIME:
				return getMaximalCycleTime();
			case ModelPackage.TASK__TASK_ID:
				return getTaskId();
			case ModelPackage.TASK__TASK_PRIORITY:
				return getTaskPriority();
			case ModelPackage.TASK__FSST:
				return getFsst();
			case ModelPackage.TASK__OVERSAMPLING_RATE:
				return getOversamplingRate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.TASK__TASK_NAME:
				setTaskName((String)newValue);
				return;
			case ModelPackage.TASK__CONSUMPTIONS:
				getConsumptions().clear();
				getConsumptions().addAll((Collection<? extends Consumption>)newValue);
				return;
			case ModelPackage.TASK__PRODUCTIONS:
				getProductions().clear();
				getProductions().addAll((Collection<? extends Production>)newValue);
				return;
			case ModelPackage.TASK__PARENT_ENTITY:
				setParentEntity((IEntity)newValue);
				return;
			case ModelPackage.TASK__FIXED_CYCLE_TIME:
				setFixedCycleTime((Boolean)newValue);
				return;
			case ModelPackage.TASK__CYCLE_TIME:
				setCycleTime((Long)newValue);
				return;
			case ModelPackage.TASK__MINIMAL_CYCLE_TIME:
				setMinimalCycleTime((Long)newValue);
				return;
			case ModelPackage.TASK__MAXIMAL_CYCLE_TIME:
				setMaximalCycleTime((Long)newValue);
				return;
			case ModelPackage.TASK__TASK_ID:
				setTaskId((String)newValue);
				return;
			case ModelPackage.TASK__TASK_PRIORITY:
				setTaskPriority((Integer)newValue);
				return;
			case ModelPackage.TASK__FSST:
				setFsst((Fsst)newValue);
				return;
			case ModelPackage.TASK__OVERSAMPLING_RATE:
				setOversamplingRate((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.TASK__TASK_NAME:
				setTaskName(TASK_NAME_EDEFAULT);
				return;
			case ModelPackage.TASK__CONSUMPTIONS:
				getConsumptions().clear();
				return;
			case ModelPackage.TASK__PRODUCTIONS:
				getProductions().clear();
				return;
			case ModelPackage.TASK__PARENT_ENTITY:
				setParentEntity((IEntity)null);
				return;
			case ModelPackage.TASK__FIXED_CYCLE_TIME:
				setFixedCycleTime(FIXED_CYCLE_TIME_EDEFAULT);
				return;
			case ModelPackage.TASK__CYCLE_TIME:
				setCycleTime(CYCLE_TIME_EDEFAULT);
				return;
			case ModelPackage.TASK__MINIMAL_CYCLE_TIME:
				setMinimalCycleTime(MINIMAL_CYCLE_TIME_EDEFAULT);
				return;
			case ModelPackage.TASK__MAXIMAL_CYCLE_TIME:
				setMaximalCycleTime(MAXIMAL_CYCLE_TIME_EDEFAULT);
				return;
			case ModelPackage.TASK__TASK_ID:
				setTaskId(TASK_ID_EDEFAULT);
				return;
			case ModelPackage.TASK__TASK_PRIORITY:
				setTaskPriority(TASK_PRIORITY_EDEFAULT);
				return;
			case ModelPackage.TASK__FSST:
				setFsst(FSST_EDEFAULT);
				return;
			case ModelPackage.TASK__OVERSAMPLING_RATE:
				setOversamplingRate(OVERSAMPLING_RATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.TASK__TASK_NAME:
				return TASK_NAME_EDEFAULT == null ? taskName != null : !TASK_NAME_EDEFAULT.equals(taskName);
			case ModelPackage.TASK__CONSUMPTIONS:
				return consumptions != null && !consumptions.isEmpty();
			case ModelPackage.TASK__PRODUCTIONS:
				return productions != null && !productions.isEmpty();
			case ModelPackage.TASK__PARENT_ENTITY:
				return parentEntity != null;
			case ModelPackage.TASK__FIXED_CYCLE_TIME:
				return fixedCycleTime != FIXED_CYCLE_TIME_EDEFAULT;
			case ModelPackage.TASK__CYCLE_TIME:
				return cycleTime != CYCLE_TIME_EDEFAULT;
			case ModelPackage.TASK__MINIMAL_CYCLE_TIME:
				return minimalCycleTime != MINIMAL_CYCLE_TIME_EDEFAULT;
			case ModelPackage.TASK__MAXIMAL_CYCLE_TIME:
				return maximalCycleTime != MAXIMAL_CYCLE_TIME_EDEFAULT;
			case ModelPackage.TASK__TASK_ID:
				return TASK_ID_EDEFAULT == null ? taskId != null : !TASK_ID_EDEFAULT.equals(taskId);
			case ModelPackage.TASK__TASK_PRIORITY:
				return taskPriority != TASK_PRIORITY_EDEFAULT;
			case ModelPackage.TASK__FSST:
				return fsst != FSST_EDEFAULT;
			case ModelPackage.TASK__OVERSAMPLING_RATE:
				return oversamplingRate != OVERSAMPLING_RATE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (taskName: ");
		result.append(taskName);
		result.append(", fixedCycleTime: ");
		result.append(fixedCycleTime);
		result.append(", cycleTime: ");
		result.append(cycleTime);
		result.append(", minimalCycleTime: ");
		result.append(minimalCycleTime);
		result.append(", maximalCycleTime: ");
		result.append(maximalCycleTime);
		result.append(", taskId: ");
		result.append(taskId);
		result.append(", taskPriority: ");
		result.append(taskPriority);
		result.append(", fsst: ");
		result.append(fsst);
		result.append(", oversamplingRate: ");
		result.append(oversamplingRate);
		result.append(')');
		return result.toString();
	}

} //TaskImpl
