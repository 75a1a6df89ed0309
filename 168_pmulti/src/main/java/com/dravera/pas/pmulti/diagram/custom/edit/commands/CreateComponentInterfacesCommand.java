/*
 * Adds an interface to a component by placing the given input or output multi on the component's
 * own page and exposing it on the compound block. Execution finds or makes a free ladder
 * container, attaches a new interface to the multi, names and types it, propagates the change
 * upward, saves the page and dirties the type's blocks. It then looks up the compound block
 * interface with the same name, which getBlockInterface returns, and relayouts the diagram.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PmultiBlockNameProvider;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * command to create interfaces in components
 */
public class CreateComponentInterfacesCommand extends AbstractCreateInterfacesCommand {

    AIfaceDataType dataType;
    Safetytype safetyType;
    CompoundBlock block;
    BlockInterface blockInterface;
    InterfaceCategory interfaceCategory;
    PageEditPart part;
    AbstractBlock ladderBlock;
    /**
     * True when ladderBlock is an InputMulti, fixed at construction; when false the block is cast
     * to OutputMulti during execution.
     */
    boolean isInput;

    /**
     * Constructor
     * 
     * @param editingDomain Editing domain
     * @param interfaceCategory Category of the new interface
     * @param dataType Data type of the new interface
     * @param safetyType Safety type of the new interface
     * @param block Component block to add the interface to
     * @param part Page edit part to relayout, may be null
     * @param ladderBlock Input or output multi placed on the component page
     */
    public CreateComponentInterfacesCommand(TransactionalEditingDomain editingDomain,
            InterfaceCategory interfaceCategory, AIfaceDataType dataType, Safetytype safetyType,
            CompoundBlock block, PageEditPart part, AbstractBlock ladderBlock) {
        super(editingDomain, "CreateInputInterfaceConnectionCommand", null); //$NON-NLS-1$
        this.interfaceCategory = interfaceCategory;
        this.dataType = dataType;
        this.safetyType = safetyType;
        this.block = block;
        this.part = part;
        this.ladderBlock = ladderBlock;
        this.isInput = ladderBlock instanceof InputMulti;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
            throws ExecutionException {
        // Walks from the compound block to the page inside its component type; the multi is placed
        // there, not on the page holding the compound block.
        final ComponentBlockType type = block.getCbType();
        final PageDefinition pageDef = type.getWrappedObject();
        final Page p = pageDef.getPage();

        // Get a free container
        AbstractContainer container = PageUpdater.getFirstFreeLadderContainer(this.isInput, p);
        final PageUpdater pUpdater = new PageUpdater(p);
        String errorMessage = null;

        // Grows the page one row at a time until a free container appears or addRows reports an
        // error; a 4-row page with no free slot calls addRows(5, 4), then searches again.
        while ((container == null) && (errorMessage == null)) {
            errorMessage = pUpdater.addRows((p.getRows() + 1), p.getRows());
            container = PageUpdater.getFirstFreeLadderContainer(this.isInput, p);
        }

        // Only reached when addRows returned a message, so the error result carries that text.
        if (container == null) {
            return CommandResult.newErrorCommandResult(errorMessage);
        }

        // add an interface to the new block
        BlockInterface addedBlockInterface = null;
        // The interface points the opposite way to the multi: an InputMulti receives an
        // OutputInterface and an OutputMulti an InputInterface.
        if (this.isInput) {
            addedBlockInterface = PmultiFactory.eINSTANCE.createOutputInterface();
            ((InputMulti) ladderBlock).setOutput((OutputInterface) addedBlockInterface);
        } else {
            addedBlockInterface = PmultiFactory.eINSTANCE.createInputInterface();
            ((OutputMulti) ladderBlock).setInput((InputInterface) addedBlockInterface);
        }

        addedBlockInterface.setId(EcoreUtil.generateUUID());

        container.setBlock(ladderBlock);
        MultiModelUtils.getProgramFromModelObject(container);

        // Setup of the names associated with the interface
        final String name = PmultiBlockNameProvider.getInstance().setLadderBlockName(this.ladderBlock,
                (Page) container.eContainer());
        // The name generated for the multi on its page is shared by the block, the interface name
        // and the display name, and is the key used below to find the compound block interface.
        this.ladderBlock.setName(name);
        addedBlockInterface.setName(name);
        addedBlockInterface.setInterfaceName(name);
        addedBlockInterface.setCategory(this.interfaceCategory);
        addedBlockInterface.setSafetytype(this.safetyType);
        addedBlockInterface.setInterfaceName(name);
        addedBlockInterface.setDisplayName(name);
        // The interface gets dataType.copy(), while the type string is derived from the command's
        // own dataType.
        addedBlockInterface.setDatatype(dataType.copy());
        addedBlockInterface.setType(StructUtils.getInterfaceTypeString(dataType));
        addedBlockInterface.setBlock(this.ladderBlock);

        // Sub-interfaces are added only after the data type and type string are set on the
        // interface.
        StructUtils.addSubInterfaces(addedBlockInterface);
        // Propagates the new multi upward under its name; the name lookup further down relies on
        // the compound block interfaces reflecting this.
        PageUpdater.findAndUpdateComponentsAbove(this.ladderBlock, this.ladderBlock.getName());
        // Saves the component page and then marks the blocks of this component type dirty.
        MultiModelUtils.savePage(block.getCbType().getWrappedObject().getPage());
        TypesController.getInstance(block.getCbType()).dirtyBlocks(block.getCbType());

        // Get the proper interface for the connection command
        List<? extends BlockInterface> blockInterfaceList = null;
        if (this.isInput) {
            blockInterfaceList = block.getInputInterfaces();
        } else {
            blockInterfaceList = block.getOutputInterfaces();
        }

        // No break: if several interfaces share the name the last one wins, and if none matches
        // blockInterface stays null.
        for (BlockInterface x : blockInterfaceList) {
            if (x.getName().equals(name)) {
                this.blockInterface = x;
            }
        }

        if (PageEditPart.getCurrent() != null) {
            PageEditPart.getCurrent().resetExecutionSeqNum();
        }

        // part is optional; when given, its connections are rerouted before relayout.
        if (part != null) {
            part.forceRouting();
            part.relayout();
        }
        return CommandResult.newOKCommandResult();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BlockInterface getBlockInterface() {
        // Null before execution, and after it when no compound block interface matched the
        // generated name.
        return this.blockInterface;
    }

}
