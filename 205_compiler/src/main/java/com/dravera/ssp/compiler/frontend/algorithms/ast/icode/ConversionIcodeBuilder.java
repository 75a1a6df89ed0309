/*
 * Turns one TypeConvertEnum conversion into an IcodeSegment that holds zero or one conversion
 * icode. A single switch sorts each listed constant into one of three outcomes. A no-icode group
 * leaves the segment empty. The other groups create the matching Conv…ICode, and some of these
 * icodes also take a datatype from the enum constant. Pairs that have no icode yet, and any
 * constant that is not listed, throw InternalCompilerException. The class keeps no state, so the
 * static method can be called from anywhere and in any order.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv16To8ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv32To16ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv32To8ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv64To16ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv64To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.Conv64To8ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvLRealToNumICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvLRealToRealICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvRealToLRealICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvRealToNumICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS16To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS16To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS32To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS8To16ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS8To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvS8To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvToBoolICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvToLRealICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvToRealICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU16To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU16To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU32To64ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU8To16ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU8To32ICode;
import com.dravera.ssp.compiler.common.model.icode.convert.ConvU8To64ICode;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;

/**
 * Nothing is cached, so each call builds a new segment and, where needed, a new icode object.
 */
public class ConversionIcodeBuilder {

    /**
     * The result depends only on tce. For USINT_TO_INT the switch lands in the ConvU8To16 group,
     * icode becomes a ConvU8To16ICode, the null check passes, and the segment comes back with that
     * one icode. For INT_TO_UINT the first group breaks with icode still null, and an empty
     * segment comes back.
     */
    public static IcodeSegment getIcodeSegmentForConversion(TypeConvertEnum tce) {

        // The method's own name is passed to the segment constructor. The segment is created
        // before the switch, so every path that does not throw returns it.
        IcodeSegment segment = new IcodeSegment("getIcodeSegmentForConversion()");
        // Left null on purpose: the no-icode group breaks without assigning it, and the null test
        // after the switch turns that into an empty segment rather than adding a null entry.
        AICode icode = null;

        // A null tce makes this enum switch throw NullPointerException before any case runs. Each
        // constant may sit under only one case label, so moving a pair to another group means
        // removing it from its old one, or the class stops compiling.
        switch (tce) {

            // Pairs in this group emit no instruction, for example SINT_TO_USINT or DINT_TO_UDINT.
            // The group also holds every conversion among TIME, DATE, TIME_OF_DAY and
            // DATE_AND_TIME, and from those four to ULINT, LINT and LWORD.
            case BOOL_TO_BYTE:
            case BOOL_TO_SINT:
            case BOOL_TO_USINT:
            case BOOL_TO_STRING:
            case BYTE_TO_SINT:
            case BYTE_TO_USINT:
            case BYTE_TO_STRING:
            case SINT_TO_BYTE:
            case SINT_TO_USINT:
            case SINT_TO_STRING:
            case USINT_TO_BYTE:
            case USINT_TO_SINT:
            case USINT_TO_STRING:
            case STRING_TO_BYTE:
            case STRING_TO_SINT:
            case STRING_TO_USINT:
            case WORD_TO_UINT:
            case WORD_TO_INT:
            case WORD_TO_WSTRING:
            case UINT_TO_WORD:
            case UINT_TO_INT:
            case UINT_TO_WSTRING:
            case INT_TO_WORD:
            case INT_TO_UINT:
            case INT_TO_WSTRING:
            case WSTRING_TO_WORD:
            case WSTRING_TO_UINT:
            case WSTRING_TO_INT:
            case DWORD_TO_UDINT:
            case DWORD_TO_DINT:
            case UDINT_TO_DWORD:
            case UDINT_TO_DINT:
            case DINT_TO_DWORD:
            case DINT_TO_UDINT:
            case TIME_TO_DATE:
            case TIME_TO_TIME_OF_DAY:
            case TIME_TO_DATE_AND_TIME:
            case DATE_TO_TIME:
            case DATE_TO_TIME_OF_DAY:
            case DATE_TO_DATE_AND_TIME:
            case TIME_OF_DAY_TO_TIME:
            case TIME_OF_DAY_TO_DATE:
            case TIME_OF_DAY_TO_DATE_AND_TIME:
            case DATE_AND_TIME_TO_TIME:
            case DATE_AND_TIME_TO_DATE:
            case DATE_AND_TIME_TO_TIME_OF_DAY:
            case ULINT_TO_LINT:
            case ULINT_TO_LWORD:
            case LINT_TO_ULINT:
            case LINT_TO_LWORD:
            case LWORD_TO_LINT:
            case LWORD_TO_ULINT:
            case TIME_TO_ULINT:
            case TIME_TO_LINT:
            case TIME_TO_LWORD:
            case DATE_TO_ULINT:
            case DATE_TO_LINT:
            case DATE_TO_LWORD:
            case TIME_OF_DAY_TO_ULINT:
            case TIME_OF_DAY_TO_LINT:
            case TIME_OF_DAY_TO_LWORD:
            case DATE_AND_TIME_TO_ULINT:
            case DATE_AND_TIME_TO_LINT:
            case DATE_AND_TIME_TO_LWORD:
                // Breaking here with icode still null is what yields the empty segment; adding an
                // assignment would make all of these pairs emit code.
                break;

            // ConvU8TO16:
            case BOOL_TO_WORD:
            case BOOL_TO_UINT:
            case BOOL_TO_INT:
            case BOOL_TO_WSTRING:

            case BYTE_TO_WORD:
            case BYTE_TO_UINT:
            case BYTE_TO_INT:
            case BYTE_TO_WSTRING:

            case USINT_TO_WORD:
            case USINT_TO_UINT:
            case USINT_TO_INT:
            case USINT_TO_WSTRING:

            case STRING_TO_WORD:
            case STRING_TO_UINT:
            case STRING_TO_INT:
            case STRING_TO_WSTRING:

                // Unsigned widening from BOOL, BYTE, USINT and STRING sources into WORD, UINT, INT
                // and WSTRING. SINT sources go to ConvS8To16 further down, so USINT_TO_INT and
                // SINT_TO_INT emit different icodes.
                icode = new ConvU8To16ICode();
                break;

            // ConvU16To32:
            case WORD_TO_DWORD:
            case WORD_TO_UDINT:
            case WORD_TO_DINT:

            case UINT_TO_DWORD:
            case UINT_TO_UDINT:
            case UINT_TO_DINT:

            case WSTRING_TO_DWORD:
            case WSTRING_TO_UDINT:
            case WSTRING_TO_DINT:

                // Only WORD, UINT and WSTRING sources reach ConvU16To32ICode. INT sources into the
                // same three targets are routed to ConvS16To32ICode below.
                icode = new ConvU16To32ICode();
                break;

            // ConvU8To32:
            case BOOL_TO_DWORD:
            case BOOL_TO_UDINT:
            case BOOL_TO_DINT:

            case BYTE_TO_DWORD:
            case BYTE_TO_UDINT:
            case BYTE_TO_DINT:

            case USINT_TO_DWORD:
            case USINT_TO_UDINT:
            case USINT_TO_DINT:

            case STRING_TO_DWORD:
            case STRING_TO_UDINT:
            case STRING_TO_DINT:

                // Same sources as the U8To16 group, now into DWORD, UDINT and DINT; the SINT
                // counterparts are handled by ConvS8To32ICode.
                icode = new ConvU8To32ICode();
                break;

            // Conv16To8
            case WORD_TO_BYTE:
            case WORD_TO_SINT:
            case WORD_TO_USINT:
            case WORD_TO_STRING:

            case UINT_TO_BYTE:
            case UINT_TO_SINT:
            case UINT_TO_USINT:
            case UINT_TO_STRING:

            case INT_TO_BYTE:
            case INT_TO_SINT:
            case INT_TO_USINT:
            case INT_TO_STRING:

            case WSTRING_TO_BYTE:
            case WSTRING_TO_SINT:
            case WSTRING_TO_USINT:
            case WSTRING_TO_STRING:
                // One icode covers WORD, UINT, INT and WSTRING sources into BYTE, SINT, USINT and
                // STRING, whether signed or not. INT_TO_SINT and UINT_TO_USINT both produce a
                // Conv16To8ICode with no datatype set.
                icode = new Conv16To8ICode();
                break;

            // Conv32To16:
            case DWORD_TO_WORD:
            case DWORD_TO_UINT:
            case DWORD_TO_INT:
            case DWORD_TO_WSTRING:

            case UDINT_TO_WORD:
            case UDINT_TO_UINT:
            case UDINT_TO_INT:
            case UDINT_TO_WSTRING:



            case DINT_TO_WORD:
            case DINT_TO_UINT:
            case DINT_TO_INT:
            case DINT_TO_WSTRING:

                // This mirrors the group above one step wider: DWORD, UDINT and DINT into WORD,
                // UINT, INT or WSTRING, again with no datatype on the icode.
                icode = new Conv32To16ICode();
                break;

            // Conv32To8:
            case DWORD_TO_BYTE:
            case DWORD_TO_SINT:
            case DWORD_TO_USINT:
            case DWORD_TO_STRING:

            case DINT_TO_BYTE:
            case DINT_TO_SINT:
            case DINT_TO_USINT:
            case DINT_TO_STRING:

            case UDINT_TO_BYTE:
            case UDINT_TO_SINT:
            case UDINT_TO_USINT:
            case UDINT_TO_STRING:
                // DINT_TO_SINT yields a single Conv32To8ICode in the segment, not a chain through
                // a 16-bit icode.
                icode = new Conv32To8ICode();
                break;

            // ConvToBool
            case BYTE_TO_BOOL:
            case WORD_TO_BOOL:
            case DWORD_TO_BOOL:
            case LWORD_TO_BOOL:

            case SINT_TO_BOOL:
            case INT_TO_BOOL:
            case DINT_TO_BOOL:
            case LINT_TO_BOOL:

            case USINT_TO_BOOL:
            case UINT_TO_BOOL:
            case UDINT_TO_BOOL:
            case ULINT_TO_BOOL:

            case REAL_TO_BOOL:
            case LREAL_TO_BOOL:

            case STRING_TO_BOOL:
            case WSTRING_TO_BOOL:
                // Unlike the width groups, ConvToBoolICode is shared by sixteen sources. The
                // source type from tce is stored on it, and that stored type is the only thing
                // that tells one source from another in the emitted icode.
                icode = new ConvToBoolICode();
                ((ConvToBoolICode) icode).setDatatype(tce.getSourceType());
                break;

            // ConvS8To16
            case SINT_TO_WORD:
            case SINT_TO_UINT:
            case SINT_TO_INT:
            case SINT_TO_WSTRING:

                // Signed counterpart of ConvU8To16, for SINT sources into WORD, UINT, INT and
                // WSTRING.
                icode = new ConvS8To16ICode();
                break;

            // ConvS8To32
            case SINT_TO_DWORD:
            case SINT_TO_UDINT:
            case SINT_TO_DINT:
                // SINT into DWORD, UDINT and DINT. SINT to the 64-bit targets and to time types
                // goes to ConvS8To64ICode further down.
                icode = new ConvS8To32ICode();
                break;

            // ConvLRealToReal
            case LREAL_TO_REAL:
                // This pair, and the reverse pair below it, sets no datatype: each icode serves
                // exactly one source and one destination.
                icode = new ConvLRealToRealICode();
                break;

            // ConvRealToLReal
            case REAL_TO_LREAL:

                icode = new ConvRealToLRealICode();
                break;

            /* ConvRealToNum */
            case REAL_TO_DWORD:
            case REAL_TO_DINT:
            case REAL_TO_UINT:
            case REAL_TO_INT:
            case REAL_TO_SINT:
            case REAL_TO_USINT:

                // Here the source is fixed as REAL and six destinations share one icode, so the
                // destination type from tce is stored. For REAL_TO_INT the icode carries that
                // pair's destination type.
                icode = new ConvRealToNumICode();
                ((ConvRealToNumICode) icode).setDatatype(tce.getDestinationType());
                break;

            // ConvS16To32
            case INT_TO_DWORD:
            case INT_TO_UDINT:
            case INT_TO_DINT:

                // Signed INT source into DWORD, UDINT or DINT; the unsigned 16-bit sources use
                // ConvU16To32ICode above.
                icode = new ConvS16To32ICode();
                break;

            // ConvToReal
            case BOOL_TO_REAL:

            case DWORD_TO_REAL:

            case DINT_TO_REAL:

            case INT_TO_REAL:

            case SINT_TO_REAL:

            case UINT_TO_REAL:

            case USINT_TO_REAL:
                // The destination is always REAL, so the source type is set on the icode. BOOL,
                // DWORD, DINT, INT, SINT, UINT and USINT are the only sources accepted here.
                icode = new ConvToRealICode();
                ((ConvToRealICode) icode).setDatatype(tce.getSourceType());
                break;

            // ConvToLReal
            case BOOL_TO_LREAL:

            case DINT_TO_LREAL:
            case INT_TO_LREAL:
            case SINT_TO_LREAL:

            case UINT_TO_LREAL:
            case USINT_TO_LREAL:
            case UDINT_TO_LREAL:
                // One icode with the source type taken from tce, but the accepted sources differ
                // from the REAL group: UDINT is listed here but not there, and DWORD is listed
                // there but not here.
                icode = new ConvToLRealICode();
                ((ConvToLRealICode) icode).setDatatype(tce.getSourceType());
                break;

            // ConvU8To64
            case BOOL_TO_ULINT:
            case BOOL_TO_LINT:
            case BOOL_TO_LWORD:

            case BYTE_TO_ULINT:
            case BYTE_TO_LINT:
            case BYTE_TO_LWORD:

            case USINT_TO_ULINT:
            case USINT_TO_LINT:
            case USINT_TO_LWORD:

            case STRING_TO_ULINT:
            case STRING_TO_LINT:
            case STRING_TO_LWORD:

            case BYTE_TO_TIME:
            case BYTE_TO_TIME_OF_DAY:
            case BYTE_TO_DATE_AND_TIME:

            case USINT_TO_TIME:
            case USINT_TO_TIME_OF_DAY:
            case USINT_TO_DATE_AND_TIME:

            case STRING_TO_TIME:
            case STRING_TO_DATE:
            case STRING_TO_TIME_OF_DAY:
            case STRING_TO_DATE_AND_TIME:

                // Besides the ULINT, LINT and LWORD targets, this group sends BYTE, USINT and
                // STRING sources to TIME, TIME_OF_DAY and DATE_AND_TIME. STRING also goes to DATE,
                // all through the same ConvU8To64ICode.
                icode = new ConvU8To64ICode();
                break;

            // These STRING-to-real pairs are recognised but have no icode. They throw with a
            // message naming the missing kind instead of reaching the generic default message.
            case STRING_TO_REAL:
                throw new InternalCompilerException("U8_to_REAL ICode does not exist yet");

            case STRING_TO_LREAL:
                throw new InternalCompilerException("U8_to_LREAL ICode does not exist yet");

            // ConvS8To64
            case SINT_TO_ULINT:
            case SINT_TO_LINT:
            case SINT_TO_LWORD:

            case SINT_TO_TIME:
            case SINT_TO_TIME_OF_DAY:
            case SINT_TO_DATE_AND_TIME:

                // SINT sources into the 64-bit targets and three time types; DATE is not among the
                // targets here.
                icode = new ConvS8To64ICode();
                break;



            // ConvU16To64
            case WORD_TO_ULINT:
            case WORD_TO_LINT:
            case WORD_TO_LWORD:

            case UINT_TO_ULINT:
            case UINT_TO_LINT:
            case UINT_TO_LWORD:

            case WSTRING_TO_ULINT:
            case WSTRING_TO_LINT:
            case WSTRING_TO_LWORD:

            case WSTRING_TO_TIME:
            case WSTRING_TO_DATE:
            case WSTRING_TO_TIME_OF_DAY:
            case WSTRING_TO_DATE_AND_TIME:


            case WORD_TO_TIME:
            case WORD_TO_TIME_OF_DAY:
            case WORD_TO_DATE_AND_TIME:

            case UINT_TO_TIME:
            case UINT_TO_TIME_OF_DAY:
            case UINT_TO_DATE_AND_TIME:
                // WORD, UINT and WSTRING sources go into the 64-bit targets and time types. Only
                // WSTRING is listed with DATE, matching STRING in the U8To64 group.
                icode = new ConvU16To64ICode();
                break;

            // Same pattern as the STRING cases: WSTRING to REAL or LREAL throws, because no icode
            // exists for either.
            case WSTRING_TO_REAL:
                throw new InternalCompilerException("U16_to_REAL ICode does not exist yet");

            case WSTRING_TO_LREAL:
                throw new InternalCompilerException("U16_to_LREAL ICode does not exist yet");

            // ConvS16To64
            case INT_TO_ULINT:
            case INT_TO_LINT:
            case INT_TO_LWORD:

            case INT_TO_TIME:
            case INT_TO_TIME_OF_DAY:
            case INT_TO_DATE_AND_TIME:
                // INT counterpart of the group above, using the signed icode; DATE is not listed
                // as a target.
                icode = new ConvS16To64ICode();
                break;

            // ConvU32To64
            case DWORD_TO_ULINT:
            case DWORD_TO_LINT:
            case DWORD_TO_LWORD:

            case UDINT_TO_ULINT:
            case UDINT_TO_LINT:
            case UDINT_TO_LWORD:


            case DWORD_TO_TIME:
            case DWORD_TO_TIME_OF_DAY:
            case DWORD_TO_DATE_AND_TIME:

            case UDINT_TO_TIME:
            case UDINT_TO_TIME_OF_DAY:
            case UDINT_TO_DATE_AND_TIME:
                // DWORD and UDINT into ULINT, LINT, LWORD, TIME, TIME_OF_DAY and DATE_AND_TIME all
                // share ConvU32To64ICode.
                icode = new ConvU32To64ICode();
                break;

            // ConvS32To64
            case DINT_TO_ULINT:
            case DINT_TO_LINT:
            case DINT_TO_LWORD:

            case DINT_TO_TIME:
            case DINT_TO_TIME_OF_DAY:
            case DINT_TO_DATE_AND_TIME:
                // DINT gets ConvS32To64ICode for the same target set as the group above.
                icode = new ConvS32To64ICode();
                break;

            // All four time types to LREAL throw with one shared message, so the message does not
            // say which constant was requested.
            case TIME_TO_LREAL:
            case DATE_TO_LREAL:
            case TIME_OF_DAY_TO_LREAL:
            case DATE_AND_TIME_TO_LREAL:
                throw new InternalCompilerException("U32_to_LREAL ICode does not exist yet");

            // Conv64To8
            case ULINT_TO_BYTE:
            case ULINT_TO_SINT:
            case ULINT_TO_USINT:
            case ULINT_TO_STRING:

            case LINT_TO_BYTE:
            case LINT_TO_SINT:
            case LINT_TO_USINT:
            case LINT_TO_STRING:

            case LWORD_TO_BYTE:
            case LWORD_TO_SINT:
            case LWORD_TO_USINT:
            case LWORD_TO_STRING:


            case TIME_TO_BYTE:
            case TIME_TO_SINT:
            case TIME_TO_USINT:
            case TIME_TO_STRING:

            case DATE_TO_BYTE:
            case DATE_TO_SINT:
            case DATE_TO_USINT:
            case DATE_TO_STRING:


            case TIME_OF_DAY_TO_BYTE:
            case TIME_OF_DAY_TO_SINT:
            case TIME_OF_DAY_TO_USINT:
            case TIME_OF_DAY_TO_STRING:

            case DATE_AND_TIME_TO_BYTE:
            case DATE_AND_TIME_TO_SINT:
            case DATE_AND_TIME_TO_USINT:
            case DATE_AND_TIME_TO_STRING:
                // Narrowing from ULINT, LINT, LWORD and the four time types into BYTE, SINT, USINT
                // or STRING. The time sources are handled exactly like the 64-bit integer sources
                // here.
                icode = new Conv64To8ICode();
                break;

            // Conv64To16
            case ULINT_TO_WORD:
            case ULINT_TO_UINT:
            case ULINT_TO_INT:
            case ULINT_TO_WSTRING:

            case LINT_TO_WORD:
            case LINT_TO_UINT:
            case LINT_TO_INT:
            case LINT_TO_WSTRING:

            case LWORD_TO_WORD:
            case LWORD_TO_UINT:
            case LWORD_TO_INT:
            case LWORD_TO_WSTRING:


            case TIME_TO_WORD:
            case TIME_TO_UINT:
            case TIME_TO_INT:
            case TIME_TO_WSTRING:

            case DATE_TO_WORD:
            case DATE_TO_UINT:
            case DATE_TO_INT:
            case DATE_TO_WSTRING:


            case TIME_OF_DAY_TO_WORD:
            case TIME_OF_DAY_TO_UINT:
            case TIME_OF_DAY_TO_INT:
            case TIME_OF_DAY_TO_WSTRING:

            case DATE_AND_TIME_TO_WORD:
            case DATE_AND_TIME_TO_UINT:
            case DATE_AND_TIME_TO_INT:
            case DATE_AND_TIME_TO_WSTRING:
                // The same source set, narrowed into WORD, UINT, INT or WSTRING.
                icode = new Conv64To16ICode();
                break;

            // Conv64To32
            case ULINT_TO_DWORD:
            case ULINT_TO_UDINT:
            case ULINT_TO_DINT:

            case LINT_TO_DWORD:
            case LINT_TO_UDINT:
            case LINT_TO_DINT:

            case LWORD_TO_DWORD:
            case LWORD_TO_UDINT:
            case LWORD_TO_DINT:


            case ULINT_TO_TIME:
            case ULINT_TO_DATE:
            case ULINT_TO_TIME_OF_DAY:
            case ULINT_TO_DATE_AND_TIME:

            case LINT_TO_TIME:
            case LINT_TO_DATE:
            case LINT_TO_TIME_OF_DAY:
            case LINT_TO_DATE_AND_TIME:

            case LWORD_TO_TIME:
            case LWORD_TO_DATE:
            case LWORD_TO_TIME_OF_DAY:
            case LWORD_TO_DATE_AND_TIME:


            case TIME_TO_DWORD:
            case TIME_TO_UDINT:
            case TIME_TO_DINT:

            case DATE_TO_DWORD:
            case DATE_TO_UDINT:
            case DATE_TO_DINT:


            case TIME_OF_DAY_TO_DWORD:
            case TIME_OF_DAY_TO_UDINT:
            case TIME_OF_DAY_TO_DINT:

            case DATE_AND_TIME_TO_DWORD:
            case DATE_AND_TIME_TO_UDINT:
            case DATE_AND_TIME_TO_DINT:
                // Besides DWORD, UDINT and DINT targets from the same sources, this icode also
                // covers ULINT, LINT and LWORD into the four time types. So ULINT_TO_TIME produces
                // a Conv64To32ICode, while TIME_TO_ULINT, in the first group, produces nothing.
                icode = new Conv64To32ICode();
                break;


            // Every case from here to the LREAL-to-number group is a recognised pair without an
            // icode. Each throws with a message naming the missing kind, so REAL_TO_STRING, for
            // example, never yields a segment.
            case ULINT_TO_REAL:
                throw new InternalCompilerException("U64_to_REAL ICode does not exist yet");

            case ULINT_TO_LREAL:
            case LWORD_TO_LREAL:
                throw new InternalCompilerException("U64_to_LREAL ICode does not exist yet");


            case LINT_TO_REAL:
                throw new InternalCompilerException("S64_to_REAL ICode does not exist yet");

            case LINT_TO_LREAL:
                throw new InternalCompilerException("S64_to_LREAL ICode does not exist yet");


            case REAL_TO_ULINT:
            case REAL_TO_LINT:
                throw new InternalCompilerException("REAL_to_64 ICode does not exist yet");

            case REAL_TO_WSTRING:
                throw new InternalCompilerException("REAL_to_16 ICode does not exist yet");

            case REAL_TO_STRING:
                throw new InternalCompilerException("REAL_to_8 ICode does not exist yet");

            case LREAL_TO_ULINT:
            case LREAL_TO_LINT:
            case LREAL_TO_LWORD:
                throw new InternalCompilerException("LREAL_to_64 ICode does not exist yet");

            // LREAL_TO_UDINT throws here with the 32-bit message, while the other LREAL-to-integer
            // pairs below get a ConvLRealToNumICode.
            case LREAL_TO_UDINT:

            case LREAL_TO_TIME:
            case LREAL_TO_DATE:
            case LREAL_TO_TIME_OF_DAY:
            case LREAL_TO_DATE_AND_TIME:
                throw new InternalCompilerException("LREAL_to_32 ICode does not exist yet");

            case LREAL_TO_WSTRING:
                throw new InternalCompilerException("LREAL_to_16 ICode does not exist yet");

            case LREAL_TO_STRING:
                throw new InternalCompilerException("LREAL_to_8 ICode does not exist yet");


            // ConvLRealToNum
            case LREAL_TO_UINT:
            case LREAL_TO_INT:
            case LREAL_TO_SINT:
            case LREAL_TO_USINT:

            case LREAL_TO_DINT:
                // As in the REAL group, one LREAL icode is shared across destinations, so the
                // destination type is stored; LREAL_TO_DINT carries that pair's destination type.
                icode = new ConvLRealToNumICode();
                ((ConvLRealToNumICode) icode).setDatatype(tce.getDestinationType());
                break;

            // Any constant not named in a case lands here, so a newly added TypeConvertEnum
            // constant throws until it is placed in a group.
            default:
                // The message names the offending constant through tce.name(), placed on its own
                // line.
                String msg = "[Internal Error] IcodeBuilder.makeIcodeSegmentConversion():\n";
                msg += " unsupported conversion: " + tce.name();
                msg += "\n";
                throw new InternalCompilerException(msg);
        }

        // Skips the add for the no-icode group, leaving the segment empty.
        if (icode != null) {
            segment.addIcode(icode);
        }
        // Every path that does not throw returns this segment, never null, holding zero or one
        // icode.
        return segment;
    }


}
