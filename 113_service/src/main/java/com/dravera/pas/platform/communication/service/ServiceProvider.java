/*
 * Lazily creates one process-wide IServiceProvider under the class lock. Before creating it, it
 * copies the runtime and data directories into the native process environment on Windows. A
 * preference then chooses a socket-based provider or the in-process ServiceProviderProxy.
 */
package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;
import com.dravera.pas.platform.core.jna.CLibrary;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;

public class ServiceProvider
{
	private static IServiceProvider _instance;

	protected ServiceProvider()
	{

	}

	public static synchronized IServiceProvider getInstance()
	{	
		if(_instance == null)
		{
			// Set the PILZ_RT_DIR and PILZ_DATA_DIR environment variables
			String rtDir = RuntimeUtils.getPilzRtDir();
			String dataDir = FileDirectoryManager.getPSSDataDirectory();
			// _putenv changes the C runtime environment that the native library reads, which
			// System.getenv cannot alter. It is skipped on other systems.
			if (System.getProperty("os.name").startsWith("Windows")) {
				CLibrary.INSTANCE._putenv("PILZ_RT_DIR="+rtDir);
				CLibrary.INSTANCE._putenv("PILZ_DATA_DIR="+dataDir);
			}
			
			if(Preferences.executeTAInSeparateProcess()) _instance = SocketServiceObject.getInstance();
			else _instance = new ServiceProviderProxy();
		}

		return _instance;
	}

}
