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
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Runtime Element Connection Mapping
 * Visitor</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeElementConnectionMappingVisitorImpl#getTargetElements
 * <em>Target Elements</em>}</li>
 * <li>{@link com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeElementConnectionMappingVisitorImpl#getElementsToConnect
 * <em>Elements To Connect</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class RuntimeElementConnectionMappingVisitorImpl extends EObjectImpl implements RuntimeElementConnectionMappingVisitor {
	/**
	 * The cached value of the '{@link #getTargetElements() <em>Target Elements</em>}' reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTargetElements()
	 * @generated
	 * @ordered
	 */
	protected EList<Element> targetElements;

	/**
	 * The cached value of the '{@link #getElementsToConnect() <em>Elements To Connect</em>}' map. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getElementsToConnect()
	 * @generated
	 * @ordered
	 */
	protected Map<Element, EList<Element>> elementsToConnect;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected RuntimeElementConnectionMappingVisitorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<Element> getTargetElements() {
		if (targetElements == null) {
			targetElements = new EObjectResolvingEList<Element>(Element.class, this,
					ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS);
		}
		return targetElements;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Map<Element, EList<Element>> getElementsToConnect() {
		if (elementsToConnect == null) {
			elementsToConnect = new HashMap<Element, EList<Element>>();
		}
		return elementsToConnect;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setElementsToConnect(Map<Element, EList<Element>> newElementsToConnect) {
		Map<Element, EList<Element>> oldElementsToConnect = elementsToConnect;
		elementsToConnect = newElementsToConnect;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT, oldElementsToConnect,
					elementsToConnect));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public void visit(Element element) {
		EList<Element> connectedElements = element.getElementConnectionStrategy().getNextElements();
		// if an endpoint element is found, just stop the recursion
		if (!connectedElements.isEmpty()) {
			for (Element connectedElement : connectedElements) {
				if (connectedElement.getElementConnectionStrategy().hasNextElements()) {
					// element is not an endpoint in the network tree -> execution should continue to next elements
					connectedElement.accept(this);
				} else {
					// collect end point of an element tree
					getTargetElements().add(connectedElement);
				}
			}
		}
	}

	@Override
	public void visitRuntime(NetworkRuntime runtimeModel) {
		for (PilzDevice device : runtimeModel.getDevices()) {
			for (ISystemEntity systemEntity : device.getSystemEntities()) {
				if (systemEntity instanceof SSPEndPointSystemEntity) {
					// Go through all tasks of all end points
					for (Task task : ((SSPSystemEntity) systemEntity).getTasks()) {
						// Go through all consumptions of the task
						for (Consumption c : task.getConsumptions()) {
							// Go through all elements at the beginning of the consumption
							for (Element element : c.getElements()) {
								element.accept(this);
								// Copy targetElements entries into a new Elist
								EList<Element> copyTargetElements = new BasicEList<Element>();
								for (Element copyEl : getTargetElements()) {
									copyTargetElements.add(copyEl);
								}
								// Clear the targetElements list
								getTargetElements().clear();
								// Add entry to elementsToConnect, only if target elements were found
								if (!copyTargetElements.isEmpty()) {
									List<Element> oldEntry = getElementsToConnect().put(element,
											copyTargetElements);
									if (oldEntry != null) {
										System.out.println("Mapping Walker error!");
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS:
			return getTargetElements();
		case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT:
			return getElementsToConnect();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS:
			getTargetElements().clear();
			getTargetElements().addAll((Collection<? extends Element>) newValue);
			return;
		case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT:
			setElementsToConnect((Map<Element, EList<Element>>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS:
			getTargetElements().clear();
			return;
		case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT:
			setElementsToConnect((Map<Element, EList<Element>>) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS:
			return targetElements != null && !targetElements.isEmpty();
		case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT:
			return elementsToConnect != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (elementsToConnect: ");
		result.append(elementsToConnect);
		result.append(')');
		return result.toString();
	}

} // RuntimeElementConnectionMappingVisitorImpl
