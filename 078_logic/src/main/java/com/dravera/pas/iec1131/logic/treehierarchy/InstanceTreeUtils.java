/*
 * Builds and reads instance trees that pair deployment objects (resources, tasks, runtime
 * programs) with IEC 61131 variable nodes, and turns positions in them into dotted path strings.
 * Callers obtain the shared instance with getInstance, then hand it platform tree nodes. One group
 * of methods walks parent links upward to build paths, and another searches children depth-first
 * for nodes that share an AST node or a data type. The deployment tree methods find the resources
 * a program is connected to and graft each matching runtime program's tree under its task. The
 * mapping methods compare a path with the display names of connection ends and return namespace
 * strings for hover text.
 */
package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeArrayNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.InstanceTreeGenerator;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.internal.visitors.NameAndTypeGetter;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.RuntimeProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.impl.TaskImpl;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.impl.IACVarToVarConnectionImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeOrganiser;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.NamespaceBean;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Kept as a lazily created singleton; apart from the logger and the singleton itself, every method
 * works only on its arguments and on project services.
 */
public class InstanceTreeUtils extends PlatformInstanceTreeOrganiser {
	
	/**
	 * Created on the first getLogger call and reused after that.
	 */
	private static Logger _logger = null;
		
	/**
	 * Prefix put straight in front of variable paths, with no dot, by getVariableInstancePath and
	 * getAllMappingsAsString, so both produce the same path format for mapping lookups.
	 */
	public static final String _RTP = "RTP";
	private static final char DOT = '.';
	/**
	 * Highest path segment count that isGlobalVariable still treats as global.
	 */
	private final int _GLOBAL_VAR_NODE = 5;
	/**
	 * Set on the first getInstance call; getInstance_2 hands back the same object.
	 */
	private static InstanceTreeUtils _utils;
	
	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(InstanceTreeUtils.class);
		}
		
		return _logger;
	}
	
	public static InstanceTreeUtils getInstance() {
		if (_utils == null) {
			_utils = new InstanceTreeUtils();
		}
		
		return _utils;
	}
	
	/**
	* This method returns the variable node for the element nodes which are parts of
	* structure or array nodes
	**/
	public IPlatformInstanceTreeNode getVariableNodeForElement(IPlatformInstanceTreeNode elementNode) {
		
		// Only nodes that wrap an instance tree node are walked; any other node is returned
		// unchanged.
		if(elementNode.getNode() instanceof IInstanceTreeNode){
			IInstanceTreeNode itNode = (IInstanceTreeNode) elementNode.getNode();
			Node astNode = itNode.getASTNode();
			IPlatformInstanceTreeNode localNode = elementNode;
			
			// The casts to Object let instanceof compile when the static AST type and the struct
			// declaration type are not related; the loop climbs parent by parent until the node is
			// neither an array node nor a struct element, which is the declared variable. Every
			// parent on the way must also wrap an instance tree node, or the cast fails.
			if(itNode instanceof IInstanceTreeArrayNode || (Object) astNode instanceof PStructElementDeclaration){
				while(astNode != null && ((itNode instanceof IInstanceTreeArrayNode) || (Object) astNode instanceof PStructElementDeclaration)){
					elementNode = elementNode.getParent();
					itNode = (IInstanceTreeNode) elementNode.getNode();
					astNode = itNode.getASTNode();
				}
			}
	
			if(astNode.getId() != null){
				return elementNode;
			}
		}
		
		return elementNode;
	}
	
	
	/**
	* This method gets the root of the HAL tree and returns the AST node for the current position of the IT node passed
	**/
	public TextNode getRefreshedAstNode(IPlatformInstanceTreeNode node) {
		// Normalises to the declared variable, builds its project-qualified path and looks that
		// path up in the tree InstanceTreeManager holds now, so the AST node comes from that tree
		// rather than from the passed node. The result is null when there is no active project, no
		// tree, or no node at that path.
		if ((node.getNode() instanceof IInstanceTreeNode)) {
			node = getVariableNodeForElement(node);
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
			IInstanceTreeNode root = InstanceTreeManager.getInstance().getInstanceTree();
			
			if (root != null && pasProject != null) {
				// Path format is projectName.runtimeProgram.variable, as built by
				// getProjectInstancePath, which matches what findNode expects below the root name.
				String iPath = getProjectInstancePath(pasProject.getName(), node);	
				IInstanceTreeNode itNode = InstanceTreeGenerator.findNode(root, root.getNodeName(), iPath);
				
				if (itNode != null){	
					return (TextNode) itNode.getASTNode();
				}
			}
		}
		return null;
	}
		
	
	/**
	 * This method returns the AST node for the IT node passed
	**/
	public Node getAstNode(IPlatformInstanceTreeNode node){
		// Instance tree nodes and call tree nodes both carry an AST node; any other wrapped object
		// yields null.
		if ((node.getNode() instanceof IInstanceTreeNode)){
			return ((IInstanceTreeNode)node.getNode()).getASTNode();
		}
		else if ((node.getNode() instanceof ICallTreeNode)) {
			return ((ICallTreeNode)node.getNode()).getASTNode();
		}
		
		return null;
	}
	
	/** This method gets the resources in which this program is deployed
	 * 
	 * @param program
	 * @return
	 */
	public List<IMExecution> getResources(Program program) {
		// Collects, in first-seen order, the execution objects reached from each instance of the
		// program through interfaces connected under aspect ID 2.
		List<IMExecution> programResources = new ArrayList<IMExecution>();
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(program.getProject());
		
		List<IMExecution> rtps = program.getInstances();
		
		for (IMExecution rtp : rtps) {
			
			IMInterface rtpInterface = controller.getContainingInterface(rtp);
			List<IMInterface> resources = controller.getConnectedInterfacesByAspectID(rtpInterface, 2);
			
			for (IMInterface resource : resources) {
				// The connected interfaces are assumed to be ICMInterface wrappers; the domain
				// object inside is what is checked.
				ICMInterface rr = (ICMInterface) resource;
				
				IMInterface containedResource = rr.getContainedDomainObject();
				
				// The contains check keeps a resource reached from two instances from being listed
				// twice.
				if (containedResource instanceof IMExecution && !(programResources.contains(containedResource))) {
					programResources.add((IMExecution) containedResource);
				}
			}
		}
		return programResources;
	}
	
	/** This method returns the instance paths of the variable in the tree passed
	 * 
	 * @param itRoot
	 * @param variable
	 * @return
	 */
	public ArrayList<String> getDeployedInstancePaths(IPlatformInstanceTreeNode itRoot, TextNode variable, boolean includeArrayElements) {
		// Returns null when there is no tree; otherwise a list, which is empty when nothing
		// matches.
		if (itRoot != null) {
			return getInstancePaths(itRoot, variable, includeArrayElements);
		}
		return null;
	}
	
	/**
	 * This method returns the instance paths of the variable in the tree passed,
	 * using the RTP interface name in the instance path
	 * 
	 * @param itRoot
	 * @param variable
	 * @return
	 */
	public ArrayList<String> getDeployedInstancePathsWithRTPInterfaceName(IPlatformInstanceTreeNode itRoot, TextNode variable) {
		if (itRoot != null) {
			return getInstancePathsWithRTPINterfaceName(itRoot, variable);
		}
		return null;
	}

	/**
	 * Array elements are never expanded here, and each path uses the runtime program's interface
	 * name instead of its node name.
	 */
	private ArrayList<String> getInstancePathsWithRTPINterfaceName(IPlatformInstanceTreeNode itRootNode, TextNode astNode) {
		
		ArrayList<IPlatformInstanceTreeNode> listNodes = getTreeNodes(itRootNode, astNode, null, false);
		ArrayList<String> iPaths = new ArrayList<String>();
		
		for (IPlatformInstanceTreeNode node : listNodes) {
			 iPaths.add(getInstancePathWithRTPName(node));
		}
		
		return iPaths;
	}
	
	private ArrayList<String> getInstancePaths(IPlatformInstanceTreeNode itRootNode, TextNode astNode, boolean includeArrayElements) {
		
		// Gathers every matching node first, then turns each one into a path without the root
		// name.
		ArrayList<IPlatformInstanceTreeNode> listNodes = getTreeNodes(itRootNode, astNode, null, includeArrayElements);
		ArrayList<String> iPaths = new ArrayList<String>();
		
		for (IPlatformInstanceTreeNode node : listNodes) {
			 iPaths.add(getInstancePath(node));
		}
		
		return iPaths;
	}
	
	/**
	 * This method returns the matched IT tree nodes for the ast node passed
	 * @param rootNode
	 * @param astNode
	 * @return
	 */
	
	public ArrayList<IPlatformInstanceTreeNode> getTreeNodes(IPlatformInstanceTreeNode rootNode,
			TextNode astNode, ArrayList<IPlatformInstanceTreeNode> list, boolean includeArrayElements) {
		
		// Depth-first search that fills and returns one shared list; it returns null only when the
		// root or the AST node is null.
		if (rootNode != null && astNode != null) {
			if (list == null) {
				list = new ArrayList<IPlatformInstanceTreeNode>();
			}
			// A node that never had a child answers null (a runtime program without a POU tree).
			List<IPlatformInstanceTreeNode> children = rootNode.getChildren() == null
					? new ArrayList<IPlatformInstanceTreeNode>() : rootNode.getChildren();
			
			for (IPlatformInstanceTreeNode child : children) {
				// A runtime program holds its program's IEC 61131 tree (080's ProgramImpl), whose
				// nodes are degenerated instance tree nodes: they name their AST node too.
				Node childAstNode = child.getNode() instanceof IInstanceTreeNode ? ((IInstanceTreeNode) child.getNode()).getASTNode()
						: child.getNode() instanceof IITNode ? ((IITNode) child.getNode()).getASTNode() : null;
				if (childAstNode != null) {
					
					// A struct element declaration also counts as a match when it is the direct
					// parent of the searched node, so a member's AST node finds its declaring
					// element node.
					if ((Object) childAstNode instanceof PStructElementDeclaration) {
						if (childAstNode ==  astNode.parent()) {
							list.add(child);
						}
					}
					
					// Identity comparison: only the very same AST object matches, not an equal one
					// from another parse.
					if (childAstNode == astNode) {
						list.add(child);
					}
				}
				
				// With includeArrayElements every child is searched. Without it, wrapper nodes are
				// always searched, but the search stops below an array variable, so the array node
				// itself can match while its element nodes are not visited.
				if (includeArrayElements) {
					getTreeNodes(child, astNode, list, includeArrayElements);
				} else if (!(child.getNode() instanceof IInstanceTreeNode)) {
					getTreeNodes(child, astNode, list, includeArrayElements);
				} else if (child.getNode() instanceof IInstanceTreeNode) {
					if (!(((IInstanceTreeNode) child.getNode()).getASTNode() instanceof AArrayVariable)) {
						getTreeNodes(child, astNode, list, includeArrayElements);
					}
				}
			}
			return list;
		} else {
			return null;
		}
	}
	/**
	 * This method returns the deployment path as <root name>.<device name>.<resource instance name>.<task name>.<rtp instance name>
	 * @param rtp
	 * @return
	 */
	public String getDeploymentPath(RuntimeProgramImpl rtp) {
		// Gives back an empty string when no task anywhere runs a unit of this program.
		StringBuilder iPath = new StringBuilder();
		Program program = (Program) rtp.getTypeRef();
    	List<IMExecution> resources = getResources(program);
    	
    	for (IMExecution resource : resources) {
    		IPlatformInstanceTreeNode resourceTree = (IPlatformInstanceTreeNode) resource.getInstanceTree();
    		String deviceName = resourceTree.getName();
    		
    		
    		// Resource trees are expected to hold the resource node as their first child, with
    		// task nodes beneath it.
    		IPlatformInstanceTreeNode node = (resourceTree.getChildren().get(0));
    		
    		for (IPlatformInstanceTreeNode resourceChild : node.getChildren()) {
    			
    			if (resourceChild.getNode() instanceof TaskImpl) {
    				TaskImpl task = (TaskImpl) resourceChild.getNode();
    				
    				for (Object unit : task.getDeployableUnitsSorted()) {
    					
    					// Only units with aspect ID 4 whose type is this program are considered;
    					// each match rebuilds the builder from scratch, so the last match wins.
    					if (unit instanceof IMExecution && ((IMExecution) unit).getAspectID() == 4) {
    						IMExecution childRtp = (IMExecution) unit;
    						
    						IMExecutionType pou = childRtp.getTypeRef();
    						
    						if (pou != null && pou.equals(program)) {
    							// Example: root "Net", device "D1", resource "R1", task "T1" and
    							// runtime program "P1" give "Net.D1.R1.T1.P1"; the last segment
    							// always comes from the passed rtp, not from the unit that
    							// matched.
    							iPath = new StringBuilder();
    							iPath.append(getRootName());
    							iPath.append(DOT);
    							iPath.append(deviceName);
    							iPath.append(DOT);
    							iPath.append(resource.getDisplayName());
    							iPath.append(DOT);
    							iPath.append(task.getName());
    							iPath.append(DOT);
    							iPath.append(rtp.getDisplayName());
    						}
    					
    					}
    				}
    			}
    		}
    	}
    	
		return iPath.toString();
	}
	
	public IPlatformInstanceTreeNode getDeploymentInstanceTree(Program program) {	
	    // The new root carries the device container name as both its name and its label.
	    PlatformInstanceTreeNode root = new PlatformInstanceTreeNode(null);
	    
	    String rootName = getRootName(program.getProject());
		root.setName(rootName);
		root.setLabel(rootName);
	    
	    boolean isDeployed  = false;
	    
		List<IMExecution> resources = getResources(program);
		
		for (IMExecution resource : resources) {
				// The tree returned by the resource is changed in place: program trees are added
				// to it and unused children are removed.
				IPlatformInstanceTreeNode resourceTree = (IPlatformInstanceTreeNode) resource.getInstanceTree();
	    		
	    		IPlatformInstanceTreeNode node = (resourceTree.getChildren().get(0));
	    		
	    		// Children to drop are only collected here; removing them inside the for-each over
	    		// the same list would throw ConcurrentModificationException.
	    		List<IPlatformInstanceTreeNode> unmatchedNodes = new ArrayList<IPlatformInstanceTreeNode>();
	    		for (IPlatformInstanceTreeNode resourceChild : node.getChildren()) {
	    			
	    			if (resourceChild.getNode() instanceof TaskImpl) {
	    				
	    				boolean pouFound = false;
	    				TaskImpl task = (TaskImpl) resourceChild.getNode();
	    				
	    				for (Object unit : task.getDeployableUnitsSorted()) {
	    					
	    					if (unit instanceof IMExecution) {
	    						IMExecution rtp = (IMExecution) unit;
	    						
	    						IMExecutionType pou = rtp.getTypeRef();
	    						// Any unit whose type is this program is grafted, whatever its
	    						// aspect ID, and a task may take several of them.
	    						if (pou != null && pou.equals(program)) {
	    								IPlatformInstanceTreeNode rtpTree = (IPlatformInstanceTreeNode) rtp.getInstanceTree();
	    								
	    								if (rtpTree!= null) {
	    									resourceChild.addChild(rtpTree);
	    									pouFound = true;
	    									isDeployed = true;
	    								}
	    						}
	    					}
	    				
	    				}
	    				
	    				if (!pouFound) {
	    					unmatchedNodes.add(resourceChild);
	    				}
	    			} else {
	    				unmatchedNodes.add(resourceChild);
	    			}
	    		}
	    		// Same resource node as above; after removal it keeps only the tasks that run this
	    		// program.
	    		IPlatformInstanceTreeNode resourceNode = (resourceTree.getChildren().get(0));
	    		resourceNode.getChildren().removeAll(unmatchedNodes);
	    		// Each resource tree is added even when none of its tasks matched, but the whole
	    		// result is dropped when nothing matched anywhere.
	    		root.addChild(resourceTree);
	    	}
		
		// Null means the program has no runtime program tree under any connected resource.
		if (isDeployed) {
			return root;
		} else {
			return null;
		}
		
	}
	
	/**
	 * Same construction as the overload above, except that only RuntimeProgramImpl units are
	 * grafted, each built with the given array expansion setting.
	 */
	public IPlatformInstanceTreeNode getDeploymentInstanceTree(Program program, boolean expandArray) {	
	    PlatformInstanceTreeNode root = new PlatformInstanceTreeNode(null);
	    
	    String rootName = getRootName(program.getProject());
		root.setName(rootName);
		root.setLabel(rootName);
	    
	    boolean isDeployed  = false;
	    
		List<IMExecution> resources = getResources(program);
		
		for (IMExecution resource : resources) {
				IPlatformInstanceTreeNode resourceTree = (IPlatformInstanceTreeNode) resource.getInstanceTree();
	    		
	    		IPlatformInstanceTreeNode node = (resourceTree.getChildren().get(0));
	    		
	    		List<IPlatformInstanceTreeNode> unmatchedNodes = new ArrayList<IPlatformInstanceTreeNode>();
	    		for (IPlatformInstanceTreeNode resourceChild : node.getChildren()) {
	    			
	    			if (resourceChild.getNode() instanceof TaskImpl) {
	    				
	    				boolean pouFound = false;
	    				TaskImpl task = (TaskImpl) resourceChild.getNode();
	    				
	    				for (Object unit : task.getDeployableUnitsSorted()) {
	    					
	    					if (unit instanceof IMExecution) {
	    						IMExecution rtp = (IMExecution) unit;
	    						
	    						IMExecutionType pou = rtp.getTypeRef();
	    						if (pou != null && pou.equals(program)) {
	    								// Units of other execution types are skipped even when
	    								// their type is this program.
	    								if (rtp instanceof RuntimeProgramImpl) {
	    									RuntimeProgramImpl rtpNode = (RuntimeProgramImpl) rtp;
	    									IPlatformInstanceTreeNode rtpTree = (IPlatformInstanceTreeNode) rtpNode.getInstanceTree(expandArray);
	    									
	    									if (rtpTree != null) {
	    										resourceChild.addChild(rtpTree);
	    										pouFound = true;
	    										isDeployed = true;
	    									}
	    								}
	    						}
	    					}
	    				}
	    				
	    				if (!pouFound) {
	    					unmatchedNodes.add(resourceChild);
	    				}
	    			} else {
	    				unmatchedNodes.add(resourceChild);
	    			}
	    		}
	    		IPlatformInstanceTreeNode resourceNode = (resourceTree.getChildren().get(0));
	    		resourceNode.getChildren().removeAll(unmatchedNodes);
	    		root.addChild(resourceTree);
	    	}
		
		if (isDeployed) {
			return root;
		} else {
			return null;
		}
		
	}
	
	/**
	 * This method returns the instance paths of the programs of the POU name Passed
	 * @param root
	 * @param programName
	 * @param iPaths
	 */
	public void getProgramInstancePaths(IPlatformInstanceTreeNode root,
			String programName, ArrayList<String> iPaths) {
		// Appends to the caller's list; a null root adds nothing.
		if (root == null) {
			return;
		}
		
		List<IPlatformInstanceTreeNode> children = root.getChildren();
		
		for (IPlatformInstanceTreeNode child : children) {
			
			// A node whose POU name matches, ignoring case, is reported and not searched further,
			// so program instances nested inside it are not listed.
			String pouName = (String) child.getProperty("POU_NAME");
			if (pouName != null && pouName.equalsIgnoreCase(programName)) {
				iPaths.add(getInstancePath(child));
			} else {
				getProgramInstancePaths(child, programName, iPaths);
			}
		}
	}
	
	/**
	 * This method returns the instance paths of the Function Block instances of the data type Passed
	 * @param root
	 * @param fbName
	 * @param iPaths
	 */
	public void getFBInstancePaths(IPlatformInstanceTreeNode root,
			String fbName, ArrayList<String> iPaths) {
		// Matches on the instance tree data type, ignoring case; wrapper nodes that carry no
		// instance tree node are always searched through.
		if (root == null) {
			return;
		}
		
		List<IPlatformInstanceTreeNode> children = root.getChildren();
		
		for (IPlatformInstanceTreeNode child : children) {
			
			if (child.getNode() instanceof IInstanceTreeNode) {
				if (child.getNode() != null) {
					IInstanceTreeNode childItNode = (IInstanceTreeNode) child.getNode();
					// A match stops the descent, so instances of the same type nested inside a
					// matched instance are not reported.
					if (childItNode.getDataType().equalsIgnoreCase(fbName)) {
						iPaths.add(getInstancePath(child));
					} else {
						if (childItNode.getChildren() != null && !childItNode.getChildren().isEmpty()) {
							getFBInstancePaths(child, fbName, iPaths);
						}
					}
				}
			} else {
				getFBInstancePaths(child, fbName, iPaths);
			}
		}
	}
	
	public void getFBInstancePaths(IInstanceTreeNode root, IInstanceTreeNode childNode,
			String fbName, ArrayList<String> iPaths) {
		// root is only checked for null and serves as the base of the returned paths; the scan
		// runs over childNode's children.
		if (root == null) {
			return;
		}
		
		List<IInstanceTreeNode> children = childNode.getChildren();
		if (children != null) {
			for (IInstanceTreeNode child : children) {
				// Children without an AST node or a data type are skipped along with everything
				// below them.
				if (child.getASTNode() != null && child.getDataType() != null) {
					
					if (child.getDataType().equalsIgnoreCase(fbName)) {
						iPaths.add(child.getInstancePath(root));
					} else {
						if (child.getChildren() != null) {
							getFBInstancePaths(root, child, fbName, iPaths);
						}
					}
				}
			}
		}
	}
		
	/**
	 * This method gets the RTP instance path
	 * @param node
	 * @return
	 */
	public String getRTPInstancePath(IPlatformInstanceTreeNode node) {
		// Returns an empty string unless the node wraps a runtime program; the walk stops below
		// the top node, so the root's name is never included.
		StringBuilder iPath = new StringBuilder();
		
		if (node.getNode() instanceof RuntimeProgramImpl){
			
			while (node.getParent() != null) {
				String name = node.getName();
				
				// Runtime programs are named by their interface name, not by the tree node name.
				if (node.getNode() instanceof RuntimeProgramImpl) {
					RuntimeProgramImpl rtp = (RuntimeProgramImpl) node.getNode();
					name = rtp.getInterfaceName();
				} 
				
				// Each name is put in front with a trailing dot. Example: RTP with interface
				// "Main" under T1, R1 and D1 builds "Main.", then "T1.Main.", and ends as
				// "D1.R1.T1.Main" once the trailing dot is cut.
				if (!name.isEmpty()) {
					iPath.insert(0, DOT);
					iPath.insert(0, name);
				}
				
				node = node.getParent();
			}
		
			if (iPath.charAt(iPath.length() - 1) == DOT) {
				iPath.deleteCharAt(iPath.length() - 1);
			}
		}
		
		return iPath.toString();
	}
	
	/**
	 * This method gets the entire instance path
	 * @param node
	 * @return
	 */
	public String getCompleteInstancePath(IPlatformInstanceTreeNode node) {
		// Unlike getInstancePath, the top node's name is included as well.
		StringBuilder iPath = new StringBuilder();
		
		if(node == null) {
			return iPath.toString();
		}
		
		Object astNode = node.getNode();
		
		IInstanceTreeNode astRoot = null;
		// Climbs past every instance tree ancestor; astRoot ends as the topmost one and node as
		// the first wrapper above it, which must exist.
		while (node.getNode() instanceof IInstanceTreeNode) {
			astRoot = (IInstanceTreeNode) node.getNode();
			node = node.getParent();
		}
		
		if (astNode instanceof IInstanceTreeNode) {
			// The variable part comes from the instance tree's own path relative to its topmost
			// node; wrapper names are then put in front of it.
			iPath.append(((IInstanceTreeNode)astNode).getInstancePath(astRoot));
		}
		
		while (node.getParent() != null) {
			String name = node.getName();
			
			if (!name.isEmpty()) {
				iPath.insert(0, DOT);
				iPath.insert(0, name);
			}
			
			node = node.getParent();
		}
		
		// The top node is handled after the loop because the loop stops at the node with no
		// parent.
		String name = node.getName();
		
		if (!name.isEmpty()) {
			iPath.insert(0, DOT);
			iPath.insert(0, name);
		}
		
		// A trailing dot remains only when the start node was not an instance tree node, so the
		// path was built from wrapper names alone.
		if (iPath.charAt(iPath.length() - 1) == DOT) {
			iPath.deleteCharAt(iPath.length() - 1);
		}
		
		return iPath.toString();
	}

	/**
	 * This method gets the instance path without the root node name
	 * @param node
	 * @return
	 */
	public String getInstancePath(IPlatformInstanceTreeNode node) {
		
		// Returns "" for null; the root name is left out because the loop stops at the parentless
		// node without adding it.
		String iPath = "";
		
		if (node == null) {
			return iPath;
		}
		
		Object astNode = node.getNode();
		
		IInstanceTreeNode astRoot = null;
		while (node.getNode() instanceof IInstanceTreeNode) {
			astRoot = (IInstanceTreeNode) node.getNode();
			node = node.getParent();
		}
		
		if (astNode instanceof IInstanceTreeNode) {
			iPath = ((IInstanceTreeNode)astNode).getInstancePath(astRoot);
		}
		
		while (node.getParent() != null) {
			String name = node.getName();
			
			if (!name.isEmpty()) {
				// Example: a relative variable path "v.w" under wrappers "Root", "D1" and "P1"
				// yields "D1.P1.v.w".
				iPath = name + DOT + iPath;
			}
			
			node = node.getParent();
		}
		
		if (iPath.charAt(iPath.length() - 1) == DOT) {
			iPath = iPath.substring(0, iPath.length() - 1);
		}
		
		return iPath;
	}
	
	/**
	 * This method gets the entire instance path expanding the RTP name
	 * @param node
	 * @return
	 */
	public String getInstancePathWithRTPName(IPlatformInstanceTreeNode node) {
		// Same walk as getInstancePath, except that runtime program nodes contribute their
		// interface name; node must not be null.
		StringBuilder iPath = new StringBuilder();
	
		Object astNode = node.getNode();
		
		IInstanceTreeNode astRoot = null;
		while (node.getNode() instanceof IInstanceTreeNode) {
			astRoot = (IInstanceTreeNode) node.getNode();
			node = node.getParent();
		}
		
		if (astNode instanceof IInstanceTreeNode) {
			iPath.append(((IInstanceTreeNode)astNode).getInstancePath(astRoot));
		}
		
		while (node.getParent() != null) {
			String name = node.getName();
			
			if (node.getNode() instanceof RuntimeProgramImpl) {
				RuntimeProgramImpl rtpNode = (RuntimeProgramImpl) node.getNode();
				name = rtpNode.getInterfaceName();
			} 
			
			if (!name.isEmpty()) {
				iPath.insert(0, DOT);
				iPath.insert(0, name);
			}
			
			node = node.getParent();
		}
		
		if (iPath.charAt(iPath.length() - 1) == DOT) {
			iPath.deleteCharAt(iPath.length() - 1);
		}
		
		return iPath.toString();
	}
	
	/**
	 * This method returns complete instance path
	 * ie <rtp conn name>.<pou name>.<variable instance path>
	 * @return
	 */
	public String getRawInstancePath(IPlatformInstanceTreeNode node) {
		// Interface-backed nodes contribute their interface name; other nodes contribute their
		// name unless it equals the global variables label, which is dropped from the path.
		StringBuilder iPath = new StringBuilder();
		
		Object astNode = node.getNode();
		
		IInstanceTreeNode astRoot = null;
		while (node.getNode() instanceof IInstanceTreeNode) {
			astRoot = (IInstanceTreeNode) node.getNode();
			node = node.getParent();
		}
		
		if (astNode instanceof IInstanceTreeNode) {
			iPath.append(((IInstanceTreeNode)astNode).getInstancePath(astRoot));
		}
		
		while (node.getParent() != null) {
			String name = "";
			
			if (node.getNode() instanceof IMInterface) {
				IMInterface iface = (IMInterface) node.getNode();
				
				String ifaceName = iface.getInterfaceName();
				
				name += ifaceName;
			} else {
				if (!node.getName().equalsIgnoreCase(ResourceMessages.GLOBAL_VARIABLES)) {
					name += node.getName();
				}
			}
			
			if (!name.isEmpty()) {
				iPath.insert(0, DOT);
				iPath.insert(0, name);
			}
			
			node = node.getParent();
		}

		if (iPath.charAt(iPath.length() - 1) == DOT) {
			iPath.deleteCharAt(iPath.length() - 1);
		}
		
		String rootName = getRootName();
		
		// Only the first occurrence of the device container name is swapped for NETWORK; quote and
		// quoteReplacement make names holding regex characters, $ or \ count as plain text.
		if (iPath.toString().startsWith(rootName)) {	
			return iPath.toString().replaceFirst(Pattern.quote(rootName), Matcher.quoteReplacement(NETWORK));
		} else {
			return iPath.toString();
		}
	}
	/**
	 * This method returns complete IT path
	 * ie <project name>.<path in IT>
	 * @return
	 */
	private String getProjectInstancePath(String projectName, IPlatformInstanceTreeNode node) {
		// Builds the path findNode expects. Example: variable "x" under runtime program "P1",
		// under a task, with project "Proj": the walk gives "P1.x", stops at the task, and the
		// project name is put in front, giving "Proj.P1.x".
		StringBuilder iPath = new StringBuilder();

		while (node.getParent() != null) {
			String name = "";
			Object innerNode = node.getNode();
			if (innerNode instanceof IInstanceTreeNode) {
				IInstanceTreeNode itNode = (IInstanceTreeNode) node.getNode();
				name = itNode.getNodeName();
            } else if (innerNode instanceof RuntimeProgramImpl) {
            	name = ((RuntimeProgramImpl) innerNode).getName();
			} else {
				// The climb stops at the first node that is neither an instance tree node nor a
				// runtime program, such as a task.
				break;
			}
			
			if (!name.isEmpty()) {
				iPath.insert(0, DOT);
				iPath.insert(0, name);
			}

			node = node.getParent();
		}


		if (iPath.charAt(iPath.length() - 1) == DOT) {
			iPath.deleteCharAt(iPath.length() - 1);
		}
	
		// The project name is added only when the path does not already begin with it as text.
		if (!iPath.toString().startsWith(projectName)) {
			iPath.insert(0, DOT);
			iPath.insert(0, projectName);
		}
		
		return iPath.toString();
	}
	
	/**
	 * This method returns the IT path, but RTP name will be expanded only if
	 * it contains the pou name as the RTP name.
	 * @return
	 */
	public String getVariableInstancePath(IPlatformInstanceTreeNode node) {
		// The walk runs as in getProjectInstancePath, but array nodes and global variables are
		// handled differently and the "RTP" prefix rule applies at the end.
		StringBuilder iPath = new StringBuilder();
		String name = "";
		while (node.getParent() != null) {
			
			Object innerNode = node.getNode(); 
			if (innerNode instanceof IInstanceTreeNode) {
				IInstanceTreeNode itNode = (IInstanceTreeNode) node.getNode();
				name = itNode.getNodeName();
				Node astNode = ((IInstanceTreeNode)innerNode).getASTNode();
				// A variable declared among global variables is addressed by its bare name, so the
				// walk returns at once.
				if (astNode != null && (Object) astNode.parent() instanceof AGlobalVariables) {
					return name;
				}
				
				// For an array node the node above it is skipped: the array node's name is still
				// added, and the loop then advances once more.
				if (innerNode instanceof IInstanceTreeArrayNode) {
					node = node.getParent();
				}
            } else if (innerNode instanceof RuntimeProgramImpl) {
            	RuntimeProgramImpl rtpImpl = (RuntimeProgramImpl) innerNode;
            	name = rtpImpl.getName();
			} else {
				break;
			}
			
			if (!name.isEmpty()) {
				iPath.insert(0, DOT);
				iPath.insert(0, name);
			}

			node = node.getParent();
		}

		if (iPath.charAt(iPath.length() - 1) == DOT) {
			iPath.deleteCharAt(iPath.length() - 1);
		}
		
		// Example: "P1.x" becomes "RTPP1.x". When the path already starts with "RTP", the prefix
		// is added only if the last collected name (normally the runtime program's) is also a POU
		// name, so "RTPMain.x" stays unchanged unless a POU "RTPMain" exists.
		if (!iPath.toString().startsWith(_RTP)) { 
			iPath.insert(0, _RTP);
		} else {
			POU pou = ProjectNavigation.getPOU(name);
			if (pou != null) {
				iPath.insert(0, _RTP);
			}
		}
		
		return iPath.toString();
	}
	
	/**
	 * Grafts the tree of every unit with aspect ID 4 under its task, whatever program it runs; no
	 * children are removed, unlike getDeploymentInstanceTree.
	 */
	protected void addTaskChildren(IPlatformInstanceTreeNode resourceNode){
		for (IPlatformInstanceTreeNode resourceChild : resourceNode.getChildren()) {
			
			if (resourceChild.getNode() instanceof TaskImpl) {
				TaskImpl task = (TaskImpl) resourceChild.getNode();
				
				for (ITaskBasedDeployableUnit unit : task.getDeployableUnitsSorted()) {
					
					if (unit instanceof IMExecution && unit.getAspectID() == 4) {
						IMExecution rtp = (IMExecution) unit;
						
						IPlatformInstanceTreeNode rtpTree = (IPlatformInstanceTreeNode) rtp.getInstanceTree();
						
						if (rtpTree != null) {
							resourceChild.addChild(rtpTree);
						}
					
					}
				}
			}
		}
	}
	
	/**
	 * This method checks whether the passed IT node is a located variable
	 * @param node
	 * @return
	 */
	public boolean isLocated(IPlatformInstanceTreeNode node) {
		// True only for an instance tree node whose AST node is a PVariable with a location
		// prefix.
		boolean isLocated = false;
		
		if (node.getNode() instanceof IInstanceTreeNode) {
			IInstanceTreeNode itNode = (IInstanceTreeNode) node.getNode();
			
			if (itNode.getASTNode() instanceof PVariable) {
				PVariable variable = (PVariable) itNode.getASTNode();
				if (variable.getLocationPrefix() != null) {
					isLocated = true;
				}
			}
		}
		return isLocated;
	}
	
	/**
	 * This method returns the agree and variable connection mappings as a list of hover strings
	 * @param iPath
	 * @return
	 */
	public List<String> getMappings(String iPath) {
		// Agree mappings come first, then variable-to-variable ones; duplicates are kept.
		List<String> mappings = new ArrayList<String>();
		mappings.addAll(getAgreeMappings(iPath));
		mappings.addAll(getVarToVarMappings(iPath));
		return mappings;
	}
	
	/**
	 * This method returns all the mapping for the instance path
	 * @param iPath
	 * @return
	 */
	public List<String> getVarToVarMappings(String iPath) {
		// Takes every connection of the active project; findMappings keeps only the
		// variable-to-variable ones.
		IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
		List<IACConnection> varToVarConnections = controller.getAllConnections(); 
		
		return findMappings(varToVarConnections, iPath);
	}
	
	/**
	 * This method returns all the var to I/O mappings
	 * @param iPath
	 * @return
	 */
	public List<String> getVarToIOMappings(String iPath) {
		IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
		// Restricts to the connections between aspect IDs 4 and 3; findMappings then applies the
		// same matching.
		List<IACConnection> varIOMappings = controller.getConnectionsByAspectID(4, 3);
		
		return findMappings(varIOMappings, iPath);
	}
	
	/**
	 * This method returns the namespaces of the interfaces connected to the instance path
	 * in the filtered connections
	 * @param filteredConnections
	 * @param iPath
	 * @return
	 */
	private List<String> findMappings(List<IACConnection> filteredConnections, String iPath) {
		// Display names are compared with the path, ignoring case; the right end is checked first,
		// so when both ends match, the left end is reported.
		ArrayList<String> mappings = new ArrayList<String>();
    	for (IACConnection varToVarConnection : filteredConnections) {
			if (varToVarConnection instanceof IACVarToVarConnectionImpl) {
				IACVarToVarConnectionImpl varConnection = (IACVarToVarConnectionImpl) varToVarConnection;
				boolean found = false;
				ICMInterface connected = null;
				
				ICMInterface rightVar = (ICMInterface) varConnection.getRight();
				ICMInterface leftVar = (ICMInterface) varConnection.getLeft();
				
				if (rightVar.getDisplayName() != null && rightVar.getDisplayName().equalsIgnoreCase(iPath)) {
					found = true;
					connected = leftVar;
				} else if (leftVar.getDisplayName() != null && leftVar.getDisplayName().equalsIgnoreCase(iPath)) {
					found = true;
					connected = rightVar;
				}
				
				if (found) {
					// Ends with aspect ID 4 are resolved through their contained IMVariable's
					// namespace bean; all others use the general namespace name. Null namespaces
					// are dropped.
					if(connected.getAspectID() == 4){
						IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(connected); 
						NamespaceBean bean = NamespaceRetrievalService.getNamespaceBeanForVariable((IMVariable)(connected.getContainedDomainObject()), project);
						if (bean != null) {
							String nameSpace = bean.getPasNamespace();
							if(nameSpace != null) {
								mappings.add(nameSpace);
							}
						}
					} else {
						String nameSpace = ICMNamespaceService.getInstance().getGeneralNamespaceName(connected);
						if(nameSpace != null) {
							mappings.add(nameSpace);
						}
					}
				}
			}
		}
    	
    	return mappings;
	}
	
	
	/**
	 * This method iterates through all the agree connections and returns the mappings
	 * @param iPath
	 * @return
	 */
	private ArrayList<String> getAgreeMappings(String iPath) {
		// For each agree connection whose safe or standard end matches the path, it adds up to two
		// lines: the I/O point of the output side, then the opposite end's namespace labelled by
		// which side it is.
		ArrayList<String> mappings = new ArrayList<String>();
		IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
		List<IACAgreeConnection> agrees= controller.getAllAgreeConnections();
	
		
		if (agrees != null && !agrees.isEmpty()) {
			for (IACAgreeConnection agreeConn : agrees) {
				
				if ((agreeConn.getSafe().getDisplayName() != null && agreeConn.getSafe().getDisplayName().equalsIgnoreCase(iPath)) 
						|| (agreeConn.getStandard().getDisplayName() != null && agreeConn.getStandard().getDisplayName().equalsIgnoreCase(iPath)))  {
					
					
					// First add the mapping b/w safe and standard I/Os
					String nameSpaceDev = ICMNamespaceService.getInstance().getGeneralNamespaceName(agreeConn.getFsOutputSide());
					
					if (nameSpaceDev != null) {
						mappings.add(ResourceMessages.INST_TREE_MAPPING_AGREE_IO_POINT + " " + nameSpaceDev);
					}
					// Get the hover string for the connected variable

					
					boolean isSafe = false;
					// One of the two branches below always assigns this, because the enclosing
					// condition is the same pair of tests.
					ICMInterface connected = null;
					
					if (agreeConn.getSafe().getDisplayName() != null && agreeConn.getSafe().getDisplayName().equalsIgnoreCase(iPath)) {
						connected = agreeConn.getStandard();
						isSafe = false;
					} else if (agreeConn.getStandard().getDisplayName() != null && agreeConn.getStandard().getDisplayName().equalsIgnoreCase(iPath)) {
						// Matching the standard end means the data comes from the safe end, so
						// isSafe picks the FS label; matching the safe end picks the ST label.
						connected = agreeConn.getSafe();
						isSafe = true;
					}
					
					IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(connected); 
					NamespaceBean bean = NamespaceRetrievalService.getNamespaceBeanForVariable((IMVariable)(connected.getContainedDomainObject()), project);
					if (bean != null) {
						String nameSpace = bean.getPasNamespace();
						if(nameSpace != null) {
							if (isSafe) {
								mappings.add(ResourceMessages.INST_TREE_MAPPING_AGREE_FS_DATA_SOURCE + " " + nameSpace);
							} else {
								mappings.add(ResourceMessages.INST_TREE_MAPPING_AGREE_ST_DATA_SOURCE + " " + nameSpace);
							}
						}
					}
				}
			}
		}
		
		return mappings;
		
	}
	
	
	/**
	 * Returns the single character just before the first ")", the whole name when there is none,
	 * and "" for an empty name. Example: "Clamp(7)" gives "7", and "X(12)" gives "2".
	 */
	private String getClampNumber(ICMInterface imVariable) {
		String name = imVariable.getInterfaceName();
		
		if (!name.isEmpty()) {
			int index = name.indexOf(")");
			
			if (index != -1) {
				return name.substring((name.indexOf(")") - 1), name.indexOf(")"));
			} else {
				return name;
			}
		} else {
			return "";
		}
	}
	
	
	/**
	 * This method returns whether the instance path passed represents a global variable or not
	 * @param iPath
	 * @return
	 */
	public boolean isGlobalVariable(List<String> iPath) {
			// Counts path segments only. Example: five segments, or an empty list, count as
			// global; six do not.
			if (iPath.size() > _GLOBAL_VAR_NODE) {
				return false;
			} else {
				return true;
			}
	}
	
	/**
	 * This method returns the name of the device from project explorer
	 * @return
	 */
	public String getRootName() {
		return getRootName(PlatformLogicPlugin.getProjectManager().getActiveProject());
	}

	/**
	 * @return the name of the device container of the given project
	 */
	public String getRootName(Project project) {
		// Returns the first DeviceContainer child's name, or "" when the project is null or has
		// none.
		if (project != null) {
			for(Object child : project.getChildren()) {
				if (child instanceof DeviceContainer) {
					return ((PObject)child).getName();
				} 
			}
		}
		
		return "";
	}
	
	/**
	 * This method returns all the mappings of a AST node as a string
	 * @param node
	 * @return
	 */
	public String getAllMappingsAsString(TextNode node, int subscriptIndex) {
		List<String> varPaths = new ArrayList<String>();
		
		// Global and external variables are looked up by their bare declared name, which is what
		// the connection display names hold for them.
		if (((Object) node.parent() instanceof AGlobalVariables) || node instanceof PExternalVariable) { // Global variable
			NameAndTypeGetter visitor = new NameAndTypeGetter();
       	 	node.apply(visitor);
       	 	
       	 	varPaths.add(visitor.getName());
			
		} else { // Any other variable
			IInstanceTreeNode halRoot = InstanceTreeManager.getInstance().getInstanceTree();
			if (node instanceof AStructElemRef) {
				AStructElemRef structRef = (AStructElemRef) node;
				// A struct member reference is resolved to its type's node; without a type there
				// is nothing to look up and the method returns null.
				if (structRef.getType() == null) {
					return null;
				}
				node = structRef.getType().getNode();
			}
			
			ArrayList<String> paths = InstanceTreeManager.getInstance().getInstancePaths(halRoot, node);
			
			for (String path : paths) {
				String varPath = path;
				
				// Drops everything up to the first dot and prefixes "RTP". Example: "Proj.P1.x"
				// becomes "RTPP1.x", or "RTPP1.x[2]" when subscriptIndex is 2. A path with no dot
				// is kept whole before the prefix.
				int index = varPath.indexOf(".");
				varPath = varPath.substring(index + 1);
				
				varPath = _RTP + varPath;
				
				if (subscriptIndex >= 0) {
					varPath += "[" + subscriptIndex + "]";
				}
				
				varPaths.add(varPath);
			}
		}
		
		StringBuffer hoverInfo = new StringBuffer();
		
		// Only variable-to-variable mappings are collected here; each line is preceded by EOL, so
		// a non-empty result starts with a line break and no mappings give "".
		for (String varPath : varPaths) {
			List<String> mappings = getVarToVarMappings(varPath);
			
			if (!mappings.isEmpty()) {
				for (String mapping : mappings) {
					hoverInfo.append(ICommonKeywords.EOL);
					hoverInfo.append(mapping);
				}
			}
		}
		
		return hoverInfo.toString();
	}
	
	/**
	 * This method returns the instance tree child node type as nodeType as Program name
	 * Recursive method
	 * @param parent
	 * @param nodeType
	 * @return
	 */
	public static IPlatformInstanceTreeNode getNodeForProgramPOU(IPlatformInstanceTreeNode parent, String nodeType) {

		// Pre-order depth-first search: a child is checked before its own children, and the first
		// node whose data type matches, ignoring case, is returned; null if there is none.
		IPlatformInstanceTreeNode foundNode = null;
		for (IPlatformInstanceTreeNode node : parent.getChildren()) {

			if (node.getNode() instanceof IInstanceTreeNode) {

				if (((IInstanceTreeNode) node.getNode()).getDataType()
						.equalsIgnoreCase(nodeType)) {
					foundNode = node;
					break;
				}
			}

			// Every child is searched below, including wrapper nodes without an instance tree
			// node, and a hit there ends the loop.
			foundNode = getNodeForProgramPOU(node, nodeType);

			if (foundNode != null)
				break;
		}
		return foundNode;
	}

	/**
	 * This method returns the matching function block, struct or program AST
	 * node for the IT node passed
	 * 
	 * @param instNode_p
	 */
	@SuppressWarnings("unchecked")
	public static PElem getElemForPITNode(IInstanceTreeNode instNode_p) {
		// The type getter is built with the AST controller of the node's own AST; instNode_p must
		// have an AST node.
		ITNodeTypeGetter itTypeGetter = new ITNodeTypeGetter(
				(AstController) instNode_p.getASTNode().getAstControllerFor());
		PElem pelemNode = null;
		itTypeGetter.reset();// reinitialize the type getter
		instNode_p.getASTNode().apply(itTypeGetter);
		// Only function block, program and structure types lead to a containing element;
		// elementary or other types leave the result null.
		IType itNodeType = itTypeGetter.getNonElementaryType();
		if (itNodeType instanceof AFunctionblockPou
				|| itNodeType instanceof AProgramPou
				|| itNodeType instanceof AStructureType) {
			pelemNode = Utilities.getContainingElem(itNodeType.getNode());
		}
		return pelemNode;
	}
	/**
	 * Returns the same singleton as getInstance, typed as the superclass.
	 */
	public static PlatformInstanceTreeOrganiser getInstance_2(){
		return getInstance();
	}
}
