package com.dravera.pas.profibus.modules.model;

/**
 * A process image input.
 */
public interface PII extends PI {
}
