/*
 * An empty instance-tree visitor subclass that adds no behaviour.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiPredefinedBlockCache {

	private static MultiPredefinedBlockCache _instance = null;

	// maps FunctionBlockType to List of DiagnosticItems
	private Map<String, List<DiagnosticItem>> _blockDiagnoticItems = new HashMap<String, List<DiagnosticItem>>();
	// maps FunctionBlockType to Set of Predefined blocks
	private Map<String, Set<BlockInstance>> _predefinedBlocks = new HashMap<String, Set<BlockInstance>>();

	/**
	 * Set after the first scan; while true, reads return the instance map as it is without
	 * scanning the project again.
	 */
	private boolean isLoaded = false;

	public static MultiPredefinedBlockCache getInstance() {
		if (_instance == null) {
			_instance = new MultiPredefinedBlockCache();
		}
		return _instance;
	}

	/**
	 * A project without a PasMultiProgram child is still marked loaded, so later lookups return
	 * null until refreshCache is called.
	 */
	private Map<String, Set<BlockInstance>> getBlockDiagItems() {

		if (isLoaded) {
			return _predefinedBlocks;
		} else {
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			// Only the first multi program found is scanned; any others are ignored.
			List multi = project.getAllChildren(PasMultiProgramImpl.class);
			if (multi.size() > 0) {
				PasMultiProgram multiProg = (PasMultiProgram) multi.get(0);
				ProgramsContainer cont = multiProg.getProgramsContainer();
				for (PageDefinition pageDefs : cont.getPageDefinitions()) {
					addPageBlocks(pageDefs.getPage());
				}
			}
			isLoaded = true;
		}
		return _predefinedBlocks;
	}

	private void addPageBlocks(Page page) {
		for (AbstractBlock blk : page.getBlocks()) {
			if (blk != null) {
				// A block with no instances is skipped entirely, including the descent into its
				// compound type page.
				if (blk.getInstances().size() > 0) {
					if (blk instanceof CompoundBlock) {
						CompoundBlock cb = (CompoundBlock) blk;
						// The recursion registers the nested page's blocks before this compound
						// block's own instances.
						addPageBlocks(cb.getCbType().getWrappedObject().getPage());
					}
					String progName = BlockHelper.getFunctionType(blk);
					// Blocks whose function type is null or empty add no entries.
					if (progName != null && progName.length() > 0) {
						for (IMExecution blockInstance : blk.getInstances()) {
							// Each instance is cast to BlockInstance, so all of a listed block's
							// instances must be of that type.
							addBlock(progName, (BlockInstance) blockInstance);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the instances for the given predefined program - if existant, null is returned otherwise 
	 */
	public Set<BlockInstance> getBlocks(String functionName) {
		// Triggers the lazy scan; the lookup uses the exact, case-sensitive function name.
		return getBlockDiagItems().get(functionName);
	}

	/**
	 * Adds a BlockInstance to the cache
	 */
	public void addBlock(String functionName, BlockInstance bi) {
		// Reads the map directly, without the lazy scan, so blocks added before the first read are
		// merged with the scanned ones later.
		Set<BlockInstance> blocks = _predefinedBlocks.get(functionName);
		if (blocks == null) {
			blocks = new HashSet<BlockInstance>();
		}
		blocks.add(bi);
		_predefinedBlocks.put(functionName, blocks);
	}

	/**
	 * Remove BlockInstance from cached predefined blocks
	 */
	public void removeBlock(String functionName, BlockInstance bi) {
		Set<BlockInstance> blocks = getBlockDiagItems().get(functionName);
		if (blocks != null) {
			blocks.remove(bi);
			_predefinedBlocks.put(functionName, blocks);
		}
	}

	public void setBlockDiagnostics(String functionName, List<DiagnosticItem> items) {
		// The first list stored for a name is kept; later calls for the same name are ignored.
		if (!_blockDiagnoticItems.containsKey(functionName)) {
			_blockDiagnoticItems.put(functionName, items);
		}
	}

	public List<DiagnosticItem> getBlockDiagnostics(String functionName) {
		return _blockDiagnoticItems.get(functionName);
	}

	/**
	 * Forces a rebuild of the cache
	 */
	public void refreshCache() {
		// Only the flag is reset: existing entries stay, and the next scan adds instances into the
		// same sets, where duplicates collapse.
		isLoaded = false;
	}

}
