/*
 * Holds an ordered list of connection objects owned by containment. The list is made on the first
 * getConnection call, and every reflective method except eIsSet goes through that getter, so
 * callers never get null. eIsSet reads the field directly, so testing a never-read list does not
 * create it.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.ConnectionType;
import com.dravera.pas.platform.integration.Ddt.ConnectionsType;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Connections Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionsTypeImpl#getConnection <em>Connection</em>}</li>
 *   </ul>
 * </p>
 */
public class ConnectionsTypeImpl extends EObjectImpl implements ConnectionsType {
	/**
	 * The cached value of the '{@link #getConnection() <em>Connection</em>}' containment reference list.
	 * @see #getConnection()
	 */
	protected EList<ConnectionType> connection;

	protected ConnectionsTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.CONNECTIONS_TYPE;
	}

	@Override
	public EList<ConnectionType> getConnection() {
		// An object whose list was never requested keeps null here, which eIsSet treats as unset.
		if (connection == null) {
			// The containment list makes this object the container of each added connection and
			// removes it from its earlier container.
			connection = new EObjectContainmentEList<ConnectionType>(ConnectionType.class, this, DdtPackage.CONNECTIONS_TYPE__CONNECTION);
		}
		return connection;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DdtPackage.CONNECTIONS_TYPE__CONNECTION:
				// basicRemove drops the child without calling back into it, since the child is
				// already leaving this container.
				return ((InternalEList<?>)getConnection()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.CONNECTIONS_TYPE__CONNECTION:
				return getConnection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.CONNECTIONS_TYPE__CONNECTION:
				// eSet replaces the whole content: clear first, then add each element of the
				// collection in order; a value that is not a Collection fails the cast.
				getConnection().clear();
				getConnection().addAll((Collection<? extends ConnectionType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.CONNECTIONS_TYPE__CONNECTION:
				getConnection().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.CONNECTIONS_TYPE__CONNECTION:
				// An empty list counts as unset, the same as one never created.
				return connection != null && !connection.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ConnectionsTypeImpl
