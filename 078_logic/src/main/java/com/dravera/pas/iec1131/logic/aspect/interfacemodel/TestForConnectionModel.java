/*
 * Cross-checks counts of IEC 1131 variables against the connection lists held in a map and shows
 * an error dialog for each mismatch. testing1131Model recounts, for a PROGRAM-type POU, the
 * variables reached through its type instance tree and, when it has instances, through its
 * deployment tree. It compares these counts with the map entries for the POU and its first
 * instance. testing1131AgainstConnectionModel compares map entries with the interfaces the
 * services controller reports as connected. Both only report; they change neither the models nor
 * the map.
 */
package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeNodeInformation;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.RuntimeProgramImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class TestForConnectionModel {
	
	
	/**
	 * A leaf under a global-variables block counts as external only when findPOU lists this POU.
	 * Any other leaf counts as local only when determineTypeNode finds a program for it.
	 */
	public static void  testing1131Model(POU pou,LinkedHashMap<IMInterface, ArrayList<IMInterface>> syncConnectedMap, boolean isDeployment)
	{
		ICMController controller = ICMController.getInstance(pou.getProject());
		ICMInfoLocator infoLocator = controller.getInfoTreeLocator();
		
		String pouType = infoLocator.getPouType(pou);
		
		// The type is compared case-insensitively with the PROGRAM literal; any other POU type
		// returns without a check.
		if(pouType.equalsIgnoreCase(ProgramType.PROGRAM_LITERAL.getLiteral()))
		{
			ArrayList<IInstanceTreeNode> typeExternalVariables=new ArrayList<IInstanceTreeNode> ();
			ArrayList<IInstanceTreeNode> typeLocalVariables=new ArrayList<IInstanceTreeNode> ();
			LinkedHashMap<PVariable, ArrayList<String>> nodesAlreadyAdded=new LinkedHashMap<PVariable, ArrayList<String>>();
			ArrayList<IInstanceTreeNode> leafNodes=new ArrayList<IInstanceTreeNode> ();
			IInstanceTreeNode tree = infoLocator.getPOUInstanceTree((POUImpl) pou, null);
			infoLocator.findLeaves(tree, leafNodes, nodesAlreadyAdded);
			for(IInstanceTreeNode node: leafNodes)
			{
				PVariable variable=((PVariable)node.getASTNode());
				// Global leaves are never counted as local, even when the POU check fails, because
				// of the continue below.
				if(variable.parent() instanceof AGlobalVariables)
				{
					UpdateInfoInICM info=controller.getSaver();
					HashSet<POU> parentPou=info.findPOU(variable);
					if(parentPou.contains(pou))
					{
					typeExternalVariables.add(node);
					}
					continue;
				}	
			ProgramImpl parentNode = infoLocator.determineTypeNode(node);
			if (parentNode!=null)
			{
			typeLocalVariables.add(node);
			}
			}
			
			// The type-level check runs only outside deployment; the instance check below runs in
			// both cases.
			if(!isDeployment)
			{
			int size=typeLocalVariables.size()+typeExternalVariables.size();
			ArrayList<IMInterface> connections=syncConnectedMap.get(pou);
			// For example, 3 local and 2 external leaves give 5, and a map entry holding 4
			// interfaces raises a dialog showing 5 against 4.
			if(size!=connections.size())
			{
				Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
				String errorMessage=" INCORRECT TYPES for POU "+ pou.getDisplayName()+ "\n"+ "Test Code : Calculated   " + size + "\n"+ "Logic Code : Calculated " + connections.size();
				MessageDialog errorDialog = new MessageDialog(shell, "PAS4000", null, errorMessage, MessageDialog.ERROR, new String[]
						{ "OK" }, 0);
				errorDialog.open();
			}
			}
		
			if(pou.getInstances().size()!=0)
			{
			// The instance check reuses the external count from the type tree but recounts locals
			// from the program's deployment tree.
			IPlatformInstanceTreeNode itRoot =InstanceTreeUtils.getInstance().getDeploymentInstanceTree((Program) pou, false);
			ArrayList<Node> deploymentNodesAlreadyAdded=new ArrayList<Node>();
			leafNodes=new ArrayList<IInstanceTreeNode> ();
			findLeavesForDeployment(itRoot, leafNodes, deploymentNodesAlreadyAdded);
			ArrayList<IInstanceTreeNode> instanceLocalVariables=new ArrayList<>();
			for(IInstanceTreeNode node: leafNodes)
			{
			ProgramImpl parentNode = infoLocator.determineTypeNode(node);
			if (parentNode!=null)
			{
			instanceLocalVariables.add(node);
			}
			}
			
			int instanceSize=instanceLocalVariables.size()+typeExternalVariables.size();
			// Only the first instance's map entry is compared.
			ArrayList<IMInterface> instanceConnections=syncConnectedMap.get((pou.getInstances()).get(0));
			if(instanceSize!=instanceConnections.size())
			{
				System.out.println("Error");
				Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
				String errorMessage=" INCORRECT INSTANCES for "+ pou.getDisplayName()+ "\n"+ "Test Code : Calculated   " + instanceSize + "\n"+ "Logic Code : Calculated " + instanceConnections.size();
				MessageDialog errorDialog = new MessageDialog(shell, "PAS4000", null, errorMessage, MessageDialog.ERROR, new String[]
						{ "OK" }, 0);
				errorDialog.open();
			}
			}
		}
	}
	
	/**
	 * Walks the tree depth-first. User-defined variable nodes and nodes without instance-tree
	 * information are descended into, while variable nodes are collected as leaves. The
	 * user-defined test comes first, so such a node is walked into rather than collected.
	 */
	private static void findLeavesForDeployment(IPlatformInstanceTreeNode node, ArrayList<IInstanceTreeNode> leafNodes,
			ArrayList<Node> nodesAlreadyAdded) {
		for (IPlatformInstanceTreeNode childNode : node.getChildren()) {
			Object innerNode = childNode.getNode();
			if (innerNode instanceof InstanceTreeNodeInformation) {
				InstanceTreeNodeInformation itNode = ((InstanceTreeNodeInformation) innerNode);
				// continue search
				if (itNode.getASTNode() instanceof AUserDefinedVariable) {
					findLeavesForDeployment(childNode, leafNodes, nodesAlreadyAdded);
				} else if (itNode.getASTNode() instanceof PVariable) {
					// The node information object itself is stored as the leaf, cast to
					// IInstanceTreeNode.
					leafNodes.add((IInstanceTreeNode) itNode);
				}
			} else {
				findLeavesForDeployment(childNode, leafNodes, nodesAlreadyAdded);
			}
		}
	}

	/**
	 * Checks runtime-program keys always and POU keys only outside deployment; every other key is
	 * skipped.
	 */
	public static void testing1131AgainstConnectionModel(IAMServicesController controller, LinkedHashMap<IMInterface, ArrayList<IMInterface>> syncConnectedMap, boolean isDeployment)
	{
		Set<IMInterface> interfaces=syncConnectedMap.keySet();
		int totalNumberOfConnection=0;
		for (IMInterface inter : interfaces)
		{
			if(isDeployment&&inter instanceof POU)
			{
				continue;
			}
			
			if(!(inter instanceof POU)&&!(inter instanceof RuntimeProgramImpl))
			{
				continue;
			}
			
		List<IMInterface> inConnectionModel= controller.getConnectedInterfaces(inter);
		List<IMInterface> in1131Model=syncConnectedMap.get(inter);
		int size1131=in1131Model.size();
		if(inter instanceof RuntimeProgramImpl)
		{
			// A runtime program is expected to have one more connected interface than its map
			// entry lists. A runtime program whose entry holds 4 interfaces passes only when the
			// controller reports 5.
			size1131=size1131+1;
		}	
			totalNumberOfConnection=totalNumberOfConnection+inConnectionModel.size();
			// The dialog names the interface and shows both counts.
			if(inConnectionModel.size()!=size1131)
			{
				Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
				String errorMessage=" INCORRECT BETWEEN 1131 AND CONNECTION MODEL "+"\n"+" Error POU is called : "+ inter.getDisplayName()+ "\n"+ " 1131 : Calculated   " + size1131 + "\n"+ " ICM : Calculated " + inConnectionModel.size();
				MessageDialog errorDialog = new MessageDialog(shell, "PAS4000", null, errorMessage, MessageDialog.ERROR, new String[]
						{ "OK" }, 0);
				errorDialog.open();
		}
		}
	}

}
