/*
 * Declares Folder as a StructuralFolder subtype that adds no members of its own.
 */
package com.dravera.pas.platform.model;

public interface Folder extends StructuralFolder {

	
}
