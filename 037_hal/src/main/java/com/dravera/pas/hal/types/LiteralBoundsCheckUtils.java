package com.dravera.pas.hal.types;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Range checks for integer and real literals. Each method returns true when the value fits and
 * false when it does not fit or cannot be parsed; despite the variable name, onError set to true
 * means the value is in range.
 */
public class LiteralBoundsCheckUtils
{

  /**
   * When set, out-of-range values are printed to stdout. Parse failures are printed whether or not
   * it is set.
   */
  static boolean _debug = false;

  /**
   * Utility to handle Base2 bound checking.
   * 
   * @param baseTwoString
   * @param minimumValue
   * @param maximumValue
   * @param bits
   * @return true if the value of the string fits into the number of bits given in 'bits'
   */
  public static boolean handleExpectedBase2(String baseTwoString, BigInteger minimumValue, BigInteger maximumValue, int bits)
  {
    boolean onError = false;
    try
    {
      // Underscores are digit separators in literals, e.g. "1111_1111", and BigInteger rejects
      // them, so they are stripped first. A null string throws NullPointerException here, which is
      // not caught.
      String string = baseTwoString.replaceAll("_", "");
      BigInteger integer = new BigInteger(string, 2);
      
      if (bits > 0)
      {
        // The bit width decides the result: "1111_1111" is 255 with bitLength 8 and fits 8 bits,
        // while "1_0000_0000" is 256 with bitLength 9 and does not. A bits value of zero or less
        // always gives false.
        if (integer.bitLength() <= bits)
          onError = true;
      }
      else
      {
        if(_debug)
          System.out.println("LiteralBoundsCheckUtils.java  handleExpectedBase2 : Out of range " + baseTwoString + " decimal " + integer); // $codepro.audit.disable// $codepro.audit.disable
      }
    }
    catch (NumberFormatException ex)
    {
      // Malformed or empty digit strings end here, and the method returns false rather than
      // throwing.
      ExceptionLogger.logException(ex);
      System.out.println("LiteralBoundsCheckUtils.java  handleExpectedBase2 : Number Format exception" + baseTwoString);
    }
    return onError;
  }

  /**
   * Utility to handle Base10 bound checking.
   * 
   * @param baseTenString
   * @param minimumValue
   * @param maximumValue
   * @return true if constant is within the 'minumumValue' and 'maximumValue' supplied and the Base10 string
   */
  public static boolean handleExpectedBase10(String baseTenString, BigInteger minimumValue, BigInteger maximumValue)
  {
    boolean onError = false;
    try
    {
      String string = baseTenString.replaceAll("_", "");
      BigInteger integer = new BigInteger(string, 10);

      // Both bounds are inclusive: with 0..255, "255" fits and "256" does not. BigInteger accepts
      // a leading '-', so negative literals are checked against minimumValue.
      if (integer.compareTo(maximumValue) <= 0 && integer.compareTo(minimumValue) >= 0)
      {
        onError = true;
      }
      else
      {
        if(_debug)
          System.out.println("LiteralBoundsCheckUtils.java  handleExpectedBase10 : Out of range " + baseTenString); // $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable
      }
    }
    catch (NumberFormatException ex)
    {
      ExceptionLogger.logException(ex);
      System.out.println("LiteralBoundsCheckUtils.java  handleExpectedBase10 : Number Format exception" + baseTenString);
    }
    return onError;
  }

  /**
   * Utility to handle Base10 bound checking.
   * 
   * @param inte
   * @param minimumValue
   * @param maximumValue
   * @return true if constant is within the 'minumumValue' and 'maximumValue' supplied
   */
  public static boolean handleExpectedBase10(BigInteger inte, BigInteger minimumValue, BigInteger maximumValue)
  {
    boolean onError = false;

    // Same inclusive check for a value that is already parsed. A null argument throws.
    if (inte.compareTo(maximumValue) <= 0 && inte.compareTo(minimumValue) >= 0)
    {
      onError = true;
    }
    else
    {
      if(_debug)
        System.out.println("LiteralBoundsCheckUtils.java  handleExpectedBase10 : Out of range " + inte); // $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable
    }
    return onError;
  }

  /**
   * Utility to handle Base8 bound checking.
   * 
   * @param baseEightString
   * @param minimumValue
   * @param maximumValue
   * @return true if constant is within the 'minumumValue' and 'maximumValue' supplied and the Base8 string
   */
  public static boolean handleExpectedBase8(String baseEightString, BigInteger minimumValue, BigInteger maximumValue)
  {
    boolean onError = false;
    try
    {
      String string = baseEightString.replaceAll("_", "");
      // Example: "377" in base 8 is 255, so it fits 0..255.
      BigInteger integer = new BigInteger(string, 8);
      
      if (integer.compareTo(maximumValue) <= 0 && integer.compareTo(minimumValue) >= 0)
      {
        onError = true;
      }
      else
      {
        if(_debug)
          System.out.println("LiteralBoundsCheckUtils.java  handleExpectedBase8 : Out of range " + baseEightString + " decimal " + integer); // $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable
      }
    }
    catch (NumberFormatException ex)
    {
      ExceptionLogger.logException(ex);
      System.out.println("LiteralBoundsCheckUtils.java  handleExpectedBase8 : Number Format exception" + baseEightString);
    }
    return onError;
  }

  /**
   * Utility to handle Base16 bound checking.
   * 
   * @param baseSixteenString
   * @param minimumValue
   * @param maximumValue
   * @return true if constant is within the 'minumumValue' and 'maximumValue' supplied and the Base16 string
   */
  public static boolean handleExpectedBase16(String baseSixteenString, BigInteger minimumValue, BigInteger maximumValue)
  {
    boolean onError = false;
    try
    {
      String string = baseSixteenString.replaceAll("_", "");
      // Example: "FF" in base 16 is 255. Hex letters are accepted in either case.
      BigInteger integer = new BigInteger(string, 16);

      if (integer.compareTo(maximumValue) <= 0 && integer.compareTo(minimumValue) >= 0)
      {
        onError = true;
      }
      else
      {
        if(_debug)
          System.out.println("LiteralBoundsCheckUtils.java  handleExpectedBase16 : Out of range " + baseSixteenString + " decimal " + integer); // $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable// $codepro.audit.disable
      }
    }
    catch (NumberFormatException ex)
    {
      ExceptionLogger.logException(ex);
      System.out.println("LiteralBoundsCheckUtils.java  handleExpectedBase16 : Number Format exception" + baseSixteenString);
    }
    return onError;
  }

  public static boolean handleExpectedReal(IType type, BigDecimal bigD)
  {
    boolean onError = false;
    if (bigD != null)
    {
      // Only REAL and LREAL are checked. Any other type, or a null value, gives false.
      if (type instanceof ElementaryRealType)
      {
        // floatValue returns infinity when the magnitude is beyond the float range, so 1E39 fails
        // for REAL but passes for LREAL. Very small values round toward zero and still count as
        // fitting.
        float floatValue = bigD.floatValue();
        if (!Float.isInfinite(floatValue))
        {
          onError = true;
        }
      }
      else
      {
        if (type instanceof ElementaryLRealType)
        {
          // A double becomes infinite only beyond about 1.8E308.
          double doubleValue = bigD.doubleValue();
          if (!Double.isInfinite(doubleValue))
          {
            onError = true;
          }
        }
      }
    }
    return onError;
  }
}
