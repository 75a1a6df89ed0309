package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.DWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.LWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;

/**
 * Factory to create formattable values
 * for Variable watch or Sim Power Flow<br>
 * A new AFormattableValue is instantiated on each request;
 * the factory only holds its single instance and the current context.
 * 
 * @see AFormattableValue
 */
public class FormattableValuesFactory
{
  /**
   * Constant possible context: Variable Watch.
   * @see #CONTEXT
   */
  public static final int VARIABLE_WATCH = 0;
  /**
   * Constant possible context: Power Flow simulation.
   * @see #CONTEXT
   */
  public static final int POWERFLOW = 1;
  /** The factory static instance. */
  private static FormattableValuesFactory _factory;
  /** The context of Factory, either Variable Watch or Power Flow Dialog. */
  private static int CONTEXT = VARIABLE_WATCH;

  /**
   * The default constructor.
   */
  public FormattableValuesFactory ()
  {
    // The constructor is public, so instances other than the one from getFactory can exist. The
    // factory keeps no state in its instances, so all of them behave the same.
    super ();
  }

  /**
   * Static getter for the single Factory instance
   * @return FormattableValuesFactory
   */
  public static FormattableValuesFactory getFactory()
  {
    // The instance is created on the first call and then reused. There is no synchronization
    // around the null check.
    if (_factory == null)
    {
      _factory = new FormattableValuesFactory();
    }
    return (_factory);
  }

  /**
   * Get new value with FormattableBool
   * @param value
   * @return BoolFormattableValue
   */
  public BoolFormattableValue createBoolFormattableValue(
      final BoolValue value)
  {
    // Each create method builds a new wrapper on every call and keeps no reference to it. Two
    // calls with the same value therefore give two separate objects.
    return(new BoolFormattableValue(value));
  }

  /**
   * Get new INT value with FormattableInt
   * @param value
   * @return INTFormattableValue
   */
  public IntFormattableValue createIntFormattableValue(final IntValue value)
  {
    return(new IntFormattableValue(value));
  }

  /**
   * Get new value with FormattableByte
   * @param value
   * @return ByteFormattableValue
   */
  public ByteFormattableValue createByteFormattableValue(
      final ByteValue value)
  {
    return(new ByteFormattableValue(value));
  }

  /**
   * Get new value with FormattableLWord
   * @param value
   * @return LWORDFormattableValue
   */
  public LWordFormattableValue createLWordFormattableValue(
      final LWordValue value)
  {
    return(new LWordFormattableValue(value));
  }

  /**
   * Get new value with FormattableDWord
   * @param value
   * @return DWordFormattableValue
   */
  public DWordFormattableValue createDWordFormattableValue(
      final DWordValue value)
  {
    // DWORD values go to DWordFormattableValue; the DWORD wrapper takes its value as bits.
    return(new DWordFormattableValue(value));
  }

  /**
   * Get new value with FormattableWord
   * @param value
   * @return WordFormattableValue
   */
  public WordFormattableValue createWordFormattableValue (
      final WordValue value)
  {
    return(new WordFormattableValue(value));
  }

  /**
   * Get new value with formattableSint
   * @param value
   * @return SIntFormattableValue
   */
  public SIntFormattableValue createSIntFormattableValue (
      final SIntValue value)
  {
    return(new SIntFormattableValue(value));
  }

  /**
   * Get new value with FormattableDINT
   * @param value
   * @return DIntFormattableValue
   */
  public DIntFormattableValue createDIntFormattableValue(
      final DIntValue value)
  {
    // DINT values go to DIntFormattableValue, which formats the signed 32-bit int.
    return(new DIntFormattableValue(value));
  }

  /**
   * Get new value with FormattableUSint
   * @param value
   * @return USIntFormattableValue
   */
  public USIntFormattableValue createUSIntFormattableValue(
      final USIntValue value)
  {
    return(new USIntFormattableValue(value));
  }

  /**
   * Get new value with FormattableUINT
   * @param value
   * @return UIntFormattableValue
   */
  public UIntFormattableValue createUIntFormattableValue(
      final UIntValue value)
  {
    return(new UIntFormattableValue(value));
  }

  /**
   * Get new value with FormattableUDINT
   * @param value
   * @return UDIntFormattableValue
   */
  public UDIntFormattableValue createUDIntFormattableValue(
      final UDIntValue value)
  {
    return(new UDIntFormattableValue(value));
  }

  /**
   * Get new value with FormattableLint
   * @param value
   * @return LIntFormattableValue
   */
  public LIntFormattableValue createLIntFormattableValue(
      final LIntValue value)
  {
    return(new LIntFormattableValue(value));
  }

  /**
   * Get new value with FormattableULint
   * @param value
   * @return ULintFormattableValue
   */
  public ULIntFormattableValue createULIntFormattableValue(
      final ULIntValue value)
  {
    return(new ULIntFormattableValue(value));
  }

  /**
   * Get new value with FormattableReal
   * @param value to be set
   * @return Real formattable value
   */
  public RealFormattableValue createRealFormattableValue(
      final RealValue value)
  {
    return(new RealFormattableValue(value));
  }

  /**
   * Get new value with FormattableLREAL
   * @param value
   * @return LRealFormattableValue
   */
  public LRealFormattableValue createLRealFormattableValue(
      final LRealValue value)
  {
    return(new LRealFormattableValue(value));
  }

  /**
   * Get new value with formattideTime
   * @param value
   * @return FormattableTime
   */
  public TimeFormattableValue createTimeFormattableValue(
      final TimeValue value)
  {
    // TIME values go to TimeFormattableValue. Date and time-of-day values have their own create
    // methods below.
    return(new TimeFormattableValue(value));
  }

  /**
   * Get new value with formattableDate
   * @param value
   * @return DateFormattableValue
   */
  public DateFormattableValue createDateFormattableValue(
      final DateValue value)
  {
    return(new DateFormattableValue(value));
  }

  /**
   * Get new value with formattableTIME_OF_DAY
   * @param value
   * @return TimeOfDayFormattableValue
   */
  public TimeOfDayFormattableValue createTimeOfDayFormattableValue(
      final TimeOfDayValue value)
  {
    return(new TimeOfDayFormattableValue(value));
  }

  /**
   * Get new value with formattableDateandTime
   * @param value
   * @return DateTimeFormattableValue
   */
  public DateTimeFormattableValue createDateTimeFormattableValue(
      final DateTimeValue value)
  {
    return(new DateTimeFormattableValue(value));
  }

  /**
   * Setter for {@link #CONTEXT} variable
   * @param context Sets context of the Factory.
   * Possible values:
   * <ul>
   * <li>{@link #POWERFLOW}</li>
   * <li>{@link #VARIABLE_WATCH}</li>
   * </ul>
   */
  public static void setContext(final int context)
  {
    // CONTEXT is static, so setting it changes the context seen by every caller of getContext. Any
    // int is stored as given; nothing limits it to VARIABLE_WATCH or POWERFLOW.
    CONTEXT = context;
  }

  /**
   * Getter for {@link #CONTEXT} variable
   * @return The context of Factory.
   * Possible values:
   * <ul>
   * <li>{@link #POWERFLOW}</li>
   * <li>{@link #VARIABLE_WATCH}</li>
   * </ul>
   */
  public static int getContext()
  {
    // This returns VARIABLE_WATCH until setContext has been called.
    return(CONTEXT);
  }


}
