package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.DWordValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Formattable value wrapping DWORD values.<br>
 * The DWORD (double word) is a 32 bit word. <br>
 * The allowed formats are: BIN,DEC,HEX,OCT
 * 
 * @see ANumericFormatableValue
 * @see VarTypes#DWORD
 */
public class DWordFormattableValue extends ANumericFormatableValue
{

  /** Constant representing the number of hex digits in double word values. */
  private static final int HEX_DIGITS = 8;
  /** Constant representing the number of binary digits in double word values. */
  private static final int BIN_DIGITS = 32;
  /** Constant representing the number of octal digits in double word values. */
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
  public DWordFormattableValue(final DWordValue value)
  {
    // DWORD uses the bit-type preference rule, not the integer rule used by the signed types.
    super (value,
        Arrays.asList(ALLOWED_FORMATS),
        getPreferredFormatAnyBit(ALLOWED_FORMATS), VarTypes.DWORD);
  }

  /**
   * Return the binary string of a DWORD, or "?" if it has no value.
   * @return String
   */
  private String getPlainBINValue()
  {
    // A null bit array means no value is present; the BIN format then shows "?".
    if (((DWordValue) this._halValue).getValue() != null)
    {
      String binString = "";
      // Each boolean becomes one digit in array order, with true as "1", so the first element is
      // the leftmost digit.
      for (final boolean elem :((DWordValue) this._halValue).getValue())
      {
        binString += (elem) ? "1" : "0";
      }
      // Left-pads with zeros to at least 8 characters; true, false, true gives "101", then
      // "00000101".
      return (CommonFormatterUtils.getZeroString(8
          - binString.length())
          + binString.toUpperCase());
    }
    return ("?");
  }

  /**
   * {@inheritDoc}
   * 
   * @see ANumericFormatableValue#getBINValue()
   */
  @Override
  protected String getBINValue()
  {
    return (CommonFormatterUtils.getAnyBitBinString(getPlainBINValue(),
        BIN_DIGITS));
  }

  /**
   * {@inheritDoc}
   * 
   * @see ANumericFormatableValue#getDECValue()
   */
  @Override
  protected String getDECValue()
  {
    // The bits are parsed as an unsigned base-2 number, so a leading 1 never gives a negative
    // value. When there is no value the string is "?", which is returned as is.
    final String plainBINValue = getPlainBINValue();
    if ("?".equals(plainBINValue))
    {
      return (plainBINValue);
    }
    return (CommonFormatterUtils.getDecString(new BigInteger(plainBINValue,
        2)));
  }

  /**
   * {@inheritDoc}
   * 
   * @see ANumericFormatableValue#getOCTValue()
   */
  @Override
  protected String getOCTValue()
  {
    // Octal of the unsigned value; "11111111" gives "377".
    final String octString =
        new BigInteger(getPlainBINValue(), 2).toString(8);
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
    // Hex of the unsigned value; "11111111" gives "ff".
    final String hexString = new BigInteger(getPlainBINValue(), 2).toString(16);
    return (CommonFormatterUtils.getAnyBitHexString(hexString, HEX_DIGITS));
  }

}
