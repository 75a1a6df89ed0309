package com.dravera.pas.diag.runtime.builder;

import com.dravera.pas.diag.did.ProjectProviderUsedDIDModel;
import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl;
import com.dravera.pas.diag.internal.resources.Messages;
import com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder;
import com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelFactory;
import com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelFactoryImpl;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticVariableUtil;
import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diag.ui.aspect.util.Indirect1131AccessUtility;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils;
import com.dravera.pas.diag.xmlexport.LNSConfigXMLImporter;
import com.dravera.pas.diag.xmlexport.parser.DiagnosticsXMLDBExportParser;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryResourceManager;
import com.dravera.pas.network.logic.diagnostic.services.DSVLocationService;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.gui.util.LanguageSwitchHelper;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ICMInterfaceImpl;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.IAspectServiceController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.impl.IEC1131SearchObject;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.interaspect.services.operations.AbstractOperation;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.interaspect.services.util.IdentifierUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.CodeMappingBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.beans.ParameterPlacement;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.parameterPlacement.ParameterPlacementService;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.LNSConfigIDRetriever;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.drt.config.DRTConfig;
import com.dravera.ssp.xmlmodel.drt.data.DRTDATA;
import com.dravera.ssp.xmlmodel.dsv.action.pack.DSVActionPack;
import com.dravera.ssp.xmlmodel.dsv.code.mapping.DSVCodeMapping;
import com.dravera.ssp.xmlmodel.dsv.config.DSVConfig;
import com.dravera.ssp.xmlmodel.dsv.config.drttable.DSVTableDRT;
import com.dravera.ssp.xmlmodel.dsv.eventlog.assign.DSVEventLogAssign;
import com.dravera.ssp.xmlmodel.dsv.location.DSVLocation;
import com.dravera.ssp.xmlmodel.dsv.location.ObjectFactory;
import com.dravera.ssp.xmlmodel.dsv.message.assign.DSVMessageAssign;
import com.dravera.ssp.xmlmodel.dsv.parameter.mapping.DSVParameterMapping;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.DSVResponsibilityList;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList;
import com.dravera.ssp.xmlmodel.dsv.text.DSVText;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.LNSVARACCESSTREECONTENT;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * The add-diagnostic step that DiagBuild.buildXmlModels ran after the last device of a network
 * with several devices. Kept out of the build (see the pom): it rests on an interface-model
 * form of diagnostic variables and decider configs that this version of the model no longer has.
 */
final class AddDiagnosticOperation {

	static void addDiagnosticsToProject() {
		final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		final DiagnosticAspectImpl diagnosticAspectImpl = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);
		final EList<DiagnosticItem> diagnosticItems = diagnosticAspectImpl.getDiagnosticItems();
		for (final DiagnosticItem diagnosticItem : diagnosticItems) {
			final EList<DiagnosticInfoDeciderConfig> diagnosticInfoDeciderConfigs = diagnosticItem.getDiagnosticInfoDeciderConfigs();
			for (final DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig : diagnosticInfoDeciderConfigs) {
				final String messageSSPID = diagnosticInfoDeciderConfig.getDiagnosticInformation().getMessageSSPID();
				// Only decider configs with a message SSPID are passed to the add-diagnostic
				// operation.
				if ((messageSSPID != null) && !messageSSPID.isEmpty()) {
					executeAddDiagnostic(diagnosticInfoDeciderConfig, "");
				}
			}
		}
	}

	/**
	 * Runs an operation that can fill in the diagnostic variable from the mapped variable. process
	 * returns CANCEL_STATUS on every path and changes at most the instance path string. An
	 * ExecutionException is only logged.
	 */
	static void executeAddDiagnostic(final DiagnosticInfoDeciderConfig decisionConfig, final String VIAT_AID) {
		final IUndoableOperation operation = new AbstractOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Add Diagnostic") { //$NON-NLS-1$

			/**
			 * {@inheritDoc}
			 */
			@Override
			protected IStatus redoProcess(final IAMServicesController controller) {
				final Project iEC1131Project = (Project) ((Project) decisionConfig.getParent().getParent()).getRelatedPASProject();
				final Map<DiagnosticVariable, List<IMVariable>> pathMap = new LinkedHashMap<DiagnosticVariable, List<IMVariable>>();
				final EList<IMInterface> instancePath = decisionConfig.getDiagnosticInformation().getInstancePath();
				final IMInterface instPath = instancePath.get(instancePath.size() - 1);
				final IAMServicesController iec1131ICMController = IAMServicesControllerImpl.getInstance(iEC1131Project, decisionConfig.isWorkspaceMode());
				final List<DiagnosticVariable> varList = DiagnosticVariableUtil.findVariableForPath(decisionConfig, controller, pathMap, instPath);
				if (!varList.isEmpty()) {
					// The first variable whose target has mappings is updated, and no further
					// variables are processed.
					for (final DiagnosticVariable var : varList) {
						final String variableName = var.getInstanceName();
						final IMInterface boundExportDomainIntf = decisionConfig.getProject().getBoundDomainInterface((IMInterface) instPath);
						final IMVariable targetIM = iec1131ICMController.findVariable(ICMUtilities.getICMObjectName(boundExportDomainIntf), variableName);

						if (targetIM != null) {
							final Map<IMAbstractVariable, List<String>> mappingDetails = getVariableMappings(targetIM, iec1131ICMController);
							if ((mappingDetails != null) && !mappingDetails.isEmpty()) {
								var.setRef(IdentifierUtil.getPersistentId(targetIM));
								var.setDescription(targetIM.getIdentifier());
								var.setName(targetIM.getIdentifier());
								var.setDataType(targetIM.getDataType());
								return Status.OK_STATUS;
							}
						}
					}
				}
				return Status.OK_STATUS;
			}

			private Map<IMAbstractVariable, List<String>> getVariableMappings(final IMVariable iMVar, final IAMServicesController iec1131ICMController) {
				final Map<IMAbstractVariable, List<String>> retMap = new LinkedHashMap<IMAbstractVariable, List<String>>();
				// Only the first connected enumeration with the same direction as the variable and
				// a non-empty first mapping is kept.
				final List<IMInterface> connectedInterface = iec1131ICMController.getConnectedInterfacesByAspectID(iMVar, IAspectServiceController.IAM_8086_ENUMERATION);
				for (final IMInterface intf : connectedInterface) {
					if (intf.getAspectID() != IAspectServiceController.IAM_ENUMERATION) {
						continue;
					}
					if (intf.isOutInterface() != iMVar.isOutInterface()) {
						continue;
					}
					if (intf instanceof ICMInterface) {
						final IMAbstractVariable intfIMvar = (IMAbstractVariable) ((ICMInterface) intf).getContainedDomainObject();
						final List<String> mappingList = DiagnosticLocationInformationUtils.getMappingsForVariable(intfIMvar);
						/*
						 * Include the physical location information
						 */
						if ((mappingList.size() > 0) && !mappingList.get(0).isEmpty()) {
							retMap.put(intfIMvar, mappingList);
							break; // we want only the first instance
						}
					}
				}
				return retMap;
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			protected IStatus undoProcess(final IAMServicesController controller) {
				return Status.OK_STATUS;
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			protected IStatus process(final IAMServicesController controller) {
				final Project iEC1131Project = (Project) ((Project) decisionConfig.getParent().getParent()).getRelatedPASProject();
				final EList<IMInterface> instancePath = decisionConfig.getDiagnosticInformation().getInstancePath();
				boolean hasCommDetails = false;
				if ((instancePath != null) && !instancePath.isEmpty()) {
					final IMInterface intf = instancePath.get(instancePath.size() - 1);
					if (intf != null) {
						hasCommDetails = true;
					}
				}

				IMInterface enumIntf = null;
				IMInterface fbIntf = null;

				final Map<DiagnosticVariable, List<IMVariable>> pathMap = new LinkedHashMap<DiagnosticVariable, List<IMVariable>>();
				// index 0 is the source in case of a sub FB
				final IMInterface trgtIm = decisionConfig.getDiagnosticInformation().isUnderlyingTargetPOU() ? instancePath.get(0) : instancePath.get(instancePath.size() - 1);
				if (Indirect1131AccessUtility.hasEnumIntf(controller, trgtIm)) { // Case of entire FB associated
					enumIntf = Indirect1131AccessUtility.getConnectedEnum(controller, trgtIm);
					fbIntf = Indirect1131AccessUtility.getConnectedFB(controller, enumIntf);
					final List<DiagnosticVariable> varList = DiagnosticVariableUtil.findVariableForPath(decisionConfig, controller, pathMap, trgtIm);
					final String mappingsName = decisionConfig.getMappedName();
					if (!varList.isEmpty()) {
						for (final DiagnosticVariable var : varList) {
							if (Indirect1131AccessUtility.is1131Interface(controller, trgtIm)) {
								if (Indirect1131AccessUtility.hasEnumIntf(controller, trgtIm)) {
									if ((mappingsName != null) && !mappingsName.isEmpty()) {
										decisionConfig.getDiagnosticInformation().setInstancePathAsString(mappingsName);
									}
								}
								return Status.CANCEL_STATUS;
							} else if (hasCommDetails) {
								return Status.CANCEL_STATUS;
							}
						}
					}
					return Status.CANCEL_STATUS;
				}
				return Status.CANCEL_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (final ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
}
