/*
 * Catalogue of the inline functions the compiler front end knows, with one enum constant per
 * function. Each constant fixes a numeric id, the name the function is looked up by, a lowest and
 * highest parameter count, two flags named informal and infinite, and the type class its result
 * belongs to. The table is read through the getters. The setters write into the constant itself,
 * and since each enum constant is one shared instance, a change made through them is seen by every
 * user of that constant for the rest of the run.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions;

import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.Any;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyBit;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyElementary;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyMagnitude;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.ITypeClass;

/**
 * Ids run from 0 to 31 in declaration order, so as declared getId() equals ordinal() for each
 * constant.
 */
public enum InlineFuctionEnum {

    // different types of inline functions
    TYPE_CONVERSION(0, "__TYPE_CONVERSION", 0, 1,
            true, false, Any.getInstance()),

    /**
     * The shift and rotate entries all take one or two parameters, are informal, and return a
     * value from the AnyBit type class.
     */
    SHIFT_LEFT(1, "SHL", 1, 2,
            true, false,
            AnyBit.getInstance()),
    SHIFT_RIGHT(2, "SHR", 1, 2,
            true, false,
            AnyBit.getInstance()),
    ROTATE_RIGHT(3, "ROR", 1, 2,
            true, false,
            AnyBit.getInstance()),
    ROTATE_LEFT(4, "ROL", 1, 2,
            true, false,
            AnyBit.getInstance()),
    /**
     * SEL accepts one to three parameters and has informal set to false, as do MIN, MAX and MUX;
     * every other entry has it true.
     */
    SELECT(5, "SEL", 1, 3,
            false, false,
            Any.getInstance()),
    LIMIT(6, "LIMIT", 1, 3,
            true, false,
            AnyElementary.getInstance()),
    /**
     * MIN, MAX and MUX are the only entries with infinite set, and also the only ones whose
     * maximum parameter count is 0, so a maximum of 0 appears here only together with infinite.
     */
    MIN(7, "MIN", 1, 0,
            false, true,
            AnyElementary.getInstance()),
    MAX(8, "MAX", 1, 0,
            false, true,
            AnyElementary.getInstance()),
    MUX(9, "MUX", 1, 0,
            false, true,
            Any.getInstance()),

    /**
     * The date and time entries from here through ADD_DT_TIME share one shape: zero to two
     * parameters, informal, and an AnyMagnitude result.
     */
    ADD_TOD_TIME(10, "ADD_TOD_TIME", 0, 2,
            true, false,
            AnyMagnitude.getInstance()),
    SUB_TOD_TIME(11, "SUB_TOD_TIME", 0, 2,
            true, false,
            AnyMagnitude.getInstance()),
    SUB_TOD_TOD(12, "SUB_TOD_TOD", 0, 2,
            true, false,
            AnyMagnitude.getInstance()),
    MULTIME(13, "MULTIME", 0, 2,
            true, false,
            AnyMagnitude.getInstance()),
    DIVTIME(14, "DIVTIME", 0, 2,
            true, false,
            AnyMagnitude.getInstance()),
    SUB_DATE_DATE(15, "SUB_DATE_DATE", 0, 2,
            true, false,
            AnyMagnitude.getInstance()),
    SUB_DT_TIME(16, "SUB_DT_TIME", 0, 2,
            true, false,
            AnyMagnitude.getInstance()),
    SUB_DT_DT(17, "SUB_DT_DT", 0, 2,
            true, false,
            AnyMagnitude.getInstance()),
    CONCAT_DATE_TOD(18, "CONCAT_DATE_TOD", 0, 2,
            true, false,
            AnyMagnitude.getInstance()),
    ADD_DT_TIME(19, "ADD_DT_TIME", 0, 2,
            true, false,
            AnyMagnitude.getInstance()),

    /**
     * The one-argument numeric entries from TRUNC to ATAN all take exactly one parameter and
     * return AnyMagnitude.
     */
    TRUNC(20, "TRUNC", 1, 1,
            true, false,
            AnyMagnitude.getInstance()),
    SQRT(21, "SQRT", 1, 1,
            true, false,
            AnyMagnitude.getInstance()),
    ABS(22, "ABS", 1, 1,
            true, false,
            AnyMagnitude.getInstance()),
    LN(23, "LN", 1, 1,
            true, false,
            AnyMagnitude.getInstance()),
    LOG(24, "LOG", 1, 1,
            true, false,
            AnyMagnitude.getInstance()),
    EXP(25, "EXP", 1, 1,
            true, false,
            AnyMagnitude.getInstance()),
    SIN(26, "SIN", 1, 1,
            true, false,
            AnyMagnitude.getInstance()),
    COS(27, "COS", 1, 1,
            true, false,
            AnyMagnitude.getInstance()),
    TAN(28, "TAN", 1, 1,
            true, false,
            AnyMagnitude.getInstance()),
    ASIN(29, "ASIN", 1, 1,
            true, false,
            AnyMagnitude.getInstance()),
    ACOS(30, "ACOS", 1, 1,
            true, false,
            AnyMagnitude.getInstance()),
    ATAN(31, "ATAN", 1, 1,
            true, false,
            AnyMagnitude.getInstance());

    private int id;
    /**
     * Lookup name, which can differ from the constant's name: TYPE_CONVERSION is stored as
     * "__TYPE_CONVERSION" and SHIFT_LEFT as "SHL".
     */
    private String functionName;
    private int minNoOfParameters;
    private int maxNoOfParameters;
    private boolean informal;
    private boolean infinite;
    /**
     * Type class of the result, held by reference; the entries use the getInstance() objects of
     * Any, AnyBit, AnyElementary and AnyMagnitude.
     */
    private ITypeClass returnType;

    InlineFuctionEnum(int id, String functionName, int minNoOfParameters, int maxNoOfParameters, boolean informal, boolean infinite, ITypeClass returnType) {
        this.id = id;
        this.functionName = functionName;
        this.minNoOfParameters = minNoOfParameters;
        this.maxNoOfParameters = maxNoOfParameters;
        this.informal = informal;
        this.infinite = infinite;
        this.returnType = returnType;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFunctionName() {
        return this.functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getMinNoOfParameters() {
        return this.minNoOfParameters;
    }

    public void setMinNoOfParameters(int minNoOfParameters) {
        this.minNoOfParameters = minNoOfParameters;
    }

    public int getMaxNoOfParameters() {
        return this.maxNoOfParameters;
    }

    public void setMaxNoOfParameters(int maxNoOfParameters) {
        this.maxNoOfParameters = maxNoOfParameters;
    }

    public boolean isInformal() {
        return this.informal;
    }

    public void setInformal(boolean informal) {
        this.informal = informal;
    }

    public boolean isInfinite() {
        return this.infinite;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public ITypeClass getReturnType() {
        return this.returnType;
    }

    public void setReturnType(ITypeClass returnType) {
        this.returnType = returnType;
    }
}
