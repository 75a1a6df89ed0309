package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model
 * @generated
 */
public interface MProgram extends EObject {
	String getName();

	void setName(String value);

	boolean isComponentBlockType();

	void setComponentBlockType(boolean value);

	EList<MBlock> getBlocks();

	EList<MConnection> getConnections();

	EList<MExpectedSeqNum> getExpectedSeqNums();
}
