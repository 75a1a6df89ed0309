package com.dravera.pas.platform.logic.validation;

/**
 * Abstract implementation of a validator
 * 
 * @param <T> type for string validation
 */

public abstract class AbstractValidator<T> implements IValidator<T> {
	
	/**
	 * These start as an empty message and -1 until an implementing class sets them. Nothing here
	 * resets them between validations.
	 */
	private String _message = ""; //$NON-NLS-1$
	private int _errorCode = -1;
	
	/**
	 * @return The error code as defined in implementing class of the IValidator
	 */
    public int getErrorCode() {
    	return _errorCode;
    }
    
    /**
     * @return The message associated with the error code as defined in the implementing class
     */
    public String getMessage() {
        return _message;
    }
    /**
     * @param errorCode
     *            The error code as defined in implementing class
     *            
     */
    protected void setErrorCode(int errorCode) {
        this._errorCode = errorCode;
    }
    /**
     * @param message
     *            set the message associated with the error code
     */
    protected void setMessage(String message) {
        this._message = message;
    }

}
