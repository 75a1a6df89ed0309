/*
 * Feeds a BIRT scripted data set with the project's cross-reference connections. beforeOpen takes
 * the project from the report's app context and collects its connections. It drops those rejected
 * by the helper filter or by any contributed filter, then orders the rest with sortByType. fetch
 * then walks that list, writing a type header row the first time a connection type appears, then a
 * Source row and a Target row for each connection. getColumnText picks each side's text by
 * connection subtype, and wrapText breaks long words. _rowNumber, writingSource and mappingList
 * carry fetch's position between calls, and fetch yields no rows unless beforeOpen found a
 * project.
 */
package com.dravera.pas.platform.report.crossref.eventhandlers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.gui.references.extension.IReferenceConnectionFilter;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

public class CrossRefDataEventHandler extends ScriptedDataSetEventAdapter {
	/**
	 * Id of the extension point whose contributions are gathered into
	 * extReferenceConnectionFilter.
	 */
	private static final String EXTENSION_POINT_NAME = "com.dravera.pas.platform.gui.references.referenceConnectionFilter"; //$NON-NLS-1$
	/**
	 * Index into _userConnections; it advances only after a connection's Target row, so each
	 * connection is read by several fetch calls.
	 */
	private int _rowNumber;
	private List<IACConnection> _userConnections;
	/**
	 * Equals the list size once beforeOpen succeeds; otherwise it stays 0, so the first fetch
	 * returns false.
	 */
	private int _numberOfConnections;
	/**
	 * Column indexes in the data set row; getColumnText also reads them as the left side and the
	 * right side of a connection.
	 */
	private final int NAME1_COL = 1;
	private final int NAME2_COL = 2;
	/**
	 * Static, so all handler instances share it; its getList supplies the contributed filters that
	 * beforeOpen applies.
	 */
	private static final ExtensionHelper<IReferenceConnectionFilter> extReferenceConnectionFilter = new ExtensionHelper<IReferenceConnectionFilter>(
			EXTENSION_POINT_NAME);
	/**
	 * Connection type labels whose header row has already been written.
	 */
	private List<String> mappingList = new ArrayList<String>();
	/**
	 * True when the next detail row for the current connection is its Source row, false when it is
	 * its Target row.
	 */
	private boolean writingSource = true;

	// wird beim Laden des Dataset Elements der rpts datei einmalig ausgeführt
	@Override
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException {
		Object object = reportContext.getAppContext().get("pasProject"); //$NON-NLS-1$
		// Without a project in the app context no connections are kept, and fetch ends on its
		// first call.
		if (!(object instanceof IPasProject)) {
			return;
		}

		IPasProject pasProject = (IPasProject) object;
		Project project = pasProject.getModel();

		// Get all Connections from the IAMServicesController
		IAMServicesController icmController = IAMServicesControllerImpl.getInstance(project);
		List<IACConnection> connections = icmController.getAllConnections();
		// Filter the Connection to only show relevant Connections
		List<IACConnection> reportConnections = IAMServicesControllerHelper.filterConnections(connections);

		// Extensionpoint logic for filtering the connections
		List<IReferenceConnectionFilter> referenceConnectionFilters = extReferenceConnectionFilter.getList();
		// A connection stays only if every contributed filter returns true, and one false removes
		// it; with no contributions, nothing is removed.
		if (!referenceConnectionFilters.isEmpty()) {
			Iterator<IACConnection> rptconnIter = reportConnections.iterator();
			while (rptconnIter.hasNext()) {
				IACConnection conn = rptconnIter.next();
				boolean includeConnectionInReport = true;
				for (IReferenceConnectionFilter referenceConnectionFilter : referenceConnectionFilters) {
					includeConnectionInReport &= referenceConnectionFilter.filterConnection(conn);
				}
				if (!includeConnectionInReport) {
					// Removing through the iterator keeps the loop valid while the list shrinks.
					rptconnIter.remove();
				}
			}
		}

		// Sort the connections in Order Deployment/VarToIO/VarToVar/VarToModbus/IOToModbus/other
		List<IACConnection> sortedByClass = sortByType(reportConnections);
		_userConnections = sortedByClass;
		_numberOfConnections = _userConnections.size();

	}

	// wird bis false zurückgegeben wird immer wieder aufgerufen für jede Variable
	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {

		// Once every connection has been written, the seen-type set is cleared and false ends the
		// data set.
		if (!(_rowNumber == _numberOfConnections)) {
			IACConnection connection = _userConnections.get(_rowNumber);
			// The index is copied so it moves on only after the Target row; header and Source rows
			// leave it in place, so the same connection comes back on the next call.
			int newRowNumber = _rowNumber;

			try {
				// Example: two connections of type A then one of type B give header A, Source,
				// Target, Source, Target, header B, Source, Target, eight rows in all. A type's
				// header is written only before its first connection.
				if (!mappingList.contains(IAMServicesControllerHelper.getConnectionType(connection))) {
					// first row of the connectiontype will have a different format
					mappingList.add(IAMServicesControllerHelper.getConnectionType(connection));
					row.setColumnValue(NAME1_COL, IAMServicesControllerHelper.getConnectionType(connection));
				} else {
					if (writingSource == true) {
						// The flag flips before the cells are set, so even if this row fails the
						// next call writes the Target row.
						writingSource = false;
						row.setColumnValue(NAME1_COL, "Source"); //$NON-NLS-1$
						row.setColumnValue(NAME2_COL, wrapText(getColumnText(connection, NAME1_COL)));
					} else {
						// Incrementing before the cells are set means a failing Target row still
						// moves on to the next connection.
						newRowNumber++;
						writingSource = true;
						row.setColumnValue(NAME1_COL, ">>>  Target"); //$NON-NLS-1$
						row.setColumnValue(NAME2_COL, wrapText(getColumnText(connection, NAME2_COL)));
					}
				}
			} catch (Exception e) {
				// The error is logged, fetch still returns true, and the position update below
				// applies, so one bad connection does not stop the report.
				ExceptionLogger.logException(e);
			}
			_rowNumber = newRowNumber;
		} else {
			mappingList.clear();
			return false;
		}
		return true;
	}

	/**
	 * Sort connections by ConnectionType
	 */
	private List<IACConnection> sortByType(List<IACConnection> connections) {

		// Buckets hold, in this order: Deployment instances, the four named type labels, and
		// everything else. Each bucket is sorted on its own by MappingConnectionComparator, and
		// the buckets are appended in that order.
		List<IACConnection> sortedList = new ArrayList<IACConnection>();

		List<IACConnection> deploymentList = new ArrayList<IACConnection>();

		List<IACConnection> varToIOMappingList = new ArrayList<IACConnection>();
		List<IACConnection> varToVarMappingList = new ArrayList<IACConnection>();
		List<IACConnection> varToModbusMappingList = new ArrayList<IACConnection>();
		List<IACConnection> ioToModbusMappingList = new ArrayList<IACConnection>();

		List<IACConnection> otherMappingList = new ArrayList<IACConnection>();

		for (IACConnection connection : connections) {
			// Checks run in order, so a Deployment goes to deploymentList whatever its type label.
			if (connection instanceof Deployment) {
				deploymentList.add(connection);
			} else if (IAMServicesControllerHelper.getConnectionType(connection)
					.equals(Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToIO)) {
				varToIOMappingList.add(connection);
			} else if (IAMServicesControllerHelper.getConnectionType(connection)
					.equals(Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToVar)) {
				varToVarMappingList.add(connection);
			} else if (IAMServicesControllerHelper.getConnectionType(connection)
					.equals(Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToModBus)) {
				varToModbusMappingList.add(connection);
			} else if (IAMServicesControllerHelper.getConnectionType(connection)
					.equals(Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_IOToModBus)) {
				ioToModbusMappingList.add(connection);
			} else {
				otherMappingList.add(connection);
			}
		}

		sortedList.addAll(sort(deploymentList.toArray()));

		sortedList.addAll(sort(varToIOMappingList.toArray()));
		sortedList.addAll(sort(varToVarMappingList.toArray()));
		sortedList.addAll(sort(varToModbusMappingList.toArray()));
		sortedList.addAll(sort(ioToModbusMappingList.toArray()));

		sortedList.addAll(sort(otherMappingList.toArray()));

		return sortedList;
	}

	/**
	 * Copies the array into a new list and sorts it case-insensitively by the display name of each
	 * connection's first interface, e.g. "beta", "Alpha" become "Alpha", "beta"; the array itself
	 * is not reordered.
	 */
	private static List sort(Object[] mappingList) {
		ArrayList al = new ArrayList();
		for (int i = 0; i < mappingList.length; i++) {
			al.add(i, mappingList[i]);
		}
		List list = Collections.synchronizedList(al);
		Collections.sort(list, new MappingConnectionComparator());
		return list;
	}

	/**
	 * Determines which text to be shown in the Column
	 */
	private String getColumnText(Object element, int columnIndex) {

		// Stays null when no subtype matches, the column is neither NAME1_COL nor NAME2_COL, or
		// the chosen side is null; wrapText then turns null into an empty string.
		String str = null;
		IACConnection inter = (IACConnection) element;
		if (inter != null) {

			// These instanceof checks are not exclusive; if a connection matched more than one,
			// the last matching block would decide the text.
			if (inter instanceof IACVarToVarConnection) {

				if (columnIndex == NAME1_COL) {
					if (((IACVarToVarConnection) inter).getLeft() != null) {
						str = ICMNamespaceService.getInstance()
								.getGeneralNamespaceName(((IACVarToVarConnection) inter).getLeft());
					}
				} else if (columnIndex == NAME2_COL) {
					if (((IACVarToVarConnection) inter).getRight() != null) {
						str = ICMNamespaceService.getInstance()
								.getGeneralNamespaceName(((IACVarToVarConnection) inter).getRight());
					}
				}

			}

			if (inter instanceof IACExecToExecConnection) {
				if (columnIndex == NAME1_COL) {
					if (((IACExecToExecConnection) inter).getLeft() != null) {
						str = ((IACExecToExecConnection) inter).getLeft().getDisplayName();
					}
				} else if (columnIndex == NAME2_COL) {
					if (((IACExecToExecConnection) inter).getRight() != null) {
						// The text is the name of the container of the interface's domain object,
						// a dot, then the display name, e.g. "Dev1" and "Out" give "Dev1.Out".
						String resourceDeviceName = ((PObject) ((ICMInterface) ((IACExecToExecConnection) inter)
								.getRight()).getContainedDomainObject().eContainer()).getName();
						String resourceName = ((IACExecToExecConnection) inter).getRight().getDisplayName();

						str = resourceDeviceName + "." + resourceName; //$NON-NLS-1$
					}
				}
			}

			if (inter instanceof IACExecToVarConnection) {
				if (columnIndex == NAME1_COL) {
					if (((IACExecToVarConnection) inter).getExec() != null) {
						str = ICMNamespaceService.getInstance()
								.getGeneralNamespaceName(((IACExecToVarConnection) inter).getExec());
					}
				} else if (columnIndex == NAME2_COL) {
					if (((IACExecToVarConnection) inter).getVar() != null) {
						str = ICMNamespaceService.getInstance()
								.getGeneralNamespaceName(((IACExecToVarConnection) inter).getVar());
					}
				}
			}

			if (inter instanceof IACAgreeConnection) {
				IACAgreeConnection agree = (IACAgreeConnection) inter;

				if (columnIndex == NAME1_COL) {
					// The left side joins the safe and standard interface names, e.g. "A & B".
					if (agree.getAgreeSide() != null) {
						str = ICMNamespaceService.getInstance()
								.getGeneralNamespaceName(((ICMAgreeInterface) agree.getAgreeSide()).getSafe());
						str = str + " & " + ICMNamespaceService.getInstance() //$NON-NLS-1$
								.getGeneralNamespaceName(((ICMAgreeInterface) agree.getAgreeSide()).getStandard());
					}
				} else if (columnIndex == NAME2_COL) {
					if (agree.getFsOutputSide() != null) {
						str = ICMNamespaceService.getInstance()
								.getGeneralNamespaceName((ICMInterface) agree.getFsOutputSide());
					}
				}
			}

		}

		return str;
	}

	/**
	 * Longest run of characters a single word may keep before a space is inserted.
	 */
	private static final int MAX_CHAR = 60;

	private String wrapText(String text) {
		String wrappedText = ""; //$NON-NLS-1$
		if (text != null) {
			// parse a list of string, separated by custom delimiter
			String[] textArray = text.split(" "); //$NON-NLS-1$
			int maxDisplayCharacter = MAX_CHAR;

			for (int i = 0; i < textArray.length; i++) {
				// looks through the string
				if (textArray[i].length() > 10) {
					String origTextRest = textArray[i];
					String origTextNewLine = ""; //$NON-NLS-1$
					String origTextSplitted = ""; //$NON-NLS-1$
					// as long as not all text is in a newline
					while (origTextRest.length() > maxDisplayCharacter) {
						origTextNewLine = origTextRest.substring(0, maxDisplayCharacter);
						origTextRest = origTextRest.substring(maxDisplayCharacter);
						origTextSplitted += origTextNewLine + ' ';
					}
					textArray[i] = origTextSplitted + origTextRest;
				}
			}

			// concatenate splitted text with a custom character
			String origTextMerged = ""; //$NON-NLS-1$
			for (int i = 0; i < textArray.length; i++) {
				// Each word gets a trailing space, so any non-null input yields a string ending in
				// a space; "" gives " ".
				origTextMerged += textArray[i] + ' ';
			}
			wrappedText = origTextMerged;
			return wrappedText;
		} else {
			return wrappedText;
		}
	}
}
