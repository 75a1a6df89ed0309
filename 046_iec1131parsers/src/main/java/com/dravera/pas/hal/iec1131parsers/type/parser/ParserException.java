/*
 * A checked exception that stores a message and a Token, and returns that same Token from
 * getToken.
 */
package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.node.Token;

@SuppressWarnings("serial")
public class ParserException extends Exception
{
  Token token;

  public ParserException(Token token, String message)
  {
    super(message);
    this.token = token;
  }

  public Token getToken()
  {
    return token;
  }
}
