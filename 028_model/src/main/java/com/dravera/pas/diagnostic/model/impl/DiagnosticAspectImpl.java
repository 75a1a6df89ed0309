package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.model.impl.AspectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagnostic Aspect</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link DiagnosticAspectImpl#getDiagnosticItems <em>Diagnostic Items</em>}</li>
 *   <li>{@link DiagnosticAspectImpl#getPriorities <em>Priorities</em>}</li>
 *   <li>{@link DiagnosticAspectImpl#getScopes <em>Scopes</em>}</li>
 *   <li>{@link DiagnosticAspectImpl#getResponsibilities <em>Responsibilities</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DiagnosticAspectImpl extends AspectImpl implements DiagnosticAspect
{
    private static final long serialVersionUID = 1;

    /**
     * The cached value of the '{@link #getDiagnosticItems() <em>Diagnostic Items</em>}' containment reference list.
     * @see #getDiagnosticItems()
     * @generated
     * @ordered
     */
    protected EList<DiagnosticItem> diagnosticItems;

    /**
     * The cached value of the '{@link #getPriorities() <em>Priorities</em>}' containment reference list.
     * @see #getPriorities()
     * @generated
     * @ordered
     */
    protected EList<PSRListItem> priorities;

    /**
     * The cached value of the '{@link #getScopes() <em>Scopes</em>}' containment reference list.
     * @see #getScopes()
     * @generated
     * @ordered
     */
    protected EList<PSRListItem> scopes;

    /**
     * The cached value of the '{@link #getResponsibilities() <em>Responsibilities</em>}' containment reference list.
     * @see #getResponsibilities()
     * @generated
     * @ordered
     */
    protected EList<PSRListItem> responsibilities;

    /**
     * @generated
     */
    protected DiagnosticAspectImpl()
    {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT;
    }

    /**
     * @generated
     */
    public EList<DiagnosticItem> getDiagnosticItems()
    {
        if (diagnosticItems == null)
        {
            diagnosticItems = new EObjectContainmentEList<DiagnosticItem>(DiagnosticItem.class, this, 11);
        }
        return diagnosticItems;
    }

    /**
     * @generated
     */
    public EList<PSRListItem> getPriorities()
    {
        if (priorities == null)
        {
            priorities = new EObjectContainmentEList<PSRListItem>(PSRListItem.class, this, 12);
        }
        return priorities;
    }

    /**
     * @generated
     */
    public EList<PSRListItem> getScopes()
    {
        if (scopes == null)
        {
            scopes = new EObjectContainmentEList<PSRListItem>(PSRListItem.class, this, 13);
        }
        return scopes;
    }

    /**
     * @generated
     */
    public EList<PSRListItem> getResponsibilities()
    {
        if (responsibilities == null)
        {
            responsibilities = new EObjectContainmentEList<PSRListItem>(PSRListItem.class, this, 14);
        }
        return responsibilities;
    }

    /**
     * Puts newValue in place of oldValue in the scope list; nothing changes when oldValue is not
     * in the list.
     * @generated NOT
     */
    public void scopeModifyOperation(PSRListItem oldValue, PSRListItem newValue)
    {
        replaceItem(getScopes(), oldValue, newValue);
    }

    /**
     * Puts newValue in place of oldValue in the responsibility list; nothing changes when
     * oldValue is not in the list.
     * @generated NOT
     */
    public void responsibilityModifyOperation(PSRListItem oldValue, PSRListItem newValue)
    {
        replaceItem(getResponsibilities(), oldValue, newValue);
    }

    /**
     * Puts newValue in place of oldValue in the priority list; nothing changes when oldValue is
     * not in the list.
     * @generated NOT
     */
    public void priorityModifyOperation(PSRListItem oldValue, PSRListItem newValue)
    {
        replaceItem(getPriorities(), oldValue, newValue);
    }

    private void replaceItem(EList<PSRListItem> list, PSRListItem oldValue, PSRListItem newValue)
    {
        int index = list.indexOf(oldValue);
        if (index >= 0)
        {
            list.set(index, newValue);
        }
    }

    /**
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
        case 11:
            return ((InternalEList<?>)getDiagnosticItems()).basicRemove(otherEnd, msgs);
        case 12:
            return ((InternalEList<?>)getPriorities()).basicRemove(otherEnd, msgs);
        case 13:
            return ((InternalEList<?>)getScopes()).basicRemove(otherEnd, msgs);
        case 14:
            return ((InternalEList<?>)getResponsibilities()).basicRemove(otherEnd, msgs);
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
        case 11:
            return getDiagnosticItems();
        case 12:
            return getPriorities();
        case 13:
            return getScopes();
        case 14:
            return getResponsibilities();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case 11:
            getDiagnosticItems().clear();
            getDiagnosticItems().addAll((Collection<? extends DiagnosticItem>)newValue);
            return;
        case 12:
            getPriorities().clear();
            getPriorities().addAll((Collection<? extends PSRListItem>)newValue);
            return;
        case 13:
            getScopes().clear();
            getScopes().addAll((Collection<? extends PSRListItem>)newValue);
            return;
        case 14:
            getResponsibilities().clear();
            getResponsibilities().addAll((Collection<? extends PSRListItem>)newValue);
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
        case 11:
            getDiagnosticItems().clear();
            return;
        case 12:
            getPriorities().clear();
            return;
        case 13:
            getScopes().clear();
            return;
        case 14:
            getResponsibilities().clear();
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
        case 11:
            return diagnosticItems != null && !diagnosticItems.isEmpty();
        case 12:
            return priorities != null && !priorities.isEmpty();
        case 13:
            return scopes != null && !scopes.isEmpty();
        case 14:
            return responsibilities != null && !responsibilities.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} // DiagnosticAspectImpl
