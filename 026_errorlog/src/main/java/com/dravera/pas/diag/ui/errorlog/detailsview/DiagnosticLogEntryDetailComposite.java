/*
 * Builds the details panel for one diagnostic log entry: three collapsible sections for message,
 * location and actions, each wrapping its own composite. populate passes the selected entry to all
 * three. layout rearranges the sections to follow the orientation of the shared sash form in
 * DiagnosticLogMasterDetailsBlock. The actions section is created hidden and collapsed, and its
 * back and forward links appear only while it is expanded.
 */
package com.dravera.pas.diag.ui.errorlog.detailsview;

import com.dravera.pas.diag.ui.errorlog.DiagnosticLogMasterDetailsBlock;
import com.dravera.pas.diag.ui.errorlog.resources.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;

public class DiagnosticLogEntryDetailComposite extends Composite {
	
	private FormToolkit _toolkit;
	private Section _diagDetailsSection;
	private Section _locationDetailsSection;
	private Section _actionsDetailsSection;

	/**
	 * The three section clients are filled by populate; each one is created in createContent
	 * before it can be called.
	 */
	private DiagnosticLogMessageComposite _messageComposite;
	private DiagnosticLogLocationComposite _locationComposite;
	private DiagnosticLogActionComposite _actionsComposite;

	public DiagnosticLogEntryDetailComposite(Composite parent, int style,
			FormToolkit toolkit) {
		super(parent, style);
		_toolkit = toolkit;
		setLayout(new GridLayout());
		createContent();
	}

	private void createContent() {
        // Shared by all three inner composites, so each fills its section horizontally.
        GridData layoutData = new GridData(
				GridData.FILL_HORIZONTAL
			);
		
		// ---- _diagDetailsSection -----
		_diagDetailsSection = _toolkit.createSection(this, Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		_diagDetailsSection.setLayout(new GridLayout());
		_diagDetailsSection.setText(Messages.getString("messageSection_TITLE")); //$NON-NLS-1$
		GridData data_diagDetailsSection = new GridData(
				GridData.FILL_HORIZONTAL);
		data_diagDetailsSection.verticalAlignment = SWT.TOP;
		// Every section gets the same 250-pixel height hint, which keeps them aligned when laid
		// out side by side.
		data_diagDetailsSection.heightHint = 250;
		_diagDetailsSection.setLayoutData(data_diagDetailsSection);

		// ---- _locationDetailsSection -----
		_locationDetailsSection = _toolkit
				.createSection(this, Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		_locationDetailsSection.setLayout(new GridLayout());
		_locationDetailsSection.setText(Messages.getString("locationSection_TITLE")); //$NON-NLS-1$
		GridData data_locationDetailsSection = new GridData(
				GridData.FILL_HORIZONTAL);
		data_locationDetailsSection.verticalAlignment = SWT.TOP;
		data_locationDetailsSection.heightHint = 250;
		_locationDetailsSection.setLayoutData(data_locationDetailsSection);

		// ---- _actionsDetailsSection -----
		_actionsDetailsSection = _toolkit.createSection(this,
				Section.TWISTIE | Section.TITLE_BAR);
		_actionsDetailsSection.setLayout(new GridLayout());
		_actionsDetailsSection.setText(Messages.getString("actionsSection_TITLE")); //$NON-NLS-1$
		GridData data_actionsDetailsSection = new GridData(
				GridData.FILL_HORIZONTAL);
		data_actionsDetailsSection.verticalAlignment = SWT.TOP;
		data_actionsDetailsSection.heightHint = 250;
		_actionsDetailsSection.setLayoutData(data_actionsDetailsSection);
		// The actions section is built and wired up but stays invisible; its composite populates
		// nothing.
		_actionsDetailsSection.setVisible(false);

		// make back & forth links visible only if section is expanded
		final Composite buttonToolbarComposite;
		// The toolbar starts hidden because the actions section is created without EXPANDED.
		buttonToolbarComposite = _toolkit.createComposite(_actionsDetailsSection);
		buttonToolbarComposite.setVisible(_actionsDetailsSection
				.isExpanded());
		GridLayout layoutFstHeader = new GridLayout();
		layoutFstHeader.numColumns = 2;
		buttonToolbarComposite.setLayout(layoutFstHeader);

		// Create back & forth image buttons
		final ImageHyperlink backHyperlink;
		backHyperlink = new ImageHyperlink(buttonToolbarComposite, SWT.NONE);
		_toolkit.adapt(backHyperlink, true, true);
		backHyperlink.setBackground(_actionsDetailsSection.getTitleBarGradientBackground());
		final ImageHyperlink forwardHyperlink;
		forwardHyperlink = new ImageHyperlink(buttonToolbarComposite,
				SWT.NONE);
		_toolkit.adapt(forwardHyperlink, true, true);
		forwardHyperlink.setBackground(_actionsDetailsSection.getTitleBarGradientBackground());

		// Placing the toolbar in the title bar puts the links beside the section title, on its
		// gradient background.
		_actionsDetailsSection.setTextClient(buttonToolbarComposite);

		// Keeps the links' visibility matched to the section's expanded state.
		_actionsDetailsSection.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				buttonToolbarComposite.setVisible(_actionsDetailsSection
						.isExpanded());
			}
		});
		_messageComposite = new DiagnosticLogMessageComposite(
				_diagDetailsSection, SWT.NONE, _toolkit);
		_messageComposite.setLayoutData(layoutData);
		_toolkit.adapt(_messageComposite);
		// The toolkit styles the composite itself, and the composite's own adapt styles its
		// children.
		_messageComposite.adapt();

		_locationComposite = new DiagnosticLogLocationComposite(
				_locationDetailsSection, SWT.NONE, _toolkit);
		_toolkit.adapt(_locationComposite);
		_locationComposite.adapt();
		_locationComposite.setLayoutData(layoutData);

		_actionsComposite = new DiagnosticLogActionComposite(
				_actionsDetailsSection, SWT.NONE, _toolkit,
			forwardHyperlink, backHyperlink);
		_toolkit.adapt(_actionsComposite);
		_actionsComposite.adapt();
		_actionsComposite.setLayoutData(layoutData);

		// Each section shows its composite only after it is set as the section's client.
		_diagDetailsSection.setClient(_messageComposite);
		_locationDetailsSection.setClient(_locationComposite);
		_actionsDetailsSection.setClient(_actionsComposite);
	}



	/**
	 * Called with any flags, this always relays out everything by passing true, true to the
	 * superclass.
	 */
	@Override
	public void layout(boolean changed, boolean all) {
        // set the layout information depending on the sash
        if(DiagnosticLogMasterDetailsBlock.diagSashForm.getOrientation() == SWT.VERTICAL) {
            // With a vertical sash the three sections sit side by side in equal columns; with a
            // horizontal one they stack in a single column.
            GridLayout vLayout = new GridLayout();
            vLayout.numColumns = 3;
            vLayout.makeColumnsEqualWidth = true;
            this.setLayout(vLayout);
            
            // This matches the actions section's title height so the section bodies start at the
            // same height.
            _locationDetailsSection.descriptionVerticalSpacing = _actionsDetailsSection.getTextClientHeightDifference();
            _diagDetailsSection.descriptionVerticalSpacing = _actionsDetailsSection.getTextClientHeightDifference();
        } else if(DiagnosticLogMasterDetailsBlock.diagSashForm.getOrientation() == SWT.HORIZONTAL) {
            this.setLayout(new GridLayout());
        }
    	    // Any other orientation keeps the current layout and only lays it out again.
    	    super.layout(true, true);
    	}

	/**
	 * data is expected to be an EventLogEntry; the message and location composites cast it to that
	 * type.
	 */
	public void populate(Object data) {
			_messageComposite.populate(data);
			_locationComposite.populate(data);
			_actionsComposite.populate(data);
	}
	
}
