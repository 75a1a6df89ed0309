/*
 * Builds the platform instance trees that location information starts from, through a lazily
 * created, shared singleton. getLIInstanceTreeForIEC1131 turns a HAL instance tree into GUI model
 * nodes (addPOUChildren, addChildren, createModelNode) and hangs them under an anchor → project
 * folder → application folder skeleton. getTreeForMultiProject builds the same skeleton with an
 * empty POUs folder plus the multi root supplied by the instance tree service. Each tree-building
 * call stores its source object in _context, so getContext reports the most recent call.
 */
package com.dravera.pas.diag.ui.aspect.util.location;

import com.dravera.pas.diag.ui.aspect.util.HalInterfaceUtils;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentInstaceTreeUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeManager;
import com.dravera.pas.iec1131.logic.treehierarchy.TreeNodeVisitor;
import com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIFolderNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIFunctionNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIGlobalVarNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIPouNode;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.RuntimeProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.treeview.ITreeOrganiser;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ViewerSorter;

public class LocationInformationInstanceTreeOrganiser implements ITreeOrganiser {

	/**
	 * Created on the first getLogger call.
	 */
	private static Logger _logger = null;
	private Object _context = null;

	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(LocationInformationInstanceTreeOrganiser.class);
		}
		return _logger;
	}

	/**
	 * Created on the first getInstance call and shared by all callers, so _context is shared as
	 * well.
	 */
	private static LocationInformationInstanceTreeOrganiser _organiser;

	public static LocationInformationInstanceTreeOrganiser getInstance() {
		if (_organiser == null) {
			_organiser = new LocationInformationInstanceTreeOrganiser();
		}
		return _organiser;
	}

	/**
	 * Holds the object given to the last tree-building call, and null before any such call.
	 */
	public Object getContext() {
		return _context;
	}

	/**
	 * A node whose model is a POU or function node, and not an aspect, goes into pousNode, and its
	 * subtree is filled by addChildren. Any other node contributes its children directly:
	 * global-variable children go to globalsNode, and the rest go under guiRoot.
	 */
	private void addPOUChildren(IInstanceTreeNode itNode, AGUIReferenceTreeNode guiRoot, GUIFolderNode globalsNode,
			List<POU> listPous, GUIFolderNode pousNode) {

		// Only itNode itself can be added to pouNodes, so the list holds at most one node. The
		// sort and indexOf below therefore always produce index 0.
		List<AGUIReferenceTreeNode> pouNodes = new ArrayList<AGUIReferenceTreeNode>();
		HashMap<AGUIReferenceTreeNode, IInstanceTreeNode> map = new HashMap<AGUIReferenceTreeNode, IInstanceTreeNode>();

		// create GUI POU node that needs to contain the children ...
		AGUIReferenceTreeNode pouInstanceTree = createModelNode(itNode);
		// createModelNode may return another model type. Anything other than a POU or function
		// node takes the normal flow.
		if (!(pouInstanceTree instanceof GUIPouNode) && !(pouInstanceTree instanceof GUIFunctionNode)) {
			pouInstanceTree = null;
		} else // aspect nodes are handled in the normal flow
		{
			// Aspect AST nodes map to POU or function model nodes, but they are still expanded in
			// place rather than placed in the POUs folder.
			if (itNode.getASTNode() instanceof AAspect) {
				pouInstanceTree = null;
			}
		}

		if (pouInstanceTree == null) { // normal flow ...
			List<IInstanceTreeNode> halChildren = itNode.getChildren();
			if (halChildren != null) {
				for (IInstanceTreeNode halChild : halChildren) {
					AGUIReferenceTreeNode guiChild = createModelNode(halChild);
					if (guiChild instanceof GUIGlobalVarNode) {
						// With a null globalsNode, which is what createModelForPous passes,
						// global-variable children and their whole subtrees are dropped.
						if (globalsNode != null) {
							globalsNode.addChild(guiChild);
							addChildren(halChild, guiChild, globalsNode, listPous, pousNode);
						}
					} else {
						guiRoot.addChild(guiChild);
						addChildren(halChild, guiChild, globalsNode, listPous, pousNode);
					}
				}
			}
		} else // we are working with a pou ...
		{
			// A null listPous accepts every POU. getLIInstanceTreeForIEC1131 passes null through
			// createModelForPous.
			if (listPous == null || listPous.contains(pouInstanceTree.getPou())) {

				pouNodes.add(pouInstanceTree);
				map.put(pouInstanceTree, itNode);

			}
		}
		if (!pouNodes.isEmpty()) {
			Collections.sort(pouNodes);
			for (AGUIReferenceTreeNode pouNode : pouNodes) {
				int index = pouNodes.indexOf(pouNode);
				// The index is always 0, so the POU node is inserted at the front of pousNode.
				pousNode.addChild(index, pouNode);
				IInstanceTreeNode halChild = map.get(pouNode);
				if (halChild != null) {
					addChildren(halChild, pouNode, globalsNode, listPous, pousNode);
				}
			}
		}
	}

	/**
	 * Converts the HAL subtree depth-first. Global-variable nodes are filed under globalsNode when
	 * it exists and are never descended into. A null child list is treated as a leaf.
	 */
	private void addChildren(IInstanceTreeNode itNode, AGUIReferenceTreeNode guiRoot, GUIFolderNode globalsNode,
			List<POU> listPous, GUIFolderNode pousNode) {
		// normal flow ...
		if (itNode.getChildren() != null) {
			List<IInstanceTreeNode> halChildren = itNode.getChildren();
			for (IInstanceTreeNode halChild : halChildren) {
				AGUIReferenceTreeNode guiChild = createModelNode(halChild);
				if (guiChild instanceof GUIGlobalVarNode) {
					if (globalsNode != null) {
						globalsNode.addChild(guiChild);
					}
				} else {
					guiRoot.addChild(guiChild);
					addChildren(halChild, guiChild, globalsNode, listPous, pousNode);
				}
			}
		}
	}

	/**
	 * The TreeNodeVisitor chooses the model node class from the AST node's type. Callers rely on
	 * that class to tell POU, function and global-variable nodes apart.
	 */
	private AGUIReferenceTreeNode createModelNode(IInstanceTreeNode itNode) {
		AGUIReferenceTreeNode modelNode = null;
		TreeNodeVisitor visitor = new TreeNodeVisitor();
		visitor.setNode(itNode);
		itNode.getASTNode().apply(visitor);
		modelNode = visitor.getModelNode();
		return modelNode;
	}

	private IPlatformInstanceTreeNode createModelForPous(IInstanceTreeNode halRoot, List<POU> pous) {
		// The pousFolder represents the folder that will hold the pous.
		GUIFolderNode pousFolder = DeviceIndependentInstaceTreeUtils.createPOUsFolderNode();
		// The folder is passed both as guiRoot and as pousNode, so non-POU children and POU nodes
		// end up in the same folder.
		addPOUChildren(halRoot, pousFolder, null, pous, pousFolder);
		return pousFolder;
	}

	public IPlatformInstanceTreeNode getLIInstanceTreeForIEC1131(IMInterface im) {
		String projectName = im.getProject().getName();

		AstController astController = HalInterfaceUtils.getAstInterface(im.getProject());

		// When the AST has no element with this id, the instance tree is looked up by interface
		// name instead.
		PElem pElem = astController.getElemById(im.getId());

		IInstanceTreeNode halRoot = null;
		if (pElem == null)
			halRoot = InstanceTreeManager.getInstance().getInstanceTree(im.getInterfaceName());
		else
			halRoot = InstanceTreeManager.getInstance().getInstanceTree(pElem, true);
		// Returns null when no HAL instance tree exists for the interface.
		if (halRoot != null) {
			IPlatformInstanceTreeNode modelNode = createModelForPous(halRoot, null);

			IPlatformInstanceTreeNode anchor = DeviceIndependentInstaceTreeUtils
					.createProjectFolderNode(projectName);
			IPlatformInstanceTreeNode root = DeviceIndependentInstaceTreeUtils.createProjectFolderNode(projectName);
			anchor.addChild(root);
			IPlatformInstanceTreeNode appNode = DeviceIndependentInstaceTreeUtils.createApplicationFolderNode();
			root.addChild(appNode);

			// _context is set before the multi node is added. The emptied multi node is added to
			// appNode before the POUs folder, so it comes first.
			_context = im;
			addEmptyMultiNode(appNode, im);

			appNode.addChild(modelNode);

			return anchor;
		}
		return null;
	}

	/**
	 * Wraps the runtime program's own instance tree under a new root named and labelled after the
	 * program. A null program gives null and leaves _context unchanged.
	 */
	public IPlatformInstanceTreeNode getInstanceTree(RuntimeProgramImpl rtp) {
		if (rtp != null) {
			IPlatformInstanceTreeNode rtpTree = (IPlatformInstanceTreeNode) rtp.getInstanceTree();
			PlatformInstanceTreeNode root = new PlatformInstanceTreeNode();
			root.setName(rtp.getName());
			root.setLabel(rtp.getName());
			root.addChild(rtpTree);
			_context = rtp;
			return root;
		}
		return null;
	}

	public IPlatformInstanceTreeNode getRefreshedTree() {
		return null;
	}

	/**
	 * Unlike addEmptyMultiNode, this keeps the service root's children.
	 */
	protected void addInstanceTreeServiceToNode(IPlatformInstanceTreeNode root, Object context) {
		IInstanceTreeService service = (IInstanceTreeService) PASServicePlugin
				.getPASService(IInstanceTreeService.class.getName());
		if (service != null) {
			IPlatformInstanceTreeNode node = service.getRoot(context);
			if (node != null) {
				root.addChild(node);
			}
		}
	}

	private void addEmptyMultiNode(IPlatformInstanceTreeNode root, Object context) {
		IInstanceTreeService service = (IInstanceTreeService) PASServicePlugin
				.getPASService(IInstanceTreeService.class.getName());
		if (service != null) {
			IPlatformInstanceTreeNode node = service.getRoot(context);
			if (node != null) {
				// Clears the children of the node returned by the service, leaving only an empty
				// multi entry beside the IEC 1131 POUs.
				node.getChildren().clear();
				root.addChild(node);

			}
		}
	}

	/**
	 * The project name comes from the active PAS project, not from the context. The POUs folder
	 * stays empty, and the service's multi root, when there is one, follows it under the
	 * application node.
	 */
	public IPlatformInstanceTreeNode getTreeForMultiProject(Object context) {
		String projectName = PlatformLogicPlugin.getProjectManager().getActivePasProject().getName();
		IPlatformInstanceTreeNode anchor = DeviceIndependentInstaceTreeUtils
				.createProjectFolderNode(projectName);
		IPlatformInstanceTreeNode root = DeviceIndependentInstaceTreeUtils.createProjectFolderNode(projectName);
		anchor.addChild(root);
		IPlatformInstanceTreeNode appNode = DeviceIndependentInstaceTreeUtils.createApplicationFolderNode();
		root.addChild(appNode);
		_context = context;

		IPlatformInstanceTreeNode pouFolder = DeviceIndependentInstaceTreeUtils.createPOUsFolderNode();
		appNode.addChild(pouFolder);
		IInstanceTreeService service = (IInstanceTreeService) PASServicePlugin
				.getPASService(IInstanceTreeService.class.getName());

		if (service != null) {
			IPlatformInstanceTreeNode multiRoot = service.getRoot(context);
			if (multiRoot != null) {
				appNode.addChild(multiRoot);
			}
		}
		return anchor;
	}
	
	/**
	 * No sorter is supplied, so callers receive null.
	 */
	public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode) {	
		return null;
	}	
}
