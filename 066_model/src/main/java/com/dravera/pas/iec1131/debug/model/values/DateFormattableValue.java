package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.util.Arrays;

/**
 * Formattable value wrapping DATE values.<br>
 * The allowed formats are: DATE
 * 
 * @see AFormattableValue
 * @see VarTypes#DATE
 */
public class DateFormattableValue extends AFormattableValue
{

  /** Constant representing the D letter appearing before a date value.*/
  private static final String D = "D#";
  /** Constant representing the dash between members of a date value.*/
  private static final String DASH = "-";

  /** Constant representing the allowed formats of this value. */
  private static final FormatTypes[] ALLOWED_FORMATS =
  {
    FormatTypes.DATE
  };

  /**
   * The constructor of this class. Objects are normally created through
   * {@link com.dravera.pas.iec1131.debug.model.values.FormattableValuesFactory FormattableValuesFactory}
   * (Factory pattern).
   * The format selected when display value is {@link FormatTypes#DATE DATE}.
   * 
   * @param value Value to be wrapped.
   */
  public DateFormattableValue(final DateValue value)
  {
    // DATE is the only allowed format, so it is also the display format.
    super (value,
        Arrays.asList(ALLOWED_FORMATS),
        FormatTypes.DATE, VarTypes.DATE);
  }


  /**
   * {@inheritDoc}
   * 
   * @see AFormattableValue#getFormattedValue(FormatTypes)
   */
  @Override
  public String getFormattedValue(final FormatTypes format)
  {
    // The requested format is ignored because DATE is the only format this value accepts.
    return (getDateValue());
  }

  /**
   * Get data value of {@link DateValue}. The string is formatted as:<br>
   * <em>D#YYYY-MM-DD</em>
   * @return The formatted date value.
   */
  private String getDateValue()
  {
    String dayOfMonth;
    String month;
    String year;

    // Day and month are stuffed with zeros in front to two digits, so 7 becomes "07".
    dayOfMonth = CommonFormatterUtils.zeroStuff(
        Integer.valueOf(((DateValue) this._halValue).getDay()).toString(),
        2, true);
    month = CommonFormatterUtils.zeroStuff(
        Integer.valueOf(((DateValue) this._halValue).getMonth()).toString(),
        2, true);
    // The year is stuffed to four digits, so 5 becomes "0005".
    year = CommonFormatterUtils.zeroStuff(
        Integer.valueOf(((DateValue) this._halValue).getYear()).toString(),
        4, true);

    // Year 5, month 3 and day 7 give "D#0005-03-07".
    return (D + year + DASH + month + DASH + dayOfMonth);
  }

}
