/*
 * Static queries that resolve a model block to its BlockInfo descriptor and answer questions about
 * it: function name and type, whether it is a predefined function, function block or logical
 * block, and which product classes support it. Every query except getValidParams goes through
 * getBlockInfo. That method checks for aspect and compound blocks first and otherwise switches on
 * the numeric block type. A null descriptor means an unknown block, which gives an empty name, the
 * block's name parameter as type, false for each predicate and all devices as product classes.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.iec1131.logic.library.DeviceRestrictionsUtil;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;

import java.util.Map;

public class BlockHelper {

	/**
	 * The name is upper-cased, so a comparison block whose COMPARISON_OPERATOR is gt yields GT,
	 * and an unknown block yields the empty string.
	 */
	public static String getFunctionName(AbstractBlock block) {
		String functionName = "";
		BlockInfo blockInfo = getBlockInfo(block);
		if( blockInfo != null) {
			functionName = blockInfo.getFunctionName(block);
		}
		return functionName.toUpperCase();
	}
	
	
	public static String getFunctionType(AbstractBlock block) {
		String functionType = "";
		BlockInfo blockInfo = getBlockInfo(block);
		// Falls back to the block's name parameter both when no descriptor matches and when the
		// descriptor reports no type.
		if( blockInfo != null && blockInfo.getFunctionType(block) != null) {
			functionType = blockInfo.getFunctionType(block);
		}
		else 
		{
			functionType = block.getParameters().get("name");
		}
		return functionType;
	}
	
	
	
	
	/**
	 * True only for known descriptors that report isFunction: type 64 resolves to ABSInfo and
	 * gives true, while type 40 resolves to CounterInfo and gives false.
	 */
	public static boolean isBlockAPredefinedFunction(AbstractBlock block) {
		
		BlockInfo blockInfo = getBlockInfo(block);
		if( blockInfo == null) 
			return false;
		return blockInfo.isFunction();

		
	}
	
	/**
	 * Compound and aspect blocks always get descriptors that are not functions, so without these
	 * exclusions they would count as predefined function blocks.
	 */
	public static boolean isBlockAPredefinedFunctionBlock(AbstractBlock block) {
		
		BlockInfo blockInfo = getBlockInfo(block);
		if( blockInfo == null) 
			return false;
		return !blockInfo.isFunction() && block instanceof CompoundBlock == false && block instanceof AspectBlock == false;
		
	}
	
	/**
	 * Type 28 resolves to ComparisonInfo, which reports true; ABSInfo and the base default report
	 * false.
	 */
	public static boolean isBlockLogicalPredefinedBlock(AbstractBlock block) {
		
		BlockInfo blockInfo = getBlockInfo(block);
		if( blockInfo == null) 
			return false;
		return blockInfo.isLogical();
		
	}
	
	/**
	 * Reads the block's parameter points map directly, without consulting any descriptor or its
	 * valid keys.
	 */
	public static Map<String, String> getValidParams(AbstractBlock block) {
		Map<String, String> validParams = null;
		validParams = block.getParameterPoints();
		
		return validParams;
	}

	
	
	
	
	
	/**
	 * The product classes the block can be deployed on, from its info; all devices when no info
	 * matches.
	 */
	public static String getSupportedProductClasses(AbstractBlock block) {
		BlockInfo blockInfo = getBlockInfo(block);
		if (blockInfo == null) {
			return DeviceRestrictionsUtil.getAllSupportedDeviceProducts();
		}
		return blockInfo.getSupportedProductClasses();
	}

	/**
	 * Aspect and compound blocks return before the switch, so their type code is never read, and
	 * each call builds a new descriptor for them.
	 */
	private static BlockInfo getBlockInfo(AbstractBlock block)
	{
		BlockInfo blockInfo = null;
		
		
		if(block instanceof AspectBlock) {
			return new AspectBlockInfo();
		}
		
		if(block instanceof CompoundBlock) {
			return new CompoundBlockInfo();
		}
		
		// map the numeric block type to its block info; unknown types yield null
		int blockType = block.getBlockType();
		// Several codes share one descriptor: 1, 2, 4, 5 and 8 all give ESTOPInfo, and 59 and 60
		// both give IODataTypeBlockInfo.
		switch (blockType) {
		case 1:
		case 2:
		case 4:
		case 5:
		case 8:
			blockInfo = ESTOPInfo.getInstance();
			break;
		case 10:
			blockInfo = TwoHandButtonInfo.getInstance();
			break;
		case 12:
			blockInfo = OPERMODE_SELECTORInfo.getInstance();
			break;
		case 14:
		case 15:
		case 16:
		case 17:
		case 33:
			blockInfo = NoFunctionBlockInfo.getInstance();
			break;
		case 18:
			blockInfo = SafetyValveInfo.getInstance();
			break;
		case 25:
			blockInfo = OutputFBLInfo.getInstance();
			break;
		case 26:
			blockInfo = SimpleArithmeticInfo.getInstance();
			break;
		case 27:
			blockInfo = BitShiftInfo.getInstance();
			break;
		case 28:
			blockInfo = ComparisonInfo.getInstance();
			break;
		case 29:
		case 34:
		case 35:
		case 37:
		case 72:
		case 80:
		case 81:
		case 82:
		case 83:
			// This group of codes shares one generic predefined-function descriptor, built anew on
			// each call rather than taken from a singleton.
			blockInfo = new PredefinedFunction();
			break;
		case 32:
			blockInfo = TypeConversionInfo.getInstance();
			break;
		case 36:
			blockInfo = MinMaxInfo.getInstance();
			break;
		case 38:
			blockInfo = new PredefinedFunctionBlock("FLIP_FLOP_TYPE");
			break;
		case 39:
			blockInfo = new PredefinedFunctionBlock("Kind of Edge");
			break;
		case 40:
			blockInfo = CounterInfo.getInstance();
			break;
		case 41:
			blockInfo = TimerBlockInfo.getInstance();
			break;
		case 42:
			blockInfo = ResetInfo.getInstance();
			break;
		case 43:
			blockInfo = FSAbsoluteEncoderInfo.getInstance();
			break;
		case 44:
			blockInfo = FSAnalogueDualInputInfo.getInstance();
			break;
		case 45:
			blockInfo = FSAnalogueSinglelInputInfo.getInstance();
			break;
		case 46:
			blockInfo = FSIncrementalEncoderInfo.getInstance();
			break;
		case 47:
			blockInfo = FsScalingInfo.getInstance();
			break;
		case 48:
			blockInfo = FsVoting2oo3Info.getInstance();
			break;
		case 49:
			blockInfo = FsLimitiValueMonitoringInfo.getInstance();
			break;
		case 50:
			blockInfo = FsCounterDualInfo.getInstance();
			break;
		case 51:
			blockInfo = ScalingInfo.getInstance();
			break;
		case 52:
			blockInfo = PIDInfo.getInstance();
			break;
		case 53:
			blockInfo = FSCamEvaluationInfo.getInstance();
			break;
		case 54:
			blockInfo = FSCamControllerInfo.getInstance();
			break;
		case 55:
			blockInfo = FSLightCurtainBreakInfo.getInstance();
			break;
		case 56:
			blockInfo = PositionToAngleInfo.getInstance();
			break;
		case 57:
			blockInfo = FSPressOperatingModesInfo.getInstance();
			break;
		case 58:
			blockInfo = FSShiftPositionRangeInfo.getInstance();
			break;
		case 59:
		case 60:
			blockInfo = IODataTypeBlockInfo.getInstance();
			break;
		case 61:
			blockInfo = SafeEthernetConnectionInfo.getInstance();
			break;
		case 62:
			blockInfo = FSMutingInfo.getInstance();
			break;
		case 63:
			blockInfo = FSBurnerManagementSystemInfo.getInstance();
			break;
		case 64:
			blockInfo = ABSInfo.getInstance();
			break;
		case 65:
			blockInfo = TRUNCInfo.getInstance();
			break;
		case 66:
			blockInfo = SQRTInfo.getInstance();
			break;
		case 67:
			blockInfo = LogarithmicInfo.getInstance();
			break;
		case 68:
			blockInfo = TrigonometricInfo.getInstance();
			break;
		case 69:
			blockInfo = FsLimitiValueMonitoringHighRangeInfo.getInstance();
			break;
		case 70:
			blockInfo = FSPsenInfo.getInstance();
			break;
		case 71:
			blockInfo = FSCamInfo.getInstance();
			break;
		case 73:
			blockInfo = Conversion_TO_BDC_Info.getInstance();
			break;
		case 74:
			blockInfo = Conversion_BCD_TO_Info.getInstance();
			break;
		case 75:
		case 76:
		case 77:
		case 78:
		case 79:
			blockInfo = KFEIBlocksInfo.getInstance();
			break;
		case 202:
			blockInfo = FSFeedbackLoopMonitoringInfo.getInstance();
			break;
		case 1000:
			// Type 1000 hands the block itself to GenericLibraryBlockInfo, so the descriptor can
			// depend on the block and not only on its code.
			blockInfo = GenericLibraryBlockInfo.getBlockInfo(block);
			break;
		default:
			break;
		}
		return blockInfo;
	}
}
