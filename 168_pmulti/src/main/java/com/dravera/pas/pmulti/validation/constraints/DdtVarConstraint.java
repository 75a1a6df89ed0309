/*
 * Marks aspect blocks whose aspect block type has a domain object but fails validation with the
 * err_ddts status. Any page, block, container or aspect block type passed in is resolved to the
 * pages holding it, and each such page is revalidated as a whole.
 */
package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.aspects.AspectBlockUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.aspects.DelegatingAspectController;
import com.dravera.pas.pmulti.validation.constraints.helper.PmultiConstraintHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * This Constraint is responsible for marking an Aspect Block instance with a marker 
 * if the corresponding Aspect Block Type contains a variable of DDT data type.
 *  
 */
public class DdtVarConstraint extends AbstractMultiModelConstraint
{
    /**
     * The same id is passed to deleteMarkers and createMarker, so each page run replaces this
     * constraint's earlier markers.
     */
    private static final String DDT_VAR_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.ddtvar";

    /**
     * Constructor
     */
    public DdtVarConstraint()
    {
        super();
    }

    /**
     * Validates the pages containing the given object or the aspect blocks of the given type.
     */
    @Override
    public void validateEObject(EObject object)
    {
        // For an aspect block type, its aspect blocks are gathered so each block's page is
        // validated; other object types add nothing and nothing is validated.
        List<EObject> eObjects = new ArrayList<EObject>();
        if (object instanceof Page ||
            object instanceof AbstractBlock || 
            object instanceof AbstractContainer)
        {
            eObjects.add(object);
            validatePage(PmultiConstraintHelper.getContainerObjectForContext(object));
        }
        else if (object instanceof AspectBlockType)
        {
            AspectBlockType type = (AspectBlockType) object;                
            eObjects.addAll(type.getAspectBlocks());
        }
        
        
        // Pages that resolve to null are skipped here.
        for (EObject eObject : eObjects){
            Page page = PmultiConstraintHelper.getContainerObjectForContext(eObject);
            
            if (page != null)
            {
               validatePage(page);
            }
        }
    }

    private void validatePage(Page page)
    {
    	// Remove existing markers first
		deleteMarkers(page, DDT_VAR_MARKER_TYPE);

		List<AbstractBlock> blocks = PmultiConstraintHelper.getBlocksForContainerObject(page);
		AbstractBlock currentBlock = null;

		for (Iterator<AbstractBlock> blockIter = blocks.iterator(); blockIter.hasNext();) {
			currentBlock = blockIter.next();
			if (currentBlock instanceof AspectBlock) {
				final AspectBlock aspectBlock = (AspectBlock) currentBlock;
				// Only types with a domain object are validated; getMessage reads that object's
				// name, so this check must stay before it.
				if (aspectBlock.getAbType().getDomainObject() != null) {
					IStatus validationStatus = DelegatingAspectController.getDefault()
							.validateAspectBlockType(aspectBlock.getAbType());
					// Only a status matching the err_ddts key produces a marker; other validation
					// failures are ignored by this constraint.
					if (AspectBlockUtils.matchValidationStatus(validationStatus,
							"err_ddts")) {
						String message = getMessage(currentBlock);
						String location = currentBlock.getName();

						createMarker(currentBlock, page, message, location, 2, DDT_VAR_MARKER_TYPE);
					}

				}
			}
		}
    }
    
    private String getMessage(AbstractBlock block)
    {
        // Casts to AspectBlock, so it is called only for aspect blocks; the message gets the block
        // name and the domain object's name as its two arguments.
        String pouName = ((AspectBlock)block).getAbType().getDomainObject().getName();
        String[] args =  {block.getName(), pouName };
        String messageOut = NLS.bind(PASmultiMessages.COMPONENT_HAS_DDTVARS, args);
        return messageOut;
    }
}
