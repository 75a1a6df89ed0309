package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.ScopeListItem;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Scope List Item</b></em>'; it takes its name and
 * number from {@link PSRListItemImpl}.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ScopeListItemImpl extends PSRListItemImpl implements ScopeListItem
{
    private static final long serialVersionUID = 1;

    /**
     * @generated
     */
    protected ScopeListItemImpl()
    {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return DiagnosticPackage.Literals.SCOPE_LIST_ITEM;
    }

} // ScopeListItemImpl
