package com.dravera.pas.hal.iec1131parsers.ld.lexer;

/**
 * This is a checked exception, so callers of the lexer must catch it or declare it.
 */
public class LexerException
extends Exception{
  //~ Constructors /////////////////////////////////////////////////////////////////////////////

  /**
   * Creates a new lexer exception.
   *
   * @param msg message
   */
  public LexerException(String msg){
    super(msg);
  }
}
