package com.dravera.pas.sspbuildsystem.visitors.model.impl;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Runtime Task Visitor</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeTaskVisitorImpl#getConnectedTasks <em>Connected Tasks</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeTaskVisitorImpl#getFailedTasks <em>Failed Tasks</em>}</li>
 * </ul>
 *
 * @generated
 */
public class RuntimeTaskVisitorImpl extends RuntimeElementConnectionMappingVisitorImpl implements RuntimeTaskVisitor {
	/**
	 * The cached value of the '{@link #getConnectedTasks() <em>Connected Tasks</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectedTasks()
	 * @generated
	 * @ordered
	 */
	protected EList<Task> connectedTasks;

	/**
	 * The cached value of the '{@link #getFailedTasks() <em>Failed Tasks</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFailedTasks()
	 * @generated
	 * @ordered
	 */
	protected EList<Task> failedTasks;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RuntimeTaskVisitorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.RUNTIME_TASK_VISITOR;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Task> getConnectedTasks() {
		if (connectedTasks == null) {
			connectedTasks = new EObjectResolvingEList<Task>(Task.class, this, 2);
		}
		return connectedTasks;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Task> getFailedTasks() {
		if (failedTasks == null) {
			failedTasks = new EObjectResolvingEList<Task>(Task.class, this, 3);
		}
		return failedTasks;
	}

	// collects the fixed-cycle-time tasks owning the given target elements
	private void checkCycleTimes(EList<Element> elements) {
		for (final Element elt : elements) {
			final Task t = elt.getParentDataFlowNode().getParentTasks().get(0);
			if (!this.getConnectedTasks().contains(t)) {
				if (t.isFixedCycleTime()) {
					this.getConnectedTasks().add(t);
				}
			}
		}

	}

	// marks the task as failed if its cycle time exceeds the longest one of the other connected tasks
	private void compareTaskTime(Task task,
			EList<Task> connectedTasks) {
		long longestTime = 0;

		for (final Task dependent : connectedTasks) {
			if (!dependent.equals(task)) {
				if (dependent.getCycleTime() > longestTime) {
					longestTime = dependent.getCycleTime();
				}
			}
		}

		if (longestTime > 0) {
			if (task.getCycleTime() > longestTime) {
				this.getFailedTasks().add(task);
			}
		}
	}

	@Override
	public void visit(Element element) {
		final EList<Element> connectedElements = element
				.getElementConnectionStrategy().getNextElements();
		this.checkCycleTimes(element.getElementConnectionStrategy()
				.getTargetElements());

		if (!connectedElements.isEmpty()) {
			for (final Element connectedElement : connectedElements) {
				if (!connectedElement.getElementConnectionStrategy()
						.hasNextElements()) {
					this.getTargetElements().add(connectedElement);
				} else {
					connectedElement.accept(this);
				}
			}
		} else {
			return;
		}
	}

	@Override
	public void visitRuntime(NetworkRuntime runtimeModel) {
		for (final PilzDevice device : runtimeModel.getDevices()) {
			for (final ISystemEntity entity : device.getSystemEntities()) {
				if (entity instanceof SSPEndPointSystemEntity) {
					// get the end point tasks
					for (final Task task : ((SSPSystemEntity) entity).getTasks()) {
						this.getConnectedTasks().clear();

						for (final Consumption consumption : task.getConsumptions()) {
							for (final Element element : consumption.getElements()) {
								element.accept(this);

								final EList<Element> copy = new BasicEList<Element>();
								for (final Element copyEl : this
										.getTargetElements()) {
									copy.add(copyEl);
								}
								this.getTargetElements().clear();

								if (!copy.isEmpty()) {
									final List<Element> previous = this
											.getElementsToConnect().put(element,
													copy);
									if (previous != null) {
										System.out
										.println("Mapping Walker error!");
									}
								}
							}
						}
						this.compareTaskTime(task, this.getConnectedTasks());
					}
				}
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 2:
			return getConnectedTasks();
		case 3:
			return getFailedTasks();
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
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 2:
			getConnectedTasks().clear();
			getConnectedTasks().addAll((Collection<? extends Task>)newValue);
			return;
		case 3:
			getFailedTasks().clear();
			getFailedTasks().addAll((Collection<? extends Task>)newValue);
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
		case 2:
			getConnectedTasks().clear();
			return;
		case 3:
			getFailedTasks().clear();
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
		case 2:
			return connectedTasks != null && !connectedTasks.isEmpty();
		case 3:
			return failedTasks != null && !failedTasks.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //RuntimeTaskVisitorImpl
