/*
 * Turns the PROFIsafe XML documents of each runtime device back into a runtime model, compares
 * that model with the original runtime model, converts it into an engineering Profibus
 * configuration, and compares that configuration with the original project. transformXMLtoRuntime
 * hands documents to parseIoDoc and parseRioGenericDoc, which build modules, a task and its data
 * flow; RTcompare, transformRuntimeToEng and EngCompare then work on those results. The
 * comparisons and getCrc rely on text dumps built by DumpHelper, and diff reports the first
 * differing line. RTcompare stores the original project name in a static field that
 * transformRuntimeToEng needs, so RTcompare must run first.
 */
package com.dravera.pas.profisafe.runtime.safetyloop;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profisafe.runtime.model.ModelFactory;
import com.dravera.pas.profisafe.runtime.model.ProfisafeConsumption;
import com.dravera.pas.profisafe.runtime.model.ProfisafeDocumentTranslationEntry;
import com.dravera.pas.profisafe.runtime.model.ProfisafeProduction;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeFailsafeModule;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeModule;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuildContributor;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPElementDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.RIODPSFSCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TDPSLAVECONFIGURATION;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSASSEMBLY;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSCONFIGBYTES;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSDPCONFIG;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TMODULECONFIG;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TPROFISAFECONFIGURATION;
import com.dravera.ssp.xmlmodel.v1.rio.generic.DocumentTranslationEntry;
import com.dravera.ssp.xmlmodel.v1.rio.generic.RioGenericConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Reverse-build contributor for PROFIsafe. Apart from the static project name and logger, it keeps
 * no state between calls; each dump gets its own DumpHelper.
 */
public class ProfisafeReverseBuilder implements IReverseBuildContributor {

	@Override
	public void transformXMLtoRuntime(BuildContext buildContext, LinkedHashMap<PilzDevice, ArrayList<SSPDocumentType>> rtDeviceXMLdocsMap,
			NetworkRuntime shadowRuntimeModel) throws SafetyLoopException {
		// Each device gets a fresh ProfisafeRuntimeConfiguration, attached in both directions,
		// before its documents are parsed.
		for (Map.Entry<PilzDevice, ArrayList<SSPDocumentType>> entry : rtDeviceXMLdocsMap.entrySet()) {
			PilzDevice originalDevice = entry.getKey();

			// Devices without PROFIsafe support get no runtime configuration at all, so the later
			// steps find none on them.
			if (!ProfibusDomainLogic.deviceSupportsProfisafe(originalDevice, false))
				continue;

			// We have a Profibus/Profisafe configuration
			ProfisafeRuntimeConfiguration profisafeSystemEntity = ModelFactory.eINSTANCE.createProfisafeRuntimeConfiguration();
			originalDevice.getSystemEntities().add(profisafeSystemEntity);
			profisafeSystemEntity.setParentDevice(originalDevice);

			// The order of this list matters: parseRioGenericDoc reads the task that parseIoDoc
			// creates, so if the generic document comes first, no task exists yet and its
			// cycle-time check and task links are skipped.
			ArrayList<SSPDocumentType> docs = entry.getValue();

			// The generic document is matched by its document name, while the IO document and the
			// ignored document are matched by document type.
			String genericConfigDocName = ProfibusDomainLogic.getGenericDocName(profisafeSystemEntity);

			// There's more then one doc describing the device.
			for (SSPDocumentType doc : docs) {
				// Parse RIO IO doc
				if (doc.getDocumentHeader().getDocumentType().getSSPIDName().equals("ssp.platform.sw_domain::rio.dps.fs.config"))
					parseIoDoc(profisafeSystemEntity, doc);

				// Parse RIO generic config doc
				else if (doc.getDocumentHeader().getDocumentName().equals(genericConfigDocName)) {
					// Documents that match none of the branches are skipped without error.
					parseRioGenericDoc(profisafeSystemEntity, doc);
				}

				else if (doc.getDocumentHeader().getDocumentType().getSSPIDName().equals("ssp.platform.sw_domain::sfw.dab.config.v1")) {
					// This doc is not interesting here.
				}
			}
			// Called for its side effect only; its return value is discarded.
			allowInterceptionOfProfisafeRuntimeConfiguration(profisafeSystemEntity);
		}
	}

	/**
	 * Fills the runtime configuration from the fail-safe IO document: byte order, one runtime
	 * module per module config, and the F-module's submodules. Only the F-module branch creates
	 * the task that parseRioGenericDoc and transformRuntimeToEng later read.
	 */
	private void parseIoDoc(ProfisafeRuntimeConfiguration profisafeSystemEntity, SSPDocumentType doc) {
		RIODPSFSCONFIGCONTENT fsConfigContent = (RIODPSFSCONFIGCONTENT) doc.getDocumentContent().getDocumentContentAny().getAny();
		TDPSLAVECONFIGURATION rIODPSLAVECONFIGCONTENT = fsConfigContent.getDPslaveConfiguration();
		TFBUSDPCONFIG tdpslaveconfiguration = rIODPSLAVECONFIGCONTENT.getTFbusDPConfig();
		StringDC endianness = tdpslaveconfiguration.getSFbusEndianess();
		// Only the exact value "big" turns byte swapping on; any other endianness string leaves it
		// off.
		profisafeSystemEntity.setByteSwap(endianness.getValue().equals("big"));
		TFBUSASSEMBLY tfbusassembly = rIODPSLAVECONFIGCONTENT.getTFbusAssembly();
		TPROFISAFECONFIGURATION psafeCfg = fsConfigContent.getPROFIsafeConfiguration();
		ProfisafeRuntimeFailsafeModule fModule = null;
		int fModuleCount = 0;
		for (TMODULECONFIG tmoduleconfig : tfbusassembly.getTModuleConfig()) {
			ProfisafeRuntimeModule psafeRuntimeModule = null;
			TFBUSCONFIGBYTES cfgBytes = tmoduleconfig.getTFbusConfigBytes();
			Object o;
			// The slave module name decides the kind: a fail-safe top-level type becomes a
			// ProfisafeRuntimeFailsafeModule, anything else a plain ProfisafeRuntimeModule.
			if (ProfibusDomainLogic.isFailsafeTopLevelModuleType(tmoduleconfig.getSPSS4000Name().getValue())) {
				// The destination address below comes from the PROFIsafe section, so an F-module
				// without that section fails here instead of with a null dereference.
				Assert.isNotNull(psafeCfg, "There should be a PROFIsafe config if there is an F-module");
				o = ModelFactory.eINSTANCE.createProfisafeRuntimeFailsafeModule();
				fModuleCount++;
				fModule = (ProfisafeRuntimeFailsafeModule) o;
				fModule.setFDestAddr(psafeCfg.getTProfisafeParams().getU16FDestAddr().getValue());
				// The task is named after the configuration entity and takes the slave's cycle
				// time. It is created once per F-module, and the assertion after the loop allows
				// only one.
				Task task = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createTask();
				task.setParentEntity(profisafeSystemEntity);
				profisafeSystemEntity.getTasks().add(task);
				task.setTaskName(profisafeSystemEntity.getEntityName());
				task.setCycleTime(rIODPSLAVECONFIGCONTENT.getU32CycleTime().getValue());
				// An F-module keeps its config bytes as a list of ints, while plain modules store
				// them in numbered octet fields.
				for (INT8UST octet : cfgBytes.getU8Octet()) {
					fModule.getConfigBytes().add((int) octet.getValue());
				}
			} else {
				o = ModelFactory.eINSTANCE.createProfisafeRuntimeModule();
				// Octet numbering starts at 1, so the first byte goes to setOctet1, the second to
				// setOctet2, and so on.
				int n = 1;
				for (INT8UST octet : cfgBytes.getU8Octet()) {
					set_rt_octetN(n++, (ProfisafeRuntimeModule) o, octet);
				}
			}
			((ProfisafeRuntimeModule) o).setMasterModuleName(tmoduleconfig.getSGSDName().getValue());
			((ProfisafeRuntimeModule) o).setSlaveModuleName(tmoduleconfig.getSPSS4000Name().getValue());
			// Modules are appended in document order, which is the order the later dumps and the
			// engineering conversion use.
			profisafeSystemEntity.getModules().add((ProfisafeRuntimeModule) o);
		}
		// Checked only after all modules are read, so two F-modules still produce two tasks before
		// the assertion fails.
		Assert.isTrue(fModuleCount<=1, "There cannot be more than one PROFIsafe F-Module");
		if (psafeCfg != null) {
			// Submodules carry only a slave module name, and all of them are attached to the
			// single F-module found above.
			for (StringDC subModName : psafeCfg.getTProfisafeAssembly().getSSubmodule()) {
				ProfisafeRuntimeModule subModule = ModelFactory.eINSTANCE.createProfisafeRuntimeModule();
				subModule.setSlaveModuleName(subModName.getValue());
				fModule.getSubModules().add(subModule);
			}
		}
	}

	/**
	 * Replaces any earlier generic configuration with a fresh one, then fills its translation list
	 * and data flow. If parseIoDoc has already run, the ticker is set from the first task's cycle
	 * time.
	 */
	protected void parseRioGenericDoc(ProfisafeRuntimeConfiguration profisafeSystemEntity, SSPDocumentType doc) throws SafetyLoopException {
		RioGenericConfiguration genericConfiguration = (RioGenericConfiguration) doc.getDocumentContent().getDocumentContentAny().getAny();
		profisafeSystemEntity.setRioGenericConfiguration(ModelFactory.eINSTANCE.createProfisafeRioGenericConfiguration());
		getDocumentTranslationList(genericConfiguration, profisafeSystemEntity);
		getDataFlow(genericConfiguration, profisafeSystemEntity);
		if (profisafeSystemEntity.getTasks().size() > 0) {
			profisafeSystemEntity.getRioGenericConfiguration().setCycleTimeTicker(profisafeSystemEntity.getTasks().get(0).getCycleTime());
		}
	}

	/**
	 * Copies only the external ID name of each translation entry; no other field of the document
	 * entry is carried over.
	 */
	private void getDocumentTranslationList(RioGenericConfiguration genericConfiguration, ProfisafeRuntimeConfiguration safetyLoop) {
		for (DocumentTranslationEntry docTranslationEntry : genericConfiguration.getDocumentTranslationList().getDocumentTranslation()) {
			ProfisafeDocumentTranslationEntry entry = ModelFactory.eINSTANCE.createProfisafeDocumentTranslationEntry();
			entry.setExternalID(docTranslationEntry.getExternalId().getSSPIDName().getValue());
			safetyLoop.getRioGenericConfiguration().getDocumentTranslationList().add(entry);
		}

	}

	/**
	 * Shared by consumptions and productions for the common element fields. Fsst is looked up from
	 * the lowercased document string, and the type is stored as the enum constant's name.
	 */
	private Element docElement2RtElement(com.dravera.ssp.xmlmodel.core.basictypes.SSPElementDC docElement) {
		Element rtElement = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createElement();
		String elementNameFromXml = docElement.getName().getValue();
		rtElement.setElementName(elementNameFromXml);
		rtElement.setFsst(Fsst.getByName(docElement.getFsst().toLowerCase()));
		rtElement.setIndex((int) docElement.getIndex().getValue());
		rtElement.setType(docElement.getType().getValue().name());
		return rtElement;
	}

	/**
	 * Rebuilds consumptions and productions from the document's data flow block and links them to
	 * the first task, if one exists.
	 */
	private void getDataFlow(RioGenericConfiguration genericConfiguration, ProfisafeRuntimeConfiguration safetyLoop) throws SafetyLoopException {
		SSPDataflowBlockDC dataflowBlockDC = genericConfiguration.getDataFlow();
		Task task = null;
		if (safetyLoop.getTasks().size() > 0) {
			task = safetyLoop.getTasks().get(0);
			// Only the first ticker in the cycle time list is compared. A mismatch with the task
			// built from the IO document aborts the reverse build with a SafetyLoopException.
			long cycleTime = genericConfiguration.getCycleTimeList().getCycleTimeTicker().get(0).getValue().getValue();
			if (cycleTime != task.getCycleTime()) {
				throw new SafetyLoopException("Cycle time from RIO config cycle time list should match cycle time from the " + task.getTaskName() + " task that was reversed earlier");
			}
		}
		for (SSPConsumptionDC consumptionDC : dataflowBlockDC.getConsumptionList().getConsumption()) {
			// Entries whose Fsst equals DocumentUtils.ST, compared case-insensitively, are left
			// out of the runtime model.
			if (consumptionDC.getFsst().equalsIgnoreCase(DocumentUtils.ST))
				continue;

			ProfisafeConsumption consumption = ModelFactory.eINSTANCE.createProfisafeConsumption();
			// Without a task, the consumption is still built but stays unlinked; links are set in
			// both directions so either side can find the other.
			if (task != null) {
				task.getConsumptions().add(consumption);
				consumption.getParentTasks().add(task);
			}

			consumption.setFsst(Fsst.getByName(consumptionDC.getFsst().toLowerCase()));
			consumption.setConsumptionName(consumptionDC.getTConsumptionID().getSSPIDName().getValue());
			consumption.setGraceTime(consumptionDC.getGraceTime().getValue());
			for (SSPConsumptionDC.ListOfElements.Element docElement : consumptionDC.getListOfElements().getElement()) {
				Element rtElement = docElement2RtElement(docElement);
				// Only consumption elements carry an invalidity reaction, taken as the enum entry
				// for the document's integer value.
				rtElement.setInvalidityReaction(InvalidityReaction.get((int) docElement.getInvalidityReaction().getValue()));
				consumption.getElements().add(rtElement);
				rtElement.setParentDataFlowNode(consumption);
			}

		}
		for (SSPProductionDC productionDC : dataflowBlockDC.getProductionList().getProduction()) {
			// Productions use the same Fsst filter as consumptions.
			if (productionDC.getFsst().equalsIgnoreCase(DocumentUtils.ST))
				continue;

			ProfisafeProduction production = ModelFactory.eINSTANCE.createProfisafeProduction();
			if (task != null) {
				task.getProductions().add(production);
				production.getParentTasks().add(task);
			}

			production.setFsst(Fsst.getByName(productionDC.getFsst().toLowerCase()));
			production.setProductionName(productionDC.getTProductionID().getSSPIDName().getValue());
			// Productions take the document's default valid time, whereas consumptions take a
			// grace time.
			production.setValidTime(productionDC.getDefaultValidTime().getValue());
			for (SSPProductionDC.ListOfElements.Element docElement : productionDC.getListOfElements().getElement()) {
				Element rtElement = docElement2RtElement(docElement);
				long docValidBit = docElement.getValidBit().getValue();
				// The value 4294967295 leaves the element without a valid bit. Any other value
				// becomes a new Element that holds only that index; for example, 7 gives a
				// valid-bit element with index 7.
				if (docValidBit == 4294967295L) {
					rtElement.setValidBit(null);
				} else {
					Element rtValidBit = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createElement();
					rtValidBit.setIndex((int) docValidBit);
					rtElement.setValidBit(rtValidBit);
				}
				production.getElements().add(rtElement);
				rtElement.setParentDataFlowNode(production);
			}

		}
	}

	/**
	 * Calls the setter whose name is "setOctet" followed by n, e.g. n = 3 calls setOctet3(int).
	 * Every reflection failure, including a missing setter when a module has more octets than
	 * setters, is logged and rethrown unchecked.
	 */
	private void set_rt_octetN(int n, ProfisafeRuntimeModule module, INT8UST octet) {
		try {
			Method m = ProfisafeRuntimeModule.class.getMethod("setOctet" + n, int.class);
			m.invoke(module, octet.getValue());
		} catch (SecurityException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (NoSuchMethodException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (IllegalArgumentException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns an int checksum per device that is not a PC and supports PROFIsafe, computed from
	 * the runtime dump. Devices whose dump is empty get no entry.
	 */
	@Override
	public Map<PilzDevice, Integer> getCrc(BuildContext buildContext, NetworkRuntime shadowRuntimeModel, IPasProject activeProject) {
		Map<PilzDevice, Integer> crcs = new HashMap<>();
		// Calculate an MD5 based checksum for every PilzDevice, with project names replaced by XYZ
		try {
			for (PilzDevice dev : shadowRuntimeModel.getDevices()) {
				if (!ProfibusDomainLogic.LittleHelpers.isPC.evaluate(dev) && ProfibusDomainLogic.deviceSupportsProfisafe(dev, false)) {
					// The regex rewrites each "prj::" followed by word characters to "prj::XYZ",
					// so that "prj::Plant1" and "prj::Shadow" dump identically and the project
					// name does not affect the checksum.
					String dump = dumpRtProfisafeDevice(dev).replaceAll("prj\\:\\:\\w*", "prj\\:\\:XYZ");
					if (dump.isEmpty())
						continue;
					MessageDigest md5 = MessageDigest.getInstance("MD5");
					md5.reset();
					md5.update(dump.toString().getBytes());
					byte[] bytes = md5.digest();
					ByteBuffer bb = ByteBuffer.wrap(bytes);
					// ByteBuffer reads big-endian by default, so the checksum is the first four
					// digest bytes taken as one signed int.
					Integer crc = bb.getInt();
					crcs.put(dev, crc);
				}

			}
			return crcs;
		} catch (Exception e) {
			// Checked exceptions from the digest lookup or the reflective dump are wrapped
			// unchecked, so the caller gets either a full map or an exception.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Writes a line-oriented text dump into a shared StringBuilder. Both sides of a comparison are
	 * dumped with the same calls, so equal models give equal text and the first differing line
	 * marks the change.
	 */
	class DumpHelper {
		private StringBuilder s = null;

		public DumpHelper(StringBuilder s) {
			this.s = s;
		}

		Object lastObject = null;

		/**
		 * Grows by two spaces per indent() and shrinks by two per unindent(), so the calls must be
		 * paired or later lines get the wrong prefix.
		 */
		StringBuilder indent = new StringBuilder();

		public void indent() {
			s.append(indent + "{" + "\n");
			indent.append("  ");
		}

		public void unindent() {
			indent.delete(0, 2);
			s.append(indent + "}" + "\n");
		}

		public void heading(String heading) {
			s.append(indent + heading + "\n");
		}

		/**
		 * Values are lowercased, so dumps that differ only in letter case compare equal; null is
		 * written as "null".
		 */
		public void dump(Object o, String label) {
			if (o == null)
				o = "null";
			s.append(indent + label + ": " + o.toString().toLowerCase() + "\n");
		}

		/**
		 * For an EObject argument, Java picks this overload over the Object one. It reads the
		 * property through the getter "get" + fieldName or, failing that, "is" + fieldName, so
		 * "ByteSwap" resolves to isByteSwap when no getByteSwap exists.
		 */
		public <T extends EObject> void dump(T o, String fieldName) throws IllegalArgumentException, IllegalAccessException, SecurityException,
				InvocationTargetException, NoSuchMethodException {
			Method f;
			try {
				f = o.getClass().getMethod("get" + fieldName);
			} catch (NoSuchMethodException e) {
				// Try 'is' instead
				ExceptionLogger.handledException("Ignore this for 'is'", e);
				// If neither accessor exists, the NoSuchMethodException from the "is" lookup
				// propagates to the caller.
				f = o.getClass().getMethod("is" + fieldName);
			}
			Object val = f.invoke(o);
			if (val == null)
				val = "null";
			// Passes a String, so this call lands in the Object overload, which writes the "label:
			// value" line.
			dump(val.toString().toLowerCase(), fieldName);
		}

		public <T extends EObject> void dump(T o, String... fieldNames) throws IllegalArgumentException, IllegalAccessException, SecurityException,
				NoSuchMethodException, InvocationTargetException {
			for (String fieldName : fieldNames)
				dump(o, fieldName);
		}

	}

	/**
	 * Returned by differencePos when the strings do not differ; it cannot clash with a real
	 * position, which is never negative.
	 */
	private static final int NO_DIFF = -1;

	protected String dumpRtProfisafeDevice(PilzDevice dev) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		StringBuilder s = new StringBuilder();
		DumpHelper h = new DumpHelper(s);
		dumpRtProfisafeDevice(h, dev);
		return s.toString();
	}

	/**
	 * Writes nothing for a null configuration or one without an F-module. Otherwise each
	 * F-module's slave name and destination address come first, then its submodule names in
	 * braces, and then byte swap and the first task's cycle time.
	 */
	protected void dumpRtProfisafeConfig(DumpHelper h, ProfisafeRuntimeConfiguration cfg) throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		if (cfg != null) {
			boolean containsSafeData = false;
			for (ProfisafeRuntimeModule module : cfg.getModules()) {
				if (module instanceof ProfisafeRuntimeFailsafeModule) {
					containsSafeData = true;
					ProfisafeRuntimeFailsafeModule fModule = (ProfisafeRuntimeFailsafeModule) module;
					h.dump(fModule, "SlaveModuleName", "FDestAddr");

					h.indent();
					for (ProfisafeRuntimeModule subModule : fModule.getSubModules()) {
						h.dump(subModule, "SlaveModuleName");
					}
					h.unindent();
				}
			}

			if (containsSafeData) {
				h.dump(cfg, "ByteSwap");
				// Assumes a task exists whenever an F-module does, which holds for configurations
				// built by parseIoDoc.
				Task task = cfg.getTasks().get(0);
				h.dump(task, "CycleTime");
			}
		}
	}

	protected void dumpRtProfisafeDevice(DumpHelper h, PilzDevice dev) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Looks up the device's PROFIsafe system entity; devices without one yield a null
		// configuration and so an empty dump.
		ProfisafeRuntimeConfiguration cfg = (ProfisafeRuntimeConfiguration) dev.getSystemEntity(ProfisafeRuntimeConfiguration.class);
		dumpRtProfisafeConfig(h, cfg);
	}

	/**
	 * Give all contributors a chance to handle ProfisafeRuntimeConfiguration to
	 * intercept their (tampered) content
	 */
	public ProfisafeRuntimeConfiguration allowInterceptionOfProfisafeRuntimeConfiguration(ProfisafeRuntimeConfiguration psafeCfg) {
		// Returns its argument unchanged. Callers ignore the result, so an overriding subclass can
		// only act on the passed object.
		return psafeCfg;
	}

	/**
	 * Give all contributors a chance to handle ProfibusConfiguration to
	 * intercept their (tampered) content
	 */
	public ProfibusConfiguration allowInterceptionOfProfibusConfiguration(ProfibusConfiguration pbusCfg) {
		// Same hook for the engineering Profibus configuration; it is invoked at the end of the
		// recording command.
		return pbusCfg;
	}

	@Override
	public boolean RTcompare(BuildContext buildContext, NetworkRuntime originalRTModel, NetworkRuntime shadowRTModel) throws SafetyLoopException {
		try {
			// Stored in a static field because transformRuntimeToEng uses it to rewrite IO paths,
			// so RTcompare must run before it.
			originalProjName = PlatformLogicPlugin.getProjectManager().getPasProject(originalRTModel).getName();
			for (PilzDevice originalDev : originalRTModel.getDevices()) {
				if (ProfibusDomainLogic.LittleHelpers.isPC.evaluate(originalDev) || !(ProfibusDomainLogic.deviceSupportsProfisafe(originalDev, false)))
					continue;

				PilzDevice matchingShadowDev = null;
				for (PilzDevice shadowDev : shadowRTModel.getDevices()) {
					// Devices are paired by name, ignoring case; the first shadow device with that
					// name wins.
					if (shadowDev.getDeviceName().equalsIgnoreCase(originalDev.getDeviceName())) {
						matchingShadowDev = shadowDev;
						break;
					}
				}
				if (matchingShadowDev == null)
					throw new SafetyLoopException("No matching device found for " + originalDev.getDeviceName());
				ProfisafeRuntimeConfiguration psafeCfgOrig = (ProfisafeRuntimeConfiguration) originalDev.getSystemEntity(ProfisafeRuntimeConfiguration.class);
				// An original device without a PROFIsafe configuration is not compared, even if
				// its shadow has one.
				if (psafeCfgOrig != null) {
					ProfisafeRuntimeConfiguration psafeCfgShadow = (ProfisafeRuntimeConfiguration) matchingShadowDev
							.getSystemEntity(ProfisafeRuntimeConfiguration.class);
					StringBuilder orig = new StringBuilder();
					dumpRtProfisafeConfig(new DumpHelper(orig), psafeCfgOrig);
					StringBuilder shad = new StringBuilder();
					dumpRtProfisafeConfig(new DumpHelper(shad), psafeCfgShadow);
					// Any non-empty result means the reversed model differs. The message holds
					// only the first differing line of the reversed dump, while the log gets both
					// complete dumps.
					String diff = diff(orig.toString(), shad.toString());
					if (!diff.isEmpty()) {
						// Assume the reverse build has failed
						String m = "Runtime model safety comparison failed for device " + originalDev.getDeviceName() + " [" + diff + "]";
						getLogger().error(m + ":\nOriginal:\n" + orig.toString() + "\nReversed:\n" + shad.toString());
						throw new SafetyLoopException(m);
					}
				}
			}
			return true;
		} catch (SafetyLoopException e) {
			// Rethrown as is, so callers can tell a failed comparison from other errors, which are
			// wrapped unchecked below.
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Reads the array size from everything after the first three characters, e.g. "abc12" gives
	 * 12. It throws NumberFormatException if that remainder is not an integer.
	 */
	private static int parseArraySizeFromName(String dpModuleName) throws NumberFormatException {
		int arraySize = 1; // Sane default
		arraySize = Integer.parseInt(dpModuleName.substring(3, dpModuleName.length()));
		return arraySize;
	}

	/**
	 * Set by RTcompare and read by transformRuntimeToEng. It is static, so the last RTcompare call
	 * on any instance decides its value.
	 */
	private static String originalProjName = null;

	/**
	 * For each runtime device that supports PROFIsafe, rebuilds the Profibus configuration of the
	 * engineering device with the same name inside a recording command, then rewrites the IO
	 * variable paths to the original project name.
	 */
	public void transformRuntimeToEng(BuildContext buildContext, List<PilzDevice> RTdevices, Project EngShadowProject) {
		String shadowProjName = EngShadowProject.getName();
		Map<String, Device> projEngDevs = new HashMap<>();
		// The lookup below matches names exactly, unlike the case-insensitive matching in the
		// compare methods; a later device with the same name replaces an earlier one.
		for (ChildSideOfReference csor : DeviceModelUtils.getDevicesFromProject(EngShadowProject)) {
			Device engDev = (Device) csor;
			projEngDevs.put(engDev.getName(), engDev);
		}
		for (PilzDevice rtDev : RTdevices) {
			if (ProfibusDomainLogic.LittleHelpers.isPC.evaluate(rtDev) || !(ProfibusDomainLogic.deviceSupportsProfisafe(rtDev, false)))
				continue; // Ignore all devices except target controllers that support Profibus (and therefore Profisafe is possible)
			// There is a unique PASDevice per PILZDevice
			Device engDev = projEngDevs.get(rtDev.getDeviceName());
			ProfisafeRuntimeConfiguration rtCfg = (ProfisafeRuntimeConfiguration) rtDev.getSystemEntity(ProfisafeRuntimeConfiguration.class);
			ProfibusConfiguration pbusCfg = DeviceServiceUtils.getConfigurationOnDevice(engDev, ProfibusConfiguration.class);
			TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getPasProject(pbusCfg).getTransactionalEditingDomain();
			// Model changes are made inside a RecordingCommand because the editing domain records
			// them as one undoable command.
			RecordingCommand c = new RecordingCommand(ted) {
				@Override
				protected void doExecute() {
					pbusCfg.setByteSwap(rtCfg.isByteSwap());
					long cycleTime = -1;
					if (rtCfg.getTasks().size() > 0)
						cycleTime = rtCfg.getTasks().get(0).getCycleTime() / 1000;
					pbusCfg.setConfigCycleTime((int) cycleTime);
					boolean isFailsafe = false;
					for (ProfisafeRuntimeModule rtMod : rtCfg.getModules()) {
						ProfibusModuleDefinition pmd = ProfibusDomainLogic.moduleDefinitionFromString(rtMod.getSlaveModuleName());
						ProfibusModule engMod;
						int arraySize = 1;
						// A fixed array or a non-array keeps size 1; only free-size arrays take
						// their size from the module name.
						if (pmd.isArray() && !pmd.isFixed())
							arraySize = parseArraySizeFromName(pmd.getDpModuleName()); // Only if 'free' array size
						engMod = ProfibusDomainLogic.createTypedModule(pmd, arraySize);
						pbusCfg.getModules().add(engMod);
						engMod.setInterfaceName(ProfibusDomainLogic.getProfibusModuleName(engMod));
						if (engMod instanceof ProfibusFailsafeModule) {
							isFailsafe = true;
							((ProfibusFailsafeModule) engMod).setF_destAddress(((ProfisafeRuntimeFailsafeModule) rtMod).getFDestAddr());
							((ProfibusFailsafeModule) engMod).getSubModules().clear();
							for (ProfisafeRuntimeModule rtSubMod : ((ProfisafeRuntimeFailsafeModule) rtMod).getSubModules()) {
								pmd = ProfibusDomainLogic.moduleDefinitionFromString(rtSubMod.getSlaveModuleName());
								// Submodules reuse the size computed for their parent module, not
								// a size parsed from their own names.
								ProfibusModule engSubMod = ProfibusDomainLogic.createTypedModule(pmd, arraySize);
								((ProfibusFailsafeModule) engMod).getSubModules().add(engSubMod);
								engSubMod.setInterfaceName(ProfibusDomainLogic.getProfibusModuleName(engSubMod));
							}
						}
						ProfibusDomainLogic.createValidBit(pbusCfg, engMod);
					}

					// parseIoDoc creates a task only for an F-module, so a cycle time above -1
					// should occur exactly when a fail-safe module was rebuilt.
					Assert.isTrue(isFailsafe == (cycleTime > -1)); // cycle time is set in case of F-Modules as well

					// Now we have the ProfibusModules in place, we can update the variables
					// The absolute RIO position ("path") of the IO variables is set to the original project here
					ProfibusDomainLogic.updateProfibusConfigurationAfterModuleAddition(pbusCfg, engDev);

					for (IMInterface imInterface : ProfibusDomainLogic.getIMInterfaces(pbusCfg)) {
						if (imInterface instanceof ProfibusIOPoint) {
							String path = ProfibusDomainLogic.getRIOName((ProfibusIOPoint) imInterface);
							Assert.isNotNull(path);
							// Replaces the first match of the shadow project name with the
							// lowercased original name, e.g. with shadow "S" and original "Plant",
							// "S.m1.subslot2" becomes "plant.m1.subslot2".
							path = path.replaceFirst(shadowProjName, originalProjName.toLowerCase());
							((ProfibusIMVariable) imInterface).setPath(path);
							ProfibusIOPoint io = (ProfibusIOPoint) imInterface;
							for (IMAbstractVariable ext : io.getExtensions()) {
								// Extensions get the path cut before ".subslot", so in the example
								// above each extension receives "plant.m1". Paths without
								// ".subslot" leave the extensions untouched.
								if (path.indexOf(".subslot") != -1) {
									path = path.substring(0, path.indexOf(".subslot"));
									Assert.isNotNull(path);
									path = path.replaceFirst(shadowProjName, originalProjName.toLowerCase());
									ext.setPath(path);
								}
							}
							// TODO: incomming and outgoing port
							// TODO: validbit
						}

					}

					allowInterceptionOfProfibusConfiguration(pbusCfg);
				}
			};

			ted.getCommandStack().execute(c);
			// Runs after the command has executed, so it sees the rebuilt modules and paths.
			ProfibusEditUtil.updateICM(pbusCfg);
		}
	}

	@Override
	public void EngCompare(BuildContext buildContext, Project EngProject, Project EngShadowProject) throws SafetyLoopException {
		try {
			Collection<Device> shadowDevices = DeviceModelUtils.getDevicesFromProject(EngShadowProject);
			for (ChildSideOfReference csor : DeviceModelUtils.getDevicesFromProject(EngProject)) {
				Device originalDev = (Device) csor;
				if (!ProfibusDomainLogic.deviceSupportsProfisafe(originalDev))
					continue;

				Device matchingShadowDev = null;
				for (Device shadowDev : shadowDevices) {
					if (shadowDev.getName().equalsIgnoreCase(originalDev.getName())) {
						matchingShadowDev = shadowDev;
						break;
					}
				}
				if (matchingShadowDev == null)
					throw new SafetyLoopException("No matching device found for " + originalDev.getName());
				ProfibusConfiguration pbusCfg = DeviceServiceUtils.getConfigurationOnDevice(originalDev, ProfibusConfiguration.class);
				ProfibusConfiguration pbusCfgShadow = DeviceServiceUtils.getConfigurationOnDevice(matchingShadowDev, ProfibusConfiguration.class);
				// The cycle time is not compared if the original uses the auto-calculated cycle time
				boolean originalSetAutocalCycleTime = pbusCfg.isAutoCalcCycleTimeEnabled();
				StringBuilder orig = new StringBuilder();
				dumpEngProfisafeConfig(new DumpHelper(orig), pbusCfg, originalSetAutocalCycleTime);
				StringBuilder shad = new StringBuilder();
				dumpEngProfisafeConfig(new DumpHelper(shad), pbusCfgShadow, originalSetAutocalCycleTime);
				String diff = diff(orig.toString(), shad.toString());
				if (!diff.isEmpty()) {
					// Assume the reverse build has failed
					String m = "Engineering model safety comparison failed for device " + originalDev.getName() + " [" + diff + "]";
					getLogger().error(m + ":\nOriginal:\n" + orig.toString() + "\nReversed:\n" + shad.toString());
					throw new SafetyLoopException(m);
				}
			}
		} catch (SafetyLoopException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the index of the first differing character, NO_DIFF for equal strings, 0 if exactly
	 * one is null, or the shorter length when one is a prefix of the other, e.g. "ab" and "abc"
	 * give 2.
	 */
	private int differencePos(String s1, String s2) {
		// s1.equalsTo(s2) should be identical here (NO_DIFF)
		if (s1 == s2) {
			return NO_DIFF;
		}
		if ((s1 == null) || (s2 == null)) {
			return 0;
		}

		int i;
		for (i = 0; (i < s1.length()) && (i < s2.length()); ++i) {
			if (s1.charAt(i) != s2.charAt(i)) {
				break;
			}
		}

		if (i < s2.length() || i < s1.length()) {
			return i;
		}

		return NO_DIFF;
	}

	/**
	 * Returns the trimmed line of s2 that contains the first difference, e.g. "ab\ncd\n" against
	 * "ab\nce\n" differ at 4, the line spans 3 to 5, and the result is "ce". Equal inputs give an
	 * empty string.
	 */
	private String diff(String s1, String s2) {
		int i = differencePos(s1, s2);
		if (i != NO_DIFF) {
			// lastIndexOf returns -1 when there is no earlier newline, so the +1 makes the line
			// start at 0.
			int startOfDifferingLine = s2.toString().lastIndexOf("\n", i) + 1;
			int endOfDifferingLine = s2.toString().indexOf("\n", i);
			return s2.toString().substring(startOfDifferingLine, endOfDifferingLine).trim();
		} else
			return "";
	}

	/**
	 * Unlike the runtime dump, each F-module is wrapped in its own brace pair, with its submodules
	 * nested one level deeper. Module-level values follow only if an F-module exists.
	 */
	private void dumpEngProfisafeConfig(DumpHelper h, ProfibusConfiguration pbusCfg, boolean originalSetAutocalcCycleTime) throws IllegalArgumentException,
			SecurityException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		if (pbusCfg != null) {
			boolean containsSafeData = false;
			for (ProfibusModule mod : pbusCfg.getModules()) {
				if (mod instanceof ProfibusFailsafeModule) {
					containsSafeData = true;
					h.indent();
					h.dump(mod, "Name", "F_destAddress");
					h.indent();
					for (ProfibusModule subMod : ((ProfibusFailsafeModule) mod).getSubModules()) {
						h.dump(subMod, "Name");
					}
					h.unindent();
					h.unindent();
				}
			}
			if (containsSafeData) {
				if (!originalSetAutocalcCycleTime)
					h.dump(pbusCfg, "ConfigCycleTime");
				h.dump(pbusCfg, "ByteSwap");
			}
		}
	}

	/**
	 * Created on first use by getLogger and then reused.
	 */
	private static Logger logger = null;

	/**
	 * Get the logger for profisafe reverse builder
	 * 
	 * @return logger Logger for profisafe reverse builder
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ProfisafeReverseBuilder.class);
		}
		return logger;
	}

}
