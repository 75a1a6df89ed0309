/*
 * Holds a lazily fetched logger and a static method that takes a list of notifications. A null or
 * empty list returns at once; otherwise only the first notification's event type is read.
 */
package com.dravera.pas.platform.interaspect.services.notifications;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.Notification;

public abstract class NotificationHelper {


    private static Logger logger = null;
    
    // Getter
    public static Logger getLogger() {
        if ( logger == null ) {
            logger = PlatformCorePlugin.getLogger( NotificationHelper.class );
        }
        return logger;
    }
	
	public static void logNotifications(List<Notification> _notifications) {

		if(_notifications!=null && _notifications.size()>0 )
		{
			Notification notification = _notifications.get(0);
			switch(notification.getEventType()) {
				default:
					break;
			}
		}
	}
	
}
