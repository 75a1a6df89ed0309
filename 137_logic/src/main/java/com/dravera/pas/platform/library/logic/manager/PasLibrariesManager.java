package com.dravera.pas.platform.library.logic.manager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.library.proxy.Library;

public class PasLibrariesManager
{	
	private static PasLibrariesManager _instance = null;
	
	private Library _library;
		
	private PasLibrariesManager()
	{
		initLibraries();
	}
	
	/**
	 * Lazily builds the instance without synchronisation. If construction throws, the error is
	 * logged and null is returned.
	 */
	public static PasLibrariesManager getInstance()
	{
		createInstance();
		return _instance;
	}

	private static void createInstance()
	{
		try
		{
			if(_instance == null)
			{
				_instance = new PasLibrariesManager();
			}
		}
		catch(Exception exp)
		{
			ExceptionLogger.logException(exp);
			exp.printStackTrace();
		}
	}
	
	private void initLibraries()
	{
		// Wraps the proxy Library singleton.
		_library = Library.getInstance();
	}

	/**
	 * @return An Object which acts as a holder for the items that will be displayed in the library file view
	 */
	public Object getViewInput()
	{
		return _library.getViewInput();
	}
	
	public Library getLibrary()
	{
		return _library;
	}
}
