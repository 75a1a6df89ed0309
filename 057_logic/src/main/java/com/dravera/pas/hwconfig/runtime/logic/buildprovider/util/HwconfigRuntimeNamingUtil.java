/*
 * Builds lower-case identifier strings of the form "prj::<project>.<kind>:<...>" for configuration
 * documents, entities and address points. Most builders take their IO segment from
 * getHardwareIOName or getSimIOName. When either one meets an unexpected entity type, it records
 * an error marker, marks the build as failed and returns "UNKNOWN". The identifier is then still
 * built with that segment. For variable IDs, the variable's safety type picks the fsst part, and
 * whether the module is digital picks a "bitmodule:" or "bytemodule:" key with the offset.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.runtime.logic.resources.PluginTexts;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;

public class HwconfigRuntimeNamingUtil {

	/**
	 * These are fragments joined by the builders below. Each result is lower-cased at the end, so
	 * the case of the inputs does not change the IDs.
	 */
	private static final String configDocRts = "config_doc_rts";
	private static final String deviceApplication = "deviceapplication";
	private static final String address = "address";
	private static final String entity = "entity";
	private static final String diagnostics = "diagnostics";
	private static final String dot = ".";
	private static final String colon = ":";
	private static final String doubleColon = "::";
	private static final String st = "st";
	private static final String fs = "fs";
	private static final String prj = "prj";
	private static final String modulbus = "modulbus";
	private static final String parameter = "parameter";
	/**
	 * Public copies of the simulated-IO segments that getSimIOName returns for FS and ST.
	 */
	public static final String fsSimuIo = "myfssimuio";
	public static final String stSimuIo = "mystsimuio";

	/**
	 * For device "Dev1" and rio "R2", gives
	 * "prj::dev1.config_doc_rts:r2.mymodio.modulbus.address". systemEntity and IsNoCmd are not
	 * read. "mymodio" is written literally rather than through getHardwareIOName, so no error
	 * marker can arise here.
	 */
	public static String getRioConfigMbusAddressDocumentName(SystemEntityType systemEntity, String deviceName, String rioName, boolean IsNoCmd){
		StringBuilder builder = new StringBuilder();
		builder.append(prj);
		builder.append(doubleColon);
		builder.append(deviceName);
		builder.append(dot);
		builder.append(configDocRts);
		builder.append(colon);
		builder.append(rioName);
		builder.append(dot);
		builder.append("mymodio");
		builder.append(dot);
		builder.append(modulbus);
		builder.append(dot);
		builder.append(address);
		return builder.toString().toLowerCase();
	}

	/**
	 * Builds the same path as the address document name, but it ends in ".parameter"; the entity
	 * type and flag are again unused.
	 */
	public static String getRioConfigMbusParameterDocumentName(SystemEntityType systemEntity, String deviceName, String rioName, boolean IsNoCmd){
		StringBuilder builder = new StringBuilder();
		builder.append(prj);
		builder.append(doubleColon);
		builder.append(deviceName);
		builder.append(dot);
		builder.append(configDocRts);
		builder.append(colon);
		builder.append(rioName);
		builder.append(dot);
		builder.append("mymodio");
		builder.append(dot);
		builder.append(modulbus);
		builder.append(dot);
		builder.append(parameter);
		return builder.toString().toLowerCase();
	}

     /**
      * Builds the same modulbus path, ending in ".st".
      */
     public static String getRioConfigMbusStDocName(String deviceName, String rioName){
		StringBuilder builder = new StringBuilder();
		builder.append(prj);
		builder.append(doubleColon);
		builder.append(deviceName);
		builder.append(dot);
		builder.append(configDocRts);
		builder.append(colon);
		builder.append(rioName);
		builder.append(dot);
		builder.append("mymodio");
		builder.append(dot);
		builder.append(modulbus);
		builder.append(dot);
		builder.append(st);
		return builder.toString().toLowerCase();
	}

	/**
	 * Builds the same modulbus path, ending in ".fs".
	 */
	public static String getRioConfigMbusFsDocName(String deviceName, String rioName){
		StringBuilder builder = new StringBuilder();
		builder.append(prj);
		builder.append(doubleColon);
		builder.append(deviceName);
		builder.append(dot);
		builder.append(configDocRts);
		builder.append(colon);
		builder.append(rioName);
		builder.append(dot);
		builder.append("mymodio");
		builder.append(dot);
		builder.append(modulbus);
		builder.append(dot);
		builder.append(fs);
		return builder.toString().toLowerCase();
	}

	/**
	 * Builds the same modulbus path, ending in ".diagnostics"; systemEntity and IsNoCmd are not
	 * read.
	 */
	public static String getRioConfigMbusDiagnosticDocName(SystemEntityType systemEntity, String deviceName, String rioName, boolean IsNoCmd){
		StringBuilder builder = new StringBuilder();
		builder.append(prj);
		builder.append(doubleColon);
		builder.append(deviceName);
		builder.append(dot);
		builder.append(configDocRts);
		builder.append(colon);
		builder.append(rioName);
		builder.append(dot);
		builder.append("mymodio");
		builder.append(dot);
		builder.append(modulbus);
		builder.append(dot);
		builder.append(diagnostics);
		return builder.toString().toLowerCase();
	}



	/**
	 * The last segment comes from getSimIOName: FS gives "myfssimuio", ST gives "mystsimuio", and
	 * any other type fails the build and gives "unknown".
	 */
	public static String getSimulatedRioGenericConfigDocName(String projectName, String rioName, SystemEntityType systemEntity){
		StringBuilder builder = new StringBuilder();
		builder.append(prj);
		builder.append(doubleColon);
		builder.append(projectName);
		builder.append(dot);
		builder.append(configDocRts);
		builder.append(colon);
		builder.append(rioName);
		builder.append(dot);
		builder.append(getSimIOName(systemEntity));
		return builder.toString().toLowerCase();
	}

	/**
	 * Same shape as the simulated name, but it uses getHardwareIOName, so only FSST yields a valid
	 * segment. For example, project "P" and rio "R" with FSST give
	 * "prj::p.config_doc_rts:r.mymodio".
	 */
	public static String getHardwareRioGenericConfigDocName(String projectName, String rioName, SystemEntityType systemEntity){
		StringBuffer sb = new StringBuffer();
		sb.append(prj);
		sb.append(doubleColon);
		sb.append(projectName);
		sb.append(dot);
		sb.append(configDocRts);
		sb.append(colon);
		sb.append(rioName);
		sb.append(dot);
		sb.append(getHardwareIOName(systemEntity));
		return sb.toString().toLowerCase();
	}


	/**
	 * Uses the "entity" kind and the entity's parent device name, with groupId last. For example,
	 * project "P", device "Dev" and group "G1" give "prj::p.entity:dev.mymodio.g1".
	 */
	public static String getGroupingSspId(String projectName, String groupId, IOSystemEntity ioSystemEntity){
		StringBuffer sb = new StringBuffer();
		sb.append(prj);
		sb.append(doubleColon);
		sb.append(projectName);
		sb.append(dot);
		sb.append(entity);
		sb.append(colon);
		sb.append(ioSystemEntity.getParentDevice().getDeviceName());
		sb.append(dot);
		sb.append(getHardwareIOName(ioSystemEntity.getSystemEntityType()));
		sb.append(dot);
		sb.append(groupId);
		return sb.toString().toLowerCase();
	}

	/**
	 * Derives the fsst from the variable's safety type, then delegates to the full overload.
	 */
	public static String getIMVarSspId(String projectName, String deviceName, Module module, int offset, IOSystemEntity ioSystemEntity,
			IMAbstractVariable variable){
		return getIMVarSspId(projectName, deviceName, module, offset, ioSystemEntity, variable, getFsst(variable));
	}

	/**
	 * Joins, in order: the project, ":address:", the device, the hardware IO name, the fsst name,
	 * a colon, the module key and the variable namespace. Both the module key and the namespace
	 * come from the helpers below.
	 */
	public static String getIMVarSspId(String projectName, String deviceName, Module module, int offset, IOSystemEntity ioSystemEntity,
			IMAbstractVariable variable, Fsst fsst){
		StringBuffer sb = new StringBuffer();
		sb.append(prj);
		sb.append(doubleColon);
		sb.append(projectName);
		sb.append(dot);
		sb.append(address);
		sb.append(colon);
		sb.append(deviceName);
		sb.append(dot);
		sb.append(getHardwareIOName(ioSystemEntity.getSystemEntityType()));
		sb.append(dot);
		sb.append(fsst.getName());
		sb.append(colon);
		sb.append(getModuleKey(module, offset));
		sb.append(dot);
		sb.append(getVariableNamespace(variable));
		return sb.toString().toLowerCase();
	}

	/**
	 * Only SAFE maps to FS. Every other safety type, and a null one, maps to ST.
	 */
	private static Fsst getFsst(IMAbstractVariable variable) {
		if(variable.getSafetytype() == Safetytype.SAFE){
			return Fsst.FS;
		}else{
			return Fsst.ST;
		}
	}

	/**
	 * A variable that is not a HwconfigIMVariable is cast to HwconfigIMVariableExtension, so any
	 * other subtype throws ClassCastException.
	 */
	private static String getVariableNamespace(IMAbstractVariable variable) {
		StringBuffer sb = new StringBuffer();
		if(variable instanceof HwconfigIMVariable){
			sb.append(((HwconfigIMVariable)variable).getDefinedNameNamespace());
		}else{
			sb.append(((HwconfigIMVariableExtension)variable).getDefinedNameNamespace());
		}
		return sb.toString();
	}

	/**
	 * The device ID of the module's metadata decides the prefix: for offset 3, a digital module
	 * gives "bitmodule:3" and any other gives "bytemodule:3".
	 */
	private static Object getModuleKey(Module module, int offset) {
		if(HwconfigDeviceIDUtils.isDigitalModule(module.getMetaData().getDeviceId())){
			return new StringBuilder("bitmodule:").append(offset).toString();
		}else{
			return new StringBuilder("bytemodule:").append(offset).toString();
		}
	}

	/**
	 * The point name takes the place of a device name. For example, ("P", "Pt", "v") with FSST
	 * gives "prj::p.address:pt.mymodio.v".
	 */
	public static String getSimuIoPointSspId(String projectName, String pointName, String varName, IOSystemEntity ioSystemEntity){
		StringBuilder builder = new StringBuilder();
		builder.append(prj);
		builder.append(doubleColon);
		builder.append(projectName);
		builder.append(dot);
		builder.append(address);
		builder.append(colon);
		builder.append(pointName);
		builder.append(dot);
		builder.append(getHardwareIOName(ioSystemEntity.getSystemEntityType()));
		builder.append(dot);
		builder.append(varName);
		return builder.toString().toLowerCase();
	}

	/**
	 * Passes the hardware IO name as the namespace and the parent device name as the rio name. For
	 * project "P" and device "Dev", the result is
	 * "prj::p.config_doc_rts:dev.mymodio.deviceapplication".
	 */
	public static String getRioDeviceApplicationDocName(String projectName, IOSystemEntity ioSystemEntity) {
		return getDeviceApplicationDocName(projectName, HwconfigRuntimeNamingUtil.getHardwareIOName(ioSystemEntity.getSystemEntityType()), ioSystemEntity.getParentDevice().getDeviceName()) ;
	}

	/**
	 * The parameters arrive as namespace then rio name, but the rio name is written first in the
	 * result.
	 */
	private static String getDeviceApplicationDocName(String projectName,String fsstnameSpace, String rioName) {
		StringBuilder builder = new StringBuilder();
		builder.append(prj);
		builder.append(doubleColon);
		builder.append(projectName);
		builder.append(dot);
		builder.append(configDocRts);
		builder.append(colon);
		builder.append(rioName);
		builder.append(dot);
		builder.append(fsstnameSpace);
		builder.append(dot);
		builder.append(deviceApplication);
		return builder.toString().toLowerCase();
	}

	/**
	 * Takes the rio name and the entity type from the IO system entity, then delegates.
	 */
	public static String getRioGenericConfigDocNameID(String projectName,
			IOSystemEntity ioSystemEntity) {
		return HwconfigRuntimeNamingUtil.getHardwareRioGenericConfigDocName(projectName, ioSystemEntity.getParentDevice().getDeviceName(), ioSystemEntity.getSystemEntityType());
	}


	/**
	 * Checks FS and then ST. Any other type, including FSST and null, falls through to the error
	 * path.
	 */
	public static String getSimIOName(SystemEntityType systemEntity){
		if(systemEntity==SystemEntityType.FS){
			return fsSimuIo;
		}
		if(systemEntity==SystemEntityType.ST){
			return stSimuIo;
		}
		// 2 = error severity, -1 = no line number
		PlatformMarkerUtil.createBuildResultsMarker(2, PluginTexts.BUILD_ERROR_UNEXPECTED_CASE,
				-1, BuildManager.isBuildRunning());
		// Fails the whole build but still returns a string, so the caller's ID building carries
		// on.
		BuildManager.setHasBuildFailed();
		return "UNKNOWN";
	}

	/**
	 * Only FSST is accepted here. FS and ST, which getSimIOName accepts, take the error path in
	 * this method.
	 */
	public static String getHardwareIOName(SystemEntityType systemEntity){
		if(systemEntity==SystemEntityType.FSST){
			return "mymodio";
		}
		// 2 = error severity, -1 = no line number
		PlatformMarkerUtil.createBuildResultsMarker(2, PluginTexts.BUILD_ERROR_UNEXPECTED_CASE,
				-1, BuildManager.isBuildRunning());
		BuildManager.setHasBuildFailed();
		return "UNKNOWN";
	}

	/**
	 * Builds the same ID as getGroupingSspId without the trailing group segment, e.g.
	 * "prj::p.entity:dev.mymodio".
	 */
	public static String getLogicalId(String projectName, IOSystemEntity ioSystemEntity){
		StringBuilder builder = new StringBuilder();
		builder.append(prj);
		builder.append(doubleColon);
		builder.append(projectName);
		builder.append(dot);
		builder.append(entity);
		builder.append(colon);
		builder.append(ioSystemEntity.getParentDevice().getDeviceName());
		builder.append(dot);
		builder.append(getHardwareIOName(ioSystemEntity.getSystemEntityType()));
		return builder.toString().toLowerCase();
	}
}
