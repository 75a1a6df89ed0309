package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Library</b></em>'.
 * @generated
 */
public class LibraryImpl extends PObjectImpl implements Library
{
	private static final long serialVersionUID = 1L;

	protected LibraryImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PlatformLibPackage.Literals.LIBRARY;
	}

} //LibraryImpl
