/*
 * Repairs a multi-program model in three separate passes. The first deletes compound block
 * interfaces whose names match no block in the linked page's input or output containers. The
 * second drops aspect blocks that have no parent from their aspect block type's list. The third
 * re-runs name updates for each page definition and saves every page that update reports. Each
 * pass starts from a container reached through the given PasMultiProgram.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.UpdateBlockUtils;

import java.util.HashSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

public class MultiProjectRepairUtils {
	
	/**
	 * Removes the input and output interfaces of component blocks whose names have no matching
	 * block in the input or output containers of the linked page (pages that are not top pages only).
	 */
	public static void synchCbInterfaces(PasMultiProgram multiProgram) {
		ComponentBlockTypesContainer cbtContainer = multiProgram.getComponentBlockTypesContainer();
		for (PBaseObject pbObj : cbtContainer.getChildren()) {
			if (pbObj instanceof ComponentBlockType) {
				ComponentBlockType cbt = (ComponentBlockType)pbObj;
				for (CompoundBlock cb : cbt.getComponentBlocks()) {
					// The page comes from the block's type wrapper, so every compound block of the
					// same type checks against the same page.
					Page page = cb.getCbType().getWrappedObject().getPage();
					if (!page.isTopPage()) {
						EList<InputContainer> topPageInputs = page.getInputContainers();
						EList<OutputContainer> topPageOutputs = page.getOutputContainers();
						// Matches are gathered first and deleted only after both scans, so the
						// interface lists are not changed while they are being iterated.
						List<BlockInterface> ifacesToDelete = new ArrayList<BlockInterface>();
						for (InputInterface iInput : cb.getInputInterfaces()) {
							boolean found = false;
							for (InputContainer con : topPageInputs) {
								// Containers without a block are skipped, not treated as matches;
								// names compare case-insensitively, so an interface "In1" survives
								// if a container holds a block named "IN1".
								if (con.getBlock() == null)
									continue;
								if (con.getBlock().getName().equalsIgnoreCase(iInput.getName())) {
									found = true;
									break;
								}
							}
							if (!found) {
								ifacesToDelete.add(iInput);
							}
						}
						for (OutputInterface iOutput : cb.getOutputInterfaces()) {
							boolean found = false;
							for (OutputContainer con : topPageOutputs) {
								if (con.getBlock() == null)
									continue;
								if (con.getBlock().getName().equalsIgnoreCase(iOutput.getName())) {
									found = true;
									break;
								}
							}
							if (!found) {
								ifacesToDelete.add(iOutput);
							}
						}
						for (BlockInterface ibDelete : ifacesToDelete) {
							BlockInstanceUtils.deleteInterface(ibDelete, true);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Removes each aspect block whose parent is null from the aspect block list of its type.
	 */
	public static void synchAspectBlocksWithType(PasMultiProgram multiProject) {
		AspectBlockTypesContainer aspContainer = multiProject.getAspectBlockTypesContainer();
		List<AspectBlock> abBkList = new ArrayList<AspectBlock>();
		for (PBaseObject pbObj : aspContainer.getChildren()) {
			if (pbObj instanceof AspectBlockType) {
				// The list is shared across types and cleared for each one, so blocks collected
				// for one type are never removed from another.
				abBkList.clear();
				AspectBlockType abType = (AspectBlockType)pbObj;
				// Orphans are collected before removal so the type's block list is not modified
				// during this loop.
				for (AspectBlock abBlk: abType.getAspectBlocks()) {
					if (abBlk.getParent() == null) {
						abBkList.add(abBlk);
					}
				}
				if (!abBkList.isEmpty()) {
					for (AbstractBlock block :abBkList) {
						abType.getAspectBlocks().remove(block);
					}
				}
			}
		}
	}
	
	/**
	 * Calls updateName with each page definition's own name. Every page added to the collecting
	 * set is then saved. Each page definition gets fresh sets, so pages reached from several
	 * definitions may be saved more than once.
	 */
	public static void repairBlockInstanceNames(PasMultiProgram multiProject) {
		for (PageDefinition pageDef: multiProject.getProgramsContainer().getPageDefinitions()) {
			Set<Page> pages = new HashSet<Page>();
			UpdateBlockUtils.updateName(pageDef,   pageDef.getName(), pages, new HashSet<Page>());
			if (pages!=null){
				for (Page pg:pages){
					MultiModelUtils.savePage(pg);
				}
			}
		}
	}
	

}
