package com.dravera.pas.platform.logic.pasconnect;

/**
 * PASconnect Exception.
 * This exception provide information, caused by the PASconnect interface.
 */
public class PASconnectException
extends Exception
{
    /**
     * A fixed serial version keeps serialized instances compatible; change it only when the serial
     * form changes incompatibly.
     */
    private static final long serialVersionUID = -3931868470789199447L;

    /**
	 * Creates a PASconnectException with the specified detail message.
	 *
	 * @param message the detail message. The detail message can be retrieved later
	 *        by the PASconnectException.getMessage() method.
	 */
	public PASconnectException(String message){
		super (message);
	}

	/**
	 * Creates a PASconnectException with the specified detail cause.
	 *
	 * @param paramThrowable the detail cause. The detail cause can be retrieved later
     *        by the PASconnectException.getCause() method.
	 */
	public PASconnectException(Throwable paramThrowable)
	{
		// With only a cause given, getMessage returns the cause's toString(), or null for a null
		// cause.
		super(paramThrowable);
	}
	
}
