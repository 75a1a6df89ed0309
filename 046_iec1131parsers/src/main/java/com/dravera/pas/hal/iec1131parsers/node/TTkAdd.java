/*
 * Token with fixed text; the end line equals the start line and the end column is start plus text
 * length, e.g. one character at column 7 ends at 8.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class TTkAdd
    extends Token
{
  public TTkAdd(String text)
  {
    setText(text);
  }

  public TTkAdd(String text, int line, int pos)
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
    // Rebuilds from text, line and column, so the end values are recomputed rather than copied.
    return new TTkAdd(getText(), getLine(), getPos());
  }

  @Override
  public void apply(Switch sw)
  {
    ((Analysis) sw).caseTTkAdd(this);
  }
}
