/*
 * Keeps a process-wide map from block name to LadderBlock, created on the first getInstance call.
 * Adding under an existing name replaces the old block, and lookups of unknown names return null.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import java.util.HashMap;
import java.util.Map;

public class LadderBlocksCache {
	private static LadderBlocksCache instance = null;
	private Map<String, LadderBlock> _ladderBlocks = new HashMap<String, LadderBlock>();
	
	public static LadderBlocksCache getInstance(){
		if (instance == null){
			instance = new LadderBlocksCache();
		}
		return instance;
	}
	
	public void addLadderBlock(String type, LadderBlock ladderBlock) {
		_ladderBlocks.put(type, ladderBlock);
	}
	
	public LadderBlock getLadderBlock(String name){
		return _ladderBlocks.get(name);
	}

	/**
	 * After removal, the next generator built with the cache for this name creates a new block and
	 * reparses its pins.
	 */
	public void removeFromCache(String name) {
		_ladderBlocks.remove(name);
	}
}
