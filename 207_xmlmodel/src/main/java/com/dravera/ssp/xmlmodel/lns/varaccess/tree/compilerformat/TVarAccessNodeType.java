package com.dravera.ssp.xmlmodel.lns.varaccess.tree.compilerformat;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One node of the variable access tree in compiler format: its name, the access information of a
 * variable node, and its child nodes. Optional elements are null when absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="TVarAccessNodeType", propOrder={"sNodeName", "tVarAccessInformation", "tVarAccessSubNodeList"})
public class TVarAccessNodeType{
	@XmlElement(required=true) protected StringDC sNodeName;
	protected TVarAccessInformationType tVarAccessInformation;
	protected TVarAccessNodeType.TVarAccessSubNodeList tVarAccessSubNodeList;
	public StringDC getSNodeName(){
		return sNodeName;
	}
	public void setSNodeName(StringDC value){
		this.sNodeName = value;
	}
	public TVarAccessInformationType getTVarAccessInformation(){
		return tVarAccessInformation;
	}
	public void setTVarAccessInformation(TVarAccessInformationType value){
		this.tVarAccessInformation = value;
	}
	public TVarAccessNodeType.TVarAccessSubNodeList getTVarAccessSubNodeList(){
		return tVarAccessSubNodeList;
	}
	public void setTVarAccessSubNodeList(TVarAccessNodeType.TVarAccessSubNodeList value){
		this.tVarAccessSubNodeList = value;
	}

	/**
	 * The child nodes, in document order.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name="", propOrder={"tVarAccessNode"})
	public static class TVarAccessSubNodeList{
		protected List<TVarAccessNodeType> tVarAccessNode;
		public List<TVarAccessNodeType> getTVarAccessNode(){
			if (tVarAccessNode == null) {
				tVarAccessNode = new ArrayList<TVarAccessNodeType>();
			}
			return this.tVarAccessNode;
		}
	}
}
