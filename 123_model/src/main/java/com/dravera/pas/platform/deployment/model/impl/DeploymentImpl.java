package com.dravera.pas.platform.deployment.model.impl;

import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACSwitch;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Deployment</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link DeploymentImpl#getConfiguration <em>Configuration</em>}</li>
 *   <li>{@link DeploymentImpl#getConnectedInterfaces <em>Connected Interfaces</em>}</li>
 *   <li>{@link DeploymentImpl#getConnectedInterfaceIds <em>Connected Interface Ids</em>}</li>
 *   <li>{@link DeploymentImpl#getName <em>Name</em>}</li>
 *   <li>{@link DeploymentImpl#getRight <em>Right</em>}</li>
 *   <li>{@link DeploymentImpl#getLeft <em>Left</em>}</li>
 *   <li>{@link DeploymentImpl#isLeftAlreadySet <em>Left Already Set</em>}</li>
 *   <li>{@link DeploymentImpl#isRightAlreadySet <em>Right Already Set</em>}</li>
 *   <li>{@link DeploymentImpl#getDeployableUnit <em>Deployable Unit</em>}</li>
 *   <li>{@link DeploymentImpl#getDeploymentTarget <em>Deployment Target</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DeploymentImpl extends PBaseObjectImpl implements Deployment {
	/**
	 * The serialization version id.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfiguration()
	 * @generated
	 * @ordered
	 */
	protected ConnectionConfiguration configuration;

	/**
	 * The cached value of the '{@link #getConnectedInterfaces() <em>Connected Interfaces</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectedInterfaces()
	 * @generated
	 * @ordered
	 */
	protected EList<IMInterface> connectedInterfaces;

	/**
	 * The cached value of the '{@link #getConnectedInterfaceIds() <em>Connected Interface Ids</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectedInterfaceIds()
	 * @generated
	 * @ordered
	 */
	protected EList<String> connectedInterfaceIds;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRight() <em>Right</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRight()
	 * @generated
	 * @ordered
	 */
	protected IMAbstractExecution right;

	/**
	 * The cached value of the '{@link #getLeft() <em>Left</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLeft()
	 * @generated
	 * @ordered
	 */
	protected IMAbstractExecution left;

	/**
	 * The default value of the '{@link #isLeftAlreadySet() <em>Left Already Set</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLeftAlreadySet()
	 * @generated
	 * @ordered
	 */
	protected static final boolean LEFT_ALREADY_SET_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLeftAlreadySet() <em>Left Already Set</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLeftAlreadySet()
	 * @generated
	 * @ordered
	 */
	protected boolean leftAlreadySet = LEFT_ALREADY_SET_EDEFAULT;

	/**
	 * The default value of the '{@link #isRightAlreadySet() <em>Right Already Set</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRightAlreadySet()
	 * @generated
	 * @ordered
	 */
	protected static final boolean RIGHT_ALREADY_SET_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRightAlreadySet() <em>Right Already Set</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRightAlreadySet()
	 * @generated
	 * @ordered
	 */
	protected boolean rightAlreadySet = RIGHT_ALREADY_SET_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDeployableUnit() <em>Deployable Unit</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeployableUnit()
	 * @generated
	 * @ordered
	 */
	protected ICMInterface deployableUnit;

	/**
	 * The cached value of the '{@link #getDeploymentTarget() <em>Deployment Target</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeploymentTarget()
	 * @generated
	 * @ordered
	 */
	protected ICMInterface deploymentTarget;

	protected DeploymentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DeploymentPackage.Literals.DEPLOYMENT;
	}

	@Override
	public ConnectionConfiguration getConfiguration() {
		return configuration;
	}

	public NotificationChain basicSetConfiguration(ConnectionConfiguration newConfiguration, NotificationChain msgs) {
		ConnectionConfiguration oldConfiguration = configuration;
		configuration = newConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldConfiguration, newConfiguration);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setConfiguration(ConnectionConfiguration newConfiguration) {
		if (newConfiguration != configuration) {
			NotificationChain msgs = null;
			if (configuration != null)
				msgs = ((InternalEObject)configuration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newConfiguration != null)
				msgs = ((InternalEObject)newConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetConfiguration(newConfiguration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newConfiguration, newConfiguration));
	}

	@Override
	public EList<IMInterface> getConnectedInterfaces() {
		if (connectedInterfaces == null) {
			connectedInterfaces = new EObjectResolvingEList<IMInterface>(IMInterface.class, this, 4);
		}
		return connectedInterfaces;
	}

	@Override
	public EList<String> getConnectedInterfaceIds() {
		if (connectedInterfaceIds == null) {
			connectedInterfaceIds = new EDataTypeUniqueEList<String>(String.class, this, 5);
		}
		return connectedInterfaceIds;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldName, name));
	}

	@Override
	public IMAbstractExecution getRight() {
		if (right != null && right.eIsProxy()) {
			InternalEObject oldRight = (InternalEObject)right;
			right = (IMAbstractExecution)eResolveProxy(oldRight);
			if (right != oldRight) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldRight, right));
			}
		}
		return right;
	}

	public IMAbstractExecution basicGetRight() {
		return right;
	}

	@Override
	public void setRight(IMAbstractExecution newRight) {
		IMAbstractExecution oldRight = right;
		right = newRight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldRight, right));
	}

	@Override
	public IMAbstractExecution getLeft() {
		if (left != null && left.eIsProxy()) {
			InternalEObject oldLeft = (InternalEObject)left;
			left = (IMAbstractExecution)eResolveProxy(oldLeft);
			if (left != oldLeft) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldLeft, left));
			}
		}
		return left;
	}

	public IMAbstractExecution basicGetLeft() {
		return left;
	}

	@Override
	public void setLeft(IMAbstractExecution newLeft) {
		IMAbstractExecution oldLeft = left;
		left = newLeft;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldLeft, left));
	}

	@Override
	public boolean isLeftAlreadySet() {
		return leftAlreadySet;
	}

	@Override
	public void setLeftAlreadySet(boolean newLeftAlreadySet) {
		boolean oldLeftAlreadySet = leftAlreadySet;
		leftAlreadySet = newLeftAlreadySet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldLeftAlreadySet, leftAlreadySet));
	}

	@Override
	public boolean isRightAlreadySet() {
		return rightAlreadySet;
	}

	@Override
	public void setRightAlreadySet(boolean newRightAlreadySet) {
		boolean oldRightAlreadySet = rightAlreadySet;
		rightAlreadySet = newRightAlreadySet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldRightAlreadySet, rightAlreadySet));
	}

	@Override
	public ICMInterface getDeployableUnit() {
		if (deployableUnit != null && deployableUnit.eIsProxy()) {
			InternalEObject oldDeployableUnit = (InternalEObject)deployableUnit;
			deployableUnit = (ICMInterface)eResolveProxy(oldDeployableUnit);
			if (deployableUnit != oldDeployableUnit) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldDeployableUnit, deployableUnit));
			}
		}
		return deployableUnit;
	}

	public ICMInterface basicGetDeployableUnit() {
		return deployableUnit;
	}

	@Override
	public void setDeployableUnit(ICMInterface newDeployableUnit) {
		ICMInterface oldDeployableUnit = deployableUnit;
		deployableUnit = newDeployableUnit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDeployableUnit, deployableUnit));
	}

	@Override
	public ICMInterface getDeploymentTarget() {
		if (deploymentTarget != null && deploymentTarget.eIsProxy()) {
			InternalEObject oldDeploymentTarget = (InternalEObject)deploymentTarget;
			deploymentTarget = (ICMInterface)eResolveProxy(oldDeploymentTarget);
			if (deploymentTarget != oldDeploymentTarget) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldDeploymentTarget, deploymentTarget));
			}
		}
		return deploymentTarget;
	}

	public ICMInterface basicGetDeploymentTarget() {
		return deploymentTarget;
	}

	@Override
	public void setDeploymentTarget(ICMInterface newDeploymentTarget) {
		ICMInterface oldDeploymentTarget = deploymentTarget;
		deploymentTarget = newDeploymentTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDeploymentTarget, deploymentTarget));
	}

	public IACSwitch apply() {
		// TODO: implement this method
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean containsInterface(String interfaceId) {
		if (getConnectedInterfaceIds().contains(interfaceId)) {
			return true;
		}
		return false;
	}

	@Override
	public IMInterface getIMInterfaceOne() {
		return getDeployableUnit();
	}

	@Override
	public IMInterface getIMInterfaceTwo() {
		return getDeploymentTarget();
	}

	@Override
	public void apply(IACSwitch visitor_p) {
		((IACVisitor) visitor_p).visitExecutionToExecutionConnection(this);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return basicSetConfiguration(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getConfiguration();
			case 4:
				return getConnectedInterfaces();
			case 5:
				return getConnectedInterfaceIds();
			case 6:
				return getName();
			case 7:
				if (resolve) return getRight();
				return basicGetRight();
			case 8:
				if (resolve) return getLeft();
				return basicGetLeft();
			case 9:
				return isLeftAlreadySet();
			case 10:
				return isRightAlreadySet();
			case 11:
				if (resolve) return getDeployableUnit();
				return basicGetDeployableUnit();
			case 12:
				if (resolve) return getDeploymentTarget();
				return basicGetDeploymentTarget();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setConfiguration((ConnectionConfiguration)newValue);
				return;
			case 4:
				getConnectedInterfaces().clear();
				getConnectedInterfaces().addAll((Collection<? extends IMInterface>)newValue);
				return;
			case 5:
				getConnectedInterfaceIds().clear();
				getConnectedInterfaceIds().addAll((Collection<? extends String>)newValue);
				return;
			case 6:
				setName((String)newValue);
				return;
			case 7:
				setRight((IMAbstractExecution)newValue);
				return;
			case 8:
				setLeft((IMAbstractExecution)newValue);
				return;
			case 9:
				setLeftAlreadySet((Boolean)newValue);
				return;
			case 10:
				setRightAlreadySet((Boolean)newValue);
				return;
			case 11:
				setDeployableUnit((ICMInterface)newValue);
				return;
			case 12:
				setDeploymentTarget((ICMInterface)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setConfiguration((ConnectionConfiguration)null);
				return;
			case 4:
				getConnectedInterfaces().clear();
				return;
			case 5:
				getConnectedInterfaceIds().clear();
				return;
			case 6:
				setName(NAME_EDEFAULT);
				return;
			case 7:
				setRight((IMAbstractExecution)null);
				return;
			case 8:
				setLeft((IMAbstractExecution)null);
				return;
			case 9:
				setLeftAlreadySet(LEFT_ALREADY_SET_EDEFAULT);
				return;
			case 10:
				setRightAlreadySet(RIGHT_ALREADY_SET_EDEFAULT);
				return;
			case 11:
				setDeployableUnit((ICMInterface)null);
				return;
			case 12:
				setDeploymentTarget((ICMInterface)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return configuration != null;
			case 4:
				return connectedInterfaces != null && !connectedInterfaces.isEmpty();
			case 5:
				return connectedInterfaceIds != null && !connectedInterfaceIds.isEmpty();
			case 6:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 7:
				return right != null;
			case 8:
				return left != null;
			case 9:
				return leftAlreadySet != LEFT_ALREADY_SET_EDEFAULT;
			case 10:
				return rightAlreadySet != RIGHT_ALREADY_SET_EDEFAULT;
			case 11:
				return deployableUnit != null;
			case 12:
				return deploymentTarget != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IACVisitableConnection.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IACConnection.class) {
			switch (derivedFeatureID) {
				case 3: return 0;
				case 4: return 1;
				case 5: return 2;
				case 6: return 3;
				default: return -1;
			}
		}
		if (baseClass == IACExecToExecConnection.class) {
			switch (derivedFeatureID) {
				case 7: return 7;
				case 8: return 8;
				case 9: return 9;
				case 10: return 10;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IACVisitableConnection.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IACConnection.class) {
			switch (baseFeatureID) {
				case 0: return 3;
				case 1: return 4;
				case 2: return 5;
				case 3: return 6;
				default: return -1;
			}
		}
		if (baseClass == IACExecToExecConnection.class) {
			switch (baseFeatureID) {
				case 7: return 7;
				case 8: return 8;
				case 9: return 9;
				case 10: return 10;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (connectedInterfaceIds: ");
		result.append(connectedInterfaceIds);
		result.append(", name: ");
		result.append(name);
		result.append(", leftAlreadySet: ");
		result.append(leftAlreadySet);
		result.append(", rightAlreadySet: ");
		result.append(rightAlreadySet);
		result.append(')');
		return result.toString();
	}

} //DeploymentImpl
