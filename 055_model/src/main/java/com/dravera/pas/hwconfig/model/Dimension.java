/*
 * Mutable width, height and depth, all doubles, with one getter and one setter per axis.
 */
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PBaseObject;

public interface Dimension extends PBaseObject
{

  double getWidth();

  void setWidth(double value);

  double getHeight();

  void setHeight(double value);

  double getDepth();

  void setDepth(double value);

}
