package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.FunctionType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Function Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class FunctionTypeImpl extends IEC1131BlockTypeImpl implements FunctionType
{
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FunctionTypeImpl()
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
		return PmultiPackage.Literals.FUNCTION_TYPE;
	}

	/**
	 * <!-- begin_user_doc -->
	 * Dieser Block Type besitzt keine Ports in der Powerflow Sprache innerhalb des Diagrams
	 * <!-- end-user_doc -->
	 * @see com.dravera.pas.pmulti.pmultiModel.impl.IEC1131BlockTypeImpl#isPowerflowable()
	 */
	@Override
	public boolean isPowerflowable()
	{
		return false;
	}

} //FunctionTypeImpl
