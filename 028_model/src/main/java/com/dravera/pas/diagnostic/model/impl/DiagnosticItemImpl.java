package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagnostic Item</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DiagnosticItemImpl extends DiagnosticTypeImpl implements DiagnosticItem
{
    private static final long serialVersionUID = 1;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected DiagnosticItemImpl()
    {
        super();
    };

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    protected EClass eStaticClass()
    {
        return DiagnosticPackage.Literals.DIAGNOSTIC_ITEM;
    };

    protected IFile getMetadataFile()
    {
        return null;
    }
}
