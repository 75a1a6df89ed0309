package com.dravera.pas.platform.uai.gui.view.commands;

import com.dravera.pas.platform.communication.service.AdminClient;
import com.dravera.pas.platform.communication.service.Preferences;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

/**
 * Restarts the runtime. Depending on preferences it uninits and/or kills it, then always inits it
 * and blocks for 5 seconds.
 */
public class RuntimeRefresher
{
	
	public static void run()
	{
		// if set to "uninit" the runtime on exit, "uninit" it first
		if(Preferences.uninitOnPasExit())
		{
			AdminClient.runtimeUninit();
		}
		// if set to "kill" the runtime on exit, "kill" it first
		if(Preferences.killOnPasExit())
		{
			AdminClient.runtimeKill();
		}
		// now we can init the (new) runtime
		AdminClient.runtimeInit();
		// we need some time to settle down 
		try 
		{
			// Fixed settle time. An interrupt here is only logged, not passed on.
			Thread.sleep(5000);											
		}
		catch( Exception ignore )
		{
			ExceptionLogger.logException(ignore);
		}	
		
	}
	
}
