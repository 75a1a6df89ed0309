package com.dravera.ssp.compiler.frontend.interfaces.generators;

/**
 * Marks a three-address-code generator that another generator delegates part of its work to.
 */
public interface ITacGeneratorDelegate {
}
