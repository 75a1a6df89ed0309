package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.DeploymentType;
import com.dravera.pas.platform.integration.Ddt.MappingType;
import com.dravera.pas.platform.integration.Ddt.ResMappingType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Deployment Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DeploymentTypeImpl#getResMapping <em>Res Mapping</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DeploymentTypeImpl#getMapping <em>Mapping</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DeploymentTypeImpl extends EObjectImpl implements DeploymentType {
	/**
	 * The cached value of the '{@link #getResMapping() <em>Res Mapping</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResMapping()
	 * @generated
	 * @ordered
	 */
	protected ResMappingType resMapping;

	/**
	 * The cached value of the '{@link #getMapping() <em>Mapping</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMapping()
	 * @generated
	 * @ordered
	 */
	protected MappingType mapping;

	protected DeploymentTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.DEPLOYMENT_TYPE;
	}

	@Override
	public ResMappingType getResMapping() {
		return resMapping;
	}

	// Feature IDs: 0 = resMapping, 1 = mapping
	public NotificationChain basicSetResMapping(ResMappingType newResMapping, NotificationChain msgs) {
		ResMappingType oldResMapping = resMapping;
		resMapping = newResMapping;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldResMapping, newResMapping);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setResMapping(ResMappingType newResMapping) {
		if (newResMapping != resMapping) {
			NotificationChain msgs = null;
			if (resMapping != null)
				msgs = ((InternalEObject)resMapping).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newResMapping != null)
				msgs = ((InternalEObject)newResMapping).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetResMapping(newResMapping, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newResMapping, newResMapping));
	}

	@Override
	public MappingType getMapping() {
		return mapping;
	}

	public NotificationChain basicSetMapping(MappingType newMapping, NotificationChain msgs) {
		MappingType oldMapping = mapping;
		mapping = newMapping;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldMapping, newMapping);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setMapping(MappingType newMapping) {
		if (newMapping != mapping) {
			NotificationChain msgs = null;
			if (mapping != null)
				msgs = ((InternalEObject)mapping).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newMapping != null)
				msgs = ((InternalEObject)newMapping).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetMapping(newMapping, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newMapping, newMapping));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetResMapping(null, msgs);
			case 1:
				return basicSetMapping(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getResMapping();
			case 1:
				return getMapping();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setResMapping((ResMappingType)newValue);
				return;
			case 1:
				setMapping((MappingType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setResMapping((ResMappingType)null);
				return;
			case 1:
				setMapping((MappingType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return resMapping != null;
			case 1:
				return mapping != null;
		}
		return super.eIsSet(featureID);
	}

} //DeploymentTypeImpl
