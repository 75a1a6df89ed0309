/*
 * Shows the PositionRange parameter of the selected element in a three-column grid: a caption, an
 * editable text field and a status label. Editing the field runs a transactional command. The
 * command checks that the text parses as an int between 256 and 262144 and only then writes it
 * through the TypesController, while validate gives the same feedback during typing without
 * writing anything. A value that is in range but not a power of two is still stored, but it is
 * flagged with a warning icon and message. refresh reloads the field from the model and reapplies
 * that flag, and setInput picks the caption to match the element's block version.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FSPositionToAngleSection extends AbstractSection {

	
	/**
	 * Kept as a field because setInput replaces its text after the controls have been created.
	 */
	private Label _positionRangeLabel;
	private MultiText _positionRangeTxt;
	/**
	 * Shared status label that shows a parse or range error, the power-of-two warning, or nothing
	 * when the value is fine.
	 */
	private MultiLabel _positionRangeWarningLabel;
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		GridData commentFieldGridData = MultiWidgetFactory.getInstance().createMultiGridData();
		// Fixed width hint gives the status label room for long messages next to the field.
		commentFieldGridData.widthHint = 300;
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(3);
		composite.setLayout(layout);
		
		_positionRangeLabel = widgetFactory.createLabel(composite,
				PASmultiMessages.PropertiesView_TAB_selections_LABEL_PositionRange);
		_positionRangeLabel.setToolTipText("PositionRange");
		
		_positionRangeTxt = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_positionRangeTxt.setToolTipText("PositionRange");
		_positionRangeTxt.setLayoutData(getTextFieldGridData());
		// The bounds are inclusive: 256 and 262144 are accepted, while 255 and 262145 are rejected
		// by validPowerupValue.
		_positionRangeTxt.setExecuteCommandOnModification(new PositionRangeCommandWithValidation(256, 262144L));

		_positionRangeWarningLabel=MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_positionRangeWarningLabel.setLayoutData(commentFieldGridData);
    }
	
	/**
	 * Command attached to the text field; it reads the typed text through getSelectedValue and
	 * reports into the enclosing section's _positionRangeWarningLabel.
	 */
	class PositionRangeCommandWithValidation extends AbstractMultiTransactionalCommand {
		private long _lowValue, _highValue;

		public PositionRangeCommandWithValidation(long lowValue, long highValue) {
			// Runs in the editing domain of the project that is active when the section builds its
			// controls.
			super(MultiModelUtils.getTransactionalEditingDomain(PlatformLogicPlugin.getProjectManager().getActiveProject()), false);
			_lowValue = lowValue;
			_highValue = highValue;
			// Adds the section's undo context so that this parameter change is undone together
			// with the section's other edits.
			addContext(FSPositionToAngleSection.this.getUndoContext());
		}

		/**
		 * Updates the warning label while the text is being modified.
		 */
		@Override
		public void validate() {
			// The order matters: isValidString shows a parse error, validPowerupValue then shows a
			// range error or clears the label, and only an in-range value reaches the power-of-two
			// check, which may overwrite the cleared label.
			if (isValidString(getSelectedValue().toString())) {
					int powUpValue = Integer.parseInt(getSelectedValue().toString() );
					// Example: 1000 passes the range check, but 1000 & 999 is nonzero, so the
					// warning appears; 1024 clears it.
					if (validPowerupValue(powUpValue, _positionRangeWarningLabel)) {
						if (!isPowerOfTwo(powUpValue)) {
							_positionRangeWarningLabel.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif")); //$NON-NLS-1$
							_positionRangeWarningLabel.setText(PASmultiMessages.POSITION_RANGE_SHOULDBE_POWER_OF_2);
						}else{
							_positionRangeWarningLabel.setImage(null);
							_positionRangeWarningLabel.setText(""); //$NON-NLS-1$
						}
				} 
			}
		}

		@Override
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			TypesController controller = TypesController.getInstance(FSPositionToAngleSection.this.getElement());
			// create an OK empty status
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
			
			// Text that does not parse, such as 12a or a number beyond int range, leaves the model
			// untouched and the status OK.
			if (isValidString(getSelectedValue().toString())) {
					int powUpValue = Integer.parseInt(getSelectedValue().toString());
					if (validPowerupValue(powUpValue, _positionRangeWarningLabel)) {
						// This is the only model change; it stores the text exactly as typed, not
						// the parsed int.
						status.merge(controller.updateParameterPointValue(FSPositionToAngleSection.this.getElement(), "PositionRange", //$NON-NLS-1$
								getSelectedValue().toString()));
						if (!isPowerOfTwo(powUpValue)) {
							_positionRangeWarningLabel.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif")); //$NON-NLS-1$
							_positionRangeWarningLabel.setText(PASmultiMessages.POSITION_RANGE_SHOULDBE_POWER_OF_2);
						}else{
							_positionRangeWarningLabel.setImage(null);
							_positionRangeWarningLabel.setText(""); //$NON-NLS-1$
						}
					} 
				
			}
			// log what has been done...
			System.out.println("FSPositionToAngleSection.PositionRangeCommandWithValidation.doExecuteWithResult()" + status); //$NON-NLS-1$
			// The merged status is printed; a failed model update is reported in the command result.
			if (status.matches(IStatus.ERROR)) {
				return new CommandResult(status);
			}
			return CommandResult.newOKCommandResult();
		}
		/**
		 * Returns true for low <= value <= high; the int is promoted to long for the comparison,
		 * so 262144 matches the high bound exactly. On either failure the error icon replaces any
		 * earlier image on the label.
		 */
		private boolean validPowerupValue(int _powerupValue, MultiLabel _warningLabel) {
			boolean isValidPowerupValue=true;
			
		if (_powerupValue < _lowValue) {
				String msg = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_GreaterThanOrEqualLowRange,
						new Object[] { _lowValue });
				_warningLabel.setText(getWarningMessage(msg));
				_warningLabel.setImage(
						PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/error.gif")); //$NON-NLS-1$
				isValidPowerupValue=false;
			}
			else if (_powerupValue > _highValue) {
				String msg = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_LessThanorEqualToHighRange,
						new Object[] { _highValue });
				_warningLabel.setText(getWarningMessage(msg));
				_warningLabel.setImage(
						PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/error.gif")); //$NON-NLS-1$
				isValidPowerupValue=false;
			}
			else {
				_warningLabel.setText(""); //$NON-NLS-1$
				_warningLabel.setImage(null);
				isValidPowerupValue=true;
			}
		
		return isValidPowerupValue;
		}
		
		/**
		 * Joins the lines of a bound message without separators, so "a\nb" becomes "ab"; split
		 * also drops any trailing empty pieces.
		 */
		private String getWarningMessage(String msg) {
			String[] msgs = msg.split("\n"); //$NON-NLS-1$
			String warning_msg = msgs[0];

			for (int i = 1; i < msgs.length; i++) {
				warning_msg += msgs[i];
			}
			return warning_msg;
		}
		/**
		 * Uses Integer.valueOf only as a parse test; on failure it logs the exception and shows
		 * the out-of-range message with both bounds filled in.
		 */
		private boolean isValidString(String strValue) {
			try {
				Integer.valueOf(strValue);
			} catch (NumberFormatException nfe) {
				ExceptionLogger.handledException("invalid value in textfield", nfe); //$NON-NLS-1$
				String msg = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
						new Object[] { _lowValue, _highValue });
				setWarningmessage(msg, _positionRangeWarningLabel);
				return false;
			}
			return true;
		}	
	}

	/**
	 * POSITIONRANGE value should be a power of 2
	 */
	public boolean isPowerOfTwo(int x) {
		 // zero and negative values are not powers of two
	    return x > 0 && ((x & (x - 1)) == 0);
	}
	
	
	@Override
	public void refresh() {
		super.refresh();
		// call update on parent class,
		// so that the input hierarchy is updated properly...
		if (_positionRangeTxt == null) {
			// controls are not created yet,
			// values cannot be updated yet
			return;
		}

		// The stored string is parsed with Integer.parseInt below, so refresh expects the model to
		// hold an int-formatted value.
		String strValue = getElement().getParameterPointValue("PositionRange"); //$NON-NLS-1$
		_positionRangeTxt.setText(strValue);
		// Unlike the command, refresh reapplies only the power-of-two warning for the stored
		// value, not the range errors.
		if (!isPowerOfTwo(Integer.parseInt(strValue))) {
			_positionRangeWarningLabel.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif")); //$NON-NLS-1$
			_positionRangeWarningLabel.setText(PASmultiMessages.POSITION_RANGE_SHOULDBE_POWER_OF_2);
		}else{
			_positionRangeWarningLabel.setImage(null);
			_positionRangeWarningLabel.setText(""); //$NON-NLS-1$
		}
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);

		// For blocks of the newer version the field gets the Version2 caption; otherwise it gets
		// the default caption set in createControls.
		boolean isVersionTwo = BlockUtils.isBlocksOfNewVersionWithChangedProperties(getElement());
		if (isVersionTwo) {
			_positionRangeLabel.setText(PASmultiMessages.PropertiesView_TAB_selections_LABEL_PositionRange_Version2);
		} else {
			_positionRangeLabel.setText(PASmultiMessages.PropertiesView_TAB_selections_LABEL_PositionRange);
		}
	}
	/**
	 * No listeners are needed, because every update flows through the field's command and through
	 * refresh.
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
