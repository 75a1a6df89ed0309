package com.dravera.pas.hal.iec1131parsers.ld.lexer;

import com.dravera.pas.hal.iec1131parsers.node.Token;

/**
 * Holds the state, text buffer, line, position, token and flags of one lexer. A new mark starts in
 * the initial state with no buffer.
 */
public class Lexer$Mark{
  //~ Instance fields //////////////////////////////////////////////////////////////////////////

  protected Lexer$State state;

  StringBuffer buffer;

  int line;

  int pos;

  int start;

  Token token;

  boolean skipping;

  boolean pending;

  final Lexer lexer;

  //~ Constructors /////////////////////////////////////////////////////////////////////////////

  /**
   * Creates a mark for the given lexer, starting in the initial state.
   *
   * @param lexer the calling lexer
   */
  public Lexer$Mark(Lexer lexer){
    this.lexer   = lexer;
    this.state = Lexer$State.INITIAL;
    this.buffer = null;
  }
}
