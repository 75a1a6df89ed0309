/*
 * Shows, read-only, the functional safety CRC of a page in the tabbed properties view. setInput
 * resolves a Page from the first selected element, which may be a component block type, a block
 * instance, a container or page edit part, or a compound block edit part. It also picks the label
 * text, using the second label for a top page. refresh then writes that label, and the CRC
 * computed by MultiCRCUtils, into the disabled text field, so setInput must run before refresh for
 * the current selection to appear.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.edit.parts.CompoundBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.crc.MultiCRCUtils;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This section shows the Page
 * functional safe crc value code in the properties view.
 *
 */
public class FSCRCSection extends AbstractSection{

	/**
	 * Label that describes the page functional safe checksum value
	 */
	CLabel _crcLabel;

	/**
	 * Text that holds the page functional safe checksum value
	 */
	MultiText _crcText;
	
	/**
	 * Page whose CRC is shown; it stays null until setInput finds one, and while it is null no CRC
	 * is computed.
	 */
	Page page = null;
	PageEditPart editPart = null;
	/**
	 * Label text chosen in setInput and applied on each refresh; it starts as the ordinary label
	 * and is replaced by the second label only for a top page.
	 */
	String _crcLabelText = PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS_CRC;

	/** {@inheritDoc} */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		// CRC section
		Composite composite = getWidgetFactory().createComposite(parent);
		// Five equal-width columns: the label spans three of them, followed by the CRC text and a
		// trailing empty label.
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(5);
		layout.makeColumnsEqualWidth = true;
		composite.setLayout(layout);
		_crcLabel = MultiWidgetFactory.getInstance().createCLabel(composite, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS_CRC);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, false, false);
		data.horizontalSpan = 3;
		_crcLabel.setLayoutData(data);
		_crcText = (MultiText)MultiWidgetFactory.getInstance().createMultiText(composite, 11, false);
		_crcText.setLayoutData(getTextFieldGridData());
		// Disabled so the CRC can be read but not edited.
		_crcText.setEnabled(false);
		MultiWidgetFactory.getInstance().createCLabel(composite, ""); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	@Override
	public void refresh() {
		super.refresh();
		_crcLabel.setText(_crcLabelText);		
		// The CRC is recomputed from the page on every refresh rather than stored.
		String crc = page == null ? "" : MultiCRCUtils.calculateCRC(page);
		// calculateCRC must not return null here, since isEmpty is called on the result directly.
		// An empty CRC, or no page, is shown as "--".
		_crcText.setText(crc.isEmpty() ? "--" : crc); //$NON-NLS-1$		
	}
	
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInputAndSelection(part, selection);
		// Only the first element of the selection is used, and the cast assumes a structured
		// selection.
		Object input = ((IStructuredSelection)selection).getFirstElement();
		if (input instanceof ComponentBlockType) {
			// A component block type always gets the ordinary label, whether or not its page is a
			// top page.
			page = ((ComponentBlockType)input).getWrappedObject().getPage();
			_crcLabelText = PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS_CRC;
		} else if (input instanceof TBlockInstance) {
			Object object = ((TBlockInstance)input).getPage();
			if (object != null) {
				page = (Page)object;
				if (page.isTopPage()) {
					_crcLabelText = PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS_CRC_2;
				} else {
					_crcLabelText = PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS_CRC;
				}
			} else {
				page = null;
				_crcLabelText = PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS_CRC;
			}
		} else if (input instanceof AbstractContainerEditPart) {
			AbstractContainerEditPart containerEP = (AbstractContainerEditPart)input;
			// A container edit part's parent is taken to be the page edit part, and the page is
			// the element behind that part's Diagram model.
			PageEditPart pageEP = (PageEditPart)containerEP.getParent();
			page = (Page)((Diagram)pageEP.getModel()).getElement();
			if (page.isTopPage()) {
				_crcLabelText = PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS_CRC_2;
			} else {
				_crcLabelText = PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS_CRC;
			}			
		} else if (input instanceof PageEditPart) {
			PageEditPart pageEP = (PageEditPart)input;
			page = (Page)((Diagram)pageEP.getModel()).getElement();
			if (page.isTopPage()) {
				_crcLabelText = PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS_CRC_2;
			} else {
				_crcLabelText = PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS_CRC;
			}
		} else if (input instanceof CompoundBlockEditPart) {
			CompoundBlockEditPart cbEP = (CompoundBlockEditPart)input;		
			// If the node's element is not a CompoundBlock, page and label keep the values from
			// the previous selection.
			EObject eObject = ((Node)cbEP.getModel()).getElement();
			if (eObject instanceof CompoundBlock) {
				CompoundBlock block = (CompoundBlock)eObject;
				// A compound block without a type has no page.
				if (block.getCbType() != null) {
					page = block.getCbType().getWrappedObject().getPage();
				} else {
					page = null;
				}
				_crcLabelText = PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS_CRC;
			}
		}
	}
	
	/**
	 * No listeners are registered: the only value widget is disabled and nothing in this section
	 * reacts to user input.
	 */
	@Override
	void addListeners() {
	}
	
	@Override
	void removeListeners() {
	}

}
