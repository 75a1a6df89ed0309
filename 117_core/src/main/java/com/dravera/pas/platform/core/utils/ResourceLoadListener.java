package com.dravera.pas.platform.core.utils;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;

public abstract class ResourceLoadListener extends ResourceSetListenerImpl {
	private String _fileExtn = null;

	public ResourceLoadListener(String fileExtn) {
		// Only resource-load notifications reach resourceSetChanged.
		super(NotificationFilter.RESOURCE_LOADED);
		this._fileExtn=fileExtn;
	}

	/**
	 * Implemented by all subclasses to action the resource load.
	 */
	public abstract void resourceLoaded(Resource r);

	@Override
	public void resourceSetChanged(ResourceSetChangeEvent event) {
		super.resourceSetChanged(event);
		List<Notification> notes=event.getNotifications();
		
		for(Notification n : notes) {
			Object notifier=n.getNotifier();
			if(notifier instanceof Resource) {
				Resource res = (Resource)notifier;
				// This is a suffix test on the whole path, so "xml" does not
				// match "a.xmlx". A null extension throws NullPointerException.
				if (res.getURI().path().endsWith(_fileExtn))
					resourceLoaded(res);
			}
		}
	}
}
