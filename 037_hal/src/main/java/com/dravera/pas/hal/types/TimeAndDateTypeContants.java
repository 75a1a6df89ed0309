/*
 * Holds BigInteger scale factors, each built from the one before: MSECS_PER_SEC is 1000 × 1000 =
 * 1,000,000, so MSECS_PER_DAY is 1,000,000 × 60 × 60 × 24 = 86,400,000,000.
 */
package com.dravera.pas.hal.types;

import java.math.BigInteger;

public final class TimeAndDateTypeContants
{

  public static final BigInteger MICROSECS_PER_MSEC = new BigInteger("1000");
  public static final BigInteger MSECS_PER_SEC = new BigInteger("1000").multiply(MICROSECS_PER_MSEC);
  public static final BigInteger TWENTYFOUR = new BigInteger("24");
  public static final BigInteger SIXTY = new BigInteger("60");
  public static final BigInteger MSECS_PER_MINUTE = MSECS_PER_SEC.multiply(SIXTY);
  public static final BigInteger MSECS_PER_HOUR = MSECS_PER_MINUTE.multiply(SIXTY);
  public static final BigInteger MSECS_PER_DAY = MSECS_PER_HOUR.multiply(TWENTYFOUR);

}
