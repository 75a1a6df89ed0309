/*
 * Holds one analogue module: its id, a channel count, and two lists, channels and parameters,
 * which the reader fills with ModuleParameter entries.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parameter.model;

import java.util.LinkedList;

public class AnalogueModule
{
	private int channelCount;
	private int moduleId;
	private LinkedList channels;
	private LinkedList parameters;
	
	public int getChannelCount()
	{
		return channelCount;
	}

	public void setChannelCount(int channelCount)
	{
		this.channelCount = channelCount;
	}

	public int getModuleId()
	{
		return moduleId;
	}

	public void setModuleId(int moduleId)
	{
		this.moduleId = moduleId;
	}
	
	/**
	 * Creates the list on the first call and returns the live list, so callers append to it
	 * directly.
	 */
	public LinkedList getChannels()
	{
		if (channels == null)
    {
		  channels = new LinkedList();
    }
    return channels;
	}
	
	public LinkedList getParameters()
	{
	  if (parameters == null)
    {
	    parameters = new LinkedList();
    }
	  return parameters;
	}
}
