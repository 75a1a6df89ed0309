package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.lib.model.StringLibData;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>String Lib Data</b></em>'.
 * @generated
 */
public class StringLibDataImpl extends LibDataImpl implements StringLibData
{
	private static final long serialVersionUID = 1L;

	protected StringLibDataImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PlatformLibPackage.Literals.STRING_LIB_DATA;
	}

} //StringLibDataImpl
