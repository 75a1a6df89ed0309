/*
 * Listens only to notifications whose notifier is an IM variable type and whose feature is its
 * instance paths, since both filters must match. Handling is inherited from the abstract listener.
 */
package com.dravera.pas.platform.interaspect.services.notifications;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import org.eclipse.emf.transaction.NotificationFilter;

public class IMVariableResourceSetListener extends IAMServicesAbstractResourceSetListener
{

    public IMVariableResourceSetListener()
    {
    	// listens to changes of the instance paths of IM variable types
	    super(NotificationFilter.createNotifierTypeFilter(InterfaceModelPackage.Literals.IM_VARIABLE_TYPE)
	    		  					     .and(NotificationFilter.createFeatureFilter(InterfaceModelPackage.Literals.IM_VARIABLE_TYPE__INSTANCE_PATHS))
	    		  	);
    }

}
