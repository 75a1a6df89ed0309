/*
 * Supplies the sizes, offsets, text limits, colours and styles used to lay out and draw the
 * diagram, all read from one Properties table that a subclass builds in initProperties. Each
 * getter looks up its key, either a literal string or the name() of an enum constant, and parses
 * the text again on every call; nothing is cached. Integer values go through Integer.parseInt,
 * colours through parseRGB, and the fill style through FillColorStyle.valueOf. A few getters first
 * read the showInterfaceNames boolean from the plugin preference store and pick between two keys
 * or two results, so changing that preference takes effect on the next call. The constructor
 * fetches the table before it registers the preference defaults, so both are in place before any
 * getter runs.
 */
package com.dravera.pas.pmulti.diagram.custom.refactor.presentation;

import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.graphics.RGB;

/**
 * contains all the properties and sizing that can be changed depending on the
 * output
 */
public abstract class AbstractDisplayProperties implements IDisplayProperties {

	/**
	 * Filled once by the constructor from initProperties and never reassigned afterwards, so every
	 * getter reads the same table.
	 */
	private Properties properties;

	/**
	 * Called from this class's constructor, so it runs before the body of any subclass
	 * constructor. The table it returns must hold every key that the getters below will ask for.
	 */
	protected abstract Properties initProperties();

	protected AbstractDisplayProperties() {
		// A key missing from this table makes getProperty return null, and Integer.parseInt(null)
		// then throws NumberFormatException. A getter only fails when it is called, not here.
		properties = initProperties();
		IPreferenceStore preferenceStore = PmultiDiagramEditorPlugin
				.getInstance().getPreferenceStore();
		// setDefault only supplies the value used while no stored value exists; a value the user
		// saved still wins. Repeating this for each new instance does no harm, since the default
		// is the same each time.
		preferenceStore.setDefault("com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showInterfaceNames", true);
		preferenceStore.setDefault("com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showHideAnnotations", true);
	}

	/**
	 * Final, so subclasses can read the table but cannot swap it for another one.
	 */
	protected final Properties getProperties() {
		return properties;
	}

	/**
	 * Turns text such as "rgb(255, 128, 0)" into RGB(255, 128, 0). The text must match the pattern
	 * as a whole. Text that does not match gives null rather than an exception, so colour getters
	 * can return null and callers must allow for it.
	 */
	private static RGB parseRGB(String value) {
		// Spaces are allowed after "rgb", after "(", after each comma and before ")", but not
		// before a comma. So "rgb (10,20,30)" matches while "rgb(10 ,20,30)" does not. The pattern
		// is compiled again on every call.
		Pattern pattern = Pattern
				.compile("rgb *\\( *([0-9]+), *([0-9]+), *([0-9]+) *\\)");
		Matcher m = pattern.matcher(value);
		if (m.matches()) {
			// Each group is digits only, so no sign can appear. A run of digits too long for an
			// int makes Integer.valueOf throw NumberFormatException.
			return new RGB(Integer.valueOf(m.group(1)), Integer.valueOf(m
					.group(2)), Integer.valueOf(m.group(3)));
		}
		return null;
	}

	@Override
	public int getProgramStartXPos() {
		return Integer.parseInt(getProperties().getProperty(
				GridLayout.PROGRAM_START_X.name()));
	}

	@Override
	public int getInOutFigureLineLength() {
		return Integer.parseInt(getProperties().getProperty(
				"INOUT_FIGURE_LINE_LENGTH"));
	}

	@Override
	public int getInOutFigureOvalSize() {
		return Integer.parseInt(getProperties().getProperty(
				"INOUT_FIGURE_OVAL_SIZE"));
	}

	@Override
	public int getBlockNameAndTypeSplitLineCharacters() {
		return Integer.parseInt(getProperties().getProperty(
				"BLOCK_NAME_TYPE_LINE_CHARACTERS"));
	}

	@Override
	public int getPageBreakHeight() {
		return Integer.parseInt(getProperties().getProperty(
				"PAGE_BREAK_HEIGHT"));
	}

	@Override
	public int getPageBreakWidth() {
		return Integer.parseInt(getProperties().getProperty("PAGE_BREAK_WIDTH"));
	}

	@Override
	public int getInterfacePointSize() {
		return Integer.parseInt(getProperties().getProperty("INTERFACE_POINT_SIZE"));
	}
	
	@Override
	public int getInterfacePointSizeWidth() {
		return Integer.parseInt(getProperties().getProperty("INTERFACE_POINT_SIZE_WIDTH"));
	}
	
	@Override
	public int getStandardBlockWidth() {
		// The preference is read fresh on every call. With interface names shown the width comes
		// from STANDARDBLOCK_WIDTH; with them hidden it comes from BLOCK_SIZE_WITHOUT_INF_TEXT.
		if(PmultiDiagramEditorPlugin.getInstance()
				.getPreferenceStore()
				.getBoolean("com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showInterfaceNames")){
		return Integer.parseInt(getProperties().getProperty(
				GridLayout.STANDARDBLOCK_WIDTH.name()));
		}else{
			return Integer.parseInt(getProperties().getProperty(
					"BLOCK_SIZE_WITHOUT_INF_TEXT"));	
		}
	}

	/**
	 * Unlike getStandardBlockWidth, this ignores the preference and always reads
	 * STANDARDBLOCK_WIDTH.
	 */
	@Override
	public int getBlockWidthWithInterfacesShown() {
		return Integer.parseInt(getProperties().getProperty(
				GridLayout.STANDARDBLOCK_WIDTH.name()));
	}
	
	@Override
	public int getStandardBlockWidthPowerflow() {
		return Integer.parseInt(getProperties().getProperty(
				GridLayout.STANDARDBLOCK_WIDTH_POWERFLOW.name()));
	}

	@Override
	public int getStandardBlockHeight() {
		return Integer.parseInt(getProperties().getProperty(
				GridLayout.STANDARDBLOCK_HEIGHT.name()));
	}

	@Override
	public int getInputOutputWidth() {
		return Integer.parseInt(getProperties().getProperty(
				GridLayout.INPUTOUTPUT_WIDTH.name()));
	}

	@Override
	public int getInputOutputHeight() {
		return Integer.parseInt(getProperties().getProperty(
				GridLayout.INPUTOUTPUT_HEIGHT.name()));
	}

	@Override
	public int getStartXPos() {
		return Integer.parseInt(getProperties().getProperty(
				GridLayout.START_X.name()));
	}

	@Override
	public int getStartYPos() {
		return Integer.parseInt(getProperties().getProperty(
				GridLayout.START_Y.name()));
	}

	@Override
	public int getComponentStartXPos() {
		return Integer.parseInt(getProperties().getProperty(
				GridLayout.COMPONENT_START_X.name()));
	}

	/**
	 * Fixed at 1 in code rather than read from the table, so subclass properties cannot change it.
	 */
	@Override
	public int getAllowedInterfacesPerBlock() {
		return 1;
	}

	@Override
	public int getAllowedInputOutputsPerBlock() {
		return 1;
	}

	@Override
	public int getStandardGapY() {
		return Integer.parseInt(getProperties().getProperty(
				GridLayout.STANDARD_GAP_Y.name()));
	}

	@Override
	public int getStandardGapX() {
		return Integer.parseInt(getProperties().getProperty(
				GridLayout.STANDARD_GAP_X.name()));
	}
	

	@Override
	public int getHeaderHeight() {
		return Integer.parseInt(getProperties().getProperty(
				"PAGE_HEADER_HEIGHT"));
	}

	@Override
	public int getFooterHeight() {
		return Integer.parseInt(getProperties().getProperty(
				"PAGE_FOOTER_HEIGHT"));
	}

	@Override
	public int getRowNumWidth() {
		return Integer.parseInt(getProperties().getProperty(
				"PAGE_ROWNUMBER_WIDTH"));
	}

	@Override
	public int getColNumHeight() {
		return Integer.parseInt(getProperties().getProperty(
				"PAGE_COLUMNNUMBER_HEIGHT"));
	}

	@Override
	public int getSpacingBetweenBlockNameAndType() {
		return Integer.parseInt(getProperties().getProperty(
				"SPACING_BETWEEN_BLOCK_NAME_AND_TYPE"));
	}

	@Override
	public int getHorizontalPixelsInA4PageLandscapeOrientation() {
		// The horizontal pixel count of a landscape page is read from the key named for the A4
		// height, and the vertical count below from the key named for the width.
		return Integer.parseInt(getProperties().getProperty(
				"A4_HEIGHT_PIXELS_LANDSCAPE"));
	}

	@Override
	public int getVerticalsPixelsInA4PageLandscapeOrientation() {
		return Integer.parseInt(getProperties().getProperty(
				"A4_WIDTH_PIXELS_LANDSCAPE"));
	}

	@Override
	public int getDefaultFontSize() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.ATLAS_VIEW.DEFAULT_FONT_SIZE.name()));
	}

	@Override
	public double getFontSizeScalingFactor() {
		// Parsed as a double, so fractional values such as 1.5 are accepted here, unlike the
		// integer getters.
		return Double.parseDouble(getProperties().getProperty(
				IDisplayProperties.ATLAS_VIEW.FONT_SIZE_SCALING_FACTOR.name()));
	}

	@Override
	public int getBlockRoundCornerSize() {
		return Integer.parseInt(getProperties().getProperty(
				"BLOCK_ROUND_CORNER_SIZE"));
	}
	
	@Override
	public int getClickableRegionRoundCornerSize() {
		return Integer.parseInt(getProperties().getProperty(
				"CLICKABLE_REGION_ROUND_CORNER_SIZE"));
	}
	
	@Override
	public int getBlockLineDrawWidth() {
		return Integer.parseInt(getProperties().getProperty(
				"BLOCK_LINE_DRAW_WIDTH"));
	}
	
	@Override
	public int getContainerLineDrawWidth() {
		return Integer.parseInt(getProperties().getProperty(
				"CONTAINER_LINE_DRAW_WIDTH"));
	}

	@Override
	public int getWiringLineDrawWidth() {
		return Integer.parseInt(getProperties().getProperty(
				"WIRING_LINE_DRAW_WIDTH"));
	}

	@Override
	public RGB getRGBStandardFlat() {
		return parseRGB(getProperties().getProperty(
				ColorRGB.RGB_STANDARD_FLAT.name()));
	}

	@Override
	public RGB getRGBStandardLight() {
		return parseRGB(getProperties().getProperty(
				ColorRGB.RGB_STANDARD_LIGHT.name()));
	}

	@Override
	public RGB getRGBStandardDark() {
		return parseRGB(getProperties().getProperty(
				ColorRGB.RGB_STANDARD_DARK.name()));
	}

	@Override
	public RGB getRGBSafeFlat() {
		return parseRGB(getProperties().getProperty(
				ColorRGB.RGB_SAFE_FLAT.name()));
	}

	@Override
	public RGB getRGBSafeLight() {
		return parseRGB(getProperties().getProperty(
				ColorRGB.RGB_SAFE_LIGHT.name()));
	}

	@Override
	public RGB getRGBSafeDark() {
		return parseRGB(getProperties()
				.getProperty(ColorRGB.RGB_SAFE_DARK.name()));
	}

	@Override
	public RGB getRGBCompoundFlat() {
		return parseRGB(getProperties().getProperty(
				ColorRGB.RGB_COMPOUND_FLAT.name()));
	}

	@Override
	public RGB getRGBCompoundDark() {
		return parseRGB(getProperties().getProperty(
				ColorRGB.RGB_COMPOUND_DARK.name()));
	}

	@Override
	public RGB getRGBCompoundLight() {
		return parseRGB(getProperties().getProperty(
				ColorRGB.RGB_COMPOUND_LIGHT.name()));
	}
	
	@Override
	public FillColorStyle getBlockFillColorStyle() {
		// The stored text must equal a FillColorStyle constant name exactly, case included; any
		// other text makes valueOf throw IllegalArgumentException.
		return FillColorStyle.valueOf(getProperties().getProperty("BLOCK_FILL_COLOUR_STYLE"));
	}

	@Override
	public RGB getRGBConnection() {
		return parseRGB(getProperties().getProperty(
				ColorRGB.RGB_CONNECTION.name()));
	}

	@Override
	public RGB getRGBErrorConnection() {
		return parseRGB(getProperties().getProperty(
				ColorRGB.RGB_ERROR_CONNECTION.name()));
	}


	@Override
	public RGB getRGBConnectionPowerflow() {
		return parseRGB(getProperties().getProperty(
				ColorRGB.RGB_CONNECTION_POWERFLOW.name()));
	}

	@Override
	public RGB getRGBBlockContainer() {
		return parseRGB(getProperties().getProperty(
				ColorRGB.RGB_BLOCK_CONTAINER.name()));
	}

	@Override
	public int getOverviewXOffset() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.ATLAS_VIEW.OVERVIEW_X_OFFSET.name()));
	}

	@Override
	public int getOverviewYOffset() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.ATLAS_VIEW.OVERVIEW_Y_OFFSET.name()));
	}

	@Override
	public int getOverviewPageBreakLineWidth() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.ATLAS_VIEW.PAGE_BREAK_LINE_WIDTH.name()));
	}

	@Override
	public int getIOBorderLineWidth() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.InterfacePoint.IO_BORDER_LINE_WIDTH.name()));
	}

	@Override
	public int getBlockDescMaxLength() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.Block.MAX_DESC_LENGTH.name()));
	}

	@Override
	public int getBlockNameMaxLength() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.Block.MAX_NAME_LENGTH.name()));
	}

	@Override
	public int getIOPointNameMaxLength() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.InterfacePoint.IO_MAX_NAME_LENGTH.name()));
	}

	@Override
	public int getIOPointTypeMaxLength() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.InterfacePoint.IO_MAX_TYPE_LENGTH.name()));
	}

	@Override
	public BlockIONameDrawType drawBlockIOName() {		
		// The same preference that switches block width and annotation offset. When it is true the
		// names are drawn as an overlay; when it is false they are not drawn.
		if(PmultiDiagramEditorPlugin.getInstance()
				.getPreferenceStore()
				.getBoolean("com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showInterfaceNames")){
			return BlockIONameDrawType.OVERLAY;
		}
		else{
		return BlockIONameDrawType.NONE;
		}
	}
	
	@Override
	public int getIOPointOverlayLength() {
		return Integer.parseInt(getProperties().getProperty("OVERLAY_IO_NAME_LENGTH"));
	}
	
	@Override
	public int getLadderIOLineLength() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.InterfacePoint.LADDER_IO_LINE_LENGTH.name()));
	}
	
	@Override
	public int getLadderIOInset() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.InterfacePoint.LADDER_IO_INSET.name()));
	}
	
	@Override
	public int getLadderCOPButtonSize() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.LadderButton.COP_BUTTON_LENGTH.name()));
	}
	
	@Override
	public int getLadderPAPButtonSize() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.LadderButton.PAP_BUTTON_LENGTH.name()));
	}

	@Override
	public int getLadderPIPButtonSize() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.LadderButton.PIP_BUTTON_LENGTH.name()));
	}
	
	@Override
	public int getInputPIPbuttonYPos(){
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.LadderButton.INPUT_PIP_BUTTON_Y_POS.name()));
	}
	
	@Override
	public int getOutputPIPbuttonYPos(){
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.LadderButton.OUTPUT_PIP_BUTTON_Y_POS.name()));
	}
	
	@Override
	public int getInputCOPbuttonYPos(){
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.LadderButton.INPUT_COP_BUTTON_Y_POS.name()));
	}
	
	@Override
	public int getOutputCOPbuttonYPos(){
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.LadderButton.OUTPUT_COP_BUTTON_Y_POS.name()));
	}
	
	@Override
	public int getPAPbuttonYpos(){
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.LadderButton.PAP_BUTTON_Y_POS.name()));
	}

	@Override
	public int getMinNumOfCharForPageTitle() {
		return Integer.parseInt(getProperties().getProperty("MIN_NUM_CHAR_FOR_PAGE_TITLE"));
	}
	
	@Override
	public int getMultiSelectedBorderLineSize() {
		return Integer.parseInt(getProperties().getProperty("MULTI_SELECTED_BORDER_LINE_SIZE"));
	}
	
	/**
	 * Builds a sample label that is one character longer than the I/O name limit, followed by
	 * "...". The loop runs from 0 up to and including the limit. For example, a limit of 3 gives
	 * "HHHH...", which is seven characters. A limit below zero skips the loop and gives just
	 * "...".
	 */
	@Override
	public String getDefaultNameWithMaxLength(){
		String name = "";
		// Reading the limit here means a missing or non-numeric IO_MAX_NAME_LENGTH makes this
		// method throw as well.
		int length = getIOPointNameMaxLength();
			for(int i = 0; i <= length; i++){
				name = name+"H";
			}
			name += "...";
		return name;
	}
	
	@Override
	public int getOnlineValueMaxLength() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.InterfacePoint.ONLINE_VALUE_MAX_LENGTH.name()));
	}
	
	@Override
	public int getNegateInterfacePointSize() {
		return Integer.parseInt(getProperties().getProperty(
				"NEGATE_INTERFACE_POINT_SIZE"));
	}
	
	@Override
	public int getExecutionOrderYLoc() {
		return Integer.parseInt(getProperties().getProperty(
				"EXECUTION_ORDER_Y_LOC"));
	}
	
	@Override
	public int getBlockInterfaceOffset() {
		return Integer.parseInt(getProperties().getProperty(
				IDisplayProperties.InterfacePoint.BLOCK_IO_OFFSET.name()));
	}

	@Override
	public int getMaxGPTextLengthtForWiringLabel() {
		return Integer.parseInt(getProperties().getProperty(
				"MAX_GP_LENGTH_FOR_WIRINGLABEL_REPORT"));
	}

	@Override
	public int getMaxGPositionsOnWiringLabel() {
		return Integer.parseInt(getProperties().getProperty("MAX_NOOF_GP_ON_WIRINGLABEL"));
	}
	
	/**
	 * Delegates to getStandardBlockWidth, so the default annotation width also follows the
	 * showInterfaceNames preference.
	 */
	@Override
	public int getAnnotationDefaultWidth() {
		return getStandardBlockWidth();
	}

	@Override
	public int getAnnotationDefaultHeight() {
		// Two block heights plus one vertical gap. For example, a block height of 40 and a gap of
		// 20 give 40 * 2 + 20 = 100.
		return getStandardBlockHeight() * 2 + getStandardGapY();
	}

	@Override
	public int getAnnotationXOffset() {
		// Chooses ANNOTATION_X_OFFSET when interface names are shown and
		// ANNOTATION_X_OFFSET_WITHOUT_INF_TEXT when they are hidden, matching the two block widths
		// chosen by getStandardBlockWidth.
		if(PmultiDiagramEditorPlugin.getInstance()
				.getPreferenceStore()
				.getBoolean("com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showInterfaceNames")){
			return Integer.parseInt(getProperties().getProperty("ANNOTATION_X_OFFSET"));
			}else{
				return Integer.parseInt(getProperties().getProperty("ANNOTATION_X_OFFSET_WITHOUT_INF_TEXT"));	
			}
	}

	@Override
	public int getLadderAnnotationXOffset() {
		// This offset does not depend on the preference; it is always read from the same key.
		return Integer.parseInt(getProperties().getProperty(
				"ANNOTATION_X_LADDER_OFFSET"));
	}
	
	@Override
	public int getAnnotationYOffset() {
		return Integer.parseInt(getProperties().getProperty("ANNOTATION_Y_OFFSET"));
	}
	
	@Override
	public int getAnnotationDialogHeight() {
		return Integer.parseInt(getProperties().getProperty("ANNOTATION_DIALOG_HEIGHT"));
	}
	
	@Override
	public int getAnnotationDialogWidth() {
		return Integer.parseInt(getProperties().getProperty("ANNOTATION_DIALOG_WIDTH"));
	}
	
	@Override
	public RGB getAnnotationDarkGrey() {
		// Annotation colours use their own enum of key names but share parseRGB, so a malformed
		// entry gives null here too.
		return parseRGB(getProperties().getProperty(
				AnnotationColorRGB.RGB_DARK_GREY.name()));
	}
	@Override
	public RGB getAnnotationLightYellow() {
		return parseRGB(getProperties().getProperty(
				AnnotationColorRGB.RGB_LIGHT_YELLOW.name()));
	}
	
	@Override
	public RGB getAnnotationLightGrey() {
		return parseRGB(getProperties().getProperty(
				AnnotationColorRGB.RGB_LIGHT_GREY.name()));
	}
	
	@Override
	public int getAnnotationMinHeight() {
		// Like every integer getter here, this throws NumberFormatException when the key is absent
		// or its value is not a whole number.
		return Integer.parseInt(getProperties().getProperty("ANNOTATION_MIN_HEIGHT"));
	}

	@Override
	public int getAnnotationMinWidth() {
		return Integer.parseInt(getProperties().getProperty("ANNOTATION_MIN_WIDTH"));
	}

}
