package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.util.Arrays;

/**
 * Formattable value wrapping DATE_AND_TIME values.<br>
 * The allowed formats are: DATE_AND_TIME
 * 
 * @see AFormattableValue
 * @see VarTypes#DATE_AND_TIME
 */
public class DateTimeFormattableValue extends AFormattableValue
{

  /** Constant representing the DT prefix appearing before a date time value.*/
  private static final String DT = "DT#";
  /** Constant representing the dash between members of a date time value.*/
  private static final String DASH = "-";

  /** Constant representing the allowed formats of this value. */
  private static final FormatTypes[] ALLOWED_FORMATS =
  {
    FormatTypes.DATEANDTIME
  };

  /**
   * The constructor of this class. Objects are normally created through
   * {@link com.dravera.pas.iec1131.debug.model.values.FormattableValuesFactory FormattableValuesFactory}
   * (Factory pattern).
   * The format selected when display value is {@link FormatTypes#DATEANDTIME DATEANDTIME}.
   * 
   * @param value Value to be wrapped.
   */
  public DateTimeFormattableValue(final DateTimeValue value)
  {
    // DATEANDTIME is the only allowed format, so it is also the display format.
    super (value,
        Arrays.asList(ALLOWED_FORMATS),
        FormatTypes.DATEANDTIME, VarTypes.DATE_AND_TIME);
  }

  /**
   * {@inheritDoc}
   * 
   * @see AFormattableValue#getFormattedValue(FormatTypes)
   */
  @Override
  public String getFormattedValue(final FormatTypes format)
  {
    // The requested format is ignored because only DATEANDTIME is allowed.
    return (getDateAndTimeValue());
  }

  /**
   * Get data and time value of {@link DateTimeValue}. The string is formatted
   * as:<br>
   * <em>DT#YYYY-MM-DD-HH:MM:SS.ffffff</em>
   * @return The formatted string value of date and time
   */
  private String getDateAndTimeValue()
  {
    String day;
    String month;
    String year;
    String hours;
    String minutes;
    String seconds;
    Double value;

    // Date and time parts other than seconds are stuffed with zeros in front: the year to four
    // digits and the rest to two.
    day = CommonFormatterUtils.zeroStuff(
        Integer.valueOf(((DateTimeValue) this._halValue).getDay()).toString(),
        2, true);
    month = CommonFormatterUtils.zeroStuff(Integer.valueOf(
        ((DateTimeValue) this._halValue).getMonth()).toString(), 2, true);
    year = CommonFormatterUtils.zeroStuff(Integer.valueOf(
        ((DateTimeValue) this._halValue).getYear()).toString(), 4, true);

    hours = CommonFormatterUtils.zeroStuff(
        Integer.valueOf(((DateTimeValue) this._halValue).getHr()).toString(),
        2, true);
    minutes = CommonFormatterUtils.zeroStuff(Integer.valueOf(
        ((DateTimeValue) this._halValue).getMin()).toString(), 2, true);
    // Seconds arrive as a Double so that they can carry a fraction below one second.
    value = ((DateTimeValue) this._halValue).getSec();
    // Six fraction digits are requested here. The dot position is then used by zeroStuffSeconds.
    seconds = CommonFormatterUtils.dotDecimalFormat(value, 6);

    // Year 5, month 3, day 7, 9 hours, 4 minutes and seconds rendered as "2.5" give
    // "DT#0005-03-07-09:04:02.500000".
    return (DT + year + DASH + month + DASH + day + DASH
        + hours + ":" + minutes
        + ":"
        + zeroStuffSeconds(seconds));

  }

  /**
   * Pad the seconds string with zeros.
   * @param toStuff String to get stuffed.
   * @return Stuffed value <br>
   * SS if no decimal point (.) exists in it <br>
   * SS.ffffff otherwise, where S are the whole seconds and f the fraction
   * digits; missing digits are replaced with zeros (0).
   */
  private static String zeroStuffSeconds (String toStuff)
  {
    // Splits at the first dot; everything after it is treated as the fraction.
    final int decimalIdx = toStuff.indexOf(".");
    if (decimalIdx >= 0)
    {
      String integer = toStuff.substring(0, decimalIdx);
      String decimal = toStuff.substring(decimalIdx + 1);
      // Whole seconds get zeros in front up to two digits, and the fraction gets zeros behind up
      // to six: "2.5" becomes "02.500000".
      integer = CommonFormatterUtils.zeroStuff(integer, 2,
          true);
      decimal = CommonFormatterUtils.zeroStuff(decimal, 6,
          false);
      return (integer + "." + decimal);
    }
    // Without a dot only the whole seconds are stuffed, so "7" becomes "07" and no fraction is
    // added.
    toStuff = CommonFormatterUtils.zeroStuff(toStuff, 2, true);
    return (toStuff);
  }
}
