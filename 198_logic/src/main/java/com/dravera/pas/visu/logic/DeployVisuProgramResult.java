/*
 * Lists outcome values such as success, failure and config-file problems; each constant holds one
 * settable message, shared wherever it is used.
 */
package com.dravera.pas.visu.logic;

public enum DeployVisuProgramResult {
	SUCCESS,
	CONFIG_FILE_DOESNT_EXIST,
	FAILED,
	CONFIG_FILE_FORMAT_INCORRECT,
	CONFIG_FILE_EXTENSION_INCORRECT;

	//Error message for user
	private String message;
	
	public String getMessage() {
		return message;
	}

	public void setMessage(String newMessage) {
		message = newMessage;
	}

}
