package com.dravera.common.engtoolexport.pneexport.impl;

import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport.PneProject;
import com.dravera.common.engtoolexport.pneexport.PneexportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>PneExport</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PneExportImpl extends EObjectImpl implements PneExport {
	/**
	 * The cached value of the '{@link #getPneProject() <em>PneProject</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected PneProject pneProject;

	/**
	 * @generated
	 */
	protected PneExportImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.PNE_EXPORT;
	}

	/**
	 * @generated
	 */
	@Override
	public PneProject getPneProject() {
		return pneProject;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetPneProject(PneProject newValue, NotificationChain msgs) {
		PneProject old = pneProject;
		pneProject = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_EXPORT__PNE_PROJECT, old, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	@Override
	public void setPneProject(PneProject newValue) {
		if (newValue != pneProject) {
			NotificationChain msgs = null;
			if (pneProject != null)
				msgs = ((InternalEObject) pneProject).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.PNE_EXPORT__PNE_PROJECT, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject) newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.PNE_EXPORT__PNE_PROJECT, null, msgs);
			msgs = basicSetPneProject(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_EXPORT__PNE_PROJECT, newValue, newValue));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PneexportPackage.PNE_EXPORT__PNE_PROJECT:
				return basicSetPneProject(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PneexportPackage.PNE_EXPORT__PNE_PROJECT:
				return getPneProject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PneexportPackage.PNE_EXPORT__PNE_PROJECT:
				setPneProject((PneProject) newValue);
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
			case PneexportPackage.PNE_EXPORT__PNE_PROJECT:
				setPneProject((PneProject) null);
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
			case PneexportPackage.PNE_EXPORT__PNE_PROJECT:
				return pneProject != null;
		}
		return super.eIsSet(featureID);
	}

} //PneExportImpl
