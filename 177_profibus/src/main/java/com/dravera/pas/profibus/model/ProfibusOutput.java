/*
 * The I/O point type held in a module's output list.
 */
package com.dravera.pas.profibus.model;

public interface ProfibusOutput extends ProfibusIOPoint {
}
