/*
 * Collects interface-model objects (block instances, their interface instances, component block
 * types, page definitions and flattened struct members) from a multi-model page and, when a full
 * sync is asked for, from the pages of nested component types, then groups them by the editor id
 * each belongs to and hands that grouping to the services controller's sync. synchEditorWithICM
 * drives the whole pass: it clears the two static maps, turns _saveInterfaces on only while
 * collection runs, creates library POUs, groups by editor id, syncs and saves affected pages. The
 * collection helpers share those static maps as side outputs. Separate entry points create missing
 * connections from a map of interface sets and build dotted path names for page definitions.
 */
package com.dravera.pas.pmulti.pmultiModel.util.icm;

import com.dravera.pas.iec1131.logic.library.LibraryLoader;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.CreateConnectionTransferObject;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ActuatorBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.impl.OutputMultiImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * sync operations between multi model and iacm model
 *
 */
public class ICMSynchronizer {
	
	private static final String EXTENSION_POINT_ID = "com.dravera.pas.pmulti.model.ICMSyncListener"; //$NON-NLS-1$
	private static final String ICMSYNC_LISTENER_CLASS_ATTR = "ICMSyncListenerClass";  //$NON-NLS-1$
	/**
	 * Created on first use by getLogger and reused afterwards.
	 */
	private static Logger _logger = null;
	/**
	 * Filled by getAspectInterfaces with the interfaces collected for each aspect block, keyed by
	 * that block's type; cleared at the start of every synchEditorWithICM.
	 */
	private static HashMap<IMExecutionType,List<IMInterface>> _mapType= new HashMap<IMExecutionType, List<IMInterface>>();
	/**
	 * Keyed by the page definition of the page holding a compound block; accumulates the interface
	 * instances of that block's instances through updateConnectionsMap, and is cleared at the
	 * start of every synchEditorWithICM.
	 */
	private static HashMap<IMInterface, HashSet<IMInterface>> _mapExecVars = new HashMap<IMInterface, HashSet<IMInterface>>();
	/**
	 * Only synchEditorWithICM turns this on, and only around its own collection call, so outside
	 * callers of the public collection methods leave aspect block instances unchanged.
	 */
	private static boolean _saveInterfaces = false; //when set, aspect block instance interfaces are updated while collecting

	public static Logger getLogger() {

		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(ICMSynchronizer.class);
		}
		return _logger;
	}
	/**
	 * Re-syncs all pages that contain component instances of the given type.
	 */
	public static void syncComponents(ComponentBlockType pType) {
		// A type with no component blocks has no page to re-sync, so nothing happens.
		if(pType.getComponentBlocks().size() > 0) {
			PlatformLogicPlugin.getProjectManager().getPasProject(pType);
			// collect unique pages that contain component instances of this type.
			HashSet<Page> pages = new HashSet<Page>();
			// Several instances can sit on one page; the set keeps each page once, so each page is
			// synced only once.
			for (CompoundBlock cblock : pType.getComponentBlocks()) {
				pages.add(MultiModelUtils.getPageFromChild(cblock));		
			}			
			// re-sync editors
			for (Page cbInstancePage : pages) {
				// Passing false stops getComponentTypeInstancesVariables from descending into the
				// pages of nested component types.
				synchEditorWithICM(cbInstancePage,false);
			}			
		}
	}
	
	public static void synchEditorWithICM(Page page) {
		// Full sync: nested component type pages are collected as well.
		synchEditorWithICM(page,true);
	}

	/**
	 * Finds the editor an object is shown in. A page definition gives its own id, a page
	 * definition type gives its definition's id, and a compound-block instance gives its parent
	 * instance's id. Anything else climbs through BlockInterfaceInstance parents to the owning
	 * block instance, then up parent instances until it reaches a compound-block instance or a
	 * page definition. Example: an interface instance of a sensor instance inside compound
	 * instance C climbs to the sensor instance, which is neither, then to C, whose id is returned.
	 * A null result makes the caller drop the object.
	 */
	private static String getEditorID(IMInterface pInterface)
	{
		String editorID = null;
		if(pInterface instanceof PageDefinition)
		{
			editorID = ((PageDefinition)pInterface).getId();
		}
		else if(pInterface instanceof PageDefinitionType)
		{
			PageDefinitionType pType = (PageDefinitionType)pInterface;
			
			editorID = pType.getPageDefinition().getId();
		}
		else if (pInterface instanceof BlockInstance && ((BlockInstance)pInterface).getAbstractBlock() instanceof CompoundBlock)
		{
			BlockInstance bkInstance = (BlockInstance) pInterface;
			// A compound instance is edited on the page that contains it, so the parent's id is
			// used, not its own.
			editorID = bkInstance.getParentInstance().getId();
			return editorID;
		}
		else
		{
			PBaseObject tmpIF = pInterface;
			// Interface instances can nest, so climb until the first ancestor that is not an
			// interface instance.
			while(tmpIF instanceof BlockInterfaceInstance)
			{
				tmpIF = tmpIF.getParent();
			}
			
			if(tmpIF instanceof BlockInstance)
			{
				
				BlockInstance bkInstance = (BlockInstance)tmpIF;
				if(bkInstance.getAbstractBlock() instanceof CompoundBlock)
				{
					editorID = bkInstance.getParentInstance().getId();
									
					return editorID;
				}
				else
				{
					while(bkInstance != null)
					{
						// An enclosing compound instance owns the editor for everything inside it,
						// so its own id is returned here.
						if(bkInstance.getAbstractBlock() != null && bkInstance.getAbstractBlock() instanceof CompoundBlock )
						{
							return bkInstance.getId();
						}
						else if(bkInstance instanceof PageDefinition)
						{
							
							String id = ((PageDefinition)bkInstance).getId();
							
							return id;
						}
						else
						{						
							// Neither case matched; keep walking up. Running out of parents leaves
							// editorID null.
							bkInstance = bkInstance.getParentInstance();
						}
					}
				}
			}
		}
		return editorID;
	}
	
	public static void synchEditorWithICM(Page page, boolean pFullSync) {
		// Both maps are static; clearing them keeps entries from an earlier sync from leaking into
		// this one.
		_mapType.clear();
		_mapExecVars.clear();
		// Must be set before collection so getAspectBlockInstanceInterfaces refreshes aspect block
		// instances, and reset right after.
		_saveInterfaces = true;
		List<IMInterface> addedInterfaces = new ArrayList<IMInterface>();
		// The LinkedHashSet drops objects reached by more than one collection path while keeping
		// collection order, which in turn fixes the order in which editor ids are first
		// registered.
		Set<IMInterface> interfaces = new LinkedHashSet<IMInterface>(collectAllICMObjectsFrom(page, addedInterfaces,null,pFullSync));
		_saveInterfaces = false;
		//create library POUs for sensor blocks and blocks of type 1000
		for(IMInterface imInterface : interfaces)
		{
			if(imInterface instanceof BlockInstance)
			{
				AbstractBlock absBlock = ((BlockInstance)imInterface).getAbstractBlock();
				// && binds tighter than ||, so this reads as SensorBlock, or non-null with block
				// type 1000; instanceof already rules out null for a SensorBlock.
				if(absBlock instanceof SensorBlock || absBlock != null && absBlock.getBlockType() ==1000){


					// The POU is looked up or created under the block's "name" parameter.
					String name  = (String) absBlock.getParameters().get("name");//$NON-NLS-1$
					LibraryLoader.getInstance(page.getProject()).createLibraryPOUIfNecessary(name, null, page.getProject());
				}
			}
		}
		// Insertion order is kept, so editors are passed to sync in the order they were first
		// seen.
		HashMap<String, InferfacesCollector> editorIdsToSync = new LinkedHashMap<String, InferfacesCollector>();
		// On a component type page, each instance of each compound block of that type gets an
		// empty collector first, so those editors are synced even if no collected object maps to
		// them.
		if (page != null && !page.isTopPage()) {
			ComponentBlockType cbt = page.getCbType();
			for (CompoundBlock cb :cbt.getComponentBlocks()) {
				for(IMExecution inst : cb.getInstances()) {
					if(inst instanceof BlockInstance) {
						editorIdsToSync.put(inst.getId(), new InferfacesCollector());
					}
				}
			}
		}
		for(IMInterface imInterface :interfaces)
		{
			String id = null;
			// A component block type goes to the editor of its wrapped definition's page; put
			// replaces any collector already there, including a pre-registered one. A type with no
			// wrapped object is dropped.
			if(imInterface instanceof ComponentBlockType)
			{
				ComponentBlockType cbt = (ComponentBlockType) imInterface;
				if(cbt.getWrappedObject() != null)
				{
					  Page cbPage = cbt.getWrappedObject().getPage();
					  InferfacesCollector collector = new InferfacesCollector();
					  collector.addInterface(imInterface);
					  editorIdsToSync.put(cbPage.getId(),collector);
				}
				continue;
			}
			else
			{
				id = getEditorID(imInterface);
			}
			// Objects with no editor id are not synced.
			if(id != null)
			{
				// The first object for an id creates its collector; later ones are appended to it.
				if(!editorIdsToSync.containsKey(id))
				{
					InferfacesCollector collector = new InferfacesCollector();
					collector.addInterface(imInterface);
					editorIdsToSync.put(id, collector);
				}
				else
				{
					InferfacesCollector imInterfaceCollector = editorIdsToSync.get(id);
					imInterfaceCollector.addInterface(imInterface);
				}
			}
		}
		IPasProject project=PlatformLogicPlugin.getProjectManager().getPasProject(page);
		Map<String,List<IMInterface>> ediorInterfaceMap = new HashMap<String,List<IMInterface>>();
		// Turns each collector into a plain list keyed by editor id, the form the services
		// controller takes.
		for(String containerID : editorIdsToSync.keySet())
		{
			InferfacesCollector imInterfaceCollector = editorIdsToSync.get(containerID);
			ediorInterfaceMap.put(containerID,imInterfaceCollector.getInterfaces());
		}		
		IAMServicesControllerImpl.getInstance(project).sync(ediorInterfaceMap,5);
						
		// After the sync, each page holding an instance of this component type is saved once.
		if(page != null && !page.isTopPage()) {
			HashSet<Page> pages = new HashSet<Page>();
			ComponentBlockType cbt = page.getCbType();
			for (CompoundBlock cb :cbt.getComponentBlocks()) {
				pages.add(MultiModelUtils.getPageFromChild(cb));		
			}
			for (Page cbInstancePage : pages) {
				MultiModelUtils.savePage(cbInstancePage, MultiModelUtils.getSaveOptions(), MultiModelUtils.SaveType.SAVE_ALL_RESOURCES,false);
			}
					
		}
		// Set after every sync, whatever was collected.
		MultiModelUtils.setConverterDirty(true);
	}
	
	/**
	 * Returns a new list keeping the first occurrence of each element by equals, in the original
	 * order; each contains call scans the list, so cost grows with the square of its size.
	 */
	private static List<IMInterface> checkForDuplicates(List<IMInterface> interfaces)
	{
		List<IMInterface> icmInterfaces = new ArrayList<IMInterface>();
		for(IMInterface inter : interfaces)
		{
			if(!icmInterfaces.contains(inter))
				icmInterfaces.add(inter);
		}
	
		return icmInterfaces;
	}
	
	/**
	 * Always collects in full; iterateThroughComponentSubLevels goes through here, so once descent
	 * has begun, deeper levels are collected in full too.
	 */
	public static List<IMInterface> collectAllICMObjectsFrom(Page page, List<IMInterface> addedInterfaces,BlockInstance blockInstance)
	{
		return collectAllICMObjectsFrom(page, addedInterfaces,blockInstance,true);
	}
	
	
	/**
	 * Appends to addedInterfaces and returns that same list. A non-null blockInstance means this
	 * page is reached through that instance, and only objects whose parent is that instance are
	 * taken.
	 */
	private static List<IMInterface> collectAllICMObjectsFrom(Page page, List<IMInterface> addedInterfaces,BlockInstance blockInstance, boolean bFullSync)
	{
		if(page!= null && page.getCbType() != null)
		{
			// The page's component type is added first, ahead of anything from its blocks.
			addedInterfaces.add(page.getCbType());
		}
		//handle cb type without definition.
		if(page!= null && page.getCbType() != null && page.getCbType().eContainer() == null)  {
			PageDefinition pageDef = page.getPageDefinition();
			if (blockInstance != null) {
				// we have a cb instance reference here via page def
				// add the type so that it defines & updates type on existing instance.
				if (pageDef.getPageDefinitionType() != null) {
					addedInterfaces.add(pageDef.getPageDefinitionType());			
				}
			}
			return addedInterfaces;
		}
		if(page != null)
		{
			List<AbstractBlock> blocks = getBlocks(page);
			HashSet<IMInterface> topPageVars = new HashSet<IMInterface>();
			for(AbstractBlock block : blocks)
			{
				// Compound blocks give their instances' interfaces (and nested pages in a full
				// sync), aspect blocks give their instances' interfaces, and every other block is
				// filtered by category in getInterfaces.
				if(block instanceof CompoundBlock)
				{
					CompoundBlock cb = (CompoundBlock)block;
					addedInterfaces.addAll(getComponentTypeInstancesVariables(cb,blockInstance,bFullSync)); 
				}
				else if(block instanceof AspectBlock)
				{
					AspectBlock ab = (AspectBlock)block;
					Collection<IMInterface> aspectInterfaces = getAspectInterfaces(ab,blockInstance);
					addedInterfaces.addAll(aspectInterfaces);
					topPageVars.addAll(aspectInterfaces);
				}
				else
				{
					List<IMInterface> tmpVars = getInterfaces(block,page,blockInstance);
					topPageVars.addAll(tmpVars);
					addedInterfaces.addAll(tmpVars);
				}
			}
			// The top page also adds its page definition and, when present, that definition's
			// type.
			if(page != null && page.isTopPage())
			{
				PageDefinition pageDef = page.getPageDefinition();
												
				if(pageDef.getPageDefinitionType() != null)
				{
					addedInterfaces.add(pageDef.getPageDefinitionType());
				}
												
				updatePageDefinitionSafetytype(pageDef,addedInterfaces);
												
				addedInterfaces.add(pageDef);
												
				if(pageDef.getPageDefinitionType() != null)
				{
					addedInterfaces.add(pageDef.getPageDefinitionType());
													
				}
			}
			else if (blockInstance != null) {
				// add compoundblock type here to include the cb parent to be recreated.
				ComponentBlockType type = page.getCbType();
				if(type !=  null)
				{
					addedInterfaces.add(type);
				}												
			}
		}

		// Complex variables are flattened into imvars first and appended after the loop ends, so
		// the list is never changed while it is being iterated.
		if(!addedInterfaces.isEmpty())
		{
			List<IMAbstractVariable> imvars = new ArrayList<IMAbstractVariable>();
			for(Iterator<IMInterface> iterator = addedInterfaces.iterator(); iterator.hasNext(); ) {
				IMInterface imInterface = iterator.next();
				if(imInterface instanceof IMAbstractVariable && ((IMAbstractVariable)imInterface).isComplexVariable()) {
					IMAbstractVariable abstractVariable = (IMAbstractVariable)imInterface;
					StructUtils.flattenAbstractVariable(imvars,
							abstractVariable);
				}
			}
			for(IMAbstractVariable imVar: imvars) {
				// List contains is a linear scan, so a member already present is not added again.
				if(!addedInterfaces.contains(imVar)) {
					addedInterfaces.add(imVar);
				}
			}
			return addedInterfaces;
		}
		return addedInterfaces;
	}
	
	/**
	 * Currently does nothing.
	 * @param pageDef
	 * @param addedInterfaces
	 */
	public static void updatePageDefinitionSafetytype(PageDefinition pageDef, List<IMInterface> addedInterfaces) {
		
	}
	
	/**
	 * With a null parent every instance of the block is taken; otherwise only instances whose
	 * parent instance equals it. Executions that are not BlockInstance are skipped.
	 */
	public static List<IMInterface> getAspectInterfaces(AspectBlock block, BlockInstance parentBlockInstance)
	{
		List<IMInterface> addedInterfaces = new ArrayList<IMInterface>();
		EList<IMExecution> instances = block.getInstances();
		for(IMExecution imexecution : instances)
		{
			if(imexecution instanceof BlockInstance)
			{
				BlockInstance blockInstance = (BlockInstance) imexecution;
				if(parentBlockInstance != null && blockInstance.getParentInstance().equals(parentBlockInstance))
				{
					getAspectBlockInstanceInterfaces(blockInstance,addedInterfaces);
				}
				else if(parentBlockInstance == null)
				{
					getAspectBlockInstanceInterfaces(blockInstance,addedInterfaces); 
				}
			}
		}
		
		// Keyed by aspect type, so a later aspect block of the same type replaces the earlier
		// entry.
		_mapType.put(block.getAbType(), addedInterfaces);
	
		return addedInterfaces;
	}
	
	private static List<IMInterface> getAspectBlockInstanceInterfaces(
			BlockInstance blockInstance, List<IMInterface> addedInterfaces)
	{
		// Order: the instance's direct interface instances, then the instance itself, then its
		// deep interface instances.
		EList<BlockInterfaceInstance> interfaces = blockInstance.getInterfaceInstances();
		for(BlockInterfaceInstance blockInterfaceInstance :interfaces)
		{
			addedInterfaces.add(blockInterfaceInstance);
		}
		addedInterfaces.add(blockInstance);
		if(_saveInterfaces) {
			updateBlockInstanceInterfaces(blockInstance);
		}
		// Read after the optional update above, so the deep list reflects it.
		addedInterfaces.addAll(blockInstance.getDeepInterfaceInstances());
		return addedInterfaces;
	}

	/**
	 *  Update interface instances.  Should be called after blckinstances are added.
	 */
	private static void updateBlockInstanceInterfaces(
			final BlockInstance blockInstance) {
		// EMF transactional editing domains only accept model changes inside a write transaction,
		// hence the command wrapper. A failure is logged and swallowed, so collection goes on.
		try {
			new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(blockInstance.getProject()),"UpdateInterfaceInstances",
					null) {
				@Override
				protected CommandResult doExecuteWithResult(
						IProgressMonitor monitor, IAdaptable info)
						throws ExecutionException {
					blockInstance.updateInterfaceInstances();
					return null;
				}
			}.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();			
		}
	}

	/**
	 * On the top page every block is taken; elsewhere input and output multi blocks are skipped.
	 * Each instance is cast to BlockInstance, so the block's instances must all be of that type.
	 */
	public static List<IMInterface> getInterfaces(AbstractBlock block,Page page, BlockInstance parentBlockInstance)
	{
		List<IMInterface> addedInterfaces = new ArrayList<IMInterface>();		
		if(page.isTopPage() || (!(block instanceof InputMulti) && !(block instanceof OutputMulti)))		
		{
			EList<?> instances = block.getInstances();
		
			for(Iterator<?> iterator = instances.iterator(); iterator.hasNext();)
			{
				BlockInstance blockInstance = (BlockInstance) iterator.next();
				// Block type 1000 instances are refreshed whatever _saveInterfaces holds.
				if(block.getBlockType() == 1000) {
					updateBlockInstanceInterfaces(blockInstance);
				}
				// With a parent filter, instances lacking a parent instance are skipped, and false
				// disables the interface renaming in getBlockInstanceInterfaces; only the
				// unfiltered call passes true.
				if(parentBlockInstance != null && blockInstance.getParentInstance() != null && blockInstance.getParentInstance().equals(parentBlockInstance))
				{
					getBlockInstanceInterfaces(blockInstance,block,addedInterfaces,false);
				}
				else if(parentBlockInstance == null)
				{
					getBlockInstanceInterfaces(blockInstance,block,addedInterfaces,true);
				}
			}					
		}
		return addedInterfaces;		
	}
	
	/**
	 * Return all interfaces for the abstract block, without going through the instances
	 */
	public static List<IMInterface> getInterfacesForBlock(AbstractBlock block,Page page, BlockInstance parentBlockInstance)
	{
		// For blocks other than input and output multis, every interface instance of every
		// instance is added whatever its category, and its block interface is added only for
		// hardware, connection or non-interface connection points.
		List<IMInterface> addedInterfaces = new ArrayList<IMInterface>();		
		if(!(block instanceof InputMulti) && !(block instanceof OutputMulti))		
		{
			EList<?> instances = block.getInstances();
		
			for(Iterator<?> iterator = instances.iterator(); iterator.hasNext();)
			{
				BlockInstance blockInstance = (BlockInstance) iterator.next();
				EList<BlockInterfaceInstance> interfaces = blockInstance.getInterfaceInstances();
				for(Iterator<BlockInterfaceInstance> interfaceIterator = interfaces.iterator(); interfaceIterator.hasNext();)
				{
					BlockInterfaceInstance blockInterfaceInstance = interfaceIterator.next();
					addedInterfaces.add(blockInterfaceInstance);			
					BlockInterface blockInterface = blockInterfaceInstance.getBlockInterface();
				
					if(blockInterface.getCategory().equals(InterfaceCategory.HARDWARE_POINTS)||
							blockInterface.getCategory().equals(InterfaceCategory.CONNECTION_POINTS) ||
							blockInterface.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT))
					{
						addedInterfaces.add(blockInterface);
					}
				}
			}
			return addedInterfaces;		
		}
		else
		{
			// Multi blocks contribute just their own input and output interfaces of those three
			// categories, no instances.
			List<InputInterface> inputInterfaces = block.getInputInterfaces();
			for(InputInterface in : inputInterfaces)
			{
				if(in.getCategory().equals(InterfaceCategory.HARDWARE_POINTS)||
						in.getCategory().equals(InterfaceCategory.CONNECTION_POINTS) ||
						in.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT))
				{
					addedInterfaces.add(in);
				}
			}
			List<OutputInterface> OutputInterfaces = block.getOutputInterfaces();		
			for(OutputInterface out : OutputInterfaces)
			{
				if (out.getCategory().equals(InterfaceCategory.HARDWARE_POINTS)|| 
						out.getCategory().equals(InterfaceCategory.CONNECTION_POINTS) ||
						out.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT))
				{
					addedInterfaces.add(out);
				}								
			}
		}
		return addedInterfaces;		
	}

	private static List<IMInterface> getBlockInstanceInterfaces(
			BlockInstance blockInstance, AbstractBlock block,
			List<IMInterface> addedInterfaces,boolean isladderBlock) {
		// The type name is the page definition type's name, or the page's component type name when
		// there is no definition type.
		Page page = MultiModelUtils.getPageFromChild(block);
		PageDefinition pageDef = page.getPageDefinition();
		PageDefinitionType pagDefType = pageDef.getPageDefinitionType();
		String pageDefTypeName = pagDefType != null?pagDefType.getName():(page.getCbType().getName());
		// This condition is the exact negation of the else-if, so exactly one branch runs.
		if(!((blockInstance.getAbstractBlock()) instanceof OutputMultiImpl) ||
				!(blockInstance.getInterfaceInstances().size() == 2))
		{
			EList<BlockInterfaceInstance> interfaces = blockInstance.getInterfaceInstances();
			for(Iterator<BlockInterfaceInstance> interfaceIterator = interfaces.iterator(); interfaceIterator.hasNext();)
			{
				BlockInterfaceInstance blockInterfaceInstance = interfaceIterator.next();
				final BlockInterface bi = blockInterfaceInstance.getBlockInterface();
				
				// General case: keep only interface instances in the three point categories.
				if(bi.getCategory().equals(InterfaceCategory.HARDWARE_POINTS)||
						bi.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT) ||
						bi.getCategory().equals(InterfaceCategory.CONNECTION_POINTS))
				{
					addedInterfaces.add(blockInterfaceInstance);				
				}	
			}		
		}
		else if(((blockInstance.getAbstractBlock()) instanceof OutputMultiImpl) &&
				(blockInstance.getInterfaceInstances().size() == 2))
		{
			EList<BlockInterfaceInstance> interfaces = blockInstance.getInterfaceInstances();
			for(BlockInterfaceInstance blockInterfaceInstance : interfaces)
			{
				final BlockInterface bi = blockInterfaceInstance.getBlockInterface();
				
				// An output multi instance with exactly two interface instances keeps only SAFE
				// interfaces in the hardware or non-interface connection point categories;
				// connection points are left out here.
				if(bi.getSafetytype().equals(Safetytype.SAFE))
				{
					if(bi.getCategory().equals(InterfaceCategory.HARDWARE_POINTS)||
							bi.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT))
					{
						addedInterfaces.add(blockInterfaceInstance);
						if(isladderBlock)
						{
							// Prefixes the interface name with the type name, e.g. type "Pump" and
							// name "Out1" give "Pump.Out1"; done in a write transaction, with
							// failures logged and swallowed.
							final String parentTypeName = pageDefTypeName + ".";
							try {
								new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(block.getProject()),"SetName",
										null) {
									@Override
									protected CommandResult doExecuteWithResult(
											IProgressMonitor monitor, IAdaptable info)
											throws ExecutionException {
										bi.setInterfaceName(parentTypeName.concat(bi.getName()));
										return null;
									}
								}.execute(null, null);
							} catch (ExecutionException e) {
								ExceptionLogger.logException(e);
								e.printStackTrace();			
							}
						}						
					}
				}
			}
		}		
		// Only sensor, actuator and function block instances are themselves added; the interface
		// instances above are added for any block kind.
		if(block instanceof SensorBlock || block instanceof ActuatorBlock ||
				block instanceof FunctionBlock)
		{
			addedInterfaces.add(blockInstance);
		}
		return addedInterfaces;
	}
	
	/**
	 * Keys must be IMInterface and values HashSet<IMInterface>, since setConnections casts both;
	 * null keys are skipped.
	 */
	@SuppressWarnings("unchecked")
	public static void createConnections(Map map)
	{	
		Iterator itr = map.keySet().iterator();
		while(itr.hasNext())
		{
			Object key = itr.next();										
			if(key != null)
			{
				setConnections((IMInterface) key, map);			
			}
		}
	}
	/**
	 * Asks the active project's controller for an existing connection to each partner, builds a
	 * transfer object only for pairs with none, and submits them all in one
	 * addConnectionWithExecute call whose exceptions are logged, not rethrown.
	 */
	public static void setConnections(IMInterface key, Map map)
	{
		List<CreateConnectionTransferObject> tos = new ArrayList<CreateConnectionTransferObject>();
		
		IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
		
		HashSet<IMInterface> interTwos = (HashSet<IMInterface>) map.get(key);
		
		for (IMInterface interTwo : interTwos) {
				
			if(key != null && interTwo != null)
			{		
				IACConnection connect = controller.getConnection(key, interTwo);
					
				// Each pair gets its own configuration with timeout and cycle time set to 0.
				ConnectionConfiguration connectionConfiguration = ConnectionFactory.eINSTANCE.createConnectionConfiguration();
					
				connectionConfiguration.setTimeout(0);
					
				connectionConfiguration.setCycleTime(0);
					
				if(connect == null)
				{	
					CreateConnectionTransferObject transferObj = new CreateConnectionTransferObject(key, interTwo, null, connectionConfiguration,null);
						
					tos.add(transferObj);
				}							
			}		
			else
			{
				// A null partner is logged as a warning and skipped; the rest are still processed.
				getLogger().warn("Pmulti: Attempted to create an ICM connection to a null object: key:" + (key != null ? key.getInterfaceName() : null));
			}
		}
		try {			
			IAMServicesControllerImpl.getInstanceForActiveProject().addConnectionWithExecute(tos);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e.getMessage(), e);
		}					
	}
		
	/**
	 * Blocks come out in the order inputs, function blocks, outputs, which sets the order in which
	 * collectAllICMObjectsFrom visits them; containers without a block are skipped and a null page
	 * gives an empty list.
	 */
	public static List<AbstractBlock> getBlocks(Page page) {
		List<AbstractBlock> el = new ArrayList<AbstractBlock>();

		if (page == null){
			return el;
		}		
		Iterator<InputContainer> iterator = page.getInputContainers().iterator();
		while(iterator.hasNext())
		{
			InputContainer container = iterator.next();
			if(container.getBlock() != null)
				el.add(container.getBlock());	
		}
		Iterator<FunctionBlockContainer> functionBlockIterator = page.getFunctionBlockContainers().iterator();
		while(functionBlockIterator.hasNext())
		{
			FunctionBlockContainer container = functionBlockIterator.next();
			if(container.getBlock() != null)
				el.add(container.getBlock());	
		}		                                                            
		Iterator<OutputContainer> outputIterator = page.getOutputContainers().iterator();
		while(outputIterator.hasNext())
		{
			OutputContainer container = outputIterator.next();
			if(container.getBlock() != null)
				el.add(container.getBlock());	
		}
		return el;		
	}
												
	private static List<IMInterface> getComponentTypeInstancesVariables(
			CompoundBlock cb, BlockInstance pParentBlockInstance, boolean pFullSync) {
		// For each instance (filtered by getParent, not getParentInstance), adds all its interface
		// instances with no category filter, records them in _mapExecVars, adds the instance, and
		// in a full sync descends into the component type's page.
		List<IMInterface> interfacesToAdd = new ArrayList<IMInterface>();
		EList<?> instances = cb.getInstances();
		for(Iterator<?> iterator = instances.iterator(); iterator.hasNext();)
		{
			BlockInstance blockInstance = (BlockInstance) iterator.next();
			if(pParentBlockInstance != null)
			{
				if(!blockInstance.getParent().equals(pParentBlockInstance)) {
					continue;
				}
			}
		
			EList<BlockInterfaceInstance> interfaces = blockInstance.getInterfaceInstances();
			HashSet<IMInterface> tmpVars = new HashSet<IMInterface>();
			for(Iterator<BlockInterfaceInstance> interfaceIterator = interfaces.iterator(); interfaceIterator.hasNext();) {
				BlockInterfaceInstance blockInterfaceInstance = interfaceIterator.next();
				interfacesToAdd.add(blockInterfaceInstance);
				tmpVars.add(blockInterfaceInstance);
			}					
			// The block's container is expected to sit directly in a Page; anything else fails
			// this cast.
			Page cbPage = (Page)cb.getParent().getParent();
			PageDefinition cbPageDef = cbPage.getPageDefinition();
			// tmpVars is a new set for each instance, so each instance's variables are merged
			// under the page definition separately.
			updateConnectionsMap(cbPageDef,tmpVars);
			interfacesToAdd.add(blockInstance);
			if (pFullSync) {
				interfacesToAdd.addAll(iterateThroughComponentSubLevels(cb,blockInstance));									
			}
		}			
		return interfacesToAdd;			
	}

	/**
	 * A null key is ignored. The first set for a key is stored as is, not copied, and later sets
	 * are added into that same object.
	 */
	private static void updateConnectionsMap(IMInterface imInterface, HashSet<IMInterface> tmpVars) {
		if(imInterface == null){
			return;
		}
		if(_mapExecVars.keySet().contains(imInterface)){
			_mapExecVars.get(imInterface).addAll(tmpVars);
		}
		else {
			_mapExecVars.put(imInterface, tmpVars);
		}
	}
	
	public static List<IMInterface> iterateThroughComponentSubLevels(
			CompoundBlock topLevelCB,BlockInstance blockInstance) {
		List<IMInterface> interfacesToAdd = new ArrayList<IMInterface>();
		// Blocks without a component type have no lower page, so nothing is collected.
		if( topLevelCB.getCbType() == null)
			return interfacesToAdd;
		//Get the page for the cb one level below the top level
		PageDefinition pageDefBelow  = topLevelCB.getCbType().getWrappedObject();
		// The lower page is collected with the instance as parent filter, so only objects under
		// this instance are taken.
		Page pageBelow = pageDefBelow.getPage();
		// Colect all ICM interfaces, page variables, block instances
		return collectAllICMObjectsFrom(pageBelow, interfacesToAdd,blockInstance);
	}
				
	/**
	 * Get the component type ids of a pagedefinition object and any parent pagedefinition objects
	 * in the pageid of the component
	 * @param pageDef : The source pagedefinition 
	 */
	public static String getPathIds(PageDefinition pageDef) {
		// Starts from the project name and adds ".<program>." for the program the walk reaches.
		// Example: a definition directly under program "Main" in project "P" gives "P.Main."; the
		// loop below is skipped.
		String componentNames = "";
		int count = 0;
		PBaseObject obj = (PBaseObject)pageDef;
		String name = pageDef.getParent().getProject().getName();
		if(obj.getParent() instanceof PasMultiProgramImpl)
		{
			PasMultiProgramImpl prog = ((PasMultiProgramImpl)obj.getParent());
			name = name.concat("." + prog.getName() + ".");
		}	
		// Climbs one parent per pass until the parent is the program. Each component type on the
		// way raises count; only from the third one onward is its name prepended as "Name." +
		// componentNames + ".".
		while(!(obj.getParent() instanceof PasMultiProgramImpl))
		{
			
			if(obj.getParent() instanceof ComponentBlockType)
			{
				if(count > 1)
				{
					componentNames = ((ComponentBlockType)obj.getParent()).getName().concat("." + componentNames +".");			
				}
				count++;
			}
			// Looks one level further up before stepping, so the program is noticed while obj is
			// still its direct child. Example: definition under type A under program Main: A
			// raises count to 1, then name becomes "P.Main.", and since count is not above 1 no
			// component names are added.
			PBaseObject object = obj.getParent().getParent();
			obj= obj.getParent();
			
			if(object instanceof PasMultiProgramImpl)
			{
				PasMultiProgramImpl prog = ((PasMultiProgramImpl)object);				
				name = name.concat("." + prog.getName() + ".");
				// Component names are appended only when more than one component type was passed.
				if(count > 1)
				{
					name = name.concat(componentNames);
				}
			}
		}
		return name;
	}
	
}
