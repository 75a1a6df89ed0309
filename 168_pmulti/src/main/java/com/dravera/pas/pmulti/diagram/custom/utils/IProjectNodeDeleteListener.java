/*
 * Declares a one-method callback that receives an arbitrary object.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

public interface IProjectNodeDeleteListener
{
  public void update(Object object);
}
