/*
 * Marks compound blocks that report themselves empty with warning-level markers of the
 * empty-component type, but only when component validation is enabled. The page entry point
 * validates the given page. When the visitor says contained component blocks are not to be
 * checked, it also validates each distinct page that holds a block of this page's component block
 * type. Empty blocks only ever produce markers, so the page is never reported invalid.
 */
package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.ValidationMessages;

import java.util.HashSet;

import org.eclipse.osgi.util.NLS;

/**
 * The Class EmptyComponentBlockConstraint defines an constraint to be validated
 * for Empty component block.
 * 
 */
public class EmptyComponentBlockConstraint extends AbstractMultiModelConstraint {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.pmulti.validation.constraints.
	 * AbstractMultiModelConstraint#validatePage(com.dravera.pas.pmulti.pmultiModel.
	 * Page, com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor)
	 */
	public boolean validatePage(Page pPage, AbstractBlockVisitor pVistor) 
	{
		boolean isValid = true;
		if(MultiModelUtils.isComponentValidationEnabled())
		{
			this.validatePage(pPage);
			if(!(pVistor.shouldCheckContainedComponentBlocks()))
			{
				if(pPage.getCbType() != null)
				{
					// A set, so a page holding several blocks of this type is cleared and scanned
					// only once; for example, three blocks spread over two pages give two passes.
					HashSet<Page> pages = new HashSet<Page>();
					for(CompoundBlock cb : pPage.getCbType().getComponentBlocks())
					{
						pages.add(cb.getPage());
					}
					for(Page page : pages)
					{
						this.validatePage(page);
					}
				}
			}
		}	
		// Always true, whether or not any empty component block was marked.
		return isValid;
	}

	/**
	 * Validate an empty instance of component block.
	 * 
	 * @param page
	 */
	private void validatePage(Page page) {

		// Clearing first means each pass over a page replaces its empty-component markers rather
		// than adding to them.
		deleteMarkers(page,
				"com.dravera.pas.pmulti.diagram.emptycomponent");
		for (AbstractBlock currentBlock : page.getBlocks()) {
			
			if (currentBlock instanceof CompoundBlock) 
			{
				CompoundBlock block = ((CompoundBlock) currentBlock);
				if (block.isEmpty())
				{
					String message = getMessage(currentBlock);
					String location = currentBlock.getName();
					this.createMarker(
							currentBlock,
							page,
							message,
							location,
							1,
							"com.dravera.pas.pmulti.diagram.emptycomponent",
							null,
							ValidationMessages.PASMULTI_VALIDATION_EMPTY_COMPONENT_BLOCK_MESSAGE);
				}
			}
		}		
	}
	
	/**
	 * Gets the message.
	 * 
	 * @param block
	 *            the block
	 * 
	 * @return the message
	 */
	private String getMessage(AbstractBlock block) {
		String[] args = { block.getName() };
		return NLS.bind(ValidationMessages.PASMULTI_VALIDATION_EMPTY_COMPONENT_BLOCK_MESSAGE, args);
	}
}
