package com.dravera.pas.diag.ui.diagnosticlist.detailview;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListMasterDetailsBlock;
import com.dravera.pas.diag.ui.diagnosticlist.resources.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Displays details of a diagnostic entry. Also uses message composite,
 * location composite and action composite to display respective details
 */
public class DiagnosticListEntryDetailComposite extends Composite {

	/** This composite's form toolkit */
	private FormToolkit _toolkit;

	/** The diagnostic details section */
	private Section _diagDetailsSection;

	/** The location details section */
	private Section _locationDetailsSection;

	/** The action details section */
	private Section _actionsDetailsSection;

	/** Shows the details of a diagnostic entry */
	private MessageComposite _messageComposite;

	/** Shows location of a diagnostic entry */
	private LocationComposite _locationComposite;

	/** Shows details of an action */
	private ActionComposite _actionsComposite;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            parent that contains this instance
	 * @param style
	 *            style to apply
	 * @param toolkit
	 *            toolkit to be applied to this instance
	 */
	public DiagnosticListEntryDetailComposite(Composite parent, int style,
			FormToolkit toolkit) {
		super(parent, style);
		_toolkit = toolkit;
		setLayout(new GridLayout());
		createContent();
	}

	/**
	 * Creates content to display details of a diagnostic entry.
	 */
	private void createContent() {
		// Despite the name, this fills horizontally only. The same GridData object is set on all
		// three detail composites.
		GridData fillBoth = new GridData(GridData.FILL_HORIZONTAL);

		// The diagnostic and location sections start expanded, while the actions section below
		// starts collapsed.
		_diagDetailsSection = _toolkit.createSection(this,
				Section.TITLE_BAR | Section.EXPANDED | Section.TWISTIE);
		_diagDetailsSection.setLayout(new GridLayout());
		_diagDetailsSection.setText(Messages.getString("message_SECTION_TITLE")); //$NON-NLS-1$
		GridData diagSectionData = new GridData(GridData.FILL_HORIZONTAL);
		diagSectionData.verticalAlignment = SWT.TOP;
		// Each of the three sections asks for 250 pixels of height.
		diagSectionData.heightHint = 250;
		_diagDetailsSection.setLayoutData(diagSectionData);

		_locationDetailsSection = _toolkit.createSection(this,
				Section.TITLE_BAR | Section.EXPANDED | Section.TWISTIE);
		_locationDetailsSection.setLayout(new GridLayout());
		_locationDetailsSection.setText(Messages
				.getString("location_SECTION_TITLE")); //$NON-NLS-1$
		GridData locationSectionData = new GridData(
				GridData.FILL_HORIZONTAL);
		locationSectionData.verticalAlignment = SWT.TOP;
		locationSectionData.heightHint = 250;
		_locationDetailsSection.setLayoutData(locationSectionData);

		_actionsDetailsSection = _toolkit.createSection(this, Section.TITLE_BAR | Section.TWISTIE);
		_actionsDetailsSection.setLayout(new GridLayout());
		_actionsDetailsSection.setText(Messages
				.getString("actions_SECTION_TITLE")); //$NON-NLS-1$
		GridData actionSectionData = new GridData(GridData.FILL_HORIZONTAL);
		actionSectionData.verticalAlignment = SWT.TOP;
		actionSectionData.heightHint = 250;
		_actionsDetailsSection.setLayoutData(actionSectionData);
		final Composite buttonToolbarComposite = _toolkit.createComposite(_actionsDetailsSection);
		// The back/forward toolbar is visible only while the actions section is expanded. It
		// starts hidden because that section starts collapsed.
		buttonToolbarComposite.setVisible(_actionsDetailsSection.isExpanded());
		GridLayout toolbarLayout = new GridLayout();
		toolbarLayout.numColumns = 2;
		buttonToolbarComposite.setLayout(toolbarLayout);
		ImageHyperlink backHyperlink = new ImageHyperlink(buttonToolbarComposite, SWT.NONE);
		_toolkit.adapt(backHyperlink, true, true);		
		backHyperlink.setImage(new Image(Display.getDefault(), this.getClass().getResourceAsStream("/icons/back.gif"))); //$NON-NLS-1$
		// Both links use the title bar gradient so they blend into the section header.
		backHyperlink.setBackground(_actionsDetailsSection.getTitleBarGradientBackground());		
		ImageHyperlink forwardHyperlink = new ImageHyperlink(buttonToolbarComposite, SWT.NONE);		
		_toolkit.adapt(forwardHyperlink, true, true);
		forwardHyperlink.setImage(new Image(Display.getDefault(), this.getClass().getResourceAsStream("/icons/forward.gif"))); //$NON-NLS-1$
		forwardHyperlink.setBackground(_actionsDetailsSection.getTitleBarGradientBackground());
		// The toolbar sits in the actions section's title bar rather than in its body.
		_actionsDetailsSection.setTextClient(buttonToolbarComposite);		
		_actionsDetailsSection.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				buttonToolbarComposite.setVisible(_actionsDetailsSection.isExpanded());
			}
		});

		_messageComposite = new MessageComposite(_diagDetailsSection, SWT.NONE,
				_toolkit);
		_messageComposite.setLayoutData(fillBoth);
		_toolkit.adapt(_messageComposite);
		_messageComposite.adapt();

		_locationComposite = new LocationComposite(_locationDetailsSection,
				SWT.NONE, _toolkit);
		_toolkit.adapt(_locationComposite);
		_locationComposite.adapt();
		_locationComposite.setLayoutData(fillBoth);

		_actionsComposite = new ActionComposite(_actionsDetailsSection,
				SWT.NONE, _toolkit, forwardHyperlink, backHyperlink);
		_toolkit.adapt(_actionsComposite);
		_actionsComposite.adapt();
		_actionsComposite.setLayoutData(fillBoth);			
		// One ActionComposite listens to both links and decides the direction from the event
		// source.
		forwardHyperlink.addHyperlinkListener(_actionsComposite);
		backHyperlink.addHyperlinkListener(_actionsComposite);

		// Each client is attached after it has been created with its section as parent.
		_diagDetailsSection.setClient(_messageComposite);
		_locationDetailsSection.setClient(_locationComposite);
		_actionsDetailsSection.setClient(_actionsComposite);
	}

	/**
	 * Updates label positions based on sash form orientation
	 */
	@Override
	public void layout(boolean changed, boolean all) {
		// Reads the static sash form of the master-details block. In vertical orientation, the
		// three sections sit side by side in three equal columns. In horizontal orientation, they
		// stack in one column. Any other orientation keeps the current layout.
		if (DiagnosticListMasterDetailsBlock.diagSashForm.getOrientation() == SWT.VERTICAL) {
			GridLayout vLayout = new GridLayout();
			vLayout.numColumns = 3;
			vLayout.makeColumnsEqualWidth = true;
			setLayout(vLayout);

			// The location and actions sections take their vertical spacing from the diagnostic
			// section, so all three side-by-side sections use the same offset.
			_locationDetailsSection.descriptionVerticalSpacing = _diagDetailsSection
					.getTextClientHeightDifference();

			_actionsDetailsSection.descriptionVerticalSpacing = _diagDetailsSection
					.getTextClientHeightDifference();
		} else if (DiagnosticListMasterDetailsBlock.diagSashForm
				.getOrientation() == SWT.HORIZONTAL) {
			GridLayout hLayout = new GridLayout();
			setLayout(hLayout);
		}
		// The arguments are ignored: every call lays out all descendants.
		super.layout(true, true);
	}

	/**
	 * Called by tree viewers to populate the details sections when a
	 * diagnostic entry is selected in the master section.
	 * 
	 * @param data
	 *            the diagnostic to be processed
	 */
	public void populate(Object data) {
		// The same Integer index is passed to all three composites.
		_messageComposite.populate(data);
		_locationComposite.populate(data);
		_actionsComposite.populate(data);
	}

	/**
	 * Refresh details on all sub bodies
	 */
	public void refresh() {
		_messageComposite.refresh();
		_locationComposite.refresh();
		_actionsComposite.refresh();
	}
}
