package com.dravera.pas.iec1131.debug.model.values;

/**
 * Thrown if a value is requested in a format that is not allowed.
 *
 */
public class InvalidFormatException extends Throwable
{

  /**
   * Needed for serialization. Because
   * {@link InvalidFormatException} extends {@link Throwable}
   */
  private static final long serialVersionUID = 1L;


}
