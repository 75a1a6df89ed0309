package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagnostic Info Decider Config</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link DiagnosticInfoDeciderConfigImpl#getDiagnosticInformation <em>Diagnostic Information</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DiagnosticInfoDeciderConfigImpl extends PBaseObjectImpl implements DiagnosticInfoDeciderConfig
{
    private static final long serialVersionUID = 1;

    /**
     * The cached value of the '{@link #getDiagnosticInformation() <em>Diagnostic Information</em>}' containment reference.
     * @see #getDiagnosticInformation()
     * @generated
     * @ordered
     */
    protected DiagnosticInformation diagnosticInformation;

    /**
     * @generated
     */
    protected DiagnosticInfoDeciderConfigImpl()
    {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return DiagnosticPackage.Literals.DIAGNOSTIC_INFO_DECIDER_CONFIG;
    }

    /**
     * @generated
     */
    public DiagnosticInformation getDiagnosticInformation()
    {
        return diagnosticInformation;
    }

    /**
     * @generated
     */
    public String getMappedName()
    {
        if (diagnosticInformation == null || diagnosticInformation.getLocationInformation() == null)
            return null;
        return diagnosticInformation.getLocationInformation().getMappedVariableString();
    }

    public NotificationChain basicSetDiagnosticInformation(DiagnosticInformation newDiagnosticInformation, NotificationChain msgs)
    {
        DiagnosticInformation oldDiagnosticInformation = diagnosticInformation;
        diagnosticInformation = newDiagnosticInformation;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldDiagnosticInformation, newDiagnosticInformation);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * @generated
     */
    public void setDiagnosticInformation(DiagnosticInformation newDiagnosticInformation)
    {
        if (newDiagnosticInformation != diagnosticInformation)
        {
            NotificationChain msgs = null;
            if (diagnosticInformation != null)
                msgs = ((InternalEObject)diagnosticInformation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
            if (newDiagnosticInformation != null)
                msgs = ((InternalEObject)newDiagnosticInformation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
            msgs = basicSetDiagnosticInformation(newDiagnosticInformation, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, newDiagnosticInformation, newDiagnosticInformation));
    }

    /**
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
        case 3:
            return basicSetDiagnosticInformation(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case 3:
            return getDiagnosticInformation();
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
        case 3:
            setDiagnosticInformation((DiagnosticInformation)newValue);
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
        case 3:
            setDiagnosticInformation((DiagnosticInformation)null);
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
        case 3:
            return diagnosticInformation != null;
        }
        return super.eIsSet(featureID);
    }

} // DiagnosticInfoDeciderConfigImpl
