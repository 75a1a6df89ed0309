package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Default Element Connection Strategy</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class DefaultElementConnectionStrategyImpl extends MinimalEObjectImpl.Container implements DefaultElementConnectionStrategy {
	protected Element sourceElement;

	protected EList<Element> targetElements;

	protected static final boolean ELEMENTS_BEEN_FOUND_EDEFAULT = false;

	protected boolean elementsBeenFound = ELEMENTS_BEEN_FOUND_EDEFAULT;

	/**
	 * @generated
	 */
	protected DefaultElementConnectionStrategyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.DEFAULT_ELEMENT_CONNECTION_STRATEGY;
	}

	public Element getSourceElement() {
		if (sourceElement != null && sourceElement.eIsProxy()) {
			InternalEObject oldSourceElement = (InternalEObject)sourceElement;
			sourceElement = (Element)eResolveProxy(oldSourceElement);
			if (sourceElement != oldSourceElement) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__SOURCE_ELEMENT, oldSourceElement, sourceElement));
			}
		}
		return sourceElement;
	}

	public Element basicGetSourceElement() {
		return sourceElement;
	}

	public void setSourceElement(Element newSourceElement) {
		Element oldSourceElement = sourceElement;
		sourceElement = newSourceElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__SOURCE_ELEMENT, oldSourceElement, sourceElement));
	}

	public EList<Element> getTargetElements() {
		if (targetElements == null) {
			targetElements = new EObjectResolvingEList<Element>(Element.class, this, ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__TARGET_ELEMENTS);
		}
		return targetElements;
	}

	public boolean isElementsBeenFound() {
		return elementsBeenFound;
	}

	public void setElementsBeenFound(boolean newElementsBeenFound) {
		boolean oldElementsBeenFound = elementsBeenFound;
		elementsBeenFound = newElementsBeenFound;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__ELEMENTS_BEEN_FOUND, oldElementsBeenFound, elementsBeenFound));
	}

	/**
	 * <!-- begin-user-doc -->
	 * The default strategy searches nothing: the next elements are the target elements
	 * that were given to it.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<Element> getNextElements() {
		return getTargetElements();
	}

	/**
	 * @generated NOT
	 */
	public boolean hasNextElements() {
		return !getNextElements().isEmpty();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__SOURCE_ELEMENT:
				if (resolve) return getSourceElement();
				return basicGetSourceElement();
			case ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__TARGET_ELEMENTS:
				return getTargetElements();
			case ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__ELEMENTS_BEEN_FOUND:
				return isElementsBeenFound();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__SOURCE_ELEMENT:
				setSourceElement((Element)newValue);
				return;
			case ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__TARGET_ELEMENTS:
				getTargetElements().clear();
				getTargetElements().addAll((Collection<? extends Element>)newValue);
				return;
			case ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__ELEMENTS_BEEN_FOUND:
				setElementsBeenFound((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__SOURCE_ELEMENT:
				setSourceElement((Element)null);
				return;
			case ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__TARGET_ELEMENTS:
				getTargetElements().clear();
				return;
			case ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__ELEMENTS_BEEN_FOUND:
				setElementsBeenFound(ELEMENTS_BEEN_FOUND_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__SOURCE_ELEMENT:
				return sourceElement != null;
			case ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__TARGET_ELEMENTS:
				return targetElements != null && !targetElements.isEmpty();
			case ModelPackage.DEFAULT_ELEMENT_CONNECTION_STRATEGY__ELEMENTS_BEEN_FOUND:
				return elementsBeenFound != ELEMENTS_BEEN_FOUND_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (elementsBeenFound: ");
		result.append(elementsBeenFound);
		result.append(')');
		return result.toString();
	}

} //DefaultElementConnectionStrategyImpl
