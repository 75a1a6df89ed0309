/*
 * An EMF model class for a structural folder that adds no state or behavior of its own beyond its
 * metaclass.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.UsedComponents;

import org.eclipse.emf.ecore.EClass;

public class UsedComponentsImpl extends StructuralFolderImpl implements UsedComponents{

	private static final long serialVersionUID = 1L;

	protected UsedComponentsImpl(){
		super();
	}
	
	/**
	 * Reports the USED_COMPONENTS metaclass, so EMF reflection identifies instances by that type.
	 */
	@Override
	protected EClass eStaticClass(){
		return FrameworkPackage.Literals.USED_COMPONENTS;
	}
}
