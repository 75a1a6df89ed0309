/*
 * Builds the C instance element for one instance-tree node by walking up from that node through
 * its ancestors, cutting the dot-separated instance path one level per step. Before any node is
 * visited, either initializer may seed the element: from the root syntax node or from the
 * instance-data constant. Each visited node runs the shared instance builder on its syntax node.
 * Each matching parent is visited recursively before the result is merged. After the walk,
 * getInstance returns the built element.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.CInstanceBuilderVisitor;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.Locale;

public class ITToCVisitor extends ITVisitor {
	/**
	 * The builder is reset and reused for every node, so only one result is read at a time.
	 */
	private CInstanceBuilderVisitor instanceBuilder = null;
	private InstanceElement instanceElement = null;
	/**
	 * Reference name used for nodes whose enclosing declaration is the root node.
	 */
	private String varReferenceName = null;
	private String instancePath = null;
	private final Node rootNode;

	public ITToCVisitor(AstController astController, Node rootnode, String varReferenceName, String instancePath) {
//TODO: add test for checking varReferenceName != null
		instanceBuilder = new CInstanceBuilderVisitor(astController);
		rootNode = rootnode;
		this.varReferenceName = varReferenceName;
		this.instancePath = new String(instancePath);
	}	
	
	public void initializeWithParentNodeInstance() {
		rootNode.apply(instanceBuilder);
		instanceElement =  instanceBuilder.getInstanceElement();
	}
	
	public void initializeWithInstanceData() {
		instanceElement = new InstanceElement(Consts.INSTANCEDATA.get(), "");
	}
	
	/**
	 * Cuts this node's part off the end of the instance path, then collects it, so the parent
	 * match in collectInstance sees the path one level up.
	 */
	public void caseInstTreeNode(IITNode node) {		
		if (node instanceof ITArrayNode) {
			instanceBuilder.reset();
			instanceBuilder.setArrayNode((ITArrayNode)node);
			
			String indexStr = "";
			// Joins the array indices with dots; for indices [2, 3] this gives "2.3" after the
			// trailing dot is dropped.
			for (int index : ((ITArrayNode)node).getArrayIndex()) {
				indexStr = indexStr + Integer.toString(index) +  ".";
			}
			indexStr = indexStr.substring(0, indexStr.length() -1);
			
			// Keeps the text before the last index group and its separator; "a.b.2.3" with "2.3"
			// becomes "a.b".
			instancePath = instancePath.substring(0, (instancePath.lastIndexOf(indexStr)) - 1);
		} else {
			instanceBuilder.reset();		
			
//TODO: simplify with own method			
			if (!instancePath.equalsIgnoreCase(node.getNodeName())) {
				// Case-insensitive cut of the node name and its dot; "a.B.c" with node "c" becomes
				// "a.B".
				instancePath = instancePath.substring(0, (instancePath.toLowerCase(Locale.ROOT).lastIndexOf(node.getNodeName().toLowerCase(Locale.ROOT))-1));
			} else { 
				instancePath = "";
			}
			
			// Nodes declared directly in the root element use the supplied reference name, and all
			// other nodes use their own name.
			if(findEnclosingElement(node.getASTNode()).equals(rootNode)) {
				instanceBuilder.setVarReferenceName(varReferenceName);
			} else {
				instanceBuilder.setVarReferenceName(node.getNodeName());
			}
		}		
		collectInstance(node);				
	}
	
	/**
	 * Climbs the parent chain until a function, POU or type-declaration element is reached, and
	 * returns that element.
	 */
	private Node findEnclosingElement(Node node) {
		if (((node.parent() instanceof AFunctionElem) || (node.parent() instanceof APouElem) || (node.parent() instanceof ATypesElem))) {
			return node.parent();
		} else {
			return findEnclosingElement(node.parent());
		}		
	}
	
	private void collectInstance(IITNode node) {
		node.getASTNode().apply(instanceBuilder);
		
		InstanceElement tmpElem = instanceBuilder.getInstanceElement();
		
		// Only the parent that matches the shortened path is visited. An array parent matches on
		// its dotted indices, and any other parent matches on the last path segment.
		if (node.getParents() != null) {
			for (IITNode parent : node.getParents()) {
				if (parent instanceof ITArrayNode) {
					String parentName = ((ITArrayNode)parent).getArrayIndexAsDotSeparatedString();
					if (instancePath.endsWith(parentName)) {
						parent.apply(this);
					}
				} else {
					if (parent.getNodeName().equalsIgnoreCase(instancePath.substring(instancePath.lastIndexOf(".")+1))) { //TODO: "." as substring
						parent.apply(this);
					}
				}
			}
		}	
		
		// Without a seeded or earlier element, the first collected element becomes the result.
		if (instanceElement != null) {
			tmpElem.mergeInstance(instanceElement);
		}
		else {
			instanceElement = tmpElem;		
		}
	}
	
	public InstanceElement getInstance() {
		return instanceElement;
	}
}
