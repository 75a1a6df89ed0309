package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.util.Arrays;

/**
 * Formattable value wrapping DINT values.<br>
 * The DINT (double integer) is a 32 bit integer (signed). <br>
 * The Binary data type for DINT is DWORD/LWORD<br>
 * The allowed formats are: BIN,DEC,HEX,OCT
 * 
 * @see ANumericFormatableValue
 * @see VarTypes#DINT
 */
public class DIntFormattableValue extends ANumericFormatableValue

{

  /** Constant representing the number of hex digits in double int values. */
  private static final int HEX_DIGITS = 8;
  /** Constant representing the number of binary digits in double int values. */
  private static final int BIN_DIGITS = 32;
  /** Constant representing the number of octal digits in double int values. */
  private static final int OCT_DIGITS = 11;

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
  public DIntFormattableValue(final DIntValue value)
  {
    // The preferred display format comes from the base class rule for signed integer types, chosen
    // among the four allowed formats, and the value is tagged as VarTypes.DINT.
    super (value,
        Arrays.asList(ALLOWED_FORMATS),
        getPreferredFormatAnyInt(ALLOWED_FORMATS), VarTypes.DINT);
  }

  /**
   * {@inheritDoc}
   * 
   * @see ANumericFormatableValue#getBINValue()
   */
  @Override
  protected String getBINValue()
  {
    // Integer.toBinaryString prints the two's complement bits without leading zeros, so 5 gives
    // "101" and -1 gives thirty-two ones.
    final String binString =
        Integer.toBinaryString(((DIntValue) this._halValue).getValue());
    // The raw digits are passed on with the 32-digit width of a DINT.
    return (CommonFormatterUtils.getAnyBitBinString(binString, BIN_DIGITS));
  }

  /**
   * {@inheritDoc}
   * 
   * @see ANumericFormatableValue#getHEXValue()
   */
  @Override
  protected String getHEXValue()
  {
    final int vInt = ((DIntValue) this._halValue).getValue();
    // toHexString reads the int as unsigned, so 255 gives "ff" and -1 gives "ffffffff".
    final String hexString = Integer.toHexString(vInt);
    return (CommonFormatterUtils.getAnyBitHexString(hexString, HEX_DIGITS));
  }

  /**
   * {@inheritDoc}
   * 
   * @see ANumericFormatableValue#getDECValue()
   */
  @Override
  protected String getDECValue()
  {
    // Decimal output keeps the sign, so -1 prints as "-1", unlike the other three formats.
    return (new Integer(((DIntValue) this._halValue).getValue())
        .toString().toUpperCase());
  }

  /**
   * {@inheritDoc}
   * 
   * @see ANumericFormatableValue#getOCTValue()
   */
  @Override
  protected String getOCTValue()
  {
    // toOctalString also reads the int as unsigned; -1 gives "37777777777", which is eleven
    // digits.
    final String octString =
        Integer.toOctalString(((DIntValue) this._halValue).getValue());
    return (CommonFormatterUtils.getAnyBitOctString(octString, OCT_DIGITS));
  }

}
