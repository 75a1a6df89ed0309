package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfacePfValueFigure;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.jface.action.Action;

/**
 * This class allows you to set the format of the Powerflow display
 *
 */
public class FormatPfDisplayAction extends Action  {

	/**
	 * Null stands for the default format.
	 */
	public FormatTypes formatType;
	private InterfacePfValueFigure _inf = null; 
	
	/**
	 * Constructor
	 * 
	 * @param ft the {@link FormatTypes} may be NULL - in this case the text is set to {@link PASmultiMessages#Powerflow_DEFAULT_Format}
	 * @param inf the {@link InterfacePfValueFigure} to modify, if this is not null the change only influences this figure, otherwise it influences the global settings
	 */
	public FormatPfDisplayAction(FormatTypes ft, InterfacePfValueFigure inf ) {
		// Delegates first so the text is set. A null figure makes run() change the editor-wide
		// setting.
		this(ft);
		_inf = inf;
	}

	/**
	 * Constructor
	 * 
	 * @param ft the {@link FormatTypes} may be NULL - in this case the text is set to {@link PASmultiMessages#Powerflow_DEFAULT_Format}
	 */
	public FormatPfDisplayAction(FormatTypes ft) {
		super(ft != null ? getDisplayNameForFormatType(ft) : PASmultiMessages.Powerflow_DEFAULT_Format);
		this.formatType = ft;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		// A figure-bound action only changes that one figure. Otherwise, with no current editor,
		// nothing happens.
		if( _inf != null ) {
			_inf.setFormatType(formatType);
		} else { //change global setting
			//get current active editor (might be null)
            PmultiPfDiagramEditor pfEditor = PmultiPfDiagramEditor.getCurrent();
            if (pfEditor != null) {
                // The editor default and every existing value figure are set to the same format,
                // replacing any format chosen for a single figure.
                pfEditor.setDefaultDataFormatType(formatType);
                // set format to all instances of InterfacePfValueFigure
                for (InterfacePfValueFigure inf : pfEditor.getPfValueInterfaces()) {
                	inf.setFormatType(formatType);
                }
            }

		}
		return;
	}

	/**
	 * Returns the format displayed by this Action
	 * 
	 * @return the format type, may be null for the default format
	 */
	public FormatTypes getFormatType() {
		return formatType;
	}
	
	/**
	 * @return The human readable and localized string representation for the
	 *         specified format type.
	 */
	private static String getDisplayNameForFormatType(FormatTypes type) {
		// Must not be called with null, because switching on a null enum throws
		// NullPointerException. The constructor keeps null away from here. Enum values without a
		// case get the default text.
		switch (type) {
		case BIN:
			return PASmultiMessages.Powerflow_BIN_Format;
		case BOOL:
			return PASmultiMessages.Powerflow_BOOL_Format;
		case DEC:
			return PASmultiMessages.Powerflow_DEC_Format;
		case HEX:
			return PASmultiMessages.Powerflow_HEX_Format;
		case OCT:
			return PASmultiMessages.Powerflow_OCT_Format;
		case DATE:
			return PASmultiMessages.Powerflow_DATE_Format;
		case DATEANDTIME:
			return PASmultiMessages.Powerflow_DATEANDTIME_Format;
		case TIME:
			return PASmultiMessages.Powerflow_TIME_Format;
		case TIMEOFDAY:
			return PASmultiMessages.Powerflow_TIMEOFDAY_Format;
		default:
			return PASmultiMessages.Powerflow_DEFAULT_Format;
		}
	}
}
