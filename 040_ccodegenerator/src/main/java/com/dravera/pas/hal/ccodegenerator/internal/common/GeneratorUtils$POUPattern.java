package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.ssp.compiler.constants.EPouType;

import java.util.regex.Pattern;

/**
 * Pairs a keyword pattern with the POU type it stands for; the type is null for TYPE.
 */
class GeneratorUtils$POUPattern {

    Pattern pattern;

    EPouType pouType;

    public GeneratorUtils$POUPattern(Pattern pattern, EPouType pouType) {
        this.pattern = pattern;
        this.pouType = pouType;
    }
}
