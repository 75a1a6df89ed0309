/*
 * Keeps the aspect blocks placed on pages in step with their aspect block types.
 * updateAspectBlocks walks every type in the active project's multi program and matches each
 * block's interfaces against the type's interfaces using a string key. It reuses or creates
 * interfaces, deletes leftovers together with their connections, and swaps in the new interface
 * lists. It then creates interface instances for additions and refreshes each block's image,
 * error-free flag and position. Cell-counting helpers treat three interfaces as one grid cell and
 * check a block stays within row 30. The other entry points fill a new block from its type, add a
 * new interface to a type, and inspect validation statuses and array variables.
 */
package com.dravera.pas.pmulti.logic;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.connections.ConnectionOutputTypeUpdater;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.TypeInputInterface;
import com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PageUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PmultiBlockNameProvider;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Holds only static members and keeps no per-call state; the only static field that changes is the
 * lazily created logger.
 */
public class AspectBlockUtils {
	
	/**
	 * Stays null until the first getLogger call creates it; code inside this class always goes
	 * through getLogger rather than the field.
	 */
	private static Logger logger = null;

	/**
	 * Divisor used by getNumberOfCells, so every three interfaces on one side of a block take one
	 * grid cell.
	 */
	private static final int ALLOWED_INTERFACES_PER_BLOCK = 3;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PilzTitleAreaDialog.class);
		}
		return logger;
	}
	
	/**
	 * Works out whether adding interfaceSize visible interfaces on one side needs more cells and
	 * whether those cells can be had. For example, with 2 visible inputs and 2 more being added,
	 * the total is 4, which needs 2 cells against the old 1, so newCellsNeeded is 1 and the rows
	 * below the block are probed.
	 */
	private static boolean canGrowBlock(int interfaceSize, boolean isAddingInput, AspectBlock aspectBlock) {
		Page cbPage = MultiModelUtils.getPageFromChild(aspectBlock);
		int cbPageHeight = cbPage.getRows();
		AbstractContainer parent = (AbstractContainer)aspectBlock.getParent();
		GridPosition parentGp = parent.getGridPosition();
		int cbYPos = parentGp.getY();
			
		// The probe is a copy, so moving its y below never shifts the parent container's real
		// position.
		GridPosition newGP = (GridPosition)parentGp.createCopyWithoutChildren();
		//find the number of rows that the block is about to occupy
		int largerInterfaceNum, oldContainerCount, newCellsNeeded;
		if (isAddingInput) {
			largerInterfaceNum = aspectBlock.getVisibleInputInterfaces().size() + interfaceSize;
			oldContainerCount = getNumberOfCells(aspectBlock.getVisibleInputInterfaces().size());
		}
		else {
			largerInterfaceNum = aspectBlock.getVisibleOutputInterfaces().size() + interfaceSize;
			oldContainerCount = getNumberOfCells(aspectBlock.getVisibleOutputInterfaces().size());
		}
		newCellsNeeded = getNumberOfCells(largerInterfaceNum) - oldContainerCount; 
		// The added interfaces still fit in the cells already used, so the page layout does not
		// matter.
		if (newCellsNeeded == 0) {
			return true;
		}
		else {	
			//can we get the space?  Else return false
			Page currPage = (Page)parent.getParent(); 
			
			// Turns the cell count into the offset of the last occupied row. For a block at y=5
			// using 2 cells, this gives 1, so i=1 probes y=7, the first row below the block.
			oldContainerCount--;
			for (int i = 1; i <= newCellsNeeded; i++) {
				newGP.setY(cbYPos + oldContainerCount + i);
				AbstractContainer nextCont = currPage.getBlockContainerByGridPosition(newGP);
				
				// A row is accepted either when it holds an existing empty container or when the
				// page rows plus the added cells stay at or below 30. Any other row ends the check
				// with false.
				if ((nextCont != null && nextCont.getBlock() == null) ||
					(cbPageHeight + newCellsNeeded) <= 30)  {
					continue;
				}
				else {
					return false;
				}
			}
			// Even when every probed row passed, the block's top row plus the added cells must not
			// go past 30.
			if ((cbYPos + newCellsNeeded) > 30) return false;
		}
		return true;
	}


	/**
	 * An unplaced block always fits. Otherwise the larger of the input and output cell counts is
	 * added to the container's y. For example, y=28 with 5 outputs needs 2 cells, giving 30, which
	 * fits; 7 outputs need 3 cells, giving 31, which does not.
	 */
	private static boolean canFitBlock(AspectBlock ab) {
		
		if (ab.getParent() != null) {
			int cbYPos = ((AbstractContainer)ab.getParent()).getGridPosition().getY();
			int oldContainerCount = getNumberOfCells(ab.getVisibleInputInterfaces().size());
			if (getNumberOfCells(ab.getVisibleOutputInterfaces().size()) > oldContainerCount) {
				oldContainerCount = getNumberOfCells(ab.getVisibleOutputInterfaces().size());
			}
			if ((cbYPos + oldContainerCount) > 30) {
				return false;
			}
		} 
		return true;
	}

	/**
	 * Accepts only a one-dimensional array whose single size string splits on one space into
	 * exactly two parts, with the second part an integer equal to arraySize - 1. For example, a
	 * size string of "0 9" with arraySize 10 returns true, while "0 9" with 8, or a string without
	 * a space, returns false.
	 */
	public static boolean checkArrayVariable(IfaceDataTypeArray arrayVariable, Class<?> clazz, int arraySize) {
		if (arrayVariable.getArraySize().size() != 1) {
			return false;
		}
		String arraySizeString = arrayVariable.getArraySize().get(0);
		// The first part of the split is never read; only the upper value decides the result.
		String[] arrayBoundariesString = arraySizeString.split(" ");
		if (arrayBoundariesString.length != 2) {
			return false;
		}
		
		int upper;
		try {
			upper = Integer.parseInt(arrayBoundariesString[1]);
		} catch (NumberFormatException e) {
			return false;
		}
		if (upper != arraySize - 1)
			return false;
		
		return true;
	}

	/**
	 * Ceiling division by three with a floor of one, so an empty side still takes a cell: 0 gives
	 * 1, 3 gives 1, 4 gives 2 and 7 gives 3.
	 */
	private static int getNumberOfCells(int largerInterfaceNum) {
		int numberOfCells = largerInterfaceNum / ALLOWED_INTERFACES_PER_BLOCK; 
		int interfacesLeftOver = largerInterfaceNum % ALLOWED_INTERFACES_PER_BLOCK; 
		if (interfacesLeftOver > 0){
			numberOfCells++;
		}
		if (numberOfCells == 0) {
			numberOfCells = 1;
		}
		return numberOfCells;
	}
	
	/**
	 * Counts the type's inputs and outputs and compares them with all of the block's current
	 * interfaces, not only the visible ones. Only growth is checked, so a shrinking or unchanged
	 * side always passes. Outputs are checked only when the input check passed.
	 */
	private static boolean hasRoomToGrowBlock(AspectBlock ab, AspectBlockType type) {
		int newInputsize = 0;
		int newOutputsize = 0;
		List<BlockInterface> ifaces = type.getAbTypeInterfaces();
		for (BlockInterface iface : ifaces) {
			if (iface.isInput()) {
				newInputsize++; 
			}
			else {
				newOutputsize++;
			}
		}
		int oldInputSize = ab.getInputInterfaces().size();
		int oldOutputSize = ab.getOutputInterfaces().size();
		
		boolean valid = true;
		int inputs = 0;
		int outputs = 0;
		if (newInputsize > oldInputSize) {
			inputs = newInputsize - oldInputSize;
			valid = AspectBlockUtils.canGrowBlock(inputs, true, ab);
		}
		
		if (newOutputsize > oldOutputSize && valid == true) {
			outputs = newOutputsize - oldOutputSize;
			valid = AspectBlockUtils.canGrowBlock(outputs, false, ab);
		}
		return valid; 
	}

	/**
	 * Detaches the connection from both ends and from its page, then resets the execution order.
	 * The connection's parent must be a Page and both ends must be set, since every one of them is
	 * dereferenced.
	 */
	private static void removeConnection(Connection connection) {
		InputInterface inputIface = connection.getInputInterface();
		OutputInterface outIface = connection.getOutputInterface();
		connection.setInputInterface(null);
		connection.setOutputInterface(null);
		inputIface.setConnection(null);
		outIface.getConnections().remove(connection);
		Page parentPage = (Page)connection.getParent();
		parentPage.getConnections().remove(connection);
		MultiUtils.resetProjectExeOrder();
	}

	
	/**
	 * Copies the interface's name, datatype copy, safety type and type reference onto each of its
	 * instances. Each instance's display name is rebuilt as project.block.param; with project P,
	 * block B and parameter x, it becomes "P.B.x". The input and output flags follow the interface
	 * direction only for the HARDWARE_POINTS category and are cleared for every other category.
	 */
	private static void updateBlockInterfaceInstances(BlockInterface iface, IMVariableType typeRef) {
		EList<IMVariable> instances = iface.getInstances();
		InterfaceCategory category = iface.getCategory();
		String pasProjectName = iface.getProject().getName();
		if (instances != null) {			
			// update each instance of the interface from the block interface
			for (Object instance : instances) {
				BlockInterfaceInstance ifaceInstance = (BlockInterfaceInstance)instance;
				ifaceInstance.setInterfaceName(iface.getInterfaceName());
				ifaceInstance.setName(iface.getName()); 
				ifaceInstance.setDatatype(iface.getDatatype().copy()); 
				ifaceInstance.setSafetytype(iface.getSafetytype());
				ifaceInstance.setTypeRef(typeRef);
				// The parameter name follows the name just copied from the interface, so the
				// display name built below uses the interface's current name.
				ifaceInstance.setParamName(ifaceInstance.getName());
				
				String paramName = ifaceInstance.getParamName();
				
				String blockInstanceName = BlockInstanceUtils.getBlockForInterface(ifaceInstance).getDisplayName();

				// If the interface instance display name is different from the set name, then update the display name here
				String displayName = pasProjectName + "." + blockInstanceName + "." + paramName;
				// Both the display name and the interface name are rewritten only when the display
				// name differs, so an unchanged instance keeps the interface name set from the
				// block interface above.
				if (!(ifaceInstance.getDisplayName().equals(displayName))) {
					ifaceInstance.setDisplayName(displayName);
					ifaceInstance.setInterfaceName(displayName);
				}

				if (category == InterfaceCategory.HARDWARE_POINTS) { 
					ifaceInstance.setInput(iface instanceof InputInterface);
					ifaceInstance.setOutput(iface instanceof OutputInterface);
				} else {
					ifaceInstance.setInput(false);
					ifaceInstance.setOutput(false);
				}
				
				// The execution order is reset once per instance, not once per interface.
				MultiUtils.resetProjectExeOrder();
			}
		}
	}

	
	/**
	 * Copies the template's names, domain object, datatype, type, safety type and category onto
	 * iface, and records whether anything differed. Names and type compare without case, so a
	 * change only in letter case is not copied. Domain objects compare by identity, and datatypes
	 * compare by EcoreUtil structural equality. Instances are rewritten only when something
	 * changed.
	 */
	private static void updateExistingBlockInterface(BlockInterface iface, BlockInterface template) {
		String name = template.getName();
		boolean interfaceChange = false;
		if (iface.getName() == null || !(iface.getName().equalsIgnoreCase(name))) {
			iface.setName(name);
			interfaceChange = true;
		}
		// All three name fields take the template's plain name, so a block interface's display
		// name equals its name until instances rebuild their own.
		if (iface.getInterfaceName() == null || !iface.getInterfaceName().equalsIgnoreCase(name)) {
			iface.setInterfaceName(name);
			interfaceChange = true;
		}
		
		if (iface.getDisplayName() == null || !iface.getDisplayName().equalsIgnoreCase(name)) {
			iface.setDisplayName(name);
			interfaceChange = true;
		}

		// update the domain object of TI/TO interfaces
		if (template instanceof TypeInputInterface && iface instanceof TypeInputInterface) {
			if (((TypeInputInterface)iface).getDomainObject() != ((TypeInputInterface)template).getDomainObject()) {	
				((TypeInputInterface)iface).setDomainObject(((TypeInputInterface)template).getDomainObject());
				interfaceChange = true;
			}
		} else if (template instanceof TypeOutputInterface && iface instanceof TypeOutputInterface) {
			if (((TypeOutputInterface)iface).getDomainObject() != ((TypeOutputInterface)template).getDomainObject()) {
				((TypeOutputInterface)iface).setDomainObject(((TypeOutputInterface)template).getDomainObject());	
				interfaceChange = true;
			}
		}
		
		
		if (!EcoreUtil.equals(template.getDatatype(), iface.getDatatype())){
			iface.setDatatype(template.getDatatype().copy());
			interfaceChange = true;
		}
		// Needs a non-null type on iface, because the type is dereferenced before it is compared.
		if (!iface.getType().equalsIgnoreCase(template.getType())) {
			iface.setType(template.getType());
			interfaceChange = true;
		}
		if (iface.getSafetytype() != template.getSafetytype()) {
			iface.setSafetytype(template.getSafetytype());
			interfaceChange = true;
		}
		if (iface.getCategory() != template.getCategory()) {
			iface.setCategory(template.getCategory());
			interfaceChange = true;
		}
		
		// Runs even when nothing changed, so connections that a datatype change has made lossy are
		// dropped on every update.
		validateInterfaceConnections(iface);
		
		// Plain input and output templates carry no domain object, so their instances get a null
		// type reference.
		IMVariableType typeRef = null;
		if (template instanceof TypeInputInterface) 
			typeRef = ((TypeInputInterface)template).getDomainObject();
		else if (template instanceof TypeOutputInterface)
			typeRef = ((TypeOutputInterface)template).getDomainObject();
		
		if (interfaceChange) {
			updateBlockInterfaceInstances(iface, typeRef);
		}
	}

	/**
	 * Updates only the first interface whose name matches without case. Later duplicates are left
	 * alone, and no match means no change.
	 */
	private static void updateMatchingBlockInterface(List<? extends BlockInterface> ifaces, BlockInterface typeIface) {
		for (BlockInterface iface: ifaces) {
			if (iface.getName().equalsIgnoreCase(typeIface.getName())) {
				updateExistingBlockInterface(iface, typeIface);
				break;
			}
		}
	}

	
	/**
	 * Checks if a block interface has any invalid connections.  If an invalid connection is found, the connection is then removed.
	 * @param iface the block interface 
	 */
	private static void validateInterfaceConnections(BlockInterface iface) {
		if (iface instanceof InputInterface) {
			Connection connection = ((InputInterface)iface).getConnection();
			if (connection != null) {
				ConnectionOutputTypeUpdater updater = new ConnectionOutputTypeUpdater(((InputInterface)iface), connection.getOutputInterface(), false);
				if (updater.willConnectionResultInLossyConnection()) {
					removeConnection(connection);
				}
			}
		} else {
			// Lossy connections are collected first because removeConnection removes each one from
			// this same list, which would change the list while it is being iterated.
			List<Connection> toRemove = new ArrayList<Connection>();
			List<Connection> connections = ((OutputInterface)iface).getConnections();
			for (Connection connection : connections) {
				if (connection != null) {
					ConnectionOutputTypeUpdater updater = new ConnectionOutputTypeUpdater(connection.getInputInterface(), (OutputInterface)iface, false);
					if (updater.willConnectionResultInLossyConnection()) {
						toRemove.add(connection);
					}	
				}
			}
			for (Connection connection : toRemove) {
				removeConnection(connection);
			}
		}
	}

	/**
	 * Only WARNING and ERROR statuses can match. A multi-status is matched against its direct
	 * children only, not against its own message or any deeper level. A null message never
	 * matches.
	 */
	public static boolean matchValidationStatus(IStatus status, String message) {
		if (status.getSeverity() == IStatus.WARNING || status.getSeverity() == IStatus.ERROR) {
			if (status.isMultiStatus()) {
				for (IStatus child : status.getChildren()) {
					if (message != null && message.equals(child.getMessage())) {
						return true;
					}
				}
				
			} else {
				if (message != null && message.equals(status.getMessage())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * For every removed type interface, finds the matching interface on each block of that type.
	 * Its connections are removed before the interface is deleted, and it is then taken out of the
	 * block's input or output list by its direction.
	 */
	public static void removeInterfacesAndConnections(Collection<BlockInterface> toBeRemoved, AspectBlockType abType) {
		for (BlockInterface toRemove : toBeRemoved) {
			for (AspectBlock aspectBlock : abType.getAspectBlocks()) {
				BlockInterface abBiToRemove = com.dravera.pas.pmulti.pmultiModel.util.AspectBlockUtils.getABInterfaceByABTypeInterface(aspectBlock, abType, toRemove); 

				//Remove the interface connections before deleting the interface
				BlockInstanceUtils.removeInterfaceConnections(abBiToRemove);
				BlockInstanceUtils.deleteInterface(abBiToRemove);
				
				if (abBiToRemove instanceof InputInterface) {
					if (!aspectBlock.getInputInterfaces().isEmpty())  {
						aspectBlock.getInputInterfaces().remove(abBiToRemove);
					}
				} else {
					if (!aspectBlock.getOutputInterfaces().isEmpty()) {
						aspectBlock.getOutputInterfaces().remove(abBiToRemove);
					}
				}
			}
		}
	}

	/**
	 * A block without a type is error-free. Otherwise the type must be error-free, the block must
	 * have room to grow and it must fit, and evaluation stops at the first failure. The component
	 * type error is refreshed only for blocks inside a container on a page that is not the top
	 * page.
	 */
	public static boolean updateBlockErrorFreeStatus(AspectBlock block) {
		AspectBlockType abType = block.getAbType(); 
		boolean errorFree = abType == null || (abType.isErrorFree() &&
                hasRoomToGrowBlock(block, abType) && canFitBlock(block));
		block.setErrorFree(errorFree);
		PBaseObject parent = block.getParent();
		if (parent != null) {
			if (parent.getParent() instanceof Page) {
				Page page = (Page)parent.getParent();
				if (!(page.isTopPage())) {
					PageUtils.refreshComponentTypesError(abType, !errorFree);
				}
			}
		}
		return errorFree;
	}

	
	/**
	 * Picks the block's input or output list by the type interface's direction before matching by
	 * name.
	 */
	public static void updateMatchingBlockInterface(AspectBlock block, BlockInterface typeIface) {
		if (typeIface.isInput()) {
			updateMatchingBlockInterface(block.getInputInterfaces(), typeIface);
		} else {
			updateMatchingBlockInterface(block.getOutputInterfaces(), typeIface);
		}
	}

	
	/**
	 * Update the AspectBlock model when aspectBlockType is changed
	 */
	public static void updateAspectBlocks() {
		Project actPr = PlatformUIPlugin.getProjectManager().getActiveProject();
		PasMultiProgram multiProgram = (PasMultiProgram) actPr.getChild(PasMultiProgram.class.getSimpleName());
		
		List<BlockInterface> typeIfaces = null;

		//A map of all the interfaces with there associated id
		Map<String,BlockInterface> existingIfaces =  new HashMap<String, BlockInterface>();
		Map<String, List<InputInterface>> newInputsMap = new HashMap<String, List<InputInterface>>();
		Map<String, List<OutputInterface>> newOutputsMap = new HashMap<String, List<OutputInterface>>();
		List<InputInterface> newInputs = null;
		List<OutputInterface> newOutputs = null;
		
		//add all the existing interfaces to the newly created map
		for (PBaseObject aBT : multiProgram.getAspectBlockTypesContainer().getChildren()) {
			if (aBT instanceof AspectBlockType) {
				// Holds the current type's interfaces and is reused for every block of that type.
				typeIfaces = ((AspectBlockType) aBT).getAbTypeInterfaces();
				for (AspectBlock aBlock : ((AspectBlockType)aBT).getAspectBlocks()){
					for (BlockInterface iface : aBlock.getInputInterfaces()) {
						String nestBlockPath = "";
						if (iface.getName().lastIndexOf(".") != -1)
							nestBlockPath = iface.getName().substring(0, iface.getName().lastIndexOf("."));
						if (iface instanceof TypeInputInterface && ((TypeInputInterface) iface).getDomainObject() != null) {
							existingIfaces.put(aBlock.getId() + nestBlockPath + ((TypeInputInterface) iface).getDomainObject().getId(),iface);
						} else {
							existingIfaces.put(aBlock.getId() + nestBlockPath + iface.getName(),iface);
						}
					}
					for (BlockInterface iface : aBlock.getOutputInterfaces()) {
						String nestBlockPath = "";
						if (iface.getName().lastIndexOf(".") != -1)
							nestBlockPath = iface.getName().substring(0, iface.getName().lastIndexOf("."));
						if (iface instanceof TypeOutputInterface && ((TypeOutputInterface) iface).getDomainObject() != null) {
							existingIfaces.put(aBlock.getId() + nestBlockPath + ((TypeOutputInterface) iface).getDomainObject().getId(), iface);
						} 
						else {
							existingIfaces.put(aBlock.getId() + nestBlockPath + iface.getName(), iface);
						}
					}
					
					newInputs = new ArrayList<InputInterface>();
					newOutputs = new ArrayList<OutputInterface>();
					
					//first loop through the interfaces on all the aspect blocks's block types and:
					//a. remove the interface retrieved from the above loop from the map
					//b. if necessary, create a new corresponding interface on the aspect block
					//   and add it to the list of new interfaces. This list will replace the
					//   existing interfaces list on the aspect block.
					for (BlockInterface iface : typeIfaces) {
						
						// The type interface's key is built the same way as the block keys, so a
						// block interface with the same nesting path and domain object, or the
						// same name, is found again.
						String ifaceId = iface.getName();
						
						if (iface instanceof TypeInputInterface &&
						    ((TypeInputInterface)iface).getDomainObject() != null) {
							ifaceId = ((TypeInputInterface)iface).getDomainObject().getId();
						} else if (iface instanceof TypeOutputInterface &&
							    ((TypeOutputInterface)iface).getDomainObject() != null) {
							ifaceId = ((TypeOutputInterface)iface).getDomainObject().getId();
						}
						
						String nestBlockPath = "";
						if (iface.getName().lastIndexOf(".") != -1)
							nestBlockPath = iface.getName().substring(0, iface.getName().lastIndexOf("."));
						// Removing the entry claims the existing interface for reuse, which keeps
						// it from being deleted.
						BlockInterface blockIface = existingIfaces.remove(aBlock.getId() + nestBlockPath + ifaceId);
						if (blockIface != null) {
							String existingNestBlockPath = "";
							if (blockIface.getName().lastIndexOf(".") != -1)
								existingNestBlockPath = blockIface.getName().substring(0, blockIface.getName().lastIndexOf("."));
							
							// A changed domain object means the old interface cannot be reused. It
							// goes back into the map under a name-based key so that it is deleted,
							// and a fresh typed interface replaces it.
							if (blockIface instanceof TypeInputInterface && iface instanceof TypeInputInterface) {
								if (((TypeInputInterface)blockIface).getDomainObject() != ((TypeInputInterface) iface).getDomainObject()) {
									existingIfaces.put(aBlock.getId() + existingNestBlockPath + blockIface.getName(), blockIface);
									blockIface = PmultiFactory.eINSTANCE.createTypeInputInterface();
								}
							} else if (blockIface instanceof TypeOutputInterface && iface  instanceof TypeOutputInterface) {
								if (((TypeOutputInterface)blockIface).getDomainObject() != ((TypeOutputInterface)iface).getDomainObject()) {
									existingIfaces.put(aBlock.getId() + existingNestBlockPath + blockIface.getName(), blockIface);
									blockIface = PmultiFactory.eINSTANCE.createTypeOutputInterface();
								}
							}

							// A direction mismatch is handled the same way: the old interface is
							// queued for deletion and a new interface of the type's direction and
							// kind is created.
							if (iface instanceof InputInterface && blockIface instanceof OutputInterface) {
								existingIfaces.put(aBlock.getId() + existingNestBlockPath + iface.getName(), blockIface);

								if (iface instanceof TypeInputInterface) {
									blockIface = PmultiFactory.eINSTANCE.createTypeInputInterface();
								} else if  (iface instanceof InputInterface) {
									blockIface = PmultiFactory.eINSTANCE.createInputInterface();
								}
							} else if (iface instanceof OutputInterface && blockIface instanceof InputInterface) {
								existingIfaces.put(aBlock.getId() + existingNestBlockPath + iface.getName(), blockIface);

								if (iface instanceof TypeOutputInterface) {
									blockIface = PmultiFactory.eINSTANCE.createTypeOutputInterface();
								} else if  (iface instanceof OutputInterface) {
									blockIface = PmultiFactory.eINSTANCE.createOutputInterface();
								}
							}
								
						} else { 
							if (iface instanceof TypeInputInterface) {
								blockIface = PmultiFactory.eINSTANCE.createTypeInputInterface();
							} else if (iface instanceof TypeOutputInterface) {
								blockIface = PmultiFactory.eINSTANCE.createTypeOutputInterface();
							} else if (iface instanceof InputInterface) {
								blockIface = PmultiFactory.eINSTANCE.createInputInterface();
							} else if (iface instanceof OutputInterface) {
								blockIface = PmultiFactory.eINSTANCE.createOutputInterface();
							}
						}
						// Reused and new interfaces alike take the type interface's values. This
						// also prunes any connections the new datatype makes lossy.
						updateExistingBlockInterface(blockIface, iface);
						if (blockIface instanceof InputInterface) {
							newInputs.add((InputInterface)blockIface);
						} else {
							newOutputs.add((OutputInterface)blockIface); 
						}
					}
					// The lists are stored per block id for the third pass, which applies them
					// only to blocks with room to grow.
					newInputsMap.put(aBlock.getId(), newInputs);
					newOutputsMap.put(aBlock.getId(), newOutputs);
				}
			}
		}
		
		//loop through all the aspect blocks's block types. See if there are any interfaces
		//on the aspect blocks that need to be removed. If there are add those interfaces to the
		//map of deleted interfaces.
		for (PBaseObject aBT : multiProgram.getAspectBlockTypesContainer().getChildren()) {
			if (aBT instanceof AspectBlockType) {
				for (AspectBlock aBlock : ((AspectBlockType)aBT).getAspectBlocks()) {
					newInputs = newInputsMap.get(aBlock.getId());
					newOutputs = newOutputsMap.get(aBlock.getId());
					
					for (InputInterface inInterface : aBlock.getInputInterfaces()) {
						String nestBlockPath = "";
						if (inInterface.getName().lastIndexOf(".") != -1)
							nestBlockPath = inInterface.getName().substring(0, inInterface.getName().lastIndexOf("."));
						if (inInterface instanceof TypeInputInterface && ((TypeInputInterface)inInterface).getDomainObject() != null) {
							if (((TypeInputInterface)inInterface).getDomainObject().eContainer() == null || inInterface.eContainer() == null) {
								existingIfaces.put(aBlock.getId() + nestBlockPath + inInterface.getName(), inInterface);
								newInputs.remove(inInterface);
							}
						} 
					}
					
					for (OutputInterface outInterface : aBlock.getOutputInterfaces()) {
						String nestBlockPath = "";
						if (outInterface.getName().lastIndexOf(".") != -1)
							nestBlockPath = outInterface.getName().substring(0, outInterface.getName().lastIndexOf("."));
						if (outInterface instanceof TypeOutputInterface && ((TypeOutputInterface)outInterface).getDomainObject() != null) {
							if (((TypeOutputInterface)outInterface).getDomainObject().eContainer() == null || outInterface.eContainer() == null) {
								existingIfaces.put(aBlock.getId() + nestBlockPath + outInterface.getName(), outInterface);
								newOutputs.remove(outInterface);
							}
						} 
					}
				
				}
				// Remove Orphaned interfaces in the POU.
				for (BlockInterface typeInterface : ((AspectBlockType)aBT).getAbTypeInterfaces()) {
					String nestBlockPath = "";
					if (typeInterface.getName().lastIndexOf(".") != -1)
						nestBlockPath = typeInterface.getName().substring(0, typeInterface.getName().lastIndexOf("."));
					if (typeInterface instanceof TypeInputInterface && ((TypeInputInterface)typeInterface).getDomainObject() != null) {
						if (((TypeInputInterface)typeInterface).getDomainObject().eContainer() == null || typeInterface.eContainer() == null) {
							existingIfaces.put(aBT.getId() + nestBlockPath + typeInterface.getName(), typeInterface);
						}
					}
					
					if (typeInterface instanceof TypeOutputInterface && ((TypeOutputInterface)typeInterface).getDomainObject() != null) {
						if (((TypeOutputInterface)typeInterface).getDomainObject().eContainer() == null || typeInterface.eContainer() == null) {
							existingIfaces.put(aBT.getId() + nestBlockPath + typeInterface.getName(), typeInterface);
						}
					} 
				}
			}
		}
		
		// any interfaces left in the map have been deleted so we need to
		// remove their connections and then delete the block interfaces
		// that have been added to the map.
		if (existingIfaces.size() > 0) {
			// The set collapses an interface queued under more than one key, so each one is
			// disconnected and deleted only once. Connections are removed before the whole set is
			// deleted in one call.
			Set<BlockInterface> interfaceList = new HashSet<BlockInterface>();
			interfaceList.addAll(existingIfaces.values());
			for (BlockInterface iface : interfaceList) {
				BlockInstanceUtils.removeInterfaceConnections(iface);
				MultiUtils.resetProjectExeOrder();
			}
			BlockInstanceUtils.deleteInterfaceList(interfaceList.toArray());
		}
		
		List<BlockInterface> addedInterfaces;
		for (PBaseObject aBT : multiProgram.getAspectBlockTypesContainer().getChildren()) {
			if (aBT instanceof AspectBlockType) {
				AspectBlockType type = ((AspectBlockType) aBT);
				for (AspectBlock aBlock : ((AspectBlockType) aBT).getAspectBlocks()) {

					// A block without room keeps its old interface lists; its new lists are not
					// applied and no instances are created for it.
					if (hasRoomToGrowBlock(aBlock, type)) {
						newInputs = newInputsMap.get(aBlock.getId());
						newOutputs = newOutputsMap.get(aBlock.getId());
						addedInterfaces = new ArrayList<BlockInterface>();
						// getAddedInterfaces replaces the block's lists in place when they differ
						// and returns only the interfaces not already present.
						addedInterfaces.addAll(getAddedInterfaces(aBlock.getInputInterfaces(), newInputs));
						addedInterfaces.addAll(getAddedInterfaces(aBlock.getOutputInterfaces(), newOutputs));
						if (addedInterfaces.size() > 0) { //only do if interfaces have changed

							// Instances are created only for interfaces that were added, and only
							// on blocks that can be instantiated.
							if (MultiModelUtils.isBlockInstantiable(aBlock)) {
								for (BlockInterface iface : addedInterfaces) {
									BlockInstanceUtils.createBlockInterfaceInstances(aBlock, iface);
								}
							}
						}
					} 
					
					// Ensure that the block instance has the correct FB/FC extensions
					BlockInstanceUtils.syncExtensions(aBlock);
					
					// The image is refreshed only when the type's domain object is an IMInterface,
					// whose safety type picks the icon.
					PObject pou = type.getDomainObject();
					if (pou instanceof IMInterface) {
						IMInterface pouIface = (IMInterface)pou;
						AspectBlockUtils.updateABImage(aBlock, pouIface.getSafetytype());
					}
					// The error-free flag is recomputed after the lists change, because the flag
					// depends on the interface counts.
					AspectBlockUtils.updateBlockErrorFreeStatus(aBlock);
					PageUtils.updateBlockPosition(aBlock);

				}
			}
		}
		
		// Perform a compound operation with nothing in it so that block instances on the page 
		// that have new extension values can be undone as a group.
		TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getPasProject(actPr).getTransactionalEditingDomain();
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(ted, "CHANGE_DEVICE_OPERATION_ID" ) {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				return Status.OK_STATUS;
			}
		};
		
		try {
			// A failed execution is logged and rethrown unchecked, so callers see a
			// RuntimeException after all model changes above are already made.
			PlatformLogicPlugin.getProjectManager().getOperationHistory().execute(operation, new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Compares the two lists position by position using identity. When they differ, returns the
	 * new members that old does not contain and replaces old's contents with new. For example, old
	 * [a, b] against new [b, a] reorders old and returns an empty list, while identical lists
	 * leave old untouched.
	 */
	private static <T extends BlockInterface> List<BlockInterface> getAddedInterfaces(List <T> oldInterfaces, List<T> newInterfaces) {
		//get the new list of interfaces and copy it to the existing one
		//if it has changed.
		List<BlockInterface> addedInterfaces = new ArrayList<BlockInterface>();
		int newSize = newInterfaces.size();
		boolean interfacesChanged = (oldInterfaces.size() != newSize);
		int i = 0;
		while (!interfacesChanged && i < newSize) {	
			interfacesChanged = newInterfaces.get(i) != oldInterfaces.get(i);
			i++;
		}
		if (interfacesChanged) {
			for (BlockInterface newInterface : newInterfaces) {
				if (!oldInterfaces.contains(newInterface)) {
					addedInterfaces.add(newInterface);
				}	
			}
			oldInterfaces.clear();
			oldInterfaces.addAll(newInterfaces);
		}
		return addedInterfaces;
	}

	
	/**
	 * Only recomputes the block's error-free flag.
	 */
	public static void updateExistingAspectBlock(AspectBlock block, AspectBlockType type) {
		AspectBlockUtils.updateBlockErrorFreeStatus(block);
	}


	/**
	 * Builds the icon path from the type's Program language in lower case, with "stl" mapped to
	 * "st"; a domain object that is not a Program leaves the prefix empty. For example, a SAFE
	 * block on an "st" program gets "icons/from1131/st_editor_safe.gif". The image is written only
	 * when the path differs ignoring case.
	 */
	public static void updateABImage(final AspectBlock aspectBlock, Safetytype safetytype) {
		String language = "";
		Object domainObj = aspectBlock.getAbType().getDomainObject();
		if (domainObj instanceof Program) {
			language = ((Program)domainObj).getLanguage().getLiteral().toLowerCase();
			if (language.equals("stl")) {
				language = "st";
			}
		}
		
		final String imagePath;
		if (safetytype == Safetytype.SAFE) {
			imagePath = "icons/from1131/"+language+"_editor_safe.gif";
		} else  if (safetytype == Safetytype.SAFEANDSTANDARD){
			imagePath = "icons/from1131/"+language+"_editor_mixed.gif";
		} else {     // Standard, unsafe etc
			imagePath = "icons/from1131/"+language+"_editor_standard.gif";
		}
		if (!imagePath.equalsIgnoreCase(aspectBlock.getImage())) {
			try {
				// The image is set inside a transactional command on the block's project editing
				// domain. A failure is logged twice but not rethrown, and the block keeps its old
				// image.
				new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(aspectBlock.getProject()), "", null) {
					@Override
					protected CommandResult doExecuteWithResult(
							IProgressMonitor monitor, IAdaptable info)
							throws ExecutionException {
						aspectBlock.setImage(imagePath);
						return null;
					}
				}.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				AspectBlockUtils.getLogger().error(e.getMessage(),e);
			}
		}
	}


	/**
	 * Creates one interface on the new block for each type interface, of the same kind, and fills
	 * it from the type interface. Anything that is not an input interface is treated as an output.
	 * The error-free flag is computed once all interfaces are added.
	 */
	public static void updateNewAspectBlock(AspectBlock aspectBlock, AspectBlockType abType) {
		EList<BlockInterface> abTypeInterfaces = abType.getAbTypeInterfaces();
		for (final BlockInterface abTypeInterface : abTypeInterfaces) {
			BlockInterface bi = null;
			if (abTypeInterface instanceof TypeInputInterface) {
				bi = PmultiFactory.eINSTANCE.createTypeInputInterface();
			} else if (abTypeInterface instanceof TypeOutputInterface) {
				bi = PmultiFactory.eINSTANCE.createTypeOutputInterface();
			} else if (abTypeInterface instanceof InputInterface) {
				bi = PmultiFactory.eINSTANCE.createInputInterface();
			} else {
				bi = PmultiFactory.eINSTANCE.createOutputInterface();
			}
			updateExistingBlockInterface(bi, abTypeInterface);
			if (abTypeInterface instanceof InputInterface)
				aspectBlock.getInputInterfaces().add((InputInterface)bi);
			else
				aspectBlock.getOutputInterfaces().add((OutputInterface)bi);
		}
		updateBlockErrorFreeStatus(aspectBlock);
		if (!(hasRoomToGrowBlock(aspectBlock, abType))){
			return;
		}
	}



	/**
	 * Adds to the block's type an interface mirroring blockInterface in the opposite direction, so
	 * a source input becomes a type output, and then reruns updateAspectBlocks so every block of
	 * the type gets it. Interfaces of any type are rejected with null.
	 */
	public static BlockInterface updateAspectBlockWithNewInterface(BlockInterface blockInterface, AspectBlock block) {
		if (DatatypeUtilities.isAnyType(blockInterface.getType())){
			// interfaces of any type are not supported here
			return null;
		}
		BlockInterface bi = null;
		AspectBlockType abType = block.getAbType();
		PasMultiProgram program = MultiModelUtils.getProgramFromModelObject(block);
		boolean isInput = false;
		if (blockInterface instanceof InputInterface) isInput = true;

		BlockInterface newIface;
		if (isInput) {
			newIface = PmultiFactory.eINSTANCE.createTypeOutputInterface();
		} else {
			newIface = PmultiFactory.eINSTANCE.createTypeInputInterface();
		}

		InterfaceCategory interfaceCategory = blockInterface.getCategory();
		// The source interface's parent must be an AbstractBlock. Ladder blocks force the
		// CONNECTION_POINTS category whatever the source's category.
		AbstractBlock sourceBlock = (AbstractBlock)blockInterface.getParent();
		if (sourceBlock instanceof AbstractLadderBlock) {
			interfaceCategory = InterfaceCategory.CONNECTION_POINTS;
		}
		newIface.setCategory(interfaceCategory);
		
		String name = "";
		try {
			boolean unique = false;
			// Asks for IDs until one differs from every interface name on the block. If the
			// provider throws, the error is logged and the last name obtained, possibly empty, is
			// used.
			do {
				name = PmultiBlockNameProvider.getInstance().getNextBlockInterfaceID(!isInput, block, program);
				unique = isUniqueInterfaceName(name, block);
			} while (unique == false);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e.getMessage(),e);
		}
		newIface.setName(name);
		newIface.setInterfaceName(name);
		newIface.setDisplayName(name);
		newIface.setDatatype(blockInterface.getDatatype().copy());
		newIface.setSafetytype(blockInterface.getSafetytype());
		newIface.setType(blockInterface.getType());
		abType.getAbTypeInterfaces().add(newIface);
				
		// Rebuilds every block in the program, not only this one, so the new type interface
		// reaches all blocks of the type.
		updateAspectBlocks();
		
		return newIface;
	}

	/**
	 * Compares names case-sensitively against both the input and the output interfaces of the
	 * block.
	 */
	private static boolean isUniqueInterfaceName(String name, AspectBlock block) {
		//check the new  name against the input names.
		for (BlockInterface inputIface : block.getInputInterfaces()) {
			if (inputIface.getName().equals(name)) {
				return false;
			}
		}
		//check the new  name against the output names.
		for (BlockInterface outputIface : block.getOutputInterfaces()) {
			if (outputIface.getName().equals(name)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Only typed interfaces are considered. Their parents are walked up to the first
	 * AbstractBlock, and the result is true only when that block is an AspectBlock whose type has
	 * no domain object.
	 */
	public static boolean isInterfaceOnEmptyPou(BlockInterface bIface) {
		boolean isEmptyPou = false;
		if (bIface instanceof TypeOutputInterface || bIface instanceof TypeInputInterface) {
			PBaseObject placeHolder = bIface.getParent();
			while (placeHolder != null && (!(placeHolder instanceof AbstractBlock))) {
				placeHolder = placeHolder.getParent();
			}
			if (placeHolder instanceof AspectBlock) {
				AspectBlock ab = (AspectBlock)placeHolder;
				if (ab.getAbType().getDomainObject() == null) {
					isEmptyPou = true;
				} 
			}
		}
		return isEmptyPou;
	}
	
}
