/*
 * Marker base for built-in literal kinds; it adds nothing to ALiteral.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

public abstract class APredefinedLiteral extends ALiteral {

}
