package com.dravera.pas.diag.ui.common.online.detailsview;

import com.dravera.pas.diag.ui.common.location.AbstractLocationComposite;
import com.dravera.pas.diag.ui.common.online.DiagnosticColours;
import com.dravera.pas.diag.ui.common.resources.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * <strong>Diagnostic action details</strong><br>
 * Shows one action of the selected diagnostic (description, scope, responsibility) and, through
 * the subclass's {@link #addLocationComposite()}, its location. The forward and back links step
 * through the actions.
 */
public abstract class AbstractActionComposite extends Composite {

	protected FormToolkit _toolkit;
	protected ImageHyperlink _forwardHyperlink;
	protected ImageHyperlink _backHyperlink;

	/** index of the diagnostic shown */
	protected int _diagnosticIndex;
	/** index of the action shown, from 0 */
	protected int _currActionIndex;

	protected Label _actionDescriptionLbl;
	protected Label _scopeLbl;
	protected Label _responsibilityLbl;

	protected Text _actionDescriptionData;
	protected Text _scopeData;
	protected Text _responsibilityData;

	/** set by {@link #addLocationComposite()}, or null when the subclass shows no location */
	protected AbstractLocationComposite _locationComposite;

	public AbstractActionComposite(Composite parent, int style, FormToolkit toolkit, ImageHyperlink forwardHyperlink,
			ImageHyperlink backHyperlink) {
		super(parent, style);
		_toolkit = toolkit;
		_forwardHyperlink = forwardHyperlink;
		_backHyperlink = backHyperlink;
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.makeColumnsEqualWidth = false;
		setLayout(layout);
		createContent();
		addLocationComposite();
	}

	private void createContent() {
		_actionDescriptionLbl = createLabel("description_COLUMN_TITLE"); //$NON-NLS-1$
		_actionDescriptionData = createField();
		_scopeLbl = createLabel("scope_COLUMN_TITLE"); //$NON-NLS-1$
		_scopeData = createField();
		_responsibilityLbl = createLabel("responsibility_COLUMN_TITLE"); //$NON-NLS-1$
		_responsibilityData = createField();
	}

	private Label createLabel(String key) {
		Label label = new Label(this, SWT.NONE);
		label.setText(Messages.getString(key) + " : "); //$NON-NLS-1$
		return label;
	}

	private Text createField() {
		Text field = new Text(this, SWT.BORDER | SWT.READ_ONLY);
		field.setText(""); //$NON-NLS-1$
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		field.setLayoutData(data);
		return field;
	}

	/**
	 * Shows the actions of the selected entry.
	 */
	public abstract void populate(Object data);

	/**
	 * Creates the location composite of the action, if the subclass shows one.
	 */
	protected abstract void addLocationComposite();

	/**
	 * Adapts the widgets to the form toolkit (as {@code AbstractMessageComposite.adapt()}).
	 */
	public void adapt() {
		for (Label label : new Label[] { _actionDescriptionLbl, _scopeLbl, _responsibilityLbl }) {
			_toolkit.adapt(label, false, false);
		}
		for (Text field : new Text[] { _actionDescriptionData, _scopeData, _responsibilityData }) {
			_toolkit.adapt(field, false, false);
			field.setBackground(DiagnosticColours.LIGHT_GRAY);
		}
	}
}
