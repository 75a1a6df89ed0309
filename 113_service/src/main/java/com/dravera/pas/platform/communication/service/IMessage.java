package com.dravera.pas.platform.communication.service;

/**
 * A message is some data which can be sent to/from a service
 * 
 *
 */
public interface IMessage {
	/**
	 * A reply ID of 0; CommonReturnCodes.eRESULT_OK has the same value.
	 */
	int MSG_OK = 0;

	int getID();

	int getRequestID();

	/**
	 * @return the contents of the message
	 */
	String getContents();
	
	/**
	 * This method is Identical to toString apart from the fact the 
	 * contents of the message will be truncated after a predetermined 
	 * number of characters thereby limiting the memory required for 
	 * in memory string buffers used outputting the log files
	 * @return string representation of message
	 */
	String toStringLimitMemory();

	/**
	 * This is the name of a property in message contents which is used to trace
	 * messages
	 */
	String PARAM_TRACE_ID = "TraceMsgID";
}
