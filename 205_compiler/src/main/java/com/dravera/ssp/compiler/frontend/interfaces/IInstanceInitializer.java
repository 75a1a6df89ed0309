package com.dravera.ssp.compiler.frontend.interfaces;


/**
 * An initial value given in the configuration to one variable of a POU instance.
 */
public interface IInstanceInitializer extends IAstNode {
}
