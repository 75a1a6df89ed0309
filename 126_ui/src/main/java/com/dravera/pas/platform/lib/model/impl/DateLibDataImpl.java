package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.lib.model.DateLibData;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Date Lib Data</b></em>'.
 * @generated
 */
public class DateLibDataImpl extends LibDataImpl implements DateLibData
{
	private static final long serialVersionUID = 1L;

	protected DateLibDataImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PlatformLibPackage.Literals.DATE_LIB_DATA;
	}

} //DateLibDataImpl
