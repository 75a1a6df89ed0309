/*
 * Token whose positioned constructor derives a single-line span: end line equals start line, end
 * column equals start column plus text length.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class TTkAnd
    extends Token
{
  public TTkAnd(String text)
  {
    // Sets only the text, leaving line and column values unset here.
    setText(text);
  }

  public TTkAnd(String text, int line, int pos)
  {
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
    return new TTkAnd(getText(), getLine(), getPos());
  }

  @Override
  public void apply(Switch sw)
  {
    ((Analysis) sw).caseTTkAnd(this);
  }
}
