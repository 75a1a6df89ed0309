/*
 * Holds a cache of one block instance tree, with one controller per key kept in a static registry.
 * createCachedTree stores each instance by link and stores the sorted children of every instance
 * that has a page; lookups then read those maps. PfTBlockKey does not override equals, so only the
 * same key object finds an existing controller. removeInstance drops every controller whose key
 * wraps the given page.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PfTblockTreeCacheController {
	
	/**
	 * Entries are removed only by removeInstance.
	 */
	private static Map<PfTBlockKey, PfTblockTreeCacheController> _INSTANCES = new HashMap<>();
	
	private Map<Link, ITInstance> _instanceCache = null;
	private Map<Link, List<TBlockInstance>> _childTBlockInstances; 
	
	private PfTblockTreeCacheController(){
		_instanceCache = new HashMap<>();
		_childTBlockInstances = new HashMap<> ();
	}
	
    public synchronized static PfTblockTreeCacheController getInstance(PfTBlockKey key)
    {
    	// A null key yields null and registers nothing.
    	if (key != null) {
    		PfTblockTreeCacheController returnCtrler = _INSTANCES.get(key);
    		if (returnCtrler == null) {
    			returnCtrler = new PfTblockTreeCacheController();
    			_INSTANCES.put(key, returnCtrler);
    		}
    		return returnCtrler;
    	}
    	return null;
    }
    
    List<TBlockInstance> findChildTBlockInsts (Link link) {
    	// Returns a copy, empty when the link has no children, so callers may change it without
    	// touching the cache.
    	List<TBlockInstance> returnList = new ArrayList<>();
    	List<TBlockInstance> blocks = _childTBlockInstances.get(link);
    	if (blocks != null)
    		returnList.addAll(blocks);
    	return returnList;
    }
    
    public ITInstance getInstance(final Link link) {
    	return _instanceCache.get(link);
    }

	public void createCachedTree(TBlockInstance tBlockInstance) {
		Link link = tBlockInstance.getLink();
		_instanceCache.put(link, tBlockInstance);
	
		if (tBlockInstance.getPage() != null) {
			List<TBlockInstance> childTBlockInstList = new ArrayList<>();
			for (AbstractBlock abstractBlock : tBlockInstance.getPage().getFunctionBlocks()) {
				// Each child is built with its parent's project.
				TBlockInstance childTBlockInstance = new TBlockInstance(tBlockInstance, link, abstractBlock, tBlockInstance.getProject());
				childTBlockInstList.add(childTBlockInstance);
				createCachedTree(childTBlockInstance); //recursive for all 'level' of page
			}
			Collections.sort(childTBlockInstList);	
			_childTBlockInstances.put(link, childTBlockInstList);
		}		
		
	}
	
    public synchronized static void removeInstance(Page page) {
    	 // Keys are collected first and removed afterwards, because removing from the map while
    	 // iterating its key set would fail with ConcurrentModificationException.
    	 List<PfTBlockKey> keysToRemove = new ArrayList<>();
   		 for (PfTBlockKey key : _INSTANCES.keySet()) {
			if (page == key.getPage()) 
				keysToRemove.add(key);
		}
   		 
   		 for (PfTBlockKey key : keysToRemove) {
   			 _INSTANCES.remove(key);
		}
    }

}
