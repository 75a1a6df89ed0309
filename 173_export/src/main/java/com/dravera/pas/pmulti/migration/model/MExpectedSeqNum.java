package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model
 * @generated
 */
public interface MExpectedSeqNum extends EObject {
	String getExeSeqNum();

	void setExeSeqNum(String value);

	String getInstancePath();

	void setInstancePath(String value);

	boolean isEndBlock();

	void setEndBlock(boolean value);

	EList<MInterfaceDecoration> getInterfaces();
}
