package com.dravera.pas.platform.report.templates.extn;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Texts of the report templates, in the user's language. A template block writes ${KEY} for the
 * text of KEY; TEMPLATE_MAP holds every key of the messages bundle with its text.
 */
public final class TemplateMessages
{
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.report.templates.extn.messages"; //$NON-NLS-1$

	public static final Map<String, String> TEMPLATE_MAP = loadMessages();

	private TemplateMessages()
	{
	}

	private static Map<String, String> loadMessages()
	{
		Map<String, String> messages = new LinkedHashMap<String, String>();
		ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
		Enumeration<String> keys = bundle.getKeys();
		while (keys.hasMoreElements())
		{
			String key = keys.nextElement();
			messages.put(key, bundle.getString(key));
		}
		return Collections.unmodifiableMap(messages);
	}
}
