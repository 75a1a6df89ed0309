package com.dravera.pas.diag.ui.common.online.detailsview;

import com.dravera.pas.diag.ui.common.online.DiagnosticColours;
import com.dravera.pas.diag.ui.common.resources.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * <strong>Diagnostic details view</strong><br>
 * This composite is responsible for rendering the Diagnostic details panel on
 * the online view for all diagnostic types.
 */
public abstract class AbstractMessageComposite extends Composite {

    protected Label _eventLbl;
    protected Label _diagnosticIdLbl;
    protected Label _priorityLbl;
    protected Label _severityLbl;
    protected Label _messageDescriptionLbl;
    protected Label _scopeLbl;
    protected Label _ParametersLbl;

    protected Text _eventData;
    protected Text _diagnosticIdData;
    protected Text _priorityData;
    protected Text _severityData;
    protected Text _messageDescriptionData;
    protected Text _scopeData;
    protected Text _parametersData;

    protected FormToolkit _toolkit;

    /**
     * Constructor where all necessary widgets get created and initialized.
     * 
     * @param parent composite of the parent panel
     * @param style style of the composite
     * @param toolkit use by the details panel to handle the transparency to its
     *            parent!
     */
    public AbstractMessageComposite(Composite parent, int style, FormToolkit toolkit) {
        // The layout and the toolkit must be in place before createContent() runs, because it adds
        // every widget straight to this composite.
        super(parent, style);
        _toolkit = toolkit;

        GridLayout layout = new GridLayout();
        // Each row is a label in one column and a data field spanning the other two, so every
        // label and field pair fills exactly one row.
        layout.numColumns = 3;
        layout.makeColumnsEqualWidth = false;
        this.setLayout(layout);

        createContent();
    }

    /**
     * Create the composite and its widgets.
     */
    private void createContent() {

        // The single-line fields each get their own GridData, with a span of 2 so the field fills
        // the rest of the row after its label.
        GridData labelLayoutData = new GridData(GridData.FILL_BOTH);
        GridData dataFieldLayoutData = new GridData(GridData.FILL_BOTH);
        dataFieldLayoutData.horizontalSpan = 2;

        _eventLbl = new Label(this, SWT.NONE);
        // Every label is the localized text followed by " : ". A missing key shows as "!key!" and
        // does not throw.
        _eventLbl.setText(Messages.getString("eventLabelText_LABEL") + " : ");

        _eventData = new Text(this, 2088);
        _eventData.setText("");
        _eventData.setLayoutData(dataFieldLayoutData);

        _diagnosticIdLbl = new Label(this, SWT.NONE);
        _diagnosticIdLbl.setText(Messages.getString("diagnosticId_COLUMN_TITLE") + " : ");

        _diagnosticIdData = new Text(this, SWT.BORDER | SWT.READ_ONLY);
        _diagnosticIdData.setText("");
        _diagnosticIdData.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

        _priorityLbl = new Label(this, SWT.NONE);
        _priorityLbl.setText(Messages.getString("priority_COLUMN_TITLE") + " : ");

        _priorityData = new Text(this, SWT.BORDER | SWT.READ_ONLY);
        _priorityData.setText("");
        _priorityData.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

        _severityLbl = new Label(this, SWT.NONE);
        _severityLbl.setText(Messages.getString("severity_COLUMN_TITLE") + " : ");

        _severityData = new Text(this, SWT.BORDER | SWT.READ_ONLY);
        _severityData.setText("");
        _severityData.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

        _messageDescriptionLbl = new Label(this, SWT.NONE);
        _messageDescriptionLbl.setText(Messages.getString("description_COLUMN_TITLE") + " : ");
        // The label is aligned to the top so it lines up with the first line of the taller,
        // multi-line description field.
        labelLayoutData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        _messageDescriptionLbl.setLayoutData(labelLayoutData);

        _messageDescriptionData = new Text(this, SWT.BORDER | SWT.WRAP | SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL);
        _messageDescriptionData.setText("");
        // The description field gets its own GridData because only it needs a height hint. The
        // hint of 50 leaves room for several wrapped lines, with scrolling beyond that.
        GridData layoutData = new GridData(GridData.FILL_BOTH);
        layoutData.horizontalSpan = 2;
        layoutData.heightHint = 50;
        _messageDescriptionData.setLayoutData(layoutData);

        _scopeLbl = new Label(this, SWT.NONE);
        _scopeLbl.setText(Messages.getString("scope_COLUMN_TITLE") + " : ");

        _scopeData = new Text(this, SWT.BORDER | SWT.READ_ONLY);
        _scopeData.setText("");
        _scopeData.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

        _ParametersLbl = new Label(this, SWT.NONE);
        _ParametersLbl.setText(Messages.getString("hexDump_COLUMN_TITLE") + " : ");

        _parametersData = new Text(this, SWT.BORDER | SWT.READ_ONLY);
        _parametersData.setText("");
        _parametersData.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
    }

    /**
     * Populate the message view with data.<br>
     * This method should be implemented by the specific subclass.<br>
     * After the data is populated, the {@link AbstractMessageComposite#adapt()}
     * method must be called.
     * 
     * @param messageData data to display
     */
    public abstract void populate(Object messageData);

    /**
     * Adapts the detail composite widget to the form toolkit.
     * <p>
     * This method should be called after {@link AbstractMessageComposite#populate(Object)}
     * </p>
     */
    public void adapt() {
        // Labels are adapted without focus or keyboard tracking, so they take the toolkit's
        // colours and match the form they sit on.
        _toolkit.adapt(_eventLbl, false, false);
        _toolkit.adapt(_diagnosticIdLbl, false, false);
        _toolkit.adapt(_priorityLbl, false, false);
        _toolkit.adapt(_severityLbl, false, false);
        _toolkit.adapt(_messageDescriptionLbl, false, false);
        _toolkit.adapt(_scopeLbl, false, false);
        _toolkit.adapt(_ParametersLbl, false, false);

        _toolkit.adapt(_eventData, false, false);
        // Each background must be set after its adapt() call, because adapt() applies the
        // toolkit's background and would overwrite a colour set earlier.
        _eventData.setBackground(DiagnosticColours.LIGHT_GRAY);
        _toolkit.adapt(_diagnosticIdData, false, false);
        _diagnosticIdData.setBackground(DiagnosticColours.LIGHT_GRAY);
        _toolkit.adapt(_priorityData, false, false);
        _priorityData.setBackground(DiagnosticColours.LIGHT_GRAY);
        _toolkit.adapt(_severityData, false, false);
        _severityData.setBackground(DiagnosticColours.LIGHT_GRAY);
        _toolkit.adapt(_messageDescriptionData, false, false);
        _messageDescriptionData.setBackground(DiagnosticColours.LIGHT_GRAY);
        _toolkit.adapt(_scopeData, false, false);
        _scopeData.setBackground(DiagnosticColours.LIGHT_GRAY);
        _toolkit.adapt(_parametersData, false, false);
        _parametersData.setBackground(DiagnosticColours.LIGHT_GRAY);
    }

}
