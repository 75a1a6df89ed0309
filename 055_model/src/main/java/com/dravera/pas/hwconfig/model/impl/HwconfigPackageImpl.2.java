package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Ecore package that builds its metamodel in code: 26 classes, 35 enums and 34 data types. Each
 * gets a classifier ID that runs from 0 upward, in the order the create calls are made.
 */
public class HwconfigPackageImpl extends EPackageImpl implements HwconfigPackage {
	/**
	 * Every classifier field stays null until createPackageContents has run, so reading one
	 * earlier yields null.
	 */
	private EClass hardwareDeviceEClass = null;
	private EClass dimensionEClass = null;
	private EClass moduleEClass = null;
	private EClass moduleMetaDataEClass = null;
	private EClass ioModuleEClass = null;
	private EClass headModuleEClass = null;
	private EClass pdModuleEClass = null;
	private EClass ppsModuleEClass = null;
	private EClass moduleContainerEClass = null;
	private EClass powerModuleEClass = null;
	private EClass baseWirelessModuleEClass = null;
	private EClass remoteWirelessModuleEClass = null;
	private EClass routerModuleEClass = null;
	private EClass routerLinkModuleEClass = null;
	private EClass baseModuleEClass = null;
	private EClass baseExtensionModuleEClass = null;
	private EClass remoteExtensionModuleEClass = null;
	private EClass bswPowerModuleEClass = null;
	private EClass ioPointEClass = null;
	private EClass inputEClass = null;
	private EClass outputEClass = null;
	private EClass processImageEClass = null;
	private EClass hwconfigIMVariableEClass = null;
	private EClass hwconfigIMVariableExtensionEClass = null;
	private EClass structureEClass = null;
	private EClass communicationEClass = null;
	private EEnum baseModuleConnectorTypeEEnum = null;
	private EEnum baseModuleCRailTypeEEnum = null;
	private EEnum baseModuleExtendedTypeEEnum = null;
	private EEnum baseModuleRecommendedTypeEEnum = null;
	private EEnum moduleCoatingTypeEEnum = null;
	private EEnum moduleTypeEEnum = null;
	private EEnum testPulseTypeEEnum = null;
	private EEnum supplyTypeEEnum = null;
	private EEnum moduleOperatingModeTypeEEnum = null;
	private EEnum switchOnTypeEEnum = null;
	private EEnum filterTypeEEnum = null;
	private EEnum transmissionTypeEEnum = null;
	private EEnum incFunctionTypeEEnum = null;
	private EEnum statusInputTypeEEnum = null;
	private EEnum multipleEvaluationTypeEEnum = null;
	private EEnum openCircuitTypeEEnum = null;
	private EEnum serialTransmissionTypeEEnum = null;
	private EEnum dataFrameTypeEEnum = null;
	private EEnum stopBitsTypeEEnum = null;
	private EEnum duplexTypeEEnum = null;
	private EEnum switchTypeEEnum = null;
	private EEnum filterTimeUSECEEnum = null;
	private EEnum thermoFilterTypeEEnum = null;
	private EEnum thermoConnectionTypeEEnum = null;
	private EEnum thermoADCRawTypeEEnum = null;
	private EEnum thermoRTDMeasuringRangeTypeEEnum = null;
	private EEnum thermoTCMeasuringRangeTypeEEnum = null;
	private EEnum wireBreakDetectionTypeEEnum = null;
	private EEnum referenceTemperatureMeasuringTypeEEnum = null;
	private EEnum pulseStretchingTimeMSEEnum = null;
	private EEnum fcuModuleModeTypeEEnum = null;
	private EEnum overrunDistanceEEnum = null;
	private EEnum kfeI_SensorTypeEEnum = null;
	private EEnum pulseStretchTypeEEnum = null;
	private EEnum counterEvaluationTypeEEnum = null;
	private EDataType manuScalingOffsetTypeEDataType = null;
	private EDataType manuScalingGainTypeEDataType = null;
	private EDataType loadCurrentTypeEDataType = null;
	private EDataType loadCurrentTypeObjectEDataType = null;
	private EDataType loadCurrentIntegerEDataType = null;
	private EDataType loadCurrentIntegerObjectEDataType = null;
	private EDataType fsCycleTimeTypeEDataType = null;
	private EDataType stCycleTimeTypeEDataType = null;
	private EDataType userScalingOffsetTypeEDataType = null;
	private EDataType userScalingGainTypeEDataType = null;
	private EDataType upperLimitValueTypeEDataType = null;
	private EDataType lowerLimitValueTypeEDataType = null;
	private EDataType limit1ValueTypeEDataType = null;
	private EDataType limit2ValueTypeEDataType = null;
	private EDataType manuSwitchOnTypeEDataType = null;
	private EDataType userSwitchOnTypeEDataType = null;
	private EDataType inputDataLengthTypeEDataType = null;
	private EDataType adcInitPresetTypeEDataType = null;
	private EDataType rxBufferLimitTypeEDataType = null;
	private EDataType maxWidthIntegerEDataType = null;
	private EDataType maxWidthIntegerObjectEDataType = null;
	private EDataType shortStringEDataType = null;
	private EDataType longtStringEDataType = null;
	private EDataType thermoOffsetOnTwoWireTypeEDataType = null;
	private EDataType thermoManuScalingGainTypeEDataType = null;
	private EDataType thermoUserScalingGainTypeEDataType = null;
	private EDataType iec1131CompliantStringEDataType = null;
	private EDataType ipAddressStringEDataType = null;

	/**
	 * The package content is created only once.
	 * 
	 */
	private boolean isCreated = false;

	/**
	 * Creates the package's classes, their attributes and references, its
	 * enums and its data types. Only the first invocation has any effect.
	 * 
	 */
	public void createPackageContents() {
		// Creation is guarded so that a second call cannot create a second set of classifiers and
		// features.
		if (isCreated)
			return;
		// The flag is set before any classifier is made. A call that throws partway still leaves
		// it true, and a later call then returns at once with the contents half built.
		isCreated = true;

		// Create classes and their features
		hardwareDeviceEClass = createEClass(0);
		// The second argument is the feature ID. It counts inherited features first, so a class's
		// own IDs begin at the number of features its supertypes already hold. This class starts
		// at 12, which leaves IDs 0 to 11 for inherited ones. Its own IDs then run without gaps to
		// 24, and attributes and references share the one sequence.
		createEAttribute(hardwareDeviceEClass, 12);
		createEAttribute(hardwareDeviceEClass, 13);
		createEAttribute(hardwareDeviceEClass, 14);
		createEAttribute(hardwareDeviceEClass, 15);
		createEAttribute(hardwareDeviceEClass, 16);
		createEReference(hardwareDeviceEClass, 17);
		createEReference(hardwareDeviceEClass, 18);
		createEReference(hardwareDeviceEClass, 19);
		createEReference(hardwareDeviceEClass, 20);
		createEReference(hardwareDeviceEClass, 21);
		createEAttribute(hardwareDeviceEClass, 22);
		createEAttribute(hardwareDeviceEClass, 23);
		createEAttribute(hardwareDeviceEClass, 24);

		// Own features start at 3, as in moduleMetaDataEClass and baseModuleEClass. That leaves
		// IDs 0 to 2 for inherited features.
		dimensionEClass = createEClass(1);
		createEAttribute(dimensionEClass, 3);
		createEAttribute(dimensionEClass, 4);
		createEAttribute(dimensionEClass, 5);

		// This class's features end at ID 20. Several later classes start their own IDs at 21,
		// which fits 21 inherited features. If a feature is added here, every class numbered from
		// 21 has to be shifted to match.
		moduleEClass = createEClass(2);
		createEAttribute(moduleEClass, 6);
		createEAttribute(moduleEClass, 7);
		createEAttribute(moduleEClass, 8);
		createEAttribute(moduleEClass, 9);
		createEReference(moduleEClass, 10);
		createEReference(moduleEClass, 11);
		createEAttribute(moduleEClass, 12);
		createEAttribute(moduleEClass, 13);
		createEAttribute(moduleEClass, 14);
		createEReference(moduleEClass, 15);
		createEAttribute(moduleEClass, 16);
		createEAttribute(moduleEClass, 17);
		createEReference(moduleEClass, 18);
		createEAttribute(moduleEClass, 19);
		createEAttribute(moduleEClass, 20);

		moduleMetaDataEClass = createEClass(3);
		createEAttribute(moduleMetaDataEClass, 3);
		createEAttribute(moduleMetaDataEClass, 4);
		createEAttribute(moduleMetaDataEClass, 5);
		createEAttribute(moduleMetaDataEClass, 6);
		createEAttribute(moduleMetaDataEClass, 7);
		createEAttribute(moduleMetaDataEClass, 8);
		createEAttribute(moduleMetaDataEClass, 9);
		createEAttribute(moduleMetaDataEClass, 10);
		createEAttribute(moduleMetaDataEClass, 11);
		createEAttribute(moduleMetaDataEClass, 12);
		createEAttribute(moduleMetaDataEClass, 13);

		// Starts at 21, directly after moduleEClass's last ID of 20. Its own IDs run up to 35.
		ioModuleEClass = createEClass(4);
		createEAttribute(ioModuleEClass, 21);
		createEAttribute(ioModuleEClass, 22);
		createEAttribute(ioModuleEClass, 23);
		createEAttribute(ioModuleEClass, 24);
		createEReference(ioModuleEClass, 25);
		createEReference(ioModuleEClass, 26);
		createEAttribute(ioModuleEClass, 27);
		createEAttribute(ioModuleEClass, 28);
		createEAttribute(ioModuleEClass, 29);
		createEAttribute(ioModuleEClass, 30);
		createEAttribute(ioModuleEClass, 31);
		createEAttribute(ioModuleEClass, 32);
		createEAttribute(ioModuleEClass, 33);
		createEAttribute(ioModuleEClass, 34);
		createEAttribute(ioModuleEClass, 35);

		// Starts at 28. Any change to the features ahead of it in its supertypes has to move this
		// start as well.
		headModuleEClass = createEClass(5);
		createEAttribute(headModuleEClass, 28);
		createEAttribute(headModuleEClass, 29);
		createEAttribute(headModuleEClass, 30);
		createEAttribute(headModuleEClass, 31);
		createEAttribute(headModuleEClass, 32);
		createEReference(headModuleEClass, 33);
		createEAttribute(headModuleEClass, 34);
		createEAttribute(headModuleEClass, 35);
		createEAttribute(headModuleEClass, 36);
		createEAttribute(headModuleEClass, 37);

		// Two own features, with IDs 21 and 22.
		pdModuleEClass = createEClass(6);
		createEAttribute(pdModuleEClass, 21);
		createEAttribute(pdModuleEClass, 22);

		// This class adds no features of its own. It still takes classifier ID 7, so every class
		// after it keeps its number.
		ppsModuleEClass = createEClass(7);

		moduleContainerEClass = createEClass(8);
		// Own features start at 6, as in ioPointEClass, processImageEClass and
		// communicationEClass. That leaves IDs 0 to 5 for inherited features.
		createEReference(moduleContainerEClass, 6);
		createEAttribute(moduleContainerEClass, 7);

		// Own IDs run from 21 to 27. bswPowerModuleEClass begins at 28, exactly one past this
		// range.
		powerModuleEClass = createEClass(9);
		createEAttribute(powerModuleEClass, 21);
		createEAttribute(powerModuleEClass, 22);
		createEAttribute(powerModuleEClass, 23);
		createEAttribute(powerModuleEClass, 24);
		createEAttribute(powerModuleEClass, 25);
		createEAttribute(powerModuleEClass, 26);
		createEAttribute(powerModuleEClass, 27);

		// The wireless, router and extension classes below all start their own IDs at 21, the same
		// start as the other classes after moduleEClass.
		baseWirelessModuleEClass = createEClass(10);
		createEReference(baseWirelessModuleEClass, 21);

		remoteWirelessModuleEClass = createEClass(11);
		createEReference(remoteWirelessModuleEClass, 21);
		createEReference(remoteWirelessModuleEClass, 22);
		createEReference(remoteWirelessModuleEClass, 23);
		createEReference(remoteWirelessModuleEClass, 24);
		createEAttribute(remoteWirelessModuleEClass, 25);
		createEAttribute(remoteWirelessModuleEClass, 26);

		routerModuleEClass = createEClass(12);
		createEReference(routerModuleEClass, 21);

		routerLinkModuleEClass = createEClass(13);
		createEReference(routerLinkModuleEClass, 21);
		createEReference(routerLinkModuleEClass, 22);
		createEReference(routerLinkModuleEClass, 23);
		createEReference(routerLinkModuleEClass, 24);
		createEAttribute(routerLinkModuleEClass, 25);
		createEAttribute(routerLinkModuleEClass, 26);

		baseModuleEClass = createEClass(14);
		createEAttribute(baseModuleEClass, 3);
		createEAttribute(baseModuleEClass, 4);
		createEAttribute(baseModuleEClass, 5);
		createEAttribute(baseModuleEClass, 6);
		createEAttribute(baseModuleEClass, 7);
		createEAttribute(baseModuleEClass, 8);
		createEAttribute(baseModuleEClass, 9);
		createEAttribute(baseModuleEClass, 10);

		baseExtensionModuleEClass = createEClass(15);
		createEReference(baseExtensionModuleEClass, 21);

		remoteExtensionModuleEClass = createEClass(16);
		createEReference(remoteExtensionModuleEClass, 21);
		createEReference(remoteExtensionModuleEClass, 22);
		createEAttribute(remoteExtensionModuleEClass, 23);

		// Its single reference takes ID 28, the ID directly after powerModuleEClass's last one of
		// 27.
		bswPowerModuleEClass = createEClass(17);
		createEReference(bswPowerModuleEClass, 28);

		// ioPointEClass owns IDs 6 and 7. inputEClass and outputEClass both begin at 8, one past
		// that range.
		ioPointEClass = createEClass(18);
		createEReference(ioPointEClass, 6);
		createEAttribute(ioPointEClass, 7);

		// Own IDs run from 8 to 101 without gaps, 94 attributes in all. Adding or removing one in
		// the middle shifts every ID after it.
		inputEClass = createEClass(19);
		createEAttribute(inputEClass, 8);
		createEAttribute(inputEClass, 9);
		createEAttribute(inputEClass, 10);
		createEAttribute(inputEClass, 11);
		createEAttribute(inputEClass, 12);
		createEAttribute(inputEClass, 13);
		createEAttribute(inputEClass, 14);
		createEAttribute(inputEClass, 15);
		createEAttribute(inputEClass, 16);
		createEAttribute(inputEClass, 17);
		createEAttribute(inputEClass, 18);
		createEAttribute(inputEClass, 19);
		createEAttribute(inputEClass, 20);
		createEAttribute(inputEClass, 21);
		createEAttribute(inputEClass, 22);
		createEAttribute(inputEClass, 23);
		createEAttribute(inputEClass, 24);
		createEAttribute(inputEClass, 25);
		createEAttribute(inputEClass, 26);
		createEAttribute(inputEClass, 27);
		createEAttribute(inputEClass, 28);
		createEAttribute(inputEClass, 29);
		createEAttribute(inputEClass, 30);
		createEAttribute(inputEClass, 31);
		createEAttribute(inputEClass, 32);
		createEAttribute(inputEClass, 33);
		createEAttribute(inputEClass, 34);
		createEAttribute(inputEClass, 35);
		createEAttribute(inputEClass, 36);
		createEAttribute(inputEClass, 37);
		createEAttribute(inputEClass, 38);
		createEAttribute(inputEClass, 39);
		createEAttribute(inputEClass, 40);
		createEAttribute(inputEClass, 41);
		createEAttribute(inputEClass, 42);
		createEAttribute(inputEClass, 43);
		createEAttribute(inputEClass, 44);
		createEAttribute(inputEClass, 45);
		createEAttribute(inputEClass, 46);
		createEAttribute(inputEClass, 47);
		createEAttribute(inputEClass, 48);
		createEAttribute(inputEClass, 49);
		createEAttribute(inputEClass, 50);
		createEAttribute(inputEClass, 51);
		createEAttribute(inputEClass, 52);
		createEAttribute(inputEClass, 53);
		createEAttribute(inputEClass, 54);
		createEAttribute(inputEClass, 55);
		createEAttribute(inputEClass, 56);
		createEAttribute(inputEClass, 57);
		createEAttribute(inputEClass, 58);
		createEAttribute(inputEClass, 59);
		createEAttribute(inputEClass, 60);
		createEAttribute(inputEClass, 61);
		createEAttribute(inputEClass, 62);
		createEAttribute(inputEClass, 63);
		createEAttribute(inputEClass, 64);
		createEAttribute(inputEClass, 65);
		createEAttribute(inputEClass, 66);
		createEAttribute(inputEClass, 67);
		createEAttribute(inputEClass, 68);
		createEAttribute(inputEClass, 69);
		createEAttribute(inputEClass, 70);
		createEAttribute(inputEClass, 71);
		createEAttribute(inputEClass, 72);
		createEAttribute(inputEClass, 73);
		createEAttribute(inputEClass, 74);
		createEAttribute(inputEClass, 75);
		createEAttribute(inputEClass, 76);
		createEAttribute(inputEClass, 77);
		createEAttribute(inputEClass, 78);
		createEAttribute(inputEClass, 79);
		createEAttribute(inputEClass, 80);
		createEAttribute(inputEClass, 81);
		createEAttribute(inputEClass, 82);
		createEAttribute(inputEClass, 83);
		createEAttribute(inputEClass, 84);
		createEAttribute(inputEClass, 85);
		createEAttribute(inputEClass, 86);
		createEAttribute(inputEClass, 87);
		createEAttribute(inputEClass, 88);
		createEAttribute(inputEClass, 89);
		createEAttribute(inputEClass, 90);
		createEAttribute(inputEClass, 91);
		createEAttribute(inputEClass, 92);
		createEAttribute(inputEClass, 93);
		createEAttribute(inputEClass, 94);
		createEAttribute(inputEClass, 95);
		createEAttribute(inputEClass, 96);
		createEAttribute(inputEClass, 97);
		createEAttribute(inputEClass, 98);
		createEAttribute(inputEClass, 99);
		createEAttribute(inputEClass, 100);
		createEAttribute(inputEClass, 101);

		// Own IDs run from 8 to 33, 26 attributes in all.
		outputEClass = createEClass(20);
		createEAttribute(outputEClass, 8);
		createEAttribute(outputEClass, 9);
		createEAttribute(outputEClass, 10);
		createEAttribute(outputEClass, 11);
		createEAttribute(outputEClass, 12);
		createEAttribute(outputEClass, 13);
		createEAttribute(outputEClass, 14);
		createEAttribute(outputEClass, 15);
		createEAttribute(outputEClass, 16);
		createEAttribute(outputEClass, 17);
		createEAttribute(outputEClass, 18);
		createEAttribute(outputEClass, 19);
		createEAttribute(outputEClass, 20);
		createEAttribute(outputEClass, 21);
		createEAttribute(outputEClass, 22);
		createEAttribute(outputEClass, 23);
		createEAttribute(outputEClass, 24);
		createEAttribute(outputEClass, 25);
		createEAttribute(outputEClass, 26);
		createEAttribute(outputEClass, 27);
		createEAttribute(outputEClass, 28);
		createEAttribute(outputEClass, 29);
		createEAttribute(outputEClass, 30);
		createEAttribute(outputEClass, 31);
		createEAttribute(outputEClass, 32);
		createEAttribute(outputEClass, 33);

		// Only references here, with IDs 6 to 9.
		processImageEClass = createEClass(21);
		createEReference(processImageEClass, 6);
		createEReference(processImageEClass, 7);
		createEReference(processImageEClass, 8);
		createEReference(processImageEClass, 9);

		// Own IDs run from 20 to 22. structureEClass begins at 23, directly after this range.
		hwconfigIMVariableEClass = createEClass(22);
		createEAttribute(hwconfigIMVariableEClass, 20);
		createEAttribute(hwconfigIMVariableEClass, 21);
		createEReference(hwconfigIMVariableEClass, 22);

		// Starts at 21, which is not the ID after hwconfigIMVariableEClass's last. This start does
		// not follow from that class's range.
		hwconfigIMVariableExtensionEClass = createEClass(23);
		createEAttribute(hwconfigIMVariableExtensionEClass, 21);
		createEAttribute(hwconfigIMVariableExtensionEClass, 22);

		structureEClass = createEClass(24);
		createEReference(structureEClass, 23);
		createEReference(structureEClass, 24);

		// Classes end with this one at classifier ID 25. The enums that follow continue the count
		// at 26.
		communicationEClass = createEClass(25);
		createEAttribute(communicationEClass, 6);
		createEAttribute(communicationEClass, 7);
		createEAttribute(communicationEClass, 8);
		createEAttribute(communicationEClass, 9);
		createEAttribute(communicationEClass, 10);
		createEAttribute(communicationEClass, 11);

		// Create enums
		baseModuleConnectorTypeEEnum = createEEnum(26);
		// Enum IDs run from 26 to 60 in call order. Inserting an enum shifts every enum and data
		// type ID that comes after it.
		baseModuleCRailTypeEEnum = createEEnum(27);
		baseModuleExtendedTypeEEnum = createEEnum(28);
		baseModuleRecommendedTypeEEnum = createEEnum(29);
		moduleCoatingTypeEEnum = createEEnum(30);
		moduleTypeEEnum = createEEnum(31);
		testPulseTypeEEnum = createEEnum(32);
		supplyTypeEEnum = createEEnum(33);
		moduleOperatingModeTypeEEnum = createEEnum(34);
		switchOnTypeEEnum = createEEnum(35);
		filterTypeEEnum = createEEnum(36);
		transmissionTypeEEnum = createEEnum(37);
		incFunctionTypeEEnum = createEEnum(38);
		statusInputTypeEEnum = createEEnum(39);
		multipleEvaluationTypeEEnum = createEEnum(40);
		openCircuitTypeEEnum = createEEnum(41);
		serialTransmissionTypeEEnum = createEEnum(42);
		dataFrameTypeEEnum = createEEnum(43);
		stopBitsTypeEEnum = createEEnum(44);
		duplexTypeEEnum = createEEnum(45);
		switchTypeEEnum = createEEnum(46);
		filterTimeUSECEEnum = createEEnum(47);
		thermoFilterTypeEEnum = createEEnum(48);
		thermoConnectionTypeEEnum = createEEnum(49);
		thermoADCRawTypeEEnum = createEEnum(50);
		thermoRTDMeasuringRangeTypeEEnum = createEEnum(51);
		thermoTCMeasuringRangeTypeEEnum = createEEnum(52);
		wireBreakDetectionTypeEEnum = createEEnum(53);
		referenceTemperatureMeasuringTypeEEnum = createEEnum(54);
		pulseStretchingTimeMSEEnum = createEEnum(55);
		fcuModuleModeTypeEEnum = createEEnum(56);
		overrunDistanceEEnum = createEEnum(57);
		kfeI_SensorTypeEEnum = createEEnum(58);
		pulseStretchTypeEEnum = createEEnum(59);
		counterEvaluationTypeEEnum = createEEnum(60);

		// Create data types
		manuScalingOffsetTypeEDataType = createEDataType(61);
		// Data type IDs continue from 61, directly after the last enum at 60, and run to 94.
		manuScalingGainTypeEDataType = createEDataType(62);
		loadCurrentTypeEDataType = createEDataType(63);
		loadCurrentTypeObjectEDataType = createEDataType(64);

		// The numbering carries on without a break from the data type created just above at 64.
		loadCurrentIntegerEDataType = createEDataType(65);
		loadCurrentIntegerObjectEDataType = createEDataType(66);
		fsCycleTimeTypeEDataType = createEDataType(67);
		stCycleTimeTypeEDataType = createEDataType(68);
		userScalingOffsetTypeEDataType = createEDataType(69);
		userScalingGainTypeEDataType = createEDataType(70);
		upperLimitValueTypeEDataType = createEDataType(71);
		lowerLimitValueTypeEDataType = createEDataType(72);
		limit1ValueTypeEDataType = createEDataType(73);
		limit2ValueTypeEDataType = createEDataType(74);
		manuSwitchOnTypeEDataType = createEDataType(75);
		userSwitchOnTypeEDataType = createEDataType(76);
		inputDataLengthTypeEDataType = createEDataType(77);
		adcInitPresetTypeEDataType = createEDataType(78);
		rxBufferLimitTypeEDataType = createEDataType(79);
		maxWidthIntegerEDataType = createEDataType(80);
		maxWidthIntegerObjectEDataType = createEDataType(81);
		shortStringEDataType = createEDataType(82);
		longtStringEDataType = createEDataType(83);
		thermoOffsetOnTwoWireTypeEDataType = createEDataType(84);
		thermoManuScalingGainTypeEDataType = createEDataType(85);
		thermoUserScalingGainTypeEDataType = createEDataType(86);
		iec1131CompliantStringEDataType = createEDataType(87);
		ipAddressStringEDataType = createEDataType(88);
		// These assignments continue the same ID run up to 94. The fields they set are separate
		// from the ones declared at the top of the class.
		kfeI_ShortTypeEDataType = createEDataType(89);
		kfeI_LongTypeEDataType = createEDataType(90);
		kfeI_IntTypeEDataType = createEDataType(91);
		kfeI_DoubleTypeEDataType = createEDataType(92);
		fsOverSamplingTypeEDataType = createEDataType(93);
		stOverSamplingTypeEDataType = createEDataType(94);
	}

	/**
	 * Whether the package has been initialized.
	 * 
	 */
	private boolean isInitialized = false;
}
