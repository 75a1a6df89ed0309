/*
 * Indexes a tree of block and interface instances, plus the model's component block types, in
 * link-keyed maps. Entries can be found by full link, by link with tail types removed, by abstract
 * block or by block interface. addInstanceToCache fills the instance maps by walking pages
 * recursively and creating one child TBlockInstance per function block;
 * addBlockInstanceForAbstractBlock then groups the same tree by abstract block. Members of DDT
 * structs are not stored: getInstance, getInstanceNoTypes and getInterfaceInstances derive them
 * from the cached parent each time they are asked for. The type map is built lazily on the first
 * findTypeObject and is rebuilt only after clear().
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.MultiDDTonDemandUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

public class MultiInstancesCacheManager
{
	/**
	 * Full link to instance; a later put under the same link replaces the earlier entry.
	 */
	private Map<Link, ITInstance> _instanceCache = null;
	/**
	 * Same instances keyed by link with tail types removed; for a compound link the key is only
	 * the first part returned by splitByDomain.
	 */
	private Map<Link, ITInstance> _instanceCacheNoTypes = null;
	/**
	 * Filled by addBlockInstanceForAbstractBlock; each list is appended to in place.
	 */
	private Map<AbstractBlock, List<TBlockInstance>> _abstractBlockInstances = null;
	/**
	 * Keyed by the BlockInterface's link, not by the instance link, so all instances of one
	 * interface share a list.
	 */
	private Map<Link, List<TInterfaceInstance>> _interfaceInstances = null;
	/**
	 * Parent link to its sorted children; only instances that have a page get an entry.
	 */
	private Map<Link, List<TBlockInstance>> _childTBlockInstances = null;
	/**
	 * Null means not yet loaded; see loadTypeCache.
	 */
	private Map<Link, IMInterface> _typeCache = null;
    private IPasProject pasProject = null;
	
	MultiInstancesCacheManager(IPasProject pPasProject)
	{
		clear();
        pasProject = pPasProject;
	}
	
	/**
	 * Drops every cached entry; the type map is set to null rather than emptied, so the next
	 * findTypeObject rebuilds it from the project.
	 */
	void clear()
	{
		_instanceCache = new HashMap<>();
		_instanceCacheNoTypes = new HashMap<>();
		_abstractBlockInstances = new HashMap<>();
		_interfaceInstances = new HashMap<>();
		_typeCache = null;
		_childTBlockInstances = new HashMap<> ();
	}
	
	// Adds the instance and all its subinstances to the cache
	void addInstanceToCache(final TBlockInstance tBInstance)
	{
		Link link = tBInstance.getLink();
		addInstance(link, tBInstance);
		// An instance with no abstract block is a top page; it is also stored under a MULTI-domain
		// link made from its name alone, the same key form addTypeToLinkCache uses for types.
		if (tBInstance.getAbstractBlock() == null) {
			Link pageLink = new LinkBuilder(Link.Domain.MULTI).add(new Link(null, tBInstance.getName())).toLink();
			addInstance(pageLink, tBInstance);
		}
		if (link.isCompound()) {
			Link[] links = link.splitByDomain();
			addInstanceNoTypes(links[0].removeTailTypes(), tBInstance);
		} else {
			addInstanceNoTypes(link.removeTailTypes(), tBInstance);
		}
		if (tBInstance.getPage() != null) {
			List<TBlockInstance> childTBlockInstList = new ArrayList<>();
			for (AbstractBlock abstractBlock : tBInstance.getPage().getFunctionBlocks()) {
				// Children are created fresh on every call, so caching the same tree twice
				// replaces the cached objects with new ones.
				TBlockInstance childTBlockInstance = new TBlockInstance(tBInstance, link, abstractBlock, pasProject);
				childTBlockInstList.add(childTBlockInstance);
				addInstanceToCache(childTBlockInstance);
				// Interfaces are registered only for the children built in this loop, after each
				// child's own subtree; the instance passed in by an outside caller does not get
				// its interfaces registered here.
				addInterfaceInstances(childTBlockInstance);
			}
			// Sorting uses TBlockInstance's natural order, so getTbInstanceChildren returns
			// children in that order rather than in page order.
			Collections.sort(childTBlockInstList);	
			_childTBlockInstances.put(link, childTBlockInstList);
		}	
	}

	// Create block instances for the abstractblock for the block tree instance
	void addBlockInstanceForAbstractBlock(TBlockInstance tBInstance)
	{
		// The root of a tree has no abstract block and is not indexed; recursion still descends
		// through getBlockInstances of any instance that has a page.
		if (tBInstance.getAbstractBlock() != null) 
			addBlockInstanceForAbstractBlock(tBInstance, tBInstance.getAbstractBlock());

		if (tBInstance.getPage() != null) {
			for (TBlockInstance tbi : tBInstance.getBlockInstances())
				addBlockInstanceForAbstractBlock(tbi);
		}
	}
	
	/**
	 * Registers each interface instance of tInstance in both link maps and in the
	 * per-BlockInterface list, then recurses into that interface's own interface instances.
	 */
	private void addInterfaceInstances(ITInstance tInstance)
	{
		if (tInstance == null)
			return;

		// If the instance is a DDT struct interface, do not cache anything.
		boolean isDDTStruct = tInstance instanceof TInterfaceInstance
				&& StructUtils.isDDTOfTypeStruct(((TInterfaceInstance) tInstance).getBlockInterface().getDatatype());
		// Returning here is why struct members never enter the maps; the struct instance itself is
		// still cached by its parent's loop, and members are derived from it on demand.
		if (isDDTStruct)
			return;
			
		// Add cached interfaces
		for (TInterfaceInstance tIface : tInstance.getInterfaceInstances()) {
			Link ifaceLink = tIface.getLink();
			addInstance(ifaceLink, tIface);
			addInstanceNoTypes(ifaceLink.removeTailTypes(), tIface);
			
			BlockInterface blockIface = tIface.getBlockInterface();
			// Appends to the list already stored for this BlockInterface, so two block instances
			// sharing one abstract block yield a two-element list; the put then stores the same
			// list again.
			List<TInterfaceInstance> infInstList = getInterfaceInstances(blockIface);
			if (infInstList == null)
				infInstList = new ArrayList<TInterfaceInstance>();
			infInstList.add(tIface);
			addInterfaceInstances(blockIface, infInstList);
			
			addInterfaceInstances(tIface);
		}
	}

	/**
	 * Returns a new list with inputs before outputs; a null or empty side is skipped, so a block
	 * with neither gives an empty list.
	 */
	static List<BlockInterface> getBlockInterfaces(AbstractBlock abstractBlock)
	{
		List<BlockInterface> ifaces = new ArrayList<>();
		EList<InputInterface> inputInterfaces = abstractBlock.getInputInterfaces();
		if (inputInterfaces != null && inputInterfaces.size() > 0)
			ifaces.addAll(inputInterfaces);
		EList<OutputInterface> outputInterfaces = abstractBlock.getOutputInterfaces();
		if (outputInterfaces != null && outputInterfaces.size() > 0)
			ifaces.addAll(outputInterfaces);
		return ifaces;
	}

	private void addBlockInstanceForAbstractBlock(TBlockInstance blkInst, AbstractBlock abstractBlock)
	{
		// The list is appended to in place; the put only matters the first time, when a new list
		// is made.
		List<TBlockInstance> blkInstList = getAbstractBlockInstances(abstractBlock);
		if (blkInstList == null)
			blkInstList = new ArrayList<TBlockInstance>();
		blkInstList.add(blkInst);
		addAbstractBlockInstances(abstractBlock, blkInstList);
	}
	
	// On demand creation of DDT subelements
	ITInstance getInstance(final Link link, boolean includeDDTSubElements)
	{
		ITInstance itInstance = _instanceCache.get(link);
		if (itInstance != null)
			return itInstance;
		// A miss is not cached: the sub-element is built anew each call from the parent found
		// under the link with its last element removed, named by link.getInstance().
		if (includeDDTSubElements && MultiDDTonDemandUtils.isLinkDDTSubElement(pasProject.getModel(), link, false)) {
			ITInstance parentDDT = _instanceCache.get(link.removeTail());
			return MultiDDTonDemandUtils.createDDTSubInterfaceInstance((TInterfaceInstance)parentDDT, link.getInstance());
		}
		// Null here: the link is absent and either is not a DDT sub-element or derivation was not
		// requested.
		return itInstance;
	}
	
	ITInstance getInstanceNoTypes(final Link link, boolean includeDDTSubElements)
	{
		ITInstance itInstance = _instanceCacheNoTypes.get(link);
		if (itInstance != null)
			return itInstance;
		// Same on-demand path as getInstance, but the parent is looked up in the no-types map, so
		// only a link already stripped of tail types can hit.
		if (includeDDTSubElements && MultiDDTonDemandUtils.isLinkDDTSubElement(pasProject.getModel(), link, false)) {
			ITInstance parentDDT = _instanceCacheNoTypes.get(link.removeTail());
			return MultiDDTonDemandUtils.createDDTSubInterfaceInstance((TInterfaceInstance)parentDDT, link.getInstance());
		}
		return itInstance;
	}
	
	void addInstanceNoTypes(final Link noTypes, final ITInstance tInstance)
	{
		_instanceCacheNoTypes.put(noTypes, tInstance);
	}

	List<TBlockInstance> getAbstractBlockInstances(AbstractBlock abstractBlock)
	{
		return _abstractBlockInstances.get(abstractBlock);
	}
	
	Set<AbstractBlock> getAbstractBlocks()
	{
		// Live key view of the current map; because clear() replaces the map, a view taken earlier
		// keeps showing the old entries.
		return _abstractBlockInstances.keySet();
	}

	public void addAbstractBlockInstances(final AbstractBlock abstractBlock, final List<TBlockInstance> blkInstList)
	{
		_abstractBlockInstances.put(abstractBlock, blkInstList);
	}
	
	public Set<Link> getInstancesLinks()
	{
		// Live key view of the full-link map, with the same behaviour across clear() as
		// getAbstractBlocks.
		return _instanceCache.keySet();
	}
	
	public void addInstance(Link link, ITInstance tInstance)
	{
		_instanceCache.put(link, tInstance);
	}
	
	public List<TInterfaceInstance> getInterfaceInstances(BlockInterface ifce)
	{	
		// Struct members are never cached. One member instance is derived from each cached
		// instance of the parent; with no cached parent instances the list is empty.
		if (ifce.getVariableParent() != null && StructUtils.isDDTOfTypeStruct(ifce.getVariableParent().getDatatype())) {
			List<TInterfaceInstance> parentDDTInstances = _interfaceInstances.get(ifce.getVariableParent().getLink());		
			List<TInterfaceInstance> subDDTInstances = new ArrayList<>();
			if (parentDDTInstances == null)
				return subDDTInstances;
			for (TInterfaceInstance parentDDT : parentDDTInstances)
				subDDTInstances.add(MultiDDTonDemandUtils.createDDTSubInterfaceInstance(parentDDT, ifce.getDisplayName()));
			return subDDTInstances;		
		}
		// Returns the stored list itself, which addInterfaceInstances appends to, or null when
		// none was stored.
		return _interfaceInstances.get(ifce.getLink());
	}

	public void addInterfaceInstances(final BlockInterface interfaceBlk, List<TInterfaceInstance> infInstList)
	{
		_interfaceInstances.put(interfaceBlk.getLink(), infInstList);
	}
	
	public void loadTypeCache () {
		// Once the map exists, even when it stayed empty because no multi root was found, later
		// calls do nothing until clear() resets it to null.
		if (_typeCache != null)
			return;
		
		_typeCache = new HashMap<>();
		final PasMultiProgram multiRoot = MultiModelUtils.getMultiRoot(this.pasProject);
		if (multiRoot == null) {
			return;
		}
		final ComponentBlockTypesContainer cbtc = multiRoot.getComponentBlockTypesContainer();
		// Each child is cast to ComponentBlockType and the page of its wrapped object is indexed;
		// a null page is ignored by addTypeToLinkCache.
		for (Iterator iterator = cbtc.getChildren().iterator(); iterator.hasNext(); ) {
			final ComponentBlockType type = (ComponentBlockType) iterator.next();
			final Page cbType = type.getWrappedObject().getPage();
			addTypeToLinkCache(cbType);
		}
	}
		
	public IMInterface findTypeObject (final Link pAddress) 
	{
		loadTypeCache();	
		return _typeCache.get(pAddress);
	}

	public void addTypeToLinkCache(final Page cbType)
	{
		if (cbType == null)
			return;
		if (cbType.getCbType() == null)
			return;
		final ComponentBlockType typeOfCbType = cbType.getCbType();
		final Link linkCbtype = typeOfCbType.getLink();
		_typeCache.put(linkCbtype, typeOfCbType);
		// Each type is reachable three ways: full link, link without tail types, and a
		// MULTI-domain link made from its name alone.
		_typeCache.put(linkCbtype.removeTailTypes(), typeOfCbType);
		Link pageLink = new LinkBuilder(Link.Domain.MULTI).add(new Link(null, typeOfCbType.getName())).toLink();
		_typeCache.put(pageLink, typeOfCbType);
		
		// basic interfaces
		for (final InputMulti block : cbType.getInputBlocks())
			addInterfaceToLinkCache(block.getOutput());
		// Output blocks contribute their input interface, just as input blocks above contribute
		// their output interface.
		for (final OutputMulti block : cbType.getOutputBlocks())
			addInterfaceToLinkCache(block.getInput());		
		for (final AbstractBlock block : cbType.getFunctionBlocks()) {
			Link link = block.getLink();
			// A new MultiDomainBlock is built for each of the two keys, each constructed with the
			// link it is stored under.
			_typeCache.put(link, new MultiDomainBlock(link, pasProject, block.getPage(), block));
			if (link.isCompound())
				link = link.splitByDomain()[0].removeTailTypes();
			else
				link = link.removeTailTypes();
			_typeCache.put(link, new MultiDomainBlock(link, pasProject, block.getPage(), block));
			for (final BlockInterface bi : block.getInputInterfaces()) 
				addInterfaceToLinkCache(bi);
			for (final BlockInterface bi : block.getOutputInterfaces())
				addInterfaceToLinkCache(bi);
		}		
	}
	
	/**
	 * Stores iface under its link and its link without tail types, then does the same for every
	 * sub-interface at any depth.
	 */
	public void addInterfaceToLinkCache(final BlockInterface iface)
	{
		Link ifaceLink = iface.getLink();
		_typeCache.put(ifaceLink, iface);
		_typeCache.put(ifaceLink.removeTailTypes(), iface);
		for (final BlockInterface child : iface.getSubInterfaces())
			addInterfaceToLinkCache(child);
	}

	public List<TBlockInstance> getTbInstanceChildren(Link address) {
		// Null for a link that was never cached or whose instance had no page.
		return _childTBlockInstances.get(address);
	}
}
