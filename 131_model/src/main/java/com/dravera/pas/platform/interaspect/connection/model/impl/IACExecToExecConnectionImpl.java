package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACSwitch;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitor;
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
 * An implementation of the model object '<em><b>IAC Exec To Exec Connection</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl#getConfiguration <em>Configuration</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl#getConnectedInterfaces <em>Connected Interfaces</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl#getConnectedInterfaceIds <em>Connected Interface Ids</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl#getRight <em>Right</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl#getLeft <em>Left</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl#isLeftAlreadySet <em>Left Already Set</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl#isRightAlreadySet <em>Right Already Set</em>}</li>
 * </ul>
 *
 */
public class IACExecToExecConnectionImpl extends PBaseObjectImpl implements IACExecToExecConnection {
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

	private static final long serialVersionUID = 1L;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected IACExecToExecConnectionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConnectionPackage.Literals.IAC_EXEC_TO_EXEC_CONNECTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConnectionConfiguration getConfiguration() {
		return configuration;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetConfiguration(ConnectionConfiguration newConfiguration, NotificationChain msgs) {
		ConnectionConfiguration oldConfiguration = configuration;
		configuration = newConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldConfiguration, newConfiguration);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<IMInterface> getConnectedInterfaces() {
		if (connectedInterfaces == null) {
			connectedInterfaces = new EObjectResolvingEList<IMInterface>(IMInterface.class, this, 4);
		}
		return connectedInterfaces;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<String> getConnectedInterfaceIds() {
		if (connectedInterfaceIds == null) {
			connectedInterfaceIds = new EDataTypeUniqueEList<String>(String.class, this, 5);
		}
		return connectedInterfaceIds;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMAbstractExecution basicGetRight() {
		return right;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRight(IMAbstractExecution newRight) {
		IMAbstractExecution oldRight = right;
		right = newRight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldRight, right));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMAbstractExecution basicGetLeft() {
		return left;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLeft(IMAbstractExecution newLeft) {
		IMAbstractExecution oldLeft = left;
		left = newLeft;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldLeft, left));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isLeftAlreadySet() {
		return leftAlreadySet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLeftAlreadySet(boolean newLeftAlreadySet) {
		boolean oldLeftAlreadySet = leftAlreadySet;
		leftAlreadySet = newLeftAlreadySet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldLeftAlreadySet, leftAlreadySet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isRightAlreadySet() {
		return rightAlreadySet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRightAlreadySet(boolean newRightAlreadySet) {
		boolean oldRightAlreadySet = rightAlreadySet;
		rightAlreadySet = newRightAlreadySet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldRightAlreadySet, rightAlreadySet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public IACSwitch apply() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean containsInterface(String interfaceId) {
		if(this.getConnectedInterfaceIds().contains(interfaceId)) {
			return true;
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public IMInterface getIMInterfaceOne() {
		return this.getLeft();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public IMInterface getIMInterfaceTwo() {
		return this.getRight();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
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
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IACVisitableConnection.class) {
			return -1;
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
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IACVisitableConnection.class) {
			return -1;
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
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void apply(IACSwitch visitor) {
		((IACVisitor)visitor).visitExecutionToExecutionConnection(this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return basicSetConfiguration(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

} // IACExecToExecConnectionImpl
