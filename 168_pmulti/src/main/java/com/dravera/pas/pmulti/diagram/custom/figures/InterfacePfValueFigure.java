/*
 * Shows the online value of one variable, named by its fqvn, next to an interface instance in a
 * power flow diagram. Painting the outer figure draws nothing itself. While refresh is on, each
 * paint asks the parent editor for the current value, turns it into text through the formatting
 * visitor, and truncates it. It then copies the text into the label and, for a boolean value,
 * switches the state of the outgoing connections. A value object identical to the previous one is
 * not formatted again. Complex datatypes skip this path: update() sets a fixed message and turns
 * refresh off. Without a deployment task for the instance, the text is replaced by the undeployed
 * message.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.ITextTruncation;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.FormatPfDisplayAction;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.utils.PmultiPowerFlowComplex;
import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class InterfacePfValueFigure extends Figure implements ICustomSelectionFeedback{
	private Label _figure;
	/**
	 * Raw list whose elements are cast to ConnectionEditPart in refreshWireStatus; null or empty
	 * means no wires are updated.
	 */
	private List outputConnections;
	private final Font _font = PmultiResourceRegistry.getFontRegistry().get(
			"defaultFontSmallBold");
	private final FormattableValueGetterVisitor _visitor = new FormattableValueGetterVisitor();
	/**
	 * Placeholder text whose measured extent sets the minimum and initial size, so the figure has
	 * a sensible size before any value arrives.
	 */
	private String defaultValue = DisplayPropertiesProvider.getInstance().getDisplayProperties().getDefaultNameWithMaxLength();
	private String origTxt = "";
	private String _showTxt;
	private FormatTypes _formatType;
	private String _fqvn;
	private PmultiPfDiagramEditor _parentEditor;
	/**
	 * Last formatted value, compared by identity; setting it to null forces the next paint to
	 * format again.
	 */
	AValue _lastValue = null;
	private boolean undeployed = false;
	private TInterfaceInstance _bii;
	/**
	 * Off for complex datatypes, whose fixed text must not be overwritten by the refresh done on
	 * each paint.
	 */
	private boolean _refresh = true;
	/**
	 * Selects the online color in the label paint; nothing in this class sets it back to false.
	 */
	private boolean _receivedValue = false;;

	public InterfacePfValueFigure(String fqvn, PmultiPfDiagramEditor parentEditor,
			TInterfaceInstance bii) {

		setBorder(new InvisibleBorder());

		setFont(_font);
		
		_figure = new Label(){

			@Override
			protected void paintFigure(Graphics graphics) {
				// The label draws its text itself at the origin after translating to its own
				// bounds, and translates back afterwards so the origin is restored for later
				// painting.
				if(_figure.isVisible()) {
					Rectangle bounds = getBounds();
					graphics.translate(bounds.x, bounds.y);	
					
					Dimension textDim = FigureUtilities.getStringExtents(getText(), _font);
					// The label is resized to the bare text extent on each paint, so its later
					// bounds follow the current text.
					_figure.setSize(textDim.width, textDim.height);
										
					graphics.setAlpha(90);
					graphics.setBackgroundColor(ColorConstants.white);
					graphics.fillRectangle(new Rectangle(0, 0, textDim.width, textDim.height));
					
					_figure.setFont(_font);
					
					Color foregroundColor = null;
					// Full opacity in the online color only while the power flow runs and a value
					// has arrived; otherwise the text is black at alpha 100.
					if(_parentEditor.getPfInstance().isPfStarted() && _receivedValue) {
						foregroundColor = PmultiResourceRegistry.getColorRegistry().get("online_value");
						graphics.setAlpha(0xFF);
					} else {
						foregroundColor = ColorConstants.black;
						graphics.setAlpha(100);
					}
					
					_figure.setForegroundColor(foregroundColor);
					
					graphics.setTextAntialias(SWT.ON);
										
					graphics.drawString(getText(), new Point(0, 0));	
					graphics.translate(-bounds.x, -bounds.y);
					graphics.setTextAntialias(SWT.DEFAULT);
				}
			}
			
		};
		_figure.setFont(_font);
		_figure.setForegroundColor(PmultiResourceRegistry.getColorRegistry().get("online_value"));
		_figure.setBorder(new MarginBorder(3, 3, 3, 3));
		// The minimum size is the placeholder extent plus 10 in width and 6 in height.
		_figure.setMinimumSize(FigureUtilities.getStringExtents(defaultValue, _font).expand(10, 6));
		add(_figure, null);

		setLayoutManager(new FlowLayout());
		_fqvn = fqvn;
		_parentEditor = parentEditor;
		setSize(FigureUtilities.getStringExtents(defaultValue, _font).expand(10, 6));
		// update() runs last because it asks the editor, assigned just above, for the task of the
		// instance.
		update(bii);
	}

	/**
	 * Adds one checkable action for each format the current value allows, with the active format
	 * checked; adds nothing while hidden or when the editor has no value.
	 */
	public void addMenu(IMenuManager manager) {
		if(!isVisible()){
			return;
		}
		AValue value = _parentEditor.getValueForFqvn(_fqvn);
		if(value ==  null){
			return;
		}
		value.apply(_visitor);
		AFormattableValue formatValue = _visitor.getFormattableValue();
		for (FormatTypes ft : formatValue.getAllowedFormats()) {
			IAction action = new FormatPfDisplayAction(ft, this);
			if(_formatType == ft){
				action.setChecked(true);
			}
			manager.add(action);
		}
	}

	/**
	 * Computes only origTxt and _showTxt and leaves the label alone, so callers must copy _showTxt
	 * into it. While undeployed, the passed text is ignored in favor of the undeployed message.
	 */
	private void setText(String txt) {
		origTxt = txt;
		if(undeployed) {
			origTxt = PASmultiMessages.UNDEPLOYED_PF;
		}
		
		_showTxt = "";
		IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
		int truncatelength = displayProperties.getOnlineValueMaxLength();
		// Text longer than the limit is cut with an ellipsis at its start, which keeps the end of
		// the value visible.
		if(origTxt.length() > truncatelength){
			_showTxt = ITextTruncation.TruncationEllipses.START.truncatedName(origTxt, truncatelength);
		}
		else{
			_showTxt = origTxt;
		}
	}

	@Override
	protected void paintFigure(final Graphics g) {
		// No background is drawn here; painting serves only as the trigger for a refresh.
		if(_refresh) {
			refreshPfValue();
		}
	}
	
	public void refreshPfValue() {
		// The label changes only when setupValue reports new text that is not empty. An empty
		// result after a format error therefore leaves the previous label text showing.
		if (setupValue() && _showTxt != null && !_showTxt.equalsIgnoreCase("")) {
			_figure.setText(_showTxt);
			refreshWireStatus();
		}
	}
	
	public void refreshWireStatus() {
		boolean isWireTrue = false; 
		// A wire counts as true only for a BoolValue holding true; a null value or any other type
		// drives the connections to false.
		if(_parentEditor.getValueForFqvn(_fqvn) instanceof BoolValue && ((BoolValue)_parentEditor.getValueForFqvn(_fqvn)).getValue()) {
			isWireTrue = true;
		}
		
		if(outputConnections != null && !outputConnections.isEmpty()) {
			for (Object name : outputConnections) {
				ConnectionEditPart element = (ConnectionEditPart)name;
				element.setFigureState(isWireTrue);
			}
		}
	}

	public void showSelection() {
		repaint();
	}

	public void hideSelection() {
		repaint();
	}

	private boolean setupValue() {
		AValue currentEditorValue = _parentEditor.getValueForFqvn(_fqvn);
		// The same value object with text already computed means no work. update() clears
		// _showTxt, so the next call formats the same value again.
		if (_lastValue == currentEditorValue && _showTxt != null) {
			return false;
		}
		try {
			_lastValue = currentEditorValue;
			currentEditorValue.apply(_visitor);
			AFormattableValue value = _visitor.getFormattableValue();
			FormatTypes format = this.getFormatType(value);
			try {
				String stringV = value.getFormattedValue(format);
				setText(stringV);
			} catch (InvalidFormatException e) {
				ExceptionLogger.logException(e);
				setText("");
			}
		} catch (NullPointerException e) {
			setText(PASmultiMessages.NO_VALUE_FOUND);
		}
		return true;
	}

	/**
	 * Keeps the chosen format while the value still allows it; otherwise it falls back to the
	 * value's default and remembers that choice.
	 */
	private FormatTypes getFormatType(AFormattableValue _value) {
		if (_value == null) {
			return null;
		}
		if (_formatType != null && _value.getAllowedFormats().contains(_formatType)) {
			return _formatType;
		} else {
			_formatType = _value.getDefaultFormat();
			return _formatType;
		}
	}

	public void setFormatType(FormatTypes formatType) {
		_formatType = formatType;
		// Clearing the cached value makes the next paint reformat with the new format even if the
		// value is unchanged.
		_lastValue = null;
	}

	public void setFqvn(String fqvn) {
		_fqvn = fqvn;
	}

	public String getFqvn() {
		return _fqvn;
	}
	
	/**
	 * Clearing _showTxt makes the next refresh format again even when the editor still holds the
	 * identical value object.
	 */
	public void update(TInterfaceInstance bii) {
		updateBiiAndDeployment(bii);
		_showTxt = null;
		handleComplexText();
	}
	
	private void updateBiiAndDeployment(TInterfaceInstance bii) {
		_bii = bii;
		if(_parentEditor.getTaskForBii(bii) == null) {
			undeployed = true;
		} else {
			undeployed = false;
		}
	}

	private void handleComplexText() {
		// For complex datatypes the text is fixed and refresh stops. A watchable instance also
		// counts as having received a value, so its message uses the online color.
		if(DatatypeUtilities.isComplexType(DatatypeUtilities.getStringForDatatype(_bii.getBlockInterface().getDatatype()))) {
			String text = null;
			if(undeployed) {
				text = PASmultiMessages.UNDEPLOYED_PF;
			} else if(PmultiVwController.getInstance().isInterfaceWatchable(_bii, true, true)) {
				text = PASmultiMessages.POWERFLOW_COMPLEX_TYPE;
				_receivedValue = true;
			}
			else {
				text = PASmultiMessages.NO_VALUE_FOUND;
			}
			setText(text);
			_figure.setText(_showTxt);
			_refresh = false;
		}else {
			_refresh = true;
		}
	}

	public String getOrigText() {
		return origTxt;
	}
	
	public String getShowText() {
		return _showTxt ;
	}
	
	public PmultiPfDiagramEditor getParentEditor() {
		return _parentEditor;
	}

	public void setOutputConnections(List conns) {
		outputConnections = conns;
	}
	
	@Override
	public void setVisible(boolean visible) {
		_figure.setVisible(visible);
		if(visible){
			// Showing again recomputes _showTxt from origTxt; the label text itself changes only
			// on the next refresh or update.
			setText(origTxt);
		}else {
			setToolTip(null);
		}
		super.setVisible(visible);
	}

	public void handleMouseDoubleClicked() {
		PmultiVwController controller = PmultiVwController.getInstance();
		// A complex power flow opens only for a deployed instance of complex datatype that the
		// controller reports as watchable.
		if(!undeployed && DatatypeUtilities.isComplexType(DatatypeUtilities.getStringForDatatype(_bii.getBlockInterface().getDatatype())) && controller.isInterfaceWatchable(_bii, true)) {
			PmultiPowerFlowComplex flowComplex = new PmultiPowerFlowComplex();
			String complexListName = flowComplex.createListNameForComplexType(_bii);
			flowComplex.doubleClickDDTPowerflow(complexListName, _bii.getLink(), _bii.getProject());
		}
	}

	public void receivedLiveValue() {
		_receivedValue = true;
	}
	
	public boolean hasReceivedLiveValue() {
		return _receivedValue;
	}
}
