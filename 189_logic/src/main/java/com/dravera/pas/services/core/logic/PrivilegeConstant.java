package com.dravera.pas.services.core.logic;

/**
 * This interface contains description of the different privileges.
 * The privileges are used in context of User Management.
 */
public interface PrivilegeConstant{
	
	/** 
	 * Opening and activating a project
	 */
	public static final String ACTIVATE_PROJECT = "ACTIVATE_PROJECT";
	
	/** 
	 * seeing the content of the project
	 */
	public static final String SHOW_PROJECT_CONTENT = "SHOW_PROJECT_CONTENT";
	
	/** 
	 * creating/editing safety-related standard projects and 
	 * configuring the processor.
	 */
	public static final String EDIT_FS_ST_PROJECT = "EDIT_FS_ST_PROJECT";
	
	/**
	 * SRAction - Creating an online change.
	 */
	public static final String ST_ONLINE_CHANGE = "ST_ONLINE_CHANGE";
	
	/**
	 *  SRAction - Variable force control
	 */
	public static final String ST_VARIABLE_FORCE_CONTROL = "ST_VARIABLE_FORCE_CONTROL";
	
	/**
	 * SRAction - Building a project 
	 */
	public static final String BUILD_ST = "BUILD_ST";
	
	/**
	 * SRAction - Changing the project structure 
	 */
	public static final String SPECIFY_APPLICATION_PARAMETERS = "SPECIFY_APPLICATION_PARAMETERS";
	
	/**
	 * SRAction - Machine parameters are configured 
	 */
	public static final String SPECIFY_APPLICATION_PARAMETER_VALUES = "SPECIFY_APPLICATION_PARAMETER_VALUES";
	
	/**
	 * Managing users in the safety-related runtime environment. 
	 */
	public static final String USER_MANAGEMENT = "USER_MANAGEMENT";
	
	/** 
	 * Licensing the project
	 */
	public static final String LICENCE_PROJECT = "LICENCE_PROJECT";
	
	/** 
	 * NOT_SRAction - Creating an online change.
	 */
	public static final String FS_ONLINE_CHANGE = "FS_ONLINE_CHANGE";
	
	/**
	 *  NOT_SRAction - Variable force control
	 */
	public static final String FS_VARIABLE_FORCE_CONTROL = "FS_VARIABLE_FORCE_CONTROL";
	
	/**
	 * NOT_SRAction - Building a project 
	 */
	public static final String BUILD_FS_ST = "BUILD_FS_ST";
	
	/**
	 * Protect Blocks
	 */
	public static final String PROTECT_BLOCKS = "PROTECT_BLOCKS";
	
	/**
	 * Seal Blocks
	 */
	public static final String SEAL_BLOCKS = "SEAL_BLOCKS";
	
	/**
	 * Read Project
	 */
	public static final int ToolReadProject = 1001;
	
	/**
	 * Create Online Change
	 */
	public static final int ToolNonSafetyRelatedAction = 1002;
	
	/**
	 * Set Application Parameters
	 */
	public static final int ToolApplicationParameters = 1003;
	
	/**
	 * Safety Related Action
	 */
	public static final int ToolSafetyRelatedAction = 1004;
	
	/**
	 * Protect Blocks
	 */
	public static final int ToolProtectBlocks = 1005;
	
	/**
	 * Each privilege string equals its constant name, so comparisons depend on the value, not on
	 * the field name. The int constants 1001 to 1005 above form a separate numbered series and
	 * share no values with these strings.
	 */
	public static final String DOWNLOAD_PROJECT = "DOWNLOAD_PROJECT";

	/**
	 * Cold restart
	 */
	public static final String RESOURCE_COLD_RESTART = "RESOURCE_COLD_RESTART";
	
	/**
	 * Warm restart/Hot start/Stop
	 */
	public static final String RESOURCE_WARMRESTART_HOTSTART_STOP = "RESOURCE_WARMRESTART_HOTSTART_STOP";
	
	/**
	 * Restart/Stop appliance
	 */
	public static final String RESTART_STOP_DEVICE = "RESTART_STOP_DEVICE";
}
