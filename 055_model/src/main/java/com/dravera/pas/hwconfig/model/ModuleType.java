/*
 * Fixed set of twenty module type codes for the hardware configuration model, implementing the EMF
 * Enumerator contract so each constant carries an int value, a name and a literal. Value codes run
 * 0 to 19 in declaration order, and every name equals its literal. Three static lookups map back
 * to a constant: by literal, by name, or by int code, and each returns null when nothing matches.
 * VALUES_ARRAY lists the constants in code order, and the static block wraps it into the read-only
 * VALUES list.
 */
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 *
 * Enum class for HW-Config ModuleType
 *
 */
public enum ModuleType
  implements Enumerator
{
  FS_ALG(0, "FS_ALG", "FS_ALG"),

  ST_ALG(1, "ST_ALG", "ST_ALG"),

  FS_DIG(2, "FS_DIG", "FS_DIG"),

  ST_DIG(3, "ST_DIG", "ST_DIG"),

  PS(4, "PS", "PS"),

  PS_BSW(5, "PS_BSW", "PS_BSW"),

  OT(6, "OT", "OT"),

  XB(7, "XB", "XB"),

  XR(8, "XR", "XR"),

  WB(9, "WB", "WB"),

  WR(10, "WR", "WR"),

  CB(11, "CB", "CB"),

  CR(12, "CR", "CR"),

  HM(13, "HM", "HM"),

  PPS(14, "PPS", "PPS"),

  PD(15, "PD", "PD"),

  ST_ALG_INC(16, "ST_ALG_INC", "ST_ALG_INC"),

  ST_ALG_SSI(17, "ST_ALG_SSI", "ST_ALG_SSI"),

  ST_ALG_SER(18, "ST_ALG_SER", "ST_ALG_SER"),
  
  FS_ALG_PVM(19, "FS_ALG_PVM", "FS_ALG_PVM");

  /**
   * These are compile-time constants, so they can serve as case labels in get(int). Each must
   * equal the first argument of the matching constant above.
   */
  public static final int FS_ALG_VALUE = 0;

  public static final int ST_ALG_VALUE = 1;

  public static final int FS_DIG_VALUE = 2;

  public static final int ST_DIG_VALUE = 3;

  public static final int PS_VALUE = 4;

  public static final int PS_BSW_VALUE = 5;

  public static final int OT_VALUE = 6;

  public static final int XB_VALUE = 7;

  public static final int XR_VALUE = 8;

  public static final int WB_VALUE = 9;

  public static final int WR_VALUE = 10;

  public static final int CB_VALUE = 11;

  public static final int CR_VALUE = 12;

  public static final int HM_VALUE = 13;

  public static final int PPS_VALUE = 14;

  public static final int PD_VALUE = 15;

  public static final int ST_ALG_INC_VALUE = 16;

  public static final int ST_ALG_SSI_VALUE = 17;

  public static final int ST_ALG_SER_VALUE = 18;
  
  public static final int FS_ALG_PVM_VALUE = 19;

  /**
   *         A public read-only list of all the '' enumerators.
   *
   */
  public static final List<ModuleType> VALUES;

  /**
   * Adding a constant needs an entry here, a _VALUE field and a case in get(int). A constant left
   * out of this array is invisible to VALUES, get(String) and getByName.
   */
  private static final ModuleType[] VALUES_ARRAY = new ModuleType[]
    {
      FS_ALG,
      ST_ALG,
      FS_DIG,
      ST_DIG,
      PS,
      PS_BSW,
      OT,
      XB,
      XR,
      WB,
      WR,
      CB,
      CR,
      HM,
      PPS,
      PD,
      ST_ALG_INC,
      ST_ALG_SSI,
      ST_ALG_SER,
      FS_ALG_PVM
    };

  /**
   *         Returns the '' literal with the specified literal value.
   *
   */
  public static ModuleType get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
      {
        ModuleType result = VALUES_ARRAY[i];
        // Compares against toString(), which returns the literal, so get("PS_BSW") yields PS_BSW.
        // A null argument matches nothing and returns null rather than throwing.
        if (result.toString().equals(literal))
          {
            return result;
          }
      }
    return null;
  }

  /**
   *         Returns the '' literal with the specified name.
   *
   */
  public static ModuleType getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
      {
        ModuleType result = VALUES_ARRAY[i];
        // Name and literal are identical for every constant in this enum, so this finds the same
        // constant that get(String) would.
        if (result.getName().equals(name))
          {
            return result;
          }
      }
    return null;
  }

  /**
   *         Returns the '' literal with the specified integer value.
   *
   */
  public static ModuleType get(int value)
  {
    // Codes outside 0..19, such as -1 or 20, fall through every case and reach the null return.
    switch (value)
      {
        case FS_ALG_VALUE: return FS_ALG;
        case ST_ALG_VALUE: return ST_ALG;
        case FS_DIG_VALUE: return FS_DIG;
        case ST_DIG_VALUE: return ST_DIG;
        case PS_VALUE: return PS;
        case PS_BSW_VALUE: return PS_BSW;
        case OT_VALUE: return OT;
        case XB_VALUE: return XB;
        case XR_VALUE: return XR;
        case WB_VALUE: return WB;
        case WR_VALUE: return WR;
        case CB_VALUE: return CB;
        case CR_VALUE: return CR;
        case HM_VALUE: return HM;
        case PPS_VALUE: return PPS;
        case PD_VALUE: return PD;
        case ST_ALG_INC_VALUE: return ST_ALG_INC;
        case ST_ALG_SSI_VALUE: return ST_ALG_SSI;
        case ST_ALG_SER_VALUE: return ST_ALG_SER;
        case FS_ALG_PVM_VALUE: return FS_ALG_PVM;
      }
    return null;
  }

  private final int value;

  private final String name;

  private final String literal;

  /**
   *         Only this class can construct instances.
   *
   */
  private ModuleType(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  /**
   *
   * @see Enumerator#getValue()
   */
  public int getValue()
  {
    return value;
  }

  /**
   * @see Enumerator#getName()
   */
  public String getName()
  {
    return name;
  }

  /**
   * @see Enumerator#getLiteral()
   */
  public String getLiteral()
  {
    return literal;
  }

  /**
   * Returns the literal value of the enumerator, which is its string
   * representation.
   */
  @Override
  public String toString()
  {
    return literal;
  }

  static
  {
    // Runs after VALUES_ARRAY is filled, because static initializers execute in textual order. The
    // list is a view over the array that rejects writes.
    VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
  }

}
