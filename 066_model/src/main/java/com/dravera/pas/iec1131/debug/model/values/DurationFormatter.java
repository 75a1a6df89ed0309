package com.dravera.pas.iec1131.debug.model.values;

/**
 * Class representing a time interval
 */
public class DurationFormatter
{
  /** Milliseconds per second.*/
  public static final long MILISECONDS_PER_SECOND = 1000;
  /** Seconds per minute.*/
  public static final long SECONDS_PER_MINUTE = 60;
  /** Minutes per hour.*/
  public static final long MINUTES_PER_HOUR = 60;
  /** Hours per day.*/
  public static final long HOURS_PER_DAY = 24;

  /** Index of the milliseconds in the times array. */
  public static final int MILISECOND = 0;
  /** Index of the seconds in the times array. */
  public static final int SECOND = 1;
  /** Index of the minutes in the times array. */
  public static final int MINUTE = 2;
  /** Index of the hours in the times array. */
  public static final int HOUR = 3;
  /** Index of the days in the times array. */
  public static final int DAY = 4;

  /** Amounts. */
  private static final long[] AMOUNTS =
  {
      MILISECONDS_PER_SECOND,
      SECONDS_PER_MINUTE,
      MINUTES_PER_HOUR,
      HOURS_PER_DAY
  };

  /** An array storing the dates amounts of ms,min,sec..
   * @see #update() .*/
  private long[] times = new long[5];


  /** Time in one double.*/
  private Double _time;

  /**
   * Default constructor
   */
  public DurationFormatter()
  {
    // This constructor leaves _time null and does not fill times; getTime throws
    // NullPointerException on unboxing until setDuration is called.
    super ();
  }

  /**
   * Constructor
   * @param time with time
   */
  public DurationFormatter(double time)
  {
    super ();
    this._time = time;
    update();
  }

  /**
   * Update.
   */
  private void update()
  {
    // longValue drops any fraction of a millisecond before the split.
    long remain = this._time.longValue();
    // Each step keeps the remainder below the unit and carries the quotient up. 90061001 ms gives
    // 1 ms, 1 s, 1 min, 1 h and 1 day.
    for (int i = 0; i < AMOUNTS.length; i++)
    {
      times[i] = remain % AMOUNTS[i];
      remain = remain / AMOUNTS[i];
    }
    // Whatever is left after hours counts as days, with no carry to a larger unit.
    times[DAY] = (int) (remain);
  }

  /**
   * Get duration
   * @return _time with time
   */
  public double getTime()
  {
    return (this._time);
  }


  /**
   * Set duration
   * @param duration to get set
   */
  public void setDuration (double duration)
  {
    // A new duration recomputes all parts; the getters read only times, not _time.
    this._time = duration;
    update();
  }

  /**
   * Get milliseconds
   * @return times the milliseconds
   */
  public double getMilliseconds()
  {
    return(times[MILISECOND]);
  }

  /**
   * Get seconds
   * @return times seconds
   */
  public double getSeconds()
  {
    return(times[SECOND]);
  }

  /**
   * Get minutes
   * @return times minutes
   */
  public double getMinutes()
  {
    return(times[MINUTE]);
  }

  /**
   * Get hours
   * @return the times hours
   */
  public double getHours()
  {
    return(times[HOUR]);
  }

  /**
   * Get days
   * @return the time days
   */
  public double getDays()
  {
    return(times[DAY]);
  }

}
