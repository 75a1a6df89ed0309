package com.dravera.pas.visu.ui.cnf;

import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import org.eclipse.core.expressions.PropertyTester;

/**
 * <p>
 * Provides information whether a {@link VisuResource} has a visu program assigned.
 * Dependent on this information, entries within the context menu can be chosen.
 * 
 */

public class ResourceContainsVisuDeploymentTester extends PropertyTester{

	
	/**
	 * The constructor.
	 */
	public ResourceContainsVisuDeploymentTester()
	{
	}
	
    /*
     * (non-Javadoc)
     * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object ,
     * java.lang.String, java.lang.Object[], java.lang.Object)
     */
	 
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue)
	{
		// False for anything that is not a VisuResource. Property, args and expectedValue are
		// ignored.
		boolean value = false;
		if(VisuEngModelPackage.eINSTANCE.getVisuResource().isInstance(receiver))
		{
				VisuResource vResource = (VisuResource)receiver;
				// A resource counts as deployed exactly when a visu program is assigned.
				value = vResource.getVisuProgram() != null;
		}
		
		return value;
	}
}
