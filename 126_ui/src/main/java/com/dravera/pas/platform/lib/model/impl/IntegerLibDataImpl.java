package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.lib.model.IntegerLibData;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Integer Lib Data</b></em>'.
 * @generated
 */
public class IntegerLibDataImpl extends LibDataImpl implements IntegerLibData
{
	private static final long serialVersionUID = 1L;

	protected IntegerLibDataImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PlatformLibPackage.Literals.INTEGER_LIB_DATA;
	}

} //IntegerLibDataImpl
