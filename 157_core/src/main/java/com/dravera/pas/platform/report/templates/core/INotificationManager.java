package com.dravera.pas.platform.report.templates.core;

import com.dravera.pas.platform.report.templates.events.ContentChangeEvent;
import com.dravera.pas.platform.report.templates.events.PropertyChangeEvent;
import com.dravera.pas.platform.report.templates.events.TemplateEvent;

/**
 * Passes template and block selection events from the part that raises them to every registered
 * listener.
 */
public interface INotificationManager
{
	void addTemplateListener(ITemplateListener listener);

	void addBlockSelectionListener(IBlockSelectionListener listener);

	/**
	 * Drops every listener, e.g. when the views that registered them close.
	 */
	void clearListeners();

	void contentChanged(ContentChangeEvent event);

	void propertyChanged(PropertyChangeEvent event);

	void templateAdded(TemplateEvent event);

	void templateDeleted(TemplateEvent event);

	void blockSelectionChanged(BlockSelectionEvent event);
}
