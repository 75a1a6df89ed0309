package com.dravera.pas.sspbuildsystem.visitors.model.impl;

import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Task Collector Visitor</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.visitors.model.impl.TaskCollectorVisitorImpl#getConnectedDevices <em>Connected Devices</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.visitors.model.impl.TaskCollectorVisitorImpl#getAllElements <em>All Elements</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TaskCollectorVisitorImpl extends RuntimeElementConnectionMappingVisitorImpl implements TaskCollectorVisitor {
	/**
	 * The cached value of the '{@link #getConnectedDevices() <em>Connected Devices</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectedDevices()
	 * @generated
	 * @ordered
	 */
	protected EList<PilzDevice> connectedDevices;

	/**
	 * The cached value of the '{@link #getAllElements() <em>All Elements</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAllElements()
	 * @generated
	 * @ordered
	 */
	protected EList<Element> allElements;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TaskCollectorVisitorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.TASK_COLLECTOR_VISITOR;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<PilzDevice> getConnectedDevices() {
		if (connectedDevices == null) {
			connectedDevices = new EObjectResolvingEList<PilzDevice>(PilzDevice.class, this, 2);
		}
		return connectedDevices;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Element> getAllElements() {
		if (allElements == null) {
			allElements = new EObjectResolvingEList<Element>(Element.class, this, 3);
		}
		return allElements;
	}

	// records the device of the task owning the element
	private void extractDevice(Element element) {
		final PilzDevice device = element.getParentDataFlowNode()
				.getParentTasks().get(0).getParentEntity().getParentDevice();
		if (!this.getConnectedDevices().contains(device)) {
			this.getConnectedDevices().add(device);
		}
	}

	@Override
	public void visit(Element element) {
		final EList<Element> connectedElements = element
				.getElementConnectionStrategy().getNextElements();
		this.extractDevice(element);

		if (!connectedElements.isEmpty()) {
			for (final Element connectedElement : connectedElements) {
				this.getAllElements().add(connectedElement);
				if (!connectedElement.getElementConnectionStrategy()
						.hasNextElements()) {
					this.getTargetElements().add(connectedElement);
					this.extractDevice(connectedElement);
				} else {
					connectedElement.accept(this);
				}
			}
		} else {
			return;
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
			return getConnectedDevices();
		case 3:
			return getAllElements();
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
			getConnectedDevices().clear();
			getConnectedDevices().addAll((Collection<? extends PilzDevice>)newValue);
			return;
		case 3:
			getAllElements().clear();
			getAllElements().addAll((Collection<? extends Element>)newValue);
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
			getConnectedDevices().clear();
			return;
		case 3:
			getAllElements().clear();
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
			return connectedDevices != null && !connectedDevices.isEmpty();
		case 3:
			return allElements != null && !allElements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TaskCollectorVisitorImpl
