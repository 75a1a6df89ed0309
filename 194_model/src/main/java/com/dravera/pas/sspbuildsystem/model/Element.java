/*
 * EMF model element that belongs to a parent data flow node. It has a name, a type and an index,
 * and its position is given by a byte offset, a bit offset and a logical address. It also links to
 * an IM variable and to a connection strategy. Elements point to other elements through a valid
 * bit, a valid extension and a validExtensionFor list. An element count and a part-of-agree flag
 * complete the data, and accept hands the element to an IRuntimeElementVisitor.
 */
package com.dravera.pas.sspbuildsystem.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Element extends EObject {
	String getElementName();
	void setElementName(String elementName);
	
	String getType();
	void setType(String type);
	
	int getIndex();
	void setIndex(int index);
	
	Fsst getFsst();
	void setFsst(Fsst fsst);
	
	IMAbstractVariable getElementIMVariable();
	void setElementIMVariable(IMAbstractVariable elementIMVariable);
	
	IElementConnectionStrategy getElementConnectionStrategy();
	void setElementConnectionStrategy(
			IElementConnectionStrategy connectionStrategy);
	
	DataFlowNode getParentDataFlowNode();
	void setParentDataFlowNode(DataFlowNode parentDataFlowNode);
	
	Element getValidBit();
	void setValidBit(Element validBit);
	
	InvalidityReaction getInvalidityReaction();
	void setInvalidityReaction(
			InvalidityReaction invalidityReaction);
	
	int getOffset();
	void setOffset(int offset);
	
	int getBitoffset();
	void setBitoffset(int bitoffset);
	
	boolean isDefinesOffset();
	void setDefinesOffset(boolean definesOffset);
	
	String getLogicalAddress();
	void setLogicalAddress(String logicalAddress);
	
	EList<Element> getValidExtensionFor();
	
	Element getValidExtension();
	void setValidExtension(Element validExtension);
	
	boolean isPartOfAgree();
	void setPartOfAgree(boolean isPartOfAgree);
	
	int getNumberOfElements();
	void setNumberOfElements(int numberOfElements);
	
	/**
	 * Hook for an IRuntimeElementVisitor, which declares visit(Element) for this type; what the
	 * boolean result means is left to the implementation.
	 */
	boolean accept(IRuntimeElementVisitor visitor);
}
