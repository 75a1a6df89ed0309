/*
 * Decides whether a diagnostic may be attached to a variable by its data type name alone: the
 * variable overload turns the type into its string form and hands it to the string overload, which
 * checks it against a fixed list of type names.
 */
package com.dravera.pas.diag.ui.common.utils;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Arrays;
import java.util.List;

public class DiagnosticUtils {

    private static List<String> allowedDataTypes = Arrays.asList("BOOL", "BYTE", "DINT", "DWORD", "INT", "SINT",
            "UDINT", "UINT", "USINT", "WORD", "SAFEBOOL", "SAFEBYTE", "SAFEDINT", "SAFEDWORD", "SAFEINT", "SAFESINT",
            "SAFEUDINT", "SAFEUINT", "SAFEUSINT", "SAFEWORD", "REAL", "LREAL");

    public static boolean canAttachDiagnostic(Project project, String variableDatatype) {
        boolean result = false;
        // The match is exact and case-sensitive, so "INT" passes while "int" or "STRING" fail, and
        // a null name gives false.
        if (allowedDataTypes.contains(variableDatatype)) {
            result = true;
        }
        return result;
    }

    public static boolean canAttachDiagnostic(Project project, IMAbstractVariable variable) {
        // A variable without a data type throws here rather than returning false.
        if (variable.getDatatype() == null)
            throw new RuntimeException(String.format(
                    "Variable %s does not have a data type associated with it!", variable.getDisplayName()));
        boolean result = false;
        String variableDatatype = DatatypeUtilities.getStringForDatatype(variable.getDatatype());
        if (canAttachDiagnostic(project, variableDatatype))
            result = true;

        return result;
    }

}
