/*
 * Type node for an array, holding its element type name and index ranges.
 */
package com.dravera.pas.services.core.logic.graph.model;

import java.util.List;

public interface IArrayTypeNode extends ITypeNode {

	String getSimpleType();

	void setSimpleType(String simpleType);

	List<ArrayRange> getRanges();

}
