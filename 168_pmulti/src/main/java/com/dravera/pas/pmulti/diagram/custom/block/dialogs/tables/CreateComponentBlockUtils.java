/*
 * Holds the column names and localized category labels used by the interface tables, and decides
 * which labels an item may choose from. The labels are read from the plugin's string resources
 * once, when the class is first initialized.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiEditPlugin;

public class CreateComponentBlockUtils {

	public static final String _blockListColumnNames[] = new String[] {
		PASmultiMessages.ComponentInterfacesPage_InterfaceName,
		PASmultiMessages.ComponentInterfacesPage_InterfaceCategory,
	};
                     
	// These interface will contain the options that should be showed to the user
	static final String inputHardwarePt = PmultiEditPlugin.getPlugin().getString(
			"Input_InterfaceCategory_HardwarePoints_literal");
	static final String outputHardwarePt = PmultiEditPlugin.getPlugin().getString(
			"Output_InterfaceCategory_HardwarePoints_literal");
	public static final String inputConnPt = PmultiEditPlugin.getPlugin().getString(
			"Input_InterfaceCategory_ConnectionPoints_literal");
	static final String outputConnPt =PmultiEditPlugin.getPlugin().getString(
			"Output_InterfaceCategory_ConnectionPoints_literal");
	public static final String parameterPt = PmultiEditPlugin.getPlugin().getString(
			"InterfaceCategory_Parameters_literal");
	static final String nonInterfacePt = PmultiEditPlugin.getPlugin().getString(
			"InterfaceCategory_NonInterfaceConnectionPoint_literal");

	/**
	 * Inputs may choose from four categories and outputs from three, because parameters are
	 * offered only on the input side.
	 */
	public static final String[] _compInputOptions = new String[] { 
		inputConnPt, inputHardwarePt, parameterPt, nonInterfacePt};
	public static final String[] _compOutputOptions = new String[] { 
		outputConnPt,outputHardwarePt, nonInterfacePt};
	public static final String[] _validOptions = new String[] {inputHardwarePt,nonInterfacePt};
	
	/**
	 * A valid input is limited to hardware points or the non-interface point. Any other input gets
	 * the full input list, and anything that is not an input gets the output list whatever its
	 * validity.
	 */
	public static String[] getChoices(final BlockInterfaceItem item) {
		if(item.isInput() && item.isValid())
			return _validOptions;
		else if(item.isInput())
			return _compInputOptions;
		else
			return _compOutputOptions;
	}

}
