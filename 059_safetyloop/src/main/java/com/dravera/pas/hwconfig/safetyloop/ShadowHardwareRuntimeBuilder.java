package com.dravera.pas.hwconfig.safetyloop;

import com.dravera.pas.hwconfig.runtime.model.AnalogueModule;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleChannel;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleParameter;
import com.dravera.pas.hwconfig.runtime.model.ConsumptionDataFlowList;
import com.dravera.pas.hwconfig.runtime.model.ConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.DataFlowBlock;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.MBUSConfiguration;
import com.dravera.pas.hwconfig.runtime.model.MBUSFsConfig;
import com.dravera.pas.hwconfig.runtime.model.ProductionDataFlowList;
import com.dravera.pas.hwconfig.runtime.model.ProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RIOGenericConfiguration;
import com.dravera.pas.hwconfig.runtime.model.RIOMBUSAdressContent;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;
import com.dravera.pas.hwconfig.runtime.model.RuntimeModule;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.Input;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.InputClockPulseList;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.Output;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.OutputTests;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.RIOMBUSFSCONTENT;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.Channel;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.ModuleParameters;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.Parameter;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.RIOMBUSPARAMETERCONTENT;
import com.dravera.ssp.xmlmodel.rio.generic.Consumption;
import com.dravera.ssp.xmlmodel.rio.generic.ConsumptionList;
import com.dravera.ssp.xmlmodel.rio.generic.CycleTimeEntry;
import com.dravera.ssp.xmlmodel.rio.generic.DocumentTranslationEntry;
import com.dravera.ssp.xmlmodel.rio.generic.Production;
import com.dravera.ssp.xmlmodel.rio.generic.ProductionList;
import com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration;
import com.dravera.ssp.xmlmodel.v1.rio.config.mbus.adress.RIOMBUSADRESSCONTENT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Builds a runtime IOSystemEntity from a list of SSP documents. The results of earlier builds stay
 * in productionValidTimes.
 */
public class ShadowHardwareRuntimeBuilder
	{
		
		/**
		 * Valid times by production ID, filled while reading productions and read back when tasks
		 * are built. Entries are never removed, so they pile up across calls to buildShadowRuntime
		 * on the same builder, and a repeated ID overwrites the earlier value.
		 */
		private HashMap<String, INT32UDC> productionValidTimes = new HashMap<String, INT32UDC>();

		public ShadowHardwareRuntimeBuilder()
			{

			}

		public IOSystemEntity buildShadowRuntime(ArrayList<SSPDocumentType> p_input)
			{
				IOSystemEntity returnValue = RuntimeFactory.eINSTANCE.createIOSystemEntity();
				// Each document is matched by the suffix of its name, and the first matching
				// branch wins. Documents matching no suffix are skipped. A second document of the
				// same kind replaces the single-valued parts set earlier, while analogue modules
				// accumulate.
				for (SSPDocumentType sspDocumentTypeIter : p_input)
					{
						String name = sspDocumentTypeIter.getDocumentHeader().getDocumentName();
						if (name.endsWith("mymodio.modulbus.diagnostics"))
							{
								createDiagnostics(returnValue, sspDocumentTypeIter);
							}
						else if (name.endsWith("mymodio.modulbus.fs"))
							{
								createMBUSConfiguration(returnValue, sspDocumentTypeIter);
							}
						else if (name.endsWith("mymodio.modulbus.address"))
							{
								createAddressConfiguration(returnValue, sspDocumentTypeIter);
							}
						else if (name.endsWith("mymodio.modulbus.parameter"))
							{
								createAddressParameters(returnValue, sspDocumentTypeIter);
							}
						else if (name.endsWith("mymodio.deviceapplication"))
							{
								createDeviceApplication(returnValue, sspDocumentTypeIter);
							}
						else if (name.endsWith("mymodio"))
							{
								// simulated is always false from here, so only the real hardware
								// and PVM groupings are built by this builder.
								createGeneric(returnValue, sspDocumentTypeIter, false);
							}
					}
				return returnValue;
			}

		/**
		 * The method creates the analogue modules with their module and
		 * channel parameters from the parameter document.
		 * 
		 * @param ioSystemEntity
		 *            The runtime object the analogue modules are added to.
		 * 
		 * @param p_sspDocumentTypeIter
		 *            The parameter document.
		 */
		private void createAddressParameters(IOSystemEntity ioSystemEntity, SSPDocumentType p_sspDocumentTypeIter)
			{
				RIOMBUSPARAMETERCONTENT content = (RIOMBUSPARAMETERCONTENT)p_sspDocumentTypeIter.getDocumentContent()
						.getDocumentContentAny().getAny();

				// Modules are collected first and added to the entity in one step. If reading
				// fails partway, no module from this document is added.
				List<AnalogueModule> analogueModuleList = new ArrayList<AnalogueModule>();
				for (ModuleParameters moduleParameterIter : content.getAtAnalogueModules())
					{
						// Analogue Modules
						AnalogueModule module = RuntimeFactory.eINSTANCE.createAnalogueModule();
						module.setDeviceID(moduleParameterIter.getU16ModuleNumber().getValue());
						// The fsst string is upper-cased before the enum lookup, so it must not be
						// null.
						module.setFsst(Fsst.get(moduleParameterIter.getFsst().toUpperCase()));
						module.setSlot(moduleParameterIter.getU16SlotNumber().getValue());
						for (Parameter parameterIter : moduleParameterIter.getAtModuleParameter())
							{
								AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE
										.createAnalogueModuleParameter();
								parameter.setId(parameterIter.getU8ID().getValue());
								// The first present width wins, in the order U32, U48, U64, S16,
								// U16. If none is present, only the ID is set. The channel loop
								// below uses the same order, and the two must stay in step.
								if (parameterIter.getU32Value() != null)
									{
										parameter.setLongIntValue(parameterIter.getU32Value().getValue());
										parameter.setLongInt(true);
									}
								else if (parameterIter.getU48Value() != null)
									{
										parameter.setParameter48BitValue(parameterIter.getU48Value().getValue());
										parameter.setParameter48Bit(true);
									}
								else if (parameterIter.getU64Value() != null)
									{
										parameter.setBigIntValue(parameterIter.getU64Value().getValue());
										parameter.setBigInt(true);
									}
								else if (parameterIter.getS16Value() != null)
									{
										parameter.setValue(parameterIter.getS16Value().getValue());
										parameter.setSigned(true);
									}
								else if (parameterIter.getU16Value() != null)
									{
										parameter.setValue(parameterIter.getU16Value().getValue());
										parameter.setSigned(false);
									}
								module.getParameters().add(parameter);
							}

						// Channels
						for (Channel channelIter : moduleParameterIter.getAtChannel())
							{
								AnalogueModuleChannel channel = RuntimeFactory.eINSTANCE.createAnalogueModuleChannel();
								for (Parameter parameterIter : channelIter.getAtParameter())
									{
										AnalogueModuleParameter parameter = RuntimeFactory.eINSTANCE
												.createAnalogueModuleParameter();
										parameter.setId(parameterIter.getU8ID().getValue());
										// Same precedence as for module parameters: U32, U48, U64,
										// S16, then U16. If none is present, only the ID is set.
										if (parameterIter.getU32Value() != null)
											{
												parameter.setLongIntValue(parameterIter.getU32Value().getValue());
												parameter.setLongInt(true);
											}
										else if (parameterIter.getU48Value() != null)
											{
												parameter.setParameter48BitValue(parameterIter.getU48Value().getValue());
												parameter.setParameter48Bit(true);
											}
										else if (parameterIter.getU64Value() != null)
											{
												parameter.setBigIntValue(parameterIter.getU64Value().getValue());
												parameter.setBigInt(true);
											}
										else if (parameterIter.getS16Value() != null)
											{
												parameter.setValue(parameterIter.getS16Value().getValue());
												parameter.setSigned(true);
											}
										else if (parameterIter.getU16Value() != null)
											{
												parameter.setValue(parameterIter.getU16Value().getValue());
												parameter.setSigned(false);
											}
										
										channel.getParameters().add(parameter);
									}
								module.getChannel().add(channel);
							}
						analogueModuleList.add(module);
					}
				ioSystemEntity.getAnalogueModules().addAll(analogueModuleList);
			}

		/**
		 * Diagnostics documents are not evaluated.
		 */
		private void createDiagnostics(IOSystemEntity ioSystemEntity, SSPDocumentType sspDocumentTypeIter)
			{
			}

		/**
		 * The method creates the MBUS configuration from the fs document.
		 * 
		 * @param returnValue
		 *            The runtime object the MBUS configuration is set in.
		 * 
		 * @param sspDocumentTypeIter
		 *            The fs document.
		 */
		private void createMBUSConfiguration(IOSystemEntity returnValue, SSPDocumentType sspDocumentTypeIter)
			{
				MBUSConfiguration configuration = RuntimeFactory.eINSTANCE.createMBUSConfiguration();
				// The configuration is attached before it is filled. If reading the content
				// throws, the entity keeps a partly filled configuration.
				returnValue.setMbusConfiguration(configuration);
				RIOMBUSFSCONTENT content = (RIOMBUSFSCONTENT)sspDocumentTypeIter.getDocumentContent()
						.getDocumentContentAny().getAny();
				configuration.setFsNumInputBytes(content.getU8NoInputBytes().getValue());
				configuration.setFsNumOutputBytes(content.getU8NoOutputBytes().getValue());

				configuration.setFsNumberOfModules(content.getU8NoModules().getValue());
				configuration.setFsNumAnalogueInputBytes(content.getU16NoAnalogueInputBytes().getValue());
				configuration.setFsNumAnalogueOutputBytes(content.getU16NoAnalogueOutputBytes().getValue());

				// The U32 value is narrowed to int. Values above Integer.MAX_VALUE wrap around,
				// for example 4294967295 becomes -1.
				configuration.setFsCycleTime(((Long)content.getU32FSCycleTime().getValue()).intValue());

				MBUSFsConfig mbusFsConfig = createMbusFsConfig(content);

				configuration.setFsContent(mbusFsConfig);

			}

		/**
		 * Builds the fs configuration: the three LED flags, then the output tests, then the input
		 * clock pulses. Each list is appended to in document order.
		 */
		private MBUSFsConfig createMbusFsConfig(RIOMBUSFSCONTENT content)
			{

				MBUSFsConfig mbusFsConfig = RuntimeFactory.eINSTANCE.createMBUSFsConfig();

				boolean bIndicateErrorLEDInput = convertShortToBoolean(content.getIndicateErrorLEDInput().getValue());
				mbusFsConfig.setIndicateLEDErrorInput(bIndicateErrorLEDInput);

				boolean bIndicateReleaseLED = convertShortToBoolean(content.getIndicateReleaseLED().getValue());
				mbusFsConfig.setIndicateReleaseLED(bIndicateReleaseLED);

				boolean bOperateReleaseLED = convertShortToBoolean(content.getOperateReleaseLED().getValue());
				mbusFsConfig.setOperateReleaseLED(bOperateReleaseLED);

				setOutputList(mbusFsConfig, content);

				setInputList(mbusFsConfig, content);

				return mbusFsConfig;
			}


		/**
		 * 
		 * This method set the analogue and digital outputs for the
		 * mbusFsConfig.
		 * 
		 * @param mbusFsConfig
		 *            The mbusFsConfig which is set the analogue and digital
		 *            outputs for.
		 * 
		 * @param content
		 *            The XML content of the analogue and digital outputs.
		 * 
		 */

		private void setOutputList(MBUSFsConfig mbusFsConfig, RIOMBUSFSCONTENT content)
			{
				OutputTests xmlOutputTests = content.getTOutputTests();
				List<Output> xmlOutputList = xmlOutputTests.getTOutput();
				for (Output xmlOutputIter : xmlOutputList)
					{
						com.dravera.pas.hwconfig.runtime.model.Output runtimeOutputOutput = RuntimeFactory.eINSTANCE.createOutput();
						runtimeOutputOutput.setActivationTest(convertShortToBoolean(xmlOutputIter.getBoActivationTest().getValue()));
						runtimeOutputOutput.setDeactivationTest(convertShortToBoolean(xmlOutputIter.getBoDeactivationTest().getValue()));
						mbusFsConfig.getOutputList().add(runtimeOutputOutput);
					}
			}

		/**
		 * 
		 * This method set the analogue and digital inputs for the mbusFsConfig.
		 * 
		 * @param mbusFsConfig
		 *            The mbusFsConfig which is set the analogue and digital
		 *            inputs for.
		 * 
		 * @param content
		 *            The XML content of the analogue and digital inputs.
		 * 
		 */
		private void setInputList(MBUSFsConfig mbusFsConfig, RIOMBUSFSCONTENT content)
			{
				InputClockPulseList xmlInputClockPulse = content.getTInputClockPulse();
				List<Input> xmlInputList = xmlInputClockPulse.getTInput();
				for (Input xmlInputIter : xmlInputList)
					{
						com.dravera.pas.hwconfig.runtime.model.Input runtimeInputOutput = RuntimeFactory.eINSTANCE.createInput();
						// The clock value of each input becomes the runtime test pulse.
						runtimeInputOutput.setTestPulse(xmlInputIter.getU8Clock().getValue());
						mbusFsConfig.getInputList().add(runtimeInputOutput);
					}
			}

		/**
		 * The method creates the address content with its runtime modules
		 * from the address document.
		 * 
		 * @param ioSystemEntity
		 *            The runtime object the address content is set in.
		 * 
		 * @param sspDocumentTypeIter
		 *            The address document.
		 */
		private void createAddressConfiguration(IOSystemEntity ioSystemEntity, SSPDocumentType sspDocumentTypeIter)
			{
				RIOMBUSAdressContent addressContent = RuntimeFactory.eINSTANCE.createRIOMBUSAdressContent();
				// The address content is attached before it is filled. If reading the content
				// throws, the entity keeps a partly filled object.
				ioSystemEntity.setAddressContent(addressContent);

				RIOMBUSADRESSCONTENT content = (RIOMBUSADRESSCONTENT)sspDocumentTypeIter.getDocumentContent()
						.getDocumentContentAny().getAny();

				// The U32 value is narrowed to int. Values above Integer.MAX_VALUE wrap around,
				// for example 4294967295 becomes -1.
				addressContent.setFsCycleTime(((Long)content.getU32FSCycleTime().getValue()).intValue());

				List<INT16UDC> referenceModuleContentList = content.getAu16ReferenceModuleNumber();

				// One runtime module per reference module number, in document order, with its
				// device ID and fsst taken from that entry.
				for (INT16UDC referenceModuleContentIter : referenceModuleContentList)
					{
						RuntimeModule runtimeModule = RuntimeFactory.eINSTANCE.createRuntimeModule();
						runtimeModule.setDeviceID(referenceModuleContentIter.getValue());
						runtimeModule.setFsst(Fsst.get(referenceModuleContentIter.getFsst()));
						addressContent.getRuntimeModules().add(runtimeModule);
					}
				// The entity's fsst is set only when the document says FS, compared ignoring case.
				// For any other value, it keeps the model's default.
				if (content.getFsst().equalsIgnoreCase(Fsst.FS.getName()))
					{
						addressContent.setFsst(Fsst.FS);
					}

			}

		/**
		 * Device application documents are not evaluated.
		 */
		private void createDeviceApplication(IOSystemEntity ioSystemEntity, SSPDocumentType sspDocumentTypeIter)
			{
			}

		/**
		 * This method sets the generic configuration, its data flow block and
		 * the fs task of the given io system entity.
		 * 
		 * @param ioSystemEntity
		 * @param sspDocumentTypeIter
		 */
		private void createGeneric(IOSystemEntity ioSystemEntity, SSPDocumentType sspDocumentTypeIter,
				boolean simulated)
			{
				RIOGenericConfiguration rioGenericConfiguration = RuntimeFactory.eINSTANCE
						.createRIOGenericConfiguration();
				// The configuration is attached before it is filled. If reading the content
				// throws, the entity keeps a partly filled configuration.
				ioSystemEntity.setRioGenericConfiguration(rioGenericConfiguration);

				RioGenericConfiguration xmlRioGenericConfiguration = (RioGenericConfiguration)sspDocumentTypeIter
						.getDocumentContent().getDocumentContentAny().getAny();

				// Use the fs cycle time entry, which is the first or else the second one
				CycleTimeEntry cycleTimeListEntry = xmlRioGenericConfiguration.getCycleTimeList().getCycleTimeTicker().get(0);
				String fs = cycleTimeListEntry.getFsst();
				if (!fs.equalsIgnoreCase("fs"))
					{
						cycleTimeListEntry = xmlRioGenericConfiguration.getCycleTimeList().getCycleTimeTicker().get(1);
					}
				long cycleTimeTicker = cycleTimeListEntry.getValue().getValue();

				rioGenericConfiguration.setFsCycleTimeTicker(cycleTimeTicker);

				readDocumentTranslationListSectionFromGenericXml(xmlRioGenericConfiguration,
						rioGenericConfiguration);

				createDataFlowBlock(xmlRioGenericConfiguration, rioGenericConfiguration, simulated);

				// This must run after createDataFlowBlock. The task code reads the consumption and
				// production groupings through getDataFlowBlock(), and addProductionToTask needs
				// the valid times that the production read stored in productionValidTimes.
				createIoSystemEntityTaskFs(ioSystemEntity, cycleTimeTicker);

			}

		/**
		 * 
		 * The method sets the consumptions and productions.
		 * 
		 * @param xmlRioGenericConfiguration
		 *            The XML configuration originated from the reader.
		 * 
		 * @param rioGenericConfiguration
		 *            The rio configuration to be modified.
		 */
		private void createDataFlowBlock(RioGenericConfiguration xmlRioGenericConfiguration,
				RIOGenericConfiguration rioGenericConfiguration, boolean simulated)
			{
				// The block is attached first, then filled with consumptions before productions.
				DataFlowBlock dataFlowBlock = RuntimeFactory.eINSTANCE.createDataFlowBlock();
				rioGenericConfiguration.setDataFlowBlock(dataFlowBlock);

				createConsumptionList(xmlRioGenericConfiguration, dataFlowBlock, simulated);

				createProductionList(xmlRioGenericConfiguration, dataFlowBlock, simulated);
			}

		/**
		 * The method sets the consumptionList.
		 * 
		 * @param xmlRioGenericConfiguration
		 *            The object which represents the XML configuration.
		 * 
		 * @param dataFlowBlock
		 *            The data flow block the consumptionList is set in.
		 */
		private void createConsumptionList(RioGenericConfiguration xmlRioGenericConfiguration,
				DataFlowBlock dataFlowBlock, boolean simulated)
			{
				ConsumptionDataFlowList consumptionDataFlowList = RuntimeFactory.eINSTANCE.createConsumptionDataFlowList();
				dataFlowBlock.setConsumptionList(consumptionDataFlowList);

				if (simulated)
					{
						createSimulatedConsumptionGroupingList(xmlRioGenericConfiguration, consumptionDataFlowList);
					}
				else
					{
						createRealConsumptionGroupingList(xmlRioGenericConfiguration, consumptionDataFlowList);
					}
			}

		/**
		 * The method sets the productionList.
		 * 
		 * @param xmlRioGenericConfiguration
		 *            The object which represents the XML configuration.
		 * 
		 * @param dataFlowBlock
		 *            The data flow block the productionList is set in.
		 */
		private void createProductionList(RioGenericConfiguration xmlRioGenericConfiguration,
				DataFlowBlock dataFlowBlock, boolean simulated)
			{
				ProductionDataFlowList productionDataFlowList = RuntimeFactory.eINSTANCE.createProductionDataFlowList();
				dataFlowBlock.setProductionList(productionDataFlowList);

				if (simulated)
					{
						createSimulatedProductionGroupingList(xmlRioGenericConfiguration, productionDataFlowList);
					}
				else
					{
						createRealProductionGroupingList(xmlRioGenericConfiguration, productionDataFlowList);
					}
			}

		/**
		 * The method sets the consumptionGroupngLists.
		 * 
		 * @param xmlRioGenericConfiguration
		 *            The object which represents the XML configuration.
		 * 
		 * @param consumptionDataFlowList
		 *            The list the consumption groupings are added to.
		 */
		private void createRealConsumptionGroupingList(RioGenericConfiguration xmlRioGenericConfiguration,
				ConsumptionDataFlowList consumptionDataFlowList)
			{

				EList<ConsumptionGrouping> consumptionGroupingList = consumptionDataFlowList
						.getConsumptionGroupingList();

				// Check for HW consumption
				if (consumptionExists(xmlRioGenericConfiguration, ":pio.fs"))
					{
						ConsumptionGrouping consumptionGrouping = RuntimeFactory.eINSTANCE.createHardwareConsumptionGrouping();
						consumptionGroupingList.add(consumptionGrouping);
						// Provisional value only. readConsumptionDataFlowSectionFromGenericXml
						// reads the same entry found by consumptionExists and overwrites it with
						// that entry's fsst.
						consumptionGrouping.setFsst(Fsst.FS);
						readConsumptionDataFlowSectionFromGenericXml(xmlRioGenericConfiguration, consumptionGrouping,
								":pio.fs", true);

						readConsumptionDataFlowMappingSectionFromGenericXml(xmlRioGenericConfiguration,
								consumptionGrouping, ":pio.fs");
					}

			}

		/**
		 * 
		 * The method sets the consumptionGroupngLists as simulated
		 * consumptionGroupings.
		 * 
		 * @param xmlRioGenericConfiguration
		 *            The object which represents the XML configuration.
		 * 
		 * @param consumptionDataFlowList
		 *            The list the consumption groupings are added to.
		 */
		private void createSimulatedConsumptionGroupingList(RioGenericConfiguration xmlRioGenericConfiguration,
				ConsumptionDataFlowList consumptionDataFlowList)
			{

				EList<ConsumptionGrouping> consumptionGroupingList = consumptionDataFlowList
						.getConsumptionGroupingList();

				// A grouping is added even when no consumption ID ends with "cons". It then has no
				// elements and no names.
				ConsumptionGrouping consumptionGrouping = RuntimeFactory.eINSTANCE.createSimulatedConsumptionGrouping();
				consumptionGroupingList.add(consumptionGrouping);
				readConsumptionDataFlowSectionFromGenericXml(xmlRioGenericConfiguration, consumptionGrouping,
						"cons", false);

				readConsumptionDataFlowMappingSectionFromGenericXml(xmlRioGenericConfiguration,
						consumptionGrouping, "cons");

			}

		/**
		 * The method sets the productionGroupngLists.
		 * 
		 * @param xmlRioGenericConfiguration
		 *            The object which represents the XML configuration.
		 * 
		 * @param productionDataFlowList
		 *            The list the production groupings are added to.
		 */
		private void createRealProductionGroupingList(RioGenericConfiguration xmlRioGenericConfiguration,
				ProductionDataFlowList productionDataFlowList)
			{

				EList<ProductionGrouping> productionGroupingList = productionDataFlowList.getProductionGroupingList();

				// Check for PVM production
				if (productionExists(xmlRioGenericConfiguration, ":pvm.pii"))
					{

						// PVM Production Grouping
						ProductionGrouping productionGrouping = RuntimeFactory.eINSTANCE.createPVMProductionGrouping();
						productionGroupingList.add(productionGrouping);
						// Provisional value only. The read below overwrites it with the fsst of
						// the matching production entry.
						productionGrouping.setFsst(Fsst.FS);
						readProductionDataFlowSectionFromGenericXml(xmlRioGenericConfiguration, productionGrouping,
								":pvm.pii", true);

						readProductionDataFlowMappingSectionFromGenericXml(xmlRioGenericConfiguration,
								productionGrouping, ":pvm.pii");
					}

				// Check for HW production
				if (productionExists(xmlRioGenericConfiguration, ":pii.fs"))
					{

						// Hardware Production Grouping
						ProductionGrouping productionGrouping = RuntimeFactory.eINSTANCE.createHardwareProductionGrouping();
						productionGroupingList.add(productionGrouping);
						// Provisional value only. The read below overwrites it with the fsst of
						// the matching production entry.
						productionGrouping.setFsst(Fsst.FS);
						readProductionDataFlowSectionFromGenericXml(xmlRioGenericConfiguration, productionGrouping,
								":pii.fs", true);

						readProductionDataFlowMappingSectionFromGenericXml(xmlRioGenericConfiguration,
								productionGrouping, ":pii.fs");
					}

			}

		/**
		 * 
		 * The method sets the productionGroupngLists as simulated
		 * productionGroupngLists.
		 * 
		 * @param xmlRioGenericConfiguration
		 *            The object which represents the XML configuration.
		 * 
		 * @param productionDataFlowList
		 *            The list the production groupings are added to.
		 */
		private void createSimulatedProductionGroupingList(RioGenericConfiguration xmlRioGenericConfiguration,
				ProductionDataFlowList productionDataFlowList)
			{

				EList<ProductionGrouping> productionGroupingList = productionDataFlowList.getProductionGroupingList();

				// A grouping is added even when no production ID ends with "prod". It then has no
				// elements and no names.
				ProductionGrouping productionGrouping = RuntimeFactory.eINSTANCE.createSimulatedProductionGrouping();
				productionGroupingList.add(productionGrouping);
				readProductionDataFlowSectionFromGenericXml(xmlRioGenericConfiguration, productionGrouping, "prod",
						false);

				readProductionDataFlowMappingSectionFromGenericXml(xmlRioGenericConfiguration, productionGrouping,
						"prod");

			}

		/**
		 * 
		 * The method reads the documentTranslationList section from the XML
		 * configuration and sets it in the runtime configuration.
		 * 
		 * @param xmlRioGenericConfiguration
		 *            The object which represents the XML configuration.
		 * 
		 * @param rioGenericConfiguration
		 *            The object which is created out of the
		 *            xmlRioGenericConfiguration.
		 */
		private void readDocumentTranslationListSectionFromGenericXml(
				RioGenericConfiguration xmlRioGenericConfiguration, RIOGenericConfiguration rioGenericConfiguration)
			{
				List<DocumentTranslationEntry> documentTranslationList = xmlRioGenericConfiguration.getDocumentTranslationList().getDocumentTranslation();
				for (DocumentTranslationEntry documentTranslationIter : documentTranslationList)
					{
						com.dravera.pas.hwconfig.runtime.model.DocumentTranslationEntry entry = RuntimeFactory.eINSTANCE
								.createDocumentTranslationEntry();
						entry.setExternalID(documentTranslationIter.getExternalId().getSSPIDName().getValue());
						entry.setInternalID(documentTranslationIter.getInternalId().getSSPIDName().getValue());
						// chid is narrowed from long to int, so values outside the int range wrap
						// around.
						entry.setChid(((Long)documentTranslationIter.getChid().longValue()).intValue());

						rioGenericConfiguration.getDocumentTranslationList().add(entry);

					}
			}

		/**
		 * 
		 * The method checks if a consumption with the given identifier exists
		 * in the XML configuration.
		 * 
		 * @param xmlRioGenericConfiguration
		 *            The object connected to the XML configuration.
		 * 
		 * @param identifier
		 *            The identifier of the requested consumption.
		 * 
		 * @return true if consumption exists, false otherwise.
		 */
		private boolean consumptionExists(RioGenericConfiguration xmlRioGenericConfiguration, String identifier)
			{
				SSPConsumptionListDC consumptionList = xmlRioGenericConfiguration.getDataFlow().getConsumptionList();
				List<SSPConsumptionDC> consumptionListObject = consumptionList.getConsumption();
				for (SSPConsumptionDC consumptionObjectIter : consumptionListObject)
					{
						String tConsumptionId = consumptionObjectIter.getTConsumptionID().getSSPIDName().getValue();
						// This is a suffix match, so any ID ending with the identifier counts.
						if (tConsumptionId.endsWith(identifier))
							{
								return true;
							}
					}
				return false;
			}

		/**
		 * 
		 * The method reads the consumptionDataFlow section from the XML
		 * configuration and sets it in the runtime configuration.
		 * 
		 * @param xmlRioGenericConfiguration
		 *            The object which represents the XML configuration.
		 * 
		 * @param consumptionGrouping
		 *            The consumption grouping the elements are added to.
		 */
		private void readConsumptionDataFlowSectionFromGenericXml(RioGenericConfiguration xmlRioGenericConfiguration,
				ConsumptionGrouping consumptionGrouping, String identifier, boolean fillOffsets)
			{
				SSPConsumptionListDC consumptionList = xmlRioGenericConfiguration.getDataFlow().getConsumptionList();
				List<SSPConsumptionDC> consumptionListObject = consumptionList.getConsumption();
				for (SSPConsumptionDC consumptionObjectIter : consumptionListObject)
					{
						String tConsumptionId = consumptionObjectIter.getTConsumptionID().getSSPIDName().getValue();
						if (tConsumptionId.endsWith(identifier))
							{
								consumptionObjectIter.getGraceTime();
								consumptionGrouping.setFsst(Fsst.get(consumptionObjectIter.getFsst()));

								List<SSPConsumptionDC.ListOfElements.Element> elementList = consumptionObjectIter.getListOfElements().getElement();
								for (SSPConsumptionDC.ListOfElements.Element listOfElementsIter : elementList)
									{

										com.dravera.pas.sspbuildsystem.model.Element runtimeElement = ModelFactory.eINSTANCE.createElement();
										runtimeElement.setIndex(((Long)listOfElementsIter.getIndex().getValue()).intValue());
										runtimeElement.setType(listOfElementsIter.getType().getValue().name());
										runtimeElement.setElementName(listOfElementsIter.getName().getValue());
										runtimeElement.setFsst(Fsst.get(listOfElementsIter.getType().getFsst().toUpperCase()));

										// When offsets are not filled, which is the simulated
										// path, offset and bit offset keep the model defaults.
										if (fillOffsets)
											{

												runtimeElement.setOffset(((Long)listOfElementsIter.getOffset().getValue()).intValue());
												runtimeElement.setBitoffset(((Long)listOfElementsIter.getBitOffset().getValue()).intValue());

											}
										// The reaction is looked up by its numeric value.
										runtimeElement.setInvalidityReaction(InvalidityReaction.get(((Long)listOfElementsIter.getInvalidityReaction().getValue()).intValue()));

										consumptionGrouping.getElementList().add(runtimeElement);
									}

								// Only the first consumption whose ID ends with the identifier is
								// read; later matches are ignored. The mapping readers, by
								// contrast, keep the last match.
								return;
							}
					}
			}

		/**
		 * 
		 * The method checks if a production with the given identifier exists
		 * in the XML configuration.
		 * 
		 * @param xmlRioGenericConfiguration
		 *            The object connected to the XML configuration.
		 * 
		 * @param identifier
		 *            The identifier of the requested production.
		 * 
		 * @return true if production exists, false otherwise.
		 */
		private boolean productionExists(RioGenericConfiguration xmlRioGenericConfiguration, String identifier)
			{
				SSPProductionListDC productionList = xmlRioGenericConfiguration.getDataFlow().getProductionList();
				List<SSPProductionDC> productionListObject = productionList.getProduction();
				for (SSPProductionDC productionObjectIter : productionListObject)
					{
						String tProductionId = productionObjectIter.getTProductionID().getSSPIDName().getValue();
						// This is a suffix match, so any ID ending with the identifier counts.
						if (tProductionId.endsWith(identifier))
							{
								return true;
							}
					}
				return false;
			}

		/**
		 * 
		 * The method reads the productionDataFlow section from the XML
		 * configuration and sets it in the runtime configuration.
		 * 
		 * @param xmlRioGenericConfiguration
		 *            The object which represents the XML configuration.
		 * 
		 * @param productionGrouping
		 *            The production grouping the elements are added to.
		 */
		private void readProductionDataFlowSectionFromGenericXml(RioGenericConfiguration xmlRioGenericConfiguration,
				ProductionGrouping productionGrouping, String identifier, boolean setOffsets)
			{
				SSPProductionListDC productionList = xmlRioGenericConfiguration.getDataFlow().getProductionList();
				List<SSPProductionDC> productionListObject = productionList.getProduction();
				for (SSPProductionDC productionObjectIter : productionListObject)
					{
						String tProductionId = productionObjectIter.getTProductionID().getSSPIDName().getValue();
						if (tProductionId.endsWith(identifier))
							{

								INT32UDC validTime = productionObjectIter.getDefaultValidTime();
								// Stored under the full production ID for the later lookup in
								// addProductionToTask.
								productionValidTimes.put(tProductionId, validTime);

								List<SSPProductionDC.ListOfElements.Element> elementList = productionObjectIter.getListOfElements().getElement();
								productionGrouping.setFsst(Fsst.get(productionObjectIter.getFsst()));

								// Filled in lockstep with the element list. Position i holds the
								// valid-bit position of the i-th element added, which matches its
								// list position because the grouping was created empty by the
								// caller.
								int[] validBitsIndex = new int[elementList.size()];

								int index = 0;

								for (SSPProductionDC.ListOfElements.Element listOfElementsIter : elementList)
									{

										com.dravera.pas.sspbuildsystem.model.Element runtimeElement = ModelFactory.eINSTANCE.createElement();
										validBitsIndex[index] = ((Long)listOfElementsIter.getValidBit().getValue()).intValue();
										runtimeElement.setIndex(((Long)listOfElementsIter.getIndex().getValue()).intValue());
										runtimeElement.setType(listOfElementsIter.getType().getValue().name());
										runtimeElement.setFsst(Fsst.get(listOfElementsIter.getType().getFsst().toUpperCase()));
										runtimeElement.setElementName(listOfElementsIter.getName().getValue());

										// When offsets are not filled, which is the simulated
										// path, offset and bit offset keep the model defaults.
										if (setOffsets)
											{

												runtimeElement.setOffset(((Long)listOfElementsIter.getOffset().getValue()).intValue());
												runtimeElement.setBitoffset(((Long)listOfElementsIter.getBitOffset().getValue()).intValue());

											}

										productionGrouping.getElementList().add(runtimeElement);
										index++;
									}

								// Links each element to its valid-bit element by list position,
								// not by the element's index attribute. For example, validBit
								// values [2, 2, 2] make elements 0 and 1 point to element 2, and
								// element 2 points to itself. A value outside the list gives a
								// null valid bit.
								for (int outerIndex = 0; outerIndex < validBitsIndex.length; outerIndex++)
									{
										Element dataElement = getElementFromIndex(productionGrouping, outerIndex);
										Element validBitElement = getElementFromIndex(productionGrouping,
												validBitsIndex[outerIndex]);
										dataElement.setValidBit(validBitElement);
									}

								// Only the first production whose ID ends with the identifier is
								// read; later matches are ignored.
								return;
							}
					}
			}

		/**
		 * The method determines the element with the given position.
		 * 
		 * @param productionGrouping
		 *            The object which defines the investigated elements.
		 * 
		 * @param p_index
		 *            The index of the requested element.
		 * 
		 * @return The requested element object.
		 */
		private Element getElementFromIndex(ProductionGrouping productionGrouping, int p_index)
			{
				// Walks the list, so each call costs O(n) and the valid-bit linking costs O(n²)
				// overall. Returns null when p_index is negative or not below the list size.
				int index = 0;
				Element returnValue = null;
				EList<Element> elementList = productionGrouping.getElementList();
				for (Element elementIter : elementList)
					{
						if (index == p_index)
							{
								returnValue = elementIter;
								break;
							}
						index++;
					}
				return returnValue;
			}

		/**
		 * This method reads the consumption mapping section of the xml
		 * configuration and sets the mapping names in the runtime
		 * configuration.
		 * 
		 * @param xmlRioGenericConfiguration
		 *            The SSPXMl configuration which contains the mapping
		 *            section.
		 * 
		 * @param consumptionGrouping
		 *            The consumption grouping the mapping names are set in.
		 * 
		 * @param identifier
		 *            The identifier of the consumption.
		 */
		private void readConsumptionDataFlowMappingSectionFromGenericXml(RioGenericConfiguration xmlRioGenericConfiguration,
				ConsumptionGrouping consumptionGrouping, String identifier)
			{
				ConsumptionList consumptionList = xmlRioGenericConfiguration.getDataFlowMapping().getConsumptionList();
				List<Consumption> consumptionDescriptionList = consumptionList.getConsumption();
				// There is no break, so when several entries end with the identifier, the last one
				// sets the names.
				for (Consumption consumptionDescriptionIter : consumptionDescriptionList)
					{
						String tConsumptionId = consumptionDescriptionIter.getExternal().getSSPIDName().getValue();
						if (tConsumptionId.endsWith(identifier))
							{
								consumptionGrouping.setExternalName(consumptionDescriptionIter.getExternal().getSSPIDName().getValue());
								consumptionGrouping.setInternalName(consumptionDescriptionIter.getInternal().getSSPIDName().getValue());
							}
					}
			}

		/**
		 * This method reads the production mapping section of the xml
		 * configuration and sets the mapping names in the runtime
		 * configuration.
		 * 
		 * @param xmlRioGenericConfiguration
		 *            The SSPXMl configuration which contains the mapping
		 *            section.
		 * 
		 * @param productionGrouping
		 *            The production grouping the mapping names are set in.
		 * 
		 * @param identifier
		 *            The identifier of the production.
		 */
		private void readProductionDataFlowMappingSectionFromGenericXml(RioGenericConfiguration xmlRioGenericConfiguration,
				ProductionGrouping productionGrouping, String identifier)
			{
				ProductionList productionList = xmlRioGenericConfiguration.getDataFlowMapping().getProductionList();
				List<Production> productionDescriptionList = productionList.getProduction();
				// There is no break, so when several entries end with the identifier, the last one
				// sets the names.
				for (Production productionDescriptionIter : productionDescriptionList)
					{
						String tProductionId = productionDescriptionIter.getExternal().getSSPIDName().getValue();
						if (tProductionId.endsWith(identifier))
							{
								productionGrouping.setInternalName(productionDescriptionIter.getExternal().getSSPIDName().getValue());
								productionGrouping.setExternalName(productionDescriptionIter.getInternal().getSSPIDName().getValue());
							}
					}
			}

		/**
		 * This method sets the task in the given runtime io system entity as
		 * task_fs.
		 * 
		 * @param ioSystemEntity
		 *            The object which is modified.
		 * 
		 * @param p_cycletimeticker
		 *            The cycletime ticker which is set as cycle time of the
		 *            Task.
		 * 
		 * @return The task which is set in the io system entity object.
		 */
		private Task createIoSystemEntityTaskFs(IOSystemEntity ioSystemEntity, long p_cycletimeticker)
			{
				// The task collects every grouping of the entity's data flow block, consumptions
				// first.
				Task task = ModelFactory.eINSTANCE.createTask();

				addConsumptionsToTask(ioSystemEntity, task);

				addProductionsToTask(ioSystemEntity, task);

				// Do not add empty tasks
				if ((task.getConsumptions().size() > 0) || (task.getProductions().size() > 0))
					{
						ioSystemEntity.getTasks().add(task);
						task.setParentEntity(ioSystemEntity);
					}

				task.setTaskName(ioSystemEntity.getEntityName());
				task.setMinimalCycleTime(ioSystemEntity.getFsMinCycleTime());
				task.setMaximalCycleTime(ioSystemEntity.getFsMaxCycleTime());
				// The long ticker is narrowed to int. Values above Integer.MAX_VALUE wrap around,
				// for example 2147483648 becomes -2147483648.
				task.setCycleTime(((Long)p_cycletimeticker).intValue());

				return task;
			}

		/**
		 * This method sets all the consumptions in the given taks.
		 * 
		 * @param ioSystemEntity
		 *            The object which contains the consumptions.
		 * 
		 * @param task
		 *            The task in which the consumptions are set.
		 */
		private void addConsumptionsToTask(IOSystemEntity ioSystemEntity, Task task)
			{
				EList<ConsumptionGrouping> consumptionGroupingList = ioSystemEntity.getRioGenericConfiguration().getDataFlowBlock().getConsumptionList().getConsumptionGroupingList();
				for (ConsumptionGrouping consumptionGroupingIter : consumptionGroupingList)
					{
						addConsumptionToTask(ioSystemEntity, consumptionGroupingIter, task);
					}

			}

		/**
		 * This method sets all productions into the given task.
		 * 
		 * @param ioSystemEntity
		 *            The object which contains the productions.
		 * 
		 * @param task
		 *            The task in which the productions are set.
		 */
		private void addProductionsToTask(IOSystemEntity ioSystemEntity, Task task)
			{
				EList<ProductionGrouping> productionGroupingList = ioSystemEntity.getRioGenericConfiguration().getDataFlowBlock().getProductionList().getProductionGroupingList();
				for (ProductionGrouping productionGroupingIter : productionGroupingList)
					{
						addProductionToTask(ioSystemEntity, productionGroupingIter, task);
					}

			}

		/**
		 * This method adds a consumption to a task.
		 * 
		 * @param ioSystemEntity
		 *            The object which contains the consumptions.
		 * 
		 * @param consumptionGroupingIter
		 *            THe consumptionGrouping which is set in the given task.
		 * 
		 * @param task
		 *            The task in which the consumptionGrouping is set.
		 */
		private void addConsumptionToTask(IOSystemEntity ioSystemEntity, ConsumptionGrouping consumptionGroupingIter,
				Task task)
			{
				com.dravera.pas.sspbuildsystem.model.Consumption consumption = ModelFactory.eINSTANCE.createConsumption();
				// The consumption is named after the grouping's external name.
				consumption.setConsumptionName(consumptionGroupingIter.getExternalName());
				consumption.getElements().addAll(consumptionGroupingIter.getElementList());
				for (Element elementIter : consumption.getElements())
					{
						elementIter.setParentDataFlowNode(consumption);
					}
				task.getConsumptions().add(consumption);
				consumption.getParentTasks().add(task);
			}

		/**
		 * This method adds a production to a task.
		 * 
		 * @param ioSystemEntity
		 *            The object which contains the productions.
		 * 
		 * @param productionGroupingIter
		 *            THe productionGrouping which is set in the given task.
		 * 
		 * @param task
		 *            The task in which the productionGrouping is set.
		 */
		private void addProductionToTask(IOSystemEntity ioSystemEntity, ProductionGrouping productionGroupingIter,
				Task task)
			{
				com.dravera.pas.sspbuildsystem.model.Production production = ModelFactory.eINSTANCE.createProduction();
				// The production is named after the grouping's internal name, and the same name is
				// the key for the valid-time lookup below.
				production.setProductionName(productionGroupingIter.getInternalName());
				production.getElements().addAll(productionGroupingIter.getElementList());

				// The map is keyed by the full production ID stored in
				// readProductionDataFlowSectionFromGenericXml, but the lookup uses the grouping's
				// internal name. A value is found only when those two strings are equal; otherwise
				// get returns null and the next line throws a NullPointerException.
				INT32UDC validTimeUDC = productionValidTimes.get(productionGroupingIter.getInternalName());

				production.setValidTime(validTimeUDC.getValue());

				// Each element now points back to this production as its parent node.
				for (Element elementIter : production.getElements())
					{
						elementIter.setParentDataFlowNode(production);
					}

				task.getProductions().add(production);
				production.getParentTasks().add(task);

			}

		/**
		 * 
		 * This method converts a short value to a boolean value.
		 * 
		 * @param sValue Short value to be converted to a boolean.
		 * @return the value as a Boolean value.
		 */
		private boolean convertShortToBoolean(short sValue) {

			boolean bValue = false;
			// Any nonzero value maps to true, for example 1, 2 and -1; only 0 gives false.
			if (sValue != 0)
				{
					bValue =true;
				}

			return bValue;
		}
}
