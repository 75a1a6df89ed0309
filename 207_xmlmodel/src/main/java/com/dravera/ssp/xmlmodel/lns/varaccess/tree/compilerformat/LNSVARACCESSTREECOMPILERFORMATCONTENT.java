/*
 * Top-level XML element LNS_VAR_ACCESS_TREE_COMPILERFORMAT_CONTENT for JAXB, holding an overall
 * content size and the root node of the variable-access tree. The accessors store and return
 * references without checks.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree.compilerformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * name="" makes the type anonymous, so it is reached only through this root element. propOrder
 * puts the size before the root node on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"u32OverallContentSize", "tVarAccessRootNode"})
@XmlRootElement(name="LNS_VAR_ACCESS_TREE_COMPILERFORMAT_CONTENT")
public class LNSVARACCESSTREECOMPILERFORMATCONTENT{
	@XmlElement(required=true) protected INT32UDC u32OverallContentSize;
	@XmlElement(required=true) protected TVarAccessNodeType tVarAccessRootNode;
	public INT32UDC getU32OverallContentSize(){
		return u32OverallContentSize;
	}
	
	public void setU32OverallContentSize(INT32UDC value){
		this.u32OverallContentSize = value;
	}
	
	public TVarAccessNodeType getTVarAccessRootNode(){
		return tVarAccessRootNode;
	}
	
	public void setTVarAccessRootNode(TVarAccessNodeType value){
		this.tVarAccessRootNode = value;
	}
}
