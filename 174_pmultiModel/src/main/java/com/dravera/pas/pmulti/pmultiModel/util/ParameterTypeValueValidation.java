/*
 * Renders a user-defined parameter's datatype and value as one initialised variable inside a
 * minimal program text, returned through the inherited createCode hook.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

/**
 * Datatype and value validation for User Defined Parameters.
 */
public class ParameterTypeValueValidation extends TypeValueValidation {

    public ParameterTypeValueValidation(String datatype, String value) {
        super(datatype, value);
    }

    @Override
    protected StringBuilder createCode() {
        StringBuilder sb = new StringBuilder();

        sb.append("PROGRAM multiprg ");
        sb.append("\n");
        sb.append("VAR ");
        sb.append("\n");
        // For datatype INT and value 5, this line reads "varX : INT := 5;".
        sb.append("varX : ");
        sb.append(_datatype);
        sb.append(" := ");
        sb.append(_value);
        sb.append(';');
        sb.append("\n");
        sb.append("END_VAR ");
        return sb;
    }
}
