package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACSwitch;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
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
 * An implementation of the model object '<em><b>IAC Exec To Var Connection</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToVarConnectionImpl#getConfiguration <em>Configuration</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToVarConnectionImpl#getConnectedInterfaces <em>Connected Interfaces</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToVarConnectionImpl#getConnectedInterfaceIds <em>Connected Interface Ids</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToVarConnectionImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToVarConnectionImpl#getExec <em>Exec</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToVarConnectionImpl#isExecAlreadySet <em>Exec Already Set</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToVarConnectionImpl#getVar <em>Var</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToVarConnectionImpl#isVarAlreadySet <em>Var Already Set</em>}</li>
 * </ul>
 *
 */
public class IACExecToVarConnectionImpl extends PBaseObjectImpl implements IACExecToVarConnection {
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
	 * The cached value of the '{@link #getExec() <em>Exec</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExec()
	 * @generated
	 * @ordered
	 */
	protected IMAbstractExecution exec;

	/**
	 * The default value of the '{@link #isExecAlreadySet() <em>Exec Already Set</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isExecAlreadySet()
	 * @generated
	 * @ordered
	 */
	protected static final boolean EXEC_ALREADY_SET_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isExecAlreadySet() <em>Exec Already Set</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isExecAlreadySet()
	 * @generated
	 * @ordered
	 */
	protected boolean execAlreadySet = EXEC_ALREADY_SET_EDEFAULT;

	/**
	 * The cached value of the '{@link #getVar() <em>Var</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVar()
	 * @generated
	 * @ordered
	 */
	protected IMAbstractVariable var;

	/**
	 * The default value of the '{@link #isVarAlreadySet() <em>Var Already Set</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVarAlreadySet()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VAR_ALREADY_SET_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isVarAlreadySet() <em>Var Already Set</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVarAlreadySet()
	 * @generated
	 * @ordered
	 */
	protected boolean varAlreadySet = VAR_ALREADY_SET_EDEFAULT;

	private static final long serialVersionUID = 1L;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected IACExecToVarConnectionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConnectionPackage.Literals.IAC_EXEC_TO_VAR_CONNECTION;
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
	public IMAbstractExecution getExec() {
		if (exec != null && exec.eIsProxy()) {
			InternalEObject oldExec = (InternalEObject)exec;
			exec = (IMAbstractExecution)eResolveProxy(oldExec);
			if (exec != oldExec) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldExec, exec));
			}
		}
		return exec;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMAbstractExecution basicGetExec() {
		return exec;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setExec(IMAbstractExecution newExec) {
		IMAbstractExecution oldExec = exec;
		exec = newExec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldExec, exec));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isExecAlreadySet() {
		return execAlreadySet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMAbstractVariable getVar() {
		if (var != null && var.eIsProxy()) {
			InternalEObject oldVar = (InternalEObject)var;
			var = (IMAbstractVariable)eResolveProxy(oldVar);
			if (var != oldVar) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 9, oldVar, var));
			}
		}
		return var;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMAbstractVariable basicGetVar() {
		return var;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVar(IMAbstractVariable newVar) {
		IMAbstractVariable oldVar = var;
		var = newVar;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldVar, var));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isVarAlreadySet() {
		return varAlreadySet;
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
		return this.getExec();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public IMInterface getIMInterfaceTwo() {
		return this.getVar();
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
				if (resolve) return getExec();
				return basicGetExec();
			case 8:
				return isExecAlreadySet();
			case 9:
				if (resolve) return getVar();
				return basicGetVar();
			case 10:
				return isVarAlreadySet();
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
				setExec((IMAbstractExecution)newValue);
				return;
			case 9:
				setVar((IMAbstractVariable)newValue);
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
				setExec((IMAbstractExecution)null);
				return;
			case 9:
				setVar((IMAbstractVariable)null);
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
				return exec != null;
			case 8:
				return execAlreadySet != EXEC_ALREADY_SET_EDEFAULT;
			case 9:
				return var != null;
			case 10:
				return varAlreadySet != VAR_ALREADY_SET_EDEFAULT;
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
		result.append(", execAlreadySet: ");
		result.append(execAlreadySet);
		result.append(", varAlreadySet: ");
		result.append(varAlreadySet);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void apply(IACSwitch visitor) {
		((IACVisitor)visitor).visitExecutionToVariableConnection(this);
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

} // IACExecToVarConnectionImpl
