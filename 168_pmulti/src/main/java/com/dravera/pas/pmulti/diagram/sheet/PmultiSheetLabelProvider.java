package com.dravera.pas.pmulti.diagram.sheet;

import com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.provider.AbstractBlockItemProvider;
import com.dravera.pas.pmulti.pmultiModel.provider.AspectBlockItemProvider;
import com.dravera.pas.pmulti.pmultiModel.provider.TBlockInstanceLabelProvider;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * Supplies header text and icon for the properties sheet. Both methods resolve the selection the
 * same way and prefer the per-instance TBlockInstance over the plain model object.
 */
public class PmultiSheetLabelProvider implements ILabelHeaderProvider {

	private final ILabelProvider _provider = new AdapterFactoryLabelProvider(
			PmultiDiagramEditorPlugin.getInstance().getItemProvidersAdapterFactory());

	/** {@inheritDoc} */
	@Override
	public String getText(Object element) {
		// The model object is resolved from the original element before element may be replaced by
		// an instance below, so the aspect-block and PObject branches still see the diagram's own
		// object.
		final Object modelElement = getObjectToBeLabeled(unwrap(element));
		String text = null;
		// For full instance names
		TBlockInstance tbi = getInstanceForElement(element);
		if (tbi != null) {
			// Replacing element sends the call into the TBlockInstance branch, which gives the
			// full instance name instead of the type's label.
			element = tbi;
		}
		if (element instanceof TBlockInstance) {
			text = new TBlockInstanceLabelProvider().getText(element);
			final AbstractBlock block = ((TBlockInstance) element).getAbstractBlock();
			// Aspect blocks use their own item provider's text, overriding the instance label.
			if ((block != null) && (block instanceof AspectBlock)) {
				final Object provider = ((PObject) modelElement).getAdapter(ItemProvider.class);
				if (provider != null && provider instanceof AspectBlockItemProvider) {
					text = ((AspectBlockItemProvider) provider).getText(modelElement);
				}
			}
		} else if (modelElement instanceof PObject) {
			final Object provider = ((PObject) modelElement).getAdapter(ItemProvider.class);
			if (provider != null) {
				if (provider instanceof AbstractBlockItemProvider) {
					text = ((AbstractBlockItemProvider) provider).getText(modelElement);
				} else if (provider instanceof ItemProvider) {
					text = ((ItemProvider) provider).getText(modelElement);
				}
			} else {
				// A page without its own item provider adapter is labelled through its page
				// definition's provider.
				if (modelElement instanceof Page) {
					final Page page = (Page) modelElement;
					final Object obj = page.getPageDefinition().getAdapter(ItemProvider.class);
					text = ((IItemLabelProvider) obj).getText(page.getPageDefinition());
				} else {
					text = _provider.getText(modelElement);
				}
			}
		}
		return text;
	}

	/** {@inheritDoc} */
	@Override
	public Image getImage(Object element) {
		final Object modelElement = getObjectToBeLabeled(unwrap(element));
		Image im = null;
		// For Instance Errors
		TBlockInstance tbi = getInstanceForElement(element);
		if (tbi != null) {
			element = tbi;
		}
		if (element instanceof TBlockInstance) {
			// For Inherited Errors
			((TBlockInstance) element).updateErrorStatus();
			// The error status is refreshed first so the image computed next reflects the
			// instance's current errors.
			im = new TBlockInstanceLabelProvider().getImageWithoutInheritedErrorOverlay(element);
		} else if (modelElement instanceof PObject) {
			final Object provider = ((PObject) modelElement).getAdapter(ItemProvider.class);
			if (provider != null) {
				if (provider instanceof AbstractBlockItemProvider) {
					im = ExtendedImageRegistry.getInstance().getImage(((AbstractBlockItemProvider) provider).getImage(modelElement));

					// set error mark for invalid blocks
					if (modelElement instanceof AbstractBlock) {
						if (BlockUtils.isBlockInvalid((AbstractBlock) modelElement)) {
							// The base icon goes first and the error decoration second, so the
							// decoration is drawn on top of the block icon.
							final List<Object> images = new ArrayList<Object>(2);
							images.add(im);
							images.add(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_DEC_FIELD_ERROR"));
							im = ExtendedImageRegistry.getInstance().getImage(new ComposedImage(images));
						}
					}
				} else if (provider instanceof ItemProvider) {
					im = ExtendedImageRegistry.getInstance().getImage(((ItemProvider) provider).getImage(modelElement));
				}
			} else {
				if (modelElement instanceof Page) {
					final Page page = (Page) modelElement;
					final Object obj = page.getPageDefinition().getAdapter(ItemProvider.class);
					im = ExtendedImageRegistry.getInstance().getImage(((IItemLabelProvider) obj).getImage(page.getPageDefinition()));
				} else {
					im = _provider.getImage(modelElement);
				}
			}
		}
		return im;
	}

	/**
	 * Returns the by-instance TBlockInstance for a block, container or page edit part, or null
	 * when none is found. Null makes the callers fall back to the plain model object.
	 */
	private TBlockInstance getInstanceForElement(Object element){

		if (element instanceof AbstractBlockEditPart) {
			// this will be normally the block where the 'Add Watch' was called
			AbstractBlockEditPart blockEP = (AbstractBlockEditPart) element;
			AbstractBlock blockMM = blockEP.getAbstractBlock();
			// we are not interested if it's not a block
			if (blockMM != null) {
				PageEditPart page = blockEP.getPageEditPart();
				// we need the page, but not all pages on top level exist
				if (page != null && page.getPage() != null && !page.getPage().isPowerflowPage()) {
					// page gives us the by-type files
					TBlockInstance tbiForPage = page.getTypeOrInstanceReferredTBlock();
					// here are the types. check for null in case page has no TBlockInstance
					// (e.g.: in case page is added and "Add Watch" is pressed before page was persisted)
					if (tbiForPage != null) {
						// The block link is relative to its page, so it is appended to the page
						// instance's link to form the full lookup key.
						Link blockLink = (new LinkBuilder()).add(tbiForPage.getLink()).add(blockEP.getAbstractBlock().getBlockLink()).toLink();
						// we need the by-instance TBlockInstance. use the type as a reference. find by blockLink.
						return MultiInstanceController.getInstance(tbiForPage.getProject()).findBlockInstance(blockLink);
					}
				}
			} else {
				// no block (e.g. a template block):
				// just call label provider with the normal object -> label provider will again find block by bii
				return null;
			}
		} else if (element instanceof AbstractContainerEditPart) {
			// for powerflow and iocomponent editpart we take their (page) parent edit part
			element = ((AbstractContainerEditPart) element).getParent();
		}
		
		// Block edit parts that got no instance above are not PageEditParts and end with null
		// here.
		if (element instanceof PageEditPart) {
			return ((PageEditPart) element).getTypeOrInstanceReferredTBlock();
		}

		// if could not find then no problem, we will call label provider with normal obj
		return null;
	}

	/**
	 * @param element
	 *            to be translated into an model object to get a label from
	 * @return returns the model object that shall be treated as label source
	 */
	private Object getObjectToBeLabeled(final Object element) {

		Object modelObject = null;
		// A container is labelled as its page, a non-top page as its component block type, and
		// blocks, types and top pages as themselves. Anything else gives null, which makes getText
		// and getImage return null unless an instance was found.
		if (element instanceof AbstractContainer) {
			modelObject = ((AbstractContainer) element).getPage();
		} else if (element instanceof Page && !((Page) element).isTopPage()) {
			modelObject = ((Page) element).getCbType();
		} else if (element instanceof AbstractBlock || element instanceof ComponentBlockType || element instanceof Page) {
			modelObject = element;
		}

		return modelObject;
	}

	/**
	 * Reduces selections, edit parts and adaptables to the underlying semantic element. Only the
	 * first element of a structured selection is used.
	 */
	private Object unwrap(final Object element) {
		if (element instanceof IStructuredSelection) {
			return unwrap(((IStructuredSelection) element).getFirstElement());
		}
		if (element instanceof EditPart) {
			return unwrapEditPart((EditPart) element);
		}
		if (element instanceof IAdaptable) {
			// An adaptable without a View adapter falls through and is returned unchanged unless
			// it is a TBlockInstance.
			final View view = ((IAdaptable) element).getAdapter(View.class);
			if (view != null) {
				return unwrapView(view);
			}
		}

		// Now unwrap the TBlockInstance
		if (element instanceof TBlockInstance) {
			// An instance is labelled by its block if it has one, otherwise by its page. With
			// neither, the instance itself is returned.
			if (((TBlockInstance) element).getAbstractBlock() != null) {
				return ((TBlockInstance) element).getAbstractBlock();
			} else if (((TBlockInstance) element).getPage() != null) {
				return ((TBlockInstance) element).getPage();
			}
		}

		return element;
	}

	private Object unwrapEditPart(final EditPart p) {
		Object result = null;
		if (p.getModel() instanceof View) {
			result = unwrapView((View) p.getModel());
		} else {
			result = p.getModel();
		}
		return result;
	}

	private Object unwrapView(final View view) {
		Object result = null;
		// A view without a semantic element stands for itself.
		if (view.getElement() == null) {
			result = view;
		} else {
			result = view.getElement();
		}
		return result;
	}

}
