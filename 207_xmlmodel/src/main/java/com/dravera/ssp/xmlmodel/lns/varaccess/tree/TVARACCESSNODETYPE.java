/*
 * JAXB binding for one node of a variable-access tree, of XML type TVAR_ACCESS_NODE_TYPE. It holds
 * a name list, a validity flag, variable data, a dynamic flag with dynamic data, a sub-node list
 * and the fsst attribute. The accessors only store and return references, with no checks.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the fields directly. propOrder must name each element field exactly, and
 * it also sets the order of the child elements on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="TVAR_ACCESS_NODE_TYPE", propOrder={"tNodeNameList", "bVariableDataValid", "tVariableData", "bIsDynamicNode", "tDynamicData", "tVarAccessSubNodeList"})
public class TVARACCESSNODETYPE{
	// required=true marks the element as mandatory in a generated schema. Without schema
	// validation, an absent element just leaves the field null.
	@XmlElement(required=true) protected TLNSNODENAMELIST tNodeNameList;
	@XmlElement(required=true) protected TLNSBOOLEAN bVariableDataValid;
	// These elements are optional, and a null field is left out when marshalling.
	protected TLNSVARIABLEDATA tVariableData;
	protected TLNSBOOLEAN bIsDynamicNode;
	protected TLNSDYNAMICDATA tDynamicData;
	protected TLNSVARACCESSSUBNODELIST tVarAccessSubNodeList;
	// fsst is written as an XML attribute, not a child element, which is why propOrder does not
	// list it.
	@XmlAttribute(required=true)
	protected String fsst;
	public TLNSNODENAMELIST getTNodeNameList(){
		return tNodeNameList;
	}
	
	public void setTNodeNameList(TLNSNODENAMELIST value){
		this.tNodeNameList = value;
	}
	
	public TLNSBOOLEAN getBVariableDataValid(){
		return bVariableDataValid;
	}
	
	public void setBVariableDataValid(TLNSBOOLEAN value){
		this.bVariableDataValid = value;
	}
	
	public TLNSVARIABLEDATA getTVariableData(){
		return tVariableData;
	}
	
	public void setTVariableData(TLNSVARIABLEDATA value){
		this.tVariableData = value;
	}
	
	public TLNSBOOLEAN getBIsDynamicNode(){
		return bIsDynamicNode;
	}
	
	public void setBIsDynamicNode(TLNSBOOLEAN value){
		this.bIsDynamicNode = value;
	}
	
	public TLNSDYNAMICDATA getTDynamicData(){
		return tDynamicData;
	}
	
	public void setTDynamicData(TLNSDYNAMICDATA value){
		this.tDynamicData = value;
	}
	
	public TLNSVARACCESSSUBNODELIST getTVarAccessSubNodeList(){
		return tVarAccessSubNodeList;
	}
	
	public void setTVarAccessSubNodeList(TLNSVARACCESSSUBNODELIST value){
		this.tVarAccessSubNodeList = value;
	}
	
	public String getFsst(){
		return fsst;
	}
	
	public void setFsst(String value){
		this.fsst = value;
	}
}
