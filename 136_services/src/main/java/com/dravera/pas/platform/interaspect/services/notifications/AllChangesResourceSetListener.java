package com.dravera.pas.platform.interaspect.services.notifications;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.NotificationFilter;

/**
 * An internal implementation of {@link IAMServicesAbstractResourceSetListener} class.<br>
 * 
 * This class listens to changes of the ConnectionModelRoot, the InterfaceModelRoot, the instance paths of variable types
 * and set operations on ICMInterface features other than containedDomainObject.
 */
public class AllChangesResourceSetListener extends IAMServicesAbstractResourceSetListener
{
    public AllChangesResourceSetListener()
    {
        // A notification matches if any of the four branches does. Each and-clause sits inside its
        // own or argument, so it narrows only that branch. The last branch is the
        // IMInterfaceResourceSetListener filter.
        super(NotificationFilter.createNotifierTypeFilter(ConnectionPackage.Literals.CONNECTION_MODEL_ROOT) // Look for changes on the ConnectionModelRoot
                .or(NotificationFilter.createNotifierTypeFilter(InterfaceModelPackage.Literals.INTERFACE_MODEL_ROOT)) // Look for changes on the InterfaceModelRoot
                .or(NotificationFilter.createNotifierTypeFilter(InterfaceModelPackage.Literals.IM_VARIABLE_TYPE).and(NotificationFilter.createFeatureFilter(InterfaceModelPackage.Literals.IM_VARIABLE_TYPE__INSTANCE_PATHS))) // Look for 'variable's instancePath changes'
                .or(NotificationFilter.createEventTypeFilter(Notification.SET) // Look for all set operations on an ICMInterface except on the containedDomainObject reference
                        .and(NotificationFilter.createNotifierTypeFilter(InterfaceModelPackage.Literals.ICM_INTERFACE))
                        .and(NotificationFilter.createFeatureFilter(InterfaceModelPackage.Literals.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT).negated()))
                );
    }
}
