package com.dravera.pas.fieldbus.model.impl;

import com.dravera.pas.fieldbus.model.ModelPackage;
import com.dravera.pas.fieldbus.model.ProcessImage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ProcessImage</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class ProcessImageImpl extends PObjectImpl implements ProcessImage
{
	/**
	 * Serial version
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @generated
	 */
	protected ProcessImageImpl()
	{
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ModelPackage.Literals.PROCESS_IMAGE;
	}

} //ProcessImageImpl
