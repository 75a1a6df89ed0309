/*
 * Replaces the ANY data type of a block interface with the concrete data type of a variable and
 * spreads it across the model. changeDataTypeFromANY does all the work and can be run either as
 * this GMF transactional command or inside the EMF RecordingCommand returned by
 * createRecordingCommand. It resolves the target interface if none was given and stops when that
 * interface is not ANY. Otherwise it retypes the same-named interfaces of all compound block
 * instances, the target interface and an optional type-reference interface. Finally it reruns
 * connection type updating for the interfaces connected to the block for ladder.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.logic.connections.ConnectionOutputTypeUpdater;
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
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * This command provides the functionality to change the datatype from "ANY" to a new type
 * 
 */
public class ChangeDataTypeCommand extends AbstractMultiTransactionalCommand {

	/**
	 * Supplies the new data type; only its data type is read.
	 */
	private final IMAbstractVariable ioVariable;

	private final AbstractBlock block;

	/**
	 * Optional; when set, it is cast to BlockInterface and retyped along with the others.
	 */
	private final IMVariableType typeRefInterface;

	/**
	 * Not final: it is set by the four-argument constructor or resolved on the first execution and
	 * then kept.
	 */
	private BlockInterface blockInterface;

	public ChangeDataTypeCommand(IMAbstractVariable variable, AbstractBlock absBlock, IMVariableType typeRef) {
		// The editing domain belongs to the project that is active when the command is
		// constructed.
		super(MultiModelUtils.getTransactionalEditingDomain(PlatformLogicPlugin.getProjectManager().getActiveProject()));
		this.ioVariable = variable;
		this.block = absBlock;
		this.typeRefInterface = typeRef;
	}

	public ChangeDataTypeCommand(IMAbstractVariable variable, AbstractBlock absBlock, IMVariableType typeRef,
			BlockInterface bInterface) {
		this(variable, absBlock, typeRef);
		this.blockInterface = bInterface;
	}

	public static RecordingCommand createRecordingCommand(IMAbstractVariable variable, AbstractBlock absBlock,
			IMVariableType typeRef) {
		return createRecordingCommand(variable, absBlock, typeRef, null);
	}

	public static RecordingCommand createRecordingCommand(IMAbstractVariable variable, AbstractBlock absBlock,
			IMVariableType typeRef, BlockInterface bInterface) {
		ChangeDataTypeCommand dataTypeCmd = new ChangeDataTypeCommand(variable, absBlock, typeRef, bInterface);
		// Created through the outer instance, so doExecute runs changeDataTypeFromANY with this
		// command's fields.
		RecordingCommand cmd = dataTypeCmd.new ChangeDataTypeRecordingCmd(MultiModelUtils
				.getTransactionalEditingDomain(PlatformLogicPlugin.getProjectManager().getActiveProject()));
		return cmd;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		changeDataTypeFromANY();
		return CommandResult.newOKCommandResult();
	}

	private void changeDataTypeFromANY() {
		AIfaceDataType newDataType = ioVariable.getDatatype();
		//get a reference to the interface on the compound block that should be changed
		if (blockInterface == null) {
			blockInterface = getBlockInterface();
		}
		// we only react, if the type was "ANY".
		if (!DatatypeUtilities.isAnyType(DatatypeUtilities.getStringForDatatype(blockInterface.getDatatype())))
			return;
		// now, we collect all interfaces to change...
		CompoundBlock cb = null;
		// Reached only when the target interface is ANY; for a non-compound block, the first
		// compound block of its component type is the instance used to collect same-named
		// interfaces.
		if (block instanceof CompoundBlock) {
			cb = (CompoundBlock) block;
		} else {
			ComponentBlockType cbt = MultiModelUtils.getComponentTypeFromChild(block);
			cb = cbt.getComponentBlocks().get(0);
		}
		List<BlockInterface> interfacesToUpdate = ComponentUtils.getAllSameNameInterfacesFromAllCBInstances(blockInterface,cb);
		// The target interface is appended to the lookup result so that it is updated along with
		// the instances.
		interfacesToUpdate.add(blockInterface);
		if (typeRefInterface != null) {
			interfacesToUpdate.add((BlockInterface)typeRefInterface);
		}
		// propagate changes
		for (BlockInterface interfaceToUpdate : interfacesToUpdate) {
			// Each interface gets its own copy of the new data type.
			interfaceToUpdate.setDatatype(newDataType.copy());// TODO is this really needed to have a copy?

			// Stores the string form of the type so that it matches the data type object.
			interfaceToUpdate.setType(DatatypeUtilities.getStringForDatatype(newDataType));
			
			// Runs after both the data type and the type string are set on this interface.
			StructUtils.addSubInterfaces(interfaceToUpdate);
		}
		// Runs only after every interface has been retyped, so the connection updaters work with
		// the new types.
		for (BlockInterface connectedInterface : PmultiGUIUtil.getOtherEndConnectedInterfacesForLadder(block)) {
			if (connectedInterface instanceof OutputInterface) {
				
				OutputInterface outputInterface = (OutputInterface) connectedInterface;
				BlockInterface inputInterface = null;
				
				List<Connection> connections = outputInterface.getConnections();
				for (Connection connection : connections) {
					// The first connection whose input interface has the same name as the target
					// interface is taken.
					if (connection.getInputInterface().getName().equals(blockInterface.getName())) {
						inputInterface = connection.getInputInterface();
						break;
					}
				}

				ConnectionOutputTypeUpdater updater = new ConnectionOutputTypeUpdater((InputInterface) inputInterface, outputInterface, true);
				updater.commit();
			} else if (connectedInterface instanceof InputInterface) {
				InputInterface inputInterface = (InputInterface) connectedInterface;
				// For an input interface, its single connection provides the output side.
				OutputInterface outputInterface = inputInterface.getConnection().getOutputInterface();
				ConnectionOutputTypeUpdater updater = new ConnectionOutputTypeUpdater(inputInterface, outputInterface, true);
				updater.commit();
			}
		}
	}
	
	/**
	 * An InputMulti yields its output, an OutputMulti yields its input, and any other block type
	 * yields null.
	 */
	private BlockInterface getBlockInterface() {
		if (block instanceof InputMulti) {
			return ((InputMulti) block).getOutput();
		}
		if (block instanceof OutputMulti) {
			return ((OutputMulti) block).getInput();
		}
		return null;
	}
	
	/**
	 * A non-static inner class, so each instance is tied to the command that created it.
	 */
	class ChangeDataTypeRecordingCmd extends RecordingCommand {
		public ChangeDataTypeRecordingCmd(TransactionalEditingDomain ted) {
			super(ted);
		}

		protected void doExecute() {
			changeDataTypeFromANY();
		}
	}

}
