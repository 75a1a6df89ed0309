/*
 * Builds one shared table that maps element names to a small and a large icon descriptor for
 * ladder-diagram palette elements and function blocks. On first use of the class, the static block
 * pairs each element name with two bundle-relative image paths. getImages resolves both paths
 * inside the editor plug-in bundle and wraps the two URLs in one IconPair. Callers read IMAGES_MAP
 * directly, and they can add or replace entries through storeLibraryElementImages, which writes
 * into the same map. Because class initialization runs before any member is used, the built-in
 * entries are always present before the first external store.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.iec1131.logic.library.IconPair;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Holds no instance state; everything is static. Class initialization both declares the path
 * strings and fills the map, so the first access of any kind resolves every built-in icon URL at
 * once. That first access can be reading IMAGES_MAP or calling storeLibraryElementImages.
 */
public class ImagesConstants {

	/**
	 * Must stay declared above the static block. Static initializers run in textual order, so if
	 * this field came after the block, every put would hit a null reference and class
	 * initialization would fail. The map is a plain HashMap that is public, mutable and
	 * unsynchronized, so concurrent puts from storeLibraryElementImages and reads elsewhere need
	 * outside coordination. Keys are matched exactly, case included, so "FS_Reset" and "FS_RESET"
	 * would be two separate entries.
	 */
	public static final Map<String, IconPair> IMAGES_MAP = new HashMap<String, IconPair>();

	/**
	 * Each path is relative to the root of the bundle named in getImages and is handed to
	 * Bundle.getResource as written, so directory, file name and extension case must match the
	 * packaged file. Constants come in pairs: a _16 file and a matching _BIG constant naming the
	 * _24 file. In every put below, the plain constant is passed first.
	 */
	private static final String ESTOP = "icons/wizban/newPalette_EStop_16.png"; //$NON-NLS-1$
	private static final String ESTOP_BIG = "icons/wizban/newPalette_EStop_24.png"; //$NON-NLS-1$
	private static final String LIGHTCURTAIN = "icons/wizban/newPalette_LightCurtain_16.png"; //$NON-NLS-1$
	private static final String LIGHTCURTAIN_BIG = "icons/wizban/newPalette_LightCurtain_24.png"; //$NON-NLS-1$
	private static final String SAFETYGATE = "icons/wizban/newPalette_SafetyGate_16.png"; //$NON-NLS-1$
	private static final String SAFETYGATE_BIG = "icons/wizban/newPalette_SafetyGate_24.png"; //$NON-NLS-1$
	/**
	 * RESET is the pair for the FS_Reset entry; the RESET_COIL key uses the separate RESET_COIL
	 * pair declared further down.
	 */
	private static final String RESET = "icons/wizban/newPalette_Reset_16.png"; //$NON-NLS-1$
	private static final String RESET_BIG = "icons/wizban/newPalette_Reset_24.png"; //$NON-NLS-1$
	private static final String ENABLESWITCH = "icons/wizban/newPalette_EnableSwitch_16.png"; //$NON-NLS-1$
	private static final String ENABLESWITCH_BIG = "icons/wizban/newPalette_EnableSwitch_24.png"; //$NON-NLS-1$
	private static final String MODESWITCH = "icons/wizban/newPalette_ModeSwitch_16.png"; //$NON-NLS-1$
	private static final String MODESWITCH_BIG = "icons/wizban/newPalette_ModeSwitch_24.png"; //$NON-NLS-1$
	/**
	 * SAFETYVALVE and MUTING point at .gif files, and the contact, coil, jump and return paths
	 * below point at .jpg files. ImageDescriptor.createFromURL takes all of them through the same
	 * call, so no per-format handling is needed.
	 */
	private static final String SAFETYVALVE = "icons/wizban/newPalette_SafetyValve_16.gif"; //$NON-NLS-1$
	private static final String SAFETYVALVE_BIG = "icons/wizban/newPalette_SafetyValve_24.gif"; //$NON-NLS-1$
	private static final String OUTPUTFBL = "icons/wizban/newPalette_Outputfbl_16.png"; //$NON-NLS-1$
	private static final String OUTPUTFBL_BIG = "icons/wizban/newPalette_Outputfbl_24.png"; //$NON-NLS-1$
	private static final String FOOTSWITCH = "icons/wizban/newPalette_FootSwitch_16.png"; //$NON-NLS-1$
	private static final String FOOTSWITCH_BIG = "icons/wizban/newPalette_FootSwitch_24.png"; //$NON-NLS-1$
	/**
	 * SCALING feeds the FS_Scaling key, while ST_SCALING further down feeds the key Scaling; the
	 * two name different files.
	 */
	private static final String SCALING = "icons/wizban/newPalette_FS_Scaling_16.png"; //$NON-NLS-1$
	private static final String SCALING_BIG = "icons/wizban/newPalette_FS_Scaling_24.png"; //$NON-NLS-1$
	/**
	 * Shared by two keys, FS_LimitValueMonitoring and FS_LimitValueMonitoringHighRange, so
	 * changing this pair changes both entries.
	 */
	private static final String LIMIT_VALUE_MONITORING = "icons/wizban/newPalette_LimitValueMonitoring_16.png";
	private static final String LIMIT_VALUE_MONITORING_BIG = "icons/wizban/newPalette_LimitValueMonitoring_24.png";

	/**
	 * Shared by FS_TwoHandControl and FS_TwoHandControl_PLC.
	 */
	private static final String TWO_HAND_CONTROL = "icons/wizban/newPalette_2HandSwitch_16.png";
	private static final String TWO_HAND_CONTROL_BIG = "icons/wizban/newPalette_2HandSwitch_24.png";
	private static final String VOTING = "icons/wizban/newPalette_FS_Voting2oo3_16.png";
	private static final String VOTING_BIG = "icons/wizban/newPalette_FS_Voting2oo3_24.png";
	private static final String COUNTERDUAL = "icons/wizban/newPalette_FS_CounterDual1_16.png";
	private static final String COUNTERDUAL_BIG = "icons/wizban/newPalette_FS_CounterDual1_24.png";
	/**
	 * Shared by FS_Muting and FS_Muting_PLC.
	 */
	private static final String MUTING = "icons/wizban/newPalette_MutingSensor_16.gif";
	private static final String MUTING_BIG = "icons/wizban/newPalette_MutingSensor_24.gif";
	private static final String SAFE_ETHERNET_CONNECTION = "icons/wizban/newPalette_safeEthernet_16.png";
	private static final String SAFE_ETHERNET_CONNECTION_BIG = "icons/wizban/newPalette_safeEthernet_24.png";
	/**
	 * CRC, PID and SERCOMM hold identical path strings, so the FS_CRC, PID and SerComm entries
	 * resolve to the same two files. Editing one of these constants still changes only its own
	 * key.
	 */
	private static final String CRC = "icons/wizban/newPalette_Valid_16.png";
	private static final String CRC_BIG = "icons/wizban/newPalette_Valid_24.png";
	/**
	 * Shared by FS_BurnerManagementSystem and FS_BurnerManagementSystem_PLC.
	 */
	private static final String BURNER_SYSTEM = "icons/wizban/newPalette_Burner_16.png";
	private static final String BURNER_SYSTEM_BIG = "icons/wizban/newPalette_Burner_24.png";
	/**
	 * Feeds seven splitter keys: FS_I_ABS_SSI_SPLITTER, FS_I_INC_SPLITTER, FS_I_AI_SPLITTER,
	 * ST_I_AI_SPLITTER, ST_I_ABS_SSI_SPLITTER, ST_I_INC_SPLITTER and ST_I_SER_SPLITTER. A change
	 * here affects all seven.
	 */
	private static final String SPLITTER = "icons/wizban/newPalette_IO_DataTypeSplitter_16.png";//$NON-NLS-1$
	private static final String SPLITTER_BIG = "icons/wizban/newPalette_IO_DataTypeSplitter_24.png";//$NON-NLS-1$
	private static final String TICK_COUNTER = "icons/wizban/newPalette_pssGetMsTickCounter_16.png";
	private static final String TICK_COUNTER_BIG = "icons/wizban/newPalette_pssGetMsTickCounter_24.png";
	private static final String CHECKSUM_FS_PROJECT = "icons/wizban/newPalette_PssGetChecksumFsProject_16.png";
	private static final String CHECKSUM_FS_PROJECT_BIG = "icons/wizban/newPalette_PssGetChecksumFsProject_24.png";
	/**
	 * Feeds four merger keys: FS_O_INC_MERGER, ST_O_AO_MERGER, ST_O_INC_MERGER and
	 * ST_O_SER_MERGER.
	 */
	private static final String MERGER = "icons/wizban/newPalette_IO_DataTypeMerger_16.png";//$NON-NLS-1$
	private static final String MERGER_BIG = "icons/wizban/newPalette_IO_DataTypeMerger_24.png";//$NON-NLS-1$
	private static final String CAM_EVALUATION = "icons/wizban/newPalette_FS_CamEvaluation1_16.png";
	private static final String CAM_EVALUATION_BIG = "icons/wizban/newPalette_FS_CamEvaluation1_24.png";
	private static final String CYCLE_MODE_LIGHT_CURTAIN = "icons/wizban/newPalette_PressLightCurtain_16.PNG";
	private static final String CYCLE_MODE_LIGHT_CURTAIN_BIG = "icons/wizban/newPalette_PressLightCurtain_24.png";
	private static final String PRESS_OPERATING_MODE = "icons/wizban/newPalette_PressOperatingMode_16.PNG";
	private static final String PRESS_OPERATING_MODE_BIG = "icons/wizban/newPalette_PressOperatingMode_24.png";
	private static final String SHIFT_POSITION_RANGE = "icons/wizban/newPalette_SPS_16.png";//$NON-NLS-1$
	private static final String SHIFT_POSITION_RANGE_BIG = "icons/wizban/newPalette_SPS_24.png";//$NON-NLS-1$
	private static final String POSITION_TO_ANGLE = "icons/wizban/newPalette_FS_PositionToAngle_16.png";
	private static final String POSITION_TO_ANGLE_BIG = "icons/wizban/newPalette_FS_PositionToAngle_24.png";
	private static final String CAM = "icons/wizban/newPalette_Cam_16.png";//$NON-NLS-1$
	private static final String CAM_BIG = "icons/wizban/newPalette_Cam_24.png";//$NON-NLS-1$
	private static final String CAM_CONTROLLER = "icons/wizban/newPalette_FS_CamController_16.png";//$NON-NLS-1$
	private static final String CAM_CONTROLLER_BIG = "icons/wizban/newPalette_FS_CamController_24.png";//$NON-NLS-1$
	private static final String PID = "icons/wizban/newPalette_Valid_16.png";
	private static final String PID_BIG = "icons/wizban/newPalette_Valid_24.png";
	private static final String ANALOGUE_INPUT_SINGLE = "icons/wizban/newPalette_FS_AnalogueInputSingle_16.png";//$NON-NLS-1$
	private static final String ANALOGUE_INPUT_SINGLE_BIG = "icons/wizban/newPalette_FS_AnalogueInputSingle_24.png";//$NON-NLS-1$
	private static final String ANALOGUE_INPUT_DUAL = "icons/wizban/newPalette_FS_AnalogueInputDual_16.png";//$NON-NLS-1$
	private static final String ANALOGUE_INPUT_DUAL_BIG = "icons/wizban/newPalette_FS_AnalogueInputDual_24.png";//$NON-NLS-1$
	private static final String ABSOLUTE_ENCODER = "icons/wizban/newPalette_FS_AbsoluteEncoder1_16.png";//$NON-NLS-1$
	private static final String ABSOLUTE_ENCODER_BIG = "icons/wizban/newPalette_FS_AbsoluteEncoder1_24.png";//$NON-NLS-1$
	private static final String INCREMENTAL_ENCODER = "icons/wizban/newPalette_FS_IncrementalEncoder2_16.png";//$NON-NLS-1$
	private static final String INCREMENTAL_ENCODER_BIG = "icons/wizban/newPalette_FS_IncrementalEncoder2_24.png";//$NON-NLS-1$
	private static final String SERCOMM = "icons/wizban/newPalette_Valid_16.png";
	private static final String SERCOMM_BIG = "icons/wizban/newPalette_Valid_24.png";
	/**
	 * Used only by the key Scaling, which has no FS_ prefix.
	 */
	private static final String ST_SCALING = "icons/wizban/newPalette_scaling_16.png";
	private static final String ST_SCALING_BIG = "icons/wizban/newPalette_scaling_24.png";
	private static final String FS_PSEN = "icons/wizban/newPalette_PSEN_16.png";//$NON-NLS-1$
	private static final String FS_PSEN_BIG = "icons/wizban/newPalette_PSEN_24.png";//$NON-NLS-1$
	private static final String FS_PSENvip = "icons/wizban/newPalette_FS_PSENvipMuteOSSD_PLC_16.png";
	private static final String FS_PSENvip_BIG = "icons/wizban/newPalette_FS_PSENvipMuteOSSD_PLC_24.png";
	private static final String FS_PinchPointControl = "icons/wizban/newPalette_FS_PinchPointControl_PLC_16.png";
	private static final String FS_PinchPointControl_BIG = "icons/wizban/newPalette_FS_PinchPointControl_PLC_24.png";
	private static final String FS_RampMonitoring = "icons/wizban/newPalette_FS_RampMonitoring_PLC_16.png";
	private static final String FS_RampMonitoring_BIG = "icons/wizban/newPalette_FS_RampMonitoring_PLC_24.png";
	/**
	 * From here on, each pair is declared large first, but every put below still passes the plain
	 * constant first. The small descriptor therefore still lands in the first slot of IconPair.
	 */
	private static final String NORMAL_CONTACT_BIG = "icons/wizban/newPalette_NO_CONTACT_24.jpg";//$NON-NLS-1$
	private static final String NORMAL_CONTACT = "icons/wizban/newPalette_NO_CONTACT_16.jpg";//$NON-NLS-1$
	private static final String NEGATED_CONTACT_BIG = "icons/wizban/newPalette_NC_CONTACT_24.jpg";//$NON-NLS-1$
	private static final String NEGATED_CONTACT = "icons/wizban/newPalette_NC_CONTACT_16.jpg";//$NON-NLS-1$
	private static final String NORMAL_COIL_BIG = "icons/wizban/newPalette_STORE_24.jpg";//$NON-NLS-1$
	private static final String NORMAL_COIL = "icons/wizban/newPalette_STORE_16.jpg";//$NON-NLS-1$
	private static final String NEGATED_COIL_BIG = "icons/wizban/newPalette_STORE_NEGATED_24.jpg";//$NON-NLS-1$
	private static final String NEGATED_COIL = "icons/wizban/newPalette_STORE_NEGATED_16.jpg";//$NON-NLS-1$
	private static final String SET_COIL_BIG = "icons/wizban/newPalette_SET_24.jpg";//$NON-NLS-1$
	private static final String SET_COIL = "icons/wizban/newPalette_SET_16.jpg";//$NON-NLS-1$
	private static final String RESET_COIL_BIG = "icons/wizban/newPalette_RESET_24.jpg";//$NON-NLS-1$
	private static final String RESET_COIL = "icons/wizban/newPalette_RESET_16.jpg";//$NON-NLS-1$
	private static final String EQ_CONTACT_BIG = "icons/wizban/newPalette_EQUAL_TO_24.jpg";//$NON-NLS-1$
	private static final String EQ_CONTACT = "icons/wizban/newPalette_EQUAL_TO_16.jpg";//$NON-NLS-1$
	private static final String GT_CONTACT_BIG = "icons/wizban/newPalette_GREATER_THAN_24.jpg";//$NON-NLS-1$
	private static final String GT_CONTACT = "icons/wizban/newPalette_GREATER_THAN_16.jpg";//$NON-NLS-1$
	private static final String LT_CONTACT_BIG = "icons/wizban/newPalette_LESS_THAN_24.jpg";//$NON-NLS-1$
	private static final String LT_CONTACT = "icons/wizban/newPalette_LESS_THAN_16.jpg";//$NON-NLS-1$
	private static final String LE_CONTACT_BIG = "icons/wizban/newPalette_LESS_OR_EQUAL_24.jpg";//$NON-NLS-1$
	private static final String LE_CONTACT = "icons/wizban/newPalette_LESS_OR_EQUAL_16.jpg";//$NON-NLS-1$
	private static final String NE_CONTACT_BIG = "icons/wizban/newPalette_NOT_EQUAL_TO_24.jpg";//$NON-NLS-1$
	private static final String NE_CONTACT = "icons/wizban/newPalette_NOT_EQUAL_TO_16.jpg";//$NON-NLS-1$
	private static final String GE_CONTACT_BIG = "icons/wizban/newPalette_GREATER_OR_EQUAL_24.jpg";//$NON-NLS-1$
	private static final String GE_CONTACT = "icons/wizban/newPalette_GREATER_OR_EQUAL_16.jpg";//$NON-NLS-1$
	private static final String JMP_BIG = "icons/wizban/newPalette_JUMP_24.jpg";//$NON-NLS-1$
	private static final String JMP = "icons/wizban/newPalette_JUMP_16.jpg";//$NON-NLS-1$
	private static final String RET_BIG = "icons/wizban/newPalette_RETURN_24.jpg";//$NON-NLS-1$
	private static final String RET = "icons/wizban/newPalette_RETURN_16.jpg";//$NON-NLS-1$

	static {
		/*FS_EMERGENCYSTOP*/
		IMAGES_MAP.put("FS_EmergencyStop", getImages(ESTOP, ESTOP_BIG)); //$NON-NLS-1$
		/*FS_COUNTER DUAL*/
		IMAGES_MAP.put("FS_CounterDual", getImages(COUNTERDUAL, COUNTERDUAL_BIG));
		/*FS_ENABLESWITCH*/
		IMAGES_MAP.put("FS_EnableSwitch", getImages(ENABLESWITCH, ENABLESWITCH_BIG)); //$NON-NLS-1$
		/*FS_FOOTSWITCH*/
		IMAGES_MAP.put("FS_FootSwitch", getImages(FOOTSWITCH, FOOTSWITCH_BIG)); //$NON-NLS-1$
		/*FS_LIGHTCURTAIN*/
		IMAGES_MAP.put("FS_LightCurtain", getImages(LIGHTCURTAIN, LIGHTCURTAIN_BIG)); //$NON-NLS-1$
		/*FS_LIMITVALUEMONITORING*/
		IMAGES_MAP.put("FS_LimitValueMonitoring", getImages(LIMIT_VALUE_MONITORING, LIMIT_VALUE_MONITORING_BIG));
		/*FS_LIMITVALUEMONITORING HIGH RANGE*/
		IMAGES_MAP.put("FS_LimitValueMonitoringHighRange", getImages(LIMIT_VALUE_MONITORING, LIMIT_VALUE_MONITORING_BIG));
		/*FS_OPERATINGMODESELECTORSWITCH*/
		IMAGES_MAP.put("FS_OperatingModeSelectorSwitch", getImages(MODESWITCH, MODESWITCH_BIG)); //$NON-NLS-1$
		/*FS_OUTPUTFBL*/
		IMAGES_MAP.put("FS_OutputFBL", getImages(OUTPUTFBL, OUTPUTFBL_BIG)); //$NON-NLS-1$
		/*FS_RESET*/
		IMAGES_MAP.put("FS_Reset", getImages(RESET, RESET_BIG)); //$NON-NLS-1$
		/*FS_SAFETYGATE*/
		IMAGES_MAP.put("FS_SafetyGate", getImages(SAFETYGATE, SAFETYGATE_BIG)); //$NON-NLS-1$
		/*FS_SAFETYVALVE*/
		IMAGES_MAP.put("FS_SafetyValve", getImages(SAFETYVALVE, SAFETYVALVE_BIG));
		/*FS_SCALING*/
		IMAGES_MAP.put("FS_Scaling", getImages(SCALING, SCALING_BIG));
		/*FS_TWOHANDCONTROL*/
		IMAGES_MAP.put("FS_TwoHandControl", getImages(TWO_HAND_CONTROL, TWO_HAND_CONTROL_BIG));
		/*TwoHandCONTROL*/
		IMAGES_MAP.put("FS_TwoHandControl_PLC", getImages(TWO_HAND_CONTROL, TWO_HAND_CONTROL_BIG));
		/*FS_VOTING2OO3*/
		IMAGES_MAP.put("FS_Voting2oo3", getImages(VOTING, VOTING_BIG));
		//PLC library images
		IMAGES_MAP.put("FS_EmergencyStop_PLC", getImages(ESTOP, ESTOP_BIG)); //$NON-NLS-1$
		/*FS_ENABLESWITCH*/
		IMAGES_MAP.put("FS_EnableSwitch_PLC", getImages(ENABLESWITCH, ENABLESWITCH_BIG)); //$NON-NLS-1$
		/*FS_FOOTSWITCH*/
		IMAGES_MAP.put("FS_FootSwitch_PLC", getImages(FOOTSWITCH, FOOTSWITCH_BIG)); //$NON-NLS-1$
		/*FS_LIGHTCURTAIN*/
		IMAGES_MAP.put("FS_LightCurtain_PLC", getImages(LIGHTCURTAIN, LIGHTCURTAIN_BIG)); //$NON-NLS-1$
		/*FS_OPERATINGMODESELECTORSWITCH*/
		IMAGES_MAP.put("FS_OperatingModeSelectorSwitch_PLC", getImages(MODESWITCH, MODESWITCH_BIG));
		/*FS_OUTPUTFBL*/
		IMAGES_MAP.put("FS_OutputFBL_PLC", getImages(OUTPUTFBL, OUTPUTFBL_BIG)); //$NON-NLS-1$
		/*FS_SAFETYGATE*/
		IMAGES_MAP.put("FS_SafetyGate_PLC", getImages(SAFETYGATE, SAFETYGATE_BIG)); //$NON-NLS-1$
		/*FS_CRC*/
		IMAGES_MAP.put("FS_CRC", getImages(CRC, CRC_BIG));
		/*FS_SAFEETHERNETCONNECTION*/
		IMAGES_MAP.put("FS_SafeEthernetConnection", getImages(SAFE_ETHERNET_CONNECTION, SAFE_ETHERNET_CONNECTION_BIG));
		/*FS_MUTING*/
		IMAGES_MAP.put("FS_Muting", getImages(MUTING, MUTING_BIG));
		/*FS_MUTING_PLC*/
		IMAGES_MAP.put("FS_Muting_PLC", getImages(MUTING, MUTING_BIG));
		/*FS_BURNERMANAGEMENTSYSTEM*/
		IMAGES_MAP.put("FS_BurnerManagementSystem", getImages(BURNER_SYSTEM, BURNER_SYSTEM_BIG));
		/*FS_BURNERMANAGEMENTSYSTEM*/
		IMAGES_MAP.put("FS_BurnerManagementSystem_PLC", getImages(BURNER_SYSTEM, BURNER_SYSTEM_BIG));
		// Each getImages call builds its own IconPair and resolves the URLs again. These splitter
		// keys therefore hold separate objects that point at the same two files.
		IMAGES_MAP.put("FS_I_ABS_SSI_SPLITTER", getImages(SPLITTER, SPLITTER_BIG)); //$NON-NLS-1$
		IMAGES_MAP.put("FS_I_INC_SPLITTER", getImages(SPLITTER, SPLITTER_BIG)); //$NON-NLS-1$
		IMAGES_MAP.put("ST_I_AI_SPLITTER", getImages(SPLITTER, SPLITTER_BIG)); //$NON-NLS-1$
		IMAGES_MAP.put("ST_I_ABS_SSI_SPLITTER", getImages(SPLITTER, SPLITTER_BIG)); //$NON-NLS-1$
		/*FS_O_INC_MERGER*/
		IMAGES_MAP.put("FS_O_INC_MERGER", getImages(MERGER, MERGER_BIG));
		/*ST_O_AO_MERGER*/
		IMAGES_MAP.put("ST_O_AO_MERGER", getImages(MERGER, MERGER_BIG));
		/*TICKCOUNTER*/
		IMAGES_MAP.put("PssGetMsTickCounter", getImages(TICK_COUNTER, TICK_COUNTER_BIG));
		/*CHECKSUMFSPROJECT*/
		IMAGES_MAP.put("PssGetChecksumFsProject", getImages(CHECKSUM_FS_PROJECT, CHECKSUM_FS_PROJECT_BIG));
		/*FS_CAMEVALUATION*/
		IMAGES_MAP.put("FS_CamEvaluation", getImages(CAM_EVALUATION, CAM_EVALUATION_BIG));
		/*FS_CYCLEMODELIGHTCURTAIN*/
		IMAGES_MAP.put("FS_CycleModeLightCurtain", getImages(CYCLE_MODE_LIGHT_CURTAIN, CYCLE_MODE_LIGHT_CURTAIN_BIG));
		/*FS_PRESSOPERATINGMODES*/
		IMAGES_MAP.put("FS_PressOperatingModes", getImages(PRESS_OPERATING_MODE, PRESS_OPERATING_MODE_BIG));
		/*FS_SHIFTPOSITIONRANGE*/
		IMAGES_MAP.put("FS_ShiftPositionRange", getImages(SHIFT_POSITION_RANGE, SHIFT_POSITION_RANGE_BIG));
		/*FS_POSITIONTOANGLE*/
		IMAGES_MAP.put("FS_PositionToAngle", getImages(POSITION_TO_ANGLE, POSITION_TO_ANGLE_BIG));
		/*FS_CAMCONTROLLER*/
		IMAGES_MAP.put("FS_CamController", getImages(CAM_CONTROLLER, CAM_CONTROLLER_BIG));
		/*FS_CAM*/
		IMAGES_MAP.put("FS_Cam", getImages(CAM, CAM_BIG));
		/*PID*/
		IMAGES_MAP.put("PID", getImages(PID, PID_BIG));
		/*SCALING*/
		IMAGES_MAP.put("Scaling", getImages(ST_SCALING, ST_SCALING_BIG));
		/*FS_ANALOGUEINPUTSINGLE*/
		IMAGES_MAP.put("FS_AnalogueInputSingle", getImages(ANALOGUE_INPUT_SINGLE, ANALOGUE_INPUT_SINGLE_BIG));
		/*FS_ANALOGUEINPUTDUAL*/
		IMAGES_MAP.put("FS_AnalogueInputDual", getImages(ANALOGUE_INPUT_DUAL, ANALOGUE_INPUT_DUAL_BIG));
		/*FS_ABSOLUTEENCODER*/
		IMAGES_MAP.put("FS_AbsoluteEncoder", getImages(ABSOLUTE_ENCODER, ABSOLUTE_ENCODER_BIG));
		/*FS_INCREMENTALENCODER*/
		IMAGES_MAP.put("FS_IncrementalEncoder", getImages(INCREMENTAL_ENCODER, INCREMENTAL_ENCODER_BIG));
		/*SERCOMM*/
		IMAGES_MAP.put("SerComm", getImages(SERCOMM, SERCOMM_BIG));
		// Position in the block has no effect on lookup, because a HashMap keeps no order. A key
		// repeated anywhere in the block, however, would silently replace the earlier put, and the
		// last one would win.
		IMAGES_MAP.put("FS_I_AI_SPLITTER", getImages(SPLITTER, SPLITTER_BIG)); //$NON-NLS-1$
		IMAGES_MAP.put("ST_I_INC_SPLITTER", getImages(SPLITTER, SPLITTER_BIG)); //$NON-NLS-1$
		/*ST_I_SER_SPLITTER*/
		IMAGES_MAP.put("ST_I_SER_SPLITTER", getImages(SPLITTER, SPLITTER_BIG)); //$NON-NLS-1$
		/*ST_O_INC_MERGER*/
		IMAGES_MAP.put("ST_O_INC_MERGER", getImages(MERGER, MERGER_BIG));
		/*ST_O_SER_MERGER*/
		IMAGES_MAP.put("ST_O_SER_MERGER", getImages(MERGER, MERGER_BIG));
		/*FS_PSENCS*/
		IMAGES_MAP.put("FS_PSENcs", getImages(FS_PSEN, FS_PSEN_BIG));
		/*FS_PSENVIPMUTEOSSDPLC*/
		IMAGES_MAP.put("FS_PSENvipMuteOSSD_PLC", getImages(FS_PSENvip, FS_PSENvip_BIG));
		/*FS_PINCHPOINTCONTROLPLC*/
		IMAGES_MAP.put("FS_PinchPointControl_PLC", getImages(FS_PinchPointControl, FS_PinchPointControl_BIG));
		/*FS_RAMPMONITORINGPLC*/
		IMAGES_MAP.put("FS_RampMonitoring_PLC", getImages(FS_RampMonitoring, FS_RampMonitoring_BIG));
		/*NORMALCONTACT*/
		IMAGES_MAP.put("NORMAL_CONTACT", getImages(NORMAL_CONTACT, NORMAL_CONTACT_BIG));
		/*NEGATEDCONTACT*/
		IMAGES_MAP.put("NEGATED_CONTACT", getImages(NEGATED_CONTACT, NEGATED_CONTACT_BIG));
		/*NORMALCOIL*/
		IMAGES_MAP.put("NORMAL_COIL", getImages(NORMAL_COIL, NORMAL_COIL_BIG));
		/*NEGATEDCOIL*/
		IMAGES_MAP.put("NEGATED_COIL", getImages(NEGATED_COIL, NEGATED_COIL_BIG));
		/*SETCOIL*/
		IMAGES_MAP.put("SET_COIL", getImages(SET_COIL, SET_COIL_BIG));
		/*RESETCOIL*/
		IMAGES_MAP.put("RESET_COIL", getImages(RESET_COIL, RESET_COIL_BIG));
		/*EQCONTACT*/
		IMAGES_MAP.put("EQ_CONTACT", getImages(EQ_CONTACT, EQ_CONTACT_BIG));
		/*GTCONTACT*/
		IMAGES_MAP.put("GT_CONTACT", getImages(GT_CONTACT, GT_CONTACT_BIG));
		/*LTCONTACT*/
		IMAGES_MAP.put("LT_CONTACT", getImages(LT_CONTACT, LT_CONTACT_BIG));
		/*LECONTACT*/
		IMAGES_MAP.put("LE_CONTACT", getImages(LE_CONTACT, LE_CONTACT_BIG));
		/*NECONTACT*/
		IMAGES_MAP.put("NE_CONTACT", getImages(NE_CONTACT, NE_CONTACT_BIG));
		/*GECONTACT*/
		IMAGES_MAP.put("GE_CONTACT", getImages(GE_CONTACT, GE_CONTACT_BIG));
		/*JMP*/
		IMAGES_MAP.put("JMP", getImages(JMP, JMP_BIG)); //$NON-NLS-1$
		/*RET*/
		IMAGES_MAP.put("RET", getImages(RET, RET_BIG)); //$NON-NLS-1$
	}

	/**
	 * Resolves desc1 and desc2 within the editor bundle and returns them as the small and large
	 * members of an IconPair, in that order. Platform.getBundle returns null when no bundle with
	 * that symbolic name is resolved, and the chained getResource call then throws
	 * NullPointerException. Since this runs from the static block, that exception makes class
	 * initialization fail. Creating the descriptors does not read any file here; image data is
	 * loaded later, when an Image is created from a descriptor.
	 */
	private static IconPair getImages(final String desc1, final String desc2) {
		// Bundle.getResource returns null when the path is not present in the bundle, and that
		// null is passed on as is to createFromURL below.
		final URL urlSmall = Platform.getBundle("com.dravera.pas.iec1131.gui.editor.ld").getResource(desc1);//$NON-NLS-1$
		// The bundle is looked up a second time for the large path. Both lookups use the same
		// symbolic name, so they reach the same bundle.
		final URL urlLarge = Platform.getBundle("com.dravera.pas.iec1131.gui.editor.ld").getResource(desc2);//$NON-NLS-1$

		// createFromURL returns JFace's missing-image descriptor for a null URL, so a wrong path
		// shows the missing-image marker rather than throwing. For example, if desc1 exists and
		// desc2 is misspelled, the pair holds a real small descriptor and a missing-image large
		// one.
		return new IconPair(ImageDescriptor.createFromURL(urlSmall), ImageDescriptor.createFromURL(urlLarge));
	}

	/**
	 * Used for adding images of a library FBs
	 * @param elementName name of the function block
	 * @param descs small and big image descriptors
	 */
	public static void storeLibraryElementImages(final String elementName, final IconPair descs) {
		// Calling this method is itself a first use of the class, so the static block has already
		// filled the map before this put runs. A name equal to a built-in key therefore replaces
		// its icons, and the built-ins never overwrite a stored entry. HashMap.put also accepts a
		// null name or a null pair and stores either as given, and this class never removes
		// entries.
		IMAGES_MAP.put(elementName, descs);
	}

}
