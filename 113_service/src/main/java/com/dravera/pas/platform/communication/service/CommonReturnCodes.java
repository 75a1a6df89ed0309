package com.dravera.pas.platform.communication.service;

/**
 * Like technical action return codes this is a replacement
 * for exceptions as a general error mechanism used in the m2m 
 * part of the architecture
 * 
 * TODO: Would be good if this could be generated from the 
 * same source as the relevant c++ class
 * 
 */
public enum CommonReturnCodes {
	
	/**
	 * Declaration order matters: each ordinal indexes validReturnCodes and returnCodeComments.
	 */
	eRESULT_OK,	//!< [0] function execution without error
	eRESULT_ERROR,	//!< [1] generic error
	eRESULT_TIMEOUT,	//!< [2] timeout during execution
	eRESULT_OUT_OF_MEMORY,
	eRESULT_INVALID_HANDLE,	
	eRESULT_OUT_OF_HANDLES,
	eRESULT_INVALID_PARAMETER,
	eRESULT_EMPTY,
	eRESULT_OVERFLOW,
	eRESULT_NOT_INITIALISED,
	eRESULT_INVALID_DATA,
	eRESULT_NULLPOINTER,
	eRESULT_INCOMPATIBLE_TYPES,
	eRESULT_NOT_FOUND,
	
	eRESULT_USER_DEFINED;
	
    /**
     * Value returned (from code below) if there is no matching common return code 
     */
	public static final int invalidCode = -1;
	
    /**
     * Position used (in code below) if there is no matching common return code
     */
	private static final int invalidPosition = -1;
	
	/**
	 * Number of common return codes defined above
	 */
	private static final int noOfCodes = 15;
	
	/**
	 * Return codes that match the codes defined above
	 */
	private static final int[] validReturnCodes = new int[noOfCodes];	
	/**
	 * Codes match ordinals 0 to 13; the last entry jumps to 1024, so USER_DEFINED has code 1024,
	 * not 14.
	 */
	static
	{	validReturnCodes[0]	=	0;
		validReturnCodes[1]	=	1;
		validReturnCodes[2]	=	2;
		validReturnCodes[3]	=	3;
		validReturnCodes[4]	=	4;
		validReturnCodes[5]	=	5;
		validReturnCodes[6]	=	6;
		validReturnCodes[7]	=	7;
		validReturnCodes[8]	=	8;
		validReturnCodes[9]	=	9;
		validReturnCodes[10]	=	10;
		validReturnCodes[11]	=	11;
		validReturnCodes[12]	=	12;
		validReturnCodes[13]	=	13;
		validReturnCodes[14]	=	1024;
	}
	
	/**
	 * Comments for the common return codes defined above
	 */
	private static final String[] returnCodeComments = new String[noOfCodes];	
	/**
	 * Same ordinal order as validReturnCodes; both tables must be extended together.
	 */
	static
	 	{	returnCodeComments[0] =	"function execution without error";		  //!< [0] function execution without error 
			returnCodeComments[1] =	"generic error";                          //!< [1] generic error
			returnCodeComments[2] =	"timeout during execution";               //!< [2] timeout during execution
			returnCodeComments[3] =	"not enough memory";
			returnCodeComments[4] =	"invalid handle";
			returnCodeComments[5] =	"no more handles available";
			returnCodeComments[6] =	"invalid parameters";
			returnCodeComments[7] =	"stack, list... is empty";
			returnCodeComments[8] =	"stack, list... is overflow";
			returnCodeComments[9] =	"missing initialisation";
			returnCodeComments[10] =	"invalid data";
			returnCodeComments[11] =	"nullpointer not allowed";
			returnCodeComments[12] =	"types of data structure do not match";
			returnCodeComments[13] =	"element or content not found";
			returnCodeComments[14] =	"user defined errors";                  //!< [1024] 
	}
			
	/**
	 * Find the numeric code defined in the relevant c++ file 
 	 * that matches this user defined enum
	 * @return numeric code that matches this enum
	 * @return invalidCode if there is no match
	 */
	public int getCode()
	{
		int returnCode = invalidCode;
		final int position = this.ordinal();
		// Guards against constants added without growing the tables.
		if (position >= 0 && position <= (noOfCodes - 1)) {
			returnCode = validReturnCodes[position];
		}
		return returnCode;
	}
	
	/**
	 * Get a comment describing this user defined enum
	 * @return the comment
	 */
	public String getCodeComment()
	{
		String retVal = null;
		final int position = this.ordinal();
		if (position >= 0 && position <= (noOfCodes - 1)) {
			retVal = returnCodeComments[position];
		}
		return retVal;
	}
	
	/**
	 * Get the enum instance of this class for the matching numeric code
	 * Useful when dealing with code received from c++ services
	 * @param userCode
	 * @return instance of the class
	 * @return null if there is no match
	 */
	public static CommonReturnCodes codeFactory(final int userCode)
	{
		// Linear search over the code table: 1024 gives eRESULT_USER_DEFINED, while 14, negatives
		// and other unmapped values give null.
		CommonReturnCodes retVal = null;
		final CommonReturnCodes[] errors = CommonReturnCodes.values();
		int position = invalidPosition;
		for (int i = 0; i < noOfCodes; i++) {
			if (validReturnCodes[i] == userCode) {
				position = i;
				break;
			}
		}
		if (position != invalidPosition) {
			retVal = errors[position];
		}
		return retVal;
	}
}
