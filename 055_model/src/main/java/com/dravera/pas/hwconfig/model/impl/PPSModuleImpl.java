/*
 * EMF model class for one module kind that adds no features and inherits all behaviour from
 * ModuleImpl except its metaclass.
 */
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.PPSModule;

import org.eclipse.emf.ecore.EClass;

public class PPSModuleImpl extends ModuleImpl implements PPSModule
{
	/**
	 * Represents the unique id in order to deserialize
	 */
	private static final long serialVersionUID = 1L;

	@Override
	protected EClass eStaticClass()
	{
		// Reflective EMF calls on this object resolve features through this metaclass.
		return HwconfigPackage.Literals.PPS_MODULE;
	}

}
