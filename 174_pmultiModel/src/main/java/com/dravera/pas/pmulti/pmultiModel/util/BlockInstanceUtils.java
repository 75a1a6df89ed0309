package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.List;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.icm.ICMUtils;
import org.eclipse.emf.ecore.EObject;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

/**
 * Checks the block instance in the tree node and provides helpers for blocks and interfaces.
 *
 */
public class BlockInstanceUtils {

	/**
	 * returns the nearest block instance from the tree node or its parents
	 * @param node
	 * @return
	 */
	public static TBlockInstance getLastBlockForNode(
			IPlatformInstanceTreeNode node) {
		IPlatformInstanceTreeNode tempNode = node;
		TBlockInstance blockInstance = null;
		// A null node returns null. A node that is itself a block instance is returned without
		// moving to its parent.
		while (blockInstance == null && tempNode != null) {
			if (tempNode.getNode() instanceof TBlockInstance) {
				blockInstance = (TBlockInstance) tempNode.getNode();
			} else {
				tempNode = tempNode.getParent();
			}
		}
		// Null when no node up to the root holds a block instance.
		return blockInstance;
	}

	
	/**
	 * Removes array indices value from multiarray block name. e.g [0,1] is replaced by .0.1
	 * @param name
	 * @return
	 */
	public static String removeArrayBrackets(String name) {
		String convertedNodeName = name;
		// "[0,1]" becomes ".0.1 " before the trim, so "blk[0,1]" ends up as "blk.0.1".
		convertedNodeName = convertedNodeName.replace('[', '.');
		convertedNodeName = convertedNodeName.replace(',', '.');
		// ']' becomes a space so trim() can drop it at the end. A ']' inside the name would stay
		// as a space.
		convertedNodeName = convertedNodeName.replace(']', ' ');
		convertedNodeName = convertedNodeName.trim();
		return convertedNodeName;
	}

	/**
	 * Walks up the parents of the block interface until the containing MUTiP block is found
	 * @param blockInterface
	 * @return the MUTiP block that contains the given block interface
	 */
	public static AbstractBlock getAbstractBlockFromInterface(
			BlockInterface blockInterface) {
		PBaseObject parentNode = blockInterface.getParent();
		while (parentNode != null && !(parentNode instanceof AbstractBlock)) {
			parentNode = parentNode.getParent();
		}
		// The loop also ends when it reaches the root with null, which is why the type is checked
		// again here.
		if (!(parentNode instanceof AbstractBlock))
			return null;
		return (AbstractBlock) parentNode;
	}

	/**
	 * Checks whether any of the interfaces of the MUTiP block contains real value
	 * @param block
	 * @return true if any of the interfaces contain real value
	 */
	public static boolean abstractBlockcontainsReal(AbstractBlock block) {
		boolean result = false;

		// Stops at the first real-typed interface. Outputs are only scanned when no input is real.
		for (InputInterface iface : block.getInputInterfaces()) {
			result = DatatypeUtilities.isRealType(iface.getType()); 
			if (result)
				break;
		}
		if (!result) {
			for (OutputInterface iface : block.getOutputInterfaces()) {
				result = DatatypeUtilities.isRealType(iface.getType());
				if (result)
					break;
			}
		}

		return result;
	}
	

	/**
	 * Creates, below the parent instance, one instance for each sub interface of the interface
	 * type, recursively. The sub instances take their direction from the parent.
	 * @param typeRef when given, each sub instance refers to its own sub interface as type
	 */
	public static void createBlockInterfaceSubInstances(BlockInstance blockInstance, BlockInterface type,
			BlockInterfaceInstance parentInstance, BlockInterface typeRef) {
		for (BlockInterface subInterface : type.getSubInterfaces()) {
			BlockInterfaceInstance subInstance = PmultiFactory.eINSTANCE.createBlockInterfaceInstance();
			ICMUtils.populateICMDetails(subInstance, subInterface);
			subInstance.setBlockInterface(subInterface);
			if (typeRef != null) {
				subInstance.setTypeRef(subInterface);
			}
			parentInstance.getSubInterfaceInstances().add(subInstance);
			parentInstance.getSubVariables().add(subInstance);
			subInstance.setInput(parentInstance.isInput());
			subInstance.setOutput(parentInstance.isOutput());
			createBlockInterfaceSubInstances(blockInstance, subInterface, subInstance, typeRef == null ? null : subInterface);
		}
	}

	/**
	 * @return the dotted instance path of a block interface instance, without the leading
	 *         "PAS Multi" entry (as TBlockInstance.getInstancePathAsString gives it); null when the
	 *         interface instance is in no block instance.
	 */
	public static String getInstancePathForBii(BlockInterfaceInstance bii) {
		if (getBlockForInterface(bii) == null) {
			return null;
		}
		List<String> path = new ArrayList<String>(bii.getInstancePath());
		if (!path.isEmpty() && "PAS Multi".equalsIgnoreCase(path.get(0))) {
			path.remove(0);
		}
		return String.join(".", path);
	}

	/**
	 * @return true if parent is one of the parent instances of obj, up to the root instance
	 */
	public static boolean isParentOfObj(BlockInstance parent, BlockInstance obj) {
		for (BlockInstance p = obj.getParentInstance(); p != null; p = p.getParentInstance()) {
			if (p == parent) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return the block instance that holds the interface instance, directly or through its
	 *         parent interface instances; null if there is none.
	 */
	public static BlockInstance getBlockForInterface(EObject interfaceInstance) {
		EObject container = interfaceInstance;
		while (container != null && !(container instanceof BlockInstance)) {
			container = container.eContainer();
		}
		return (BlockInstance) container;
	}

	/**
	 * Removes the interface from its block; with deleteConnections, the page's connections at the
	 * interface are removed first.
	 */
	public static void deleteInterface(BlockInterface blockInterface, boolean deleteConnections) {
		AbstractBlock block = blockInterface.getBlock();
		Page page = MultiModelUtils.getPageFromChild(blockInterface);
		if (deleteConnections && page != null) {
			page.removeConnections(page.getConnectionsForInterface(blockInterface));
		}
		if (blockInterface instanceof InputInterface) {
			block.getInputInterfaces().remove(blockInterface);
		} else {
			block.getOutputInterfaces().remove(blockInterface);
		}
	}
}
