/*
 * Filters interface-model variables by direction. The constructor maps "in" (any case) to DI and
 * any other string to DO. passesCriteria then accepts only non-complex IMVariable instances, using
 * isInput for DI and isOutput for DO.
 */
package com.dravera.platform.runtime.integration.utils;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.runtime.integration.utils.interfaces.IFilterCriteria;

public class ModuleTypeIOPointInterfaceFilterCriteria implements
		IFilterCriteria
{

	private String _filterString = null;

	public ModuleTypeIOPointInterfaceFilterCriteria(String filterString)
	{
		System.out.println(filterString);
		// A null argument throws NullPointerException here. For example, "OUT" or "x" both select
		// outputs.
		if(filterString.equalsIgnoreCase("in"))
			_filterString = "DI";
		else 
			_filterString = "DO";
	}

	public boolean passesCriteria(Object o)
	{
		if (InterfaceModelPackage.eINSTANCE.getIMVariable().isInstance(o))
		{
			IMVariable variable = (IMVariable) o;

			if(variable.isComplexVariable()){
				return false;
			}
			
			if(_filterString.equalsIgnoreCase("DI")){
				return (variable).isInput();
			}
			else if(_filterString.equalsIgnoreCase("DO")){
				return (variable).isOutput();
			}
		}

		return false;
	}

}
