/*
 * Reads the project's PASconnect file into PASconnectDomainObjects and caches them, together with
 * a map from each object to its PDO or device name. One handler exists per project, and loading
 * happens lazily on the first getter call. Files of version 1.2.1 are read with the older export
 * model; any other version is read with the 1.3 model, and only when location information is
 * present. The cache is kept until resetPASconnectCache clears it, so the next getter call rereads
 * the file.
 */
package com.dravera.pas.platform.interaspect.services.pasconnect;

import com.dravera.common.engtoolexport.common.DataDirection;
import com.dravera.common.engtoolexport.common.SafetyType;
import com.dravera.common.engtoolexport.common.Variable;
import com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3;
import com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3;
import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.logic.ResourceUtils;
import com.dravera.common.engtoolexport.pneexport.Mapping;
import com.dravera.common.engtoolexport.pneexport.Pdo;
import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport.SnpDevice;
import com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3;
import com.dravera.common.engtoolexport_1_3.logic.ResourceUtils_1_3;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasconnect.PASconnectException;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.EList;

/**
 * Reads the PASconnect file of a project and caches the resulting
 * PASconnectDomainObjects until the cache is reset.
 *
 */
public class PASconnectDataHandler 
{

	/**
	 * Null means not loaded yet. It becomes an empty list once a PASconnect file exists, and is
	 * then filled during parsing.
	 */
	private List<PASconnectDomainObject> _variables =null;
	/**
	 * Filled together with _variables. Each value is the product type string for version 1.2.1
	 * files and the Pdo_1_3 object otherwise.
	 */
	private HashMap<PASconnectDomainObject, Object> _variablesToPdos = null;
	private IPasProject _pasProject= null;
	
	/**
	 * Used as the device name when a 1.2.1 PDO has a null or empty remote product type.
	 */
	private static final String DEFAULT = "---";
	
	/**
	 * The constructor
	 * @param pasProject The project
	 */
	private PASconnectDataHandler(IPasProject pasProject) {
		_pasProject = pasProject;
	}
	
	/**
	 * Returns and ensure there only is one instance per project
	 * @param pasProject
	 * @return The instance of PASconnectDataHandler
	 */
	public static PASconnectDataHandler getInstance(IPasProject pasProject)
	{
		// The project keeps one mapped object per class. The first call creates and maps the
		// handler, and later calls for the same project return that instance with its cache.
		PASconnectDataHandler pasCDH = pasProject.getMappedObject(PASconnectDataHandler.class);
		
		if (pasCDH == null)
		{
			pasCDH = new PASconnectDataHandler(pasProject);
			pasProject.mapObject(pasCDH);
		}
		
		return pasCDH;
	}

	
	/**
	 * Load the PASconnect variables from the pasconnect file and store them all in a list
	 * @param project The Project Object 
	 */
	@SuppressWarnings("unchecked")
	private void loadPASconnectVariables(IPasProject project) {
		try {
			File file = PASconnectUtils.getPASconnectFileInPAS(project);
			// When no file exists both fields stay null, so each later getter call tries to load
			// again and returns a new empty collection.
			if (!file.exists()) 
			{
				return;
			}
			
			// These are created before parsing. If parsing fails below, the caught error leaves
			// them empty or partly filled, and they stay cached until reset.
			_variables = new ArrayList<PASconnectDomainObject>();
			_variablesToPdos = new HashMap<PASconnectDomainObject, Object>();
			
			// Only version 1.2.1, in any letter case, uses the older model; any other version
			// string is read with the 1.3 model.
			if(PASconnectUtils.getPASconnectVersion(project).equalsIgnoreCase("1.2.1"))
			{
				PneExport pneExport;
				try {
					pneExport = ResourceUtils.INSTANCE.loadPNEExportModel(file.getAbsolutePath());
				} catch (IOException e) {
	                ExceptionLogger.logException(e);

					// An IOException is logged and rethrown as PASconnectException, which the
					// outer catch turns into an error marker.
					throw new PASconnectException(e);
				}
				EList<SnpDevice> devices = pneExport.getPneProject().getSnpDeviceList();
				for (SnpDevice device: devices)
				{
					EList<Pdo> pdos = device.getPdoList();
					for (Pdo pdo: pdos)
					{
						String pdoDeviceName = pdo.getRemoteProductType();
						if(pdoDeviceName == null || pdoDeviceName.equalsIgnoreCase("")){
							pdoDeviceName = DEFAULT;
						}
						EList<Variable> contents = pdo.getVariableList();
						for (Variable variable: contents) {
							// Each listed variable sits in a Mapping, and the domain object is
							// built from that mapping's remote variable, not from the listed one.
							Mapping mapping = (Mapping)variable.eContainer();
							PASconnectDomainObject domainObject = createDomainObject(project,mapping.getRemoteVariable());
							this._variablesToPdos.put(domainObject, pdoDeviceName);
							_variables.add(domainObject);
						}
					}
				}
			}
			else
			{
				PneExport_1_3 pneExport;
				try {
					pneExport = ResourceUtils_1_3.INSTANCE.loadPNEExportModel(file.getAbsolutePath());
				} catch (IOException e) {
	                ExceptionLogger.logException(e);

					throw new PASconnectException(e);
				}
				// Without location information the 1.3 file yields no variables. Both collections
				// stay empty but non-null, so no reload is attempted.
				if(pneExport.getPneProject().isLocationInfo())
				{
					EList<SnpDevice_1_3> devices = pneExport.getPneProject().getSnpDeviceList();
					for (SnpDevice_1_3 device: devices)
					{
						EList<Pdo_1_3> pdos = device.getPdoList();
						for (Pdo_1_3 pdo: pdos)
						{
							EList<ConnectedLocalVarsList_1_3> pdoElements = pdo.getElementList();
							for (ConnectedLocalVarsList_1_3 element: pdoElements)
							{
								EList<Variable_1_3> variables = element.getVariables();
								for (Variable_1_3 variable: variables)
								{
									Mapping_1_3 mapping = (Mapping_1_3)variable.eContainer();
									Variable_1_3 remoteVariable = mapping.getRemoteVariable();
									PASconnectDomainObject domainObject = createDomainObject(project,remoteVariable);
									// Here the key maps to the Pdo_1_3 itself rather than to a
									// name string, which is why the map values are typed Object.
									this._variablesToPdos.put(domainObject, pdo);
									_variables.add(domainObject);
								}
							}
	
						}
					}
				}
			
			}
		} catch (PASconnectException e) {

			// A parse failure becomes an error marker and is not passed on.
			PlatformMarkerUtil.createGeneralMarker(IMarker.SEVERITY_ERROR,PASMessages.PASConnect_CannotParsePASConnectFile, -1, 
					"GeneralMarker");
            ExceptionLogger.logException(e);
		}
	}

	/**
	 * Creates the domain object from the Variable
	 * @param project The Project Object
	 * @param variable The Variable
	 * @return The Domain object of Type PASConnectDomainObject
	 */
	private PASconnectDomainObject createDomainObject(IPasProject project,Variable_1_3 variable)
	{
		// FS maps to SAFE, while ST and any other safety type stay STANDARD. Only the INPUT
		// direction sets isInput, so any other direction gives false.
		Safetytype safetyType = Safetytype.STANDARD;
		if (variable.getSafetyType().equals(SafetyType_1_3.FS)) {
			safetyType = Safetytype.SAFE;
		} else if (variable.getSafetyType().equals(SafetyType_1_3.ST)) {
			safetyType = Safetytype.STANDARD;
		}	
		boolean isInput = false;
		if (variable.getDataDirection().equals(DataDirection_1_3.INPUT))
		{
			isInput = true;
		}
		// For 1.3 variables, the usr_prg namespace fills the argument after the exec namespace.
		PASconnectDomainObject domainObject = new PASconnectDomainObject(project,variable.getParentName(),variable.getName(),
																	   variable.getEngLogicalAddress(),variable.getRuntimeLogicalAddress(),
																	   variable.getExecNamespace(),variable.getUsr_prgNamespace(),
																	   variable.getDataType().toString(),
																	   variable.getUserNamespace(),safetyType,isInput);
		return domainObject;
	}
	
	/**
	 * Creates the domain object from the Variable
	 * @param project The Project Object
	 * @param variable The Variable
	 * @return The Domain object of Type PASConnectDomainObject
	 */
	private PASconnectDomainObject createDomainObject(IPasProject project,Variable variable)
	{
		// Same mapping as the 1.3 overload, using the older SafetyType and DataDirection enums.
		Safetytype safetyType = Safetytype.STANDARD;
		if (variable.getSafetyType().equals(SafetyType.FS)) {
			safetyType = Safetytype.SAFE;
		} else if (variable.getSafetyType().equals(SafetyType.ST)) {
			safetyType = Safetytype.STANDARD;
		}	
		boolean isInput = false;
		if (variable.getDataDirection().equals(DataDirection.INPUT))
		{
			isInput = true;
		}
		PASconnectDomainObject domainObject = new PASconnectDomainObject(project,variable.getParentName(),variable.getName(),
																	   variable.getEngLogicalAddress(),variable.getRuntimeLogicalAddress(),
																	   variable.getExecNamespace(),variable.getUserNamespace(),
																	   variable.getDataType().toString(),
																	   variable.getUserNamespace(),safetyType,isInput);
		return domainObject;
	}


	
	/**
	 * Return all the PASconnect variables
	 * @return List<PASconnectDomainObject> A list of all existing PASconnect Variables
	 */
	public List<PASconnectDomainObject> getPASconnectVariables() 
	{
		// A load fills both fields at once, so calling either getter first also serves the other.
		// The cached list itself is returned, so changes made by callers alter the cache.
		if (_variables == null)
		{
			loadPASconnectVariables(_pasProject);
			if(_variables == null) {
				return new ArrayList<PASconnectDomainObject>();
			}
		}
		return _variables;
	}
	
	/**
	 * Return all the PASconnect variables with their device or PDO
	 * @return HashMap<PASconnectDomainObject, Object> The PASconnect variables mapped to their device or PDO
	 */
	public HashMap<PASconnectDomainObject, Object> getPASconnectVariablesAndDevice() 
	{
		// Returns the cached map itself after the first load that found a file. A missing file
		// gives a new empty map on each call.
		if (_variablesToPdos == null)
		{
			loadPASconnectVariables(_pasProject);
			if(_variablesToPdos == null) {
				return new HashMap<PASconnectDomainObject, Object> ();
			}
		}
		return _variablesToPdos;
	}
	
	/**
	 * Clearing both fields makes the next getter call read the file again, which picks up changes
	 * to it.
	 */
	public void resetPASconnectCache ()
	{
		_variables = null;
		_variablesToPdos = null;
	}

}
