/*
 * Shows a diagram page's row, column, block and variable counts, plus an editable comment, in a
 * property tab. setInput resolves the Page from a PageDefinition, a PageEditPart or a container
 * edit part's parent, and arms the comment field to call onCommentChange. onCommentChange stores
 * the comment, saves the page and runs live validation. An EMF adapter on the page triggers
 * refresh when the model changes; aboutToBeShown attaches it and aboutToBeHidden removes it.
 * refresh fills the widgets on the UI thread, updates whether the comment is editable, and
 * relayouts an open editor when a property change has been flagged.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class PagePropertySection extends AbstractSection implements PropertyChangeListener {

	/**
	 * Stays null until setInput resolves a selection; refresh dereferences it without a check.
	 */
	Page page = null;

	/**
	 * Set only for edit part selections and not cleared when a PageDefinition is selected, so an
	 * earlier edit part is kept. updateReadOnly keeps the comment read-only while this is null.
	 */
	PageEditPart editPart = null;

	TabbedPropertySheetWidgetFactory widgetFactory;

	CLabel _rowsLabel;
	CLabel _columnsLabel;
	CLabel _blockSizeLabel;
	CLabel _varSizeLabel;

	MultiText _commentText;
	/**
	 * Set by propertyChange, then consumed and reset by relayoutEditor, so each flagged change
	 * causes at most one relayout.
	 */
	private boolean propertyChanged;

	/**
	 * Created in createPageLayout. It is attached and detached as the section is shown and hidden,
	 * or moved across in setInput.
	 */
	AdapterImpl pageAdapter = null;

	public PagePropertySection() {

		super();
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);

		composite.setLayout(layout);
		// Kept in a field so that createPageLayout can build its labels with it.
		widgetFactory = getWidgetFactory();

		createPageLayout(composite);

	}

	private void createPageLayout(Composite parent) {
		// Two columns: a caption on the left and its value on the right.
		Composite composite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(parent, 2);

		widgetFactory.createCLabel(composite, PASmultiMessages.Num_Rows);
		_rowsLabel = widgetFactory.createCLabel(composite, "");
		_rowsLabel.setLayoutData(MultiWidgetFactory.getInstance().createMultiGridData());

		widgetFactory.createCLabel(composite, PASmultiMessages.Num_Columns);
		_columnsLabel = widgetFactory.createCLabel(composite, "");
		_columnsLabel.setLayoutData(MultiWidgetFactory.getInstance().createMultiGridData());

		widgetFactory.createCLabel(composite, PASmultiMessages.Num_Blocks);
		_blockSizeLabel = widgetFactory.createCLabel(composite, "");
		_blockSizeLabel.setLayoutData(MultiWidgetFactory.getInstance().createMultiGridData());

		widgetFactory.createCLabel(composite, PASmultiMessages.Num_Vars);
		_varSizeLabel = widgetFactory.createCLabel(composite, "");
		_varSizeLabel.setLayoutData(MultiWidgetFactory.getInstance().createMultiGridData());

		widgetFactory.createCLabel(composite, PASmultiMessages.COMMENT);
		_commentText = (MultiText) MultiWidgetFactory.getInstance().createMultiTextWithScrollBar(composite);
		GridData commentGridData = MultiWidgetFactory.getInstance().createMultiGridData();
		commentGridData.heightHint = 50;
		commentGridData.widthHint = 200;
		_commentText.setLayoutData(commentGridData);

		// Once the adapter is no longer in the page's adapter list, it ignores notifications. For
		// an attribute with feature ID 10 it skips the refresh; every other attribute change and
		// every non-attribute change triggers one.
		pageAdapter = new AdapterImpl() {
			@Override
			public void notifyChanged(Notification msg) {
				super.notifyChanged(msg);
				if (page != null) {
					if (page.eAdapters().contains(pageAdapter)) {
						if (msg.getFeature() instanceof EAttribute) {
							EAttribute feature = (EAttribute) msg.getFeature();
							if (feature.getFeatureID() != 10) {
								refresh();
							}
						} else {
							refresh();

						}
					}
				}
			}
		};
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The flag is set even for comment events, so the next refresh still relayouts the editor.
		propertyChanged = true;
		if (evt.getSource() == _commentText) {
			return; // comment changes are handled by onCommentChange
		}

		refresh();

	}

	@Override
	public void refresh() {
		// syncExec runs the widget updates on the UI thread and blocks the caller until they
		// finish, so model notifications from another thread can update the SWT widgets.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				String comment = page.getComment();
				_commentText.setText(comment != null ? comment : "");
				_rowsLabel.setText(String.valueOf(page.getRows()));
				_blockSizeLabel.setText(String.valueOf(page.getNumberOfBlocks()));
				_varSizeLabel.setText(String.valueOf(page.getNumberOfVariables()));
				_columnsLabel.setText(String.valueOf(page.getColumns()));

				updateReadOnly();
				relayoutEditor();
			}
		});
	}

	private void relayoutEditor() {
		PageEditPart part = null;
		// A relayout happens only when an editor showing this page is open and a change was
		// flagged. The flag is cleared before relayout is called.
		PmultiDiagramEditor editorPart = PmultiGUIUtil.getOpenEditorWithGivenPage(page);
		if (editorPart != null && propertyChanged) {
			propertyChanged = false;
			part = (PageEditPart) editorPart.getDiagramEditPart();
			part.relayout();
		}
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInputAndSelection(part, selection);
		Page oldPage = this.page;
		IStructuredSelection selection2 = (IStructuredSelection) selection;
		Object input = selection2.getFirstElement();
		if (input instanceof PageDefinition) {
			this.page = ((PageDefinition) input).getPage();
		} else {
			if (input instanceof PageEditPart) {
				this.editPart = (PageEditPart) input;
			} else if (input instanceof AbstractContainerEditPart) {
				// For a child edit part, the page edit part is taken to be its direct parent.
				this.editPart = (PageEditPart) ((AbstractContainerEditPart) input).getParent();
			}
			Object model = editPart.getModel();
			this.page = (Page) ((Diagram) model).getElement();
		}

		// The adapter moves to the new page only if the page changed and the adapter was actually
		// attached to the old one. Otherwise aboutToBeShown attaches it.
		if (oldPage != null && oldPage != page && oldPage.eAdapters().remove(pageAdapter)) {
			if (page != null && !page.eAdapters().contains(pageAdapter)) {
				page.eAdapters().add(pageAdapter);
			}
		}

		// The modification command is installed again on every input change.
		_commentText.setExecuteCommandOnModification(new ExecuteMethodCommand("onCommentChange"));

		updateReadOnly();
	}

	/**
	 * Writes the comment straight into the model, saves the page, then validates it, all on every
	 * modification.
	 */
	public void onCommentChange(Object srcWidget) {

		String text = _commentText.getText();
		page.setComment(text);

		MultiModelUtils.savePage(page);
		MultiLiveValidator.getSoleInstance().performLiveValidation(page);
	}

	@Override
	public void aboutToBeHidden() {
		super.aboutToBeHidden();

		if (page != null)
			page.eAdapters().remove(pageAdapter);
	}

	@Override
	public void aboutToBeShown() {
		super.aboutToBeShown();

		if (page != null) {
			if (!page.eAdapters().contains(pageAdapter)) {
				page.eAdapters().add(pageAdapter);
			}

		}
	}

	@Override
	void addListeners() {

	}

	@Override
	void removeListeners() {

	}

	/**
	 * The comment is editable only when all of these hold: the user is authorised, editPart and
	 * page are set, the page definition is in a writable project, the page is not a powerflow
	 * page, and it is not protected. For example, a first selection made through a PageDefinition
	 * leaves editPart null, so the comment is read-only.
	 */
	protected void updateReadOnly() {
		boolean isEditable = true;

		if (!MultiUtils.isUserAuthorised() || (editPart == null) || (page == null) || (!MultiUtils.isChildOfWritableProject(page.getPageDefinition()))
				|| page.isPowerflowPage() || MultiModelUtils.checkProtection(page)) {
			isEditable = false;
		} 

		_commentText.setEditable(isEditable);
		
	}

}
