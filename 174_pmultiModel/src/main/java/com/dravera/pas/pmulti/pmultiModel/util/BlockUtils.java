package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility methods for blocks
 *
 */
public class BlockUtils implements BlockConstants {

	static Map<String, List<Object[]>> switchList = new HashMap<String, List<Object[]>>();
	static Map<String, Byte> switchNames = new HashMap<String, Byte>();
	
	
	/**
	 * Returns the number of inputs for the given switch type
	 * @param switchType
	 * @return the number of inputs, or -1 if the switch type is unknown
	 */
	public static int getNumInputsFromSwitchType(int switchType) {
		switch (switchType) {
			case 1:
			case 16:
			case 17:
				return 1;
			case 2: 
			case 3: 
			case 7:
			case 8:
			case 9:
				return 2;
			case 4: 
			case 5: 
			case 10:
				return 3;
			case 6:
			case 11:
				return 4;
			case 12:
				return 5;
			case 13:
				return 6;
			case 14:
				return 7;
			case 15:
				return 8;
		}

		// if the switch type is none of the ones listed above, then this block does not have a
		// switch and therefore doesn't have any inputs. So, return value that says this block has
		// no inputs
		return -1;
	}	
	
	/**
	 * Returns the input interface names for the given block type
	 * @param blockType
	 * @return
	 */
	public static String[] getInputInterfaceNames(int blockType) {
		// Fixed 30 slots. Unused slots stay null, and an unknown block type returns an array of
		// nulls.
		String[] interfaceNames = new String[30]; 
		
		switch (blockType) {
			case 1: 
			case 4:
				interfaceNames[0] = "InputNC1";
				interfaceNames[1] = "InputNC2";
				interfaceNames[2] = "InputNC1_Valid";
				interfaceNames[3] = "InputNC2_Valid";
				break;
			case 2:
				interfaceNames[0] = "Input1";
				interfaceNames[1] = "Input2";
				interfaceNames[2] = "Input3";
				interfaceNames[3] = "Input1_Valid";
				interfaceNames[4] = "Input2_Valid";
				interfaceNames[5] = "Input3_Valid";
				break;
			case 8: 
				interfaceNames[0] = "InputNC1";
				interfaceNames[1] = "InputNC2";
				interfaceNames[2] = "InputNC1_Valid";
				interfaceNames[3] = "InputNC2_Valid";
				break;
			case 5: 
				interfaceNames[0] = "Input1";
				interfaceNames[1] = "Input2";
				interfaceNames[2] = "Input1_Valid";
				interfaceNames[3] = "Input2_Valid";
				break;
			case 10: 
				interfaceNames[0] = "InputNO1";
				interfaceNames[1] = "InputNO2";
				interfaceNames[2] = "InputNC1";
				interfaceNames[3] = "InputNC2";
				interfaceNames[4] = "InputNO1_Valid";
				interfaceNames[5] = "InputNO2_Valid";
				interfaceNames[6] = "InputNC1_Valid";
				interfaceNames[7] = "InputNC2_Valid";
				break;
			case 12:
				interfaceNames[0] = "Input1";
				interfaceNames[1] = "Input2";
				interfaceNames[2] = "Input3";
				interfaceNames[3] = "Input4";
				interfaceNames[4] = "Input5";
				interfaceNames[5] = "Input6";
				interfaceNames[6] = "Input7";
				interfaceNames[7] = "Input8";
				break;
			case 18:
				interfaceNames[0] = "On1";
				interfaceNames[1] = "On2";
				interfaceNames[2] = "FeedbackLoop1";
				interfaceNames[3] = "FeedbackLoop2";
				interfaceNames[4] = "Reset";
				interfaceNames[5] = "FeedbackLoop1_Valid";
				interfaceNames[6] = "FeedbackLoop2_Valid";
				break;
			// Type 61 fills 22 of the 30 slots.
			case 61:
				interfaceNames[0] = "PayLoadToSend0";
				interfaceNames[1] = "PayLoadToSend1";
				interfaceNames[2] = "PayLoadToSend2";
				interfaceNames[3] = "ReceiveData000";
				interfaceNames[4] = "ReceiveData001";
				interfaceNames[5] = "ReceiveData002";
				interfaceNames[6] = "ReceiveData003";
				interfaceNames[7] = "ReceiveData004";
				interfaceNames[8] = "ReceiveData005";
				interfaceNames[9] = "ReceiveData006";
				interfaceNames[10] = "ReceiveData007";
				interfaceNames[11] = "ReceiveData008";
				interfaceNames[12] = "ReceiveData009";
				interfaceNames[13] = "ReceiveData010";
				interfaceNames[14] = "ReceiveData011";
				interfaceNames[15] = "ReceiveData012";
				interfaceNames[16] = "ReceiveData013";
				interfaceNames[17] = "ReceiveData014";
				interfaceNames[18] = "ReceiveData015";
				interfaceNames[19] = "ReceiveData016";
				interfaceNames[20] = "ReceiveData017";
				interfaceNames[21] = "Reset";
				break;
			case 62:
				interfaceNames[0] = "MutingSensor1";
				interfaceNames[1] = "MutingSensor2";
				interfaceNames[2] = "LightCurtain";
				interfaceNames[3] = "MutingSensor3";
				interfaceNames[4] = "MutingSensor4";
				interfaceNames[5] = "Override";
				interfaceNames[6] = "NoMovement";
				interfaceNames[7] = "MutingLamp";
				interfaceNames[8] = "Reset";
				interfaceNames[9] = "MS1_Valid";
				interfaceNames[10] = "MS2_Valid";
				interfaceNames[11] = "MS3_Valid";
				interfaceNames[12] = "MS4_Valid";
				break;
		}	
		
		return interfaceNames;
	}
	
	/**
	 * Returns the output interface names for the given block type
	 * @param blockType
	 * @return
	 */
	public static String[] getOutputInterfaceNames(int blockType) {
		// Fixed 10 slots. Only types 12 and 18 fill any, and the rest stay null.
		String[] interfaceNames = new String[10];
		
		switch (blockType) {
			case 12:
				interfaceNames[0] = "OpMode1";
				interfaceNames[1] = "OpMode2";
				interfaceNames[2] = "OpMode3";
				interfaceNames[3] = "OpMode4";
				interfaceNames[4] = "OpMode5";
				interfaceNames[5] = "OpMode6";
				interfaceNames[6] = "OpMode7";
				interfaceNames[7] = "OpMode8";
				break;
			case 18:
				interfaceNames[0] = "Valve1";
				interfaceNames[1] = "Valve2";
				interfaceNames[2] = "Valve1_PI";
				interfaceNames[3] = "Valve2_PI";
				break;
		}
		
		return interfaceNames;
	}
	
	/**
	 * Returns the switch types supported by the given sensor type
	 * @param sensorType
	 * @return
	 */
	public static byte[] getSwitchTypeList(int sensorType) {
		// The local array hides the static field of the same name. Unused slots stay 0, and 0 is
		// not a switch type (getNumInputsFromSwitchType returns -1 for it), so 0 marks the end of
		// the list.
		byte[] switchList = new byte[10];
		
		switch (sensorType) {
			case 1:
			case 4:
				switchList[0] = 1; 
				switchList[1] = 3;
				break;
			case 2:
				switchList[0] = 1;
				switchList[1] = 2; 
				switchList[2] = 3; 
				switchList[3] = 4; 
				switchList[4] = 5; 		
				break;
			case 5:
			case 13:
				switchList[0] = 1; 
				switchList[1] = 2; 
				switchList[2] = 3;
				break;
			case 6:
			case 7:
			case 9:
				switchList[0] = 16;
				switchList[1] = 17;
				break;
			case 8:
				switchList[0] = 3;
				break;
			case 10:
				switchList[0] = 6;
				switchList[1] = 7;
				break;
			case 11:
				switchList[0] = 3;
				break;
			case 12:
				switchList[0] = 9;
				switchList[1] = 10;
				switchList[2] = 11;
				switchList[3] = 12;
				switchList[4] = 13;
				switchList[5] = 14;
				switchList[6] = 15;
				break;
		}
		
		return switchList;
	}
	
	/**
	 * check whether the block is of general FS block e.g EStop, FrontDoor
	 * @param blkTypeValue - int representation of the block type
	 * @return
	 */
	public static boolean isGeneralFSBlock(int blkTypeValue){
		if(blkTypeValue==1 ||
		   blkTypeValue==8 ||
		   blkTypeValue==2 ||
		   blkTypeValue==4 ||
		   blkTypeValue==5 ||
		   blkTypeValue==42 ||
		   blkTypeValue==12 ||
		   blkTypeValue==18 ||
		   blkTypeValue==25 ||
		   blkTypeValue==49 ||
		   blkTypeValue==47 ||
		   blkTypeValue==10 ||
		   blkTypeValue==48 ||
		   blkTypeValue==50 ||
		   blkTypeValue==62 ||
		   blkTypeValue==61 ||
		   blkTypeValue==63 ||
		   blkTypeValue==70 ||
		   blkTypeValue==71 ||
		   blkTypeValue==69 ||
		   blkTypeValue==202
				){
			return true;
		}
		return false;
	}
	
	/**
	 * check whether the block is PAL
	 * @param blkTypeValue
	 * @return
	 */
	public static boolean isPressBlock(int blkTypeValue){
		if(blkTypeValue == 56  ||
		   blkTypeValue == 55  ||
		   blkTypeValue == 57  ||
		   blkTypeValue == 54  ||
		   blkTypeValue == 53  ||
		   blkTypeValue == 58
			){
			return true;
		}
		return false;
	}
	
	/**
	 * Check whether block is non-fs block. e.g Basic switch blocks, etc
	 * @param blkTypeValue
	 * @return
	 */
	public static boolean isHardwareBlock(int blkTypeValue){
		// Every KFEI block type also counts as a hardware block.
		if(blkTypeValue == 46  ||
		   blkTypeValue == 44  ||
		   blkTypeValue == 45 || 
		   blkTypeValue == 43 ||
		   isKFEIBlock(blkTypeValue)
			){
			return true;
		}
		return false;
	}
	
	/**
	 * check whether it is KFEI block
	 * @param blkTypeValue
	 * @return
	 */
	public static boolean isKFEIBlock(int blkTypeValue){
		if(   blkTypeValue == 77  ||
			  blkTypeValue == 78  ||
			  blkTypeValue == 75  ||
			  blkTypeValue == 76  ||
			  blkTypeValue == 79 
				){
				return true;
		}
		return false;
	}
	
	/**
	 * check whether the reset type needs to be displayed
	 * @param blkTypeValue
	 * @return
	 */
	public static boolean isResetTypeDisplayed(int blkTypeValue){
		// The startup-test types plus 43, 44 and 45.
		if(blkTypeValue==1 ||
		   blkTypeValue==8 ||
		   blkTypeValue==2 ||
		   blkTypeValue==5 ||
		   blkTypeValue==4 ||
		   blkTypeValue==43 ||
		   blkTypeValue==44 ||
		   blkTypeValue==45
			){
			return true;
		}
		
		
		return false;
	}
	
	/**
	 * Checks whether the startup test should be displayed
	 * @param blkTypeValue
	 * @return
	 */
	public static boolean isStartupTestDisplayed(int blkTypeValue){
		if(blkTypeValue==1 ||
		   blkTypeValue==8 ||
		   blkTypeValue==2 ||
		   blkTypeValue==5 ||
		   blkTypeValue==4 
				){
			return true;
		}
		
		return false;
	}
	
	/**
	 * check whether switch image needs to be displayed
	 * @param blockType
	 * @return
	 */
	public static boolean  showSwitchImage(int blockType){
		if(blockType == 1 || 
			blockType == 4 ||
			blockType == 2 || 
			blockType == 8 ||	
			blockType == 10 ||
			blockType == 12 ||
			blockType == 11 ||
			blockType == 13 ||
			blockType == 7 ||
			blockType == 9 ||
			blockType == 6 ||
			blockType == 5){
			return true;
		}
		return false;
	}
	
	/**
	 * Maps each name to its index as a string
	 * @param names
	 * @return
	 */
	private static Map<String, String> getInputNamesMap(String[] names) {
		// A duplicate name keeps the index of its last occurrence. Null entries share one null
		// key, so the 30-slot array from getInputInterfaceNames with 4 names maps null to "29".
		Map<String, String> inputNames = new HashMap<String, String>();
		for (int i = 0; i < names.length; i++) {
			inputNames.put(names[i], String.valueOf(i));
		}
		return inputNames;
	}
	
	/**
	 * Checks whether the sensor block's version is at least the latest version with changed properties
	 * @param blk
	 * @return
	 */
	public static boolean isBlocksOfNewVersionWithChangedProperties(AbstractBlock blk){
		
		// Only sensor blocks are compared. Other blocks, and types without an entry in
		// getBlockLatestVesrion, give false.
		if (!(blk instanceof SensorBlock))
			return false;
		
		// The block's own version label takes precedence, and the library element version is used
		// only when the label is null.
		String version = blk.getVersionLabel();
		
		if(version == null){
			LibraryElement libElem = GenericLibraryBlockUtils
			.getLibraryElementForBlock(blk);
			if(libElem != null)
				version = libElem.getVersion();
		}
		
		String blockLatestVersion = getBlockLatestVesrion(blk);

		if (version != null && blockLatestVersion != null) {
			// Dots are removed and the digits compared as one number: "1.2.0" is 120 and "1.1.0"
			// is 110. Any non-digit left over makes parseInt throw NumberFormatException.
			int blkVersion = Integer.parseInt(version.replaceAll("\\.", ""));
			int blkLatestVersion = Integer.parseInt(blockLatestVersion.replaceAll("\\.",
					""));
			if (blkVersion >= blkLatestVersion) {
				return true;
			} else {
				return false;
			}
		}
		
		return false;
		
	}
	
	/**
	 * Checks whether the block is valid, or it contains any kind of errors
	 * @param blk
	 * @return
	 */
	public static boolean isBlockInvalid(AbstractBlock blk) {
		boolean isInvalid = false;

		// Order matters: a block on a powerflow page is never invalid, even with a PAP error, and
		// a PAP error wins over every type-specific check below.
		if (blk.getPage() != null && blk.getPage().isPowerflowPage()) {
			isInvalid = false;
		} 
		else if (blk.hasPapError()) {
				isInvalid = true;
		} 
		else if (blk instanceof SensorBlock) {
				// A sensor block is invalid only if it is at least at the changed version and
				// still lacks one of that version's parameters.
				isInvalid = isBlocksOfNewVersionWithChangedProperties(blk)
						&& isInValidLatestVersionBlock(blk);
		} 
		else if (blk instanceof FunctionBlock) {
			isInvalid = ((FunctionBlock) blk).hasErrors();
			
		} 
		else if (blk instanceof CompoundBlock) {
			CompoundBlock cb = (CompoundBlock) blk;
			// Invalid when the block has no compound type or the inner page of that type carries
			// error markers.
			if (blk == null || cb.getCbType() == null
					|| MultiMarkerUtils.hasPageErrorMarkers(cb.getCbType()
							.getWrappedObject().getPage())) {
				isInvalid = true;
			}
		}
		else {
			if (blk instanceof AspectBlock) {
				if (((AspectBlock) blk).hasErrors()) {
					isInvalid = true;
				}
			}
		}

		return isInvalid; 
	}
	
	/**
	 * Returns the latest version of the block type whose properties changed, or null
	 * @param blk
	 * @return
	 */
	private static String getBlockLatestVesrion(AbstractBlock blk){
		int blkType = blk.getBlockType();
		// These types and type 10 are the ones isInValidLatestVersionBlock checks. A type added
		// here needs its parameters added there too.
		if (blkType == 43 || blkType == 46 || blkType == 56
				|| blkType == 54 || blkType == 50) {
			return "1.2.0";
		} 
		else { 
			if(blkType == 10){
				return "1.1.0";
			}
		}
		
		return null;
	}
	
	/**
	 * Get version number of the block interface
	 * @param blk
	 * @return
	 */
	public static String getBlockInterfaceChangedVersionNumber(AbstractBlock blk){
		return getBlockLatestVesrion(blk);
	}
	
	/**
	 * Checks whether a block of the latest version is missing any of its new parameters
	 * @param blk
	 * @return
	 */
	public static boolean isInValidLatestVersionBlock(AbstractBlock blk){
		// Each branch lists the parameters introduced by the version from getBlockLatestVesrion.
		// Any missing one (null) marks the block invalid.
		if (blk.getBlockType() == 50) {
			if (blk.getParameterPointValue("ThresholdDirection")==null
					|| blk.getParameterPointValue("SelectValue2")==null
					|| blk.getParameterPointValue("SpeedMovingAverage")==null)
				return true;
		}
		else if(blk.getBlockType() == 56){
			if (blk.getParameterPointValue("MountingEncoderOffset")==null
					|| blk.getParameterPointValue("MaxStrokeLengthOffset")==null
					|| blk.getParameterPointValue("ReferencingBDC")==null)
				return true;
		}
		else if (blk.getBlockType() == 43|| blk.getBlockType() == 46)
		{
			if(blk.getParameterPointValue("CounterRange")==null || blk.getParameterPointValue("Inverse")==null)
				return true;
		}
		else if (blk.getBlockType() == 54)
		{
			if (blk.getParameterPointValue("HighSpeedStoppingDistance")==null
					|| blk.getParameterPointValue("SwitchOffPoint")==null
					|| blk.getParameterPointValue("StopPoint")==null
					|| blk.getParameterPointValue("StopTolerance")==null
					|| blk.getParameterPointValue("ResponseTime")==null)
				return true;
		}
		else if (blk.getBlockType() == 10)
		{
			if(blk.getParameterPointValue("EnableDeactivationInput")==null)
				return true;
		}
		
		return false;
	}
	
	/**
	 * check if the compound block has any validation errors
	 * @param cmpdType
	 * @param invalidBlocks
	 * @return
	 */
	public static List<String> checkCBTValid(ComponentBlockType cmpdType, List<String> invalidBlocks){
			
		// The given list is filled in place and returned. A null type returns it unchanged.
		if(cmpdType!=null){
			
			Page innerPage = cmpdType.getWrappedObject().getPage();
			List<AbstractBlock> innerDisplayedBlocks = innerPage.getFunctionBlocks();
			
			for(AbstractBlock innerBlock: innerDisplayedBlocks){
				
				if(innerBlock instanceof CompoundBlock){
					// Nested compound blocks are checked through their own type, with entries
					// named after that inner type.
					checkCBTValid(((CompoundBlock)innerBlock).getCbType(),invalidBlocks);
				}else 
					if(isBlocksOfNewVersionWithChangedProperties(innerBlock) && isInValidLatestVersionBlock(innerBlock))
						invalidBlocks.add(new StringBuilder(String.valueOf(cmpdType.getName())).append("\\").append(innerBlock.getName()).toString());
				
				
			}
			return invalidBlocks;
		}
		
		return invalidBlocks;
		
		
	}
	
	/**
	 * check if the page has errors, either by checking page markers or checking for cb version
	 * @param page
	 * @return
	 */
	public static boolean pageHasErrors(Page page) {
		boolean hasError = false;
		// Page markers are checked first. Blocks are only scanned when there are none, and the
		// scan stops at the first invalid block.
		if (!MultiMarkerUtils.hasPageErrorMarkers(page)) {
			List<AbstractBlock> blocks = page.getFunctionBlocks();
			for (AbstractBlock block : blocks) {
				if (isBlockInvalid(block)) {
					hasError = true;
					break;
				}
			}
		} else {
			hasError = true;
		}

		return hasError;
	}
	
	

	/**
	 * A block instance is deployed when an enabled deployment of its link runs in a task of its
	 * project.
	 */
	public static boolean isDeployed(BlockInstance instance) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(instance);
		return project != null && DeploymentUtilities.isDeployed(project, instance.getLink());
	}
}
