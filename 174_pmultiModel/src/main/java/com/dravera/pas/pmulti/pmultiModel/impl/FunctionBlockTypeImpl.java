package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.FunctionBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Function Block Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class FunctionBlockTypeImpl extends IEC1131BlockTypeImpl implements FunctionBlockType
{
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FunctionBlockTypeImpl()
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
		return PmultiPackage.Literals.FUNCTION_BLOCK_TYPE;
	}

} //FunctionBlockTypeImpl
