/*
 * Rewrites the category, safety type and data type of the one interface owned by an input or
 * output block in a component block type. Afterwards it marks that type's blocks dirty and
 * refreshes the multi-instance tree, whatever the category was.
 */
package com.dravera.pas.pmulti.logic.configureInterface;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

/**
 * This class is used to change the interface of ladder block 
 * or component block
 */
public class ConfigureInterfaceUpdater {
	
	/**
	 * the static method updating the interface of ladder block/Compound 
	 * @param cbt_i the CBPs 
	 * @param dataType_i data type
	 * @param safeType_i 
	 * @param ifc_i
	 * @param block_i
	 * @param isInput_i
	 */
	public static void updateInterfaceCategory(ComponentBlockType cbt_i,
			String dataType_i, Safetytype safeType_i,
			InterfaceCategory ifc_i, AbstractLadderBlock block_i, boolean isInput_i) {
		// Only these three categories change the interface; any other category skips the change
		// but still falls through to the dirtying and refresh below.
		switch(ifc_i) {
		case CONNECTION_POINTS:
		case HARDWARE_POINTS: 
		case PARAMETERS:
			updateInterfaceCategory(dataType_i, safeType_i, ifc_i, block_i, isInput_i);
			break;
		default:
			break;
		}
		// Runs for every category, so dependent blocks and the tree are refreshed even when no
		// interface changed.
		TypesController controller = TypesController.getInstance(cbt_i);
		controller.dirtyBlocks(cbt_i);
		MultiInstanceController.getInstance(cbt_i.getProject()).refreshTree();
	}

	private static void updateInterfaceCategory(String dataType_i, Safetytype safeType_i,
			InterfaceCategory category_i, AbstractBlock block_i, boolean isInput_i) {
		// An input block is cast to InputMulti and its output side is changed; otherwise it is
		// cast to OutputMulti and its input side is changed, so a block of the other kind fails
		// with ClassCastException.
		if(isInput_i) 
			updateInterface(dataType_i, safeType_i, category_i, ((InputMulti) block_i).getOutput());
		else
			updateInterface(dataType_i, safeType_i, category_i, ((OutputMulti) block_i).getInput());
	}

	private static void updateInterface(String dataType_i, Safetytype safeType_i,
			InterfaceCategory category_i, BlockInterface inIf_i) {
		inIf_i.setCategory(category_i);
		inIf_i.setSafetytype(safeType_i);
		// The data type is resolved from the string in the context of this interface, after
		// category and safety are set.
		inIf_i.setDatatype(StructUtils.getDatatypeForString(inIf_i, dataType_i));

		// Sub-interfaces are rebuilt from the newly set data type, so this must follow
		// setDatatype.
		StructUtils.addSubInterfaces(inIf_i);
	}
}
