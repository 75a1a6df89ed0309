package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIPouNode;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.RuntimeProgramImpl;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

/**
 * Prunes an instance tree. Protected or library POUs lose their non-interface variables and call
 * subtrees. Arrays are cut after _MAX_ARRAY_SIZE elements. In watch-list mode, instances of
 * protected FBs are hidden.
 */
public class FilterVariablesVisitor extends PlatformInstanceTreeVisitor {

	/** Int: Maximum size of an array - all elements above are omitted. */
	private int _MAX_ARRAY_SIZE = 10000;

	/** Last element which will be shown if array is bigger than _MAX_ARRAY_SIZE. */
	public static String _LAST_ARRAY_ELEMENT = "10000..n";

	/**
	 * Bool: If true, class was called with the information from the watch list.
	 */
	private boolean _isWatchListRelated = false;

	public FilterVariablesVisitor() {
	}

	/**
	 * Only with true are instances of read- or certified-protected FB types hidden in visit.
	 */
	public FilterVariablesVisitor(boolean isWatchListRelated) {
		_isWatchListRelated = isWatchListRelated;
	}

	/**
	 * POUs found in the project that are neither read- nor certified-protected keep all variables.
	 * Otherwise FB-instance variables are pruned only when isCertified holds. That is the case
	 * when the POU is certified protected, not found in the project, or an elementary library
	 * type.
	 */
	protected void filterVars(String pouName, IPlatformInstanceTreeNode pouNode,
			boolean lookInLibrary) {

		// Check first the project for the POU to be displayed.
		Program program = ProjectNavigation.getPOUOrTypeFromName(pouName);
		boolean isInLibrary = isLibraryElement(pouName);
		boolean isCertified = false;
		VarContextGetter contextGetter = new VarContextGetter();
		if (program != null) {
			if (!POUProtectionUtils.isPOUReadOrCertifiedProtected(program)) {
				return;
			}
		}
		if (program != null && program.isHidden() && !isInLibrary
				&& POUProtectionUtils.isPOUCertifiedProtected(program)) {
			isCertified = true;
		} else if (program != null && POUProtectionUtils.isPOUCertifiedProtected(program)) {
			isCertified = true;
		}

		if (program == null || isElementaryLibraryType(pouName)) {
			isCertified = true;
		}

		// One getter serves all variables and is reset before each one.
		updateForInterfaceVariables(pouNode, contextGetter, isCertified);
	}

	/**
	 * Removals are collected and applied after the loop, so the children list is never changed
	 * while it is being iterated.
	 */
	private void updateForInterfaceVariables(IPlatformInstanceTreeNode pouNode,
			VarContextGetter contextGetter, boolean isCertified) {
		// as in visit: a node that never had a child has none (the runtime program of a program
		// without variables, such as a new LD program)
		if (pouNode.getChildren() == null) {
			return;
		}
		List<IPlatformInstanceTreeNode> varsToRemove = new ArrayList<IPlatformInstanceTreeNode>();

		for (IPlatformInstanceTreeNode var : pouNode.getChildren()) {

			// if the watch information is already set then also compare..
			if (var.getNode() instanceof IInstanceTreeNode || var.getNode() instanceof IITNode) {

				// a program's tree from the IEC 61131 data service (a runtime program's variables)
				// holds degenerated nodes, which name their AST node too
				Node astVarNode = var.getNode() instanceof IInstanceTreeNode ? ((IInstanceTreeNode) var.getNode()).getASTNode()
						: ((IITNode) var.getNode()).getASTNode();
				if (astVarNode instanceof PVariable) {

					// Cleanup before we start next iteration
					contextGetter.reset();
					// ... then finally filter out the non interface variables
					// and inputs and outputs of nested fbs..

					if (astVarNode instanceof PVariable) {
						// Nested FB instances are reduced to interface variables only in certified
						// mode. Arrays, structures and non-user-defined variables are always
						// reduced.
						if (astVarNode instanceof AUserDefinedVariable) {
							AUserDefinedVariable userDefned = ((AUserDefinedVariable) astVarNode);
							// FB ?
							if (userDefned.getType() instanceof AFunctionblockPou) {
								if (isCertified) {
									removeVariables(var, (PVariable) astVarNode, varsToRemove, contextGetter);
								}
							}
							// Arrays and structs ?
							if (userDefned.getType() instanceof AArrayType
									|| userDefned.getType() instanceof AStructureType) {
								removeVariables(var, (PVariable) astVarNode, varsToRemove, contextGetter);
							}
						}
						// if everything fails, check if variable is in local
						// interface pool
						else {
							removeVariables(var, (PVariable) astVarNode, varsToRemove, contextGetter);
						}
					}
				}
			}
		}
		pouNode.getChildren().removeAll(varsToRemove);
	}

	private void setLabels(AUserDefinedVariable userDefned, IPlatformInstanceTreeNode var) {
		// is the variable an instance of an fb ?, if so we need to
		// resolve the meta data of it, since the interface info
		// may be protected..
		if (userDefned.getType().getNode().getId() != null) {
			var.setLabel(((IInstanceTreeNode) var.getNode()).getNodeName());
		}
	}

	/**
	 * Walks up the parents of the given node until a POU node or a runtime
	 * program node is reached.
	 * 
	 * @param node
	 *            Node to start from.
	 * @return the found root node, or null if there is none.
	 */
	IPlatformInstanceTreeNode determineRootNode(IPlatformInstanceTreeNode node) {
		// Recurses once per ancestor. Reaching the top without a match returns null.
		IPlatformInstanceTreeNode parent = node;
		if (parent != null && !(parent instanceof GUIPouNode)
				&& !(parent.getNode() instanceof RuntimeProgramImpl)) {
			parent = determineRootNode(parent.getParent());
		}
		return parent;
	}

	/**
	 * Adds the given variable to the list of variables to be removed if it is
	 * not an interface variable.
	 * 
	 * @param var
	 *            Current variables to be checked.
	 * @param variable
	 *            Its AST node.
	 * @param variableToRemove
	 *            List of variables that have been marked for remove.
	 * @param contextGetter
	 *            Helper that is used to determine whether a variable is
	 *            interface variable or not, needs to be cleared after
	 *            iteration. (e.g here with reset()).
	 */
	private void removeVariables(IPlatformInstanceTreeNode var, PVariable variable,
			List<IPlatformInstanceTreeNode> variableToRemove, VarContextGetter contextGetter) {
		if (!contextGetter.isInterfaceVariable(variable)) {
			variableToRemove.add(var);
		}
	}

	/**
	 * Clears the whole call subtree of a protected POU, or of any name that is not found in the
	 * project.
	 */
	private void filterCalls(String pouName, IPlatformInstanceTreeNode pouNode) {
		Program program = ProjectNavigation.getPOU(pouName);
		if ((POUProtectionUtils.isPOUReadOrCertifiedProtected(program) || isLibraryElement(pouName))
				&& pouNode.getChildren() != null) {
			pouNode.getChildren().clear();
		}
	}

	/**
	 * Each child is filtered before apply recurses into it, and the recursion runs before the
	 * removal passes below. So the empty-children test sees what deeper levels already pruned.
	 * Removals wait until the loop ends so the iteration over the children stays valid.
	 */
	@Override
	public void visit(PlatformInstanceTreeNode node) {

		// Init list with elements to be removed later.
		List<IPlatformInstanceTreeNode> hiddenFBs = new ArrayList<IPlatformInstanceTreeNode>();

		List<IPlatformInstanceTreeNode> potentialHiddenFBs = new ArrayList<IPlatformInstanceTreeNode>();

		// a node that never had a child has none (PlatformInstanceTreeNode makes its list on the first child)
		if (node.getChildren() == null) {
			return;
		}
		for (IPlatformInstanceTreeNode childNode : node.getChildren()) {

			Object innerNode = childNode.getNode();
			if (innerNode instanceof IInstanceTreeNode) {
				IInstanceTreeNode itNode = (IInstanceTreeNode) innerNode;

				if (itNode.getASTNode() instanceof AProgramPou
						|| itNode.getASTNode() instanceof AFunctionblockPou
						|| itNode.getASTNode() instanceof AFunctionElem) {
					// check for hidden pou here, then the inputs needs to
					// be shown as normal variables
					boolean isHidden = false;
					// Programs are never treated as hidden; only FBs and functions can be.
					if (itNode.getASTNode() instanceof AFunctionblockPou
							|| itNode.getASTNode() instanceof AFunctionElem) {
						isHidden = POUProtectionUtils.isHidden(itNode.getASTNode());
					}
					if (!isHidden) {
						filterVars(itNode.getNodeName(), childNode, true);
					} else {
						hiddenFBs.add(childNode);
					}
				} else if (itNode.getASTNode() instanceof AUserDefinedVariable) {
					IType type = ((AUserDefinedVariable) itNode.getASTNode()).getType();
					if (type != null) {
						if (type instanceof AFunctionblockPou) {
							// An FB instance is filtered by its data type name, which is the POU
							// it instantiates.
							filterVars(itNode.getDataType(), childNode, true);
							// FB instances we need to remove, if they are
							// protected (and no read only).
							// therefore we save here an variable which will
							// only be set in case
							// of read-protection, since for read-only the
							// interface variables
							// need to be visible
							if (type.getNode().getId() != null && _isWatchListRelated
									&& POUProtectionUtils
											.isPOUReadOrCertifiedProtectedID(type.getNode()
													.getId())) {
								createHiddenFBs(hiddenFBs, potentialHiddenFBs, childNode);
							} else if (type.getNode().getId() == null && _isWatchListRelated) {
								Program program = ProjectNavigation
										.getPOUOrTypeFromName(type.getTypeName());
								if (program != null) {
									if (POUProtectionUtils.isPOUReadOrCertifiedProtected(program)) {
										createHiddenFBs(hiddenFBs, potentialHiddenFBs,
												childNode);
									}
								}
							}

						} else if (type instanceof AArrayType) {
							handleMaxArray(childNode);
						}
					}
				} else if (itNode.getASTNode() instanceof AArrayVariable
						|| itNode.getASTNode() instanceof AArrayStructElementDeclaration) {
					// Check size and report to gui if necessary..
					handleMaxArray(childNode);
				}
			}

			else if (innerNode instanceof IMExecution
					&& innerNode instanceof ITaskBasedDeployableUnit) {
				IMExecution ex = (IMExecution) innerNode;
				IMExecutionType exType = ex.getTypeRef();
				if (exType != null) {
					String objName = ((IMInterface) exType).getInterfaceName();
					// Execution units are filtered by the name of their interface type. The cast
					// assumes the execution type is an IMInterface.
					filterVars(objName, childNode, false);
				}
			}
			// Last not least , do the filtering of the call tree
			else if (innerNode instanceof ICallTreeNode) {
				ICallTreeNode ctNode = ((ICallTreeNode) innerNode);
				filterCalls(ctNode.getNodeName(), childNode);
			}

			childNode.apply(this);
		}

		// remove all potential hidden FBs which have a child count = 0
		// (remove dummy field nodes)
		for (IPlatformInstanceTreeNode potentialHiddenFB : potentialHiddenFBs) {
			// A potential hidden FB is dropped only if the recursion removed all of its children.
			if (potentialHiddenFB.getChildren().size() == 0) {
				node.getChildren().remove(potentialHiddenFB);
			}
		}

		// remove all hidden FBs which can't be shown in
		// read-mode/certified mode
		node.getChildren().removeAll(hiddenFBs);
	}

	/**
	 * During the filter process, it might happen that all children will be
	 * removed from a specific child node of the tree, due to filtering the
	 * variables of the project. Here, we need to check if we create a so called
	 * "hiddenFb" or just remove the entry, since we don't have any variables
	 * left.
	 * 
	 * @param hiddenFBs
	 *            , a List of hidden FBs which should be removed from the
	 *            current node.
	 * @param potentialHiddenFBs
	 *            , a list of pontential hidden FBs which must be checked if
	 *            they have no more child elements left.
	 * @param childNode
	 *            , the current node which will be checked.
	 */
	private void createHiddenFBs(List<IPlatformInstanceTreeNode> hiddenFBs,
			List<IPlatformInstanceTreeNode> potentialHiddenFBs,
			IPlatformInstanceTreeNode childNode) {
		// We don't have children here, create directly a hiddenFb
		if (childNode.getChildren() == null || childNode.getChildren().size() == 0) {
			// A child whose children include no FB instance is neither hidden nor marked, so it
			// stays visible.
			hiddenFBs.add(childNode);
		} else if (onlyContainsFBNodes(childNode.getChildren())) {
			// Here we have a potential FB entry. If after removing the FB, the
			// node has no more children, we need to remove the whole entry
			// later on.
			potentialHiddenFBs.add(childNode);
		}
	}

	/**
	 * Method iterates over the given array child node and removes elements
	 * which exceed a specific size.
	 * 
	 * @param childNode
	 *            Node whose child elements are checked for max array size.
	 */
	private void handleMaxArray(IPlatformInstanceTreeNode childNode) {
		// Example: an array of 10005 elements loses indices 10000 to 10004 and gains one
		// placeholder labelled _LAST_ARRAY_ELEMENT, leaving 10001 children. Arrays of up to 10000
		// elements are left unchanged.
		List<IPlatformInstanceTreeNode> arrayElements = childNode.getChildren();
		if (!arrayElements.isEmpty()) {
			List<IPlatformInstanceTreeNode> varsToRemove = new ArrayList<IPlatformInstanceTreeNode>();

			for (int i = _MAX_ARRAY_SIZE; i <= (arrayElements.size() - 1); i++) {
				varsToRemove.add(arrayElements.get(i));
			}
			// Remove all elements and add them to the list in order to handle
			// array elements
			// better in arrayobserverwatchlist
			if (!varsToRemove.isEmpty()) {
				childNode.getChildren().removeAll(varsToRemove);
				// add last element to list
				PlatformInstanceTreeNode lastElement = new PlatformInstanceTreeNode(null);
				lastElement.setLabel(FilterVariablesVisitor._LAST_ARRAY_ELEMENT);
				lastElement.setImage(Activator.getDefault()
						.getImageRegistry().get("images.pbaseobject.gif"));
				childNode.addChild(lastElement);
			}
		}
	}

	/**
	 * This is an exact, case-sensitive match against the library's standard FB names, unlike the
	 * case-insensitive matching in CallerTreePouCallGetter.
	 */
	private boolean isElementaryLibraryType(String programName) {
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();

		// get active project
		Project project = pManager.getActiveProject();
		AstController controller = AccessHalUtility.getInstance().getASTController(
				project);

		ArrayList<String> allLibSTDFBs = controller.getLibManager().getAllLibSTDFBs();
		if (allLibSTDFBs.contains(programName)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true for any name that is not a project POU, including names found nowhere.
	 */
	private boolean isLibraryElement(String programName) {
		if (ProjectNavigation.getPOU(programName) == null) {
			return true;
		}
		return false;
	}

	/**
	 * Method iterates over the given node elements and checks if FBs are
	 * present defining variables.
	 * 
	 * @param nodes
	 *            , which will be checked for FBs
	 * @return true if at least one child node is an FB variable, else false.
	 */
	boolean onlyContainsFBNodes(List<IPlatformInstanceTreeNode> nodes) {
		// Returns true as soon as any one node is an FB instance variable, not only when all are.
		// An empty list gives false.
		boolean retVal = false;

		for (IPlatformInstanceTreeNode node : nodes) {
			Object innerNode = node.getNode();
			if (innerNode instanceof IInstanceTreeNode) {
				IInstanceTreeNode itNode = (IInstanceTreeNode) innerNode;

				if (itNode.getASTNode() instanceof AUserDefinedVariable) {
					IType type = ((AUserDefinedVariable) itNode.getASTNode()).getType();
					if (type != null) {
						if (type instanceof AFunctionblockPou) {
							retVal = true;
						}
					}
				}
			}
		}
		return retVal;
	}
}
