package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.ComponentLibElement;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Component Lib Element</b></em>'.
 * @generated
 */
public class ComponentLibElementImpl extends LibraryElementImpl implements ComponentLibElement
{
	private static final long serialVersionUID = 1L;

	protected ComponentLibElementImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PlatformLibPackage.Literals.COMPONENT_LIB_ELEMENT;
	}

} //ComponentLibElementImpl
