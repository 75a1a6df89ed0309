/*
 * Holds one value read from a ladder node: a name string, a number and a simple data type. The
 * value starts at 0, the type at OTHER, and the name stays null until setFqvn is called.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCSimpleDataType;

/**
 * Extracted List value from the LLD-node.
 * 
 */
public class GateVertexValue 
{
  private String _fqvn;
  private Number _value;
  private RCSimpleDataType _dataType;

	public GateVertexValue()
	{
    _value    = 0;
    _dataType = RCSimpleDataType.OTHER;
	}

  public String getFqvn()
  {
    return _fqvn;
  }

  public void setFqvn(String fqvn)
  {
    _fqvn = fqvn;
  }

  public Number getValue()
  {
    return _value;
  }

  /**
   * Accepts any Number subclass. No check is made here, so null can also be stored.
   */
  public void setValue(Number value)
  {
    this._value = value;
  }

  public void setSimpleDataType(RCSimpleDataType _type)
  {
    _dataType = _type;
  }

  public RCSimpleDataType getSimpleDataType()
  {
    return _dataType;
  }

}
