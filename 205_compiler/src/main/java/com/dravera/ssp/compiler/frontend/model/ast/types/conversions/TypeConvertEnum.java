/*
 * Defines a fixed table of conversions between elementary types, one enum constant per ordered
 * pair of source and destination TypeEnumeration values. Each constant stores a conversion name
 * string, its source type, its destination type and a flag saying whether the conversion may be
 * applied implicitly. Constants given three arguments go through the short constructor, which
 * delegates to the full one with the flag false, so only entries that pass true are implicit. The
 * enum has no lookup of its own: finding the entry for a pair means scanning values() and
 * comparing getSourceType and getDestinationType.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.conversions;

import com.dravera.ssp.compiler.constants.TypeEnumeration;

/** Type conversions with their conversion name, source type, destination type and whether
 *  the conversion may be applied implicitly. */
public enum TypeConvertEnum {

  /**
   * Constants are grouped by source type, and within a group the destinations follow a similar
   * order: BOOL, the BYTE to LWORD family, the integer types, REAL and LREAL, the time and date
   * types, then STRING and WSTRING. Declaration order fixes ordinal() and the order values()
   * returns, so moving or inserting a constant changes both for any code that relies on them. No
   * entry maps a type to itself, so a scan for a type paired with itself finds nothing.
   */
  SINT_TO_BOOL("SINT_TO_BOOL", TypeEnumeration.SINT, TypeEnumeration.BOOL),
  SINT_TO_BYTE("SINT_TO_BYTE", TypeEnumeration.SINT, TypeEnumeration.BYTE),
  SINT_TO_WORD("SINT_TO_WORD", TypeEnumeration.SINT, TypeEnumeration.WORD),
  SINT_TO_DWORD("SINT_TO_DWORD", TypeEnumeration.SINT, TypeEnumeration.DWORD),
  SINT_TO_LWORD("SINT_TO_LWORD", TypeEnumeration.SINT, TypeEnumeration.LWORD),
  /**
   * In the SINT group the implicit flag is true only for INT, DINT, LINT, REAL and LREAL. The flag
   * covers one direction only: SINT_TO_INT is implicit, while INT_TO_SINT further down uses the
   * three-argument constructor and so is not.
   */
  SINT_TO_INT("SINT_TO_INT", TypeEnumeration.SINT, TypeEnumeration.INT, true),
  SINT_TO_DINT("SINT_TO_DINT", TypeEnumeration.SINT, TypeEnumeration.DINT, true),
  SINT_TO_LINT("SINT_TO_LINT", TypeEnumeration.SINT, TypeEnumeration.LINT, true),
  /**
   * SINT to each of the four unsigned integer types is explicit, since these entries pass no flag
   * and the short constructor supplies false.
   */
  SINT_TO_USINT("SINT_TO_USINT", TypeEnumeration.SINT, TypeEnumeration.USINT),
  SINT_TO_UINT("SINT_TO_UINT", TypeEnumeration.SINT, TypeEnumeration.UINT),
  SINT_TO_UDINT("SINT_TO_UDINT", TypeEnumeration.SINT, TypeEnumeration.UDINT),
  SINT_TO_ULINT("SINT_TO_ULINT", TypeEnumeration.SINT, TypeEnumeration.ULINT),
  /**
   * Both floating destinations are implicit for SINT; compare DINT_TO_REAL further down, which is
   * not.
   */
  SINT_TO_REAL("SINT_TO_REAL", TypeEnumeration.SINT, TypeEnumeration.REAL, true),
  SINT_TO_LREAL("SINT_TO_LREAL", TypeEnumeration.SINT, TypeEnumeration.LREAL, true),
  /**
   * Time, date and string destinations are explicit here. Across the table no source reaches TIME,
   * DATE, TIME_OF_DAY, DATE_AND_TIME or STRING implicitly, and WSTRING is reached implicitly only
   * from STRING.
   */
  SINT_TO_TIME("SINT_TO_TIME", TypeEnumeration.SINT, TypeEnumeration.TIME),
  SINT_TO_DATE("SINT_TO_DATE", TypeEnumeration.SINT, TypeEnumeration.DATE),
  /**
   * The conversion name abbreviates the destination to TOD, so getConversionName returns
   * "SINT_TO_TOD" while the constant is SINT_TO_TIME_OF_DAY; code matching on the name string must
   * use the short form. Every TIME_OF_DAY destination in the table is named this way.
   */
  SINT_TO_TIME_OF_DAY("SINT_TO_TOD", TypeEnumeration.SINT, TypeEnumeration.TIME_OF_DAY),
  /**
   * DATE_AND_TIME destinations are likewise named with DT, so this entry's name string is
   * "SINT_TO_DT"; every DATE_AND_TIME destination in the table follows that form.
   */
  SINT_TO_DATE_AND_TIME("SINT_TO_DT", TypeEnumeration.SINT, TypeEnumeration.DATE_AND_TIME),
  SINT_TO_STRING("SINT_TO_STRING", TypeEnumeration.SINT, TypeEnumeration.STRING),
  SINT_TO_WSTRING("SINT_TO_WSTRING", TypeEnumeration.SINT, TypeEnumeration.WSTRING),

  /**
   * USINT converts to BOOL and to BYTE, WORD, DWORD and LWORD only explicitly, as these five
   * entries carry no flag.
   */
  USINT_TO_BOOL("USINT_TO_BOOL", TypeEnumeration.USINT, TypeEnumeration.BOOL),
  USINT_TO_BYTE("USINT_TO_BYTE", TypeEnumeration.USINT, TypeEnumeration.BYTE),
  USINT_TO_WORD("USINT_TO_WORD", TypeEnumeration.USINT, TypeEnumeration.WORD),
  USINT_TO_DWORD("USINT_TO_DWORD", TypeEnumeration.USINT, TypeEnumeration.DWORD),
  USINT_TO_LWORD("USINT_TO_LWORD", TypeEnumeration.USINT, TypeEnumeration.LWORD),
  /**
   * USINT_TO_SINT is the only integer destination in this group without the flag.
   */
  USINT_TO_SINT("USINT_TO_SINT", TypeEnumeration.USINT, TypeEnumeration.SINT),
  USINT_TO_INT("USINT_TO_INT", TypeEnumeration.USINT, TypeEnumeration.INT, true),
  USINT_TO_DINT("USINT_TO_DINT", TypeEnumeration.USINT, TypeEnumeration.DINT, true),
  USINT_TO_LINT("USINT_TO_LINT", TypeEnumeration.USINT, TypeEnumeration.LINT, true),
  /**
   * Unlike the SINT group, USINT reaches UINT, UDINT and ULINT implicitly, along with INT, DINT,
   * LINT, REAL and LREAL, giving eight implicit entries in this group.
   */
  USINT_TO_UINT("USINT_TO_UINT", TypeEnumeration.USINT, TypeEnumeration.UINT, true),
  USINT_TO_UDINT("USINT_TO_UDINT", TypeEnumeration.USINT, TypeEnumeration.UDINT, true),
  USINT_TO_ULINT("USINT_TO_ULINT", TypeEnumeration.USINT, TypeEnumeration.ULINT, true),
  USINT_TO_REAL("USINT_TO_REAL", TypeEnumeration.USINT, TypeEnumeration.REAL, true),
  USINT_TO_LREAL("USINT_TO_LREAL", TypeEnumeration.USINT, TypeEnumeration.LREAL, true),
  USINT_TO_TIME("USINT_TO_TIME", TypeEnumeration.USINT, TypeEnumeration.TIME),
  USINT_TO_DATE("USINT_TO_DATE", TypeEnumeration.USINT, TypeEnumeration.DATE),
  USINT_TO_TIME_OF_DAY("USINT_TO_TOD", TypeEnumeration.USINT, TypeEnumeration.TIME_OF_DAY),
  USINT_TO_DATE_AND_TIME("USINT_TO_DT", TypeEnumeration.USINT, TypeEnumeration.DATE_AND_TIME),
  USINT_TO_STRING("USINT_TO_STRING", TypeEnumeration.USINT, TypeEnumeration.STRING),
  USINT_TO_WSTRING("USINT_TO_WSTRING", TypeEnumeration.USINT, TypeEnumeration.WSTRING),

  /**
   * INT keeps the flag for DINT, LINT, REAL and LREAL; its conversions to SINT and to every
   * unsigned type are explicit.
   */
  INT_TO_BOOL("INT_TO_BOOL", TypeEnumeration.INT, TypeEnumeration.BOOL),
  INT_TO_BYTE("INT_TO_BYTE", TypeEnumeration.INT, TypeEnumeration.BYTE),
  INT_TO_WORD("INT_TO_WORD", TypeEnumeration.INT, TypeEnumeration.WORD),
  INT_TO_DWORD("INT_TO_DWORD", TypeEnumeration.INT, TypeEnumeration.DWORD),
  INT_TO_LWORD("INT_TO_LWORD", TypeEnumeration.INT, TypeEnumeration.LWORD),
  INT_TO_SINT("INT_TO_SINT", TypeEnumeration.INT, TypeEnumeration.SINT),
  INT_TO_DINT("INT_TO_DINT", TypeEnumeration.INT, TypeEnumeration.DINT, true),
  INT_TO_LINT("INT_TO_LINT", TypeEnumeration.INT, TypeEnumeration.LINT, true),
  /**
   * INT to USINT is explicit, as are INT to UINT, UDINT and ULINT; in this table only unsigned
   * integer sources convert implicitly to unsigned integer destinations.
   */
  INT_TO_USINT("INT_TO_USINT", TypeEnumeration.INT, TypeEnumeration.USINT),
  INT_TO_UINT("INT_TO_UINT", TypeEnumeration.INT, TypeEnumeration.UINT),
  INT_TO_UDINT("INT_TO_UDINT", TypeEnumeration.INT, TypeEnumeration.UDINT),
  INT_TO_ULINT("INT_TO_ULINT", TypeEnumeration.INT, TypeEnumeration.ULINT),
  INT_TO_REAL("INT_TO_REAL", TypeEnumeration.INT, TypeEnumeration.REAL, true),
  INT_TO_LREAL("INT_TO_LREAL", TypeEnumeration.INT, TypeEnumeration.LREAL, true),
  INT_TO_TIME("INT_TO_TIME", TypeEnumeration.INT, TypeEnumeration.TIME),
  INT_TO_DATE("INT_TO_DATE", TypeEnumeration.INT, TypeEnumeration.DATE),
  INT_TO_TIME_OF_DAY("INT_TO_TOD", TypeEnumeration.INT, TypeEnumeration.TIME_OF_DAY),
  INT_TO_DATE_AND_TIME("INT_TO_DT", TypeEnumeration.INT, TypeEnumeration.DATE_AND_TIME),
  INT_TO_STRING("INT_TO_STRING", TypeEnumeration.INT, TypeEnumeration.STRING),
  INT_TO_WSTRING("INT_TO_WSTRING", TypeEnumeration.INT, TypeEnumeration.WSTRING),

  /**
   * DINT has two implicit entries, LINT and LREAL.
   */
  DINT_TO_BOOL("DINT_TO_BOOL", TypeEnumeration.DINT, TypeEnumeration.BOOL),
  DINT_TO_BYTE("DINT_TO_BYTE", TypeEnumeration.DINT, TypeEnumeration.BYTE),
  DINT_TO_WORD("DINT_TO_WORD", TypeEnumeration.DINT, TypeEnumeration.WORD),
  DINT_TO_DWORD("DINT_TO_DWORD", TypeEnumeration.DINT, TypeEnumeration.DWORD),
  DINT_TO_LWORD("DINT_TO_LWORD", TypeEnumeration.DINT, TypeEnumeration.LWORD),
  DINT_TO_SINT("DINT_TO_SINT", TypeEnumeration.DINT, TypeEnumeration.SINT),
  DINT_TO_INT("DINT_TO_INT", TypeEnumeration.DINT, TypeEnumeration.INT),
  /**
   * Among integer sources every one but ULINT reaches LINT implicitly; SINT_TO_LINT,
   * USINT_TO_LINT, INT_TO_LINT, UDINT_TO_LINT and UINT_TO_LINT all pass true, as this entry does.
   */
  DINT_TO_LINT("DINT_TO_LINT", TypeEnumeration.DINT, TypeEnumeration.LINT, true),
  DINT_TO_USINT("DINT_TO_USINT", TypeEnumeration.DINT, TypeEnumeration.USINT),
  DINT_TO_UINT("DINT_TO_UINT", TypeEnumeration.DINT, TypeEnumeration.UINT),
  DINT_TO_UDINT("DINT_TO_UDINT", TypeEnumeration.DINT, TypeEnumeration.UDINT),
  DINT_TO_ULINT("DINT_TO_ULINT", TypeEnumeration.DINT, TypeEnumeration.ULINT),
  /**
   * DINT_TO_REAL uses the short constructor and is explicit, while DINT_TO_LREAL a few lines down
   * is implicit, so LREAL is the only floating destination a DINT value reaches implicitly.
   */
  DINT_TO_REAL("DINT_TO_REAL", TypeEnumeration.DINT, TypeEnumeration.REAL),
  DINT_TO_LREAL("DINT_TO_LREAL", TypeEnumeration.DINT, TypeEnumeration.LREAL, true),
  DINT_TO_TIME("DINT_TO_TIME", TypeEnumeration.DINT, TypeEnumeration.TIME),
  DINT_TO_DATE("DINT_TO_DATE", TypeEnumeration.DINT, TypeEnumeration.DATE),
  DINT_TO_TIME_OF_DAY("DINT_TO_TOD", TypeEnumeration.DINT, TypeEnumeration.TIME_OF_DAY),
  DINT_TO_DATE_AND_TIME("DINT_TO_DT", TypeEnumeration.DINT, TypeEnumeration.DATE_AND_TIME),
  DINT_TO_STRING("DINT_TO_STRING", TypeEnumeration.DINT, TypeEnumeration.STRING),
  DINT_TO_WSTRING("DINT_TO_WSTRING", TypeEnumeration.DINT, TypeEnumeration.WSTRING),

  /**
   * No LINT entry passes the flag, so every conversion out of LINT, LINT_TO_REAL and LINT_TO_LREAL
   * included, reports isImplicitConvertible as false.
   */
  LINT_TO_BOOL("LINT_TO_BOOL", TypeEnumeration.LINT, TypeEnumeration.BOOL),
  LINT_TO_BYTE("LINT_TO_BYTE", TypeEnumeration.LINT, TypeEnumeration.BYTE),
  LINT_TO_WORD("LINT_TO_WORD", TypeEnumeration.LINT, TypeEnumeration.WORD),
  LINT_TO_DWORD("LINT_TO_DWORD", TypeEnumeration.LINT, TypeEnumeration.DWORD),
  LINT_TO_LWORD("LINT_TO_LWORD", TypeEnumeration.LINT, TypeEnumeration.LWORD),
  LINT_TO_SINT("LINT_TO_SINT", TypeEnumeration.LINT, TypeEnumeration.SINT),
  LINT_TO_INT("LINT_TO_INT", TypeEnumeration.LINT, TypeEnumeration.INT),
  LINT_TO_DINT("LINT_TO_DINT", TypeEnumeration.LINT, TypeEnumeration.DINT),
  LINT_TO_USINT("LINT_TO_USINT", TypeEnumeration.LINT, TypeEnumeration.USINT),
  LINT_TO_UINT("LINT_TO_UINT", TypeEnumeration.LINT, TypeEnumeration.UINT),
  LINT_TO_UDINT("LINT_TO_UDINT", TypeEnumeration.LINT, TypeEnumeration.UDINT),
  LINT_TO_ULINT("LINT_TO_ULINT", TypeEnumeration.LINT, TypeEnumeration.ULINT),
  LINT_TO_REAL("LINT_TO_REAL", TypeEnumeration.LINT, TypeEnumeration.REAL),
  LINT_TO_LREAL("LINT_TO_LREAL", TypeEnumeration.LINT, TypeEnumeration.LREAL),
  LINT_TO_TIME("LINT_TO_TIME", TypeEnumeration.LINT, TypeEnumeration.TIME),
  LINT_TO_DATE("LINT_TO_DATE", TypeEnumeration.LINT, TypeEnumeration.DATE),
  LINT_TO_TIME_OF_DAY("LINT_TO_TOD", TypeEnumeration.LINT, TypeEnumeration.TIME_OF_DAY),
  LINT_TO_DATE_AND_TIME("LINT_TO_DT", TypeEnumeration.LINT, TypeEnumeration.DATE_AND_TIME),
  LINT_TO_STRING("LINT_TO_STRING", TypeEnumeration.LINT, TypeEnumeration.STRING),
  LINT_TO_WSTRING("LINT_TO_WSTRING", TypeEnumeration.LINT, TypeEnumeration.WSTRING),

  /**
   * UDINT is implicit to LINT, ULINT and LREAL only; its conversions to SINT, INT, DINT, USINT and
   * UINT are explicit.
   */
  UDINT_TO_BOOL("UDINT_TO_BOOL", TypeEnumeration.UDINT, TypeEnumeration.BOOL),
  UDINT_TO_BYTE("UDINT_TO_BYTE", TypeEnumeration.UDINT, TypeEnumeration.BYTE),
  UDINT_TO_WORD("UDINT_TO_WORD", TypeEnumeration.UDINT, TypeEnumeration.WORD),
  UDINT_TO_DWORD("UDINT_TO_DWORD", TypeEnumeration.UDINT, TypeEnumeration.DWORD),
  UDINT_TO_LWORD("UDINT_TO_LWORD", TypeEnumeration.UDINT, TypeEnumeration.LWORD),
  UDINT_TO_SINT("UDINT_TO_SINT", TypeEnumeration.UDINT, TypeEnumeration.SINT),
  UDINT_TO_INT("UDINT_TO_INT", TypeEnumeration.UDINT, TypeEnumeration.INT),
  UDINT_TO_DINT("UDINT_TO_DINT", TypeEnumeration.UDINT, TypeEnumeration.DINT),
  /**
   * UDINT_TO_LINT is implicit while UDINT_TO_DINT just above is not.
   */
  UDINT_TO_LINT("UDINT_TO_LINT", TypeEnumeration.UDINT, TypeEnumeration.LINT, true),
  UDINT_TO_USINT("UDINT_TO_USINT", TypeEnumeration.UDINT, TypeEnumeration.USINT),
  UDINT_TO_UINT("UDINT_TO_UINT", TypeEnumeration.UDINT, TypeEnumeration.UINT),
  UDINT_TO_ULINT("UDINT_TO_ULINT", TypeEnumeration.UDINT, TypeEnumeration.ULINT, true),
  /**
   * UDINT_TO_REAL is explicit, matching DINT_TO_REAL, while UDINT_TO_LREAL below is implicit.
   */
  UDINT_TO_REAL("UDINT_TO_REAL", TypeEnumeration.UDINT, TypeEnumeration.REAL),
  UDINT_TO_LREAL("UDINT_TO_LREAL", TypeEnumeration.UDINT, TypeEnumeration.LREAL, true),
  UDINT_TO_TIME("UDINT_TO_TIME", TypeEnumeration.UDINT, TypeEnumeration.TIME),
  UDINT_TO_DATE("UDINT_TO_DATE", TypeEnumeration.UDINT, TypeEnumeration.DATE),
  UDINT_TO_TIME_OF_DAY("UDINT_TO_TOD", TypeEnumeration.UDINT, TypeEnumeration.TIME_OF_DAY),
  UDINT_TO_DATE_AND_TIME("UDINT_TO_DT", TypeEnumeration.UDINT, TypeEnumeration.DATE_AND_TIME),
  UDINT_TO_STRING("UDINT_TO_STRING", TypeEnumeration.UDINT, TypeEnumeration.STRING),
  UDINT_TO_WSTRING("UDINT_TO_WSTRING", TypeEnumeration.UDINT, TypeEnumeration.WSTRING),

  /**
   * ULINT, like LINT, has no implicit entries, ULINT_TO_LINT and both floating destinations
   * included.
   */
  ULINT_TO_BOOL("ULINT_TO_BOOL", TypeEnumeration.ULINT, TypeEnumeration.BOOL),
  ULINT_TO_BYTE("ULINT_TO_BYTE", TypeEnumeration.ULINT, TypeEnumeration.BYTE),
  ULINT_TO_WORD("ULINT_TO_WORD", TypeEnumeration.ULINT, TypeEnumeration.WORD),
  ULINT_TO_DWORD("ULINT_TO_DWORD", TypeEnumeration.ULINT, TypeEnumeration.DWORD),
  ULINT_TO_LWORD("ULINT_TO_LWORD", TypeEnumeration.ULINT, TypeEnumeration.LWORD),
  ULINT_TO_SINT("ULINT_TO_SINT", TypeEnumeration.ULINT, TypeEnumeration.SINT),
  ULINT_TO_INT("ULINT_TO_INT", TypeEnumeration.ULINT, TypeEnumeration.INT),
  ULINT_TO_DINT("ULINT_TO_DINT", TypeEnumeration.ULINT, TypeEnumeration.DINT),
  ULINT_TO_LINT("ULINT_TO_LINT", TypeEnumeration.ULINT, TypeEnumeration.LINT),
  ULINT_TO_USINT("ULINT_TO_USINT", TypeEnumeration.ULINT, TypeEnumeration.USINT),
  ULINT_TO_UINT("ULINT_TO_UINT", TypeEnumeration.ULINT, TypeEnumeration.UINT),
  ULINT_TO_UDINT("ULINT_TO_UDINT", TypeEnumeration.ULINT, TypeEnumeration.UDINT),
  ULINT_TO_REAL("ULINT_TO_REAL", TypeEnumeration.ULINT, TypeEnumeration.REAL),
  ULINT_TO_LREAL("ULINT_TO_LREAL", TypeEnumeration.ULINT, TypeEnumeration.LREAL),
  ULINT_TO_TIME("ULINT_TO_TIME", TypeEnumeration.ULINT, TypeEnumeration.TIME),
  ULINT_TO_DATE("ULINT_TO_DATE", TypeEnumeration.ULINT, TypeEnumeration.DATE),
  ULINT_TO_TIME_OF_DAY("ULINT_TO_TOD", TypeEnumeration.ULINT, TypeEnumeration.TIME_OF_DAY),
  ULINT_TO_DATE_AND_TIME("ULINT_TO_DT", TypeEnumeration.ULINT, TypeEnumeration.DATE_AND_TIME),
  ULINT_TO_STRING("ULINT_TO_STRING", TypeEnumeration.ULINT, TypeEnumeration.STRING),
  ULINT_TO_WSTRING("ULINT_TO_WSTRING", TypeEnumeration.ULINT, TypeEnumeration.WSTRING),

  /**
   * The UINT group is declared after ULINT, so its ordinals come after the LINT, UDINT and ULINT
   * groups. UINT is implicit to DINT, LINT, UDINT, ULINT, REAL and LREAL, six entries.
   */
  UINT_TO_BOOL("UINT_TO_BOOL", TypeEnumeration.UINT, TypeEnumeration.BOOL),
  UINT_TO_BYTE("UINT_TO_BYTE", TypeEnumeration.UINT, TypeEnumeration.BYTE),
  UINT_TO_WORD("UINT_TO_WORD", TypeEnumeration.UINT, TypeEnumeration.WORD),
  UINT_TO_DWORD("UINT_TO_DWORD", TypeEnumeration.UINT, TypeEnumeration.DWORD),
  UINT_TO_LWORD("UINT_TO_LWORD", TypeEnumeration.UINT, TypeEnumeration.LWORD),
  UINT_TO_SINT("UINT_TO_SINT", TypeEnumeration.UINT, TypeEnumeration.SINT),
  /**
   * UINT_TO_INT is explicit even though UINT_TO_DINT just below is implicit.
   */
  UINT_TO_INT("UINT_TO_INT", TypeEnumeration.UINT, TypeEnumeration.INT),
  UINT_TO_DINT("UINT_TO_DINT", TypeEnumeration.UINT, TypeEnumeration.DINT, true),
  UINT_TO_LINT("UINT_TO_LINT", TypeEnumeration.UINT, TypeEnumeration.LINT, true),
  UINT_TO_USINT("UINT_TO_USINT", TypeEnumeration.UINT, TypeEnumeration.USINT),
  UINT_TO_UDINT("UINT_TO_UDINT", TypeEnumeration.UINT, TypeEnumeration.UDINT, true),
  UINT_TO_ULINT("UINT_TO_ULINT", TypeEnumeration.UINT, TypeEnumeration.ULINT, true),
  UINT_TO_REAL("UINT_TO_REAL", TypeEnumeration.UINT, TypeEnumeration.REAL, true),
  UINT_TO_LREAL("UINT_TO_LREAL", TypeEnumeration.UINT, TypeEnumeration.LREAL, true),
  UINT_TO_TIME("UINT_TO_TIME", TypeEnumeration.UINT, TypeEnumeration.TIME),
  UINT_TO_DATE("UINT_TO_DATE", TypeEnumeration.UINT, TypeEnumeration.DATE),
  UINT_TO_TIME_OF_DAY("UINT_TO_TOD", TypeEnumeration.UINT, TypeEnumeration.TIME_OF_DAY),
  UINT_TO_DATE_AND_TIME("UINT_TO_DT", TypeEnumeration.UINT, TypeEnumeration.DATE_AND_TIME),
  UINT_TO_STRING("UINT_TO_STRING", TypeEnumeration.UINT, TypeEnumeration.STRING),
  UINT_TO_WSTRING("UINT_TO_WSTRING", TypeEnumeration.UINT, TypeEnumeration.WSTRING),

  /**
   * The REAL group has no BYTE, WORD or LWORD destination; DWORD is its only destination from that
   * family, so a scan for a REAL to BYTE entry finds nothing.
   */
  REAL_TO_BOOL("REAL_TO_BOOL", TypeEnumeration.REAL, TypeEnumeration.BOOL),
  REAL_TO_DWORD("REAL_TO_DWORD", TypeEnumeration.REAL, TypeEnumeration.DWORD),
  REAL_TO_SINT("REAL_TO_SINT", TypeEnumeration.REAL, TypeEnumeration.SINT),
  REAL_TO_INT("REAL_TO_INT", TypeEnumeration.REAL, TypeEnumeration.INT),
  REAL_TO_DINT("REAL_TO_DINT", TypeEnumeration.REAL, TypeEnumeration.DINT),
  REAL_TO_LINT("REAL_TO_LINT", TypeEnumeration.REAL, TypeEnumeration.LINT),
  REAL_TO_USINT("REAL_TO_USINT", TypeEnumeration.REAL, TypeEnumeration.USINT),
  REAL_TO_UINT("REAL_TO_UINT", TypeEnumeration.REAL, TypeEnumeration.UINT),
  REAL_TO_UDINT("REAL_TO_UDINT", TypeEnumeration.REAL, TypeEnumeration.UDINT),
  REAL_TO_ULINT("REAL_TO_ULINT", TypeEnumeration.REAL, TypeEnumeration.ULINT),
  /**
   * REAL_TO_LREAL is the only implicit entry in this group; REAL to every integer type is
   * explicit.
   */
  REAL_TO_LREAL("REAL_TO_LREAL", TypeEnumeration.REAL, TypeEnumeration.LREAL, true),
  REAL_TO_TIME("REAL_TO_TIME", TypeEnumeration.REAL, TypeEnumeration.TIME),
  REAL_TO_DATE("REAL_TO_DATE", TypeEnumeration.REAL, TypeEnumeration.DATE),
  REAL_TO_TIME_OF_DAY("REAL_TO_TOD", TypeEnumeration.REAL, TypeEnumeration.TIME_OF_DAY),
  REAL_TO_DATE_AND_TIME("REAL_TO_DT", TypeEnumeration.REAL, TypeEnumeration.DATE_AND_TIME),
  REAL_TO_STRING("REAL_TO_STRING", TypeEnumeration.REAL, TypeEnumeration.STRING),
  REAL_TO_WSTRING("REAL_TO_WSTRING", TypeEnumeration.REAL, TypeEnumeration.WSTRING),

  /**
   * Mirroring REAL, the LREAL group reaches the BYTE to LWORD family only through LWORD.
   */
  LREAL_TO_BOOL("LREAL_TO_BOOL", TypeEnumeration.LREAL, TypeEnumeration.BOOL),
  LREAL_TO_LWORD("LREAL_TO_LWORD", TypeEnumeration.LREAL, TypeEnumeration.LWORD),
  LREAL_TO_SINT("LREAL_TO_SINT", TypeEnumeration.LREAL, TypeEnumeration.SINT),
  LREAL_TO_INT("LREAL_TO_INT", TypeEnumeration.LREAL, TypeEnumeration.INT),
  LREAL_TO_DINT("LREAL_TO_DINT", TypeEnumeration.LREAL, TypeEnumeration.DINT),
  LREAL_TO_LINT("LREAL_TO_LINT", TypeEnumeration.LREAL, TypeEnumeration.LINT),
  LREAL_TO_USINT("LREAL_TO_USINT", TypeEnumeration.LREAL, TypeEnumeration.USINT),
  LREAL_TO_UINT("LREAL_TO_UINT", TypeEnumeration.LREAL, TypeEnumeration.UINT),
  LREAL_TO_UDINT("LREAL_TO_UDINT", TypeEnumeration.LREAL, TypeEnumeration.UDINT),
  LREAL_TO_ULINT("LREAL_TO_ULINT", TypeEnumeration.LREAL, TypeEnumeration.ULINT),
  /**
   * LREAL_TO_REAL is explicit, the reverse of the implicit REAL_TO_LREAL, and LREAL has no
   * implicit entries at all.
   */
  LREAL_TO_REAL("LREAL_TO_REAL", TypeEnumeration.LREAL, TypeEnumeration.REAL),
  LREAL_TO_TIME("LREAL_TO_TIME", TypeEnumeration.LREAL, TypeEnumeration.TIME),
  LREAL_TO_DATE("LREAL_TO_DATE", TypeEnumeration.LREAL, TypeEnumeration.DATE),
  LREAL_TO_TIME_OF_DAY("LREAL_TO_TOD", TypeEnumeration.LREAL, TypeEnumeration.TIME_OF_DAY),
  LREAL_TO_DATE_AND_TIME("LREAL_TO_DT", TypeEnumeration.LREAL, TypeEnumeration.DATE_AND_TIME),
  LREAL_TO_STRING("LREAL_TO_STRING", TypeEnumeration.LREAL, TypeEnumeration.STRING),
  LREAL_TO_WSTRING("LREAL_TO_WSTRING", TypeEnumeration.LREAL, TypeEnumeration.WSTRING),

  /**
   * Every STRING entry but the last is explicit, covering BOOL, the BYTE to LWORD family, all
   * eight integer types, both floating types and the four time and date types.
   */
  STRING_TO_BOOL("STRING_TO_BOOL", TypeEnumeration.STRING, TypeEnumeration.BOOL),
  STRING_TO_BYTE("STRING_TO_BYTE", TypeEnumeration.STRING, TypeEnumeration.BYTE),
  STRING_TO_WORD("STRING_TO_WORD", TypeEnumeration.STRING, TypeEnumeration.WORD),
  STRING_TO_DWORD("STRING_TO_DWORD", TypeEnumeration.STRING, TypeEnumeration.DWORD),
  STRING_TO_LWORD("STRING_TO_LWORD", TypeEnumeration.STRING, TypeEnumeration.LWORD),
  STRING_TO_SINT("STRING_TO_SINT", TypeEnumeration.STRING, TypeEnumeration.SINT),
  STRING_TO_INT("STRING_TO_INT", TypeEnumeration.STRING, TypeEnumeration.INT),
  STRING_TO_DINT("STRING_TO_DINT", TypeEnumeration.STRING, TypeEnumeration.DINT),
  STRING_TO_LINT("STRING_TO_LINT", TypeEnumeration.STRING, TypeEnumeration.LINT),
  STRING_TO_USINT("STRING_TO_USINT", TypeEnumeration.STRING, TypeEnumeration.USINT),
  STRING_TO_UINT("STRING_TO_UINT", TypeEnumeration.STRING, TypeEnumeration.UINT),
  STRING_TO_UDINT("STRING_TO_UDINT", TypeEnumeration.STRING, TypeEnumeration.UDINT),
  STRING_TO_ULINT("STRING_TO_ULINT", TypeEnumeration.STRING, TypeEnumeration.ULINT),
  STRING_TO_REAL("STRING_TO_REAL", TypeEnumeration.STRING, TypeEnumeration.REAL),
  STRING_TO_LREAL("STRING_TO_LREAL", TypeEnumeration.STRING, TypeEnumeration.LREAL),
  STRING_TO_TIME("STRING_TO_TIME", TypeEnumeration.STRING, TypeEnumeration.TIME),
  STRING_TO_DATE("STRING_TO_DATE", TypeEnumeration.STRING, TypeEnumeration.DATE),
  STRING_TO_TIME_OF_DAY("STRING_TO_TOD", TypeEnumeration.STRING, TypeEnumeration.TIME_OF_DAY),
  STRING_TO_DATE_AND_TIME("STRING_TO_DT", TypeEnumeration.STRING, TypeEnumeration.DATE_AND_TIME),
  /**
   * STRING_TO_WSTRING is the only implicit entry with a string source and the only implicit entry
   * with a string destination; WSTRING_TO_STRING at the end of the table is explicit.
   */
  STRING_TO_WSTRING("STRING_TO_WSTRING", TypeEnumeration.STRING, TypeEnumeration.WSTRING, true),

  /**
   * BOOL is implicit to BYTE, WORD, DWORD and LWORD, the four entries here, and explicit to every
   * integer, floating, time, date and string destination.
   */
  BOOL_TO_BYTE("BOOL_TO_BYTE", TypeEnumeration.BOOL, TypeEnumeration.BYTE, true),
  BOOL_TO_WORD("BOOL_TO_WORD", TypeEnumeration.BOOL, TypeEnumeration.WORD, true),
  BOOL_TO_DWORD("BOOL_TO_DWORD", TypeEnumeration.BOOL, TypeEnumeration.DWORD, true),
  BOOL_TO_LWORD("BOOL_TO_LWORD", TypeEnumeration.BOOL, TypeEnumeration.LWORD, true),
  /**
   * BOOL to the integer types is explicit, even though BOOL to the BYTE to LWORD family just above
   * is implicit.
   */
  BOOL_TO_SINT("BOOL_TO_SINT", TypeEnumeration.BOOL, TypeEnumeration.SINT),
  BOOL_TO_INT("BOOL_TO_INT", TypeEnumeration.BOOL, TypeEnumeration.INT),
  BOOL_TO_DINT("BOOL_TO_DINT", TypeEnumeration.BOOL, TypeEnumeration.DINT),
  BOOL_TO_LINT("BOOL_TO_LINT", TypeEnumeration.BOOL, TypeEnumeration.LINT),
  BOOL_TO_USINT("BOOL_TO_USINT", TypeEnumeration.BOOL, TypeEnumeration.USINT),
  BOOL_TO_UINT("BOOL_TO_UINT", TypeEnumeration.BOOL, TypeEnumeration.UINT),
  BOOL_TO_UDINT("BOOL_TO_UDINT", TypeEnumeration.BOOL, TypeEnumeration.UDINT),
  BOOL_TO_ULINT("BOOL_TO_ULINT", TypeEnumeration.BOOL, TypeEnumeration.ULINT),
  BOOL_TO_REAL("BOOL_TO_REAL", TypeEnumeration.BOOL, TypeEnumeration.REAL),
  BOOL_TO_LREAL("BOOL_TO_LREAL", TypeEnumeration.BOOL, TypeEnumeration.LREAL),
  BOOL_TO_TIME("BOOL_TO_TIME", TypeEnumeration.BOOL, TypeEnumeration.TIME),
  BOOL_TO_DATE("BOOL_TO_DATE", TypeEnumeration.BOOL, TypeEnumeration.DATE),
  BOOL_TO_TIME_OF_DAY("BOOL_TO_TOD", TypeEnumeration.BOOL, TypeEnumeration.TIME_OF_DAY),
  BOOL_TO_DATE_AND_TIME("BOOL_TO_DT", TypeEnumeration.BOOL, TypeEnumeration.DATE_AND_TIME),
  BOOL_TO_STRING("BOOL_TO_STRING", TypeEnumeration.BOOL, TypeEnumeration.STRING),
  BOOL_TO_WSTRING("BOOL_TO_WSTRING", TypeEnumeration.BOOL, TypeEnumeration.WSTRING),

  /**
   * BYTE is implicit to WORD, DWORD and LWORD but explicit to BOOL, and its group has no REAL or
   * LREAL entry, so no listed conversion joins BYTE and those types in this direction.
   */
  BYTE_TO_BOOL("BYTE_TO_BOOL", TypeEnumeration.BYTE, TypeEnumeration.BOOL),
  BYTE_TO_WORD("BYTE_TO_WORD", TypeEnumeration.BYTE, TypeEnumeration.WORD, true),
  BYTE_TO_DWORD("BYTE_TO_DWORD", TypeEnumeration.BYTE, TypeEnumeration.DWORD, true),
  BYTE_TO_LWORD("BYTE_TO_LWORD", TypeEnumeration.BYTE, TypeEnumeration.LWORD, true),
  BYTE_TO_SINT("BYTE_TO_SINT", TypeEnumeration.BYTE, TypeEnumeration.SINT),
  BYTE_TO_INT("BYTE_TO_INT", TypeEnumeration.BYTE, TypeEnumeration.INT),
  BYTE_TO_DINT("BYTE_TO_DINT", TypeEnumeration.BYTE, TypeEnumeration.DINT),
  BYTE_TO_LINT("BYTE_TO_LINT", TypeEnumeration.BYTE, TypeEnumeration.LINT),
  BYTE_TO_USINT("BYTE_TO_USINT", TypeEnumeration.BYTE, TypeEnumeration.USINT),
  BYTE_TO_UINT("BYTE_TO_UINT", TypeEnumeration.BYTE, TypeEnumeration.UINT),
  BYTE_TO_UDINT("BYTE_TO_UDINT", TypeEnumeration.BYTE, TypeEnumeration.UDINT),
  BYTE_TO_ULINT("BYTE_TO_ULINT", TypeEnumeration.BYTE, TypeEnumeration.ULINT),
  BYTE_TO_TIME("BYTE_TO_TIME", TypeEnumeration.BYTE, TypeEnumeration.TIME),
  BYTE_TO_DATE("BYTE_TO_DATE", TypeEnumeration.BYTE, TypeEnumeration.DATE),
  BYTE_TO_TIME_OF_DAY("BYTE_TO_TOD", TypeEnumeration.BYTE, TypeEnumeration.TIME_OF_DAY),
  BYTE_TO_DATE_AND_TIME("BYTE_TO_DT", TypeEnumeration.BYTE, TypeEnumeration.DATE_AND_TIME),
  BYTE_TO_STRING("BYTE_TO_STRING", TypeEnumeration.BYTE, TypeEnumeration.STRING),
  BYTE_TO_WSTRING("BYTE_TO_WSTRING", TypeEnumeration.BYTE, TypeEnumeration.WSTRING),

  /**
   * WORD keeps the same pattern: implicit to DWORD and LWORD, explicit to BOOL and BYTE, and no
   * floating destination.
   */
  WORD_TO_BOOL("WORD_TO_BOOL", TypeEnumeration.WORD, TypeEnumeration.BOOL),
  WORD_TO_BYTE("WORD_TO_BYTE", TypeEnumeration.WORD, TypeEnumeration.BYTE),
  WORD_TO_DWORD("WORD_TO_DWORD", TypeEnumeration.WORD, TypeEnumeration.DWORD, true),
  WORD_TO_LWORD("WORD_TO_LWORD", TypeEnumeration.WORD, TypeEnumeration.LWORD, true),
  WORD_TO_SINT("WORD_TO_SINT", TypeEnumeration.WORD, TypeEnumeration.SINT),
  WORD_TO_INT("WORD_TO_INT", TypeEnumeration.WORD, TypeEnumeration.INT),
  WORD_TO_DINT("WORD_TO_DINT", TypeEnumeration.WORD, TypeEnumeration.DINT),
  WORD_TO_LINT("WORD_TO_LINT", TypeEnumeration.WORD, TypeEnumeration.LINT),
  WORD_TO_USINT("WORD_TO_USINT", TypeEnumeration.WORD, TypeEnumeration.USINT),
  WORD_TO_UINT("WORD_TO_UINT", TypeEnumeration.WORD, TypeEnumeration.UINT),
  WORD_TO_UDINT("WORD_TO_UDINT", TypeEnumeration.WORD, TypeEnumeration.UDINT),
  WORD_TO_ULINT("WORD_TO_ULINT", TypeEnumeration.WORD, TypeEnumeration.ULINT),
  WORD_TO_TIME("WORD_TO_TIME", TypeEnumeration.WORD, TypeEnumeration.TIME),
  WORD_TO_DATE("WORD_TO_DATE", TypeEnumeration.WORD, TypeEnumeration.DATE),
  WORD_TO_TIME_OF_DAY("WORD_TO_TOD", TypeEnumeration.WORD, TypeEnumeration.TIME_OF_DAY),
  WORD_TO_DATE_AND_TIME("WORD_TO_DT", TypeEnumeration.WORD, TypeEnumeration.DATE_AND_TIME),
  WORD_TO_STRING("WORD_TO_STRING", TypeEnumeration.WORD, TypeEnumeration.STRING),
  WORD_TO_WSTRING("WORD_TO_WSTRING", TypeEnumeration.WORD, TypeEnumeration.WSTRING),

  /**
   * DWORD is implicit only to LWORD. It is the only source in the BYTE to LWORD family with a REAL
   * entry, and that entry is explicit.
   */
  DWORD_TO_BOOL("DWORD_TO_BOOL", TypeEnumeration.DWORD, TypeEnumeration.BOOL),
  DWORD_TO_BYTE("DWORD_TO_BYTE", TypeEnumeration.DWORD, TypeEnumeration.BYTE),
  DWORD_TO_WORD("DWORD_TO_WORD", TypeEnumeration.DWORD, TypeEnumeration.WORD),
  DWORD_TO_LWORD("DWORD_TO_LWORD", TypeEnumeration.DWORD, TypeEnumeration.LWORD, true),
  DWORD_TO_SINT("DWORD_TO_SINT", TypeEnumeration.DWORD, TypeEnumeration.SINT),
  DWORD_TO_INT("DWORD_TO_INT", TypeEnumeration.DWORD, TypeEnumeration.INT),
  DWORD_TO_DINT("DWORD_TO_DINT", TypeEnumeration.DWORD, TypeEnumeration.DINT),
  DWORD_TO_LINT("DWORD_TO_LINT", TypeEnumeration.DWORD, TypeEnumeration.LINT),
  DWORD_TO_USINT("DWORD_TO_USINT", TypeEnumeration.DWORD, TypeEnumeration.USINT),
  DWORD_TO_UINT("DWORD_TO_UINT", TypeEnumeration.DWORD, TypeEnumeration.UINT),
  DWORD_TO_UDINT("DWORD_TO_UDINT", TypeEnumeration.DWORD, TypeEnumeration.UDINT),
  DWORD_TO_ULINT("DWORD_TO_ULINT", TypeEnumeration.DWORD, TypeEnumeration.ULINT),
  DWORD_TO_REAL("DWORD_TO_REAL", TypeEnumeration.DWORD, TypeEnumeration.REAL),
  DWORD_TO_TIME("DWORD_TO_TIME", TypeEnumeration.DWORD, TypeEnumeration.TIME),
  DWORD_TO_DATE("DWORD_TO_DATE", TypeEnumeration.DWORD, TypeEnumeration.DATE),
  DWORD_TO_TIME_OF_DAY("DWORD_TO_TOD", TypeEnumeration.DWORD, TypeEnumeration.TIME_OF_DAY),
  DWORD_TO_DATE_AND_TIME("DWORD_TO_DT", TypeEnumeration.DWORD, TypeEnumeration.DATE_AND_TIME),
  DWORD_TO_STRING("DWORD_TO_STRING", TypeEnumeration.DWORD, TypeEnumeration.STRING),
  DWORD_TO_WSTRING("DWORD_TO_WSTRING", TypeEnumeration.DWORD, TypeEnumeration.WSTRING),

  /**
   * LWORD has no implicit entries; its one floating destination is LREAL, matching LREAL_TO_LWORD
   * in the other direction the way DWORD_TO_REAL matches REAL_TO_DWORD.
   */
  LWORD_TO_BOOL("LWORD_TO_BOOL", TypeEnumeration.LWORD, TypeEnumeration.BOOL),
  LWORD_TO_BYTE("LWORD_TO_BYTE", TypeEnumeration.LWORD, TypeEnumeration.BYTE),
  LWORD_TO_WORD("LWORD_TO_WORD", TypeEnumeration.LWORD, TypeEnumeration.WORD),
  LWORD_TO_DWORD("LWORD_TO_DWORD", TypeEnumeration.LWORD, TypeEnumeration.DWORD),
  LWORD_TO_SINT("LWORD_TO_SINT", TypeEnumeration.LWORD, TypeEnumeration.SINT),
  LWORD_TO_INT("LWORD_TO_INT", TypeEnumeration.LWORD, TypeEnumeration.INT),
  LWORD_TO_DINT("LWORD_TO_DINT", TypeEnumeration.LWORD, TypeEnumeration.DINT),
  LWORD_TO_LINT("LWORD_TO_LINT", TypeEnumeration.LWORD, TypeEnumeration.LINT),
  LWORD_TO_USINT("LWORD_TO_USINT", TypeEnumeration.LWORD, TypeEnumeration.USINT),
  LWORD_TO_UINT("LWORD_TO_UINT", TypeEnumeration.LWORD, TypeEnumeration.UINT),
  LWORD_TO_UDINT("LWORD_TO_UDINT", TypeEnumeration.LWORD, TypeEnumeration.UDINT),
  LWORD_TO_ULINT("LWORD_TO_ULINT", TypeEnumeration.LWORD, TypeEnumeration.ULINT),
  LWORD_TO_LREAL("LWORD_TO_LREAL", TypeEnumeration.LWORD, TypeEnumeration.LREAL),
  LWORD_TO_TIME("LWORD_TO_TIME", TypeEnumeration.LWORD, TypeEnumeration.TIME),
  LWORD_TO_DATE("LWORD_TO_DATE", TypeEnumeration.LWORD, TypeEnumeration.DATE),
  LWORD_TO_TIME_OF_DAY("LWORD_TO_TOD", TypeEnumeration.LWORD, TypeEnumeration.TIME_OF_DAY),
  LWORD_TO_DATE_AND_TIME("LWORD_TO_DT", TypeEnumeration.LWORD, TypeEnumeration.DATE_AND_TIME),
  LWORD_TO_STRING("LWORD_TO_STRING", TypeEnumeration.LWORD, TypeEnumeration.STRING),
  LWORD_TO_WSTRING("LWORD_TO_WSTRING", TypeEnumeration.LWORD, TypeEnumeration.WSTRING),

  /**
   * TIME converts to every other type in the table, DATE, TIME_OF_DAY and DATE_AND_TIME included,
   * and only explicitly.
   */
  TIME_TO_BOOL("TIME_TO_BOOL", TypeEnumeration.TIME, TypeEnumeration.BOOL),
  TIME_TO_BYTE("TIME_TO_BYTE", TypeEnumeration.TIME, TypeEnumeration.BYTE),
  TIME_TO_WORD("TIME_TO_WORD", TypeEnumeration.TIME, TypeEnumeration.WORD),
  TIME_TO_DWORD("TIME_TO_DWORD", TypeEnumeration.TIME, TypeEnumeration.DWORD),
  TIME_TO_LWORD("TIME_TO_LWORD", TypeEnumeration.TIME, TypeEnumeration.LWORD),
  TIME_TO_SINT("TIME_TO_SINT", TypeEnumeration.TIME, TypeEnumeration.SINT),
  TIME_TO_INT("TIME_TO_INT", TypeEnumeration.TIME, TypeEnumeration.INT),
  TIME_TO_DINT("TIME_TO_DINT", TypeEnumeration.TIME, TypeEnumeration.DINT),
  TIME_TO_LINT("TIME_TO_LINT", TypeEnumeration.TIME, TypeEnumeration.LINT),
  TIME_TO_USINT("TIME_TO_USINT", TypeEnumeration.TIME, TypeEnumeration.USINT),
  TIME_TO_UINT("TIME_TO_UINT", TypeEnumeration.TIME, TypeEnumeration.UINT),
  TIME_TO_UDINT("TIME_TO_UDINT", TypeEnumeration.TIME, TypeEnumeration.UDINT),
  TIME_TO_ULINT("TIME_TO_ULINT", TypeEnumeration.TIME, TypeEnumeration.ULINT),
  TIME_TO_REAL("TIME_TO_REAL", TypeEnumeration.TIME, TypeEnumeration.REAL),
  TIME_TO_LREAL("TIME_TO_LREAL", TypeEnumeration.TIME, TypeEnumeration.LREAL),
  TIME_TO_DATE("TIME_TO_DATE", TypeEnumeration.TIME, TypeEnumeration.DATE),
  TIME_TO_TIME_OF_DAY("TIME_TO_TOD", TypeEnumeration.TIME, TypeEnumeration.TIME_OF_DAY),
  TIME_TO_DATE_AND_TIME("TIME_TO_DT", TypeEnumeration.TIME, TypeEnumeration.DATE_AND_TIME),
  TIME_TO_STRING("TIME_TO_STRING", TypeEnumeration.TIME, TypeEnumeration.STRING),
  TIME_TO_WSTRING("TIME_TO_WSTRING", TypeEnumeration.TIME, TypeEnumeration.WSTRING),

  /**
   * DATE follows the same explicit-only pattern; in every group from TIME to the end of the table,
   * no entry passes the flag.
   */
  DATE_TO_BOOL("DATE_TO_BOOL", TypeEnumeration.DATE, TypeEnumeration.BOOL),
  DATE_TO_BYTE("DATE_TO_BYTE", TypeEnumeration.DATE, TypeEnumeration.BYTE),
  DATE_TO_WORD("DATE_TO_WORD", TypeEnumeration.DATE, TypeEnumeration.WORD),
  DATE_TO_DWORD("DATE_TO_DWORD", TypeEnumeration.DATE, TypeEnumeration.DWORD),
  DATE_TO_LWORD("DATE_TO_LWORD", TypeEnumeration.DATE, TypeEnumeration.LWORD),
  DATE_TO_SINT("DATE_TO_SINT", TypeEnumeration.DATE, TypeEnumeration.SINT),
  DATE_TO_INT("DATE_TO_INT", TypeEnumeration.DATE, TypeEnumeration.INT),
  DATE_TO_DINT("DATE_TO_DINT", TypeEnumeration.DATE, TypeEnumeration.DINT),
  DATE_TO_LINT("DATE_TO_LINT", TypeEnumeration.DATE, TypeEnumeration.LINT),
  DATE_TO_USINT("DATE_TO_USINT", TypeEnumeration.DATE, TypeEnumeration.USINT),
  DATE_TO_UINT("DATE_TO_UINT", TypeEnumeration.DATE, TypeEnumeration.UINT),
  DATE_TO_UDINT("DATE_TO_UDINT", TypeEnumeration.DATE, TypeEnumeration.UDINT),
  DATE_TO_ULINT("DATE_TO_ULINT", TypeEnumeration.DATE, TypeEnumeration.ULINT),
  DATE_TO_REAL("DATE_TO_REAL", TypeEnumeration.DATE, TypeEnumeration.REAL),
  DATE_TO_LREAL("DATE_TO_LREAL", TypeEnumeration.DATE, TypeEnumeration.LREAL),
  DATE_TO_TIME("DATE_TO_TIME", TypeEnumeration.DATE, TypeEnumeration.TIME),
  DATE_TO_TIME_OF_DAY("DATE_TO_TOD", TypeEnumeration.DATE, TypeEnumeration.TIME_OF_DAY),
  DATE_TO_DATE_AND_TIME("DATE_TO_DT", TypeEnumeration.DATE, TypeEnumeration.DATE_AND_TIME),
  DATE_TO_STRING("DATE_TO_STRING", TypeEnumeration.DATE, TypeEnumeration.STRING),
  DATE_TO_WSTRING("DATE_TO_WSTRING", TypeEnumeration.DATE, TypeEnumeration.WSTRING),

  /**
   * In this group the constants keep the long type name while the conversion names use DT, except
   * this first entry, whose name string is "DATE_AND_TIME_TO_BOOL"; code looking an entry up by
   * name must use that exact spelling for it.
   */
  DATE_AND_TIME_TO_BOOL("DATE_AND_TIME_TO_BOOL", TypeEnumeration.DATE_AND_TIME,
      TypeEnumeration.BOOL),
  /**
   * From here the name strings begin with DT_TO_, so getConversionName for DATE_AND_TIME_TO_BYTE
   * returns "DT_TO_BYTE".
   */
  DATE_AND_TIME_TO_BYTE("DT_TO_BYTE", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.BYTE),
  DATE_AND_TIME_TO_WORD("DT_TO_WORD", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.WORD),
  DATE_AND_TIME_TO_DWORD("DT_TO_DWORD", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.DWORD),
  DATE_AND_TIME_TO_LWORD("DT_TO_LWORD", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.LWORD),
  DATE_AND_TIME_TO_SINT("DT_TO_SINT", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.SINT),
  DATE_AND_TIME_TO_INT("DT_TO_INT", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.INT),
  DATE_AND_TIME_TO_DINT("DT_TO_DINT", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.DINT),
  DATE_AND_TIME_TO_LINT("DT_TO_LINT", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.LINT),
  DATE_AND_TIME_TO_USINT("DT_TO_USINT", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.USINT),
  DATE_AND_TIME_TO_UINT("DT_TO_UINT", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.UINT),
  DATE_AND_TIME_TO_UDINT("DT_TO_UDINT", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.UDINT),
  DATE_AND_TIME_TO_ULINT("DT_TO_ULINT", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.ULINT),
  DATE_AND_TIME_TO_REAL("DT_TO_REAL", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.REAL),
  DATE_AND_TIME_TO_LREAL("DT_TO_LREAL", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.LREAL),
  DATE_AND_TIME_TO_TIME("DT_TO_TIME", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.TIME),
  DATE_AND_TIME_TO_DATE("DT_TO_DATE", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.DATE),
  DATE_AND_TIME_TO_TIME_OF_DAY("DT_TO_TOD", TypeEnumeration.DATE_AND_TIME,
      TypeEnumeration.TIME_OF_DAY),
  DATE_AND_TIME_TO_STRING("DT_TO_STRING", TypeEnumeration.DATE_AND_TIME, TypeEnumeration.STRING),
  DATE_AND_TIME_TO_WSTRING("DT_TO_WSTRING", TypeEnumeration.DATE_AND_TIME,
      TypeEnumeration.WSTRING),

  /**
   * The TIME_OF_DAY group repeats that pattern: this first entry is named "TIME_OF_DAY_TO_BOOL",
   * and the rest begin with TOD_TO_, as in "TOD_TO_BYTE" below.
   */
  TIME_OF_DAY_TO_BOOL("TIME_OF_DAY_TO_BOOL", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.BOOL),
  TIME_OF_DAY_TO_BYTE("TOD_TO_BYTE", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.BYTE),
  TIME_OF_DAY_TO_WORD("TOD_TO_WORD", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.WORD),
  TIME_OF_DAY_TO_DWORD("TOD_TO_DWORD", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.DWORD),
  TIME_OF_DAY_TO_LWORD("TOD_TO_LWORD", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.LWORD),
  TIME_OF_DAY_TO_SINT("TOD_TO_SINT", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.SINT),
  TIME_OF_DAY_TO_INT("TOD_TO_INT", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.INT),
  TIME_OF_DAY_TO_DINT("TOD_TO_DINT", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.DINT),
  TIME_OF_DAY_TO_LINT("TOD_TO_LINT", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.LINT),
  TIME_OF_DAY_TO_USINT("TOD_TO_USINT", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.USINT),
  TIME_OF_DAY_TO_UINT("TOD_TO_UINT", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.UINT),
  TIME_OF_DAY_TO_UDINT("TOD_TO_UDINT", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.UDINT),
  TIME_OF_DAY_TO_ULINT("TOD_TO_ULINT", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.ULINT),
  TIME_OF_DAY_TO_REAL("TOD_TO_REAL", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.REAL),
  TIME_OF_DAY_TO_LREAL("TOD_TO_LREAL", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.LREAL),
  TIME_OF_DAY_TO_TIME("TOD_TO_TIME", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.TIME),
  TIME_OF_DAY_TO_DATE("TOD_TO_DATE", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.DATE),
  TIME_OF_DAY_TO_DATE_AND_TIME("TOD_TO_DT", TypeEnumeration.TIME_OF_DAY,
      TypeEnumeration.DATE_AND_TIME),
  TIME_OF_DAY_TO_STRING("TOD_TO_STRING", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.STRING),
  TIME_OF_DAY_TO_WSTRING("TOD_TO_WSTRING", TypeEnumeration.TIME_OF_DAY, TypeEnumeration.WSTRING),

  /**
   * WSTRING converts explicitly to every other type; this group ends the constant list.
   */
  WSTRING_TO_BOOL("WSTRING_TO_BOOL", TypeEnumeration.WSTRING, TypeEnumeration.BOOL),
  WSTRING_TO_BYTE("WSTRING_TO_BYTE", TypeEnumeration.WSTRING, TypeEnumeration.BYTE),
  WSTRING_TO_WORD("WSTRING_TO_WORD", TypeEnumeration.WSTRING, TypeEnumeration.WORD),
  WSTRING_TO_DWORD("WSTRING_TO_DWORD", TypeEnumeration.WSTRING, TypeEnumeration.DWORD),
  WSTRING_TO_LWORD("WSTRING_TO_LWORD", TypeEnumeration.WSTRING, TypeEnumeration.LWORD),
  WSTRING_TO_SINT("WSTRING_TO_SINT", TypeEnumeration.WSTRING, TypeEnumeration.SINT),
  WSTRING_TO_INT("WSTRING_TO_INT", TypeEnumeration.WSTRING, TypeEnumeration.INT),
  WSTRING_TO_DINT("WSTRING_TO_DINT", TypeEnumeration.WSTRING, TypeEnumeration.DINT),
  WSTRING_TO_LINT("WSTRING_TO_LINT", TypeEnumeration.WSTRING, TypeEnumeration.LINT),
  WSTRING_TO_USINT("WSTRING_TO_USINT", TypeEnumeration.WSTRING, TypeEnumeration.USINT),
  WSTRING_TO_UINT("WSTRING_TO_UINT", TypeEnumeration.WSTRING, TypeEnumeration.UINT),
  WSTRING_TO_UDINT("WSTRING_TO_UDINT", TypeEnumeration.WSTRING, TypeEnumeration.UDINT),
  WSTRING_TO_ULINT("WSTRING_TO_ULINT", TypeEnumeration.WSTRING, TypeEnumeration.ULINT),
  WSTRING_TO_REAL("WSTRING_TO_REAL", TypeEnumeration.WSTRING, TypeEnumeration.REAL),
  WSTRING_TO_LREAL("WSTRING_TO_LREAL", TypeEnumeration.WSTRING, TypeEnumeration.LREAL),
  WSTRING_TO_TIME("WSTRING_TO_TIME", TypeEnumeration.WSTRING, TypeEnumeration.TIME),
  WSTRING_TO_DATE("WSTRING_TO_DATE", TypeEnumeration.WSTRING, TypeEnumeration.DATE),
  WSTRING_TO_TIME_OF_DAY("WSTRING_TO_TOD", TypeEnumeration.WSTRING, TypeEnumeration.TIME_OF_DAY),
  WSTRING_TO_DATE_AND_TIME("WSTRING_TO_DT", TypeEnumeration.WSTRING, TypeEnumeration.DATE_AND_TIME),
  /**
   * WSTRING_TO_STRING is explicit, so the STRING and WSTRING pair is implicit only from STRING to
   * WSTRING. The semicolon closes the constant list, so any new constant must go before it.
   */
  WSTRING_TO_STRING("WSTRING_TO_STRING", TypeEnumeration.WSTRING, TypeEnumeration.STRING);

  /**
   * Usually equal to the constant name but shortened wherever TIME_OF_DAY or DATE_AND_TIME is
   * abbreviated, so name() and this value can differ: SINT_TO_TIME_OF_DAY.name() is
   * "SINT_TO_TIME_OF_DAY" while this field holds "SINT_TO_TOD".
   */
  private final String conversionName;
  /**
   * Type of the value before conversion; each group of constants shares one source type.
   */
  private final TypeEnumeration sourceType;
  /**
   * Type produced by the conversion; within this table it always differs from the source type.
   */
  private final TypeEnumeration destinationType;
  /**
   * True only for constants that pass true to the four-argument constructor; every three-argument
   * constant leaves it false.
   */
  private final boolean implicitConvertible;


  /**
   * Short form used by most constants, which records the conversion as explicit.
   */
  TypeConvertEnum(String conversionName, TypeEnumeration sourceType,
                  TypeEnumeration destinationType) {
    // Delegating with false keeps a single place where the fields are assigned, so three-argument
    // constants differ from the others only in the flag.
    this(conversionName, sourceType, destinationType, false);
  }

  /**
   * Full constructor; like every enum constructor it runs once per constant while the enum class
   * initializes and cannot be called from outside the enum.
   */
  TypeConvertEnum(String conversionName, TypeEnumeration sourceType,
                  TypeEnumeration destinationType, boolean implicitConvertible) {
    // All four fields are final and assigned only here, so each constant's data is fixed once the
    // enum has loaded.
    this.conversionName = conversionName;
    this.sourceType = sourceType;
    this.destinationType = destinationType;
    this.implicitConvertible = implicitConvertible;
  }

  /**
   * Returns the destination recorded for this constant; together with getSourceType it gives the
   * ordered pair a caller compares when scanning values().
   */
  public TypeEnumeration getDestinationType() {
    return destinationType;
  }

  /**
   * Filtering values() on this getter yields all conversions from one source, for example the
   * twenty entries declared for SINT.
   */
  public TypeEnumeration getSourceType() {
    return sourceType;
  }

  /**
   * Returns the flag set at construction: true for SINT_TO_INT and false for INT_TO_SINT, since
   * only the former passes true.
   */
  public boolean isImplicitConvertible() {
    return implicitConvertible;
  }

  /**
   * Returns the stored name string rather than name(), which matters for abbreviated entries:
   * DATE_AND_TIME_TO_BYTE returns "DT_TO_BYTE".
   */
  public String getConversionName() {
    return conversionName;
  }
}
