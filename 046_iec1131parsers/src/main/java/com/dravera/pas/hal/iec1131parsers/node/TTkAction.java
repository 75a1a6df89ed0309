/*
 * Token with fixed text; the positioned constructor records start line and column and derives a
 * single-line end whose column is start plus text length.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkAction
    extends Token
{
  public TTkAction(String text)
  {
    setText(text);
  }

  public TTkAction(String text, int line, int pos)
  {
    // Line and column must be set before the end setters, which read them back through getLine and
    // getPos.
    setText(text);
    setLine(line);
    setTokenLineEnd(text);
    setPos(pos);
    setTokenPosEnd(text);
  }

  public void setTokenLineEnd(String text)
  {
    setLineEnd(getLine());
  }

  public void setTokenPosEnd(String text)
  {
    setPosEnd(getPos() + text.length());
  }

  @Override
  public Object clone()
  {
    return new TTkAction(getText(), getLine(), getPos());
  }

  @Override
  public void apply(Switch sw)
  {
    ((Analysis) sw).caseTTkAction(this);
  }
}
