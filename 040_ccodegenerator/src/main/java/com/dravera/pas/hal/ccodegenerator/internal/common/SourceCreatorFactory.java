/*
 * Hands out SourceCreatorController objects through one lazily created shared factory; a null
 * option set gives a controller with the default options, and any other set is passed on as is.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import java.util.EnumSet;

public class SourceCreatorFactory {

	private static SourceCreatorFactory factory;
	
	private SourceCreatorFactory()
	{
		//Hide the constructor
	}
	
	public static SourceCreatorFactory getFactory()
	{
		if(factory == null)
		{
			factory = new SourceCreatorFactory();
		}
		return factory;
	}

	public SourceCreatorController getSourceCreator(EnumSet<SourceCreatorController.GenerationOptions> options)
	{
		if(options == null)
		{
			return new SourceCreatorController();
		
		}
		else
		{
			return new SourceCreatorController(options);
		}
	}
}
