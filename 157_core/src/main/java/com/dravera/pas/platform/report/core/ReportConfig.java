/*
 * Keeps report settings as a key-to-object map, and getProperty returns each value uncast.
 */
package com.dravera.pas.platform.report.core;

import java.util.Properties;

public class ReportConfig 
{
	private final Properties properties = new Properties();
	
	
	public void setProperty(String propertyKey, Object propertyValue)
	{
		// Because Properties is a Hashtable, a null key or value throws NullPointerException, and
		// a repeated key replaces the old value.
		this.properties.put(propertyKey, propertyValue);
	}
	
	public Object getProperty(String propertyKey)
	{
		return this.properties.get(propertyKey);
	}
}
