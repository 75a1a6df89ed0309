/*
 * Builds a tree of nodes from a selection of pages or blocks, where each node has a name, one
 * block's hardware-point interfaces and child nodes for nested blocks. Compound blocks are
 * followed into the page under their type, so the tree mirrors how compound blocks nest.
 * getAllHWPointsBelow flattens the tree depth-first into one list. The hasInterfacePoints flag is
 * what decides whether a scanned page or compound block keeps its node.
 */
package com.dravera.pas.pmulti.pmultiModel.util.icm;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.ecore.EObject;

/**
 * A data structure that represents the sub blocks of a page in the plugin
 *
 */
public class SubComponentICMList {
	
	private List<BlockInterface> interfacePoints = new Vector<BlockInterface>();
	private Vector<SubComponentICMList> subList = new Vector<SubComponentICMList>();
	/**
	 * Becomes true once any block in this node's scope has a hardware-point interface; parents
	 * read it through hasHardwarePoints.
	 */
	private boolean hasInterfacePoints = false;
	private String name = "";
	
	/**
	 * 
	 * @param selection
	 */
	public SubComponentICMList(List<EObject> selection) {
		// A container is swapped for its EMF container, so selecting a container acts like
		// selecting its parent.
		for (Object object : selection) {
			if (object instanceof AbstractContainer)
				object = ((EObject) object).eContainer();
			if (object instanceof Page) {
				Page page = (Page) object;
				this.hasInterfacePoints = false;
				this.name = page.getName();
				SubComponentICMList cbList = new SubComponentICMList(page,
						page.getName(),null);

				// hasInterfacePoints was just reset to false, so the page node is kept only when
				// its own scan found hardware points.
				if (cbList.hasInterfacePoints
						|| this.hasInterfacePoints) {
					this.hasInterfacePoints = true;
					this.subList.add(cbList);
				}

				// Run only on the first page found
				return;
			}

			// Each selected block overwrites the flag, so it reflects only the last block scanned,
			// while every block with hardware points still adds its child node to subList.
			if (object instanceof AbstractBlock) {
				AbstractBlock block = (AbstractBlock) object;
				this.hasInterfacePoints = populateBlock(block);
			}
		}
	}

	private SubComponentICMList(Page page, String name, List<BlockInterface> pEditPart) {
		super();
		this.name = name;
		// The caller's hardware points become this node's own points; page nodes get null here,
		// which getHwPoints turns into an empty list.
		this.interfacePoints = pEditPart;

		if (page != null) {
			this.hasInterfacePoints = populatePage(page);
		}
	}

	private boolean populatePage(Page page) {
		for (Iterator<?> iterator = page.getFunctionBlockContainers().iterator(); iterator
				.hasNext();) {
			AbstractContainer cont = (AbstractContainer) iterator.next();
			if (cont.getBlock() != null) {
				// The flag only ever moves from false to true here, so one block with hardware
				// points is enough to mark the page.
				boolean has = populateBlock(cont.getBlock());
				if (has)
					this.hasInterfacePoints = true;
			}
		}

		return this.hasInterfacePoints;
	}

	private boolean populateBlock(AbstractBlock block) {
		List<BlockInterface> blockHwPoints = new Vector<BlockInterface>();
		boolean hasHardwarePoints = false;		
		List<BlockInterface> interfaces = new ArrayList<BlockInterface>();
		interfaces.addAll(block.getInputInterfaces());
		interfaces.addAll(block.getOutputInterfaces());

		for (BlockInterface blockInterface : interfaces) {
			// Only interfaces in the HARDWARE_POINTS category are kept, inputs first and then
			// outputs.
			if (blockInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS) {
				hasHardwarePoints = true;
				blockHwPoints.add(blockInterface);
			}
		}

		if (block instanceof CompoundBlock) {
			// The compound block's type is unwrapped to its page definition and then to its page,
			// so each of these must be non-null.
			PageDefinition pageDefUnderCB = ((CompoundBlock) block).getCbType()
					.getWrappedObject();
			Page pageUnderCB = pageDefUnderCB.getPage();

			SubComponentICMList cbList = new SubComponentICMList(pageUnderCB,
					block.getName(),blockHwPoints);
			
			 // hasHardwarePoints is true exactly when blockHwPoints is non-empty, so the node is
			 // kept when this block or anything in its inner page has hardware points. For
			 // example, a compound block with no points of its own, whose inner page holds one
			 // block with two points, is kept, and that inner block becomes its child with those
			 // two points.
			 if(cbList.hasHardwarePoints() || hasHardwarePoints ||
			 (!blockHwPoints.isEmpty()) ) {
			 hasHardwarePoints = true;
			 this.subList.add(cbList); 
			 }

		} else {
			// A plain block gets a leaf node only when it carries hardware points.
			if (!blockHwPoints.isEmpty()) {
				SubComponentICMList cbList = new SubComponentICMList(null,
						block.getName(), blockHwPoints);
				this.subList.add(cbList);
			}
		}

		return hasHardwarePoints;
	}

	private boolean hasHardwarePoints() {
		return this.hasInterfacePoints;
	}

	public List<BlockInterface> getHwPoints() {
		if (this.interfacePoints == null)
			return new Vector<BlockInterface>();
		return this.interfacePoints;
	}

	public Vector<SubComponentICMList> getSubLists() {
		if (this.subList == null)
			return new Vector<SubComponentICMList>();
		return this.subList;
	}

	/**
	 * Collects this node's points, then each child's recursively, into a new list. For example, a
	 * root with no points and children holding 2 and 3 points gives 5 entries, in child order.
	 */
	public List<BlockInterface> getAllHWPointsBelow() {
		List<BlockInterface> tmpHw = new Vector<BlockInterface>();
		tmpHw.addAll(this.getHwPoints());

		for (SubComponentICMList subHwList : this.getSubLists()) {
			tmpHw.addAll(subHwList.getAllHWPointsBelow());
		}

		return tmpHw;

	}

	public String getName() {
		return name;
	}

}
