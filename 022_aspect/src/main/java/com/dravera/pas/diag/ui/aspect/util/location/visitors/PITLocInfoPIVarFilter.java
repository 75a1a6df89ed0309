package com.dravera.pas.diag.ui.aspect.util.location.visitors;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITPathToGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedOnLink;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This filter will eliminate those subtree of instance tree,
 * which does not belong to the users chosen plant item.
 * When user select a particular POU in the Project explorer
 * this class is called to filter the corresponding PI nodes
 * in the PIForm tree.
 *
 */
public class PITLocInfoPIVarFilter extends ViewerFilter {


	private PlatformInstanceTreeNode _pouRoot;
	private Collection<PlatformInstanceTreeNode> _instancePathToRoot;

	/**
	 * Constructor
	 * @param interestedLink
	 * @param itRoot
	 */
	public PITLocInfoPIVarFilter(Link interestedLink,final IPlatformInstanceTreeNode itRoot){

		// Searches the whole instance tree for the node whose link matches interestedLink; that
		// node becomes the anchor for every select() decision.
		PITVisitorNodeFinderBasedOnLink nodeBasedOnLink = new PITVisitorNodeFinderBasedOnLink(interestedLink);
		itRoot.apply(nodeBasedOnLink);

		this._pouRoot = nodeBasedOnLink.getFoundNode();

		/*
		 * Evaluates the path from the chosen POU to root of the instance tree.
		 */
		PITPathToGetter pathGetter = new PITPathToGetter();
		// Collects the nodes from the chosen POU up to the tree root; select() keeps a node
		// outside the POU subtree only if its enclosing variable/FB node is on this path.
		this._pouRoot.applyUp(pathGetter);
		this._instancePathToRoot = pathGetter.getPath();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {


		// Elements that are not IEC 1131 instance tree nodes are never filtered.
		if(element instanceof IEC1131InstanceTreeNode){

			IEC1131InstanceTreeNode elementNode = (IEC1131InstanceTreeNode) element;


			/*check whether the location information exist or not. If it is not existing,
			 * the entire subtree is getting filter*/

		    LocatednformationFromIT infor = new LocatednformationFromIT();
		    // Scans the element's whole subtree; when this returns false the viewer also hides all
		    // of the element's children.
		    elementNode.apply(infor);
			boolean isLocatedBranch = infor.isLocated();

			if(isLocatedBranch == false){
				return false;
			}



			/*
			 * The idea here is that the children can either be on the same level as
			 * the user selected pou node or they can lie on the path from the user
			 * selected pou node to the root.
			 */
			if(! this._pouRoot.getLink().contains(((IEC1131InstanceTreeNode)element).getLink())){

				IEC1131InstanceTreeNode childNode = (IEC1131InstanceTreeNode)element;
				TextNode astNode = childNode.getAstVariabldeDeclNodeFor(true);

				/*external variables are always shown*/
				VarContextGetter varContectGetter = new VarContextGetter();
				// The variable section (such as external) is read from the parent of the
				// declaration node, not from the declaration itself.
				astNode.parent().apply(varContectGetter);
				if(varContectGetter.getVariableContext().equals(VarContextGetter.VariableContext.EXTERNAL_VAR)){
					return true;
				}

				else{

					/*
					 * Compare the link between the node and the user selected POU node.
					 * If top-most element in the link of the current node and the array of
					 * instance path is same, then return true else don't.
					 *
					 * The topmost element of the link, in case of global variable,
					 * is PIFolder and will not be there either in the _instancePathToRoot
					 * array. So include a special case.
					 */

					if(childNode.getLink() != null && childNode.getLink().contains(this._pouRoot.getLink())){
						return true;
					}

					else{

						// Climbs to the enclosing variable or FB node; the element is kept only if
						// that node lies on the path from the chosen POU to the root.
						IPlatformInstanceTreeNode parentNode = PITUtils.reverseUpToPVariableFBNode(childNode);

						return this._instancePathToRoot.contains(parentNode);
					}
				}

			/*
			 * Here check in the subtree of the chosen POU
			 */
			}else{
				return true;
			}
		}

		return true;
	}

	/**
	 * Visitor to the instance tree and check the child node contains physical address
	 */
	private class LocatednformationFromIT extends PlatformInstanceTreeVisitor{

		private boolean _isLocated;

		public LocatednformationFromIT()
		{
			super();
		}

		/*
		 * Returns whether a physically located variable was found.
		 */
		public boolean isLocated(){
			return this._isLocated;
		}


		@Override
        public void visit(PlatformInstanceTreeNode node) {

			if(node instanceof IEC1131InstanceTreeNode){

				ITNode iTNode = (ITNode)node.getNode();	ITNode parentNode;

				if(iTNode.getASTNode() instanceof TextNode){

					TextNode astNode = (TextNode) iTNode.getASTNode();

					Node parentAstNode;

					// Array elements and struct members carry no location themselves, so the check
					// moves to the enclosing variable declaration.
					if(node.getNode() instanceof ITArrayNode || astNode instanceof ASimpleStructElementDeclaration){

						parentNode = (ITNode)PITUtils.reverseUpToPVariableNode(node).getNode();
						parentAstNode = parentNode.getASTNode();

						if(parentAstNode instanceof PVariable){
							this.isLocatedCompexVar((PVariable)parentAstNode);
						}

					}else{

						VarContextGetter vcg = new VarContextGetter();

						if (vcg.isLocatedVariable(astNode)){

							this._isLocated = true;
							// One located variable is enough to keep the branch, so the scan stops
							// here.
							this._stopVisiting = true;
						}
					}
				}
			}
			super.visit(node);
		}

		/**
		 * Find out the physical address aspect of a composite variable, which consists of
		 * array/structure data type
		 *
		 * @param astNode PVariable
		 *
		 */
		private void isLocatedCompexVar(PVariable astNode){

			PLocationPrefix prefix = astNode.getLocationPrefix();
    		// For arrays and structs only an output location prefix counts; any other prefix
    		// leaves the flag unchanged.
    		if (prefix instanceof AOutputLocationPrefix){

    			this._isLocated = true;
    			this._stopVisiting = true;
    		}
		}
	}
}
