/*
 * Holds one mutable int count, read by the channel filter in SspXmlReader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.compare;

public class Counter
{
  private int count;

  public int getCount()
  {
    return count;
  }

  public void setCount(int count)
  {
    this.count = count;
  }
}
