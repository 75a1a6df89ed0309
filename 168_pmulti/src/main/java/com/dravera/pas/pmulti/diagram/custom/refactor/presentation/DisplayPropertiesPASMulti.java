package com.dravera.pas.pmulti.diagram.custom.refactor.presentation;

import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import java.util.Properties;

/**
 * Display properties for the PAS_MULTI theme. Every value is stored as a string, keyed by an enum
 * constant's name() or by a literal key, so readers must parse each value back to its type.
 */
public class DisplayPropertiesPASMulti extends AbstractDisplayProperties
		implements
			IDisplayProperties {

	@Override
	public DisplayTheme getTheme() {
		return DisplayTheme.PAS_MULTI;
	}

	@Override
	protected Properties initProperties() {
		// Keys built from name() change if an enum constant is renamed. Any reader using the old
		// literal would then find nothing.
		Properties properties = new Properties();
		// The height equals A4_HEIGHT_PIXELS_LANDSCAPE (565). The width is 118 more than
		// A4_WIDTH_PIXELS_LANDSCAPE (1010 - 892).
		properties.setProperty("PAGE_BREAK_WIDTH", String.valueOf(1010));
		properties.setProperty("PAGE_BREAK_HEIGHT", String.valueOf(565));
		//Borders starting X - GridLayout
		properties.setProperty(GridLayout.START_X.name(), String.valueOf(5));
		//Borders starting Y - GridLayout
		properties.setProperty(GridLayout.START_Y.name(), String.valueOf(20));
		//PROGRAM borders starting X - GridLayout
		properties.setProperty(GridLayout.PROGRAM_START_X.name(), String.valueOf(0));
		//COMPONENT borders starting X - GridLayout
		properties.setProperty(GridLayout.COMPONENT_START_X.name(), "90");
		//Input/output width - GridLayout
		properties.setProperty(GridLayout.INPUTOUTPUT_WIDTH.name(), "90");
		//Standard block height - GridLayout
		properties.setProperty(GridLayout.STANDARDBLOCK_HEIGHT.name(), "44");
		//Input/output height - GridLayout
		properties.setProperty(GridLayout.INPUTOUTPUT_HEIGHT.name(), "44");
		
		// The standard and powerflow block widths are both 172, so changing one alone makes the
		// two block kinds differ in width.
		properties.setProperty(GridLayout.STANDARDBLOCK_WIDTH.name(), "172");
		properties.setProperty(GridLayout.STANDARDBLOCK_WIDTH_POWERFLOW.name(), "172");
		properties.setProperty("BLOCK_SIZE_WITHOUT_INF_TEXT", "100");

		properties.setProperty(GridLayout.STANDARD_GAP_X.name(), String.valueOf(20));
		// The vertical gap is 1 while the horizontal gap is 20.
		properties.setProperty(GridLayout.STANDARD_GAP_Y.name(), String.valueOf(1));
		properties.setProperty("PAGE_HEADER_HEIGHT", String.valueOf(0));
		properties.setProperty("PAGE_FOOTER_HEIGHT", String.valueOf(0));
		properties.setProperty("PAGE_ROWNUMBER_WIDTH", String.valueOf(30));
		properties.setProperty("PAGE_COLUMNNUMBER_HEIGHT", String.valueOf(15));
		
		// A4 landscape page size in pixels
		properties.setProperty("A4_HEIGHT_PIXELS_LANDSCAPE", String.valueOf(565));
		properties.setProperty("A4_WIDTH_PIXELS_LANDSCAPE", String.valueOf(892));

		//
		// ATLAS_VIEW
		//
		properties.setProperty(IDisplayProperties.ATLAS_VIEW.DEFAULT_FONT_SIZE.name(), 	String.valueOf(12));
		// This is stored as "0.6", a decimal, so it must be parsed as a floating-point value, not
		// an int.
		properties.setProperty(IDisplayProperties.ATLAS_VIEW.FONT_SIZE_SCALING_FACTOR.name(), String.valueOf(0.6));

		properties.setProperty(IDisplayProperties.ATLAS_VIEW.OVERVIEW_X_OFFSET.name()	, "10");
		properties.setProperty(IDisplayProperties.ATLAS_VIEW.OVERVIEW_Y_OFFSET.name()	, "10");
		properties.setProperty(IDisplayProperties.ATLAS_VIEW.PAGE_BREAK_LINE_WIDTH.name()	, "2");
		// Blocks have a corner size of 0, while clickable regions use 10.
		properties.setProperty("BLOCK_ROUND_CORNER_SIZE", String.valueOf(0));
		properties.setProperty("CLICKABLE_REGION_ROUND_CORNER_SIZE", String.valueOf(10));
		properties.setProperty("BLOCK_LINE_DRAW_WIDTH", String.valueOf(1));
		properties.setProperty("CONTAINER_LINE_DRAW_WIDTH", String.valueOf(1));
		properties.setProperty("WIRING_LINE_DRAW_WIDTH", String.valueOf(1));

		// Block name and description lengths
		properties.setProperty(IDisplayProperties.Block.MAX_DESC_LENGTH.name(), String.valueOf(29));
		// Names and descriptions share the same limit of 29 characters.
		properties.setProperty(IDisplayProperties.Block.MAX_NAME_LENGTH.name(), String.valueOf(29));
	
		//Colours
		properties.setProperty(ColorRGB.RGB_STANDARD_DARK.name(), "rgb(164,170,67)");
		properties.setProperty(ColorRGB.RGB_STANDARD_LIGHT.name(), "rgb(235,247,153)");
		properties.setProperty(ColorRGB.RGB_SAFE_DARK.name(), "rgb(224,183,54)");
		properties.setProperty(ColorRGB.RGB_SAFE_LIGHT.name(), "rgb(255,242,140)");
        properties.setProperty(ColorRGB.RGB_COMPOUND_DARK.name(), "rgb(114,178,249)");
        properties.setProperty(ColorRGB.RGB_COMPOUND_LIGHT.name(), "rgb(205,228,255)");
		properties.setProperty(ColorRGB.RGB_COMPOUND_FLAT.name(), "rgb(41,168,199)");
		properties.setProperty(ColorRGB.RGB_STANDARD_FLAT.name(), "rgb(168,160,67)");
		properties.setProperty(ColorRGB.RGB_SAFE_FLAT.name(), "rgb(251,185,0)");
		properties.setProperty(ColorRGB.RGB_CONNECTION.name(), "rgb(0,0,0)");
		properties.setProperty(ColorRGB.RGB_ERROR_CONNECTION.name(), "rgb(195,25,36)");
		properties.setProperty(ColorRGB.RGB_CONNECTION_POWERFLOW.name(), "rgb(124,252,0)");
        properties.setProperty(ColorRGB.RGB_BLOCK_CONTAINER.name(), "rgb(233,233,233)");

        // Unlike the draw type below, which uses name(), this value is FLAT.toString(). A reader
        // must compare against that form.
        properties.setProperty("BLOCK_FILL_COLOUR_STYLE", IDisplayProperties.FillColorStyle.FLAT.toString());

		properties.setProperty(InterfacePoint.IO_BORDER_LINE_WIDTH.name(), "3");
		//signal name length property optionally to limit the display name in S&T diagram
		properties.setProperty(InterfacePoint.IO_MAX_NAME_LENGTH.name(), "8");
		//signal type length property optionally to limit the display type in S&T diagram 
		properties.setProperty(InterfacePoint.IO_MAX_TYPE_LENGTH.name(), "8");

        //calculation of ladder io x insets relative to area around/within ladder image
		properties.setProperty(InterfacePoint.LADDER_IO_INSET.name(), "14");

		//io offset for box over blocks
        properties.setProperty(InterfacePoint.BLOCK_IO_OFFSET.name(), "4");

		//box line length (i.e. the distance between symbol line start and box)
		properties.setProperty(InterfacePoint.LADDER_IO_LINE_LENGTH.name(), "10");

		//button sizes for CO, PI, PA buttons in ladder element
		properties.setProperty(LadderButton.COP_BUTTON_LENGTH.name(), "30");
		properties.setProperty(LadderButton.PIP_BUTTON_LENGTH.name(), "30");
		properties.setProperty(LadderButton.PAP_BUTTON_LENGTH.name(), "30");

        // The Y positions rise in this order: input CO 0, output CO 6, input PI 14, output PI 20,
        // PA 28. Reordering them changes the vertical order of the buttons.
        properties.setProperty(LadderButton.INPUT_COP_BUTTON_Y_POS.name(), "0");
        properties.setProperty(LadderButton.OUTPUT_COP_BUTTON_Y_POS.name(), "6");
        properties.setProperty(LadderButton.INPUT_PIP_BUTTON_Y_POS.name(), "14");
        properties.setProperty(LadderButton.OUTPUT_PIP_BUTTON_Y_POS.name(), "20");
		properties.setProperty(LadderButton.PAP_BUTTON_Y_POS.name(), "28");

		// Stored as the enum name, so it can be read back with BlockIONameDrawType.valueOf.
		properties.setProperty("DRAW_BLOCK_IO_NAME",BlockIONameDrawType.OVERLAY.name());
		properties.setProperty("OVERLAY_IO_NAME_LENGTH","22");
		properties.setProperty("INTERFACE_POINT_SIZE","18");
		//S&T line Width
		properties.setProperty("INTERFACE_POINT_SIZE_WIDTH","80");
		//defines minimum number of characters to be displayed of program page title (for title block view)
		properties.setProperty("MIN_NUM_CHAR_FOR_PAGE_TITLE","11");
		//defines border size of the multi selected blocks
		properties.setProperty("MULTI_SELECTED_BORDER_LINE_SIZE", "2");
		//defines length of the block name and type displayed in a line and if it exceeds,
		//then name and type are displayed in two lines (name in first and type in second line)
		properties.setProperty("BLOCK_NAME_TYPE_LINE_CHARACTERS", "11");
		//defines spacing between name and type in case when block type is displayed in second lines
		properties.setProperty("SPACING_BETWEEN_BLOCK_NAME_AND_TYPE", "2");
		//signal on/off value max length after which it will be truncated
		properties.setProperty(InterfacePoint.ONLINE_VALUE_MAX_LENGTH.name(), "8");
		properties.setProperty("INOUT_FIGURE_LINE_LENGTH","20");
		properties.setProperty("INOUT_FIGURE_OVAL_SIZE","12");

		properties.setProperty("NEGATE_INTERFACE_POINT_SIZE", "8");

		//calculation of ladder io's EXECUTION ORDER position in y
        properties.setProperty("EXECUTION_ORDER_Y_LOC", "2");

		//defines the maximum length of global parameter names shown in wiring label
		properties.setProperty("MAX_GP_LENGTH_FOR_WIRINGLABEL_REPORT", "10");
        //defines the maximum number of global parameters that is to be shown in wiring label
        properties.setProperty("MAX_NOOF_GP_ON_WIRINGLABEL", "2");

		//Annotations
		properties.setProperty("ANNOTATION_X_OFFSET", "30");
		// With no info text the X offset is 10 instead of 30.
		properties.setProperty("ANNOTATION_X_OFFSET_WITHOUT_INF_TEXT", "10");
        properties.setProperty("ANNOTATION_X_LADDER_OFFSET", "60");
		properties.setProperty("ANNOTATION_Y_OFFSET", "10");
        // The minimum annotation size (44 x 90) matches STANDARDBLOCK_HEIGHT and
        // INPUTOUTPUT_WIDTH.
        properties.setProperty("ANNOTATION_MIN_HEIGHT", "44");
        properties.setProperty("ANNOTATION_MIN_WIDTH", "90");
        properties.setProperty("ANNOTATION_DIALOG_HEIGHT", "200");
        properties.setProperty("ANNOTATION_DIALOG_WIDTH", "180");
		// Annotation colours use the same "rgb(r,g,b)" string form.
		properties.setProperty(AnnotationColorRGB.RGB_LIGHT_YELLOW.name(), "rgb(255,255,225)");
		properties.setProperty(AnnotationColorRGB.RGB_LIGHT_GREY.name(), "rgb(192,192,192)");
		properties.setProperty(AnnotationColorRGB.RGB_DARK_GREY.name(), "rgb(100,100,100)");

		return properties;
	}

    @Override
    public ITextTruncation getTruncation() {
        // With no location given, truncation is always END.
        return ITextTruncation.TruncationEllipses.END;
    }

	@Override
	public ITextTruncation getTruncation(String location) {
		// The location string is handed to END.value. Which truncation results is decided there.
		return ITextTruncation.TruncationEllipses.END.value(location);
	}


	@Override
	public String truncatedName(String pref, String name, int length) {
		// The preference named by pref is read on every call, and its value selects the truncation
		// used to shorten name to length.
		return getTruncation(
				PmultiDiagramEditorPlugin.getInstance().getPreferenceStore().getString(pref)).truncatedName(name, length);
	}
}
