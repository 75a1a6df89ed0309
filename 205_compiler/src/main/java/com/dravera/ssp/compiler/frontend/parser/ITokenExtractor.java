/*
 * Lets a caller hand a CToken to an implementation through setToken.
 */
package com.dravera.ssp.compiler.frontend.parser;

public interface ITokenExtractor {

    void setToken(CToken pToken);
}
