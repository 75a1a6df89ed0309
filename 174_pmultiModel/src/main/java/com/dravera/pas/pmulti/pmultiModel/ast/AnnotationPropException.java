package com.dravera.pas.pmulti.pmultiModel.ast;

/**
 * Exception object that is used in all AnnotationProp methods.
 */
public class AnnotationPropException extends Exception {

	/** Needed for serializations */
	private static final long serialVersionUID = -695379530150664747L;

	/**
	 * Default constructor.
	 * @param message - log message.
	 */
	public AnnotationPropException(String message) {
		super(message);
	}
	
	/**
	 * Constructor with reference to the causing exception.
	 * @param message - log message.
	 * @param e - causing exception.
	 */
	public AnnotationPropException(String message, Exception e) {
		// The cause may be null, for example when loading produced a null map without an
		// exception.
		super(message, e);
	}
}
