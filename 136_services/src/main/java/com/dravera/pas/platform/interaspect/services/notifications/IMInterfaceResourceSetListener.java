/*
 * Listener whose filter passes only SET notifications raised by ICM interface objects, except
 * those on the containedDomainObject feature. The same condition forms one branch of the combined
 * filter in AllChangesResourceSetListener.
 */
package com.dravera.pas.platform.interaspect.services.notifications;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.NotificationFilter;

/**
 * This implementation of {@link IAMServicesAbstractResourceSetListener} listens to set operations on ICMInterface features
 * other than containedDomainObject
 */
public class IMInterfaceResourceSetListener extends IAMServicesAbstractResourceSetListener
{
    public IMInterfaceResourceSetListener()
    {
        // The three conditions are joined with and, so an ADD on an ICM interface, or a SET on
        // another notifier type, is ignored.
        super(NotificationFilter.createEventTypeFilter(Notification.SET)
                .and(NotificationFilter.createNotifierTypeFilter(InterfaceModelPackage.Literals.ICM_INTERFACE))
                .and(NotificationFilter.createFeatureFilter(InterfaceModelPackage.Literals.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT).negated()));
    }
}
