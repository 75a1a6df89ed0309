package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.IMBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

public class TBlockInstanceLabelProvider implements IItemLabelProvider 
{
	public static String DEPLOYED_IMAGE = "full/obj16/Deployed";
	public static String DISABLED_IMAGE = "full/obj16/Disabled";
	public static String ERROR_INHERITED_IMAGE = "full/obj16/error_inherited";
	
	
	public TBlockInstanceLabelProvider() 
	{
		super();
	}
	
	/**
	 * Retrieves the image of the TBlockInstance compound from the corresponding
	 * item provider (Page Definition or block), without any overlay.
	 * 
	 * @param object The TBlockInstance element.
	 * 
	 * @return An image representing the TBlockInstance compound element.
	 */
	public Object getImageWithoutOverlay(Object object)
	{
		Object theImage = null;
		if(object instanceof TBlockInstance)
		{
			TBlockInstance tInstance = (TBlockInstance)object;
	    	List<Object> images = new ArrayList<Object>(2);
	    	getImage(tInstance,images);
	    	theImage = new ComposedImage(images);
		}
		return theImage;
	}

	
	/**
	 * Retrieves the image of the TBlockInstance compound from the corresponding
	 * item provider (Page Definition or block). Error, deployed, disabled and
	 * protection overlays are added, but not the inherited error overlay.
	 * 
	 * @param object The TBlockInstance element.
	 * 
	 * @return An image representing the TBlockInstance compound element.
	 */
	public Image getImageWithoutInheritedErrorOverlay(Object object)
	{
		Image theImage = null;
		if(object instanceof TBlockInstance)
		{
			TBlockInstance tInstance = (TBlockInstance)object;
	    	List<Object> images = new ArrayList<Object>(4);
	    	// deployCheck is true only for page-backed instances, so the deployed overlay can only
	    	// appear on pages.
	    	boolean deployCheck = getImage(tInstance,images);
	    	
	    	// Error status, only while the project is active
			if(tInstance.getProject().isActive() && tInstance.getCurrentStatus() == TBlockInstance.BlockError.HasError)
			{
				images.add(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_DEC_FIELD_ERROR"));
			}
			
			// Activated status
			if(deployCheck && DeploymentUtils.isDeployed(tInstance))
			{
				images.add(getResourceLocator().getImage(DEPLOYED_IMAGE));
			}
			else if(DeploymentUtils.isDisabled(tInstance))
			{
				images.add(getResourceLocator().getImage(DISABLED_IMAGE));
			}
			
			// Protection status
			Object protectionOverlayImage = null;
			// A page takes precedence, so the aspect-block protection overlay is used only when
			// there is no page.
			if(tInstance.getPage() != null)
			{
				protectionOverlayImage = MultiModelUtils.getPageProtectionOverlayImage(tInstance.getPage());
			}
			else if(tInstance.getAbstractBlock() instanceof AspectBlock)
			{
				protectionOverlayImage = MultiModelUtils.getAspectBlockProtectionOverlayImage((AspectBlock)tInstance.getAbstractBlock());
			}
			if(protectionOverlayImage != null)
			{
				images.add(protectionOverlayImage);
			}
			 
	    	
	    	// The composed overlays are turned into a single SWT Image through the registry,
	    	// because this method returns Image.
	    	theImage = ExtendedImageRegistry.getInstance().getImage(new ComposedImage(images));
		}
		return theImage;
	}
	
	@Override
	public Object getImage(Object object) 
	{
		Object theImage = null;
		
		
		if(object instanceof TBlockInstance)
		{
			TBlockInstance tInstance = (TBlockInstance)object;
			
			// Refreshes the status first, because getImageWithoutInheritedErrorOverlay and the
			// check below both read getCurrentStatus.
			tInstance.updateErrorStatus();
			
			Image basicImage = getImageWithoutInheritedErrorOverlay(object);
			
			List<Object> images = new ArrayList<Object>(2);
			images.add(basicImage);
				
				// Inherited error status, only while the project is active
				if(tInstance.getProject().isActive() && tInstance.getCurrentStatus() == TBlockInstance.BlockError.ChildHasError)
				{
					images.add(getResourceLocator().getImage(ERROR_INHERITED_IMAGE));
				}

			theImage = new ComposedImage(images);
		}
		

		return theImage;
	}

	/**
	 * Adds the base image of the instance (from its IM block or its page definition)
	 * to the given list.
	 * 
	 * @return true if the instance is a page, so its deployed status applies.
	 */
	public boolean getImage(TBlockInstance tInstance, List<Object> images)
	{
		boolean deployCheck = false;
		IItemLabelProvider labelProvider = null;
		AbstractBlock block = tInstance.getAbstractBlock();
		Object owner = block;
		// An IMBlock is used first; the page definition is used only when the block is absent or
		// not an IMBlock.
		if(block != null && block instanceof IMBlock)
		{
			labelProvider = (IItemLabelProvider)((IMBlock)block).getAdapter(ItemProvider.class);
		}
		else
		{
			Page page = tInstance.getPage();
			if(page != null)
			{
				labelProvider = (IItemLabelProvider)page.getPageDefinition().getAdapter(ItemProvider.class);
				owner = page.getPageDefinition();
				deployCheck = true;
			}
		}
		// With no label provider nothing is added, so callers may compose an empty list.
		if(labelProvider != null)
		{
			Object image = labelProvider.getImage(owner);
			images.add(image);
		}
		return deployCheck;
	}
	
	/**
	 * Simply formats the label correctly
	 * 
	 */
	 @Override
	public String getText(Object object) 
	 {
			if(object instanceof TBlockInstance) 
			{
				TBlockInstance block = ((TBlockInstance)object);
				if(block != null)
				{
					String txt = null;
					if(block.getAbstractBlock() != null)
					{
						// The label is "name : type", for example "Stop1 : EStop".
						txt = block.getAbstractBlock().getName();
						txt += " : ";
						txt += block.getAbstractBlock().getBlockTypeName();
					}
					else if(block.getPage() != null)
					{
						txt = block.getPage().getName();
					}
					
					// Stays null when the instance has neither a block nor a page.
					return txt;
				}
			}
			
			return null;
		}

		public ResourceLocator getResourceLocator()
		{
		    return PmultiEditPlugin.INSTANCE;
		}

}
