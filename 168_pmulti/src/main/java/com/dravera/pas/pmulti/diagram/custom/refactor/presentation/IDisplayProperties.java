package com.dravera.pas.pmulti.diagram.custom.refactor.presentation;

import org.eclipse.swt.graphics.RGB;

/**
 * Read-only access to the sizes, colours, limits and styles used to draw the diagram. No method
 * here changes them.
 */
public interface IDisplayProperties {
	public enum BlockIONameDrawType {
		OVERLAY,
		NONE
	}

	/**
	 * Button lengths and Y positions for ladder elements. Each has a getter of similar name below.
	 */
	public enum LadderButton {
		COP_BUTTON_LENGTH,
		PIP_BUTTON_LENGTH,
		PAP_BUTTON_LENGTH,
		INPUT_COP_BUTTON_Y_POS,
		INPUT_PIP_BUTTON_Y_POS,
		PAP_BUTTON_Y_POS,
		OUTPUT_COP_BUTTON_Y_POS,
		OUTPUT_PIP_BUTTON_Y_POS
	}

	/**
	 * These have getters of similar name below, such as getIOBorderLineWidth and getLadderIOInset.
	 */
	public enum InterfacePoint {
		IO_BORDER_LINE_WIDTH,
		// The maximum length of the text drawn for an interface point
		// (truncated if longer)
		IO_MAX_NAME_LENGTH,
		IO_MAX_TYPE_LENGTH,

		// Inset of the ladder down from the top of the IO point
		LADDER_IO_INSET,
		// Offset of the interface point from the side of the block
		BLOCK_IO_OFFSET,
		// Length of the line that represents the ladder coil
		LADDER_IO_LINE_LENGTH,
		// maximum number of characters of the Online Value
		ONLINE_VALUE_MAX_LENGTH;
	}

	/**
	 * Result type of getBlockFillColorStyle().
	 */
	public enum FillColorStyle {
		FLAT, GRADIENT;
	}

	/**
	 * Origins, block sizes and gaps of the layout grid. Each has a getter of similar name below.
	 */
	public enum GridLayout {
		START_X,
		START_Y,
		PROGRAM_START_X,
		COMPONENT_START_X,
		INPUTOUTPUT_HEIGHT,
		INPUTOUTPUT_WIDTH,
		STANDARDBLOCK_HEIGHT,
		STANDARDBLOCK_WIDTH,
		STANDARDBLOCK_WIDTH_POWERFLOW,
		STANDARD_GAP_X,
		STANDARD_GAP_Y;
	}

	/**
	 * Standard, safe and compound each come in FLAT, DARK and LIGHT shades, matching the getRGB
	 * getters below.
	 */
	public enum ColorRGB {
		RGB_STANDARD_FLAT,
		RGB_STANDARD_DARK,
		RGB_STANDARD_LIGHT,
		RGB_SAFE_FLAT,
		RGB_SAFE_DARK,
		RGB_SAFE_LIGHT,
		RGB_COMPOUND_FLAT,
		RGB_COMPOUND_DARK,
		RGB_COMPOUND_LIGHT,
		RGB_CONNECTION,
		RGB_ERROR_CONNECTION, // Color used for connection if it is is erroneous.
		RGB_CONNECTION_POWERFLOW,// Color used for the connection representing PowerFlow
		RGB_BLOCK_CONTAINER // Color to draw the surrounding block
	}
	/**
	 * These match getAnnotationLightGrey, getAnnotationLightYellow and getAnnotationDarkGrey
	 * below.
	 */
	public enum AnnotationColorRGB{
		RGB_LIGHT_GREY,
		RGB_LIGHT_YELLOW,
		RGB_DARK_GREY
	}

	/**
	 * Length limits with matching getters getBlockNameMaxLength and getBlockDescMaxLength.
	 */
	public enum Block {
		MAX_DESC_LENGTH,
		MAX_NAME_LENGTH
	}

	/**
	 * The width of the page break rect
	 */
	public static final String PAGE_BREAK_WIDTH = "PAGE_BREAK_WIDTH";

	/**
	 * The height of the page break rectangle
	 */
	public static final String PAGE_BREAK_HEIGHT = "PAGE_BREAK_HEIGHT";

	/**
	 * Defines the lower edge for the main row in the grid
	 */
	public static final String PAGE_HEADER_HEIGHT = "PAGE_HEADER_HEIGHT";

	/**
	 * Defines the upper edge for the main row in the grid
	 */
	public static final String PAGE_FOOTER_HEIGHT = "PAGE_FOOTER_HEIGHT";

	/**
	 * Width of the panel containing the rows numbers
	 */
	public static final String PAGE_ROWNUMBER_WIDTH = "PAGE_ROWNUMBER_WIDTH";

	/**
	 * Height of the panel containing the column number bands
	 */
	public static final String PAGE_COLUMNNUMBER_HEIGHT = "PAGE_COLUMNNUMBER_HEIGHT";
	/**
	 * This defines the minimum size without the INF text displayed above fb blocks. 
	 * Whenever a page is too small this parameter should be used to check if the fb blocks
	 * should have the INF text displayed above fb blocks. 
	 */
	public static final String BLOCK_SIZE_WITHOUT_INF_TEXT = "BLOCK_SIZE_WITHOUT_INF_TEXT";

	/**
	 * This is three characters, so the truncations in ITextTruncation return up to length + 3
	 * characters.
	 */
	public static final String ELLIPSES = "..."; //$NON-NLS-1$
	/**
	 * Single-character ellipsis: it takes one character where ELLIPSES takes three.
	 */
	public static final String ELLIPSES_AS_ONE_CHAR = "\u2026";
	
	/**
	 * Both preference keys are the package name plus a suffix, which keeps them apart from keys of
	 * other packages.
	 */
	public static final String SHOW_INTERFACE_NAMES_PREFERENCE = "com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showInterfaceNames"; //$NON-NLS-1$
	public static final String SHOW_HIDE_ANNOTATIONS_PREFERENCE = "com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showHideAnnotations"; //$NON-NLS-1$
	public static final boolean SHOW_INF_NAME_DEFAULT = true;
	public static final boolean SHOW_HIDE_ANNOTATIONS_DEFAULT = true;

	/**
	 * Each of these keys holds its own constant name as its value. The string is the key, so
	 * renaming only the constant leaves the key unchanged, while editing the string changes it.
	 */
	public static final String ALLOWED_INTERFACES_PER_BLOCK = "ALLOWED_INTERFACES_PER_BLOCK"; //$NON-NLS-1$
	public static final String A4_WIDTH_PIXELS_LANDSCAPE = "A4_WIDTH_PIXELS_LANDSCAPE"; //$NON-NLS-1$
	public static final String A4_HEIGHT_PIXELS_LANDSCAPE = "A4_HEIGHT_PIXELS_LANDSCAPE"; //$NON-NLS-1$
	public static final String ATLAS_VIEW_SCALING_FACTOR = "ATLAS_VIEW_SCALING_FACTOR"; //$NON-NLS-1$
	public static final String BLOCK_ROUND_CORNER_SIZE = "BLOCK_ROUND_CORNER_SIZE"; //$NON-NLS-1$
	public static final String CLICKABLE_REGION_ROUND_CORNER_SIZE = "CLICKABLE_REGION_ROUND_CORNER_SIZE"; //$NON-NLS-1$

	public static final String BLOCK_LINE_DRAW_WIDTH = "BLOCK_LINE_DRAW_WIDTH"; //$NON-NLS-1$
	public static final String CONTAINER_LINE_DRAW_WIDTH = "CONTAINER_LINE_DRAW_WIDTH"; //$NON-NLS-1$
	public static final String WIRING_LINE_DRAW_WIDTH = "WIRING_LINE_DRAW_WIDTH"; //$NON-NLS-1$
	public static final String DRAW_BLOCK_IO_NAME = "DRAW_BLOCK_IO_NAME"; //$NON-NLS-1$

	public static final String OVERLAY_IO_NAME_LENGTH = "OVERLAY_IO_NAME_LENGTH"; //$NON-NLS-1$
	public static final String INTERFACE_POINT_SIZE = "INTERFACE_POINT_SIZE"; //$NON-NLS-1$
	public static final String INTERFACE_POINT_SIZE_WIDTH = "INTERFACE_POINT_SIZE_WIDTH"; //$NON-NLS-1$
	public static final String MIN_NUM_CHAR_FOR_PAGE_TITLE = "MIN_NUM_CHAR_FOR_PAGE_TITLE"; //$NON-NLS-1$

	public static final String MULTI_SELECTED_BORDER_LINE_SIZE = "MULTI_SELECTED_BORDER_LINE_SIZE"; //$NON-NLS-1$
	public static final String BLOCK_NAME_TYPE_LINE_CHARACTERS = "BLOCK_NAME_TYPE_LINE_CHARACTERS"; //$NON-NLS-1$
	public static final String SPACING_BETWEEN_BLOCK_NAME_AND_TYPE = "SPACING_BETWEEN_BLOCK_NAME_AND_TYPE"; //$NON-NLS-1$
	// Length of Input and Output Ladder-Line OvalFigureGrid
	public static final String INOUT_FIGURE_LINE_LENGTH = "INOUT_FIGURE_LINE_LENGTH"; //$NON-NLS-1$
	public static final String INOUT_FIGURE_OVAL_SIZE = "INOUT_FIGURE_OVAL_SIZE"; //$NON-NLS-1$
	public static final String NEGATE_INTERFACE_POINT_SIZE = "NEGATE_INTERFACE_POINT_SIZE"; //$NON-NLS-1$

	public static final String EXECUTION_ORDER_Y_LOC = "EXECUTION_ORDER_Y_LOC"; //$NON-NLS-1$

	public static final String MAX_GP_LENGTH_FOR_WIRINGLABEL_REPORT = "MAX_GP_LENGTH_FOR_WIRINGLABEL_REPORT";  
	public static final String MAX_GP_LENGTH_WITHOUT_OFFSET_FOR_WIRINGLABEL_REPORT = "MAX_GP_LENGTH_WITHOUT_OFFSET_FOR_WIRINGLABEL_REPORT";
	public static final String MAX_NOOF_GP_ON_WIRINGLABEL = "MAX_NOOF_GP_ON_WIRINGLABEL";
	public static final String OFFSET_FOR_MAX_GP_LENGTH_REPORT = "OFFSET_FOR_MAX_GP_LENGTH_REPORT";

	public static final String ANNOTATION_X_OFFSET = "ANNOTATION_X_OFFSET"; //$NON-NLS-1$
	public static final String ANNOTATION_X_OFFSET_WITHOUT_INF_TEXT = "ANNOTATION_X_OFFSET_WITHOUT_INF_TEXT"; //$NON-NLS-1$
	public static final String ANNOTATION_X_LADDER_OFFSET = "ANNOTATION_X_LADDER_OFFSET"; //$NON-NLS-1$
	public static final String ANNOTATION_Y_OFFSET = "ANNOTATION_Y_OFFSET"; //$NON-NLS-1$
	public static final String ANNOTATION_DIALOG_HEIGHT = "ANNOTATION_DIALOG_HEIGHT"; //$NON-NLS-1$
	public static final String ANNOTATION_DIALOG_WIDTH = "ANNOTATION_DIALOG_WIDTH"; //$NON-NLS-1$

	public static final String ANNOTATION_MIN_HEIGHT =   "ANNOTATION_MIN_HEIGHT"; //$NON-NLS-1$
	public static final String ANNOTATION_MIN_WIDTH =   "ANNOTATION_MIN_WIDTH"; //$NON-NLS-1$
	public static final String BLOCK_FILL_COLOUR_STYLE=  "BLOCK_FILL_COLOUR_STYLE"; //$NON-NLS-1$

	public DisplayTheme getTheme();

	public int getPageBreakWidth();

	public int getPageBreakHeight();

	public int getStandardBlockHeight();

	public int getStandardBlockWidth();
	
	public int getBlockWidthWithInterfacesShown();

	public int getStandardBlockWidthPowerflow();

	public int getInputOutputWidth();

	public int getInputOutputHeight();

	public int getStartXPos();

	public int getStartYPos();

	public int getProgramStartXPos();

	public int getComponentStartXPos();

	public int getAllowedInterfacesPerBlock();

	public int getAllowedInputOutputsPerBlock();

	public int getHeaderHeight();

	public int getFooterHeight();

	public int getRowNumWidth();

	public int getColNumHeight();

	public int getStandardGapY();

	public int getStandardGapX();

	/**
	 * Width and height of an A4 landscape page in pixels, the sizes named by
	 * A4_WIDTH_PIXELS_LANDSCAPE and A4_HEIGHT_PIXELS_LANDSCAPE.
	 */
	public int getHorizontalPixelsInA4PageLandscapeOrientation();

	public int getVerticalsPixelsInA4PageLandscapeOrientation();

	public int getBlockRoundCornerSize();

	public int getClickableRegionRoundCornerSize();

	public int getBlockLineDrawWidth();

	public int getContainerLineDrawWidth();

	public int getWiringLineDrawWidth();

	public RGB getRGBStandardFlat();

	public RGB getRGBStandardDark();

	public RGB getRGBStandardLight();

	public RGB getRGBSafeFlat();

	public RGB getRGBSafeDark();

	public RGB getRGBSafeLight();

	public RGB getRGBCompoundFlat();

	public RGB getRGBCompoundDark();

	public RGB getRGBCompoundLight();

	public RGB getRGBConnection();

	public RGB getRGBErrorConnection();

	public RGB getRGBConnectionPowerflow();

	public RGB getRGBBlockContainer();
	
	public RGB getAnnotationDarkGrey();
	
	public RGB getAnnotationLightYellow();
	
	public RGB getAnnotationLightGrey();

	public FillColorStyle getBlockFillColorStyle();
	
	/**
	 * Overview settings. Each has a getter of similar name below.
	 */
	public enum ATLAS_VIEW {
		DEFAULT_FONT_SIZE, FONT_SIZE_SCALING_FACTOR, OVERVIEW_X_OFFSET, OVERVIEW_Y_OFFSET, PAGE_BREAK_LINE_WIDTH
	}

	public int getOverviewXOffset();

	public int getOverviewYOffset();

	public int getOverviewPageBreakLineWidth();

	public int getDefaultFontSize();

	/**
	 * The only fractional value in this interface, hence double. Every other getter returns a
	 * whole number, a colour, a style or text.
	 */
	public double getFontSizeScalingFactor();

	public int getIOBorderLineWidth();
	
	public int getBlockNameMaxLength();
	
	public int getBlockDescMaxLength();
	
	public int getIOPointNameMaxLength();
	
	public int getIOPointTypeMaxLength();
	
	/**
	 * Returns a draw type rather than a boolean flag. OVERLAY and NONE are the only choices.
	 */
	public BlockIONameDrawType drawBlockIOName();
	
	public int getIOPointOverlayLength();
	
	public int getInterfacePointSize();
	
	public int getInterfacePointSizeWidth();
	public int getLadderIOInset();
	
	public int getBlockInterfaceOffset();
	
	public int getLadderIOLineLength();
	
	public int getLadderCOPButtonSize();

	public int getLadderPIPButtonSize();
	
	public int getLadderPAPButtonSize();
	
	public int getInputPIPbuttonYPos();
	
	public int getOutputPIPbuttonYPos();
	
	public int getInputCOPbuttonYPos();
	
	public int getOutputCOPbuttonYPos();
	
	public int getPAPbuttonYpos();

	public String truncatedName(final String name, final String typeMaxChar,final int maxLength);
	
	public ITextTruncation getTruncation();
	
	public ITextTruncation getTruncation(String i18Name);

	public int getMinNumOfCharForPageTitle();
	
	public int getMultiSelectedBorderLineSize();
	public int getBlockNameAndTypeSplitLineCharacters();
	public int getSpacingBetweenBlockNameAndType();
	public String getDefaultNameWithMaxLength();
	
	// Show online value above COP Button
	public int getOnlineValueMaxLength();
	
	//Input and Output OvalFigureGrid
	public int getInOutFigureLineLength();
	public int getInOutFigureOvalSize();
	public int getNegateInterfacePointSize();
	//Execution Order
	public int getExecutionOrderYLoc();
	
	public int getMaxGPTextLengthtForWiringLabel();
	public int getMaxGPositionsOnWiringLabel();
	public int getAnnotationDefaultWidth();
	public int getAnnotationDefaultHeight();
	public int getAnnotationXOffset();
	public int getAnnotationYOffset();
	public int getLadderAnnotationXOffset();
	public int getAnnotationDialogHeight();
	public int getAnnotationDialogWidth();
	public int getAnnotationMinHeight();
	public int getAnnotationMinWidth();
}
