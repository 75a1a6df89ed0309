package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.ResponsibilityListItem;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Responsibility List Item</b></em>'; it takes its name and
 * number from {@link PSRListItemImpl}.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ResponsibilityListItemImpl extends PSRListItemImpl implements ResponsibilityListItem
{
    private static final long serialVersionUID = 1;

    /**
     * @generated
     */
    protected ResponsibilityListItemImpl()
    {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return DiagnosticPackage.Literals.RESPONSIBILITY_LIST_ITEM;
    }

} // ResponsibilityListItemImpl
