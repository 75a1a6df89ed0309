package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.pmulti.pmultiModel.BlockInterface;

import java.util.List;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Base class for commands that create a block interface
 */
public abstract class AbstractCreateInterfacesCommand extends AbstractTransactionalCommand {

    /**
     * Constructor
     * 
     * @param editingDomain Editing domain
     * @param commandName Label of the command
     * @param affectedFiles Files affected by the command
     */
    public AbstractCreateInterfacesCommand(TransactionalEditingDomain editingDomain, String commandName,
            List affectedFiles) {
        // No affected files are checked when null is passed. Subclasses return the created
        // interface from getBlockInterface, which is set only once the command has run.
        super(editingDomain, commandName, affectedFiles);
    }

    /**
     * @return the block interface that was created by this command
     */
    public abstract BlockInterface getBlockInterface();

}
