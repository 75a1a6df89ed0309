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
 * This Constraint is responsible for marking an Input Interface with a marker
 * on violation of Mismatched connection
 */
public class MismatchedConnectionConstraint extends AbstractMultiModelConstraint
{
    private static final String MISMATCHED_CONNECTION_VALIDATION_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.mismatchedconnection";
    
    /**
     * Validates the page containing the given object for connections with incompatible types.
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
        deleteMarkers(page, MISMATCHED_CONNECTION_VALIDATION_MARKER_TYPE);
        
        List<AbstractBlock> blocks = PmultiConstraintHelper.getBlocksForContainerObject(page);
        AbstractBlock currentBlock = null;
        
        for (Iterator<AbstractBlock> blockIter = blocks.iterator(); blockIter.hasNext();)
        {
            currentBlock = blockIter.next();
            // Connections are checked from the input side, so each is visited once.
            List<InputInterface> ins = currentBlock.getInputInterfaces();
            for (InputInterface in : ins)
            {
                if (in.getConnection() != null)
                {
                    OutputInterface out = in.getConnection().getOutputInterface();
                    
                    // A connection without an output end is skipped before the type check runs.
                    if (out != null && isMismatchedConnection(in, out))
                    {
                        String message = getMessage(currentBlock, in);
                        String location = currentBlock.getName();
                        createMarker(currentBlock, page, message, location, 1, MISMATCHED_CONNECTION_VALIDATION_MARKER_TYPE);
                    }
                }
            }
        }
    }

    /**
     * Checks if the connection between output interface and intput interface is mismatched
     * @param in
     * @param out
     * @return true for mismatched connection else false
     */
    private boolean isMismatchedConnection(InputInterface in, OutputInterface out)
    {
        // The output type is passed first and the input type second; keep this order when changing
        // the check.
        return !DatatypeUtilities.isCompatible(out.getType(), in.getType());
    }

    private String getMessage(AbstractBlock block, InputInterface in)
    {
        String[] args =  {block.getName(), in.getName()};
        // Block name and input name are bound to the first and second placeholder in this order.
        String messageOut = NLS.bind(ValidationMessages.PASMULTI_VALIDATION_MISMATCHED_CONNECTION_VALIDATION_MESSAGE, args);
        return messageOut;
    }
}
