package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeOrganiser;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorMissingLinkCollector;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.logic.utils.IDebugInfoFinder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Removes watched variables whose links no longer exist in the project instance tree after
 * compilation.
 */
public class VariableListUpdater implements IDebugInfoFinder 
{
	
	
	/**
	 * 
	 *  Update All the WatchList and delete the variables that are no longer available 
	 *  after the compilation of the Pous
	 */
	public void updateVWList(Set<Program> rootPOUs, IPasProject pasProject)
	{
		//		NOTE the Free Function is not checked by this implementation. Only Global vars and the vars
		// in the FBs are checked at the moment
		
		List <WatchedVariable> watchVars = VariableWatchLogicControl.getInstance()
				.getAllWatchedVariablesIncludingNestedVariables();	
		
		if( watchVars==null || watchVars.isEmpty())
		{
			return;
		}
		
		//Determine the nodes of interest in instance tree which are effected by the protection to help get the link
		//Also it is used to validate the DebugInfo.
		IPlatformInstanceTreeNode iT = new InstanceTreeOrganiser().getInstanceTree(pasProject);
		
		//Determine the nodes of interest that are  effected by the protection from the topLevel because it helps us to get the link 
		//of the variables of the other project(Library 1131 POUS) after compilation. We need the FB instance variables to check Parent Project too, so, to get them these nodes are nescessary
		Set<IPlatformInstanceTreeNode> astNodesFound =  findNodesThatAreEffectedBytheProtection(rootPOUs,pasProject,iT);
		// With no affected nodes, no watched variable is checked or removed.
		if(astNodesFound==null || astNodesFound.isEmpty()) return;
		
		List<WatchedVariable> variableToRemove = new ArrayList<WatchedVariable>();
		List<String> affectedListsID = new  ArrayList<String>();
		 HashMap<Link,List<WatchedVariable>> vwLinks = new HashMap<Link,List<WatchedVariable>> ();
		 
		for(WatchedVariable wv:watchVars)
		{
				//For increasing the performance, it checks wheter the Array variable is inside the IPlatformInstanceTreeNode
				//that are effected by the protection or not and gets the automaticly created links
				for(IPlatformInstanceTreeNode instLinkVar:astNodesFound)
				{
					// Only variables whose link contains an affected node's link are checked. The
					// break keeps a variable in its group once, even when several found nodes
					// match.
					if(wv.getLink()!=null && wv.getLink().contains(instLinkVar.getLink()))
					{
						// Several watched variables may share one link. They are grouped under it
						// so they are all removed together when the link disappears.
						if(vwLinks.get(wv.getLink())==null)
						{
							ArrayList<WatchedVariable> watchedVars = new ArrayList<WatchedVariable>();
							watchedVars.add(wv);
							vwLinks.put(wv.getLink(), watchedVars);
						}
						else
						{
							List<WatchedVariable> watchedVars = vwLinks.get(wv.getLink());
							watchedVars.add(wv);
							vwLinks.put(wv.getLink(), watchedVars);
						}
						break;
					}
				}
		}
		
		
		
		//Checks they still exist. If they dont exists, then they should be deleted
		if(!vwLinks.isEmpty())
		{
			List<IPITFilter> filters = new ArrayList<IPITFilter>();
			filters.add(new CertifiedAndHiddenFilter());
			// Only the collected links are checked, and the tree is walked through
			// CertifiedAndHiddenFilter.
			PITVisitorMissingLinkCollector pitLinkVisitor = new PITVisitorMissingLinkCollector(vwLinks.keySet(),filters);
			//Matching of ASTNode to PITNode is performed
			iT.apply(pitLinkVisitor);
			
			
			if(pitLinkVisitor.getUnMatchedNodes()!=null)
			{
				//These are obsolete variables still in the watch List
				for(Link link:pitLinkVisitor.getUnMatchedNodes())
				{
					variableToRemove.addAll(vwLinks.get(link));
				}
			}
		}
		
		// When nothing is missing, no removal is made and the view is not refreshed.
		if(variableToRemove.isEmpty()) return;
	
		//Remove all the variables that are no longer in the AST
		VariableWatchLogicControl.getInstance().removeVariables(variableToRemove);
		
		//Update the affected Watch List
		WatchViewController.getInstance().updateView(affectedListsID);
			
	}

	/**
	 * Collects the tree nodes of each root POU found by name, plus the nodes of every function
	 * block type that POU depends on. A root POU missing from the AST adds nothing.
	 */
	private Set<IPlatformInstanceTreeNode> findNodesThatAreEffectedBytheProtection(Set<Program> rootPOUs, IPasProject pasProject, IPlatformInstanceTreeNode iT) {
				
		// A set, so a node found both for a POU and for one of its FB types is kept once.
		Set<IPlatformInstanceTreeNode> pouNodes = new HashSet<IPlatformInstanceTreeNode>();     
		for (Program rootPOU:rootPOUs)
		{
			// Determine ASTTree for root POU 
			NamedPouGetter pouGetter = new NamedPouGetter(rootPOU.getName());      
			AstController astCtrlr = AstControllerFactory.getInstance().getAstController(pasProject.getModel());      
			astCtrlr.apply(pouGetter);      
			if (pouGetter.getNamedPou() != null) {        
				// Determine all nodes in PIT that refer to the rootPOU          
				PITVisitorNodeFinderBasedAstNode astNodeFinder = new PITVisitorNodeFinderBasedAstNode(
						pouGetter.getNamedPou(), false);        
				iT.apply(astNodeFinder);   
				// the finder gives null when no instance tree node refers to the POU
				if (astNodeFinder.getFoundNodeList() != null) {
					pouNodes.addAll(astNodeFinder.getFoundNodeList());
				}
				
				//NOTE: Currently does not find variables in PLCopen structure elements and does not find any variables
				//of a Library that have been used in another Library
				//next  for example FBs and check whether it belongs to an open project.
				POUDependentTypesCollector ddtCollector = new POUDependentTypesCollector();
	            pouGetter.getNamedPou().apply(ddtCollector);
	            if(ddtCollector.getTypes()!=null)
	            {
	            	for(IType type:ddtCollector.getTypes())
	            	{
	            		// Types without an AST node are skipped, and only function block types are
	            		// searched.
	            		if(type.getNode()==null) continue;
	            		if (type instanceof AFunctionblockPou) 
	            		{
	            			// The same finder is reused, so it is reset and given the FB node
	            			// before another pass over the tree.
	            			astNodeFinder.reset();
	            			//find the Nodes of Interest for the Fb
	            			astNodeFinder.setNodeOfInterest(type.getNode());
	            			// Loop over all children of PIT model
	            			iT.apply(astNodeFinder);
	            			if (astNodeFinder.getFoundNodeList() != null) {
	            				pouNodes.addAll(astNodeFinder.getFoundNodeList());
	            			}
	            		}
	            	}
	            }
			}
		}  
		return pouNodes;
	}

}
