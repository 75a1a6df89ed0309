/*
 * Supplies property sources for the selected diagram element, wrapping the default source in a
 * block, block-type or block-instance source depending on the kind of selection. For page,
 * container and top-page instance selections, getPropertySource records the shown page in pageObj
 * through setPageObj. pageAdapter listens on that page and posts a refresh on each change;
 * aboutToBeShown attaches it and aboutToBeHidden detaches it, so it is attached only while the
 * section is visible. setInput works out the page behind the selection and makes the sheet
 * read-only for a PmultiPfDiagramEditor part or a protected page, while setReadOnly disables it
 * for unauthorised users.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.gui.internal.properties.PASAdvancedPropertiesSection;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.AbstractBlockPropertySource;
import com.dravera.pas.pmulti.diagram.custom.properties.ComponentBlockTypePropertySource;
import com.dravera.pas.pmulti.diagram.custom.properties.TBlockInstancePropertySource;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.views.properties.IPropertySource;

public class NameValueSection extends PASAdvancedPropertiesSection {

	private Page pageObj = null;
	/**
	 * Listens on pageObj and refreshes the section when the page changes. The refresh is posted
	 * with asyncExec, so it runs later on the display thread rather than inside the notification,
	 * and only while the section is still shown then.
	 */
	private final AdapterImpl pageAdapter = new AdapterImpl() {

		@Override
		public void notifyChanged(Notification msg) {

			super.notifyChanged(msg);
			// Nothing is posted once aboutToBeHidden has taken the adapter off pageObj.
			if (null != pageObj
					&& pageObj.eAdapters().contains(pageAdapter)) {
				IWorkbenchPart part = getPart();
				// Without a part or a site there is no display to post to, so the change is
				// dropped without a refresh.
				if (part != null) {
					IWorkbenchPartSite site = part.getSite();
					if (site != null) {
						// The runnable captures site so that, when it runs, it can compare the
						// display's active shell with this window's shell.
						Display display = site.getShell().getDisplay();
						display.asyncExec(new Runnable() {
							public void run() {
								// Hidden (and disposed) since the change was posted: nothing to refresh. Nor while a
								// dialog is active over the window, e.g. the rename a Name cell opens: the refresh
								// would dispose that open cell editor, whose apply refreshes the sheet afterwards.
								if (pageObj.eAdapters().contains(pageAdapter)
										&& (display.getActiveShell() == null || display.getActiveShell() == site.getShell())) {
									refresh();
								}
							}
						});
					}
				}

			}

		}

	};

	public NameValueSection() {
	}

	public IPropertySource getPropertySource(Object object) {
		// A block edit part is unwrapped first. An instance gets its block's source wrapped for
		// the instance, compound and aspect blocks get an AbstractBlockPropertySource, and
		// anything else gets the default source.
		if (object instanceof AbstractBlockEditPart) {
			Object el = PmultiGUIUtil
					.unwrapEditPartForProperties((AbstractBlockEditPart) object);
			if (el instanceof TBlockInstance) {
				TBlockInstance tbi = (TBlockInstance) el;
				IPropertySource propertySource = super.getPropertySource(tbi
						.getAbstractBlock());
				return supportForTBlockInstance(tbi, propertySource);
			} else if (el instanceof AbstractBlock) {
				if (el instanceof CompoundBlock) {
					CompoundBlock compoundBlock = (CompoundBlock) el;
					return new AbstractBlockPropertySource(compoundBlock,
							super.getPropertySource(el));
				} else if (el instanceof AspectBlock) {
					AspectBlock aspectBlock = (AspectBlock) el;
					return new AbstractBlockPropertySource(aspectBlock,
							super.getPropertySource(el));
				} else {
					return super.getPropertySource(el);
				}

			} else {
				return super.getPropertySource(el);
			}
		} else if (object instanceof TBlockInstance) {
			TBlockInstance tbi = (TBlockInstance) object;
			// Only an instance on a top page makes the section track that page and show the page's
			// properties; otherwise the properties of its block are shown.
			if (tbi.getPage() != null && tbi.getPage().isTopPage()) {
				setPageObj(tbi.getPage());
				return supportForTBlockInstance(tbi, super
						.getPropertySource(pageObj));
			} else {
				return supportForTBlockInstance(tbi, super
						.getPropertySource(tbi.getAbstractBlock()));
			}
		} else if (object instanceof PageEditPart || object instanceof AbstractContainerEditPart) {
			PageEditPart editPart = null;
			// A container edit part is resolved to its parent, which is cast to PageEditPart; the
			// element of that part's diagram becomes the tracked page.
			if (object instanceof AbstractContainerEditPart) {
				editPart = (PageEditPart) ((AbstractContainerEditPart) object)
						.getParent();
			} else {
				editPart = (PageEditPart) object;
			}
			if (editPart == null) {
				return null;
			}
			Object model = editPart.getModel();
			setPageObj((Page) ((Diagram) model).getElement());
			// A page that has a component block type shows that type's properties and skips the
			// instance wrapping below.
			if (pageObj.getCbType() != null) {
				return new ComponentBlockTypePropertySource(
						pageObj.getCbType(), super.getPropertySource(pageObj
								.getCbType()));
			}
			IPropertySource propSource = super.getPropertySource(pageObj);
			// getTypeOrInstanceReferredTBlock may return null, and in that case
			// supportForTBlockInstance hands back the page source unwrapped.
			return supportForTBlockInstance(editPart
					.getTypeOrInstanceReferredTBlock(), propSource);
		} else if (object instanceof ComponentBlockType) {
			return new ComponentBlockTypePropertySource(object,
					super.getPropertySource(object));
		} else if (object instanceof AspectBlock) {
			AspectBlock aspectBlock = (AspectBlock) object;
			return new AbstractBlockPropertySource(aspectBlock,
					super.getPropertySource(object));
		} else {
			return super.getPropertySource(object);
		}
	}

	/**
	 * A listener attached to the previous page, while the section stays shown, moves to the new one.
	 */
	private void setPageObj(Page page) {
		// The adapter moves only when remove finds it on the old page. If it was not attached, as
		// before the first aboutToBeShown, only the field changes and aboutToBeShown attaches it
		// later. A null page leaves the adapter detached.
		if (pageObj != null && pageObj != page && pageObj.eAdapters().remove(pageAdapter) && page != null) {
			page.eAdapters().add(pageAdapter);
		}
		pageObj = page;
	}

	private IPropertySource supportForTBlockInstance(
			TBlockInstance tbInstance, IPropertySource propertySource) {
		if (tbInstance != null) {
			return new TBlockInstancePropertySource(tbInstance,
					propertySource);
		} else {
			return propertySource;
		}
	}

	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		if (part instanceof PmultiPfDiagramEditor) // Read only tab Variable Watch.
		{
			setReadOnly(true);
		} else {
			Page page = null; // Page of which properties are being seen now.
			// A tree selection yields the page of the instance's block, or the instance's own page
			// when it has no block, or the page of a block type's wrapped object.
			if (selection instanceof TreeSelection) {
				Object treeSelection = ((TreeSelection) selection)
						.getFirstElement();
				if (treeSelection instanceof TBlockInstance) {
					TBlockInstance tBlockInstance = (TBlockInstance) treeSelection;
					if (tBlockInstance.getAbstractBlock() == null) {
						page = tBlockInstance.getPage();
					} else {
						page = tBlockInstance.getAbstractBlock().getPage();
					}
				} else if (treeSelection instanceof ComponentBlockType && ((ComponentBlockType) treeSelection).getWrappedObject() != null) {
					page = ((ComponentBlockType) treeSelection)
							.getWrappedObject().getPage();
				}
			} else if (selection instanceof StructuredSelection) {

				// In the diagram, the page comes from a page edit part, from a block's page edit
				// part, or from a container whose parent is a page edit part; any other selection
				// leaves page null for the protection check.
				Object structuredSel = ((StructuredSelection) selection)
						.getFirstElement();
				if (structuredSel instanceof PageEditPart) {
					page = ((PageEditPart) structuredSel).getPage();
				} else if (structuredSel instanceof AbstractBlockEditPart && ((AbstractBlockEditPart) structuredSel).getPageEditPart() != null) {
					page = ((AbstractBlockEditPart) structuredSel)
							.getPageEditPart().getPage();
				} else if (structuredSel instanceof AbstractContainerEditPart && ((AbstractContainerEditPart) structuredSel).getParent() instanceof PageEditPart) {
					page = ((PageEditPart) (((AbstractContainerEditPart) structuredSel)
							.getParent())).getPage();
				}
			}
			
			// The flag is set again on every selection outside the viewer part, so a sheet made
			// read-only for a protected page becomes editable again when an unprotected page is
			// selected.
			if (MultiModelUtils.checkProtection(page)) {
				setReadOnly(true);// Set read only if custom page is protected
			} else {
				setReadOnly(false);
			}
		}
	}

	protected void setReadOnly(boolean readOnly) {
		// this.page is an inherited field, not the model pageObj; the whole parent composite of
		// its control is enabled or disabled at once.
		Composite parent = this.page.getControl().getParent();
		// An unauthorised user always gets a disabled sheet, whatever readOnly says; when the
		// parent is null, nothing changes.
		if (!MultiUtils.isUserAuthorised() && parent != null) {
			parent.setEnabled(false);
		} else if (parent != null) {
			parent.setEnabled(!readOnly);
		}
	}

	public void aboutToBeHidden() {
		// Detaching here stops change notifications, and so refreshes, while the section is
		// hidden.
		super.aboutToBeHidden();
		if (pageObj != null) {
			pageObj.eAdapters().remove(pageAdapter);
		}
	}

	public void aboutToBeShown() {
		super.aboutToBeShown();
		// The contains check keeps the adapter from being added a second time when it is already
		// attached.
		if (null != pageObj
				&& (!pageObj.eAdapters().contains(pageAdapter))) {
			pageObj.eAdapters().add(pageAdapter);
		}
	}
}
