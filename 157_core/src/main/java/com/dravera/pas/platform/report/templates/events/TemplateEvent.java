/*
 * Carries the added or deleted template along with the event source, which TemplateManager fires
 * through NotificationManager.
 */
package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.templates.core.ITemplate;

import java.util.EventObject;

/**
 * Tells that a template was added or deleted.
 */
public class TemplateEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	/**
	 * Being transient, the template is left out when the event is serialized, so a deserialized
	 * copy returns null.
	 */
	private final transient ITemplate template;

	public TemplateEvent(Object source, ITemplate template)
	{
		super(source);
		this.template = template;
	}

	public ITemplate getTemplate()
	{
		return this.template;
	}
}
