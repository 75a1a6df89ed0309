package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.IProfileLinker;
import com.dravera.pas.platform.model.Profile;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class CompoundBlockImpl extends AbstractBlockImpl implements CompoundBlock {
	protected CompoundBlockImpl() {
		super();
	}

	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getProfiles() <em>Profiles</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getProfiles()
	 */
	protected EList<Profile> profiles;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.COMPOUND_BLOCK;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<Profile> getProfiles() {
		if (profiles == null) {
			profiles = (EList<Profile>) new EObjectWithInverseResolvingEList<Profile>(Profile.class, this,
					41, 11);
		}
		return profiles;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ComponentBlockType getCbType() {
		ComponentBlockType cbType = basicGetCbType();
		return cbType != null && cbType.eIsProxy() ? (ComponentBlockType)eResolveProxy((InternalEObject)cbType) : cbType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ComponentBlockType basicGetCbType() {
		ComponentBlockType cbt = null;
		TypesController instance = getTypeInstance();
        if (instance != null) {
            cbt = instance.getCbType(this);
        }
        return cbt;
	}

	/**
	 * The type is looked up through the types controller, so setting it has no effect.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setCbType(ComponentBlockType newCbType) {
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 41:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getProfiles()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 41:
			return ((InternalEList<?>) getProfiles()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 41:
			return getProfiles();
		case 42:
			if (resolve)
				return getCbType();
			return basicGetCbType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 41:
			getProfiles().clear();
			getProfiles().addAll((Collection<? extends Profile>) newValue);
			return;
		case 42:
			setCbType((ComponentBlockType) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 41:
			getProfiles().clear();
			return;
		case 42:
			setCbType((ComponentBlockType) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 41:
			return profiles != null && !profiles.isEmpty();
		case 42:
			return basicGetCbType() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IProfileLinker.class) {
			switch (derivedFeatureID) {
			case 41:
				return 0;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IProfileLinker.class) {
			switch (baseFeatureID) {
			case 0:
				return 41;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getObjectType() {
		ComponentBlockType cbt = getCbType();
		if (cbt == null) {
            return ""; //$NON-NLS-1$
        }
		return cbt.getName();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isEmpty() {
		ComponentBlockType type = getCbType();
		if (type != null) {
			Page page = type.getWrappedObject().getPage();
			return page.getFunctionBlocks().isEmpty();
		}
		return true;
	}

} // CompoundBlockImpl
