package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.templates.core.ITemplateListener;

/**
 * A template listener that ignores every event; subclasses override the ones they need.
 */
public class TemplateAdapter implements ITemplateListener
{
	@Override
	public void contentChanged(ContentChangeEvent event)
	{
	}

	@Override
	public void propertyChanged(PropertyChangeEvent event)
	{
	}

	@Override
	public void templateAdded(TemplateEvent event)
	{
	}

	@Override
	public void templateDeleted(TemplateEvent event)
	{
	}
}
