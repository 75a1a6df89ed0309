/*
 * Empty abstract base type; ReferenceInfo in this package extends it.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icode;

public abstract class Info {

}
