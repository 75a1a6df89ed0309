package com.dravera.pas.network.online.runtimeinterface.reset;

/**
 * Reset Device specific constants
 */
public interface ResetDeviceConsts {
	
	/** Boot Reset enum */
	static final int SFW_eRESET_TYPE_BOOT 			= 0;
	/** Warm Reset enum */
	static final int SFW_eRESET_TYPE_WARM 			= 1;
	/** Cold Reset enum */
	static final int SFW_eRESET_TYPE_COLD 			= 2;
	/** Download Reset enum */
	static final int SFW_eRESET_TYPE_DOWNLOAD 		= 3;		
	/** Phase One Reset enum */
	static final int SFW_eRESET_TYPE_PHASE_ONE 		= 4;
	/** Remove Project Reset enum */
	static final int SFW_eRESET_TYPE_REMOVE_PROJECT = 5;	
	/** Original Reset enum */
	static final int SFW_eRESET_TYPE_ORIGINAL_RESET = 6;	
	/** Factory Reset enum */
	static final int SFW_eRESET_TYPE_FACTORY_RESET 	= 7;	

}
