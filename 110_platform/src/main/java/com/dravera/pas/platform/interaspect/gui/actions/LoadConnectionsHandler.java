/*
 * Imports connection definitions from a CSV file that the user picks, resolves both endpoints of
 * each row to interfaces in the active project, and creates the deployments and mapping
 * connections those rows describe. execute clears the shared state (controller, issueMap,
 * createdList, cto, lhsVar, rhsVar), then loadMappings runs four steps in order: read rows, create
 * deployments, validate mapping rows and queue them in cto, and create the queued connections in
 * one batch. Every step adds to the same two collections: createdList for successes and issueMap
 * for failures keyed by a display name. logResults shows the totals in a dialog and writes the
 * full details to the log.
 */
package com.dravera.pas.platform.interaspect.gui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.base.handlers.PropertyListenerHandler;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.logic.utils.DeploymentResultObject;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingTableUtils;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.interaspect.services.util.CreateConnectionTransferObject;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.supercsv.cellprocessor.ConvertNullTo;
import org.supercsv.cellprocessor.ParseInt;
import org.supercsv.cellprocessor.constraint.StrNotNullOrEmpty;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvBeanReader;
import org.supercsv.io.ICsvBeanReader;
import org.supercsv.prefs.CsvPreference;

public class LoadConnectionsHandler extends PropertyListenerHandler
{
	/**
	 * Selector passed to getObjectForBeanInfo to choose which endpoint columns of a row are read;
	 * OBJECT_TWO picks the second set.
	 */
	private static final int OBJECT_ONE = 1;
	private static final int OBJECT_TWO = 2;
	/**
	 * Resolved again on each execute; every interface lookup and the batch connection creation go
	 * through it.
	 */
	IAMServicesController controller;
	/**
	 * Keyed by a display name such as "A <-> B" with the reason as value; a second failure under
	 * the same name replaces the first, so the reported Not Created count is the number of
	 * distinct names.
	 */
	final Map issueMap = new HashMap();
	/**
	 * Display names of created deployments and connections; unlike issueMap, duplicates are kept
	 * and counted.
	 */
	final List createdList = new ArrayList();
	/**
	 * Mapping pairs that passed validation in handleMappings, consumed all at once by
	 * createConnections.
	 */
	List<CreateConnectionTransferObject> cto = new ArrayList<CreateConnectionTransferObject>();
	/**
	 * One-element lists reused for every row so that MappingTableUtils.validate always sees
	 * exactly one left and one right variable.
	 */
	EList<IMAbstractVariable> lhsVar = new BasicEList<IMAbstractVariable>();
	EList<IMAbstractVariable> rhsVar = new BasicEList<IMAbstractVariable>();
	private static Logger logger = null;

	/**
	 * Creates the logger on first use and reuses it afterwards.
	 */
	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(LoadConnectionsHandler.class);
		}
		return logger;
	}
	
	/**
	 * When no controller exists for the active project nothing happens; otherwise the state is
	 * cleared first, because the handler instance and its collections survive between invocations
	 * and would otherwise carry an earlier import's results into the new counts.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		controller = IAMServicesControllerImpl.getInstanceForActiveProject();
		if (controller != null)
		{
			issueMap.clear();
			createdList.clear();
			cto.clear();
			lhsVar.clear();
			rhsVar.clear();
			loadMappings();
		}
		return null;
	}

	/**
	 * Stops early only when no rows were read. Deployments run before mappings so that
	 * handleMappings and createConnections add to the same createdList and issueMap that
	 * logResults reports.
	 */
	private void loadMappings()
	{
		final List beans = readBeansFromFile();
		if (beans == null)
		{
			return;
		}
		
		//1st Handle all the deployments that the file has
		handleDeployments(beans);

		//Next, handle all the mappings that the file has. Currently, the logic
		//does not check whether the objects have a connection in the repository.
		//TODO: Handle the case of there being a connection in the project
		handleMappings(beans);

		//Create Connections for all those mappings which are valid and
		//can be created
		createConnections();

		//Log the issues that were found during mapping import
		logResults(beans);
	}

	/**
	 * Returns null when the dialog is cancelled or the file cannot be read, after showing an error
	 * dialog in the second case; otherwise it returns all rows, possibly none.
	 */
	private List readBeansFromFile()
	{
		Display display = Display.getDefault();
		FileDialog dialog = new FileDialog(display.getActiveShell(), SWT.OPEN);
		dialog.setFilterNames(new String[] { "Csv Files" });
		dialog.setFilterExtensions(new String[] { "*.csv" });
		dialog.setFilterPath("c:\\"); // Windows path
		dialog.setFileName("mappings.csv");
		String selectedFile = dialog.open();
		getLogger().debug("Loading connections from file: " + selectedFile);
		// The path is rebuilt from the dialog's filter path and file name.
		// The return value of open() is null when the dialog is cancelled.
		if (selectedFile == null)
		{
			return null;
		}
		String fileName = dialog.getFilterPath() + File.separator + dialog.getFileName();
		List<ConnectionBean> beans = new ArrayList<ConnectionBean>();
		try
		{
			ICsvBeanReader inFile = new CsvBeanReader(new FileReader(fileName),
					CsvPreference.EXCEL_PREFERENCE);
			try
			{
				// The header row is consumed here, and its cell texts become the bean property
				// names that each later row is mapped onto.
				final String[] header = inFile.getHeader(true);
				ConnectionBean bean;
				// Each row passes through processors by column position; read returns null after
				// the last row.
				while ((bean = inFile.read(ConnectionBean.class, header,
						processors)) != null)
				{
					beans.add(bean);
				}
			}
			finally
			{
				// Closing in finally releases the file even when a row fails to parse.
				inFile.close();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			MessageDialog.openError(display.getActiveShell(), "Mapping Import",
					"Could not read file: " + fileName);
			return null;
		}
		return beans;
	}

	/**
	 * Handles only rows whose connection name is "Resource assignment". A pair that is already
	 * connected becomes an issue; the rest are wrapped with their resolved interfaces and deployed
	 * together inside a single EMF operation on the workspace editing domain.
	 */
	private void handleDeployments(final List beans)
	{
		final List deployments = new ArrayList();
		Iterator iterator = beans.iterator();
		while (iterator.hasNext())
		{
			ConnectionBean connectionBean = (ConnectionBean) iterator.next();
			// handleMappings uses the opposite of this same case-insensitive test, so each row is
			// processed by exactly one of the two methods.
			if (connectionBean.getConnectionname().equalsIgnoreCase(
					"Resource assignment"))
			{
				IMInterface interfaceOne = getObjectForBeanInfo(connectionBean,
						OBJECT_ONE);
				IMInterface interfaceTwo = getObjectForBeanInfo(connectionBean,
						OBJECT_TWO);
				List<IMInterface> connsForInterface = controller
						.getConnectedInterfaces(interfaceOne);
				if (connsForInterface.contains(interfaceTwo))
				{
					String rtpName = ICMNamespaceService.getInstance()
							.getGeneralNamespaceName((ICMInterface) interfaceOne);
					// Falls back to the plain interface name when the first endpoint has no
					// namespace name or an empty one; the second endpoint gets no such fallback.
					if (rtpName == null || rtpName.equalsIgnoreCase(""))
					{
						rtpName = interfaceOne.getInterfaceName();
					}
					String connName = "Deployment : " + rtpName + " <-> "
							+ ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface) interfaceTwo);
					issueMap.put(connName, "Deployment already exists between these");
				}
				else
				{
					ConnectionBeanWrapper wrapper = new ConnectionBeanWrapper(
							connectionBean, interfaceOne, interfaceTwo);
					deployments.add(wrapper);
				}
			}
		}

		// The operation is built and run only when at least one deployment is pending, so all
		// model changes for the import happen in one labelled transaction.
		if (!deployments.isEmpty())
		{
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformTransactionUtils.getWorkspaceEditingDomain(),
					"Add IAMDef and setup ICM")
			{
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException
				{
					Iterator iterator = deployments.iterator();
					while (iterator.hasNext())
					{
						ConnectionBeanWrapper connectionBean = (ConnectionBeanWrapper) iterator
								.next();
						IMInterface interfaceOne = connectionBean
								.getInterfaceOne();
						IMInterface interfaceTwo = connectionBean
								.getInterfaceTwo();
						// This local controller is the deployment controller for the unit's
						// interface and shadows the services controller field.
						DeploymentController controller = DeploymentController
								.getInstance(interfaceOne);
						// The domain objects behind the endpoints must be a deployable unit and a
						// deployment target, because the casts throw ClassCastException for any
						// other type.
						IDeployableUnit unit = (IDeployableUnit) IAMServicesControllerHelper
								.getDomainInterface(interfaceOne);
						IDeploymentTarget target = (IDeploymentTarget) IAMServicesControllerHelper
								.getDomainInterface(interfaceTwo);
						DeploymentResultObject ro = null;
						// A null result from createDeployment is recorded nowhere, so that row
						// adds to neither the created nor the issue count.
						if (unit != null && target != null)
						{
							ro = controller.createDeployment(unit, target);
							if (ro != null)
							{
								if (!ro.isValidationFailuresExist())
								{
									String rtpName = ICMNamespaceService
											.getInstance()
											.getGeneralNamespaceName(
													(ICMInterface) interfaceOne);
									if (rtpName == null
											|| rtpName
													.equalsIgnoreCase(""))
									{
										rtpName = interfaceOne
												.getInterfaceName();
									}
									String connName = "Deployment : "
											+ rtpName
											+ " <-> "
											+ ICMNamespaceService
													.getInstance()
													.getGeneralNamespaceName(
															(ICMInterface) interfaceTwo);
									createdList.add(connName);
								}
								else
								{
									// When failures exist, each validation result is classified
									// separately. Valid ones are counted as created, and invalid
									// ones are stored under a name without the "Deployment : "
									// prefix, so several invalid results for one pair keep only
									// the last message.
									Iterator iterator2 = ro.getValidationResultObjects().iterator();
									while (iterator2.hasNext())
									{
										DeploymentValidationResultObject object = (DeploymentValidationResultObject) iterator2.next();
										if (object.isValid()) {
											String connName = ICMNamespaceService
													.getInstance()
													.getGeneralNamespaceName(
															(ICMInterface) interfaceOne)
													+ " <-> "
													+ ICMNamespaceService
															.getInstance()
															.getGeneralNamespaceName(
																	(ICMInterface) interfaceTwo);
											createdList.add(connName);
										}
										else {
											String connName = ICMNamespaceService
													.getInstance()
													.getGeneralNamespaceName(
															(ICMInterface) interfaceOne)
													+ " <-> "
													+ ICMNamespaceService
															.getInstance()
															.getGeneralNamespaceName(
																	(ICMInterface) interfaceTwo);
											issueMap.put(connName, object.getMessage());
										}
									}
								}
							}
						}
						else
						{
							// A missing domain object is named by its interface name when the
							// interface itself exists; with neither available the name stays null
							// and concatenates as "null".
							String unitName = null;
							String targetName = null;
							boolean unitNull = true;
							boolean targetNull = true;
							if (unit != null)
							{
								unitName = ICMNamespaceService.getInstance()
										.getGeneralNamespaceName(
												(ICMInterface) interfaceOne);
								unitNull = false;
							}
							else if (interfaceOne != null)
							{
								unitName = interfaceOne.getInterfaceName();
							}
							if (target != null)
							{
								targetName = ICMNamespaceService.getInstance()
										.getGeneralNamespaceName(
												(ICMInterface) interfaceTwo);
								targetNull = false;
							}
							else if (interfaceTwo != null)
							{
								targetName = interfaceTwo.getInterfaceName();
							}
							String connName = unitName + " <-> " + targetName;
							String message = null;
							// The flags record whether unit and target were found, and the checks
							// pick the message for the combination: both missing, only the unit
							// missing, or only the target missing.
							if (unitNull && targetNull)
							{
								message = "Unit and Target null. Could not create deployment";
							}
							if (unitNull && !targetNull)
							{
								message = "Unit null. Could not create deployment";
							}
							if (!unitNull & targetNull)
							{
								message = "Target null. Could not create deployment";
							}
							issueMap.put(connName, message);
						}
					}
					// Returns OK even when deployments failed, because failures are kept in
					// issueMap rather than in the status.
					return Status.OK_STATUS;
				}
			};
			try
			{
				// An ExecutionException is only logged, so the mapping rows are still processed
				// and the results are still shown.
				operation.execute(new NullProgressMonitor(), null);
			}
			catch (ExecutionException e)
			{
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Looks up an endpoint by interface name and aspect id. If there are no hits, or the single
	 * hit's domain object is an IMVariableType, it searches again with
	 * getObjectUsingNameAndAspectId into a fresh list. getObjectFromBean then narrows the hits to
	 * one interface or null. For example, a single hit that is a type is thrown away and replaced
	 * by the results of the search.
	 */
	private IMInterface getObjectForBeanInfo(ConnectionBean connectionBean,
			int objectID)
	{
		String interfaceName = null;
		int aspectID = -1;
		String nsName = null;
		if (objectID == OBJECT_ONE)
		{
			interfaceName = connectionBean.getInterfaceonename();
			aspectID = connectionBean.getAspectoneid();
			nsName = connectionBean.getNameSpaceNameOne();
		}
		else if (objectID == OBJECT_TWO)
		{
			interfaceName = connectionBean.getInterfacetwoname();
			aspectID = connectionBean.getAspecttwoid();
			nsName = connectionBean.getNameSpaceNameTwo();
		}
		List results = controller.getInterfacesByInterfaceNameAndAspectID(
				interfaceName, aspectID);
		boolean typeIssue = false;
		if (results.size() == 1)
		{
			IMInterface resultOne = (IMInterface) results.get(0);
			if (IAMServicesControllerHelper.getDomainInterface(resultOne) instanceof IMVariableType)
			{
				typeIssue = true;
			}
		}
		if (results.size() == 0 ||
				typeIssue)
		{
			results = new ArrayList();
			getObjectUsingNameAndAspectId(results, interfaceName, aspectID, nsName);
		}

		return getObjectFromBean(results, nsName);
	}

	/**
	 * Builds the "A <-> B" key from both endpoints' namespace names, which is the same form used
	 * for deployment issues.
	 */
	private String getConnectionName(IMInterface interfaceOne, IMInterface interfaceTwo)
	{
		return ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface) interfaceOne) 
				+ " <-> " 
				+ ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface) interfaceTwo);
	}
	
	/**
	 * Handles every row that is not "Resource assignment". Both endpoints must resolve, and the
	 * connection name must map to a known mapping type, or the row is skipped and counted nowhere.
	 * Pairs that pass validation are queued in cto, and failures go to issueMap. Both endpoints
	 * are cast to IMAbstractVariable for validation.
	 */
	private void handleMappings(List beans)
	{
		Iterator iterator;
		iterator = beans.iterator();
		while (iterator.hasNext())
		{
			ConnectionBean connectionBean = (ConnectionBean) iterator.next();
			if (!connectionBean.getConnectionname().equalsIgnoreCase(
					"Resource assignment"))
			{
				IMInterface interfaceOne = getObjectForBeanInfo(connectionBean,
						OBJECT_ONE);
				IMInterface interfaceTwo = getObjectForBeanInfo(connectionBean,
						OBJECT_TWO);
				if (interfaceOne != null && interfaceTwo != null)
				{
					CompleteMappingEditorConstants.MappingType type = MappingUtilities
							.getMappingType(connectionBean.getConnectionname());
					//Unknown mapping types are skipped
					if (type != null)
					{
						// Cleared before each row so that the previous row's pair is not validated
						// together with this one.
						lhsVar.clear();
						rhsVar.clear();
						lhsVar.add((IMAbstractVariable) interfaceOne);
						rhsVar.add((IMAbstractVariable) interfaceTwo);
						ValidationResult validationResult = MappingTableUtils
								.validate(null, type, lhsVar, rhsVar);
						if (validationResult.isResult())
						{
							CreateConnectionTransferObject to = new CreateConnectionTransferObject(
									interfaceOne, interfaceTwo);
							cto.add(to);
						}
						else
						{
							handleConnectionValidationIssue(connectionBean,
									validationResult);
						}
					}
				}
				else
				{
					handleObjectNullCondition(connectionBean, interfaceOne,
							interfaceTwo);
				}
			}
		}

	}

	/**
	 * Called when at least one endpoint is null, so exactly one of the three messages is built.
	 * The key uses the namespace names from the CSV row because the interfaces themselves may be
	 * missing.
	 */
	private void handleObjectNullCondition(ConnectionBean connectionBean,
			IMInterface interfaceOne, IMInterface interfaceTwo)
	{
		StringBuffer buff = new StringBuffer();
		if (interfaceOne == null && interfaceTwo != null)
		{
			buff.append(connectionBean.getNameSpaceNameOne()
					+ " : Object not found in current project");
		}
		if (interfaceOne != null && interfaceTwo == null)
		{
			buff.append(connectionBean.getNameSpaceNameTwo()
					+ " : Object not found in current project");
		}
		if (interfaceOne == null && interfaceTwo == null)
		{
			buff.append(connectionBean.getNameSpaceNameOne()
					+ " & "
					+ connectionBean.getNameSpaceNameTwo()
					+ " : Neither object found in current project");
		}
		String connName = connectionBean.getNameSpaceNameOne() + " <-> "
				+ connectionBean.getNameSpaceNameTwo();
		issueMap.put(connName, buff.toString());
	}

	/**
	 * If both an error and a warning are present, the warning is stored because it is assigned
	 * second. For example, error "E" with warning "W" stores "W"; with neither present, null is
	 * stored as the issue.
	 */
	private void handleConnectionValidationIssue(
			ConnectionBean connectionBean, ValidationResult validationResult)
	{
		String problemString = null;
		if (validationResult.getErrorString() != null
				&& !validationResult.getErrorString().equals(""))
		{
			problemString = validationResult.getErrorString();
			System.out.println("Error " + validationResult.getErrorString());
			getLogger().debug("Error " + validationResult.getErrorString());
		}
		if (validationResult.getWarningString() != null
				&& !validationResult.getWarningString().equals(""))
		{
			problemString = validationResult.getWarningString();
			System.out.println("Warning " + validationResult.getWarningString());
			getLogger().debug("Warning " + validationResult.getWarningString());
		}
		String connName = connectionBean.getNameSpaceNameOne() + " <-> "
				+ connectionBean.getNameSpaceNameTwo();
		issueMap.put(connName, problemString);
	}

	/**
	 * Creates every queued pair in one controller call and records each returned connection by its
	 * endpoints' names. An IOException is only printed, and in that case nothing from the batch is
	 * counted as created.
	 */
	private void createConnections()
	{
		try
		{
			List conns = controller.addConnectionWithExecute(cto);
			Iterator iterator = conns.iterator();
			while (iterator.hasNext())
			{
				IACConnection iacConnection = (IACConnection) iterator.next();
				IMInterface one = iacConnection.getIMInterfaceOne();
				IMInterface two = iacConnection.getIMInterfaceTwo();
				String connName = getConnectionName(one, two);
				createdList.add(connName);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Number of connections counts every CSV row. Created and Not Created need not add up to that
	 * number, because skipped rows are counted nowhere and repeated issue names collapse. For
	 * example, 10 rows with 6 created, 3 issues and 1 unknown mapping type report 10, 6 and 3. The
	 * dialog shows only the totals; the log also gets each name and issue.
	 */
	private void logResults(List beans)
	{
		final StringBuilder build = new StringBuilder();
		final StringBuilder dialogBuild = new StringBuilder();
		dialogBuild.append("\nNumber of connections = " + beans.size());
		dialogBuild.append("\nCreated successfully = " + createdList.size());
		dialogBuild.append("\nNot Created = " + this.issueMap.size());
		build.append("\nNumber of connections = " + beans.size());
		build.append("\nCreated successfully = " + createdList.size());
		build.append("\nNot Created = " + this.issueMap.size());
		if (createdList.size() > 0)
		{
			build.append("\nCreated successfully Details: ");
			Iterator iterator = createdList.iterator();
			while (iterator.hasNext())
			{
				String createdName = (String) iterator.next();
				build.append("\n" + "\t\t" + createdName);
			}
		}
		if (issueMap.size() > 0)
		{
			build.append("\nNot Created Details:");
			Iterator iterator = issueMap.keySet().iterator();
			while (iterator.hasNext())
			{
				String connName = (String) iterator.next();
				String issue = (String) issueMap.get(connName);
				build.append("\n" + "\t\t" + connName + " \n\t\t\t"
						+ "Issue: " + issue);
			}
		}
		getLogger().debug(build.toString());
		MessageDialog
				.openInformation(
						Display.getDefault().getActiveShell(),
						"Mapping Import",
						"Mapping  import completed and results shown below\n"
								+ dialogBuild.toString()
								+ "\n\nSee log for more details");

	}

	/**
	 * Fills results by scanning every interface of the aspect and testing each candidate in turn.
	 * The first test is an exact case-insensitive name match whose domain object is an IMVariable.
	 * The second applies when the row name ends with the candidate's name and the candidate's
	 * namespace name equals nsName. The third applies only for aspect 5, while nothing has been
	 * found yet and the name is dotted, and compares the text after the last dot. When the scan
	 * finds nothing, one of the fallbacks below may add an array element proxy.
	 */
	private void getObjectUsingNameAndAspectId(List<IMInterface> results, String name,
			int aspectID, String nsName)
	{
		Iterator iterator = controller.getInterfacesByAspectID(aspectID).iterator();
		while (iterator.hasNext())
		{
			IMInterface type = (IMInterface) iterator.next();
			if (type.getInterfaceName().equalsIgnoreCase(name)
					&& IAMServicesControllerHelper.getDomainInterface(type) instanceof IMVariable)
			{
				results.add(type);
			}
			else if (name.endsWith(type.getInterfaceName()))
			{
				String nameOne = ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface) type);
				// For aspects 4 and 5 the text up to and including the first dot is dropped before
				// comparing, so "P.Q.R" becomes "Q.R"; a name without a dot stays whole because
				// indexOf gives -1.
				if (aspectID == 4 || aspectID == 5)
				{
					nameOne = nameOne.substring(nameOne.indexOf('.') + 1, nameOne
							.length());
				}
				if (nameOne.equals(nsName))
				{
					results.add(type);
				}
			}
			else if (results.size() == 0 && aspectID == 5
						&& name.contains("."))
			{		
				// Compares only the last dotted segments, for example "A.B.C" against a candidate
				// "X.C" gives "C" on both sides, and the first such match ends the scan.
				String strippedName = name.substring(name.lastIndexOf(".") + 1, name.length());
				String inName = (type).getInterfaceName();
				if (!inName.contains("."))
				{
					continue;
				}
				inName = inName.substring(inName.lastIndexOf(".") + 1, inName.length());
				if (inName.equals(strippedName))
				{
					results.add(type);
					break;
				}
			}		
		}
//		If no results are found, look for a pattern such as:
//		1. ModbusClient.Rack1.Slot2.SendDatas1
//		i.e. with modbus, look into ModbusClient_Send or ModbusClient_Receive
//		Also look out for Modbus UDP etc.
		if (results.size() == 0 &&
				aspectID == 9 && nsName.indexOf('.') != -1)
		{
			String strippedNsName = nsName.substring(0, nsName.lastIndexOf("."));
			String strippedName = name.substring(0, name.lastIndexOf("."));
			String finalPartOfName = name.substring(name.lastIndexOf(".") + 1, name.length());
			String indexStr = null;
			// The digits must run to the end of the segment: "V3x" yields "3x", and a segment with
			// no digit leaves indexStr null, and either case makes the Integer conversion throw
			// NumberFormatException.
			char[] c = finalPartOfName.toCharArray();
			for (int i = 0; i < finalPartOfName.length(); i++)
			{
				if (Character.isDigit(c[i]))
				{
					indexStr = finalPartOfName.substring(i, finalPartOfName.length());
					break;
				}
			}	
			int index = new Integer(indexStr).intValue();
			IMAbstractVariable var = null;
			// The suffix comes from the namespace name without its last segment, and "Send" is
			// checked before "Receive".
			if (strippedNsName.contains("Send"))
			{
				strippedName = strippedName + "_Send";
			}
			else if (strippedNsName.contains("Receive"))
			{
				strippedName = strippedName + "_Receive";
			}
			List<IMInterface> interfaces = controller.getInterfacesByName(strippedName);
			// When several interfaces share the name, the first one returned is used.
			var = interfaces.isEmpty() ? null : (IMAbstractVariable) interfaces.get(0);
			if (var == null)
			{
				// Second attempt: the first interface of the aspect whose namespace name, without
				// its first segment, equals the stripped namespace name ignoring case.
				interfaces = controller.getInterfacesByAspectID(aspectID);
				for(Iterator iterator1 = interfaces.iterator(); iterator1.hasNext();)
				{
					IMInterface imInterface = (IMInterface)iterator1.next();
					String nameFound = ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface) imInterface);
					nameFound = nameFound.substring(nameFound.indexOf('.') + 1, nameFound.length());
					if (nameFound.equalsIgnoreCase(strippedNsName))
					{
						var = (IMAbstractVariable) imInterface;
						break;
					}
				}
			}
			if (var == null)
			{
				// Third attempt, reusing the aspect list loaded just above; because there is no
				// break here, the last matching interface wins. A null name from handleModbusCases
				// matches nothing.
				strippedNsName = handleModbusCases(nsName);
				for(Iterator iterator1 = interfaces.iterator(); iterator1.hasNext();)
				{
					IMInterface imInterface = (IMInterface)iterator1.next();
					String nameFound = ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface) imInterface);
					nameFound = nameFound.substring(nameFound.indexOf('.') + 1, nameFound.length());
					if (nameFound.equalsIgnoreCase(strippedNsName))
					{
						var = (IMAbstractVariable) imInterface;
					}
				}
			}
			IMAbstractVariable varChild = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(var, index);
			results.add(varChild);
		}
//		Handle POU cases and array cases here
		else if (results.size() == 0 && (aspectID == 4 || aspectID == 5))
		{
			if (name.startsWith("RTP") && name.indexOf('.') == -1)
			{
				// Drops the three-character prefix, so "RTPMain" is looked up as "Main", and the
				// first interface with that name is taken.
				String pouName = name.substring(3, name.length());
				List<IMInterface> interfaces = controller.getInterfacesByName(pouName);
				if (interfaces.size() > 0)
				{
					results.add(interfaces.get(0));
				}
			}
//			For arrays coming in the form: EXT_N_Setp[2] etc.
			else if (name.indexOf('[') != -1)	
			{
				// The base name is everything before the last "[", so "Tbl[3]" is looked up as
				// "Tbl", and the first same-named interface whose domain object is an IMVariable
				// becomes the array.
				String strippedName = name.substring(0, name.lastIndexOf("["));
				int index = DatatypeUtilities.getIndexFromArrayString(name);
				List<IMInterface> interfaces = controller.getInterfacesByName(strippedName);
				IMAbstractVariable var = null;
				if (interfaces.size() > 0)
				{
					for (Iterator iterator2 = interfaces.iterator(); iterator2
							.hasNext();)
					{
						IMInterface imInterface = (IMInterface) iterator2.next();
						if (IAMServicesControllerHelper.getDomainInterface(imInterface)
									instanceof IMVariable)
						{
							var = (IMAbstractVariable) imInterface;
							break;
						}						
					} //For
				} //if
				IMAbstractVariable varChild = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(var, index);
				results.add(varChild);
			}	
		}
	}

	/**
	 * For namespace names containing "Client", drops the last two dotted segments and appends
	 * "_Send" or "_Receive". For example, "Client1.Rack.Slot.SendVar" becomes "Client1.Rack_Send".
	 * Such a name needs at least two dots, or substring throws. Any other name returns null.
	 */
	private String handleModbusCases(String nsName)
	{
		String name = null;
		if (nsName.contains("Client"))
		{
			name = nsName.substring(0, nsName.lastIndexOf("."));
			name = name.substring(0, name.lastIndexOf("."));
			if (nsName.contains("Send"))
			{
				name = name + "_Send";
			}
			else if (nsName.contains("Receive"))
			{
				name = name + "_Receive";		
			}
		}
		else if (nsName.contains("UDP"))
		{
			
		}
		else if (nsName.contains("Server"))
		{
			
		}
		
		return name;
	}
	
	/**
	 * Narrows the candidates to one interface or null. A single candidate is returned as is. With
	 * several, only those whose domain object is an IMVariable are kept, and a single survivor is
	 * returned. Otherwise the survivors are further reduced to those whose namespace name equals
	 * nsName ignoring case, and exactly one match is required. An empty list or any tie ends in
	 * null, which handleMappings reports as object not found.
	 */
	private IMInterface getObjectFromBean(List<IMInterface> results, String nsName)
	{
		IMInterface result = null;
		System.err.println("Searching for " + nsName);
		if (results.size() == 1)
		{
			System.err.println("\tOne result found");
			result = results.get(0);
		}
		else if (results.size() == 0)
		{
			System.err.println("\tNo result found");
		}
		else
		{
			System.err.println("\tMore than one result found");
//			Check for type, i.e. instance
			List<IMInterface> filteredResults = new ArrayList<IMInterface>();
			Iterator iterator2 = results.iterator();
			// The loop exits through the break once the iterator is exhausted, so it behaves as a
			// plain while over the results.
			do
			{
				if (!iterator2.hasNext())
				{
					break;
				}
				IMInterface object = (IMInterface)iterator2.next();
				if (IAMServicesControllerHelper.getDomainInterface(object) instanceof IMVariable)
				{
					filteredResults.add(object);
				}
			}
			while (true);
			if (filteredResults.size() == 1)
			{
				System.err.println("\tOne result found after type-instance check");
				result = filteredResults.get(0);
			}
			else
			{
				System.err.println("\tMore than one result found after type-instance check");			
				List<IMInterface> nsFilteredResults = new ArrayList<IMInterface>();
				for (Iterator iterator3 = filteredResults.iterator(); iterator3
						.hasNext();)
				{
					IMInterface object = (IMInterface) iterator3.next();
					String nameOne = ICMNamespaceService.getInstance()
							.getGeneralNamespaceName((ICMInterface) object);
					if (nameOne.equalsIgnoreCase(nsName))
					{
						nsFilteredResults.add(object); 
					}				
				}
				if (nsFilteredResults.size() == 1)
				{
					System.err.println("\tOne result found after nameSpace check");
					result = nsFilteredResults.get(0);
				}		
				else
				{
					System.err.println("\tMore than one result found after nameSpace check");			
				}
			}
		}
		return result;	
	}
	
	/**
	 * Exactly seven columns are expected: text, text, an integer, text, an integer, text, text.
	 * The first and the interface-name cells must be non-empty; a namespace cell may be empty
	 * (read as ""), as Save Connections writes it for an interface no namespace provider names.
	 */
	static final CellProcessor[] processors = new CellProcessor[] {
			new StrNotNullOrEmpty(),
			new StrNotNullOrEmpty(), 
			new ParseInt(), 
			new StrNotNullOrEmpty(), 
			new ParseInt(), 
			new ConvertNullTo(""),
			new ConvertNullTo(""), };

	/**
	 * Carries a row together with its already resolved endpoints into the deployment operation, so
	 * the lookups are not repeated inside the transaction.
	 */
	class ConnectionBeanWrapper
	{
		ConnectionBean bean;
		IMInterface interfaceOne;
		IMInterface interfaceTwo;
		public ConnectionBeanWrapper(ConnectionBean _bean, IMInterface one, IMInterface two)
		{
			this.bean = _bean;
			this.interfaceOne = one;
			this.interfaceTwo = two;
		}
		public ConnectionBean getBean()
		{
			return bean;
		}
		public IMInterface getInterfaceOne()
		{
			return interfaceOne;
		}
		public IMInterface getInterfaceTwo()
		{
			return interfaceTwo;
		}
	}

	/**
	 * Always enabled; execute itself returns without effect when there is no active project
	 * controller.
	 */
	@Override
	public boolean isEnabled()
	{
		return true;
	}
	
	@Override
	public void dispose()
	{
		super.dispose();
	}

}
