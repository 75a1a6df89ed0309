/*
 * Builds identifiers by prefixing a lowercased name with a short code for its type, a leading "a"
 * for arrays and a "__" separator. generateCodePrefix works from a resolved IType and unwraps an
 * array to its element type. generateHeaderPrefix works from an ETypeData value and takes the
 * array status as a flag. Both share the typePrefixes table and throw InternalCompilerException
 * for a type that is neither composite nor in the table.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Helping class to create type-prefixed identifier names
 */
public class VariableNameGenerator {
    /**
     * Several types share a prefix, so a prefix does not identify the type. BYTE and USINT both
     * give "u8", and all four time and date types give "s64".
     */
    private static final Map<ETypeData, String> typePrefixes = Collections.unmodifiableMap(new HashMap<ETypeData, String>() {{
        put(ETypeData.SINT, "s8");
        put(ETypeData.INT, "s16");
        put(ETypeData.DINT, "s32");
        put(ETypeData.LINT, "s64");

        put(ETypeData.USINT, "u8");
        put(ETypeData.UINT, "u16");
        put(ETypeData.UDINT, "u32");
        put(ETypeData.ULINT, "u64");

        put(ETypeData.BOOL, "b");

        put(ETypeData.BYTE, "u8");
        put(ETypeData.WORD, "u16");
        put(ETypeData.DWORD, "u32");
        put(ETypeData.LWORD, "u64");

        put(ETypeData.REAL, "f32");
        put(ETypeData.LREAL, "f64");

        put(ETypeData.TIME, "s64");
        put(ETypeData.TIME_OF_DAY, "s64");
        put(ETypeData.DATE_AND_TIME, "s64");
        put(ETypeData.DATE, "s64");

        put(ETypeData.DIAG_ITEM, "di");

        //types without an entry will cause an exception
    }});

    /**
     * Example: an ArrayType of DINT named "Count" gives "a" + "s32" + "__" + "count" =
     * "as32__count". Only one array level is unwrapped, so an element type whose qualifier is
     * ARRAY gives "at".
     */
    public static String generateCodePrefix(IType type, String name) {
        StringBuilder builder = new StringBuilder();

        if (type instanceof ArrayType) {
            builder.append("a");
            type = ((ArrayType) type).getElementTypeReference().getReferencedType();
        }

        ETypes etype = type.getTypeQualifier();
        // Composite qualifiers, including POU, skip the table and get "t".
        if (etype == ETypes.STRUCT || etype == ETypes.FB_PTR || etype == ETypes.POU || etype == ETypes.FCT_PTR || etype == ETypes.ARRAY) {
            builder.append("t");
        } else {
            // Lookup is by the qualifier's type data, so a qualifier whose data has no entry
            // throws instead of producing a name.
            String prefix = typePrefixes.get(etype.getTypeData());
            if (prefix == null)
                throw new InternalCompilerException("Unsupported type for prefix generation: " + etype.getTypeName());
            builder.append(prefix);
        }
        builder.append("__");
        // Lowercasing makes "Count" and "COUNT" produce the same identifier.
        builder.append(name.toLowerCase());
        return builder.toString();
    }

    /**
     * Example: generateHeaderPrefix(REAL, "Speed", true) gives "af32__speed".
     */
    public static String generateHeaderPrefix(ETypeData type, String name, boolean isAnArray) {
        StringBuilder builder = new StringBuilder();

        if (isAnArray) {
            builder.append("a");
        }

        // This set has no POU case, so POU data goes to the table lookup.
        if (type == ETypeData.STRUCT || type == ETypeData.FB_PTR || type == ETypeData.FCT_PTR || type == ETypeData.ARRAY) {
            builder.append("t");
        } else {
            String prefix = typePrefixes.get(type);
            if (prefix == null)
                throw new InternalCompilerException("Unsupported type for prefix generation: " + type.getTypeName());
            builder.append(prefix);
        }

        builder.append("__");
        builder.append(name.toLowerCase());
        return builder.toString();
    }
}
