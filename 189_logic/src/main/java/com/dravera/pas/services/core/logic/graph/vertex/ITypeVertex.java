/*
 * Marks a vertex that describes a type and exposes that type's name through getTypeName.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

public interface ITypeVertex  extends INSVertex {

	public String getTypeName();
}
