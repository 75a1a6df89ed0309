/*
 * Holds three fixed tables of Ecore model locations, one per model version, which the R0, R1 and
 * R2 delegates each turn into a URI map in getEcoreResourceURIs. Each row pairs index 0, the
 * location that references in a model resolve as, with index 1, the file actually loaded for it.
 * Both entries are bundle-relative paths that the delegates pass to URI.createPlatformPluginURI.
 * All three tables list the same fifteen reference locations in the same order.
 */
package com.dravera.pas.platform.migration;

public class IEcoreFiles {

	
	/**
	 * Each path is a bundle name, a slash, then the path inside that bundle, which is the shape
	 * createPlatformPluginURI expects. A row that uses the same constant twice makes the reference
	 * location and the loaded file identical.
	 */
	private static final String SYSTEMENT_ECORE_VC="com.dravera.pas.hal.builder.runtimemodel.systementities/model/systementities.ecore";
	private static final String CONTROL_ECORE_VC= "com.dravera.pas.platform.control.model/model/control.ecore";
	private static final String DEPLOYMENT_ECORE_VC= "com.dravera.pas.platform.deployment.model/model/deployment.ecore";
	private static final String CONNECTION_MODEL_ECORE_VC="com.dravera.pas.platform.interaspect.connection.model/model/connectionModel.ecore";
	private static final String INTERFACE_DATA_TYPES_ECORE_VC="com.dravera.pas.platform.interaspect.datatypes/model/interfaceDataTypes.ecore";
	private static final String INTERFACE_MODEL_ECORE_VC="com.dravera.pas.platform.interaspect.interface.model/model/iinterfaceModel.ecore";
	/**
	 * Lives in this migration bundle's archive folder rather than in the interface model bundle,
	 * so the R0 and R1 tables can load it in place of the interface model that references name.
	 */
	private static final String INTERFACE_MODEL_ECORE_R1="com.dravera.pas.platform.migration/archive/iinterfaceModel-r1.ecore";
	private static final String SERVICES_INTERASPECT_ECORE_VC=  "com.dravera.pas.platform.interaspect.services/model/services.ecore";
	private static final String PLATFORM_LIB_ECORE_VC=  "com.dravera.pas.platform.lib.model/model/platformlib.ecore";
	private static final String LIBRARY_MODEL_ECORE_VC= "com.dravera.pas.platform.library.model/model/libraryModel.ecore";
	private static final String LICENSING_ECORE_VC= "com.dravera.pas.platform.license.model/model/license.ecore";
	private static final String LICENSING_TRASFER_ECORE_VC= "com.dravera.pas.platform.license.model/model/pasUnitTransferLogger.ecore";
	private static final String COST_ECORE_VC= "com.dravera.pas.platform.cost.model/model/cost.ecore";
	private static final String PAS_PROJECT_ECORE_VC= "com.dravera.pas.platform.logic/model/pasproject.ecore";
	private static final String FRAMEWORK_ECORE_VC= "com.dravera.pas.platform.model/model/framework.ecore";
	private static final String UAI_MODEL_ECORE_VC= "com.dravera.pas.platform.uai.model/model/model.ecore";
	/**
	 * Sits beside framework.ecore in the same bundle; only ECORES_R1 loads it.
	 */
	private static final String FRAMEWORK_ECORE_V1= "com.dravera.pas.platform.model/model/framework_r1.ecore";
	
	

	/**
	 * Only the interface model row differs here, so references to iinterfaceModel.ecore load the
	 * archived r1 copy while the other fourteen models load as themselves.
	 */
	public static final String[][] ECORES_R0=new String[][]{
			new String[]{INTERFACE_MODEL_ECORE_VC,INTERFACE_MODEL_ECORE_R1},
			new String[]{SYSTEMENT_ECORE_VC,SYSTEMENT_ECORE_VC},
			new String[]{CONTROL_ECORE_VC,CONTROL_ECORE_VC},
			new String[]{DEPLOYMENT_ECORE_VC,DEPLOYMENT_ECORE_VC},
			new String[]{CONNECTION_MODEL_ECORE_VC,CONNECTION_MODEL_ECORE_VC},
			new String[]{INTERFACE_DATA_TYPES_ECORE_VC,INTERFACE_DATA_TYPES_ECORE_VC},
			new String[]{SERVICES_INTERASPECT_ECORE_VC,SERVICES_INTERASPECT_ECORE_VC},
			new String[]{PLATFORM_LIB_ECORE_VC,PLATFORM_LIB_ECORE_VC},
			new String[]{LIBRARY_MODEL_ECORE_VC,LIBRARY_MODEL_ECORE_VC},
			new String[]{LICENSING_ECORE_VC,LICENSING_ECORE_VC},
			new String[]{LICENSING_TRASFER_ECORE_VC,LICENSING_TRASFER_ECORE_VC},
			new String[]{COST_ECORE_VC,COST_ECORE_VC},
			new String[]{PAS_PROJECT_ECORE_VC,PAS_PROJECT_ECORE_VC},
			new String[]{FRAMEWORK_ECORE_VC,FRAMEWORK_ECORE_VC},
			new String[]{UAI_MODEL_ECORE_VC,UAI_MODEL_ECORE_VC},
							
			

	};


	/**
	 * Same as ECORES_R0 except the framework row, which loads framework_r1.ecore in place of
	 * framework.ecore, so two of the fifteen models are redirected.
	 */
	public static final String[][] ECORES_R1=new String[][]{
			new String[]{INTERFACE_MODEL_ECORE_VC,INTERFACE_MODEL_ECORE_R1},
			new String[]{SYSTEMENT_ECORE_VC,SYSTEMENT_ECORE_VC},
			new String[]{CONTROL_ECORE_VC,CONTROL_ECORE_VC},
			new String[]{DEPLOYMENT_ECORE_VC,DEPLOYMENT_ECORE_VC},
			new String[]{CONNECTION_MODEL_ECORE_VC,CONNECTION_MODEL_ECORE_VC},
			new String[]{INTERFACE_DATA_TYPES_ECORE_VC,INTERFACE_DATA_TYPES_ECORE_VC},
			new String[]{SERVICES_INTERASPECT_ECORE_VC,SERVICES_INTERASPECT_ECORE_VC},
			new String[]{PLATFORM_LIB_ECORE_VC,PLATFORM_LIB_ECORE_VC},
			new String[]{LIBRARY_MODEL_ECORE_VC,LIBRARY_MODEL_ECORE_VC},
			new String[]{LICENSING_ECORE_VC,LICENSING_ECORE_VC},
			new String[]{LICENSING_TRASFER_ECORE_VC,LICENSING_TRASFER_ECORE_VC},
			new String[]{COST_ECORE_VC,COST_ECORE_VC},
			new String[]{PAS_PROJECT_ECORE_VC,PAS_PROJECT_ECORE_VC},
			new String[]{FRAMEWORK_ECORE_VC,FRAMEWORK_ECORE_V1},
			new String[]{UAI_MODEL_ECORE_VC,UAI_MODEL_ECORE_VC},							
			

	};

	/**
	 * Every row maps a location to itself, including the interface model, so every model loads
	 * straight from the location its references name.
	 */
	public static final String[][] ECORES_R2=new String[][]{		
			new String[]{INTERFACE_MODEL_ECORE_VC,INTERFACE_MODEL_ECORE_VC},
			new String[]{SYSTEMENT_ECORE_VC,SYSTEMENT_ECORE_VC},
			new String[]{CONTROL_ECORE_VC,CONTROL_ECORE_VC},
			new String[]{DEPLOYMENT_ECORE_VC,DEPLOYMENT_ECORE_VC},
			new String[]{CONNECTION_MODEL_ECORE_VC,CONNECTION_MODEL_ECORE_VC},
			new String[]{INTERFACE_DATA_TYPES_ECORE_VC,INTERFACE_DATA_TYPES_ECORE_VC},
			new String[]{SERVICES_INTERASPECT_ECORE_VC,SERVICES_INTERASPECT_ECORE_VC},
			new String[]{PLATFORM_LIB_ECORE_VC,PLATFORM_LIB_ECORE_VC},
			new String[]{LIBRARY_MODEL_ECORE_VC,LIBRARY_MODEL_ECORE_VC},
			new String[]{LICENSING_ECORE_VC,LICENSING_ECORE_VC},
			new String[]{LICENSING_TRASFER_ECORE_VC,LICENSING_TRASFER_ECORE_VC},
			new String[]{COST_ECORE_VC,COST_ECORE_VC},
			new String[]{PAS_PROJECT_ECORE_VC,PAS_PROJECT_ECORE_VC},
			new String[]{FRAMEWORK_ECORE_VC,FRAMEWORK_ECORE_VC},
			new String[]{UAI_MODEL_ECORE_VC,UAI_MODEL_ECORE_VC}
			
			
			
	};
	
	
}
