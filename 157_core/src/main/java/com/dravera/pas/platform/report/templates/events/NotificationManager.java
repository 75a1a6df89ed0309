/*
 * Keeps one shared instance that passes template events and block selection events to two separate
 * listener lists. Each event method walks its list in the order the listeners were added. The
 * lists are copy-on-write, so each loop runs over the list as it stood when the loop began.
 * Nothing checks for duplicates, so a listener added twice is called twice.
 */
package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.templates.core.BlockSelectionEvent;
import com.dravera.pas.platform.report.templates.core.IBlockSelectionListener;
import com.dravera.pas.platform.report.templates.core.INotificationManager;
import com.dravera.pas.platform.report.templates.core.ITemplateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one notification manager. Listeners are told in the order they registered; a listener may
 * register or clear listeners while an event is being passed on.
 */
public class NotificationManager implements INotificationManager
{
	/**
	 * Built when the class loads, and the private constructor allows no other instance, so
	 * getManager always returns this one.
	 */
	private static final NotificationManager manager = new NotificationManager();

	/**
	 * Each add or clear copies the backing array. A listener added during dispatch is first called
	 * on the next event, and clearing during dispatch does not stop the current loop.
	 */
	private final List<ITemplateListener> templateListeners = new CopyOnWriteArrayList<ITemplateListener>();
	private final List<IBlockSelectionListener> selectionListeners = new CopyOnWriteArrayList<IBlockSelectionListener>();

	private NotificationManager()
	{
	}

	public static INotificationManager getManager()
	{
		return manager;
	}

	@Override
	public void addTemplateListener(ITemplateListener listener)
	{
		this.templateListeners.add(listener);
	}

	@Override
	public void addBlockSelectionListener(IBlockSelectionListener listener)
	{
		this.selectionListeners.add(listener);
	}

	@Override
	public void clearListeners()
	{
		// The instance outlives its callers, so listeners stay registered until this runs; the
		// tests call it after each run.
		this.templateListeners.clear();
		this.selectionListeners.clear();
	}

	@Override
	public void contentChanged(ContentChangeEvent event)
	{
		// A listener that throws ends the loop, and the listeners after it miss this event.
		for (ITemplateListener listener : this.templateListeners)
		{
			listener.contentChanged(event);
		}
	}

	@Override
	public void propertyChanged(PropertyChangeEvent event)
	{
		for (ITemplateListener listener : this.templateListeners)
		{
			listener.propertyChanged(event);
		}
	}

	@Override
	public void templateAdded(TemplateEvent event)
	{
		for (ITemplateListener listener : this.templateListeners)
		{
			listener.templateAdded(event);
		}
	}

	@Override
	public void templateDeleted(TemplateEvent event)
	{
		for (ITemplateListener listener : this.templateListeners)
		{
			listener.templateDeleted(event);
		}
	}

	@Override
	public void blockSelectionChanged(BlockSelectionEvent event)
	{
		for (IBlockSelectionListener listener : this.selectionListeners)
		{
			// Selection listeners receive the event through selectionChanged.
			listener.selectionChanged(event);
		}
	}
}
