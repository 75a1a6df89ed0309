package com.dravera.pas.platform.deployment.model.impl;

import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Deployment Validation Result Object</b></em>'.
 * Implementation of {@link DeploymentValidationResultObject}
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link DeploymentValidationResultObjectImpl#getTarget <em>Target</em>}</li>
 *   <li>{@link DeploymentValidationResultObjectImpl#getDeployableUnit <em>Deployable Unit</em>}</li>
 *   <li>{@link DeploymentValidationResultObjectImpl#getMessage <em>Message</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DeploymentValidationResultObjectImpl extends IDeploymentValidationResultObjectImpl implements DeploymentValidationResultObject {

	/**
	 * The cached value of the '{@link #getTarget() <em>Target</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTarget()
	 * @generated
	 * @ordered
	 */
	protected IDeploymentTarget target;

	/**
	 * The cached value of the '{@link #getDeployableUnit() <em>Deployable Unit</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeployableUnit()
	 * @generated
	 * @ordered
	 */
	protected IDeployableUnit deployableUnit;

	/**
	 * The default value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMessage()
	 * @generated
	 * @ordered
	 */
	protected static final String MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMessage()
	 * @generated
	 * @ordered
	 */
	protected String message = MESSAGE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * Constructor
	 * <!-- end-user-doc -->
	 */
	protected DeploymentValidationResultObjectImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected EClass eStaticClass() {
		return DeploymentPackage.Literals.DEPLOYMENT_VALIDATION_RESULT_OBJECT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * {@inheritDoc}
	 * <!-- end-user-doc -->
	 */
	@Override
	public IDeploymentTarget getTarget() {
		if (target != null && target.eIsProxy()) {
			InternalEObject oldTarget = (InternalEObject)target;
			target = (IDeploymentTarget)eResolveProxy(oldTarget);
			if (target != oldTarget) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldTarget, target));
			}
		}
		return target;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the target without resolving a proxy.
	 * <!-- end-user-doc -->
	 */
	public IDeploymentTarget basicGetTarget() {
		return target;
	}

	/**
	 * <!-- begin-user-doc -->
	 * {@inheritDoc}
	 * <!-- end-user-doc -->
	 */
	@Override
	public void setTarget(IDeploymentTarget newTarget) {
		IDeploymentTarget oldTarget = target;
		target = newTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTarget, target));
	}

	/**
	 * <!-- begin-user-doc -->
	 * {@inheritDoc}
	 * <!-- end-user-doc -->
	 */
	@Override
	public IDeployableUnit getDeployableUnit() {
		if (deployableUnit != null && deployableUnit.eIsProxy()) {
			InternalEObject oldDeployableUnit = (InternalEObject)deployableUnit;
			deployableUnit = (IDeployableUnit)eResolveProxy(oldDeployableUnit);
			if (deployableUnit != oldDeployableUnit) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							2,
							oldDeployableUnit,
							deployableUnit));
			}
		}
		return deployableUnit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the deployable unit without resolving a proxy.
	 * <!-- end-user-doc -->
	 */
	public IDeployableUnit basicGetDeployableUnit() {
		return deployableUnit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * {@inheritDoc}
	 * <!-- end-user-doc -->
	 */
	@Override
	public void setDeployableUnit(IDeployableUnit newDeployableUnit) {
		IDeployableUnit oldDeployableUnit = deployableUnit;
		deployableUnit = newDeployableUnit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDeployableUnit, deployableUnit));
	}

	/**
	 * <!-- begin-user-doc -->
	 * getter message
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getMessage() {
		return message;
	}

	/**
	 * <!-- begin-user-doc -->
	 * {@inheritDoc}
	 * <!-- end-user-doc -->
	 */
	@Override
	public void setMessage(String newMessage) {
		String oldMessage = message;
		message = newMessage;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET, 3, oldMessage, message));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				if (resolve)
					return getTarget();
				return basicGetTarget();
			case 2:
				if (resolve)
					return getDeployableUnit();
				return basicGetDeployableUnit();
			case 3:
				return getMessage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setTarget((IDeploymentTarget)newValue);
				return;
			case 2:
				setDeployableUnit((IDeployableUnit)newValue);
				return;
			case 3:
				setMessage((String)newValue);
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
				setTarget((IDeploymentTarget)null);
				return;
			case 2:
				setDeployableUnit((IDeployableUnit)null);
				return;
			case 3:
				setMessage(MESSAGE_EDEFAULT);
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
				return target != null;
			case 2:
				return deployableUnit != null;
			case 3:
				return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (message: ");
		result.append(message);
		result.append(')');
		return result.toString();
	}

} //DeploymentValidationResultObjectImpl
