package com.dravera.pas.platform.model;

/**
 * Serves as root for all used libarary components.
 */
public interface UsedComponents extends StructuralFolder {

}
