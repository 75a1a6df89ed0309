package com.dravera.common.engtoolexport.pneexport.impl;

import com.dravera.common.engtoolexport.common.Variable;
import com.dravera.common.engtoolexport.pneexport.Pdo;
import com.dravera.common.engtoolexport.pneexport.PneexportPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pdo</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PdoImpl extends EObjectImpl implements Pdo {
	/**
	 * The default value of the '{@link #getRemoteProductType() <em>RemoteProductType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String REMOTE_PRODUCT_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRemoteProductType() <em>RemoteProductType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String remoteProductType = REMOTE_PRODUCT_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getVariableList() <em>VariableList</em>}' reference list.
	 * @generated
	 * @ordered
	 */
	protected EList<Variable> variableList;

	/**
	 * @generated
	 */
	protected PdoImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.PDO;
	}

	/**
	 * @generated
	 */
	@Override
	public String getRemoteProductType() {
		return remoteProductType;
	}

	/**
	 * @generated
	 */
	@Override
	public void setRemoteProductType(String newValue) {
		String old = remoteProductType;
		remoteProductType = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PDO__REMOTE_PRODUCT_TYPE, old, remoteProductType));
	}

	/**
	 * @generated
	 */
	@Override
	public EList<Variable> getVariableList() {
		if (variableList == null) {
			variableList = new EObjectResolvingEList<Variable>(Variable.class, this, PneexportPackage.PDO__VARIABLE_LIST);
		}
		return variableList;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PneexportPackage.PDO__REMOTE_PRODUCT_TYPE:
				return getRemoteProductType();
			case PneexportPackage.PDO__VARIABLE_LIST:
				return getVariableList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PneexportPackage.PDO__REMOTE_PRODUCT_TYPE:
				setRemoteProductType((String) newValue);
				return;
			case PneexportPackage.PDO__VARIABLE_LIST:
				getVariableList().clear();
				getVariableList().addAll((Collection<? extends Variable>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PneexportPackage.PDO__REMOTE_PRODUCT_TYPE:
				setRemoteProductType(REMOTE_PRODUCT_TYPE_EDEFAULT);
				return;
			case PneexportPackage.PDO__VARIABLE_LIST:
				getVariableList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PneexportPackage.PDO__REMOTE_PRODUCT_TYPE:
				return REMOTE_PRODUCT_TYPE_EDEFAULT == null ? remoteProductType != null : !REMOTE_PRODUCT_TYPE_EDEFAULT.equals(remoteProductType);
			case PneexportPackage.PDO__VARIABLE_LIST:
				return variableList != null && !variableList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (");
		result.append("remoteProductType: ");
		result.append(remoteProductType);
		result.append(')');
		return result.toString();
	}

} //PdoImpl
