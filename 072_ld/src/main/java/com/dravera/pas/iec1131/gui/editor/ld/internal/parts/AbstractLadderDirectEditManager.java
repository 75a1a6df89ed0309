package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Direct editing of a ladder label. The edited text starts as the label's text; on commit the
 * request carries the setter that turns the new text into a model command (LadderDirectEditPolicy
 * reads it as "setter", or "compareSetter" with "topOrBottomLabel" for a compare contact).
 */
public abstract class AbstractLadderDirectEditManager extends DirectEditManager {

	/** Makes the command that sets a one-label element's text. */
	public interface ITextSetter {
		ICommand createCommand(String value);
	}

	/** Makes the command that sets the upper (true) or lower label of a compare contact. */
	public interface ICompareLabelSetter {
		ICommand createCommand(String value, Boolean topLabel);
	}

	private final String _initialText;
	private ITextSetter _setter;
	private ICompareLabelSetter _compareSetter;
	private boolean _topLabel = true;

	public AbstractLadderDirectEditManager(GraphicalEditPart source, CellEditorLocator locator, String initialText) {
		super(source, null, locator);
		_initialText = initialText;
	}

	public GraphicalEditPart getSource() {
		return getEditPart();
	}

	public void setTextSetter(ITextSetter setter) {
		_setter = setter;
	}

	public void setCompareLabelSetter(ICompareLabelSetter setter, boolean topLabel) {
		_compareSetter = setter;
		_topLabel = topLabel;
	}

	/** A plain ladder text cell editor; ProposalEditManager's adds proposals and a rename menu. */
	@Override
	protected CellEditor createCellEditorOn(Composite composite) {
		return new LadderTextCellEditor(getSource(), composite, SWT.SINGLE);
	}

	@Override
	protected void initCellEditor() {
		getCellEditor().setValue(_initialText == null ? "" : _initialText);
	}

	@Override
	protected DirectEditRequest createDirectEditRequest() {
		DirectEditRequest request = super.createDirectEditRequest();
		if (_setter != null) {
			request.getExtendedData().put("setter", _setter);
		}
		if (_compareSetter != null) {
			request.getExtendedData().put("compareSetter", _compareSetter);
			request.getExtendedData().put("topOrBottomLabel", Boolean.valueOf(_topLabel));
		}
		return request;
	}
}
