/*
 * Carries an error code, optional string parameters and an optional TextPosition, adding position
 * handling, printing and comparison to the Error base. Two errors are equal when the base reports
 * them equal and their positions match; a null position matches only another null.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import java.util.List;

public class TextError extends Error
{
  private TextPosition position;

  public TextError(ErrorCode errorCode, List<String> params, TextPosition position)
  {
    super( errorCode, params );
    this.position = position;
  }

  public TextError(ErrorCode errorCode, TextPosition position) {
    super( errorCode, null );
    this.position = position;
  }

  public TextError(ErrorCode errorCode) {
    super( errorCode, null );
    this.position = null;
  }

  /**
   * position is not assigned here, so it stays null, as in the one-argument constructor.
   */
  public TextError(ErrorCode errorCode, List<String> params) {
    super( errorCode, params );
  }

  public TextPosition getPosition()
  {
    return this.position;
  }

  public void setPosition(TextPosition pos) {
    this.position = pos;
  }

  public void setPosition(short x1, short y1, short x2, short y2) {
    // With no position yet, a new one is made. Otherwise the existing TextPosition is changed in
    // place, so any other holder of that object, such as one passed to setPosition(TextPosition),
    // sees the new coordinates.
    if( this.position == null )
      this.position = new TextPosition( x1, y1, x2, y2 );
    else {
      this.position.setStartPos( x1, y1 );
      this.position.setEndPos( x2, y2 );
    }
  }

  public String toString()
  {
    String result;
    if( super.getParams() != null )
      result = new String("\nCode : " + super.getErrorCode() + "\nParams : " + super.getParams().toString() + "\nPos  :" + this.position);
    else
      result = new String("\nCode : " + super.getErrorCode() + "\nParams : None provided " + "\nPos  :" + this.position);
    return result;
  }

  public boolean equals(Object obj)
  {
    if( !(obj instanceof TextError) )
      return false;

    if( this.position == null ) {
      if( super.equals( obj ) && ((TextError)obj).getPosition() == null ) {
        return true;
      }
      return false;
    }

    if( super.equals( obj ) && this.position.equals( ((TextError)obj).getPosition() ) )
      return true;

    return false;
  }

  public boolean isSuppressed()
  {
    return false;
  }
}
