/*
 * Common supertype of the inputs and outputs of a module.
 */
package com.dravera.pas.profibus.model;

public interface ProfibusIOPoint extends ProfibusIMVariable {
}
