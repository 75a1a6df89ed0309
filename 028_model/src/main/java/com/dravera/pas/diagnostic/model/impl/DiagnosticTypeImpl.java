package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.DiagnosticType;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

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
     * The cached value of the '{@link #getVariables() <em>Variables</em>}' containment reference list.
     * @generated
     */
    protected EList<DiagnosticVariable> variables;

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
    /**
     * @generated
     */
    public EList<DiagnosticVariable> getVariables()
    {
        if (variables == null)
        {
            variables = new EObjectContainmentEList<DiagnosticVariable>(DiagnosticVariable.class, this, 29);
        }
        return variables;
    }

    /**
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
        case 29:
            return ((InternalEList<?>)getVariables()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case 28:
            return getInterfaceModelReference();
        case 29:
            return getVariables();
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
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case 28:
            setInterfaceModelReference((Integer)newValue);
            return;
        case 29:
            getVariables().clear();
            getVariables().addAll((Collection<? extends DiagnosticVariable>)newValue);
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
        case 29:
            getVariables().clear();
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
        case 29:
            return variables != null && !variables.isEmpty();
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
