package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

/**
 * This class is used for holding instances of the AST (abstract syntax tree).
 * Only one instance per project is registered.
 * 
 * It is distributed by instance of project.
 */
public class MultiInstanceController {

	/** The instances */
	private static Map<IPasProject, MultiInstanceController> _INSTANCES = new HashMap<IPasProject, MultiInstanceController>();

	/** The cache manager. */
	private MultiInstancesCacheManager _cacheManager = null;

	/** The _cache file handler. */
	private MultiInstanceCacheFileHandler _cacheFileHandler = null;

	/** The pas project. */
	private IPasProject pasProject = null;

	/** The programs. */
	private List<TBlockInstance> _programs = new ArrayList<TBlockInstance>();

	/**
	 * Both maps are keyed by upper-cased type name. Null means not yet built; they are filled
	 * lazily by loadInstanceMaps and reset on every tree rebuild.
	 */
	private HashMap<String, List<Link>> _instancesOfTypeMapMultiTypes = null;
	private HashMap<String, List<Link>> _instancesOfTypeMap1131Types = null;

	/**
	 * Instantiates a new InstanceController for the given project.
	 * 
	 * @param pasProject
	 * 
	 * @param isNewProject
	 */
	private MultiInstanceController(IPasProject pasProject, boolean isNewProject) {
		this.pasProject = pasProject;
		_cacheFileHandler = new MultiInstanceCacheFileHandler(pasProject, isNewProject);
		_cacheManager = new MultiInstancesCacheManager(pasProject);
		// Registering before the tree is built means a getInstance call for the same project made
		// during the refresh returns this object instead of constructing a second controller.
		_INSTANCES.put(pasProject, this);

		// buildCurrentModelTree reads the project's model, so the tree is built only for a
		// non-null project.
		if (pasProject != null) {
			this.refreshTree();
		}
	}

	/**
	 * Method for getting an instance. If there are multiple instances of
	 * MultiInstanceController they are seperated by the given project we return
	 * the InstanceController corresponding to the project
	 * 
	 * @param project
	 * @return mic
	 */
	public static synchronized MultiInstanceController getInstance(Project project) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		// If no IPasProject is found for the project, this returns null.
		return getInstance(pasProject);
	}

	/**
	 * Method for getting an instance. If there are multiple instances of
	 * MultiInstanceController they are seperated by the given project we return
	 * the InstanceController corresponding to the project. The project is
	 * not treated as a new project.
	 * 
	 * @param pasProject
	 * @return mic
	 */
	public static synchronized MultiInstanceController getInstance(IPasProject pasProject) {
		return getInstance(pasProject, false);
	}

	/**
	 * Method for getting an instance. If there are multiple instances of
	 * MultiInstanceController they are seperated by the given project we return
	 * the InstanceController corresponding to the project
	 * 
	 * @param pasProject
	 *            the pas project
	 * @param onNewProject
	 *            whether the project is new; passed to the cache file handler
	 *            when a new controller is created
	 * @return mic
	 */
	public static synchronized MultiInstanceController getInstance(IPasProject pasProject, boolean onNewProject) {
		if (pasProject != null) {
			// onNewProject matters only when no controller exists yet; an existing controller is
			// returned unchanged.
			MultiInstanceController returnCtrler = _INSTANCES.get(pasProject);
			if (returnCtrler == null) {
				returnCtrler = new MultiInstanceController(pasProject, onNewProject);
			}
			return returnCtrler;
		}
		// A null project never creates or registers a controller.
		return null;

	}

	public static synchronized void removeInstance(IPasProject pasProject) {
		// The next getInstance for this project creates a new controller and rebuilds its tree.
		_INSTANCES.remove(pasProject);
	}

	/**
	 * This method is used for persisting the instances in the cache file.
	 * 
	 * @param programs
	 * @throws JAXBException
	 * @throws IOException
	 */
	public synchronized void saveToFile(List<TBlockInstance> programs) throws JAXBException, IOException {
		// Set the field programs
		_programs = programs;
		// The caller's list becomes the field itself, so later changes to it affect this
		// controller.
		_cacheFileHandler.storeCache(_programs);
	}

	/**
	 * This method is used for deleting the instance cache file corresponding to the project
	 */
	public synchronized void deleteCacheFile() {
		_cacheFileHandler.deleteCache();
	}

	/**
	 * Gets the programs.
	 * 
	 * @return the programs
	 */
	public synchronized List<TBlockInstance> getPrograms() {
		// This is the live internal list, not a copy.
		return _programs;
	}

	/**
	 * @param address
	 * @return
	 */
	public synchronized TBlockInstance findBlockInstance(Link address) {
		// A null address yields null without consulting the cache.
		if (address == null) {
			return null;
		}
		// A link without a domain is qualified with the MULTI domain before lookup.
		if (address.getDomain() == null) {
			address = new LinkBuilder(Link.Domain.MULTI).add(address).toLink();
		}
		ITInstance result = findInstance(address);
		if (result instanceof TBlockInstance) {
			return (TBlockInstance) result;
		}
		return null;
	}

	/**
	 * This method is used for finding the instance by a given address
	 * 
	 * @param address
	 * @return the instance of the found node
	 */
	public synchronized ITInstance findInstance(Link address) {
		return findInstance(address, true);
	}

	/**
	 * This method is used for finding the instance by address
	 * 
	 * @param address
	 * @return
	 */
	public synchronized ITInstance findInstance(Link address, boolean includeDDTSubElements) {
		// With a project that has no pages the list stays empty, so every lookup rebuilds the tree
		// again.
		if (_programs == null || _programs.size() == 0) {
			this.refreshTree();
		}
		ITInstance iInst = _cacheManager.getInstance(address, includeDDTSubElements);
		// The type-free lookup is tried only when the typed lookup fails and the address carries
		// an empty type.
		if (iInst == null && address.getType().isEmpty()) {
			return _cacheManager.getInstanceNoTypes(address, includeDDTSubElements);
		}
		return iInst;

	}

	/**
	 * This method is used for visiting all nodes of the tree. A given visitor
	 * is called for visiting all nodes
	 * 
	 * @param pVistor
	 * @see com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance#accept(IMultiAstVistor)
	 * @see com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance#accept(IMultiAstVistor)
	 */
	public void accept(IMultiAstVistor pVistor) {

		for (TBlockInstance prog : _programs) {
			this.recursiveVistor(pVistor, prog);
		}

	}

	/**
	 * This method is used for vistiting an node and its complete children
	 * nodes. This method is called recursively.
	 * 
	 * @param pVistor
	 * @param pParent
	 */
	private void recursiveVistor(IMultiAstVistor pVistor, TBlockInstance pParent) {
		// A block is visited before its interface instances and before its child blocks, depth
		// first.
		pVistor.visitTBlockInstance(pParent);

		// Only a block's direct interface instances are visited; interface instances nested under
		// them are not.
		for (TInterfaceInstance bii : pParent.getInterfaceInstances()) {
			pVistor.visitTInterfaceInstance(bii);
		}

		for (TBlockInstance child : pParent.getBlockInstances()) {
			this.recursiveVistor(pVistor, child);
		}
	}

	/**
	 * This method is used for finding a node from class
	 * {@link TInterfaceInstance} by a given address
	 * 
	 * @param address
	 * @return the instance
	 */
	public synchronized TInterfaceInstance findInterfaceInstance(Link address) {
		if (address != null && address.getDomain() == null) {
			address = new LinkBuilder(Link.Domain.MULTI).add(address).toLink();
		}
		ITInstance result = findInstance(address);
		if (result instanceof TInterfaceInstance) {
			return (TInterfaceInstance) result;
		}
		return null;
	}

	/**
	 * Finds Root instances of the page block
	 * 
	 * @param pPage
	 * @return
	 */
	public synchronized TBlockInstance findRootInstance(Page pPage) {
		if (_programs == null || _programs.size() == 0) {
			this.refreshTree();
		}

		for (TBlockInstance prog : _programs) {
			// The match is by exact, case-sensitive name; the first matching program wins.
			if (prog.getName().equals(pPage.getName())) {
				return prog;
			}
		}

		return null;
	}

	/**
	 * This method is used for finding a list of node which are instances of
	 * abstract blocks
	 * 
	 * @param ab
	 * @return
	 */
	public synchronized List<TBlockInstance> findAbstractBlockInstances(AbstractBlock ab) {
		List<TBlockInstance> abstractBlockInstances = _cacheManager.getAbstractBlockInstances(ab);
		if (abstractBlockInstances != null)
			return abstractBlockInstances;
		// A fresh empty list is returned when the cache has no entry, so callers never get null.
		return new ArrayList<TBlockInstance>();
	}

	/**
	 * This method is used for finding all the child block instances for an
	 * abstract block
	 * 
	 * @param abstractBlock
	 * @return
	 */
	public synchronized List<TBlockInstance> findAbstractBlockChildInstances(AbstractBlock abstractBlock) {

		// Add all subordinating abstract blocks to list
		List<TBlockInstance> allInstances = new ArrayList<TBlockInstance>();
		List<TBlockInstance> instances = this.findAbstractBlockInstances(abstractBlock);

		for (TBlockInstance imexecution : instances) {
			allInstances.add(imexecution);

			// Each instance is followed directly by all of its descendants.
			allInstances.addAll(this.findAllChildBlockInstances(imexecution));
		}

		return allInstances;
	}

	/**
	 * This method is used for finding all instances which are using a given
	 * interface block
	 * 
	 * @param interfaceBlk
	 * @return
	 */
	public synchronized List<TInterfaceInstance> findInterfaceInstances(BlockInterface interfaceBlk) {
		if (_cacheManager.getInterfaceInstances(interfaceBlk) != null)
			return _cacheManager.getInterfaceInstances(interfaceBlk);
		return new ArrayList<TInterfaceInstance>();
	}

	/**
	 * This method is used for returning all children block instances contained
	 * from parent block instance. This method is called recursively.
	 * 
	 * @param blockInstance
	 * @return
	 */
	public synchronized List<TBlockInstance> findAllChildBlockInstances(TBlockInstance blockInstance) {

		// Find all child block instances (with recursion)
		List<TBlockInstance> childInstances = new ArrayList<TBlockInstance>();
		// Result order is all direct children first, then each child's descendants. With children
		// A and B, where A has A1, the result is [A, B, A1].
		List<TBlockInstance> children = blockInstance.getBlockInstances();
		childInstances.addAll(children);

		for (TBlockInstance child : children) {
			childInstances.addAll(this.findAllChildBlockInstances(child));
		}

		return childInstances;
	}

	/**
	 * Synchronized version of refresh tree
	 */
	public synchronized void refreshTree() {
		this.buildCurrentModelTree();
		this.updateErrorStatus();
		// Values from the cache file are applied only after the tree and error status are rebuilt.
		// If applying them fails, every node's execution number, end-block, loop-back-break and
		// inter-resource flags are reset, so no partly applied file values remain.
		if (!_programs.isEmpty()) {
			boolean sucess = _cacheFileHandler.populateProgramsWithValues(_programs);
			if (!sucess) {
				clearCachedValues();
			}
		}
	}

	/**
	 * Copy execution order.
	 * 
	 * @param tNode
	 *            the t node
	 * @param pNode
	 *            the p node
	 */
	public void copyExecutionOrder(ITInstance tNode, ITInstance pNode) {
		_cacheFileHandler.copyExecutionOrder(tNode, pNode);
	}

	/**
	 * Update all the nodes in a tree with the error status of the nodes.
	 */
	public void updateErrorStatus() {
		for (TBlockInstance tbi : this.getPrograms()) {
			tbi.updateErrorStatus();
		}
	}

	/**
	 * Clears all cached values.
	 */
	private void clearCachedValues() {
		for (TBlockInstance prog : _programs) {
			clearNode(prog);
		}
	}

	/**
	 * Clears the cached values of a node
	 * 
	 * @param node
	 */
	private void clearNode(ITInstance node) {
		if (node instanceof TBlockInstance) {
			TBlockInstance blockInstance = (TBlockInstance) node;
			blockInstance.setExecutionSeqNum(null);
			blockInstance.setEndBlock(false);
			for (TBlockInstance childBlock : blockInstance.getBlockInstances()) {
				this.clearNode(childBlock);
			}
			for (TInterfaceInstance inf : blockInstance.getInterfaceInstances()) {
				this.clearNode(inf);
			}
		} else if (node instanceof TInterfaceInstance) {
			TInterfaceInstance tIfaceInstance = (TInterfaceInstance) node;
			tIfaceInstance.setLoopBackBreak(false);
			tIfaceInstance.setInterResource(false);
			for (TInterfaceInstance inf : tIfaceInstance.getInterfaceInstances()) {
				this.clearNode(inf);
			}
		}
	}

	/**
	 * This method is used for building a node in current model
	 */
	private void buildCurrentModelTree() {
		_programs = new ArrayList<TBlockInstance>();

		_cacheManager.clear();
		// clean the type database
		_instancesOfTypeMap1131Types = null;
		// The type maps are derived from the old tree, so they are dropped here and rebuilt on the
		// next lookup.
		_instancesOfTypeMapMultiTypes = null;

		List<Page> pages = MultiModelUtils.getPages(MultiModelUtils.getMultiRoot(pasProject.getModel()));

		for (Page page : pages) {
			TBlockInstance tbi = new TBlockInstance(page, pasProject);
			_programs.add(tbi);
			_cacheManager.addInstanceToCache(tbi);

			// Populate the abstract block instances.
			_cacheManager.addBlockInstanceForAbstractBlock(tbi);
		}

		// Sorting happens once all pages are added, so program order follows TBlockInstance's
		// natural ordering, not page order.
		Collections.sort(_programs);

		// The type cache is loaded only after every page instance is in the cache.
		_cacheManager.loadTypeCache();
	}

	public synchronized IMInterface findTypeObject(Link pAddress) {
		return _cacheManager.findTypeObject(pAddress);
	}

	/**
	 * Compares the list of program link and build a list of all links to the
	 * given page link
	 * 
	 * @param page
	 * @return
	 */
	public synchronized List<Link> getLinkForProgram(Link page) {
		ArrayList<Link> arrayList = new ArrayList<Link>();

		for (Link link : _cacheManager.getInstancesLinks()) {

			if (link.contains(page)) {
				arrayList.add(link);
			}
		}

		return arrayList;

	}

	/**
	 * Returns a list of instances for a given type name.<br>
	 * Program names and types of non compound abstract blocks that are not logic blocks
	 * 
	 * @param typeName
	 * @return list of link of instances with the type typeName
	 */
	public synchronized List<Link> getInstanceMapMultiTypes(String typeName) {
		if (_instancesOfTypeMapMultiTypes == null) {
			loadInstanceMaps();
		}

		// Keys are upper-case, so a mixed-case typeName never matches. An unknown type returns
		// null, not an empty list.
		return _instancesOfTypeMapMultiTypes.get(typeName);
	}

	/**
	 * Returns a list of instances for a given type name. <br>
	 * Types of logic blocks and compound blocks (pous) and of their nested pous
	 * 
	 * @param typeName
	 * @return list of link of instances with the type typeName
	 */
	public synchronized List<Link> getInstanceMap1131Types(String typeName) {
		if (_instancesOfTypeMap1131Types == null) {
			loadInstanceMaps();
		}

		// Same rules as the Multi map: upper-case keys, null for an unknown type.
		return _instancesOfTypeMap1131Types.get(typeName);
	}

	/**
	 * populates the instance type maps with absolut links of instances
	 */
	private void loadInstanceMaps() {
		_instancesOfTypeMapMultiTypes = new HashMap<String, List<Link>>();

		_instancesOfTypeMap1131Types = new HashMap<String, List<Link>>();
		
		for(TBlockInstance pageBlock : _programs){
			List<Link> pageLink = new ArrayList<Link>();
			pageLink.add(pageBlock.getLink());
			// Page names go in first, one link each. An abstract block whose upper-cased type
			// equals a page name appends its instances to that page's list.
			_instancesOfTypeMapMultiTypes.put(pageBlock.getName().toUpperCase(), pageLink);
		}

		for (AbstractBlock ab : _cacheManager.getAbstractBlocks()) {
			Link link = ab.getLink();
			boolean isPou = false;
			String type = link.getType().toUpperCase();

			if (link.isCompound()) {
				isPou = true;
			}

			// select if pou instance or abstract block instance
			List<Link> tempList;
			// Compound blocks and logic blocks go to the 1131 map; all other abstract blocks go to
			// the Multi map.
			if (isPou || ab.getType() instanceof LogicBlockType) {
				// check if entry in Map is available
				if (_instancesOfTypeMap1131Types.keySet().contains(type)) {
					tempList = _instancesOfTypeMap1131Types.get(type);
				} else {
					tempList = new ArrayList<Link>();
					_instancesOfTypeMap1131Types.put(type, tempList);
				}
			} else {
				// check if entry in Map is available
				if (_instancesOfTypeMapMultiTypes.keySet().contains(type)) {
					tempList = _instancesOfTypeMapMultiTypes.get(type);
				} else {
					tempList = new ArrayList<Link>();
					_instancesOfTypeMapMultiTypes.put(type, tempList);
				}
			}

			for (TBlockInstance blockInstance : _cacheManager.getAbstractBlockInstances(ab)) {
				Link parentPath = blockInstance.getLink();

				tempList.add(parentPath);

				// check for nested pous an add instance
				if (isPou) {
					// Only compound instances contribute nested POU links, each built under the
					// instance's own link.
					addNestedPous(type, parentPath);
				}
			}
		}
	}

	/**
	 * Adds the nested pous to the 1131 type map for a given Pou
	 * name
	 * 
	 * @param type
	 * @param parentPath
	 */
	private void addNestedPous(String type, Link parentPath) {
		List<String> nestedPous = getNestedPous(type);
		List<Link> tempList;

		if (nestedPous != null && nestedPous.size() > 0) {
			// check for type or path
			for (String nestedPath : nestedPous) {
				int lastIndex = nestedPath.lastIndexOf(":");
				// entry without type separator: stop processing
				if (lastIndex < 0) {
					// An entry without a colon ends processing of all remaining nested entries for
					// this POU, not just this one.
					return;
				}

				// The split is at the last colon, so "a:b:FB" gives the name "a:b" and the type
				// "FB". The map key is upper-cased, but the link keeps the type's original case.
				String nestedPouName = nestedPath.substring(0, lastIndex);
				String nestedPouType = nestedPath.substring(lastIndex + 1).toUpperCase();

				// check if entry in Map is available
				if (_instancesOfTypeMap1131Types.keySet().contains(nestedPouType)) {
					tempList = _instancesOfTypeMap1131Types.get(nestedPouType);
				} else {
					tempList = new ArrayList<Link>();
					_instancesOfTypeMap1131Types.put(nestedPouType, tempList);
				}

				// The nested link is the parent instance's link extended by the nested name and
				// type.
				tempList.add(new LinkBuilder(parentPath).add(nestedPouName, nestedPath.substring(lastIndex + 1)).toLink());
			}
		}
	}

	/**
	 * Returns the nested pous for a given pou by the name
	 * 
	 * @param name
	 * @return
	 */
	private List<String> getNestedPous(String name) {
		return TypesController.getInstance(pasProject.getModel()).getNestedPous(name);
	}

	/**
	 * Resolves the child block instances for the given address. The method
	 * returns an empty list if none are found.
	 * 
	 * @param address
	 * @return
	 */
	synchronized List<TBlockInstance> findChildTBlockInsts(Link address) {
		List<TBlockInstance> blocks = _cacheManager.getTbInstanceChildren(address);
		// A new list is returned, so callers can change it without touching the cache's child
		// list.
		List<TBlockInstance> returnList = new ArrayList<TBlockInstance>();
		if (blocks != null) {
			returnList.addAll(blocks);
		}
		return returnList;
	}
}
