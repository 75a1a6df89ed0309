package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.ssp.compiler.constants.EPouType;

import java.util.regex.Pattern;

/**
 * Contain information of different IEC 61131-3 EPouTypes, REGEXP
 * patterns to check if a given text represent a POU either the type of that
 * EPOU.
 */
class GeneratorUtilsDumper$POUPattern
{
    /**
     * pouType may be null. GeneratorUtilsDumper registers TYPE this way, and the null becomes the
     * value in its result map.
     */
    Pattern pattern;
    EPouType pouType;

    public GeneratorUtilsDumper$POUPattern(Pattern pattern, EPouType pouType)
    {
        this.pattern = pattern;
        this.pouType = pouType;
    }
}
