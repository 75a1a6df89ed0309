package com.dravera.pas.platform.logic.validation;

/**
 * Interface for a general validator
 * 
 * 
 * @param <T> type of validated object
 *
 */

public interface IValidator<T> {
	
	/**
	 * Validates the object given by parameter
	 * @param object object to be validated
	 * @return true if valid else false
	 */
    boolean isValid( T object);
	
    /**
     * @return The error code as defined in implementing class of the IValidator
     */
    int getErrorCode();
    
    /**
     * @return The message associated with the error code as defined in the implementing class
     */
    String getMessage();
	
}
