package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.validation.ValidationMessages;
import com.dravera.pas.pmulti.validation.constraints.helper.PmultiConstraintHelper;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * Validation that checks if standard output interfaces are directly wired with
 * fail-safe input interfaces. 
 *
 */
public class ST2FSWiringConstraint extends AbstractMultiModelConstraint {

	/**
	 * Marker ID for the validation
	 */
	private static final String ST_TO_FS_VALIDATION_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.std2fsConnection";
	
	
	/**
	 * @see com.dravera.pas.pmulti.validation.constraints.AbstractMultiModelConstraint#validateEObject(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public void validateEObject(EObject eObject) {
		//Check for every object the corresponding page.
		if(eObject instanceof Page
		   || eObject instanceof AbstractBlock
		   || eObject instanceof AbstractContainer
		   || eObject instanceof BlockInterface
		   )
		{
			// A change to a page, block, container or block interface revalidates the whole page
			// that contains it.
			validatePage(PmultiConstraintHelper.getContainerObjectForContext(eObject));
				
		}


	}

	/**
	 * This method calculates all parts that have to be checked and calculates their warnings.
	 * @param page 	The page that has to be validated.
	 */
	private void validatePage(Page page){
		// Delete old markers
		deleteMarkers(page, ST_TO_FS_VALIDATION_MARKER_TYPE);

		// Every block on the page is checked. No block type is excluded here.
		List<AbstractBlock> blocks = PmultiConstraintHelper.getBlocksForContainerObject(page);
		AbstractBlock currentBlock = null;
		Iterator<AbstractBlock> blockIter = blocks.iterator();
		while(blockIter.hasNext())
		{
			currentBlock = blockIter.next();

			// get all input interfaces and check if they are of type Safe and have an incoming connection

			List<InputInterface> ins = currentBlock.getInputInterfaces();
			for(InputInterface in : ins)
			{
				// Only safe inputs with an incoming connection are checked. Unconnected safe
				// inputs never get a warning.
				if(in.getSafetytype().equals(Safetytype.SAFE) && in.getConnection() != null){

					// Each safe input fed by a standard output gets its own warning. A block with
					// two such inputs gets two markers, both located at the block name.
					OutputInterface out = in.getConnection().getOutputInterface();
					// Check if the connected output is of type standard and create a warning
					if(out.getSafetytype().equals(Safetytype.STANDARD)){
						String 	message = getMessage(currentBlock, in);
						String 	location = currentBlock.getName();
						createMarker(currentBlock, page, message, location, IMarker.SEVERITY_WARNING, ST_TO_FS_VALIDATION_MARKER_TYPE);	
					}
				}

			}
		}
	}

	/**
	 * Here the message text is translated. For translating a {@link NLS} is used.
	 * @param block	The block that has to be translated.
	 * @return		The translated text.
	 */
	private String getMessage(AbstractBlock block, InputInterface in){
		// {0} in the message is the block name and {1} is the input name.
		String[] args = {block.getName(),in.getName()};
		return NLS.bind(ValidationMessages.PASMULTI_VALIDATION_ST_TO_FS_VALIDATION_MESSAGE, args);
	}
}
