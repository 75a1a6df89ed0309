package com.dravera.pas.platform.deployment.model.impl;

import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Deployment Validation Result Object Composite</b></em>'.
 * Implementation of {@link DeploymentValidationResultObjectComposite}
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link DeploymentValidationResultObjectCompositeImpl#getResultObjects <em>Result Objects</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DeploymentValidationResultObjectCompositeImpl extends IDeploymentValidationResultObjectImpl implements DeploymentValidationResultObjectComposite {
	/**
	 * The cached value of the '{@link #getResultObjects() <em>Result Objects</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResultObjects()
	 * @generated
	 * @ordered
	 */
	protected EList<DeploymentValidationResultObject> resultObjects;

	/**
	 * <!-- begin-user-doc -->
	 * Constructor
	 * <!-- end-user-doc -->
	 */
	protected DeploymentValidationResultObjectCompositeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected EClass eStaticClass() {
		return DeploymentPackage.Literals.DEPLOYMENT_VALIDATION_RESULT_OBJECT_COMPOSITE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * getter resultObjects
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<DeploymentValidationResultObject> getResultObjects() {
		if (resultObjects == null) {
			resultObjects = new EObjectResolvingEList<DeploymentValidationResultObject>(DeploymentValidationResultObject.class, this,
					1);
		}
		return resultObjects;
	}

	/**
	 * <!-- begin-user-doc -->
	 * {@inheritDoc}
	 * <!-- end-user-doc -->
	 */
	@Override
	public boolean isValid() {
		boolean isValid = true;

		for (DeploymentValidationResultObject object : getResultObjects()) {
			if (!object.isValid()) {
				isValid = false;
				break;
			}
		}

		return isValid;
	}

	/**
	 * <!-- begin-user-doc -->
	 * {@inheritDoc}
	 * <!-- end-user-doc -->
	 */
	@Override
	public void merge(DeploymentValidationResultObjectComposite resultComposite) {
		getResultObjects().addAll(resultComposite.getResultObjects());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getResultObjects();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				getResultObjects().clear();
				getResultObjects().addAll((Collection<? extends DeploymentValidationResultObject>)newValue);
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
			case 1:
				getResultObjects().clear();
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
			case 1:
				return resultObjects != null && !resultObjects.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DeploymentValidationResultObjectCompositeImpl
