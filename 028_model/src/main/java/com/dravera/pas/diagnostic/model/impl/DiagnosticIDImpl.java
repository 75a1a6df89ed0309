package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.DiagnosticID;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagnostic ID</b></em>'.
 * The kind part defaults to 'C', as the package declares.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link DiagnosticIDImpl#getKindPart <em>KindPart</em>}</li>
 *   <li>{@link DiagnosticIDImpl#getClassPart <em>ClassPart</em>}</li>
 *   <li>{@link DiagnosticIDImpl#getNumberPart <em>NumberPart</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DiagnosticIDImpl extends EObjectImpl implements DiagnosticID
{
    /**
     * The default value of the '{@link #getKindPart() <em>KindPart</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final char KIND_PART_EDEFAULT = 'C';

    /**
     * @generated
     * @ordered
     */
    protected char kindPart = KIND_PART_EDEFAULT;

    /**
     * The default value of the '{@link #getClassPart() <em>ClassPart</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final String CLASS_PART_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected String classPart = CLASS_PART_EDEFAULT;

    /**
     * The default value of the '{@link #getNumberPart() <em>NumberPart</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final String NUMBER_PART_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected String numberPart = NUMBER_PART_EDEFAULT;

    /**
     * @generated
     */
    protected DiagnosticIDImpl()
    {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return DiagnosticPackage.Literals.DIAGNOSTIC_ID;
    }

    /**
     * @generated
     */
    public char getKindPart()
    {
        return kindPart;
    }

    /**
     * @generated
     */
    public void setKindPart(char newKindPart)
    {
        char oldKindPart = kindPart;
        kindPart = newKindPart;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldKindPart, kindPart));
    }

    /**
     * @generated
     */
    public String getClassPart()
    {
        return classPart;
    }

    /**
     * @generated
     */
    public void setClassPart(String newClassPart)
    {
        String oldClassPart = classPart;
        classPart = newClassPart;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldClassPart, classPart));
    }

    /**
     * @generated
     */
    public String getNumberPart()
    {
        return numberPart;
    }

    /**
     * @generated
     */
    public void setNumberPart(String newNumberPart)
    {
        String oldNumberPart = numberPart;
        numberPart = newNumberPart;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNumberPart, numberPart));
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case 0:
            return getKindPart();
        case 1:
            return getClassPart();
        case 2:
            return getNumberPart();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case 0:
            setKindPart((Character)newValue);
            return;
        case 1:
            setClassPart((String)newValue);
            return;
        case 2:
            setNumberPart((String)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
        case 0:
            setKindPart(KIND_PART_EDEFAULT);
            return;
        case 1:
            setClassPart(CLASS_PART_EDEFAULT);
            return;
        case 2:
            setNumberPart(NUMBER_PART_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
        case 0:
            return kindPart != KIND_PART_EDEFAULT;
        case 1:
            return CLASS_PART_EDEFAULT == null ? classPart != null : !CLASS_PART_EDEFAULT.equals(classPart);
        case 2:
            return NUMBER_PART_EDEFAULT == null ? numberPart != null : !NUMBER_PART_EDEFAULT.equals(numberPart);
        }
        return super.eIsSet(featureID);
    }

    /**
     * @generated
     */
    @Override
    public String toString()
    {
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (kindPart: ");
        result.append(kindPart);
        result.append(", classPart: ");
        result.append(classPart);
        result.append(", numberPart: ");
        result.append(numberPart);
        result.append(')');
        return result.toString();
    }

} // DiagnosticIDImpl
