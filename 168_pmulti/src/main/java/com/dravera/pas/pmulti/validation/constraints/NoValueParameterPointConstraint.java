package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.ParameterTypeValueValidation;
import com.dravera.pas.pmulti.validation.ValidationMessages;
import com.dravera.pas.pmulti.validation.constraints.helper.PmultiConstraintHelper;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * This class can be used to check if all parameter points are followed by a value.
 *
 */
public class NoValueParameterPointConstraint extends AbstractMultiModelConstraint {
	
	/**
	 * Marker ID for the no value parameter point constraint
	 */
	private static final String NO_VALUE_PARAMETER_POINT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.novalueparameterpoint";
	
	
	/**
	 * @see com.dravera.pas.pmulti.validation.constraints.AbstractMultiModelConstraint#validateEObject(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public void validateEObject(EObject eObject) {
		//Check for every object the corresponding page.
		if(eObject instanceof Page
		   || eObject instanceof AbstractBlock
		   || eObject instanceof AbstractContainer
		   || eObject instanceof BlockInterfaceInstance
		   )
		{
			// A BlockInterfaceInstance is replaced by the container of its block interface, so the
			// page is looked up from that container. If the interface or its container is null,
			// the instance itself is used.
			if(eObject instanceof BlockInterfaceInstance) {
				if(((BlockInterfaceInstance) eObject).getBlockInterface() != null &&
						((BlockInterfaceInstance) eObject).getBlockInterface().eContainer() != null)
				{
					eObject = ((BlockInterfaceInstance) eObject).getBlockInterface().eContainer();
				}
			}
			
			validatePage(PmultiConstraintHelper.getContainerObjectForContext(eObject));
				
		}
		
		// If it is a Page (CompoundBlock), then all pages that contain the corresponding CompoundBlock must be validated, too, 
		//for instance if the name of a value or type is changed.
		if(eObject instanceof Page)
		{
			Page page = (Page) eObject;
			
			// Pages that hold this page's compound blocks can show its values and types, so each
			// page containing one of the type's compound blocks is revalidated as well.
			if(page.getCbType() != null){   // TODO Check if the following code can be resolved by using 'getBlocksForContainerObject'
				ComponentBlockType type = page.getCbType();
				List<CompoundBlock> compoundBlocks = type.getComponentBlocks();
				for(CompoundBlock block : compoundBlocks)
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
		deleteMarkers(page, NO_VALUE_PARAMETER_POINT_MARKER_TYPE);
		
		// Old markers were removed first, so after this loop the page shows only problems that
		// still exist.
		List<AbstractBlock> blocks = PmultiConstraintHelper.getBlocksForContainerObject(page);
		AbstractBlock currentBlock = null;
		Iterator<AbstractBlock> blockIter = blocks.iterator();
		while(blockIter.hasNext())
		{
			currentBlock = blockIter.next();	
			// Step 1: check if a block is a compound block or of block type 1000
			if( !(currentBlock instanceof CompoundBlock)
			   && !(currentBlock.getBlockType() == 1000))
			{
				// Only compound blocks and blocks of block type 1000 are checked for parameter
				// points. All other blocks are skipped.
				continue;
			}
			
			// Step 1 was successful -> get all input interfaces and check if they are a parameter point
			List<InputInterface> ins = currentBlock.getInputInterfaces();
			for(InputInterface in : ins)
			{
				// Only inputs of category PARAMETERS are checked. Other inputs never get a marker
				// from this constraint.
				if(in.getCategory().equals(InterfaceCategory.PARAMETERS)){
					// A null or empty value gives a warning. Any other value is checked against
					// the interface datatype and gives an error if it does not fit.
					if(in.getParameterValue() == null || in.getParameterValue().isEmpty())
					{
						String 	message = getMessage(currentBlock, in);
						String 	location = currentBlock.getName();
						createMarker(currentBlock, page, message, location, IMarker.SEVERITY_WARNING, NO_VALUE_PARAMETER_POINT_MARKER_TYPE);	
					} else {
						// check if the parameter has a suitable value
						
						String dataType = DatatypeUtilities.getStringForDatatype(in.getDatatype());
						// The value produced by getValueToCast for this datatype is what gets
						// validated, not the raw parameter value.
						String value = MultiModelUtils.getValueToCast(in.getParameterValue(), dataType);
												
						ParameterTypeValueValidation validation = new ParameterTypeValueValidation(dataType, value);
						String errorText = validation.checkValueEnteredWithDatatype();
						// A null error text means the value fits. Otherwise the text becomes the
						// marker message. For block "B1" and interface "P" the location is "B1.P",
						// while the warning above uses only "B1".
						if (errorText != null) {
							String 	location = currentBlock.getName()+"."+in.getName();
							createMarker(currentBlock, page, errorText, location, IMarker.SEVERITY_ERROR, NO_VALUE_PARAMETER_POINT_MARKER_TYPE);	
						}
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
		// The order matters: {0} in the message is the block name and {1} is the interface name.
		String[] args = {block.getName(),in.getName()};
		return NLS.bind(ValidationMessages.PASMULTI_VALIDATION_NO_VALUE_PARAMETER_POINT_MESSAGE, args);
	}
	
}
