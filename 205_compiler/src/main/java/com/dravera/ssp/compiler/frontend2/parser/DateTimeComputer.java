/*
 * Converts the text of date, time, date-time and duration literals into microseconds since
 * 1970-01-01 UTC, returned as a BigDecimal. getMicroseconds upper-cases the text, pads or cuts the
 * part after the dot to six digits, then picks a branch by token kind. Each branch hands a
 * dash-and-colon separated date string to parseDateTime, which builds a UTC Gregorian Joda
 * DateTime, and adds the fractional microseconds to its milliseconds times 1000. Durations go
 * through parseDurationMicros, which splits the text into unit-suffixed parts and folds them into
 * one such date string plus extra microseconds.
 */
package com.dravera.ssp.compiler.frontend2.parser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

import org.joda.time.DateTime;
import org.joda.time.chrono.GregorianChronology;

public class DateTimeComputer
{

  /**
   * Parst Date, Time, DateTime, Duration wie es in den SafetyStringKonstanten 
   * spezifiziert worden ist und gibt diese als Mikrosekunden seit 1970-01-01 (UTC) zurück.
   * @param tokenKind Art des Literals
   * @param value Text des Literals
   * @return Mikrosekunden, 0 bei unbekannter Art
   */
  public static BigDecimal getMicroseconds(int tokenKind, String value)
  {
    BigDecimal tmp = new BigDecimal(0);

    // Upper-casing lets lower-case duration unit letters match the D, H, M and S checks in
    // parseDurationMicros.
    String val = value.toUpperCase();
    
    // Done before the switch so the digits after the dot can be read directly as microseconds,
    // e.g. "...05.25" becomes "...05.250000" and adds 250000.
    val = normalizeFraction(tokenKind, val);

    switch (tokenKind) {
    case 1108:
    case 1110:
    {
      String[] split = val.split("[.]");

      long fraction = 0;

      if (split.length > 1) {
        fraction = new Long(split[1]);
      }

      DateTime dt = parseDateTime(split[0]);

      // Example: "2000-01-02-03:04:05.5" is padded to .500000, so the result is the epoch
      // milliseconds of 2000-01-02 03:04:05 UTC times 1000 plus 500000.
      tmp = new BigDecimal((dt.getMillis() * 1000) + fraction);
      break;
    }
    case 1107:
    {
      // Midnight is appended so parseDateTime sees all six fields.
      DateTime dt = parseDateTime(val + "-00:00:00");
      tmp = new BigDecimal(dt.getMillis() * 1000);
      break;
    }
    case 1154:
    case 1156:
    {
      String[] split = val.split("[.]");

      // Anchoring on 1970-01-01 makes the result just the microseconds since midnight.
      DateTime dt = parseDateTime("1970-01-01-" + split[0]);

      long fraction = 0;

      if (split.length > 1) {
        fraction = new Long(split[1]);
      }

      tmp = new BigDecimal((dt.getMillis() * 1000) + fraction);

      break;
    }
    case 1153:
    {
      long factor = 1;
      // parseDurationMicros drops every '-', so it returns the magnitude and the sign is applied
      // here from a leading minus only.
      if (val.startsWith("-")) {
        factor = -1;
      }
      tmp = new BigDecimal(parseDurationMicros(val) * factor);
      break;
    }
    default:
      tmp = new BigDecimal(0);
    }
    return tmp;
  }

  /**
   * Pads or truncates the part after a single dot to exactly six digits so it reads as
   * microseconds; text with no dot or more than one dot comes back unchanged, and kind 1153 is
   * skipped since parseDurationMicros scales fractions by each unit itself.
   */
  private static String normalizeFraction(int tokenKind, String value)
  {
    String[] sqfraction = value.split("[.]");
    if (sqfraction.length == 2 && (tokenKind != 1153)) {

      switch (sqfraction[1].length()) {
      case 1:
        value += "00000";
        break;
      case 2:
        value += "0000";
        break;
      case 3:
        value += "000";
        break;
      case 4:
        value += "00";
        break;
      case 5:
        value += "0";
        break;
      case 6:
        break;
      default: //Cut to first 6
        value = sqfraction[0] + "." + sqfraction[1].substring(0, 6);
      }
    }
    return value;
  }

  /**
   * Scans the text once, collecting characters in valb until a unit letter D, H, M, MS or S
   * assigns them to that unit; the parts become a time on 1970-01-01 plus extra microseconds, with
   * days added through Joda. Example: "1D2H30M" gives 02:30:00 (9000000 ms) plus one day (86400000
   * ms), i.e. 95400000000 microseconds.
   */
  private static long parseDurationMicros(String val)
  {
    CharacterIterator ci = new StringCharacterIterator(val);
    BigInteger days = new BigInteger("0");
    BigInteger hours = new BigInteger("0"), mHours = new BigInteger("0");
    BigInteger minutes = new BigInteger("0"), mMinutes = new BigInteger("0");
    BigInteger seconds = new BigInteger("0"), mSeconds = new BigInteger("0");
    BigInteger micros = new BigInteger("0");
    long fractions = 0;

    StringBuilder valb = new StringBuilder();
    for (char c = ci.first(); c != CharacterIterator.DONE; c = ci.next()) {
      // filter underscores and negative sign
      if (c == '_' || c == '-') {
        continue;
      }

      if (c == 'D') {
        if (valb.toString().contains(".")) {
          String[] split = valb.toString().split("[.]");
          days = new BigInteger(split[0]);
          // A fractional unit value is scaled by that unit's length in microseconds, e.g. "1.5D"
          // gives 0.5 × 86400000000 = 43200000000.
          fractions = new BigDecimal("." + split[1]).multiply(BigDecimal.valueOf(86400000000l)).longValue();
        } else {
          days = new BigInteger(valb.toString());
        }
        valb = new StringBuilder();
      } else if (c == 'H') {
        if (valb.toString().contains(".")) {
          String[] split = valb.toString().split("[.]");
          hours = new BigInteger(split[0]);
          fractions = new BigDecimal("." + split[1]).multiply(BigDecimal.valueOf(3600000000l)).longValue();
        } else {
          hours = new BigInteger(valb.toString());
        }
        valb = new StringBuilder();
      } else if (c == 'M') {
        // M may start the MS unit, so one character is peeked; if it is not S the iterator steps
        // back so the loop's next() does not skip that character.
        c = ci.next();
        if (c == 'S') {
          String middle = valb.toString();
          valb = new StringBuilder();
          BigDecimal tmp = new BigDecimal(middle);
          // The MS value counts milliseconds and is scaled to microseconds; longValue drops any
          // fraction of a microsecond.
          tmp = tmp.multiply(BigDecimal.valueOf(1000));
          String microsecs = new Long(tmp.longValue()).toString();
          if (microsecs.startsWith("-")) {
            microsecs = microsecs.substring(1, microsecs.length());
          }
          micros = new BigInteger(microsecs);

          // Digits above the last six are whole seconds, e.g. "1500MS" gives 1500000, so micros
          // becomes 500000 and seconds grows by 1.
          if (microsecs.length() > 6) {
            micros = new BigInteger(microsecs.substring(microsecs.length() - 6));
            seconds = seconds.add(new BigInteger(microsecs.substring(0, microsecs.length() - 6)));
          }
        } else {
          ci.previous();
          if (valb.toString().contains(".")) {
            String[] split = valb.toString().split("[.]");
            minutes = new BigInteger(split[0]);
            fractions = new BigDecimal("." + split[1]).multiply(BigDecimal.valueOf(60000000l)).longValue();
          } else {
            minutes = new BigInteger(valb.toString());
          }
          valb = new StringBuilder();
        }
      } else if (c == 'S') {
        if (valb.length() != 0) {
          String middle = valb.toString();
          valb = new StringBuilder();
          if (middle.contains(".")) {
            String[] split = middle.split("[.]");
            fractions = new BigDecimal("." + split[1]).multiply(BigDecimal.valueOf(1000000l)).longValue();
            seconds = new BigInteger(split[0]);
          } else {
            seconds = new BigInteger(middle);
          }
        }
      } else {
        valb.append(c);
      }
    }

    //Convert to Date values
    if (hours.longValue() > 23) {
      // Joda's DateTime constructor rejects hours above 23 and minutes or seconds above 59, so
      // each excess moves into microAdd; e.g. 30H becomes 23 plus 7 hours, 25200000000
      // microseconds.
      mHours = hours.subtract(new BigInteger("23"));
      hours = new BigInteger("23");
    }
    if (minutes.longValue() > 59) {
      mMinutes = minutes.subtract(new BigInteger("59"));
      minutes = new BigInteger("59");
    }
    if (seconds.longValue() > 59) {
      mSeconds = seconds.subtract(new BigInteger("59"));
      seconds = new BigInteger("59");
    }

    StringBuilder datev = new StringBuilder();
    datev.append("1970-01-01-");
    datev.append(hours + ":");
    datev.append(minutes + ":");
    datev.append(seconds);
    
    // Sums the clamped-off hours, minutes and seconds with the sub-second part of an MS value.
    long microAdd = mHours.longValue() * 3600000000l + mMinutes.longValue() *60000000 + mSeconds.longValue() * 1000000 + micros.longValue() ;
    
    DateTime dt = parseDateTime(datev.toString());

    if (days.longValue() != 0) {
      // Days are added as calendar days in UTC, narrowed to int.
      dt = dt.plusDays(days.intValue());
    }

    return (dt.getMillis() * 1000) + microAdd + fractions;
  }

  /**
   * Splits on '-', ':' and '.', taking the first five pieces as year, month, day, hour and minute
   * and the text after the last separator as seconds. More than five separators overflow the array
   * with ArrayIndexOutOfBoundsException; fewer leave a null field, and that or a non-digit piece
   * makes new Integer throw NumberFormatException.
   */
  private static DateTime parseDateTime(String datevString)
  {
    //Parse Datetime
    StringBuilder datev = new StringBuilder();
    CharacterIterator ci = new StringCharacterIterator(datevString);

    int index = 0;
    String[] values = new String[5];
    for (char c = ci.first(); c != CharacterIterator.DONE; c = ci.next()) {
      if (c == '-' || c == ':' || c == '.') {
        values[index] = datev.toString();
        index++;
        datev = new StringBuilder();
      } else {
        datev.append(c);
      }
    }

    DateTime dt = new DateTime(
        new Integer(values[0]),
        new Integer(values[1]),
        new Integer(values[2]),
        new Integer(values[3]),
        new Integer(values[4]),
        new Integer(datev.toString()),
        GregorianChronology.getInstanceUTC());
    return dt;
  }
}
