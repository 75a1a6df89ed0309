package com.dravera.ssp.compiler.frontend.model.ast.symbols.locations;


/**
 * An element of an IO location.
 */
public interface ILocationElement {
}
