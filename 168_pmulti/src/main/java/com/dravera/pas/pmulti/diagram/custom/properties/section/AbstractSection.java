package com.dravera.pas.pmulti.diagram.custom.properties.section;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * Base of the property sections of a block: the selected block edit part, the warning label of a
 * field with its range checks, and the commands the section widgets run.
 */
public abstract class AbstractSection extends AbstractPropertySection {

	private static final long INT_LOW = -32768L;
	private static final long INT_HIGH = 32767L;
	private static final long DINT_LOW = Integer.MIN_VALUE;
	private static final long DINT_HIGH = Integer.MAX_VALUE;

	/** Width of a value field, in pixels. */
	private static final int TEXT_FIELD_WIDTH = 100;

	/** The block edit part whose properties are shown. */
	protected AbstractBlockEditPart _editPart;

	/** The message of the last failed range check, "" after a passed one. */
	protected String _warningMessage = "";

	/** The label that setWarningmessage(String) writes to. */
	protected MultiLabel _warningLabel;

	protected TabbedPropertySheetWidgetFactory widgetFactory;

	/** The block whose properties are shown, as of the last setInput. */
	protected AbstractBlock element;

	/** The composite the section's controls are created in. */
	protected Composite _parentComposite;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		widgetFactory = getWidgetFactory();
		_parentComposite = parent;
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		if (selection instanceof IStructuredSelection) {
			Object input = ((IStructuredSelection) selection).getFirstElement();
			if (input instanceof AbstractBlockEditPart) {
				_editPart = (AbstractBlockEditPart) input;
			}
		}
		element = getElement();
	}

	/** Disables the section's controls while read only (a protected page), enables them again otherwise. */
	protected void setReadOnly(boolean readOnly) {
		if (_parentComposite != null) {
			_parentComposite.setEnabled(!readOnly);
		}
	}

	/** Takes the part and selection as the tabbed property section does, without looking for a block. */
	protected void setInputAndSelection(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
	}

	@Override
	public void aboutToBeShown() {
		super.aboutToBeShown();
		addListeners();
	}

	@Override
	public void aboutToBeHidden() {
		removeListeners();
		super.aboutToBeHidden();
	}

	abstract void addListeners();

	abstract void removeListeners();

	/** The block of the selected edit part. */
	public AbstractBlock getElement() {
		if (_editPart == null) {
			return null;
		}
		Object element = _editPart.resolveSemanticElement();
		return element instanceof AbstractBlock ? (AbstractBlock) element : null;
	}

	protected TransactionalEditingDomain getTED() {
		return MultiModelUtils.getTransactionalEditingDomain(PlatformLogicPlugin.getProjectManager().getActiveProject());
	}

	/** The undo context of the editor the section belongs to, so its changes undo there. */
	protected IUndoContext getUndoContext() {
		IWorkbenchPart part = getPart();
		IUndoContext context = part == null ? null : part.getAdapter(IUndoContext.class);
		if (context == null) {
			context = org.eclipse.core.commands.operations.IOperationHistory.GLOBAL_UNDO_CONTEXT;
		}
		return context;
	}

	/**
	 * Queues the block's page for saving and lets the editor open on that page save.
	 */
	public void markEditorDirty() {
		AbstractBlock block = getElement();
		if (block == null) {
			return;
		}
		Page page = MultiModelUtils.getPageFromChild(block);
		MultiModelUtils.addPageToBeSaved(page);
		IEditorPart editor = PmultiGUIUtil.getOpenEditorWithGivenPage(page);
		if (editor instanceof PmultiDiagramEditor) {
			((PmultiDiagramEditor) editor).getDocumentProvider().setCanSaveDocument(editor.getEditorInput());
		}
	}

	protected GridData getTextFieldGridData() {
		GridData data = new GridData();
		data.widthHint = TEXT_FIELD_WIDTH;
		return data;
	}

	protected GridData getCommentFieldGridData() {
		return new GridData(GridData.FILL_HORIZONTAL);
	}

	/** The message on one line, as the single-line warning label shows it. */
	protected String getWarningMessage(String message) {
		if (message == null) {
			return "";
		}
		return message.replace("\r", "").replace("\n", "");
	}

	public void setWarningmessage(String message) {
		setWarningmessage(message, _warningLabel);
	}

	/** Shows the message with the error image on the label, or clears the label for "". */
	public void setWarningmessage(String message, MultiLabel label) {
		if (label == null || label.isDisposed()) {
			return;
		}
		if (message == null || message.length() == 0) {
			clearWrningLabel(label);
		} else {
			label.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/error.gif"));
			label.setText(getWarningMessage(message));
		}
	}

	public void clearWrningLabel(MultiLabel label) {
		if (label != null && !label.isDisposed()) {
			label.setImage(null);
			label.setText("");
		}
	}

	/**
	 * True when value is a number within low..high; otherwise false, with the reason in
	 * _warningMessage.
	 */
	protected boolean isValid(String value, long low, long high) {
		return isValid(value, BigDecimal.valueOf(low), BigDecimal.valueOf(high), true);
	}

	protected boolean isValid(String value, double low, double high) {
		return isValid(value, BigDecimal.valueOf(low), BigDecimal.valueOf(high), false);
	}

	private boolean isValid(String value, BigDecimal low, BigDecimal high, boolean integral) {
		BigDecimal number = parse(value, integral);
		if (number == null || number.compareTo(low) < 0 || number.compareTo(high) > 0) {
			_warningMessage = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
					integral ? low.toBigInteger() : low, integral ? high.toBigInteger() : high);
			return false;
		}
		_warningMessage = "";
		return true;
	}

	private static BigDecimal parse(String value, boolean integral) {
		if (value == null) {
			return null;
		}
		try {
			BigDecimal number = new BigDecimal(value.trim());
			if (integral && number.scale() > 0 && number.stripTrailingZeros().scale() > 0) {
				return null;
			}
			return number;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** An IEC INT value (-32768..32767). */
	protected boolean isValidInt(String value) {
		return isValid(value, INT_LOW, INT_HIGH);
	}

	/** An IEC DINT value. */
	protected boolean isValidDInt(String value) {
		return isValid(value, DINT_LOW, DINT_HIGH);
	}

	/** A 32-bit integer, leaving _warningMessage untouched. */
	protected boolean isValidIntegerNoMessage(String value) {
		BigDecimal number = parse(value, true);
		return number != null && number.compareTo(BigDecimal.valueOf(DINT_LOW)) >= 0
				&& number.compareTo(BigDecimal.valueOf(DINT_HIGH)) <= 0;
	}

	/**
	 * Stores the selected value of its widget as the block's parameter point of the given name, or
	 * as its attribute when the block has no such parameter point, and marks the editor dirty.
	 */
	public class ChangeValueCommand extends AbstractMultiTransactionalCommand {

		protected String _propertyToChange;

		public ChangeValueCommand(String propertyToChange) {
			super(getTED(), false);
			_propertyToChange = propertyToChange;
			addContext(getUndoContext());
		}

		@Override
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			storeValue(getSelectedValue().toString());
			return CommandResult.newOKCommandResult();
		}

		protected void storeValue(String value) {
			AbstractBlock block = getElement();
			TypesController controller = TypesController.getInstance(block);
			if (block.getParameterPointValue(_propertyToChange) != null) {
				controller.updateParameterPointValue(block, _propertyToChange, value);
			} else {
				controller.updateAttribute(block, _propertyToChange, value);
			}
			markEditorDirty();
		}
	}

	/**
	 * A ChangeValueCommand that stores only values within _lowValue.._highValue; its warning
	 * label shows why another value was refused.
	 */
	public class ChangeValueCommandWithRangeValidation extends ChangeValueCommand {

		protected long _lowValue;
		protected long _highValue;
		protected MultiLabel _rangeWarningLabel;

		public ChangeValueCommandWithRangeValidation(String propertyToChange, long lowValue, long highValue) {
			this(propertyToChange, lowValue, highValue, null);
		}

		public ChangeValueCommandWithRangeValidation(String propertyToChange, long lowValue, long highValue,
				MultiLabel warningLabel) {
			super(propertyToChange);
			_lowValue = lowValue;
			_highValue = highValue;
			_rangeWarningLabel = warningLabel;
		}

		public void setMaximumValue(long highValue) {
			_highValue = highValue;
		}

		protected boolean isValidValue(String value, long low, long high) {
			return isValid(value, low, high);
		}

		@Override
		public void validate() {
			isValidValue(getSelectedValue().toString(), _lowValue, _highValue);
			setWarningmessage(_warningMessage, _rangeWarningLabel);
		}

		@Override
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			String value = getSelectedValue().toString();
			if (isValidValue(value, _lowValue, _highValue)) {
				storeValue(value.trim());
			}
			setWarningmessage(_warningMessage, _rangeWarningLabel);
			return CommandResult.newOKCommandResult();
		}
	}

	/**
	 * Calls the section's public method of the given name with the source widget; validate calls
	 * the validating method, if one is named.
	 */
	public class ExecuteMethodCommand extends AbstractMultiTransactionalCommand {

		private final String _methodName;
		private final String _validateMethodName;

		public ExecuteMethodCommand(String methodName) {
			this(methodName, null);
		}

		public ExecuteMethodCommand(String methodName, String validateMethodName) {
			super(getTED(), false);
			_methodName = methodName;
			_validateMethodName = validateMethodName;
			addContext(getUndoContext());
		}

		public ExecuteMethodCommand(String methodName, boolean delayExecution) {
			super(getTED(), delayExecution);
			_methodName = methodName;
			_validateMethodName = null;
			addContext(getUndoContext());
		}

		@Override
		public void validate() {
			if (_validateMethodName != null) {
				invoke(_validateMethodName);
			}
		}

		@Override
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			invoke(_methodName);
			return CommandResult.newOKCommandResult();
		}

		private void invoke(String name) {
			try {
				Method method = AbstractSection.this.getClass().getMethod(name, Object.class);
				method.invoke(AbstractSection.this, getSouceWidget());
			} catch (NoSuchMethodException e) {
				ExceptionLogger.logException(e);
			} catch (IllegalAccessException e) {
				ExceptionLogger.logException(e);
			} catch (InvocationTargetException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e.getCause());
			}
		}
	}
}
