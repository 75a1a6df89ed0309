/*
 * Shows and edits one LocationInformation, either the type-level one of a diagnostic or that of
 * one of its instances, in a two-column form of labels and widgets. A refresh method records the
 * selection, fetches the location and passes it to show, which fills the widgets and sets whether
 * they can be edited. Losing focus in a text field calls saveTexts, and picking a kind calls
 * saveKind. Both read the shared _location and _editable, so nothing is saved until a refresh has
 * shown a location. Both write through execute, which runs the change inside an EMF operation on
 * the workspace editing domain.
 */
package com.dravera.pas.diag.ui.aspect.util.location;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.logic.DiagnosticLogicController;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The location information of a diagnostic (type level) or of one of its instances: its kind,
 * device, equipment id, description, physical location and the secondary (PI) variable. Edits are
 * written to the model when a field loses focus; a change of the kind of a diagnostic is handed on
 * to its instances that still have the old default kind.
 */
public class LocationInfoSection extends Composite
{
	/** The kind of location; its ordinal is what LocationInformation.getLocationInformationType stores. */
	public enum Kind
	{
		/**
		 * The combo lists these in values() order, so a combo index, an ordinal and a stored type
		 * number are all the same value; reordering or inserting constants changes what the stored
		 * numbers mean.
		 */
		TERMINAL("Terminal"), SENSOR("Sensor"), POU("POU"), USER("User defined"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		private final String _label;

		Kind(final String label)
		{
			_label = label;
		}

		public String getLabel()
		{
			return _label;
		}
	}

	private final Combo _kindCombo;
	private final Text _deviceText;
	private final Text _equipmentText;
	private final Text _descriptionText;
	private final Text _physicalLocationText;
	/**
	 * Never written back and left out of setEditable, so it stays read-only whatever the
	 * selection.
	 */
	private final Text _secondaryVariableText;

	private DiagnosticItem _diagnosticItem;
	private DiagnosticTreeInstanceWrapper _instance;
	/**
	 * The object last passed to show; saves change this object directly rather than fetching the
	 * location again.
	 */
	private LocationInformation _location;
	/**
	 * Whether edits are allowed right now; show sets it to false for a null location or a
	 * non-persisted instance even when the caller asked for editing.
	 */
	private boolean _editable;
	/**
	 * The flag exactly as the caller passed it, kept so refreshWithPreviousSelection can repeat
	 * the same request.
	 */
	private boolean _selectionEditable;

	public LocationInfoSection(final TabbedPropertySheetWidgetFactory factory, final Font font, final Composite parent,
			final int style)
	{
		super(parent, style);
		factory.adapt(this);
		setLayout(new GridLayout(2, false));
		setFont(font);

		factory.createLabel(this, "Kind:"); //$NON-NLS-1$
		_kindCombo = new Combo(this, SWT.READ_ONLY | SWT.DROP_DOWN);
		for (final Kind kind : Kind.values())
		{
			_kindCombo.add(kind.getLabel());
		}
		_kindCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_kindCombo.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				// Fires on every selection; saveKind returns early when the index already equals
				// the stored type, so choosing the same kind again writes nothing.
				saveKind();
			}
		});

		_deviceText = createField(factory, "Device:"); //$NON-NLS-1$
		_equipmentText = createField(factory, "Equipment ID:"); //$NON-NLS-1$
		_descriptionText = createField(factory, "Location description:"); //$NON-NLS-1$
		_physicalLocationText = createField(factory, "Physical location:"); //$NON-NLS-1$
		factory.createLabel(this, "Secondary variable:"); //$NON-NLS-1$
		_secondaryVariableText = factory.createText(this, "", SWT.READ_ONLY); //$NON-NLS-1$
		_secondaryVariableText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Locked until a refresh shows a location.
		setEditable(false);
	}

	private Text createField(final TabbedPropertySheetWidgetFactory factory, final String label)
	{
		factory.createLabel(this, label);
		final Text text = factory.createText(this, ""); //$NON-NLS-1$
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// saveTexts compares and writes all four text fields together, so leaving any one of them
		// saves every pending text edit at once.
		text.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(final FocusEvent e)
			{
				saveTexts();
			}
		});
		return text;
	}

	/** Shows the type-level location information of a diagnostic. */
	public void refreshForDiagnosticItemSelection(final DiagnosticItem diagnosticItem, final boolean editable)
	{
		_diagnosticItem = diagnosticItem;
		_instance = null;
		_selectionEditable = editable;
		show(DiagnosticLogicController.getLocationInformation(diagnosticItem, false, 0), editable);
	}

	/** Shows the location information of a diagnostic instance; only a persisted instance is edited. */
	public void refreshForDiagnosticInstanceSelection(final DiagnosticTreeInstanceWrapper instance, final boolean editable)
	{
		_instance = instance;
		_selectionEditable = editable;
		_diagnosticItem = instance.getParentDiagnosticItem();
		// A non-persisted instance is always shown read-only, while _selectionEditable still keeps
		// the caller's flag.
		show(DiagnosticLogicController.getLocationInformation(instance, false, 0),
				editable && instance.getDiagnosticInstanceType() == DiagnosticTreeInstanceWrapper.DiagInstanceType.PERSISTED);
	}

	/** Shows again what was last selected (the model may have changed meanwhile). */
	public void refreshWithPreviousSelection()
	{
		// The instance is checked first because an instance selection also sets _diagnosticItem;
		// checking the item first would show the type-level location for a selected instance.
		if (_instance != null)
		{
			refreshForDiagnosticInstanceSelection(_instance, _selectionEditable);
		}
		else if (_diagnosticItem != null)
		{
			refreshForDiagnosticItemSelection(_diagnosticItem, _selectionEditable);
		}
	}

	private void show(final LocationInformation location, final boolean editable)
	{
		// Set before the disposed check, so _location always matches the latest request even when
		// the widgets are gone.
		_location = location;
		if (isDisposed())
		{
			return;
		}
		if (location == null)
		{
			_kindCombo.deselectAll();
			for (final Text text : new Text[] {_deviceText, _equipmentText, _descriptionText, _physicalLocationText,
					_secondaryVariableText})
			{
				text.setText(""); //$NON-NLS-1$
			}
			setEditable(false);
			return;
		}
		final int kind = location.getLocationInformationType();
		// An out-of-range stored type, for example 4 or -1, leaves the combo empty instead of
		// keeping the previous selection.
		if (kind >= 0 && kind < Kind.values().length)
		{
			_kindCombo.select(kind);
		}
		else
		{
			_kindCombo.deselectAll();
		}
		_deviceText.setText(nonNull(location.getDevice()));
		_equipmentText.setText(nonNull(location.getEquipmentID()));
		_descriptionText.setText(nonNull(location.getLocationDescription()));
		_physicalLocationText.setText(nonNull(location.getPhysicalLocation()));
		_secondaryVariableText.setText(nonNull(location.getSecondaryVariableString()));
		setEditable(editable);
	}

	private void setEditable(final boolean editable)
	{
		_editable = editable;
		_kindCombo.setEnabled(editable);
		_deviceText.setEditable(editable);
		_equipmentText.setEditable(editable);
		_descriptionText.setEditable(editable);
		_physicalLocationText.setEditable(editable);
	}

	/**
	 * Treats null and "" alike, so an empty field over a null model value counts as unchanged and
	 * saveTexts does not replace that null with "".
	 */
	private static String nonNull(final String s)
	{
		return s == null ? "" : s; //$NON-NLS-1$
	}

	private void saveTexts()
	{
		// Copied into a final local for the anonymous Runnable, which also fixes the object the
		// change goes to.
		final LocationInformation location = _location;
		if (!_editable || location == null)
		{
			return;
		}
		final String device = _deviceText.getText();
		final String equipment = _equipmentText.getText();
		final String description = _descriptionText.getText();
		final String physical = _physicalLocationText.getText();
		// Nothing is written when only the focus moved; the model is changed only if at least one
		// of the four texts differs.
		if (device.equals(nonNull(location.getDevice())) && equipment.equals(nonNull(location.getEquipmentID()))
				&& description.equals(nonNull(location.getLocationDescription()))
				&& physical.equals(nonNull(location.getPhysicalLocation())))
		{
			return;
		}
		execute(new Runnable()
		{
			public void run()
			{
				location.setDevice(device);
				location.setEquipmentID(equipment);
				location.setLocationDescription(description);
				location.setPhysicalLocation(physical);
			}
		});
	}

	private void saveKind()
	{
		final LocationInformation location = _location;
		final int index = _kindCombo.getSelectionIndex();
		// An index of -1 means no kind is selected.
		if (!_editable || location == null || index < 0 || index == location.getLocationInformationType())
		{
			return;
		}
		// Read before the change because the propagation below needs the old kind.
		final int previous = location.getLocationInformationType();
		final DiagnosticTreeInstanceWrapper instance = _instance;
		execute(new Runnable()
		{
			public void run()
			{
				if (instance != null)
				{
					DiagnosticLogicController.setKindOnModel(instance, location, index);
				}
				else
				{
					location.setLocationInformationType(index);
				}
			}
		});
		// a new default kind of a diagnostic goes on to its instances that still have the old one
		if (instance == null && _diagnosticItem != null && previous >= 0 && previous < Kind.values().length)
		{
			// Runs after execute returns, outside its operation, and only for a valid old kind;
			// for example, changing from 1 to 0 hands on the change from SENSOR to TERMINAL.
			DiagnosticLocationInformationUtils.propagateKindChangeToInstances(Kind.values()[previous],
					Kind.values()[index], _diagnosticItem, false, false, 0);
		}
	}

	private static void execute(final Runnable change)
	{
		// The change runs inside a PASAbstractEMFOperation on the workspace editing domain and
		// with no monitor or info; an ExecutionException is only logged, so the widgets keep the
		// new text while the model may be unchanged.
		try
		{
			new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
					"Set location") //$NON-NLS-1$
			{
				@Override
				protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
				{
					change.run();
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		}
		catch (final ExecutionException ex)
		{
			ExceptionLogger.logException(ex);
		}
	}
}
