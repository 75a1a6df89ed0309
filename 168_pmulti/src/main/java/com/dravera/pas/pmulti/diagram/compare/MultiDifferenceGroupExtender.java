package com.dravera.pas.pmulti.diagram.compare;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.impl.EIntegerToAbstractBlockMapImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.StringToAbstractBlockMapImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.rcp.ui.structuremergeviewer.groups.extender.IDifferenceGroupExtender;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.tree.TreeNode;

/**
 * Extends the tree structure compare result <br>
 * It removes the Blocks, which are only existing in one Model
 * 
 *
 */
public class MultiDifferenceGroupExtender implements IDifferenceGroupExtender {
	
	/**
	 * The filtered list is built in full before clearing, because removeElements reads the same
	 * live children list that is then cleared and refilled.
	 */
	@Override
	public void addChildren(final TreeNode treeNode) {
		List<TreeNode> children = treeNode.getChildren();
		List<TreeNode> returnVal = removeElements(treeNode, children);
		children.clear();
		children.addAll(returnVal);
	}
	
	/**
	 * remove Elements, which are only existing in one Model
	 * 
	 * @param list
	 * @return
	 */
	private List<TreeNode> removeElements(TreeNode parent, List<TreeNode> list) {
		// Walks one level of the tree. Position, ladder, block interface and one-sided connection
		// or interface description Matches are replaced by their own children. One-sided block
		// Matches are dropped. Page map changes are dropped when the block exists in both models.
		// Everything else is kept, with its subtree filtered recursively.
		List<TreeNode> returnVal = new ArrayList<>();
		for (final TreeNode child : list) {
			EObject treeData = child.getData();
			if (treeData instanceof Match) {
				if (isBlockPosition((Match) treeData) || isLadderPosition((Match) treeData)
						|| isBlockInterface((Match) treeData) || isOneSideConnectionMatch((Match) treeData)
						|| isOneSideInterfaceDescriptioMatch((Match) treeData)) {
					// Interesting tree elements. Get children and continue
					returnVal.addAll(child.getChildren());					
					// The lifted children are added as they are; they are not passed through
					// removeElements themselves.
					continue;
				}
				// Assumes the parent node's data is a Match, since it is cast without a check.
				if(isOneSideBlockMatch((Match) parent.getData(), (Match) treeData)) {
					continue;
				}
			} else if (treeData instanceof ReferenceChange) {
				ReferenceChange refChange = (ReferenceChange) treeData;
				if (refChange.getReference().equals(PmultiPackage.Literals.PAGE__BLOCK_POSITION_MAP)
						|| refChange.getReference().equals(PmultiPackage.Literals.PAGE__INPUT_MAP)
						|| refChange.getReference().equals(PmultiPackage.Literals.PAGE__OUTPUT_MAP)) {
					// Block position, Input map or Output Map with a Abstract Block value. Skip it if the block exists in both PMulti Models
					AbstractBlock block = MultiCompareViewerUtils.getAbstractBlock(refChange.getValue());
					if (block != null) {
						// Skipping here keeps only map changes whose block is missing from one of
						// the two models.
						Match blockMatch = refChange.getMatch().getComparison().getMatch(block);
						if (blockMatch.getLeft() != null && blockMatch.getRight() != null) {
							continue;
						}
					}
				}
			}
			// Check children
			List<TreeNode> children = child.getChildren();
			// Filters the subtree in place, using the same build-then-replace order as
			// addChildren.
			if (!children.isEmpty()) {
				List<TreeNode> returnChildren = child.getChildren();
				List<TreeNode> children2 = removeElements(child, returnChildren);
				returnChildren.clear();
				returnChildren.addAll(children2);
			}
			// add element to the return value
			returnVal.add(child);
		}
		
		return returnVal;
	}
	
	/**
	 * Check if the Matches contain an interface description and is only in one PMulti Model existing
	 * 
	 * @param treeData
	 * @return
	 */
	private boolean isOneSideInterfaceDescriptioMatch(Match treeData) {
		EObject left = treeData.getLeft();
		EObject right = treeData.getRight();
		if (left instanceof InterfaceDescription || right instanceof InterfaceDescription) {
			// Exclusive or: true only when exactly one side is present. A description present on
			// both sides gives false.
			return left == null ^ right == null;
		}
		return false;	
	}
	
	private boolean isOneSideBlockMatch(Match parentMatch, Match treeData) {
		// Each side is resolved on its own, so a block present left but not right gives true. Both
		// sides null gives false.
		AbstractBlock leftBlock = getAbstractBlock(parentMatch, true, treeData.getLeft());
		AbstractBlock rightBlock = getAbstractBlock(parentMatch, false, treeData.getRight());
		return leftBlock == null ^ rightBlock == null;
	}
	
	static AbstractBlock getAbstractBlock(Match parentMatch, boolean isLeft, EObject object) {
		if (object instanceof AbstractBlock) {
			return (AbstractBlock)object;
		}
		if (object instanceof InterfaceDescription) {
			if(object.eContainer() instanceof AbstractBlock) {
				return (AbstractBlock)object.eContainer();
			}
			// An interface description outside a block falls back to the parent Match's object on
			// the same side. That object is cast to AbstractBlock, and a null side yields null.
			return (AbstractBlock)(isLeft == true ? parentMatch.getLeft() : parentMatch.getRight());
		}
		return null;
	}
	
	/**
	 * Check if the Matches contain a connection and is only in one PMulti Model existing
	 * 
	 * @param treeData
	 * @return
	 */
	private boolean isOneSideConnectionMatch(Match treeData) {
		EObject left = treeData.getLeft();
		EObject right = treeData.getRight();
		if (left instanceof Connection || right instanceof Connection) {
			return left == null ^ right == null;
		}
		return false;
	}
	
	/**
	 * Check if the Match contained a BlockInterface
	 * 
	 * @param tree
	 * @return
	 */
	private boolean isBlockInterface(Match tree) {
		if (tree.getLeft() instanceof BlockInterface || tree.getRight() instanceof BlockInterface) {
			return true;
		}
		return false;
	}
	
	/**
	 * Check if it is a Matched position
	 * 
	 * @param treeData
	 * @return
	 */
	private boolean isBlockPosition(Match treeData) {
		if (treeData.getLeft() instanceof StringToAbstractBlockMapImpl || treeData.getRight() instanceof StringToAbstractBlockMapImpl) {
			return true;
		}
		return false;
	}
	
	/**
	 * Check if it is a Matched ladder position
	 * 
	 * @param treeData
	 * @return
	 */
	private boolean isLadderPosition(Match treeData) {
		if (treeData.getLeft() instanceof EIntegerToAbstractBlockMapImpl || treeData.getRight() instanceof EIntegerToAbstractBlockMapImpl) {
			return true;
		}
		return false;
	}
	
	/**
	 * Only Match nodes are passed to addChildren; all other nodes are left untouched.
	 */
	@Override
	public boolean handle(final TreeNode treeNode) {
		final EObject treeData = treeNode.getData();
		
		if (treeData instanceof Match) {
			return true;
		}
		return false;
	}

}
