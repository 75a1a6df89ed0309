/*
 * Marks every aspect block whose aspect block type has no domain object, one marker per such
 * block. The given object is resolved to its page, or for an aspect block type to the page of each
 * of its aspect blocks. Each page is then rechecked as a whole after this constraint's markers are
 * cleared.
 */
package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.validation.ValidationMessages;
import com.dravera.pas.pmulti.validation.constraints.helper.PmultiConstraintHelper;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * This Constraint is responsible for marking an Aspect Block instance with a marker if the corresponding Aspect Block Type does not contain a
 * reference to a POU  
 * 
 */
public class EmptyAspectBlockConstraint extends AbstractMultiModelConstraint
{
    /**
     * Shared by deleteMarkers and createMarker, so a recheck replaces the page's earlier markers
     * of this kind.
     */
    private static final String EMPTY_ASPECT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.emptypou";
      
    /**
     * Constructor.
     */
    public EmptyAspectBlockConstraint()
    {
        super();
    }

    /**
     * Validates the pages containing the given object or the aspect blocks of the given type.
     */
    @Override
    public void validateEObject(EObject object)
    {
        if (object instanceof Page ||
                object instanceof AbstractBlock ||
                object instanceof AbstractContainer)
        {
            validatePage(PmultiConstraintHelper.getContainerObjectForContext(object));
        }
        else if (object instanceof AspectBlockType)
        {
            AspectBlockType type = (AspectBlockType) object;
            List<AspectBlock> abs = type.getAspectBlocks();
            for (AspectBlock block : abs){
                // Several blocks of one type on the same page revalidate that page once per block;
                // each pass clears the markers first, so markers are not stacked.
                validatePage(PmultiConstraintHelper.getContainerObjectForContext(block));
            }
        }
    }

    private void validatePage(Page page)
    {
        // Remove existing markers first
        deleteMarkers(page, EMPTY_ASPECT_MARKER_TYPE);
        
        List<AbstractBlock> blocks = PmultiConstraintHelper.getBlocksForContainerObject(page);
        AbstractBlock currentBlock = null;
        
        for (Iterator<AbstractBlock> blockIter = blocks.iterator(); blockIter.hasNext();)
        {
            currentBlock = blockIter.next();
            if (currentBlock instanceof AspectBlock)
            {
                AspectBlock aspectBlock = (AspectBlock)currentBlock;
                // A missing domain object is the condition being flagged; blocks of other kinds
                // are never marked.
                if (aspectBlock.getAbType().getDomainObject() == null)
                {
                    String message = getMessage(currentBlock);
                    String location = currentBlock.getName();
                    createMarker(currentBlock, page, message, location, 1, EMPTY_ASPECT_MARKER_TYPE);
                }
            }
        }
    }

    private String getMessage(AbstractBlock block)
    {
        // The block name is the message's only argument.
        String[] args =  {block.getName()};
        String messageOut = NLS.bind(ValidationMessages.PASMULTI_VALIDATION_EMPTY_ASPECT_BLOCK_MESSAGE, args);
        return messageOut;
    }
}
