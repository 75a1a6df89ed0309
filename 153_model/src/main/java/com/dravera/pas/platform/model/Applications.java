package com.dravera.pas.platform.model;

/**
 * A representation of the model object '<em><b>Applications</b></em>'.
 *
 *
 */
public interface Applications extends StructuralFolder {
}
