package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.util.MultiMarkerUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ComponentBlockTypesContainerImpl extends PObjectImpl implements ComponentBlockTypesContainer {
	/**
	 * The cached value of the '{@link #getPasMultiProgram() <em>Pas Multi Program</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasMultiProgram()
	 * @ordered
	 */
    protected PasMultiProgram pasMultiProgram;
	private static final long serialVersionUID = 1L;
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<PBaseObject> getChildren() {
		return super.getChildren();
	}
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ComponentBlockTypesContainerImpl() {
		super();
	}
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.COMPONENT_BLOCK_TYPES_CONTAINER;
	}
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PasMultiProgram getPasMultiProgram() {
		if (pasMultiProgram != null && pasMultiProgram.eIsProxy()) {
			InternalEObject oldPasMultiProgram = (InternalEObject)pasMultiProgram;
			pasMultiProgram = (PasMultiProgram)eResolveProxy(oldPasMultiProgram);
			if (pasMultiProgram != oldPasMultiProgram) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldPasMultiProgram, pasMultiProgram));
			}
		}
		return pasMultiProgram;
	}
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PasMultiProgram basicGetPasMultiProgram() {
		return pasMultiProgram;
	}
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPasMultiProgram(PasMultiProgram newPasMultiProgram) {
		PasMultiProgram oldPasMultiProgram = pasMultiProgram;
		pasMultiProgram = newPasMultiProgram;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPasMultiProgram, pasMultiProgram));
	}
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				if (resolve) return getPasMultiProgram();
				return basicGetPasMultiProgram();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setPasMultiProgram((PasMultiProgram)newValue);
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
			case 6:
				setPasMultiProgram((PasMultiProgram)null);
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
			case 6:
				return pasMultiProgram != null;
		}
		return super.eIsSet(featureID);
	}
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public PBaseObject getParent() {
		return getPasMultiProgram();
	}
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public boolean hasError() {
		boolean childErrors = false;
		EList<PBaseObject> cbTypes = getChildren();
		for (PBaseObject cbType : cbTypes) {
            if (!(cbType instanceof ComponentBlockType)) {
                continue;
            }
            Page page = ((ComponentBlockType) cbType).getWrappedObject().getPage();
            if (page != null && MultiMarkerUtils.hasPageErrorMarkers(page)) {
                childErrors = true;
                break;
            }
        }
		return childErrors;
	}
} //ComponentBlockTypesContainerImpl
