package com.dravera.pas.platform.communication.service;

/**
 * Definition of the messages used for administration of the pas runtime
 * 
 */
public class AdminMessages {
	
	/**
	 * Negative service ids are used by the in-process Java services.
	 */
	public static final int ID_SERVICE = -1;
	
	public static final int MSG_INIT = 1;

	public static final int MSG_UNINIT = 2;
	
	public static final int MSG_CHECK_LOCAL_RUNTIME_ALIVE = 3;
}
