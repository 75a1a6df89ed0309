package com.dravera.ssp.xmlmodel.safetyloop;

/**
 *	This is the SafetyLoop production exception. It is used to handle all
 *  different kinds of problems connected to the comparison of xml-data and binary data
 * 	 	
 */ 
public class SafetyloopException extends Exception 
{
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible while the fields stay
	 * unchanged.
	 */
	private static final long	serialVersionUID	= 811845445263326853L;

	/**
	 * Constructor
	 */
	public SafetyloopException() 
	{
			
	}// end of constructor()
	
	/**
	 * Constructor
	 * @param message The message hold by the exception
	 * @param cause The related cause
	 */
	public SafetyloopException(String message, Throwable cause) 
	{
		// Use this form to keep the underlying failure. SafetyLoop's wrappers pass only the
		// message.
		super(message, cause);
	}// end of constructor()


	/**
	 * Constructor
	 * @param message	 	Fehlermeldung
	 */
	public SafetyloopException(String message)
	{
		super(message);
	}// end of constructor()

	
	
	/**
	 * Constructor
	 * @param cause	the thrown exception
	 */
	public SafetyloopException(Throwable cause){
		super(cause);
	}// end of constructor()

}// end of class()
