package com.dravera.pas.network.online.networkmanager.table;

import org.eclipse.swt.graphics.Color;

/**
 * Mutable holder for the colour of a device LED and whether it is blinking.
 */
public class LedStatus
{

  private Color _color;

  private boolean _isBlinking;

  public LedStatus(Color color, boolean isBlinking)
  {
    _color = color;
    _isBlinking = isBlinking;
  }

  /**
   * @return Returns the _color.
   */
  public Color getColor()
  {
    return _color;
  }

  /**
   * @param color The _color to set.
   */
  public void setColor(Color color)
  {
    this._color = color;
  }

  /**
   * @return Returns the _isBlinking.
   */
  public boolean isBlinking()
  {
    return _isBlinking;
  }

  /**
   * @param isBlinking The _isBlinking to set.
   */
  public void setBlinkingState(boolean isBlinking)
  {
    this._isBlinking = isBlinking;
  }
}
