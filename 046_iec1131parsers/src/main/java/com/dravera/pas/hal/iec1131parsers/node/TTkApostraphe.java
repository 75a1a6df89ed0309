/*
 * Token with fixed text whose positioned constructor derives a single-line span, the end column
 * being start column plus text length, so one character at column 12 ends at 13.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class TTkApostraphe
    extends Token
{
  public TTkApostraphe(String text)
  {
    setText(text);
  }

  public TTkApostraphe(String text, int line, int pos)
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
    // Multi-line text would still get an end on the start line, since only length is added.
    setPosEnd(getPos() + text.length());
  }

  @Override
  public Object clone()
  {
    return new TTkApostraphe(getText(), getLine(), getPos());
  }

  @Override
  public void apply(Switch sw)
  {
    ((Analysis) sw).caseTTkApostraphe(this);
  }
}
