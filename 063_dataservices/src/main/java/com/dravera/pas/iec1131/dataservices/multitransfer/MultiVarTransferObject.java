package com.dravera.pas.iec1131.dataservices.multitransfer;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class MultiVarTransferObject extends MultTransferObject {

	private Collection<IMAbstractVariable> varsIn = new ArrayList<IMAbstractVariable>();
	private Collection<IMAbstractVariable> varsOut = new ArrayList<IMAbstractVariable>();
	private Collection<IMAbstractVariable> locatedInputVars = new ArrayList<IMAbstractVariable>();
	private Collection<IMAbstractVariable> locatedOutputVars = new ArrayList<IMAbstractVariable>();
	/**
	 * Union list filled by the add methods below, alongside the specific list each of them fills.
	 */
	private Collection<IMAbstractVariable> variables = new ArrayList<IMAbstractVariable>();
	
	private String name;
	private String type, language;
	private Safetytype safetyType;
	/**
	 * Stays null until the first addNestedPou call, so getNestedPous returns null rather than an
	 * empty list when nothing was added.
	 */
	private List<String> _nestedPous;

	public Collection<IMAbstractVariable> getVarsIn() {
		return varsIn;
	}

	public void addVarIns(ArrayList<IMAbstractVariable> varIns) {
		varsIn.addAll(varIns);
		getFullVarList().addAll(varIns);
	}

	public Collection<IMAbstractVariable> getVarsOut() {
		return varsOut;
	}

	public Collection<IMAbstractVariable> getLocatedInputVars() {
		return locatedInputVars;
	}

	public void addLocatedInputVars(ArrayList<IMAbstractVariable> locVars) {
		locatedInputVars.addAll(locVars);
		getFullVarList().addAll(locVars);
	}

	public Collection<IMAbstractVariable> getLocatedOutputVars() {
		return locatedOutputVars;
	}

	public Collection<IMAbstractVariable> getFullVarList() {
		return variables;
	}
	

	public void addLocatedOutputVars(ArrayList<IMAbstractVariable> locVars) {
		locatedOutputVars.addAll(locVars);
		getFullVarList().addAll(locVars);
	}


	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Safetytype getSafetyType() {
		return safetyType;
	}

	public void setSafetyType(Safetytype safetyType) {
		this.safetyType = safetyType;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * Returns the name of the pou.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name of the pou.
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Add a pou which is nested by this POU
	 *  Important:
	 *  	in order to be found, the pou has to exist HERE in the interface model.
	 *  	If this is not the case, then it will be found, but useless.
	 *  	so don't mix this list with nestns from each other which don't reflect the interface
	 * 
	 * @param partiallink
	 * 	the name of the nested pou (which has to exists in this model)
	 */
	public void addNestedPou(String partiallink) {
		if(_nestedPous == null) {
			_nestedPous = new ArrayList<String>();
		}
		_nestedPous.add(partiallink);
	}
	public List<String> getNestedPous(){
		return _nestedPous;
	}
		
	
	/**
	 * Sets status codes from every usage node of root in the use tree. Root must be non-null and
	 * belong to an AstController. Codes are only added, never removed.
	 */
	public void setMultiErrorForNode(Node root) {
		
		//#######################################################
		// We now find all usage nodes for this POU
		//#######################################################
		IPOUUsageNode rootnode = ((AstController)root.getAstControllerFor()).getUseTreeProxy().getUseTree();
		
		POUUseNodeFinderBasedAstNode finder = new POUUseNodeFinderBasedAstNode(root);
		rootnode.apply(finder);
		HashSet<IPOUUsageNode> nodeSet = finder.getFoundNodeList();
		
		// A null result from the finder means no usage nodes, and then no status is touched.
		if(nodeSet != null) {
			
			//now collect the errors of all found usage nodes
			UseTreeTransferObjectErrorCollectorVisitor errorCollector = new UseTreeTransferObjectErrorCollectorVisitor(root,this);
			Iterator<IPOUUsageNode> iter = nodeSet.iterator();
			while(iter.hasNext()) {
				iter.next().apply(errorCollector);
			}
		}
	}
}
