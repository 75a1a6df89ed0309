/*
 * Menu command that exports the active project's connections to a CSV file. execute calls
 * saveMappings, which asks for a destination with an SWT save dialog, writes a header and rows
 * with a Super CSV map writer, then reports success or failure in a message box. Var-to-var
 * connections get a row when their type maps to a MappingType and both domain interfaces are
 * variables. Deployment connections get a row without those checks. The logger is created on first
 * use, and the handler reports itself as always enabled.
 */
package com.dravera.pas.platform.interaspect.gui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.base.handlers.PropertyListenerHandler;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.supercsv.cellprocessor.ParseInt;
import org.supercsv.cellprocessor.constraint.StrNotNullOrEmpty;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvMapWriter;
import org.supercsv.io.ICsvMapWriter;
import org.supercsv.prefs.CsvPreference;

/**
 * Menu action for saving mapping to a csv file
 * 
 */
public class SaveConnectionsHandler extends PropertyListenerHandler {

	/**
	 * Starts null and is set by getLogger on first call, so code should go through getLogger
	 * rather than read this field.
	 */
	private static Logger logger = null;

	/**
	 * Returns logger for this class. Init if necessary
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(SaveConnectionsHandler.class);
		}
		return logger;
	}

	/**
	 * Called when used clicked on the corresponding menu-item
	 * 
	 * @param event
	 * @return null
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// saveMappings catches its own IOExceptions, so this call never raises ExecutionException
		// and the handler always returns null.
		saveMappings();
		return null;
	}

	/**
	 * Save all mappings as csv
	 */
	private void saveMappings() {
		IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
		try {
			Display display = Display.getDefault();

			FileDialog dialog = new FileDialog(display.getActiveShell(), SWT.SAVE);
			dialog.setFilterNames(new String[] { "Csv Files" });
			dialog.setFilterExtensions(new String[] { "*.csv" });
			dialog.setFilterPath("c:\\");
			dialog.setFileName("mappings.csv");

			String selectedFile = dialog.open();
			System.out.println("Save to: " + selectedFile);
			// A cancelled dialog returns null; nothing is written and no message box is shown.
			if (selectedFile == null) {
				return;
			}

			// The written path joins the dialog's filter path and file name;
			// selectedFile itself is not used.
			String fileName = dialog.getFilterPath() + File.separator + dialog.getFileName();
			File f = new File(fileName);
			// FileWriter truncates an existing file, so an earlier export at the same path is
			// replaced.
			if (!f.exists()) {
				f.createNewFile();
			}

			// Any IOException from here until close reaches the catch below. The finally block
			// closes the writer even when a write fails.
			ICsvMapWriter mapWriter = new CsvMapWriter(new FileWriter(fileName), CsvPreference.EXCEL_PREFERENCE);
			try {

				// The array is both the map keys and the column order, so the header[0] to
				// header[6] indices used below must stay aligned with it.
				final String[] header = new String[] { "connectionname", "interfaceonename", "aspectoneid",
						"interfacetwoname", "aspecttwoid", "nameSpaceNameOne", "nameSpaceNameTwo" };
				mapWriter.writeHeader(header);
				List<IACConnection> conns = IAMServicesControllerHelper.filterConnections(controller
						.getAllConnections());
				for (IACConnection type : conns) {
					// Var-to-var connections whose type label has no MappingType are skipped. They
					// then fall through to the Deployment test below.
					if (type instanceof IACVarToVarConnection
							&& MappingUtilities.getMappingType(IAMServicesControllerHelper.getConnectionType(type)) != null) {
						IMInterface one = type.getIMInterfaceOne();
						IMInterface two = type.getIMInterfaceTwo();

						// Rows are written only when both domain interfaces are IMVariable.
						// Otherwise the connection is skipped without notice.
						if (IAMServicesControllerHelper.getDomainInterface(one) instanceof IMVariable
								&& IAMServicesControllerHelper.getDomainInterface(two) instanceof IMVariable) {

							// Both interfaces must be ICMInterface, otherwise the cast throws
							// ClassCastException.
							String nameOne = ICMNamespaceService.getInstance().getGeneralNamespaceName(
									(ICMInterface) one);
							String nameTwo = ICMNamespaceService.getInstance().getGeneralNamespaceName(
									(ICMInterface) two);

							// For each header key in order, the writer takes the value from this
							// map.
							HashMap<String, ? super Object> data1 = new HashMap<String, Object>();
							data1.put(header[0], IAMServicesControllerHelper.getConnectionType(type));
							data1.put(header[1], one.getInterfaceName());
							data1.put(header[2], one.getAspectID());
							data1.put(header[3], two.getInterfaceName());
							data1.put(header[4], two.getAspectID());

							// for aspects 4 and 5 drop the leading namespace segment
							if (one.getAspectID() == 4
									|| one.getAspectID() == 5) {
								// Example: aspect 5 with "root.pkg.var" becomes "pkg.var". Names
								// for other aspects keep their full namespace.
								nameOne = nameOne.substring(nameOne.indexOf('.') + 1, nameOne.length());
							}
							if (two.getAspectID() == 4
									|| two.getAspectID() == 5) {
								nameTwo = nameTwo.substring(nameTwo.indexOf('.') + 1, nameTwo.length());
							}

							data1.put(header[5], nameOne);
							data1.put(header[6], nameTwo);
							mapWriter.write(data1, header);

						}

					} else if (type instanceof Deployment) {

						IMInterface one = type.getIMInterfaceOne();
						IMInterface two = type.getIMInterfaceTwo();

						HashMap<String, ? super Object> data1 = new HashMap<String, Object>();
						data1.put(header[0], IAMServicesControllerHelper.getConnectionType(type));
						data1.put(header[1], one.getInterfaceName());
						data1.put(header[2], one.getAspectID());
						data1.put(header[3], two.getInterfaceName());
						data1.put(header[4], two.getAspectID());

						String nameOne = ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface) one);
						String nameTwo = ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface) two);

						// Example: "ns.x" becomes "x", while "x" stays as is.
						if (nameOne.indexOf('.') != -1) {
							nameOne = nameOne.substring(nameOne.indexOf('.') + 1, nameOne.length());
						}
						if (nameTwo.indexOf('.') != -1) {
							nameTwo = nameTwo.substring(nameTwo.indexOf('.') + 1, nameTwo.length());
						}

						data1.put(header[5], nameOne);
						data1.put(header[6], nameTwo);
						mapWriter.write(data1, header);

					}
				}
			} finally {
				mapWriter.close();
			}

			// Reached only after the writer has closed without an exception.
			MessageDialog.openInformation(Display.getDefault().getActiveShell(), "Mapping Export",
					"Mapping  export completed");
		} catch (IOException e) {
			getLogger().error("Mapping export failed", e);
			MessageDialog.openError(Display.getDefault().getActiveShell(), "Mapping Export",
					"Mapping export failed: " + e.getMessage());
			e.printStackTrace();

		}
	}

	/**
	 * One cell processor per header column, in the same order: non-empty string checks for the
	 * name and namespace columns, and integer parsing for the two aspect columns.
	 */
	final static CellProcessor[] processors = new CellProcessor[] { new StrNotNullOrEmpty(), // ConnectionType
			new StrNotNullOrEmpty(), // One
			new ParseInt(), // aspectOne
			new StrNotNullOrEmpty(), // Two
			new ParseInt(), // aspectTwo
			new StrNotNullOrEmpty(), // NameSpace one
			new StrNotNullOrEmpty() // NameSpace two
	};

	/**
	 * The menu item is always enabled, whatever the project state.
	 */
	public boolean isEnabled() {
		return true;
	}

	/**
	 * Disposes the SaveConnectionsHandler object.
	 */
	@Override
	public void dispose() {
		super.dispose();
	}
}
