/*
 * Builds safe BOOL production valid bits and links extension variables to the variables they
 * extend in the project's interface model. createHalProductionValidBit makes a new bit and
 * remembers it for getLastHalProductionValidBit. addExtensionOfVariables finds the extension
 * information for an element by its name, resolves the extended variable among the markers, then
 * calls addExtensionVariable. That method makes the model change inside a non-undoable operation
 * on the project's transactional editing domain. Name matches ignore case, and the first match
 * wins.
 */
package com.dravera.pas.iec1131.safetyloop.validybit;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalExtensionInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.QualityOfDataModelFactoryImpl;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerExtension;
import com.dravera.pas.iec1131.safetyloop.rt2eng.halRuntimeModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

public class HalValidBitSupport {

	/**
	 * Holds the bit from the latest createHalProductionValidBit call on this instance; null until
	 * the first call.
	 */
	private HalProductionValidBit _lastProductionValidBit = null;

	private static Logger logger = null;

	/**
	 * The logger is created on first use and shared by all instances because the field is static.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(HalValidBitSupport.class);
		}
		return logger;
	}

	public HalValidBitSupport() {
		super();
	}

	/**
	 * Each call uses a new factory and returns a fresh bit named after the element, marked as a
	 * SAFE BOOL output with aspect ID 10.
	 */
	public HalProductionValidBit createHalProductionValidBit(String elementName) {
		QualityOfDataModelFactoryImpl halSystemEntitiesModelFactory = new QualityOfDataModelFactoryImpl();
		HalProductionValidBit halProductionValidBit = halSystemEntitiesModelFactory.createHalProductionValidBit();
		halProductionValidBit.setInterfaceName(elementName);
		halProductionValidBit.setAspectID(10);
		halProductionValidBit.setOutput(true);
		halProductionValidBit.setDatatype(DatatypeUtilities.getDatatypeForString("BOOL"));
		halProductionValidBit.setSafetytype(Safetytype.SAFE);
		// Replaces any previously remembered bit, so getLastHalProductionValidBit reports only the
		// newest one.
		_lastProductionValidBit = halProductionValidBit;
		return halProductionValidBit;
	}

	public HalProductionValidBit getLastHalProductionValidBit() {
		return _lastProductionValidBit;
	}

	/**
	 * Registers the valid bit as a VALID extension of the variable, inside a
	 * non-undoable operation on the project's editing domain.
	 * 
	 * @param pasProject
	 * @param validBit
	 * @param variable
	 */
	public void addExtensionVariable(IPasProject pasProject, IMAbstractVariableExtension validBit,
			IMAbstractVariable variable) {
		// The extension is added inside an operation bound to the project's transactional editing
		// domain; the label string only names the operation.
		IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
				"addRefToValidityBit shadowModel") {
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// The trace check keeps the message from being formatted when tracing is off.
				if (getLogger().isTraceEnabled()) {
					String format = "SafetyLoop : Adding validBit = %s extended from variable = %s";
					getLogger()
							.trace(String.format(format, validBit.getInterfaceName(), variable.getInterfaceName()));
				}
				IAMServicesControllerHelper.addExtension(variable, validBit, ExtensionType.VALID);
				return Status.OK_STATUS;
			}
		};
		// An ExecutionException is logged and not rethrown, so the caller gets no sign that the
		// extension was not added.
		try {
			// Runs at once with no progress reporting and no adaptable info.
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Looks up the extension information of the element and, if the extended
	 * variable is among the markers, adds the marker as its extension.
	 * 
	 * @param pouExtensionMarker
	 * @param extElement
	 * @param halExtensionInfo
	 * @param allMarkers
	 * @param pasProject
	 */
	public void addExtensionOfVariables(POUMarkerExtension pouExtensionMarker, Element extElement,
			List<HalExtensionInformation> halExtensionInfo, List<POUMarker> allMarkers, IPasProject pasProject) {
		// Yields null when no extension information carries this element's name, and then nothing
		// is added.
		HalExtensionInformation halExtensionInformation = getHalExtensionInformationForElement(extElement,
				halExtensionInfo);
		POUMarker extendedFromVar = null;
		if (halExtensionInformation != null) {
			extendedFromVar = getExtendedFromVariable(halExtensionInformation, allMarkers);
		}
		// Without a matching marker the method returns quietly and logs nothing.
		if (extendedFromVar != null) {
			// The marker extension is registered as the VALID extension of the marker it extends.
			addExtensionVariable(pasProject, pouExtensionMarker, extendedFromVar);
			if (getLogger().isTraceEnabled()) {
				String format = "SafetyLoop : Adding pouExtensionMarker = %s extended from variable = %s";
				getLogger()
						.trace(String.format(format, pouExtensionMarker.getInterfaceName(), extendedFromVar.getInterfaceName()));
			}
		}	
	}

	private POUMarker getExtendedFromVariable(HalExtensionInformation halExtensionInformation,
			List<POUMarker> allMarkers) {
		POUMarker pouExtendedOfMarker = null;
		String varName = null;
		// The extended element's name is turned into an IEC 1131 path name first, so it can be
		// compared with the markers' interface names.
		varName = halRuntimeModelUtils.get1131PathNameFromElementName(halExtensionInformation.getExtensionOfElementName());
		for (POUMarker pouMarker : allMarkers) {
			// Comparison ignores case and stops at the first match; the method returns null if no
			// marker matches.
			if (pouMarker.getInterfaceName().equalsIgnoreCase(varName)) {
				pouExtendedOfMarker = pouMarker;
				break;
			}
		}	
		return pouExtendedOfMarker;
	}

	private HalExtensionInformation getHalExtensionInformationForElement(Element extElement,
			List<HalExtensionInformation> halExtensionInfo) {
		for (HalExtensionInformation halExtensionInformation : halExtensionInfo) {
			// Returns the first entry whose element name equals the element's name, ignoring case.
			if (halExtensionInformation.getElementName().equalsIgnoreCase(extElement.getElementName())) {
				return halExtensionInformation;
			}
		}
		// Reached when the list is empty or no entry matches.
		return null;		
	}
}
