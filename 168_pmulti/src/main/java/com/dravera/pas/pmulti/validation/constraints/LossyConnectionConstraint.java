package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.validation.ValidationMessages;
import com.dravera.pas.pmulti.validation.constraints.helper.PmultiConstraintHelper;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * This Constraint is responsible for marking an Input Interface with a marker on violation of
 * Lossy Connection
 */
public class LossyConnectionConstraint extends AbstractMultiModelConstraint
{

    private static final String LOSSY_CONNECTION_VALIDATION_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.lossyconnection";

    /**
     * Constructor
     */
    public LossyConnectionConstraint()
    {
        super();
    }
    
    
    /**
     * Validates the page containing the given object for connections whose
     * output type is larger than the connected input type.
     */
    @Override
    public void validateEObject(EObject object)
    {
        if (object instanceof Page ||
                object instanceof AbstractBlock ||
                object instanceof AbstractContainer ||
                object instanceof BlockInterface)
        {
            // Changes to a block interface also revalidate the whole page that contains it.
            validatePage(PmultiConstraintHelper.getContainerObjectForContext(object));
        }
    }
    
    /**
     * Finds all the connections and validate each one for a violation
     * @param page
     */
    private void validatePage(Page page)
    {
        // Remove existing markers first
        deleteMarkers(page, LOSSY_CONNECTION_VALIDATION_MARKER_TYPE);
        
        List<AbstractBlock> blocks = PmultiConstraintHelper.getBlocksForContainerObject(page);
        AbstractBlock currentBlock = null;
        
        for (Iterator<AbstractBlock> blockIter = blocks.iterator(); blockIter.hasNext();)
        {
            currentBlock = blockIter.next();
            // Only input ends are scanned, so each connection is checked once, from its receiving
            // side.
            List<InputInterface> ins = currentBlock.getInputInterfaces();
            for (InputInterface in : ins)
            {
                // Unconnected inputs and connections without an output end are skipped.
                if (in.getConnection() != null)
                {
                    OutputInterface out = in.getConnection().getOutputInterface();
                    if (out != null)
                    {
                        if (isLossyConnection(in, out))
                        {
                            String message = getMessage(currentBlock, in);
                            String location = currentBlock.getName();
                            // The marker is attached to the block, not the interface, with the
                            // block name as location.
                            createMarker(currentBlock, page, message, location, 1, LOSSY_CONNECTION_VALIDATION_MARKER_TYPE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks if the output interface has higher data byte size than  the input interface
     * @param in
     * @param out
     * @return true if lossy connection else false.
     */
    private boolean isLossyConnection(InputInterface in, OutputInterface out)
    {
        // Only a strictly larger output size is lossy. Example: a 4-byte output into a 2-byte
        // input is marked, while 2 into 4 or 4 into 4 is not.
        int inputEndTypeSize = DatatypeUtilities.getSizeOfElementryDataType(in.getType());
        int outputEndTypeSize = DatatypeUtilities.getSizeOfElementryDataType(out.getType());
        if (outputEndTypeSize > inputEndTypeSize)
        {
            return true;
        }
        return false;
    }

    private String getMessage(AbstractBlock block, InputInterface in)
    {
        // Block name and input name are bound to the first and second placeholder in this order.
        String[] args =  {block.getName(), in.getName()};
        String messageOut = NLS.bind(ValidationMessages.PASMULTI_VALIDATION_LOSSY_CONNECTION_VALIDATION_MESSAGE, args);
        return messageOut;
    }
}
