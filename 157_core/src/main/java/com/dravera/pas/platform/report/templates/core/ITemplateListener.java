package com.dravera.pas.platform.report.templates.core;

import com.dravera.pas.platform.report.templates.events.ContentChangeEvent;
import com.dravera.pas.platform.report.templates.events.PropertyChangeEvent;
import com.dravera.pas.platform.report.templates.events.TemplateEvent;

/**
 * Told of edits to a block's content or size and of templates added or deleted.
 */
public interface ITemplateListener
{
	void contentChanged(ContentChangeEvent event);

	void propertyChanged(PropertyChangeEvent event);

	void templateAdded(TemplateEvent event);

	void templateDeleted(TemplateEvent event);
}
