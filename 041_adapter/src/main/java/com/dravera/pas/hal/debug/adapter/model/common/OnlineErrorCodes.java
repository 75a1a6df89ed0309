package com.dravera.pas.hal.debug.adapter.model.common;

/**
 * getError maps an integer code to a value by its position in this list. Reordering or inserting
 * values changes the meaning of received codes.
 */
public enum OnlineErrorCodes {
	/**
	 * Properly executed
	 */
	RTS_OK,
	/**
	 * Generic error
	 */
	RTS_ERROR,
	/**
	 * Timeout error
	 */
	RTS_TIMEOUT,
	/**
	 * Out of memory error
	 */
	RTS_OUT_OF_MEMORY,
	/**
	 * Invalid handle error
	 */
	RTS_INVALID_HANDLE,
	/**
	 * Error during processing of a valid and existing handle
	 */
	RTS_OUT_OF_HANDLES,
	/**
	 * Parameter invalid
	 */
	RTS_INVALID_PARAMETER,
	/**
	 * Errors
	 */
	RTS_EMPTY,
	/**
	 * Errors
	 */
	RTS_OVERFLOW,
	/**
	 * Not instantly ready for use
	 */
	RTS_NOT_INITIALIZED,
	/**
	 * semantic incorrect; e.g. performing a call and accessing a signal
	 */
	RTS_INVALID_DATA,
	/**
	 * Object to be reached or used, is not existing
	 */
	RTS_NULL_POINTER,
	/**
	 * The required access is not supported
	 */
	RTS_INCOMPATIBLE_TYPES,
	/**
	 * Searched for object but nothing found
	 */
	RTS_NOT_FOUND,
	/**
	 * The projects' resource is blocked
	 */
	RTS_IN_USE,
	/**
	 * Synchronization cannot be started, no suitable TDL interface available
	 */
	RTS_SYNCHRONIZE_ERROR,
	/**
	 * Data larger then Data Set of Table
	 */
	RTS_DATASIZE_OUT_OF_RANGE,

	/**
	 * Error code for Pilz development while displaying to the user in fail safe mode
	 */
	PAS_FS_LEGITIMATION_MISSING,
	
	PAS_EMPTY_JOB,
	PAS_NULL_HANDLE_IN_JOB,
	
	PAS_UNEXPECTED_REQUEST_ID,
	PAS_GATEWAY_KEEPER_TIMEOUT,

	PAS_JSON_EXCEPTION,
	PAS_RUNTIME_EXCEPTION,
	PAS_SERVICE_EXCEPTION,
	PAS_ACCESS_INFORMATION_NULL,
	
	PAS_SERVICE_PROVIDER_ERROR,

	/**
	 * Receive invalid RTS_Reason code
	 */
	PAS_UNKNOWN_RTS_ERROR,
	PAS_UNKNOWN_ERROR,
	PAS_INTERNAL_ERROR;

	public static OnlineErrorCodes getError(int pErrorCode) {
		// Example: 0 gives RTS_OK and 2 gives RTS_TIMEOUT. A negative code, or one at or beyond
		// the number of values, gives PAS_UNKNOWN_RTS_ERROR. The PAS_ values can also be reached
		// by index.
		if (pErrorCode >= 0 && OnlineErrorCodes.values().length > pErrorCode) {
			return OnlineErrorCodes.values()[pErrorCode];
		}
		return OnlineErrorCodes.PAS_UNKNOWN_RTS_ERROR;
	}
	
}
