package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.SummaryDiagnosticPOU;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Summary Diagnostic POU</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class SummaryDiagnosticPOUImpl extends DiagnosticPOUImpl implements SummaryDiagnosticPOU
{
	/* (non-Javadoc)
	 * @see java.io.Serializable
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 * @PBDoc.category create
	 * @PBDoc.feature Method creates a default SummaryDiagnosticPOU object.
	 */
	protected SummaryDiagnosticPOUImpl()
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
		return DiagnosticPackage.Literals.SUMMARY_DIAGNOSTIC_POU;
	}

} //SummaryDiagnosticPOUImpl
