/*
 * Token whose positioned constructor derives its end from the start: same line, and column
 * advanced by text length, so three characters at column 5 end at 8.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class TTkAndn
    extends Token
{
  public TTkAndn(String text)
  {
    setText(text);
  }

  public TTkAndn(String text, int line, int pos)
  {
    setText(text);
    setLine(line);
    setTokenLineEnd(text);
    setPos(pos);
    // Column set before setTokenPosEnd, which adds the text length to getPos.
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
    return new TTkAndn(getText(), getLine(), getPos());
  }

  @Override
  public void apply(Switch sw)
  {
    ((Analysis) sw).caseTTkAndn(this);
  }
}
