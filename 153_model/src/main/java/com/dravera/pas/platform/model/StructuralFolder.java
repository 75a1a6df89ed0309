package com.dravera.pas.platform.model;

/**
 * This interface represents folder for arbitrary structuring of hierarchical elements.
 * These folder exist only in the workspace.
 *
 */
public interface StructuralFolder extends PObject 
{

}
