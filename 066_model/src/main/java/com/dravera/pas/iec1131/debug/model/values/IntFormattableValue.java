package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.util.Arrays;

/**
 * The class representing an integer variable which can be formatted
 * on the needs. It does not hold local copy of the variable value.
 * 
 * @see AFormattableValue
 * @see VarTypes#INT
 */
public class IntFormattableValue extends ANumericFormatableValue

{
  /** Constant representing the number of hex digits in int values. */
  private static final int HEX_DIGITS = 4;
  /** Constant representing the number of binary digits in int values. */
  private static final int BIN_DIGITS = 16;
  /** Constant representing the number of octal digits in int values. */
  private static final int OCT_DIGITS = 6;

  /** Constant representing the allowed formats of this value. */
  private static final FormatTypes[] ALLOWED_FORMATS =
  {
    FormatTypes.BIN,
    FormatTypes.DEC,
    FormatTypes.HEX,
    FormatTypes.OCT
  };

  /**
   * The constructor of this class. Objects are normally created through
   * {@link com.dravera.pas.iec1131.debug.model.values.FormattableValuesFactory FormattableValuesFactory}
   * (Factory pattern).
   * The format selected when display value is the preferred format among
   * the {@link #ALLOWED_FORMATS}.
   * 
   * @param value Value to be wrapped.
   */
  public IntFormattableValue(IntValue value)
  {
    // INT uses the same signed integer preference rule as DINT and is tagged as VarTypes.INT.
    super (value,
        Arrays.asList(ALLOWED_FORMATS),
        getPreferredFormatAnyInt(ALLOWED_FORMATS), VarTypes.INT);
  }

  /**
   * {@inheritDoc}
   * 
   * @see ANumericFormatableValue#getBINValue()
   */
  @Override
  protected String getBINValue()
  {
    // The value is widened to int before conversion, so -1 gives thirty-two ones, which is more
    // digits than the 16 of BIN_DIGITS.
    final String binString =
        Integer.toBinaryString(((IntValue) this._halValue).getValue());
    return (CommonFormatterUtils.getAnyBitBinString(binString, BIN_DIGITS));
  }


  /**
   * {@inheritDoc}
   * 
   * @see ANumericFormatableValue#getDECValue()
   */
  @Override
  protected String getDECValue()
  {
    if (Short.valueOf(((IntValue) this._halValue).getValue()) != null)
    {
      // Decimal output keeps the sign, so -1 prints "-1" and 32767 prints "32767".
      return (Short.valueOf(((IntValue) this._halValue).getValue())
          .toString().toUpperCase());
    }
    return ("?");
  }

  /**
   * {@inheritDoc}
   * 
   * @see ANumericFormatableValue#getOCTValue()
   */
  @Override
  protected String getOCTValue()
  {
    // toOctalString works on the widened int, so 8 gives "10" and -1 gives "37777777777".
    final String octString =
        Integer.toOctalString(((IntValue) this._halValue).getValue());
    return (CommonFormatterUtils.getAnyBitOctString(octString, OCT_DIGITS));
  }

  /**
   * {@inheritDoc}
   * 
   * @see ANumericFormatableValue#getHEXValue()
   */
  @Override
  protected String getHEXValue()
  {
    // Hex of 255 gives "ff", and hex of -1 gives "ffffffff", which is wider than the 4 of
    // HEX_DIGITS.
    final String hexString = Integer
        .toHexString(((IntValue) this._halValue).getValue());
    return (CommonFormatterUtils.getAnyBitHexString(hexString, HEX_DIGITS));
  }

}
