/*
 * Creates one variable-to-variable connection in the active project's connection model and records
 * its id in a static map. The caller supplies the cycle time and timeout. Those values go into a
 * fresh connection configuration, and the project's services controller creates the connection
 * with them. Any failure is logged and then rethrown to the caller.
 */
package com.dravera.pas.network.integration.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.HashMap;
import java.util.Map;

public class MappingEditorLogicUtils{
	
	public  final static String ST_AND_FS_MAPPINGS 	= "ST_AND_FS_MAPPINGS";
	public  final static String FS_MAPPINGS 		= "FS_MAPPINGS";
	public  final static String ST_MAPPINGS         = "ST_MAPPINGS";
	public final static String SAFE_DATATYPE="SAFE";
	/**
	 * Static and shared across calls. Keys are connection ids and values are always null in the
	 * shown code, so it works as a set of ids created here.
	 */
	private static Map<String, Object> connectionsInEditor = new HashMap<String, Object>();

	public static IACConnection addMappingToConnectionModel(IMAbstractVariable rightVar,IMAbstractVariable leftVar,int cycleTime, int timeOut)
			throws Exception {
		IAMServicesController controller = IAMServicesControllerImpl
				.getInstanceForActiveProject();

		// create default connection config
		ConnectionConfiguration connectionConfiguration = ConnectionFactory.eINSTANCE
				.createConnectionConfiguration();
		
		connectionConfiguration.setTimeout(timeOut);
		connectionConfiguration.setCycleTime(cycleTime);
		
		// call addConnectionWithExecute with the configuration
		IACConnection connection = null;
		try {
			// Argument order matters: rightVar is passed first and leftVar second, the reverse of
			// this method's own parameter order.
			connection = controller.addConnectionWithExecute(rightVar,
					leftVar, connectionConfiguration);
			// The id is read by casting the connection to PBaseObject, so the returned connection
			// must also be a PBaseObject. The id is recorded only after creation succeeds.
			connectionsInEditor.put(((PBaseObject) connection).getId(), null);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(MappingEditorLogicUtils.class).error(e.getMessage(), e);
			// Rethrown after logging, so callers must handle the failure; no id is recorded in
			// that case.
			throw e;
		}
		return connection;
	}

}
