package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.PriorityListItem;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Priority List Item</b></em>'; it takes its name and
 * number from {@link PSRListItemImpl}.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PriorityListItemImpl extends PSRListItemImpl implements PriorityListItem
{
    private static final long serialVersionUID = 1;

    /**
     * @generated
     */
    protected PriorityListItemImpl()
    {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return DiagnosticPackage.Literals.PRIORITY_LIST_ITEM;
    }

} // PriorityListItemImpl
