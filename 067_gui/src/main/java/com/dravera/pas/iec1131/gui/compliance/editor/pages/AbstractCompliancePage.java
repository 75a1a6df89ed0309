/*
 * Builds one form page of the compliance check editor: page description labels, a sign-off widget
 * and one control per configured widget are stacked in the form body, then enabled only when the
 * project is active and the editor lets the user modify it. Header messages are collected in a
 * sorted set by manageActiveHeaderMessages and shown, one at a time, by updateHeaderMessage on the
 * display thread. Signing off takes the author name from the sign-off widget, adds the current
 * time and the project's checksum label, writes these back into the widget and then calls the
 * subclass's updateModel. Subclasses supply the initial sign-off detail, the sign-off updater and
 * the model update.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.pages;

import com.dravera.pas.iec1131.gui.compliance.editor.ComplianceCheckEditor;
import com.dravera.pas.iec1131.gui.compliance.editor.ComplianceCheckEditorInput;
import com.dravera.pas.iec1131.gui.compliance.editor.IComplianceWidget;
import com.dravera.pas.iec1131.gui.compliance.editor.IComplianceWidgetInstance;
import com.dravera.pas.iec1131.gui.compliance.editor.IExpandableComplianceWidgetInstance;
import com.dravera.pas.iec1131.gui.compliance.editor.SignOffWidget;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.control.dao.SignOffDetail;
import com.dravera.pas.platform.compliance.model.CRModelPlugin;
import com.dravera.pas.platform.logic.edit.pasproject.provider.PasProjectPropertyDescriptor;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.function.BiConsumer;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.IMessageManager;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Base class of the pages of the compliance check
 * editor.
 *
 */
public abstract class AbstractCompliancePage extends FormPage
{
	/**
	 * Day comes before month and hours use the 24-hour clock; every sign-off timestamp uses this
	 * one pattern.
	 */
	private static final String DEFAULT_DATE_FORMAT_STRING = "dd/MM/yyyy HH:mm:ss"; //$NON-NLS-1$

	private final String[] _descriptions;
	private final IComplianceWidget[] _widgets;
	/**
	 * Null until createFormContent runs; setExpanded loops over it without a null check, so it
	 * must only be called after the form content exists.
	 */
	private IComplianceWidgetInstance[] _widgetInstances;
	protected final SignOffWidget _signoffWidget;
	
	/**
	 * Ordered by HEADER_MESSAGE_COMPARATOR and, being a set, holds each key at most once; since
	 * updateHeaderMessage shows only the first element, the comparator decides which active
	 * message is displayed.
	 */
	private Collection<HeaderMessagesEnum> _activeHeaderMessages = new TreeSet<>(HeaderMessagesEnum.HEADER_MESSAGE_COMPARATOR);

	public AbstractCompliancePage(
			ComplianceCheckEditor editor,
			String id,
			String title,
			String[] compliancePageDescriptions,
			IComplianceWidget[] widgets
			) {

		super(editor, id, title);
		_descriptions = compliancePageDescriptions;
		_widgets = widgets;
		_signoffWidget = new SignOffWidget();

	}

	/**
	 * Sets the expansion status of all expandable widgets on the page.
	 */
	public void setExpanded(boolean expanded) {

		for (IComplianceWidgetInstance widgetInstance: _widgetInstances) {
			if (widgetInstance instanceof IExpandableComplianceWidgetInstance) {
				((IExpandableComplianceWidgetInstance)widgetInstance).setExpanded(expanded);
			}
		}

		// Expanding or collapsing changes section heights, so the scrolled form is reflowed with
		// its cached layout flushed to recompute its scroll area.
		getManagedForm().getForm().reflow(true);

	}

	/**
	 * Sets the enablement state of all widgets on the page.
	 */
	public void setEnabled(boolean enabled) {

		/*
		 * Outside the UI thread the change is passed to the
		 *   display asynchronously.
		 */
		if (Display.getCurrent() == null) {
			// asyncExec returns at once, so right after this call the widgets may still show the
			// old enablement state.
			Display.getDefault().asyncExec(
					() -> internalSetEnabled(enabled)
					);
		} else {
			internalSetEnabled(enabled);
		}

	}

	@Override
	public void setFocus() {
		getManagedForm().getForm().setFocus();
	}

	public void updateHeaderMessage() {
		// Off the UI thread there is no current display, so the default one is used; syncExec then
		// blocks the caller until the block has run on the UI thread.
		Display display = Display.getCurrent();
		if(Objects.isNull(display)) {
			display = Display.getDefault();
		}
		display.syncExec(() ->
		
		{
			IMessageManager messageManager = getHeaderFormMessageManager();

			// Clearing first means a key removed from the set also drops its message; with an
			// empty set the header ends up showing nothing.
			messageManager.removeAllMessages();
				if(_activeHeaderMessages.size() > 0){
					// Only the first key in comparator order is shown; if a warning and an error
					// are both active, whichever sorts first is the one displayed.
					HeaderMessagesEnum msg = _activeHeaderMessages.iterator().next();
					switch(msg) {
						case ComplianceEditor_UserCannotModifyEditorWarning:
							messageManager.addMessage(ResourceMessages.ComplianceEditor_UserCannotModifyEditorWarning,
													  ResourceMessages.ComplianceEditor_UserCannotModifyEditorWarning,
													  null, IMessageProvider.WARNING);
							break;
						case ComplianceEditor_UpdateCycleTimes_Error_Message:
							messageManager.addMessage(ResourceMessages.ComplianceEditor_UpdateCycleTimes_Error_Message,
							  ResourceMessages.ComplianceEditor_UpdateCycleTimes_Error_Message,
							  null, IMessageProvider.ERROR);
							break;
						case ComplianceEditor_Signoff_Error_Message:
							messageManager.addMessage(ResourceMessages.ComplianceEditor_Signoff_Error_Message,
													  ResourceMessages.ComplianceEditor_Signoff_Error_Message,
													  null, IMessageProvider.ERROR);
							break;
						default:
							
							break;
					}
				
			}
				
		});
	}
	
	/**
	 * Only changes the set; the header stays as it is until updateHeaderMessage is called. Adding
	 * a present key or removing an absent one leaves the set unchanged.
	 */
	public void manageActiveHeaderMessages(HeaderMessagesEnum key, boolean add) {
		if(add) {
			_activeHeaderMessages.add(key);
		} else {
			_activeHeaderMessages.remove(key);
		}
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {

		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm scrolledForm = managedForm.getForm();
		Composite body = scrolledForm.getBody();

		// TableWrapLayout defaults to one column, so descriptions, the sign-off widget and the
		// widget controls stack vertically in creation order.
		body.setLayout(new TableWrapLayout());

		IPasProject pasProject =
				((ComplianceCheckEditorInput)getEditorInput()).getPasProject();
		ComplianceController controller =
				CRModelPlugin.getDefault().getCRuleController(pasProject);

		for (String description: _descriptions) {
			createPageDescriptionLabel(toolkit, body, description);
		}

		// getSignOffDetail runs before the sign-off widget is built and receives the same body, so
		// any controls a subclass creates there appear above it.
		_signoffWidget.createWidget(
				toolkit,
				scrolledForm.getBody(),
				getSignOffDetail(toolkit, scrolledForm.getBody(), controller),
				controller
				);

		_signoffWidget.setSignOffUpdater(getSignOffUpdater());
		

		// Instances keep the index of their configuration in _widgets, created in that order.
		_widgetInstances = new IComplianceWidgetInstance[_widgets.length];
		
		for (int i = 0; i < _widgetInstances.length; i++) {
			_widgetInstances[i] = _widgets[i].createControl(toolkit, scrolledForm, controller);
		}

		// Called last so the widget instances already exist; before that, internalSetEnabled would
		// skip the null array.
		setEnabled(pasProject.isActive() && ((ComplianceCheckEditor) getEditor()).canUserModifyEditor());

	}


	protected abstract SignOffDetail getSignOffDetail(FormToolkit toolkit, Composite parent, ComplianceController controller);
	protected abstract BiConsumer<ComplianceController, SignOffDetail> getSignOffUpdater();
	
	/**
	 * Each description gets its own composite with zero top and bottom margins so consecutive
	 * descriptions sit close together; SWT.WRAP lets long text wrap to the page width.
	 */
	private void createPageDescriptionLabel(FormToolkit toolkit, Composite parent, String description) {
		Composite pageDescriptionComposite = toolkit.createComposite(parent);
		toolkit.createLabel(pageDescriptionComposite, description, SWT.WRAP);
		TableWrapLayout layout = new TableWrapLayout();
		layout.topMargin = 0;
		layout.bottomMargin = 0;
		pageDescriptionComposite.setLayout(layout);
	}
	
	/**
	 * Makes the font of the given control bold.
	 */
	protected void setBoldFont(Control control) {

		FontDescriptor descriptor =
				FontDescriptor.createFrom(control.getFont())
				.setStyle(SWT.BOLD);

		// The bold font is a new resource derived from the control's current font; the dispose
		// listener frees it together with the control.
		Font boldFont = descriptor.createFont(control.getDisplay());
		control.setFont(boldFont);
		control.addDisposeListener(e -> boldFont.dispose());

	}


	private void internalSetEnabled(boolean enabled) {
		/*
		 * The widget instances only exist after createFormContent
		 *   has been called, so null checks are needed here.
		 */
		if (Objects.nonNull(_widgetInstances)) {
			for (IComplianceWidgetInstance widgetInstance: _widgetInstances) {
				widgetInstance.setEnabled(enabled);
			}
		}
		
		if (Objects.nonNull(_signoffWidget)) {
			_signoffWidget.setEnabled(enabled);
		}
		

	}

	/**
	 * Widget values are refreshed before the abstract updateModel runs, so a subclass reading them
	 * sees the new sign-off; the reflow then fits the changed texts.
	 */
	public void signOff() {
		updateWidgetSignOffValues();
		updateModel();
		getManagedForm().reflow(true);
	}

	protected void updateWidgetSignOffValues() {
		// One detail is generated so author, timestamp and checksum all come from the same
		// sign-off.
		SignOffDetail signoffDetail = generateNewSignOffDetail();
		_signoffWidget.setAuthorName(signoffDetail.getAuthorName());
		_signoffWidget.setTimestamp(signoffDetail.getTimestamp());
		_signoffWidget.setFSChecksum(signoffDetail.getFSChecksum());
	}

	private SignOffDetail generateNewSignOffDetail() {
		// An absent or empty author name falls back to the user name.
		String authorName = _signoffWidget.getAuthorName().filter(name -> !name.isEmpty()).orElse(null);
		// user.name is the operating-system account running the JVM.
		authorName = Objects.nonNull(authorName) ? authorName : System.getProperty("user.name"); //$NON-NLS-1$
		String signOffDate = createTimestamp();
		IPasProject pasProject = ((ComplianceCheckEditorInput) getEditorInput()).getPasProject();
		// The checksum label from the property descriptor is stored, not the raw checksum value.
		String signOffFSCRC = PasProjectPropertyDescriptor.getChecksumLabel(pasProject, pasProject.getFsProjectChecksum());
		
		return createSignoffDetail(authorName, signOffDate, signOffFSCRC);
	}

	private SignOffDetail createSignoffDetail(
			String athorName,
			String timeStamp,
			String fsChecksum) {

		// EnumMap keeps the attributes in enum declaration order regardless of put order.
		Map<SignOffDetail.SignoffAttribute, String> attributes =
				new EnumMap<>(SignOffDetail.SignoffAttribute.class);

		attributes.put(SignOffDetail.SignoffAttribute.SIGNOFF_AUTHOR, athorName);
		attributes.put(SignOffDetail.SignoffAttribute.SIGNOFF_DATE, timeStamp);
		attributes.put(SignOffDetail.SignoffAttribute.SIGNOFF_FSCRC, fsChecksum);


		return new SignOffDetail(attributes);
	}

	protected abstract void updateModel();
	
	private String createTimestamp() {
		// A fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe;
		// the JVM's default time zone applies.
		SimpleDateFormat sdfDate = new SimpleDateFormat(DEFAULT_DATE_FORMAT_STRING);
		Date now = new Date();
		String strDate = sdfDate.format(now);
		return strDate;
	}

	protected IMessageManager getHeaderFormMessageManager() {
		// Messages go to the editor's shared header form, so every page writes to the same message
		// manager.
		IMessageManager messageManager = ((ComplianceCheckEditor)getEditor()).getHeaderForm().getForm().getMessageManager();
		return messageManager;
	}
	
	protected ComplianceController getComplianceController() {
		// The controller is looked up again on each call from the editor's project, the same
		// lookup createFormContent uses.
		IPasProject pasProject = ((ComplianceCheckEditor) getEditor()).getEditorInput().getPasProject();
		ComplianceController complianceController = CRModelPlugin.getDefault().getCRuleController(pasProject);
		return complianceController;
	}
	
}
