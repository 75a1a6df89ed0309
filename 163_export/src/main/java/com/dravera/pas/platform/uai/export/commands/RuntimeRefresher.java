package com.dravera.pas.platform.uai.export.commands;

import com.dravera.pas.platform.communication.service.AdminClient;
import com.dravera.pas.platform.communication.service.Preferences;

/**
 * Class which checks the preference values, and uninits,
 * kills and initialises the runtime accordingly.
 * 
 */
public class RuntimeRefresher {

    
    /**
     * Runs the uninit and the kill (each if allowed by preferences), and then re-inits the runtime.
     */
    public static void run() {
    	// Order matters: uninit, then kill, each only if its preference allows it. The runtime is
    	// always initialised again at the end.
    	if(Preferences.uninitOnPasExit()) AdminClient.runtimeUninit();
    	if(Preferences.killOnPasExit()) AdminClient.runtimeKill();
    	AdminClient.runtimeInit();
    }

}
