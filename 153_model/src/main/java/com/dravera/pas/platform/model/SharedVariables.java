package com.dravera.pas.platform.model;

/**
 * Contains shared variables used in an api file of a framework Block.
 */
public interface SharedVariables extends StructuralFolder {
}
