package com.dravera.pas.platform.interaspect.services.notifications;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import org.eclipse.emf.transaction.NotificationFilter;

/**
 * This implementation of {@link IAMServicesAbstractResourceSetListener} listens to changes notified by the InterfaceModelRoot
 */
public class InterfaceModelRootResourceSetListener extends IAMServicesAbstractResourceSetListener
{

    public InterfaceModelRootResourceSetListener()
    {
        // Matches only notifications whose notifier is an InterfaceModelRoot, for every event
        // type.
        super(NotificationFilter.createNotifierTypeFilter(InterfaceModelPackage.Literals.INTERFACE_MODEL_ROOT));
    }
}
