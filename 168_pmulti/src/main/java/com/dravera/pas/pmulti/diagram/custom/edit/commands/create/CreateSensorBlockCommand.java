package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * The command <code>CreateSensorBlockCommand</code>.
 */
public class CreateSensorBlockCommand extends AbstractBlockCreateCommand {

    /**
     * Constructs the command for creating a sensor block.
     * 
     * @param domain
     *            the transactional editing domain in which to perform the creation
     * @param page
     *            the page the block is created on
     * @param typeName
     *            the type name of the block
     * @param instanceName
     *            the name of the new block
     * @param comment
     *            the comment of the block
     * @param gridPosition
     *            the grid position of the new block
     */
    public CreateSensorBlockCommand(TransactionalEditingDomain domain, Page page, String typeName,
            String instanceName, String comment, GridPosition gridPosition) {
        // Only forwards to the base command, with a fixed label for this command.
        super(domain, "CreateSensorBlockCommand", page, typeName, instanceName, comment, gridPosition); //$NON-NLS-1$
    }
    
    /**
     * Provides the model object the base command places on the page.
     */
    @Override
    protected AbstractBlock createNewBlock() {
        AbstractBlock block;
        block = PmultiFactory.eINSTANCE.createSensorBlock();
        return block;
    }
    
    @Override
    protected TypeCategory getBlockCategory() {
        // The category under which the base command resolves the type name.
        return TypeCategory.SENSOR_BLOCK;
    }
    
    /**
     * A sensor block's parameter key is its type name, not a separate key.
     */
    @Override
    protected String getBlockParameterKey() {
        return getTypeName();
    }    
}
