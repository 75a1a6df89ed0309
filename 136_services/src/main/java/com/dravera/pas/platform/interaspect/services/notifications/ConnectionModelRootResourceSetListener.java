package com.dravera.pas.platform.interaspect.services.notifications;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;

import org.eclipse.emf.transaction.NotificationFilter;

/**
 * This implementation of {@link IAMServicesAbstractResourceSetListener} listens to changes notified by the ConnectionModelRoot
 */
public class ConnectionModelRootResourceSetListener extends IAMServicesAbstractResourceSetListener
{
    public ConnectionModelRootResourceSetListener()
    {
        // Matches only notifications whose notifier is a ConnectionModelRoot, for every event
        // type.
        super(NotificationFilter.createNotifierTypeFilter(ConnectionPackage.Literals.CONNECTION_MODEL_ROOT));
    }
}
