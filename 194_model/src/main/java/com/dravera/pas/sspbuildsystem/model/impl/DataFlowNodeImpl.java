package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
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
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Flow Node</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class DataFlowNodeImpl extends MinimalEObjectImpl.Container implements DataFlowNode {
	protected EList<Task> parentTasks;

	protected EList<DataFlowNode> dependents;

	protected EList<DataFlowNode> dependees;

	protected EList<Element> elements;

	protected static final Fsst FSST_EDEFAULT = Fsst.ST;

	protected Fsst fsst = FSST_EDEFAULT;

	protected static final boolean SCHEDULING_PARTICIPANT_EDEFAULT = false;

	protected boolean schedulingParticipant = SCHEDULING_PARTICIPANT_EDEFAULT;

	protected static final boolean GLOBAL_NODE_EDEFAULT = false;

	protected boolean globalNode = GLOBAL_NODE_EDEFAULT;

	protected static final long CYCLE_MULTIPLIER_EDEFAULT = 0L;

	protected long cycleMultiplier = CYCLE_MULTIPLIER_EDEFAULT;

	protected static final boolean AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT = false;

	protected boolean autoCalcCycleTimeEnabled = AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;

	protected static final long MAX_CYCLE_MULTIPLIER_EDEFAULT = 0L;

	protected long maxCycleMultiplier = MAX_CYCLE_MULTIPLIER_EDEFAULT;

	protected static final long MIN_CYCLE_MUTIPLIER_EDEFAULT = 0L;

	protected long minCycleMutiplier = MIN_CYCLE_MUTIPLIER_EDEFAULT;

	/**
	 * @generated
	 */
	protected DataFlowNodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.DATA_FLOW_NODE;
	}

	public EList<Task> getParentTasks() {
		if (parentTasks == null) {
			parentTasks = new EObjectResolvingEList<Task>(Task.class, this, ModelPackage.DATA_FLOW_NODE__PARENT_TASKS);
		}
		return parentTasks;
	}

	public EList<DataFlowNode> getDependents() {
		if (dependents == null) {
			dependents = new EObjectResolvingEList<DataFlowNode>(DataFlowNode.class, this, ModelPackage.DATA_FLOW_NODE__DEPENDENTS);
		}
		return dependents;
	}

	public EList<DataFlowNode> getDependees() {
		if (dependees == null) {
			dependees = new EObjectResolvingEList<DataFlowNode>(DataFlowNode.class, this, ModelPackage.DATA_FLOW_NODE__DEPENDEES);
		}
		return dependees;
	}

	public EList<Element> getElements() {
		if (elements == null) {
			elements = new EObjectContainmentEList<Element>(Element.class, this, ModelPackage.DATA_FLOW_NODE__ELEMENTS);
		}
		return elements;
	}

	public Fsst getFsst() {
		return fsst;
	}

	public void setFsst(Fsst newFsst) {
		Fsst oldFsst = fsst;
		fsst = newFsst == null ? FSST_EDEFAULT : newFsst;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DATA_FLOW_NODE__FSST, oldFsst, fsst));
	}

	public boolean isSchedulingParticipant() {
		return schedulingParticipant;
	}

	public void setSchedulingParticipant(boolean newSchedulingParticipant) {
		boolean oldSchedulingParticipant = schedulingParticipant;
		schedulingParticipant = newSchedulingParticipant;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DATA_FLOW_NODE__SCHEDULING_PARTICIPANT, oldSchedulingParticipant, schedulingParticipant));
	}

	public boolean isGlobalNode() {
		return globalNode;
	}

	public void setGlobalNode(boolean newGlobalNode) {
		boolean oldGlobalNode = globalNode;
		globalNode = newGlobalNode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DATA_FLOW_NODE__GLOBAL_NODE, oldGlobalNode, globalNode));
	}

	public long getCycleMultiplier() {
		return cycleMultiplier;
	}

	public void setCycleMultiplier(long newCycleMultiplier) {
		long oldCycleMultiplier = cycleMultiplier;
		cycleMultiplier = newCycleMultiplier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DATA_FLOW_NODE__CYCLE_MULTIPLIER, oldCycleMultiplier, cycleMultiplier));
	}

	public boolean isAutoCalcCycleTimeEnabled() {
		return autoCalcCycleTimeEnabled;
	}

	public void setAutoCalcCycleTimeEnabled(boolean newAutoCalcCycleTimeEnabled) {
		boolean oldAutoCalcCycleTimeEnabled = autoCalcCycleTimeEnabled;
		autoCalcCycleTimeEnabled = newAutoCalcCycleTimeEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DATA_FLOW_NODE__AUTO_CALC_CYCLE_TIME_ENABLED, oldAutoCalcCycleTimeEnabled, autoCalcCycleTimeEnabled));
	}

	public long getMaxCycleMultiplier() {
		return maxCycleMultiplier;
	}

	public void setMaxCycleMultiplier(long newMaxCycleMultiplier) {
		long oldMaxCycleMultiplier = maxCycleMultiplier;
		maxCycleMultiplier = newMaxCycleMultiplier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DATA_FLOW_NODE__MAX_CYCLE_MULTIPLIER, oldMaxCycleMultiplier, maxCycleMultiplier));
	}

	public long getMinCycleMutiplier() {
		return minCycleMutiplier;
	}

	public void setMinCycleMutiplier(long newMinCycleMutiplier) {
		long oldMinCycleMutiplier = minCycleMutiplier;
		minCycleMutiplier = newMinCycleMutiplier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DATA_FLOW_NODE__MIN_CYCLE_MUTIPLIER, oldMinCycleMutiplier, minCycleMutiplier));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the element at the given position among the elements of this node, or null when
	 * the position lies outside the list.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Element getElementFromIndex(int currentIndex) {
		if (currentIndex < 0 || currentIndex >= getElements().size()) {
			return null;
		}
		return getElements().get(currentIndex);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the position of the element among the elements of this node, or -1.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int getIndexFromElement(Element currentElement) {
		return getElements().indexOf(currentElement);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.DATA_FLOW_NODE__ELEMENTS:
				return ((InternalEList<?>)getElements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.DATA_FLOW_NODE__PARENT_TASKS:
				return getParentTasks();
			case ModelPackage.DATA_FLOW_NODE__DEPENDENTS:
				return getDependents();
			case ModelPackage.DATA_FLOW_NODE__DEPENDEES:
				return getDependees();
			case ModelPackage.DATA_FLOW_NODE__ELEMENTS:
				return getElements();
			case ModelPackage.DATA_FLOW_NODE__FSST:
				return getFsst();
			case ModelPackage.DATA_FLOW_NODE__SCHEDULING_PARTICIPANT:
				return isSchedulingParticipant();
			case ModelPackage.DATA_FLOW_NODE__GLOBAL_NODE:
				return isGlobalNode();
			case ModelPackage.DATA_FLOW_NODE__CYCLE_MULTIPLIER:
				return getCycleMultiplier();
			case ModelPackage.DATA_FLOW_NODE__AUTO_CALC_CYCLE_TIME_ENABLED:
				return isAutoCalcCycleTimeEnabled();
			case ModelPackage.DATA_FLOW_NODE__MAX_CYCLE_MULTIPLIER:
				return getMaxCycleMultiplier();
			case ModelPackage.DATA_FLOW_NODE__MIN_CYCLE_MUTIPLIER:
				return getMinCycleMutiplier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.DATA_FLOW_NODE__PARENT_TASKS:
				getParentTasks().clear();
				getParentTasks().addAll((Collection<? extends Task>)newValue);
				return;
			case ModelPackage.DATA_FLOW_NODE__DEPENDENTS:
				getDependents().clear();
				getDependents().addAll((Collection<? extends DataFlowNode>)newValue);
				return;
			case ModelPackage.DATA_FLOW_NODE__DEPENDEES:
				getDependees().clear();
				getDependees().addAll((Collection<? extends DataFlowNode>)newValue);
				return;
			case ModelPackage.DATA_FLOW_NODE__ELEMENTS:
				getElements().clear();
				getElements().addAll((Collection<? extends Element>)newValue);
				return;
			case ModelPackage.DATA_FLOW_NODE__FSST:
				setFsst((Fsst)newValue);
				return;
			case ModelPackage.DATA_FLOW_NODE__SCHEDULING_PARTICIPANT:
				setSchedulingParticipant((Boolean)newValue);
				return;
			case ModelPackage.DATA_FLOW_NODE__GLOBAL_NODE:
				setGlobalNode((Boolean)newValue);
				return;
			case ModelPackage.DATA_FLOW_NODE__CYCLE_MULTIPLIER:
				setCycleMultiplier((Long)newValue);
				return;
			case ModelPackage.DATA_FLOW_NODE__AUTO_CALC_CYCLE_TIME_ENABLED:
				setAutoCalcCycleTimeEnabled((Boolean)newValue);
				return;
			case ModelPackage.DATA_FLOW_NODE__MAX_CYCLE_MULTIPLIER:
				setMaxCycleMultiplier((Long)newValue);
				return;
			case ModelPackage.DATA_FLOW_NODE__MIN_CYCLE_MUTIPLIER:
				setMinCycleMutiplier((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.DATA_FLOW_NODE__PARENT_TASKS:
				getParentTasks().clear();
				return;
			case ModelPackage.DATA_FLOW_NODE__DEPENDENTS:
				getDependents().clear();
				return;
			case ModelPackage.DATA_FLOW_NODE__DEPENDEES:
				getDependees().clear();
				return;
			case ModelPackage.DATA_FLOW_NODE__ELEMENTS:
				getElements().clear();
				return;
			case ModelPackage.DATA_FLOW_NODE__FSST:
				setFsst(FSST_EDEFAULT);
				return;
			case ModelPackage.DATA_FLOW_NODE__SCHEDULING_PARTICIPANT:
				setSchedulingParticipant(SCHEDULING_PARTICIPANT_EDEFAULT);
				return;
			case ModelPackage.DATA_FLOW_NODE__GLOBAL_NODE:
				setGlobalNode(GLOBAL_NODE_EDEFAULT);
				return;
			case ModelPackage.DATA_FLOW_NODE__CYCLE_MULTIPLIER:
				setCycleMultiplier(CYCLE_MULTIPLIER_EDEFAULT);
				return;
			case ModelPackage.DATA_FLOW_NODE__AUTO_CALC_CYCLE_TIME_ENABLED:
				setAutoCalcCycleTimeEnabled(AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT);
				return;
			case ModelPackage.DATA_FLOW_NODE__MAX_CYCLE_MULTIPLIER:
				setMaxCycleMultiplier(MAX_CYCLE_MULTIPLIER_EDEFAULT);
				return;
			case ModelPackage.DATA_FLOW_NODE__MIN_CYCLE_MUTIPLIER:
				setMinCycleMutiplier(MIN_CYCLE_MUTIPLIER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.DATA_FLOW_NODE__PARENT_TASKS:
				return parentTasks != null && !parentTasks.isEmpty();
			case ModelPackage.DATA_FLOW_NODE__DEPENDENTS:
				return dependents != null && !dependents.isEmpty();
			case ModelPackage.DATA_FLOW_NODE__DEPENDEES:
				return dependees != null && !dependees.isEmpty();
			case ModelPackage.DATA_FLOW_NODE__ELEMENTS:
				return elements != null && !elements.isEmpty();
			case ModelPackage.DATA_FLOW_NODE__FSST:
				return fsst != FSST_EDEFAULT;
			case ModelPackage.DATA_FLOW_NODE__SCHEDULING_PARTICIPANT:
				return schedulingParticipant != SCHEDULING_PARTICIPANT_EDEFAULT;
			case ModelPackage.DATA_FLOW_NODE__GLOBAL_NODE:
				return globalNode != GLOBAL_NODE_EDEFAULT;
			case ModelPackage.DATA_FLOW_NODE__CYCLE_MULTIPLIER:
				return cycleMultiplier != CYCLE_MULTIPLIER_EDEFAULT;
			case ModelPackage.DATA_FLOW_NODE__AUTO_CALC_CYCLE_TIME_ENABLED:
				return autoCalcCycleTimeEnabled != AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;
			case ModelPackage.DATA_FLOW_NODE__MAX_CYCLE_MULTIPLIER:
				return maxCycleMultiplier != MAX_CYCLE_MULTIPLIER_EDEFAULT;
			case ModelPackage.DATA_FLOW_NODE__MIN_CYCLE_MUTIPLIER:
				return minCycleMutiplier != MIN_CYCLE_MUTIPLIER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fsst: ");
		result.append(fsst);
		result.append(", schedulingParticipant: ");
		result.append(schedulingParticipant);
		result.append(", globalNode: ");
		result.append(globalNode);
		result.append(", cycleMultiplier: ");
		result.append(cycleMultiplier);
		result.append(", autoCalcCycleTimeEnabled: ");
		result.append(autoCalcCycleTimeEnabled);
		result.append(", maxCycleMultiplier: ");
		result.append(maxCycleMultiplier);
		result.append(", minCycleMutiplier: ");
		result.append(minCycleMutiplier);
		result.append(')');
		return result.toString();
	}

} //DataFlowNodeImpl
