package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures.InterfaceFigurePF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.AnchorEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.CallNodeEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InterfaceVarValueFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.LDLabelDataContainer;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarValueFigure;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.swt.graphics.Font;

/**
 * 
 * PlainDisplayerLD this class implements the base functionality for the plain displayers without special controls for Ladder Power Flow 
 * 
 *
 */
public class PlainDisplayerLD extends ADisplayerLD implements IFormattableDisplay {

	/**
	 * Static and shared by all instances. Maps the length of a formatted string to the pixel width
	 * of a fill string of that length. An entry is measured with the font of the displayer that
	 * first needed it and is never removed.
	 */
	private static Map<Integer, Integer> maxStrlengths = new HashMap<Integer, Integer>();
	private VarValueFigure _labelFigure;
	private GraphicalEditPart _editPart;
	private AFormattableValue _value;
	private FormattableValueGetterVisitor _visitor = new FormattableValueGetterVisitor();
	private FormatTypes _format;
	private LDLabelDataContainer _containerFigure;
	/**
	 * Fixed fill strings whose measured extents give the large width for each format.
	 */
	private static final String MAX_INT_WIDTH_STRING = "AAAAAAAAAAA";
	private static final String MAX_DATE_WIDTH_STRING = "AAAAAAAAAAAAAA";
	
	private static final String MAX_TIME_WIDTH_STRING = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String MAX_DATE_AND_TIME_WIDTH_STRING = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	
	private static final String MAX_TIME_OF_DAY_STRING = "AAAAAAAAAAAAAAAAAAA";
	
	/**
	 * Small width in pixels, also set by useSmall and used for BOOL in large mode.
	 */
	private int _currentDisplayerWidth = 50;
	private static final char FILL_CHAR = 'A';
	private boolean _useLarge = false;

	/**
	 * cleanup operations before dispose
	 * 
	 */
	public void dispose() {
		// Unregisters only if create assigned a label. The casts follow the same figure-type split
		// as create.
		if (_labelFigure != null) {
			Figure fig = (Figure)_editPart.getFigure();
			if (fig instanceof InterfaceFigurePF) {
				((InterfaceFigurePF)_editPart.getFigure()).removeWatched((AnchorEditPartPF)_editPart, _containerFigure);
			} else {
				((InvisibleRectangleFigure)_editPart.getFigure()).removeWatched(_containerFigure);
			}
		}
		// Sent even when nothing was created.
		sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent.DISPOSED);
	}

	/**
	 * get the value of the displayer 
	 * 
	 * @return the value
	 */
	public AFormattableValue getValue() {
		return _value;
	}

	/**
	 * update the value on the display
	 * 
	 * @param value the current value of the variable
	 */	
	public void setValue(AValue value) {
		// Before create there is no label to update.
		if (_labelFigure == null) {
			return;
		}
		
		/* apply visitor */
		value.apply(_visitor);
		
		/* set default format if necessary */
		if (_format == null && _value != null){
			_format = _value.getDefaultFormat();
		}
		
		String oldString = _labelFigure.getVarValue();
		_value = _visitor.getFormattableValue();

		if (_format == null){
			setDefaultFormatValue();
		} else {
			try {
				// The figure and edit part are refreshed only when the text changes.
				if (!oldString.equals(_value.getFormattedValue(_format))) {
					_labelFigure.setVarValue(_value.getFormattedValue(_format));
					_editPart.refresh();
				}
			} catch (InvalidFormatException e) {
				ExceptionLogger.handledException("InvalidFormatException: ignored, using default",e);
				/* revert to default format if anything goes wrong */
				setDefaultFormatValue();
			}
		}
	}
	
	/**
	 * Requires a non-null _value. Replaces any format chosen before with the value's default
	 * format.
	 */
	public void setDefaultFormatValue() {
		try {
			_format = _value.getDefaultFormat();
			_labelFigure.setVarValue(_value.getFormattedValue(_format));
		} catch (InvalidFormatException e) {
			ExceptionLogger.handledException("InvalidFormatException: default format failed",e);
		}
	}

	/**
	 * create a new plain displayer  
	 * 
	 * @param element the sourceelement to which this displayer belongs 
	 */
	public void create(ActiveSourceElementLD element) {
		/* cleanup any existing variable watcher */
		dispose();

		if (element != null){
			/* install watch for sourceelement */
			element.addDisplayer(this);
		}
		// element is read here without a null check, so a null element is not supported.
		_editPart = element.getEditPart();
		
		_containerFigure = element.getContainerFigure();
		/* create displayer widget */

		Figure fig = (Figure)_editPart.getFigure();
		// Interface figures need the anchor edit part. Any other figure must be an
		// InvisibleRectangleFigure, or the cast fails.
		if (fig instanceof InterfaceFigurePF) {
			fig = (Figure)((InterfaceFigurePF)fig).addWatchedVarLabel((AnchorEditPartPF)_editPart, _containerFigure);
			_labelFigure = (InterfaceVarValueFigure)fig;
		} else {
			_labelFigure = (VarValueFigure)((InvisibleRectangleFigure)fig).addWatchedVarLabel(_containerFigure);
		}
		// Non-null starting text, so the comparison in setValue has a string to compare against.
		_labelFigure.setVarValue("    ");
		_labelFigure.addMouseMotionListener(new MouseMotionListener.Stub() {			
			public void mouseEntered(MouseEvent me) {
				_pfInstance.getView().displayerHighlighted(PlainDisplayerLD.this);
			}
			
			public void mouseExited(MouseEvent me) {
				((LadderPowerFlowView)_pfInstance.getView()).displayerUnhighlighted();
			}
		});
	}
	
	/**
	 * check if the type is supported by this displayer
	 * 
	 * @param type the type of the variable to be displayed
	 * 
	 * @return true, the type is supported by this displayer, false otherwise
	 */
	public boolean isTypeSupported(String type) {
		/* the plain text display supports
		 * all types */
		return true;
	}				
	
	@Override
	public void setFormat(FormatTypes format) {
		// Decided by the current format, not the requested one. Once a date or time format is set,
		// it stays.
		if (!checkAllowedFormatChange()) {
			return;
		}
		_format = format;
	}
	
	@Override
	public FormatTypes getFormat() {
		return _format;
	}
	
	/**
	 * get the GUI figure
	 */
	@Override
	public Figure getFigure() {
		return _labelFigure;
	}
	
	@Override
	public Figure getContainerFigure() {
		return _containerFigure;
	}
	
	@Override
	public GraphicalEditPart getEditPart() {
		return _editPart;
	}

	/**
	 * redraw the displayer and recalculate its width
	 */
	@Override
	public void redraw() {
		/* Value on the Figure has to be set first */
		setValue(getValue().getValue());
		/* refresh the parent edit part first */
		_editPart.getParent().refresh();

		Figure fig = (Figure)_editPart.getFigure();
		// Runs after the parent refresh so the width is computed on the updated figure.
		recalcLabelWidth();
		if (fig instanceof InterfaceFigurePF) {
			// Interface figures sit one level deeper, so the grandparent is refreshed.
			_editPart.getParent().getParent().refresh();
		} else {
			_editPart.getParent();
		}
	}

	/**
	 * recalculate the label with, when done from outside this class
	 */
	private void recalcLabelWidth() {
		if (_useLarge) {
			useLarge();		
		}
	}
	
	/**
	 * change the displayer to large displayer size if necessary
	 */
	public void useLarge() {	
		_useLarge = true;
		Font f = _labelFigure.getVarLabel().getFont();
		// Switching on a null enum throws, so a format must be set first; setValue sets one.
		switch (_format) {
		case BOOL:
			_currentDisplayerWidth = getMaxBoolDisplayerWidth();
			break;
		case DEC:
			_currentDisplayerWidth = getMaxIntDisplayerWidth(f);
			break;
		case DATE:
			_currentDisplayerWidth = getMaxDateDisplayerWidth(f);
			break;
		case DATEANDTIME:
			_currentDisplayerWidth = getMaxDateAndTimeDisplayerWidth(f);
			break;
		case TIME:
			_currentDisplayerWidth = getMaxTimeDisplayerWidth(f);
			break;
		case TIMEOFDAY:
			_currentDisplayerWidth = getMaxTimeofDayDisplayerWidth(f);
			break;
		default:
			_currentDisplayerWidth = getMaxDisplayerWidth();
			break;
		}
		/* NOTE: update type information first, now we have the correct information on the format, so type information will have the correct width */
		if (_editPart instanceof AnchorEditPartPF) {
			((CallNodeEditPartPF)_editPart.getParent()).updateTypeInformation();
		}
		// Applied after the type information update, as the note above requires.
		_labelFigure.changeWidth(_currentDisplayerWidth);
	}
	
	/**
	 * check, if allowed to change format of this displayer several formats are blocked even to be chosen 
	 * @return boolean
	 */
	public boolean checkAllowedFormatChange() {
		// Date and time formats may not be switched away from.
		boolean bAllowSwitch = true;
		switch (_format) {
		case DATE:
		case DATEANDTIME:
		case TIME:
		case TIMEOFDAY:
			bAllowSwitch = false;
			break;
		default:
			break;
		}
		return bAllowSwitch;
	}
	
	/**
	 * get the size needed for small date information
	 * @return int - needed width in pixel
	 */
	public int getMaxDateDisplayerWidth(Font f) {
		Dimension area = FigureUtilities.getStringExtents(MAX_DATE_WIDTH_STRING, f);
		return area.width;
	}
	
	/**
	 * get the size needed for small date and time information
	 * @return int - needed width in pixel
	 */
	public int getMaxDateAndTimeDisplayerWidth(Font f) {
		Dimension area = FigureUtilities.getStringExtents(MAX_DATE_AND_TIME_WIDTH_STRING, f);
		return area.width;
	}	
	
	/**
	 * get the size needed for small time information
	 * @return int - needed width in pixel
	 */
	public int getMaxTimeDisplayerWidth(Font f) {
		Dimension area = FigureUtilities.getStringExtents(MAX_TIME_WIDTH_STRING, f);
		return area.width;
	}
	
	/**
	 * get the size needed for time of day information
	 * @return int - needed width in pixel
	 */
	public int getMaxTimeofDayDisplayerWidth(Font f) {
		Dimension area = FigureUtilities.getStringExtents(MAX_TIME_OF_DAY_STRING, f);
		return area.width;
	}
	
	/**
	 * change the displayer size back to default size if necessary
	 */
	public void useSmall() {
		_useLarge = false;
		if (!(_editPart instanceof AnchorEditPartPF)) {
			_currentDisplayerWidth = 50;
			_labelFigure.changeWidth(_currentDisplayerWidth);
			_editPart.refresh();
		} else {
			_currentDisplayerWidth = 50;
			/* NOTE: update type information first, now we have the correct information on the format, so type information will have the correct width */
			((CallNodeEditPartPF)_editPart.getParent()).updateTypeInformation();
			_labelFigure.changeWidth(_currentDisplayerWidth);
		}
	}
	
	/**
	 * get the size needed for small integer information
	 * @return int - needed width in pixel
	 */
	public int getMaxIntDisplayerWidth(Font f) {
		Dimension area = FigureUtilities.getStringExtents(MAX_INT_WIDTH_STRING, f);
		return area.width;
	}
	
	/**
	 * get the size needed for small bool information
	 * @return int - needed width in pixel
	 */
	public int getMaxBoolDisplayerWidth() {
		return 50;
	}
	
	/**
	 * get the size needed for large display information for a displayer  
	 * 
	 * @return int - the width of the string needed to display the value, or 0 if the value format was invalid
	 */
	public int getMaxDisplayerWidth(){
		
		String formattedValue = "";
		int postStrLength = 0;
		Integer formattedValueLength = 0;
		
		try {
			formattedValue = _value.getFormattedValue(_format);
		} catch (InvalidFormatException e) {
			ExceptionLogger.handledException("InvalidFormatException: getMaxDisplayerWidth failed",e);
			// A width of 0 is passed on to changeWidth by useLarge.
			return 0;
		}
		/* widths are cached by the length of the value string */
		formattedValueLength = formattedValue.length();
		// Measured once per length. For example, any 4-character value uses the cached width of
		// "AAAA".
		if (maxStrlengths.get(formattedValueLength) == null){		
			/* retrieve maxpostStrlength of displayer value string */
			String ret = fillString(formattedValue);
			int width = FigureUtilities.getStringExtents(formattedValue, _labelFigure.getVarLabel().getFont()).width;	
			postStrLength = FigureUtilities.getStringExtents(ret, _labelFigure.getVarLabel().getFont()).width;	
			maxStrlengths.put(formattedValueLength, postStrLength);
		} else {
			postStrLength = maxStrlengths.get(formattedValueLength).intValue();
		}
		return postStrLength;
	}


	/**
	 * Create a string of fill characters with the same length as the given string
	 * @param inString the string whose length is used
	 * @return the created String
	 */
	private String fillString(String inString){	
		// Example: "12.5" gives "AAAA"; an empty string gives an empty string.
		char[] chars = new char[inString.length()];	
		Arrays.fill(chars, FILL_CHAR);
		String outString = new String(chars);	
		return outString;
	}
	
}
