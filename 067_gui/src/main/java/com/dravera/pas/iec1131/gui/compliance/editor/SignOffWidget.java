package com.dravera.pas.iec1131.gui.compliance.editor;

import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.control.dao.SignOffDetail;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPlugin;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * The Class SignOffWidget, to create the compliance sign off detail for {@code ComplianceChecklist} storage.
 * It creates four rows, the first column is the label column while the other column is value column.
 * 
 * <li>Title: This is to show the header of the Sign of detail. Also, a button will be
 * on the right side of he header. The button is to perform the sign off action.</>
 * 
 * <li>Author name: Show the sign off author, the default content is the current user name. 
 * The value is allowed to be changed. The proper {@code Text} object is implemented for that.</>
 * 
 * <li>Time stamp: Show the signoff timestamp, this is read only and will be changed after sign off 
 * action was invoked. {@code Label} object is used.</>
 * 
 * <li>FS CRC: Show the CRC of the current project, this is read only and will be changed after sign off 
 * action was invoked. {@code Label} object is used.</>
 * 
 */
public class SignOffWidget implements IComplianceWidgetInstance {

	/** The sign off command ID. */
	private static String SIGNOFF_COMMAND_ID = "com.dravera.pas.iec1131.gui.compliance.editor.signOff"; //$NON-NLS-1$

	/** The sign off author name maximum length. */
	private static final int AUTHOR_NAME_MAX_LENGTH = 56;

	/** The empty string. */
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	
	/** The indent for the signoff details composite body. */
	private static final int SIGNOFF_BODY_COMPOSITE_INDENT = 5;

	/** Sign off Author Name text controller. */
	private Text _authorNameText;

	/** Sign off timestamp label controller. */
	private Label _timeStampLabel;

	/** Sign off project file set CRC label controller. */
	private Label _fsCrcLabel;

	/** Sign Off button. */
	private Button _signOffButton;
	
	/** Java consumer that acts as callback to update sign-off related values. */
	private BiConsumer<ComplianceController, SignOffDetail> _signOffUpdater;

	/**
	 * Creates the sign-off header and fields under the parent, filled from the sign-off detail.
	 */
	public final Composite createWidget (FormToolkit formToolkit, Composite parent, SignOffDetail signOffDetail,
	                                     ComplianceController complianceController) {

		// Main Container for SignOff Widget.
		Composite mainComposite = createContainer(formToolkit, parent);
		
		// Signoff Header
		createHeader (formToolkit, mainComposite);

		// Signoff Body.
		createWidgetBody(formToolkit, mainComposite, signOffDetail, complianceController);

		// The header is created before the body, so it takes the first row of the one-column
		// container and sits above the sign-off fields.
		return mainComposite;
	}

	/**
	 * Creates the container composite
	 *
	 * @param toolkit    the formToolkit
	 * @param parent the parent int
	 * @return the composite of row item
	 */
	private Composite createContainer(FormToolkit toolkit, Composite parent) {
		// A default GridLayout has one column, so every child added here stacks vertically in
		// creation order.
		Composite mainComposite = toolkit.createComposite (parent);

		// setup the layout of the composite.
		GridLayout gridLayout = new GridLayout ();
		gridLayout.marginHeight = 0;
		gridLayout.marginBottom = 10; // space there between compliance items list and signoff widget
		mainComposite.setLayout(gridLayout);
		
		return mainComposite;
	}
	
	/**
	 * Creates the SignOff/header (Title + Button)
	 *
	 * @param toolkit the toolkit to create form controls
	 * @param parent the parent composite
	 */
	private void createHeader (FormToolkit toolkit, Composite parent) {
		// Signoff Header Composite, to locate the header title & the sign off button.
		Composite headerComposite = toolkit.createComposite (parent);
		
		// Widget header title
		createTitle (toolkit, headerComposite);
		
		// Sign Off button
		createSignOffButton (toolkit, headerComposite);
	}

	/**
	 * Creates the panel title.
	 *
	 * @param toolkit the toolkit to create controls.
	 * @param parent the parent composite.
	 */
	private void createTitle (FormToolkit toolkit, Composite parent) {
		// This sets the layout of the header composite itself. createSignOffButton relies on it,
		// so createTitle must run first. The two columns hold the title and the button composite
		// side by side.
		GridLayout titleCompositeLayout = new GridLayout (2, false);
		titleCompositeLayout.marginLeft = 0;
		titleCompositeLayout.marginHeight = 0;
		parent.setLayout (titleCompositeLayout);

		// Title of the widget.
		Label signoffLabel = toolkit.createLabel (parent, ResourceMessages.ComplianceChecklistSignoffDetailsTitle);
		signoffLabel.setFont (JFaceResources.getFontRegistry ().getBold (JFaceResources.DEFAULT_FONT));
		// The title grabs the spare width, which pushes the button composite to the right edge of
		// the header.
		GridData gridData = new GridData ();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		signoffLabel.setLayoutData (gridData);
	}
	
	/**
	 * Creates the sign off button.
	 *
	 * @param toolkit the toolkit to create controls.
	 * @param headerComposite the composite at which the button will be created.
	 */
	private void createSignOffButton (FormToolkit toolkit, Composite headerComposite) {
		
		// Sign off Composite.
		Composite buttonComposite = toolkit.createComposite (headerComposite);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
		buttonComposite.setLayout(gridLayout);

		// Sign Off Button.
		String signOffButtonLabel = Platform.getResourceString (Activator.getDefault ().getBundle (),
		                                                        "%Command.ComplianceEditor.SignOff");
		_signOffButton = toolkit.createButton (buttonComposite, signOffButtonLabel, SWT.PUSH);
		GridData layoutData = new GridData (SWT.FILL, SWT.BOTTOM, true, false);
		_signOffButton.setLayoutData (layoutData);

		// Add listener to button.
		_signOffButton.addListener (SWT.Selection, e -> {
			// Listener.handleEvent cannot throw checked exceptions, so any failure of the command
			// is rethrown unchecked. The message is the same whatever the cause.
			IHandlerService handlerService = PlatformUI.getWorkbench ().getService (IHandlerService.class);
			try {
				// No SWT event is passed, so the command runs without a trigger event.
				handlerService.executeCommand (SIGNOFF_COMMAND_ID, null);
			} catch (Exception e1) {
				throw new RuntimeException ("command with id " + SIGNOFF_COMMAND_ID + " not found");
			}
		});
	}

	/**
	 * Creates the Sign Off details body(signoff author, time, crc).
	 *
	 * @param formToolkit the mainform toolkit
	 * @param mainComposite the main composite
	 * @param signOffDetail contain the signoff author name, signoff timestamp and signoff crc
	 */
	private void createWidgetBody (FormToolkit formToolkit, Composite mainComposite, SignOffDetail signOffDetail,
	                               ComplianceController complianceController) {

		// Detail composite body composite.
		Composite detailsComposite = formToolkit.createComposite(mainComposite);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginLeft = SIGNOFF_BODY_COMPOSITE_INDENT;
		gridLayout.marginHeight = 0;									// replace unnecessary added 5 pixel space with 0 px.
		gridLayout.verticalSpacing = 2;
		detailsComposite.setLayout(gridLayout);

		GridData gridLayoutData = new GridData (SWT.FILL, SWT.CENTER, true, true);
		gridLayoutData.horizontalSpan = 2;
		detailsComposite.setLayoutData (gridLayoutData);

		// Signoff field values.
		createFields(formToolkit, detailsComposite, signOffDetail, complianceController);
	}
	
	/**
	 * Creates the field values(Author name, timestamp, crc), call createRow to add one row to the signoff body.
	 *
	 * @param formToolkit the mainform toolkit
	 * @param detailsComposite the main detail composite
	 * @param signOffDetail contain the signoff author name, signoff timestamp and signoff crc
	 */
	private void createFields(FormToolkit formToolkit, Composite detailsComposite, SignOffDetail signOffDetail,
	                          ComplianceController complianceController) {
		// Table Label
		String signOffAuthorLabelString = ResourceMessages.Compliance_SignOff_Author_Name;
		String signOffTimestampLabelString = ResourceMessages.Compliance_SignOff_Timestamp;
		String signOffProjectChecksumLabelString = ResourceMessages.Compliance_SignOff_Project_FS_Checksum;

		// SignOff Details Values.
		String defaultAuthorName = System.getProperty("user.name"); 						//$NON-NLS-1$
		String value = signOffDetail.getAuthorName();
		String strSignOffAuthorVal = Objects.nonNull(value) ? value : defaultAuthorName;
		String strSignOffDateVal = signOffDetail.getTimestamp ();			
		String strSignOffFSCrcVal = signOffDetail.getFSChecksum();

		// These casts hold because createRow returns a Text only when isText is true and a Label
		// otherwise. The call order sets the row order from top to bottom.
		_authorNameText = (Text) createRow(formToolkit, detailsComposite, signOffAuthorLabelString,
		                                   strSignOffAuthorVal, true, complianceController);
		_timeStampLabel = (Label) createRow(formToolkit, detailsComposite, signOffTimestampLabelString,
		                                    strSignOffDateVal, false, complianceController);
		_fsCrcLabel = (Label) createRow(formToolkit, detailsComposite, signOffProjectChecksumLabelString,
		                                strSignOffFSCrcVal, false, complianceController);
	}
	
	/**
	 * Creates the row items.
	 *
	 * @param formToolkit the form toolkit
	 * @param parent the parent composite
	 * @param rowLabel the row label string
	 * @param value the row value string
	 * @param isText whether the value is an editable text instead of a label
	 * @param complianceController the compliance controller passed to the sign-off updater
	 * @return the control
	 */
	private Control createRow(FormToolkit formToolkit, Composite parent, String rowLabel, String value, boolean isText,
	                          ComplianceController complianceController) {
		 	
		// Composite for row Item.
		Composite rowComposite = formToolkit.createComposite(parent);
		// Each row is its own two-column composite spanning both columns of the details grid, so
		// each label and its value stay on one line.
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginLeft = 0;
		gridLayout.marginHeight = 0;
		rowComposite.setLayout(gridLayout);
		GridData  gridData = new GridData();
		gridData.horizontalSpan = 2;
		gridData.grabExcessHorizontalSpace = true;
		rowComposite.setLayoutData(gridData);
		
		// Cell Label
		Label lTitle = formToolkit.createLabel (rowComposite, rowLabel);
		lTitle.setFont (JFaceResources.getFontRegistry ().getBold (JFaceResources.DEFAULT_FONT));

		
		gridData = new GridData ();
		// clear up indents and margins
		gridLayout.marginLeft = 0;
		gridLayout.marginHeight = 0;
		// setup layout cell details
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;

		// Cell value (Text or Label)
		Control valueControl;
		if (isText) {
			valueControl = formToolkit.createText(rowComposite,value);
			// This is the preferred width of the author field in pixels. Typed input is capped at
			// AUTHOR_NAME_MAX_LENGTH (56) characters.
			gridData.widthHint = 112;
			 ((Text) valueControl).setTextLimit(AUTHOR_NAME_MAX_LENGTH);

			 // Pressing Enter and losing focus both commit the edit. The whole detail is read from
			 // all three controls, sent to the updater, and the dirty background is reset.
			 // Pressing Enter and then leaving the field calls the updater twice, so it must
			 // tolerate repeats. setSignOffUpdater must have been given a non-null updater before
			 // the user commits; otherwise _signOffUpdater is still null here.
			 Listener listener = e -> {
				_signOffUpdater.accept (complianceController, getSignOffDetail ());
				valueControl.setBackground(null);
			};

			valueControl.addListener (SWT.DefaultSelection, listener);
			valueControl.addListener (SWT.FocusOut, listener);

			// The field is shown as dirty on each edit until the next commit clears it.
			addModifyListener(valueControl);
		} else {
			valueControl = formToolkit.createLabel(rowComposite,value);
		}
		valueControl.setLayoutData(gridData);
		return valueControl;
	}

	/**
	 * Adds the modify listener to the text box as a control.
	 *
	 * @param control the control
	 */
	protected final void addModifyListener (Control control) {

		// A new listener is made per call, so the remembered key state belongs to one control. The
		// last KeyDown is kept so that the Modify it causes can be matched to that key.
		Listener listener = new Listener () {

			private int _stateMask;

			private int _keyCode;

			@Override
			public void handleEvent (Event event) {

				
				// KeyDown arrives before the Modify it triggers, so the stored mask and code
				// describe the key behind this change. 97 is the key code SWT reports for the 'a'
				// key. The stored values persist, so a Modify from setText after a Ctrl+A is also
				// skipped.
				switch (event.type) {
					case SWT.KeyDown:
						_stateMask = event.stateMask;
						_keyCode = event.keyCode;
						break;
					case SWT.Modify:
						// Ctrl+A only selects the text, it does not make it dirty
						if ((_stateMask & SWT.CTRL) != 0 && (_keyCode == 97)) {
							break;
						}
						Color color = SourceEditorPlugin.getDefault()
									.getColorProvider()
										.getColor(SSPTextEditorColorProvider.DIRTY_FORM_TEXT_BACKGROUND);
						control.setBackground(color);
				}
			}
		};

		// add appropirate listeners to control
		control.addListener (SWT.KeyDown, listener);
		control.addListener (SWT.Modify, listener);
	}

	/**
	 * Gets the sign off detial captured by the widget.
	 * 
	 * @return the sign off detail object.
	 */
	public SignOffDetail getSignOffDetail () {
		// All three attributes are always present. A missing value becomes the empty string, never
		// null.
		Map<SignOffDetail.SignoffAttribute, String> attributes = new EnumMap<>(SignOffDetail.SignoffAttribute.class);
		attributes.put(SignOffDetail.SignoffAttribute.SIGNOFF_AUTHOR, getAuthorName ().orElse (EMPTY_STRING));
		attributes.put(SignOffDetail.SignoffAttribute.SIGNOFF_DATE, getTimestamp ().orElse (EMPTY_STRING));
		attributes.put(SignOffDetail.SignoffAttribute.SIGNOFF_FSCRC, getFSChecksum ().orElse (EMPTY_STRING));
		return new SignOffDetail (attributes);
	}
	
	/**
	 * Gets the sign off author name as {@code Optional} object.
	 *
	 * @return the author name.
	 */
	public Optional<String> getAuthorName () {
		// This reads the live control, and it fails if called before createWidget because the
		// field is still null. Text.getText does not return null, so once the widget exists the
		// Optional is present.
		return Optional.ofNullable (_authorNameText.getText ());
	}

	/**
	 * Gets the sign off date as {@code Optional} object.
	 *
	 * @return the sign-off date.
	 */
	public Optional<String> getTimestamp () {
		return Optional.ofNullable (_timeStampLabel.getText ());
	}

	/**
	 * Gets the fS CRC value as {@code Optional} object.
	 *
	 * @return the FS CRC
	 */
	public Optional<String> getFSChecksum () {
	
		return Optional.ofNullable (_fsCrcLabel.getText ());
	}
	
	/**
	 * Sets the sign off author name.
	 *
	 * @param authorName the e new sign-off author name
	 */
	public void setAuthorName(String authorName) {
		// Before createWidget this setter does nothing.
		if (Objects.nonNull(_authorNameText)) {
			_authorNameText.setText(authorName);
			// setText fires Modify, which colours the field as dirty. The background must be
			// cleared after it, not before, so that the value set here counts as committed.
			_authorNameText.setBackground(null);
			// Packing the row recomputes its size, so a longer value is not clipped to the earlier
			// width.
			_authorNameText.getParent().pack();
		}
	}

	/**
	 * Sets the sign off time-stamp.
	 *
	 * @param timestamp the new sign-off time-stamp
	 */
	public void setTimestamp(String timestamp) {
		if (Objects.nonNull(_timeStampLabel)) {
			_timeStampLabel.setText(timestamp);
			_timeStampLabel.getParent().pack();
		}
	}

	/**
	 * Sets the sign off FS check-sum.
	 *
	 * @param fsChecksum the new sign off FS check-sum
	 */
	public void setFSChecksum(String fsChecksum) {
		if (Objects.nonNull(_fsCrcLabel)) {
			_fsCrcLabel.setText(fsChecksum);
			_fsCrcLabel.getParent().pack();
		}
	}

	@Override
	public void setEnabled (boolean enabled) {

		// Each control is checked, so this may be called before createWidget; only controls
		// already created change.
		if (Objects.nonNull (_signOffButton)) {
			_signOffButton.setEnabled(enabled);
		}

		if (Objects.nonNull(_authorNameText)) {

			_authorNameText.setEnabled (enabled);
		}
		if (Objects.nonNull(_timeStampLabel)) {
			_timeStampLabel.setEnabled (enabled);
		}
		if (Objects.nonNull(_fsCrcLabel)) {
			_fsCrcLabel.setEnabled (enabled);
		}
	}
	
	/**
	 * Defines the callback to sign-off updater function. This is to update different
	 * values saved in the compliance check list in DB related to sign-off from the sign-off
	 * widget.
	 * 
	 * @param signOffUpdater Java {@link BiConsumer} instance that does the sign-off updation
	 */
	public void setSignOffUpdater(BiConsumer<ComplianceController, SignOffDetail> signOffUpdater) {
		// A null argument is ignored and the previous updater is kept.
		if (Objects.nonNull(signOffUpdater)) {
			_signOffUpdater = signOffUpdater;
		}
	}

}
