package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.pmulti.pmultiModel.aspects.AspectBlockUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.aspects.DelegatingAspectController;
import com.dravera.pas.pmulti.validation.ValidationMessages;
import com.dravera.pas.pmulti.validation.constraints.helper.PmultiConstraintHelper;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * This Validation marks aspect blocks whose aspect block type validation
 * reports a var in out error.
 */
public class VarInOutConstraint extends AbstractMultiModelConstraint {
	
	/**
	 * Marker ID for the var in out validation
	 */
	private static final String VAR_IN_OUT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.varinout";
	
	
	/**
	 * @see com.dravera.pas.pmulti.validation.constraints.AbstractMultiModelConstraint#validateEObject(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public void validateEObject(EObject eObject) {
		//Check for every object the corresponding page.
		if(eObject instanceof Page
		   || eObject instanceof AbstractBlock
		   || eObject instanceof AbstractContainer
		   )
		{
			// A change to a page, block or container revalidates the page that contains it. An
			// AspectBlockType is handled below because it does not sit on a page itself.
			validatePage(PmultiConstraintHelper.getContainerObjectForContext(eObject));
				
		} else {
			// If it is an AspectBlockType -> check all its AspectBlocks and every page where the AspectBlocks occurs
			
			if(eObject instanceof AspectBlockType)
			{
				// A change to an aspect block type can affect every block that uses it. Each page
				// holding one of its blocks is revalidated, once per block, so a page holding
				// several blocks is validated several times.
				AspectBlockType type = (AspectBlockType) eObject;
				List<AspectBlock> aspectBlocks = type.getAspectBlocks();
				for(AspectBlock block : aspectBlocks)
				{
					validatePage(PmultiConstraintHelper.getContainerObjectForContext(block));
				}
			}
		}
	}
	
	/**
	 * This method calculates all parts that have to be checked and calculates their warnings.
	 * @param page 	The page that has to be validated.
	 */
	private void validatePage(Page page){
		// Delete old markers
		deleteMarkers(page, VAR_IN_OUT_MARKER_TYPE);
		
		List<AbstractBlock> blocks = PmultiConstraintHelper.getBlocksForContainerObject(page);
		AbstractBlock currentBlock = null;
		Iterator<AbstractBlock> blockIter = blocks.iterator();
		while(blockIter.hasNext())
		{
			currentBlock = blockIter.next();	
			// Step 1: check if a block is a aspect block
			if( !(currentBlock instanceof AspectBlock))
			{
				// Only aspect blocks can carry a var in out error, so every other block is
				// skipped.
				continue;
			}
			// Step 1 was successful -> check every aspect block if the DomainObject is present
			AspectBlock aspectBlock = (AspectBlock) currentBlock;
			// Aspect blocks whose type has no domain object are not validated and get no marker.
			if(aspectBlock.getAbType().getDomainObject() != null)
			{
				// validate the aspect
				IStatus validationStatus = DelegatingAspectController.getDefault().validateAspectBlockType(aspectBlock.getAbType());
				// Only a status matching "err_var_in_out" yields a marker. Other problems reported
				// for the type are ignored by this constraint.
				if(AspectBlockUtils.matchValidationStatus(validationStatus, "err_var_in_out"))
				{
					//create marker
					String 	message = getMessage(currentBlock);
					String 	location = currentBlock.getName();
					createMarker(currentBlock, page, message, location, IMarker.SEVERITY_ERROR, VAR_IN_OUT_MARKER_TYPE);	
				}
			}
			
		}
	}
	
	/**
	 * Here the message text is translated. For translating a {@link NLS} is used.
	 * @param block	The block that has to be translated.
	 * @return		The translated text.
	 */
	private String getMessage(AbstractBlock block){
		// The message has a single placeholder, {0}, which is the block name.
		String[] args = {block.getName()};
		return NLS.bind(ValidationMessages.PASMULTI_VALIDATION_VAR_IN_OUT_MESSAGE, args);
	}
	
}
