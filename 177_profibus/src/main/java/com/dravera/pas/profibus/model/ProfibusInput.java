/*
 * The I/O point type held in a module's input list.
 */
package com.dravera.pas.profibus.model;

public interface ProfibusInput extends ProfibusIOPoint {
}
