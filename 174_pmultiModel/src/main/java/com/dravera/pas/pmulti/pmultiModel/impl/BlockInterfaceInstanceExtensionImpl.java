package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstanceExtension;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Block Interface Instance Extension</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceExtensionImpl#getExtensionType <em>Extension Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceExtensionImpl#getExtendedFrom <em>Extended From</em>}</li>
 * </ul>
 *
 * @generated
 */
public class BlockInterfaceInstanceExtensionImpl extends BlockInterfaceInstanceImpl implements BlockInterfaceInstanceExtension {
    
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getExtensionType() <em>Extension Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getExtensionType()
     * @generated
     * @ordered
     */
    protected static final ExtensionType EXTENSION_TYPE_EDEFAULT = ExtensionType.NONE;

    /**
     * The cached value of the '{@link #getExtensionType() <em>Extension Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getExtensionType()
     * @generated
     * @ordered
     */
    protected ExtensionType extensionType = EXTENSION_TYPE_EDEFAULT;

    /**
     * The cached value of the '{@link #getExtendedFrom() <em>Extended From</em>}' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getExtendedFrom()
     * @generated
     * @ordered
     */
    protected EList<IMAbstractVariable> extendedFrom;

    protected BlockInterfaceInstanceExtensionImpl() {
	super();
    }

    @Override
    protected EClass eStaticClass() {
	return PmultiPackage.Literals.BLOCK_INTERFACE_INSTANCE_EXTENSION;
    }

    public ExtensionType getExtensionType() {
	return extensionType;
    }

    public void setExtensionType(ExtensionType newExtensionType) {
	ExtensionType oldExtensionType = extensionType;
	extensionType = newExtensionType == null
		? EXTENSION_TYPE_EDEFAULT
		: newExtensionType;
	if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET,
		    29,
		    oldExtensionType, extensionType));
    }

    @Override
    public EList<IMAbstractVariable> getExtendedFrom() {
	if (extendedFrom == null) {
	    extendedFrom =
		    new EObjectResolvingEList<IMAbstractVariable>(
			    IMAbstractVariable.class, this,
			    30);
	}
	return extendedFrom;
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve,
	    final boolean coreType) {
	switch (featureID) {
	    case 29:
		return getExtensionType();
	    case 30:
		return getExtendedFrom();
	}
	return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
	switch (featureID) {
	    case 29:
		setExtensionType((ExtensionType)newValue);
		return;
	    case 30:
		getExtendedFrom().clear();
		getExtendedFrom()
			.addAll((Collection<? extends IMAbstractVariable>)newValue);
		return;
	}
	super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
	switch (featureID) {
	    case 29:
		setExtensionType(EXTENSION_TYPE_EDEFAULT);
		return;
	    case 30:
		getExtendedFrom().clear();
		return;
	}
	super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
	switch (featureID) {
	    case 29:
		return extensionType != EXTENSION_TYPE_EDEFAULT;
	    case 30:
		return extendedFrom != null && !extendedFrom.isEmpty();
	}
	return super.eIsSet(featureID);
    }

    /*
     * Maps this class's feature IDs to those of IMAbstractVariableExtension.
     */
    @Override
    public int eBaseStructuralFeatureID(final int derivedFeatureID,
	    final Class<?> baseClass) {
	if (baseClass == IMAbstractVariableExtension.class) {
	    switch (derivedFeatureID) {
		case 29:
		    return 17;
		case 30:
		    return 18;
		default:
		    return -1;
	    }
	}
	return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /*
     * Maps IMAbstractVariableExtension's feature IDs to those of this class.
     */
    @Override
    public int eDerivedStructuralFeatureID(final int baseFeatureID,
	    final Class<?> baseClass) {
	if (baseClass == IMAbstractVariableExtension.class) {
	    switch (baseFeatureID) {
		case 17:
		    return 29;
		case 18:
		    return 30;
		default:
		    return -1;
	    }
	}
	return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
	if (eIsProxy())
	    return super.toString();

	StringBuffer result = new StringBuffer(super.toString());
	result.append(" (extensionType: ");
	result.append(extensionType);
	result.append(')');
	return result.toString();
    }

} //BlockInterfaceInstanceExtensionImpl
