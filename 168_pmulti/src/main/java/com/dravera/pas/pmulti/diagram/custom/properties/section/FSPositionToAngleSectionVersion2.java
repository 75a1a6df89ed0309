/*
 * Edits three parameters of the selected element: MountingEncoderOffset and MaxStrokeLengthOffset
 * in text fields with status labels, and ReferencingBDC through a TDC/BDC radio pair in a separate
 * group. The mounting offset uses ExecuteMethodCommand with two method names. One reaches
 * onMountingEncoderOffsetValidate while the user types, and the other reaches
 * onMountingEncoderOffsetChange, which stores a value only if isSpecifiedValueInRange accepts it.
 * The stroke offset uses a range command limited to 0 to 1800. Model writes go through the
 * TypesController followed by markEditorDirty, and refresh copies all three parameters back into
 * the widgets.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FSPositionToAngleSectionVersion2 extends AbstractSection {
	
	
	private MultiText _mountingEncoderOffset;
	private MultiText _maxStrokeLengthOffset;
	private MultiLabel _mountingEncoderOffsetWarningLabel;
	private MultiLabel _maxStrokeLengthOffsetWarningLabel;
	/**
	 * Radio pair where TDC stands for ReferencingBDC false; refresh always selects exactly one of
	 * the two.
	 */
	private MultiButton _tdc;
	private MultiButton _bdc;
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		
		GridData commentFieldGridData = MultiWidgetFactory.getInstance().createMultiGridData();
		// Width hint shared by both status labels so that long range messages fit.
		commentFieldGridData.widthHint = 300;

		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(3);
		composite.setLayout(layout);

		Label mountingEncoderOffset = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_selections_LABEL_MountingEncoderOffset);
		mountingEncoderOffset.setToolTipText("MountingEncoderOffset"); //$NON-NLS-1$
	
		_mountingEncoderOffset = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6,true);
		_mountingEncoderOffset.setToolTipText("MountingEncoderOffset"); //$NON-NLS-1$
		_mountingEncoderOffset.setLayoutData(getTextFieldGridData());
		_mountingEncoderOffsetWarningLabel=MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_mountingEncoderOffsetWarningLabel.setLayoutData(commentFieldGridData);
		
		Label maxStrokeLengthOffset = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_selections_LABEL_MaxStrokeLengthOffset);
		maxStrokeLengthOffset.setToolTipText("MaxStrokeLengthOffset"); //$NON-NLS-1$
	
		_maxStrokeLengthOffset = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6,true);
		_maxStrokeLengthOffset.setToolTipText("MaxStrokeLengthOffset"); //$NON-NLS-1$
		_maxStrokeLengthOffset.setLayoutData(getTextFieldGridData());
		_maxStrokeLengthOffsetWarningLabel=MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_maxStrokeLengthOffsetWarningLabel.setLayoutData(commentFieldGridData);
		
		// These strings match the public methods below, onMountingEncoderOffsetChange and
		// onMountingEncoderOffsetValidate, each of which takes the source widget.
		_mountingEncoderOffset.setExecuteCommandOnModification(
				new ExecuteMethodCommand("onMountingEncoderOffsetChange","onMountingEncoderOffsetValidate")); //$NON-NLS-1$ //$NON-NLS-2$
		// Inclusive range of 0 to 1800 for the stroke offset, with errors shown in its own status
		// label.
		_maxStrokeLengthOffset.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation(
				"MaxStrokeLengthOffset", 0L, //$NON-NLS-1$
				1800L, _maxStrokeLengthOffsetWarningLabel));

		// Added last so that the group sits below both field rows in the three-column grid.
		createReferencingGroup(composite);
				
	}
	protected void createReferencingGroup(Composite composite) {

		Group resetTypesGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
				PASmultiMessages.PropertiesView_TAB_selections_GROUP_LABEL_Referencing, 2);
		GridData data = MultiWidgetFactory.getInstance().createMultiGridData();
		// Spans two of the three grid columns, and the group lays out its own buttons in two
		// columns.
		data.horizontalSpan = 2;
		resetTypesGroup.setLayoutData(data);

		_tdc=(MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(resetTypesGroup, PASmultiMessages.PropertiesView_TAB_selections_LABEL_TDC);
		_tdc.setToolTipText("ReferencingBDC"); //$NON-NLS-1$
		// A factory is passed instead of a single command instance, so each selection gets a fresh
		// command.
		_tdc.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onReferencingChange");  //$NON-NLS-1$
			}
		});
		_bdc=(MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(resetTypesGroup, PASmultiMessages.PropertiesView_TAB_selections_LABEL_BDC);
		_bdc.setToolTipText("ReferencingBDC"); //$NON-NLS-1$
		_bdc.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onReferencingChange");  //$NON-NLS-1$
			}
		});
	}
	
	/**
	 * Sets ReferencingBDC from the button that fired: the TDC button writes false and any other
	 * source writes true. The editor is marked dirty whatever status comes back.
	 */
	public void onReferencingChange(Object srcWidget) {
			TypesController controller = TypesController.getInstance(getElement());
			// create an OK empty status
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
			if(srcWidget == _tdc)
				status.merge(controller.updateParameterPointValue(getElement(), "ReferencingBDC", String.valueOf(false))); //$NON-NLS-1$
			else
				status.merge(controller.updateParameterPointValue(getElement(), "ReferencingBDC", String.valueOf(true))); //$NON-NLS-1$

			// log what has been done...
			System.out.println("[MultiModelRef] FSPositionToAngleSectionVersion2.onMountingEncoderOffsetChange():"+status); //$NON-NLS-1$

			markEditorDirty();
	}

	/**
	 * Writes only when the event comes from the mounting offset field and the text passes
	 * isSpecifiedValueInRange, which also updates the label; otherwise neither the model nor the
	 * dirty state changes.
	 */
	public void onMountingEncoderOffsetChange(Object srcWidget) {
		boolean isChanged = false;

		if (srcWidget == _mountingEncoderOffset) {
			String strValue = _mountingEncoderOffset.getText();
			if (isSpecifiedValueInRange(strValue)) {
				TypesController controller = TypesController.getInstance(getElement());
				// create an OK empty status
				MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

				// Stores the text as entered, so an accepted value such as 9999 is saved verbatim.
				status.merge(controller.updateParameterPointValue(getElement(), "MountingEncoderOffset", strValue)); //$NON-NLS-1$

				// log what has been done...
				System.out.println("[MultiModelRef] FSPositionToAngleSectionVersion2.onMountingEncoderOffsetChange():"+status); //$NON-NLS-1$

				isChanged = true;
			}
		}

		if (isChanged) {
			markEditorDirty();
		}
	}

	/**
	 * Validates the mounting encoder offset while it is being modified.
	 */
	public void onMountingEncoderOffsetValidate(Object srcWidget) {
		// Called only for the label side effect; the returned boolean is ignored and nothing is
		// written.
		if (srcWidget == _mountingEncoderOffset) {
			String strValue = _mountingEncoderOffset.getText();
			isSpecifiedValueInRange(strValue);
		}
	}

	/**
	 * Accepts values from 0 to 3599 and the special value 9999, and updates the warning label.
	 */
	protected boolean isSpecifiedValueInRange(String strValue) {
		int intValue = 0;
		try {
			// A parse failure, including a number beyond int range, logs the exception and shows
			// the same message as a range failure.
			intValue = Integer.valueOf(strValue);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException("invalid value in textfield", nfe); //$NON-NLS-1$
			String msg = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_MountingEncoderOffsetOutOfRange, new Object[] {0, 3599, 9999});
			setWarningmessage(msg, _mountingEncoderOffsetWarningLabel);
			return false;
		}

		// 9999 is exempt from the bounds: 3599 and 9999 pass, while 3600, 5000 and -1 fail.
		if ((intValue != 9999) &&
				(intValue < 0 || intValue > 3599)) {
			String msg = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_MountingEncoderOffsetOutOfRange, new Object[] {0, 3599, 9999});
			setWarningmessage(msg, _mountingEncoderOffsetWarningLabel);
			return false;
		}

		// An empty message clears any earlier error once the value is accepted.
		setWarningmessage("", _mountingEncoderOffsetWarningLabel); //$NON-NLS-1$
		return true;
	}
	
	@Override
	public void refresh() {
		super.refresh();
		// call update on parent class,
		// so that the input hierarchy is updated properly...
		if (_mountingEncoderOffset == null) {
			// controls are not created yet,
			// values cannot be updated yet
			return;
		}

		// Both field texts are set directly from the stored strings, without validation.
		String value = getElement().getParameterPointValue("MountingEncoderOffset"); //$NON-NLS-1$
		_mountingEncoderOffset.setText(value);

		value = getElement().getParameterPointValue("MaxStrokeLengthOffset"); //$NON-NLS-1$
		_maxStrokeLengthOffset.setText(value);
		
		value=getElement().getParameterPointValue("ReferencingBDC"); //$NON-NLS-1$
		// Boolean.parseBoolean returns true only for "true" in any letter case, so null or any
		// other text selects TDC.
		boolean bVal=Boolean.parseBoolean(value);
		if(bVal){
			_bdc.setSelection(true);
			_tdc.setSelection(false);
		}else{
			_bdc.setSelection(false);
			_tdc.setSelection(true);
		}
	}

	/**
	 * The widgets report changes through their commands, so no extra listeners are registered.
	 */
	@Override	
	void addListeners() {
		// nothing to do
	}

	@Override
	void removeListeners() {
		// nothing to do
	}
}
