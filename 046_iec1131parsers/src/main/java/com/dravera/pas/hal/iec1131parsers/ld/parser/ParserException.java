/*
 * Checked parse failure that carries the offending token along with its message; getToken returns
 * that token as given.
 */
package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.node.Token;

public class ParserException
extends Exception{
  Token token;
  public ParserException(Token token, String msg){
    super(msg);
    this.token = token;
  }

  public Token getToken(){
    return token;
  }
}
