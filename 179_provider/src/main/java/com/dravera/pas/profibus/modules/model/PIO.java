package com.dravera.pas.profibus.modules.model;

/**
 * A process image output.
 */
public interface PIO extends PI {
}
