package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.DiagnosticType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagnostic Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link DiagnosticTypeImpl#getInterfaceModelReference <em>Interface Model Reference</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DiagnosticTypeImpl extends DiagnosticBaseImpl implements DiagnosticType
{
    private static final long serialVersionUID = 1;

    /**
     * The default value of the '{@link #getInterfaceModelReference() <em>Interface Model Reference</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInterfaceModelReference()
     * @generated
     * @ordered
     */
    protected static final int INTERFACE_MODEL_REFERENCE_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getInterfaceModelReference() <em>Interface Model Reference</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInterfaceModelReference()
     * @generated
     * @ordered
     */
    protected int interfaceModelReference = INTERFACE_MODEL_REFERENCE_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected DiagnosticTypeImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return DiagnosticPackage.Literals.DIAGNOSTIC_TYPE;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getInterfaceModelReference()
    {
        return interfaceModelReference;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setInterfaceModelReference(int newInterfaceModelReference)
    {
        int oldInterfaceModelReference = interfaceModelReference;
        interfaceModelReference = newInterfaceModelReference;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 28, oldInterfaceModelReference, interfaceModelReference));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case 28:
            return getInterfaceModelReference();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case 28:
            setInterfaceModelReference((Integer)newValue);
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
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
        case 28:
            setInterfaceModelReference(INTERFACE_MODEL_REFERENCE_EDEFAULT);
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
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
        case 28:
            return interfaceModelReference != INTERFACE_MODEL_REFERENCE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString()
    {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (interfaceModelReference: ");
        result.append(interfaceModelReference);
        result.append(')');
        return result.toString();
    }

    // Begin_Exclude_From_Model_Factory
    public Object getInstanceTree(boolean expandArrays)
    {
        return null;
    }

    // End_Exclude_From_Model_Factory

} // DiagnosticTypeImpl
