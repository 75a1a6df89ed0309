package com.dravera.pas.platform.model;

/**
 * A representation of the model object '<em><b>Component IO</b></em>'.
 *
 *
 */
public interface ComponentIO extends StructuralFolder {
}
