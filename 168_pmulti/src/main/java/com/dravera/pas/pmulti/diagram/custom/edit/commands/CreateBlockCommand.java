package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.PmultiBlockNameProvider;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Command to create a new block in the diagram
 */
public class CreateBlockCommand extends AbstractTransactionalCommand {

	private final AbstractContainer _container;
	private final IElementType _elementType;
	private AbstractBlock _block;
	private Safetytype _safetyType = null;
	/**
	 * Default category, used unless a constructor with a category overrides it.
	 */
	private InterfaceCategory _category = InterfaceCategory.HARDWARE_POINTS;
	private String _blockName = null;
	private String _aliasName;
	private AIfaceDataType _datatype = null;

	/**
	 * Constructor, the safety type is derived from the user's tool privilege
	 *
	 * @param domain Editing domain
	 * @param container Container to add the block
	 * @param elementType Type of the block to create
	 */
	public CreateBlockCommand(TransactionalEditingDomain domain, AbstractContainer container,
			IElementType elementType) {
		// No affected files are passed to the transactional command.
		super(domain, "CreateBlockCommand", null); //$NON-NLS-1$
		_container = container;
		_elementType = elementType;

		// The safety type is fixed at construction: SAFE if the tool privilege check succeeds for
		// the container's project, STANDARD otherwise.
		final IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_container);
		IAuthenticationService authenticationService =
		    PASServicePlugin.getPASService(IAuthenticationService.class);
		boolean success = authenticationService.evaluateToolPrivilege(project, 1004, false);
		if (success) {
			_safetyType = Safetytype.SAFE;
		} else {
			_safetyType = Safetytype.STANDARD;
		}
	}

	/**
	 * Constructor with a given safety type and interface category
	 *
	 * @param domain Editing domain
	 * @param container Container to add the block
	 * @param elementType Type of the block to create
	 * @param safetyType Safety type of the block
	 * @param category Category of the block interface
	 */
	public CreateBlockCommand(TransactionalEditingDomain domain, AbstractContainer container, IElementType elementType,
			Safetytype safetyType, InterfaceCategory category) {
		super(domain, "CreateBlockCommand", null); //$NON-NLS-1$
		_container = container;
		_elementType = elementType;
		_safetyType = safetyType;
		_category = category;
	}

	/**
	 * Constructor with a given safety type, interface category, data type and name
	 *
	 * @param domain Editing domain
	 * @param container Container to add the block
	 * @param elementType Type of the block to create
	 * @param safetyType Safety type of the block
	 * @param category Category of the block interface
	 * @param type Data type of the block interface
	 * @param name Name of the block
	 */
	public CreateBlockCommand(TransactionalEditingDomain domain, AbstractContainer container, IElementType elementType,
			Safetytype safetyType, InterfaceCategory category, AIfaceDataType type, String name) {
		super(domain, "CreateBlockCommand", null); //$NON-NLS-1$
		_container = container;
		_elementType = elementType;
		_safetyType = safetyType;
		_category = category;
		_datatype = type;
		_blockName = name;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor pm, IAdaptable arg1) throws ExecutionException {
		// A container holds at most one block; an occupied container cancels the command and
		// leaves the model unchanged.
		if (_container.getBlock() != null) {
			return CommandResult.newCancelledCommandResult();
		}

		// Element types are compared by identity; only the types listed here produce a block.
		if (_elementType == PmultiElementTypes.SensorBlock_2005) {
			_block = PmultiFactory.eINSTANCE.createSensorBlock();
		} else if (_elementType == PmultiElementTypes.FunctionBlock_2011) {
			_block = PmultiFactory.eINSTANCE.createFunctionBlock();
		} else if (_elementType == PmultiElementTypes.InputMulti_2001) {
			_block = PmultiFactory.eINSTANCE.createInputMulti();
			// Add an output to the input multi
			final OutputInterface out = PmultiFactory.eINSTANCE.createOutputInterface();
			((InputMulti) _block).setOutput(out);
			// The back reference from interface to block is set explicitly. setupInterface runs
			// after _block is assigned because it reads _block for naming and safety type.
			out.setBlock(_block);
			setupInterface(out);
		} else if (_elementType == PmultiElementTypes.OutputMulti_2003) {
			_block = PmultiFactory.eINSTANCE.createOutputMulti();
			final InputInterface in = PmultiFactory.eINSTANCE.createInputInterface();
			((OutputMulti) _block).setInput(in);
			in.setBlock(_block);
			setupInterface(in);
		} else if (_elementType == PmultiElementTypes.AspectBlock_2014) {
			_block = PmultiFactory.eINSTANCE.createAspectBlock();
		}

		// The block is attached to the container before components above are updated and before
		// its parent page is read.
		_container.setBlock(_block);
		if ((this._block instanceof InputMulti) || (this._block instanceof OutputMulti)) {
			// If no alias name, use the same name
			if (this._aliasName == null) {
				// Without an alias, components above are updated using the block name.
				this._aliasName = _blockName;
			}
			PageUpdater.findAndUpdateComponentsAbove(this._block, this._aliasName);
		}
		Page page = (Page) this._block.getParent();
		// Execution order and blocks are refreshed only when the block is on a page and a page
		// editor is current.
		if ((page != null) && (PageEditPart.getCurrent() != null)) {
			PageEditPart.getCurrent().resetExecutionSeqNum();
			PageEditPart.getCurrent().refreshBlocks();
		}
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Sets up the interface of the given block
	 *
	 * @param blkInterface Interface to set up
	 */
	private void setupInterface(BlockInterface blkInterface) {
		if (_datatype == null) {
			// Without a given data type the interface defaults to BOOL; the resolved type stays in
			// _datatype.
			_datatype = StructUtils.getDatatypeForString(blkInterface, "BOOL"); //$NON-NLS-1$
		}
		blkInterface.setType(StructUtils.getInterfaceTypeString(_datatype));
		blkInterface.setCategory(_category);
		blkInterface.setDatatype(_datatype);
		try {
			// The name is set once before the name provider is asked for a ladder name. The
			// returned name then becomes the interface name, interface name and display name.
			blkInterface.setName(_blockName);
			this._blockName = PmultiBlockNameProvider.getInstance().setLadderBlockName(_block, (Page) _container.eContainer(),
                    _blockName);
			blkInterface.setName(_blockName);
			blkInterface.setInterfaceName(_blockName);
			blkInterface.setDisplayName(_blockName);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(getClass()).error(e, e);
		}
		// Any value other than SAFE, including null, gives STANDARD on both the interface and the
		// block.
		if (_safetyType == Safetytype.SAFE) {
			blkInterface.setSafetytype(Safetytype.SAFE);
			_block.setSafetytype(Safetytype.SAFE);

		} else {
			blkInterface.setSafetytype(Safetytype.STANDARD);
			_block.setSafetytype(Safetytype.STANDARD);

		}
		// Sub-interfaces are added last, after type, category and data type are set.
		StructUtils.addSubInterfaces(blkInterface);
	}

	/**
	 * @return the block that was created by this command
	 */
	public AbstractBlock getCreatedBlock() {
		return _block;
	}

}
