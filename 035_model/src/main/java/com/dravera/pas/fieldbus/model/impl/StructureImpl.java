package com.dravera.pas.fieldbus.model.impl;

import com.dravera.pas.fieldbus.model.ModelPackage;
import com.dravera.pas.fieldbus.model.Structure;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Structure</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class StructureImpl extends PObjectImpl implements Structure
{
	/**
	 * Serial version
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @generated
	 */
	protected StructureImpl()
	{
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ModelPackage.Literals.STRUCTURE;
	}

} //StructureImpl
