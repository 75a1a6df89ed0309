/*
 * Collects into a caller-owned map every interface that must take a new data type once a
 * connection fixes one. Starting at the connected interface, it picks related interfaces on the
 * same block according to the block's type number and queues each as an InterfaceUpdater with the
 * new type. It then follows connections whose far end has the same data type string and repeats
 * from there. A visited set, local to one call, stops cycles, and the moved interface is never
 * followed. Interfaces are only queued here, not changed directly.
 */
package com.dravera.pas.pmulti.logic.connections;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.InterfaceUpdater;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * <dl>
 * <dt><b>Description:</b></dt>
 * <dd>a class containing all rules to extend or update ANY interfaces</dd>
 * </dl>
 *
 */
public final class AnyRules {
	
	/**
	 * Returns a fresh instance on each call; the class holds no state, so instances are
	 * interchangeable.
	 */
	public static AnyRules getInstance() {
		AnyRules anyRules = new AnyRules();
		return anyRules;
		
	}

	private AnyRules() {
	}

	/**
	 * @param connectedInterface_i
	 * @param movedInterface_i
	 * @param newDataType_i
	 * @param interfaceUpdater_i
	 * @param pendingChanges_i
	 */
	public void changeInterfaceFromANY(BlockInterface connectedInterface_i,
			BlockInterface movedInterface_i, String newDataType_i,
			InterfaceUpdater interfaceUpdater_i,
			Map<BlockInterface, InterfaceUpdater> pendingChanges_i) {
		// The connected interface is queued before traversal, so it is queued even when its block
		// type selects no interfaces.
		addToPendingChanges(connectedInterface_i, pendingChanges_i, newDataType_i);

		// The visited set lives for one call, so separate calls never share traversal state.
		Set<BlockInterface> alreadyAddedInterfaces = new HashSet<BlockInterface>();
		recursivelyAddOtherInterfaces(connectedInterface_i, movedInterface_i, newDataType_i, interfaceUpdater_i, pendingChanges_i, alreadyAddedInterfaces);
	}
	/**
	 * @param connectedInterface_i
	 * @param movedInterface_i
	 * @param newDataType_i
	 * @param interfaceUpdater_i
	 * @param pendingChanges_i
	 * @param alreadyAddedInterfaces_i
	 */
	private void recursivelyAddOtherInterfaces(BlockInterface connectedInterface_i,
			BlockInterface movedInterface_i, String newDataType_i, InterfaceUpdater interfaceUpdater_i,
			Map<BlockInterface, InterfaceUpdater> pendingChanges_i, Set<BlockInterface> alreadyAddedInterfaces_i) {
		// Stops on any interface already seen. Because a whole group is marked visited before its
		// connections are followed, reaching any member of that group again ends the branch.
		if(alreadyAddedInterfaces_i.contains(connectedInterface_i)) {
			return;
		}
		List<BlockInterface> interfacesToUpdate = getInterfacesToUpdate(connectedInterface_i);

		alreadyAddedInterfaces_i.addAll(interfacesToUpdate);

		for(BlockInterface interfaceToUpdate : interfacesToUpdate) {

			addToPendingChanges(interfaceToUpdate, pendingChanges_i, newDataType_i);

			// The far ends found here become new starting points for the same rules.
			List<BlockInterface> connectedInterfaces = getConnectedUpdatableInterface(interfaceToUpdate, movedInterface_i);
			for(BlockInterface otherConnectedInterface : connectedInterfaces) {
				recursivelyAddOtherInterfaces(otherConnectedInterface, movedInterface_i, newDataType_i, interfaceUpdater_i, pendingChanges_i, alreadyAddedInterfaces_i);
			}

		}
	}
	/**
	 * @param blockInterface_i
	 * @param movedInterface_i
	 * @return
	 */
	private List<BlockInterface> getConnectedUpdatableInterface(
			BlockInterface blockInterface_i, BlockInterface movedInterface_i) {

		// An input has at most one connection and an output may have many, hence the two branches.
		List<BlockInterface> connectedUpdatebleInterfaces = new ArrayList<>();
		if(blockInterface_i instanceof InputInterface) {
			InputInterface inInterface = (InputInterface) blockInterface_i;
			if(inInterface.getConnection()== null) {
				return connectedUpdatebleInterfaces;
			}
			Connection connection = inInterface.getConnection();
			OutputInterface opInterface = connection.getOutputInterface();

			// The output end is followed only if its data type string matches this input and it is
			// not the moved interface.
			if(isSimilarDatatype(inInterface, opInterface,movedInterface_i)) {
				connectedUpdatebleInterfaces.add(opInterface);
			}
		}
		else if(blockInterface_i instanceof OutputInterface) {
			OutputInterface opInterface = (OutputInterface) blockInterface_i;
			if(opInterface.getConnections()== null || opInterface.getConnections().size() <= 0) {
				return connectedUpdatebleInterfaces;
			}
			List<Connection> connections = opInterface.getConnections();
			for(Connection connection : connections) {
				InputInterface inInterface = connection.getInputInterface();

				if(isSimilarDatatype(opInterface, inInterface,movedInterface_i)) {
					connectedUpdatebleInterfaces.add(inInterface);
				}
			}
		}
		return connectedUpdatebleInterfaces;
	}
	/**
	 * @param start
	 * @param end
	 * @param moved
	 * @return
	 */
	private boolean isSimilarDatatype(BlockInterface start, BlockInterface end, BlockInterface moved) {

		// The moved interface is never followed. Types are compared by their string form, so two
		// interfaces match only if both strings are equal.
		if(!end.equals(moved)) {
			String oneEndDataType = DatatypeUtilities.getStringForDatatype(start.getDatatype());
			String otherEndDataType = DatatypeUtilities.getStringForDatatype(end.getDatatype());
			return oneEndDataType.equals(otherEndDataType);
		}
		return false;
	}
	/**
	 * @param connectedInterface_i
	 * @return
	 */
	private List<BlockInterface> getInterfacesToUpdate(
			BlockInterface connectedInterface_i) {

		List<BlockInterface> interfacesToUpdate = new ArrayList<>();
		PBaseObject parent = connectedInterface_i.getParent();
		if(parent instanceof AbstractBlock) {
			AbstractBlock block = (AbstractBlock) parent;
			// Type numbers map to the rules below: -1 and 0 use ladder and component rules; the
			// long list takes every interface on the block; 28, 32, 34 and 35 each have their own
			// rule. Any other type yields an empty list, so traversal stops at that block.
			switch(block.getBlockType()) {

			case -1:
			case 0:
				interfacesToUpdate = getLadderAndComponentInterfaces(connectedInterface_i, block);
				break;

			case 14:
			case 15:
			case 16:
			case 17:
			case 26:
			case 27:
			case 36:
			case 37:
			case 64:
			case 66:
			case 67:
			case 68:
				interfacesToUpdate = getAllInterfaces(block);
				break;

			case 28:
				interfacesToUpdate = getComparisonInterfaces(connectedInterface_i, block);
				break;

			case 32:
				interfacesToUpdate = getTypeConversionInterfaces(connectedInterface_i);
				break;

			case 34:
				interfacesToUpdate = getMuxInterfaces(connectedInterface_i, block);
				break;

			case 35:
				interfacesToUpdate = getSelInterfaces(connectedInterface_i, block);
				break;

			default:
				break;
			}
		}
		return interfacesToUpdate;
	}

	/**
	 * @param block
	 * @return
	 */
	private List<BlockInterface> getAllInterfaces(AbstractBlock block) {

		List<BlockInterface> interfacesToUpdate = new ArrayList<>();
		
		EList<InputInterface> interfaces = block.getInputInterfaces();
		for(InputInterface opInterface : interfaces) {
			interfacesToUpdate.add(opInterface);
		}
		EList<OutputInterface> opinterfaces = block.getOutputInterfaces();
		for(OutputInterface opInterface : opinterfaces) {
			interfacesToUpdate.add(opInterface);
		}
		return interfacesToUpdate;
	}

	/**
	 * @param connectedInterface_i
	 * @param block
	 * @return
	 */
	private List<BlockInterface> getSelInterfaces(BlockInterface connectedInterface_i, AbstractBlock block) {

		List<BlockInterface> interfacesToUpdate = new ArrayList<>();
		// A connected interface named G selects nothing. Otherwise IN0, IN1 and every output are
		// selected, so other inputs are left out.
		if(connectedInterface_i.getName().equals("G")) {
			return interfacesToUpdate;
		}
		EList<InputInterface> interfaces = block.getInputInterfaces();
		for(InputInterface opInterface : interfaces) {
			if(opInterface.getName().equals("IN0")) {
				interfacesToUpdate.add(opInterface);
			}
			else if(opInterface.getName().equals("IN1")) {
				interfacesToUpdate.add(opInterface);
			}
		}
		EList<OutputInterface> opinterfaces = block.getOutputInterfaces();
		for(OutputInterface opInterface : opinterfaces) {
			interfacesToUpdate.add(opInterface);
		}
		return interfacesToUpdate;
	}
	/**
	 * @param connectedInterface_i
	 * @param block
	 * @return
	 */
	private List<BlockInterface> getMuxInterfaces(BlockInterface connectedInterface_i, AbstractBlock block) {

		List<BlockInterface> interfacesToUpdate = new ArrayList<>();
		// Changing K updates only K itself. Any other interface selects every input except K, plus
		// all outputs.
		if(connectedInterface_i.getName().equals("K")) {
			interfacesToUpdate.add(connectedInterface_i);
			return interfacesToUpdate;
		}
		EList<InputInterface> interfaces = block.getInputInterfaces();
		for(InputInterface opInterface : interfaces) {
			if(opInterface.getName().equals("K")) {
				continue;
			}
			interfacesToUpdate.add(opInterface);
		}
		EList<OutputInterface> opinterfaces = block.getOutputInterfaces();
		for(OutputInterface opInterface : opinterfaces) {
			interfacesToUpdate.add(opInterface);
		}
		return interfacesToUpdate;
	}

	/**
	 * @param connectedInterface_i
	 * @param block
	 * @return
	 */
	private List<BlockInterface> getComparisonInterfaces(BlockInterface connectedInterface_i,
			AbstractBlock block) {

		List<BlockInterface> interfacesToUpdate = new ArrayList<>();
		// Starting from an output selects nothing. Starting from any input selects all inputs but
		// no outputs.
		if(connectedInterface_i instanceof OutputInterface) {
			return interfacesToUpdate;
		}
		EList<InputInterface> interfaces = block.getInputInterfaces();
		for(InputInterface opInterface : interfaces) {
			interfacesToUpdate.add(opInterface);
		}

		return interfacesToUpdate;
	}


	/**
	 * @param connectedInterface_i
	 * @return
	 */
	private List<BlockInterface> getTypeConversionInterfaces(
			BlockInterface connectedInterface_i) {

		List<BlockInterface> interfacesToUpdate = new ArrayList<>();
		// Only the interface itself is selected, so the type does not spread to the block's other
		// interfaces.
		interfacesToUpdate.add(connectedInterface_i);
		return interfacesToUpdate;
	}

	/**
	 * @param connectedInterface_i
	 * @param block
	 * @return
	 */
	private List<BlockInterface> getLadderAndComponentInterfaces(
			BlockInterface connectedInterface_i, AbstractBlock block) {

		List<BlockInterface> interfacesToUpdate = new ArrayList<>();
		// Blocks other than InputMulti and OutputMulti count only if they are CompoundBlocks.
		// Those collect same-name interfaces from the compound instances plus the matching ladder
		// block interface, if one exists; any other block yields an empty list.
		if(!(block instanceof InputMulti) && !(block instanceof OutputMulti)) {
			if(block instanceof CompoundBlock) {
				CompoundBlock compoundBlock = (CompoundBlock) block;
				interfacesToUpdate = ComponentUtils.getAllSameNameInterfacesFromAllCBInstances(connectedInterface_i, compoundBlock);
				BlockInterface ladderBlockInterface = ComponentUtils.getSameNameLadderBlockInterface(connectedInterface_i, compoundBlock);
				if(ladderBlockInterface != null) {
					interfacesToUpdate.add(ladderBlockInterface);
				}
			}
		}
		else {
			// For an input or output block, same-name interfaces are gathered starting from the
			// first compound block of its component type. The interface itself is then always
			// added, even when the type or its blocks are missing.
			ComponentBlockType cbt = MultiModelUtils.getComponentTypeFromChild(block);
			if(cbt != null) 
			{
				List<CompoundBlock> compoundBlocks = cbt.getComponentBlocks();
				if(compoundBlocks != null && compoundBlocks.size() > 0) {
					interfacesToUpdate = ComponentUtils.getAllSameNameInterfacesFromAllCBInstances(connectedInterface_i, compoundBlocks.get(0));
				}
			}
			interfacesToUpdate.add(connectedInterface_i);
		}
		return interfacesToUpdate;
	}
	/**
	 * @param interfaceToUpdate
	 * @param pendingChanges_i
	 * @param newDataType_i
	 */
	private void addToPendingChanges(BlockInterface interfaceToUpdate,
			Map<BlockInterface, InterfaceUpdater> pendingChanges_i, String newDataType_i) {

		// An interface already in the map keeps its existing updater, so repeat visits create no
		// duplicates and the latest type given overwrites the earlier one.
		InterfaceUpdater inUpdater = pendingChanges_i.get(interfaceToUpdate);
		if(inUpdater == null) {
			inUpdater = new InterfaceUpdater(interfaceToUpdate);
			pendingChanges_i.put(interfaceToUpdate, inUpdater);
		}
		inUpdater.setTypeTo(newDataType_i);
	}
}
