/*
 * Builds the lowercase identifier strings that name a project's configuration documents, entities,
 * productions, consumptions and program variables, and returns fixed SSP ID strings for document
 * types and device applications. Most composed names follow "prj::<project>.<segment>:<os or
 * device>.<type>[.<suffix>]" and pass through convertToLowerCase as the last step, so callers get
 * the same name whatever the case of the input. Two helpers do the reverse and pull a single
 * component back out of such an identifier. The only shared state touched is the document
 * converter map collection owned by DocumentConverterMapUtil, which addToDocumentConverterMap
 * either extends or adds to.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.Converter;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.DocumentConverterMap;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.ObjectFactory;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Holds only static members and keeps no state of its own; every name builder takes the project
 * name, operating system name or device name as a parameter.
 */
public class XmlDocUtils {

	/**
	 * These type strings serve both as segments inside composed names and as the values returned
	 * by the get*InstanceName methods, so changing one changes both kinds of identifier.
	 */
	private static final String fsGatewayType = "myfsgateway";
	private static final String stGatewayType = "mystgateway";
	/**
	 * Segment that marks a name as a configuration document; the entity, exec and task names use
	 * other segments in this position.
	 */
	private static final String CONFIG_DOC_RTS = "config_doc_rts";
	private static final String COLON = ":";									//$NON-NLS-1$
	private static final String DOT = ".";										//$NON-NLS-1$
	private static final String DOUBLE_COLON = "::";							//$NON-NLS-1$
	private static final String PROJECTPREFIX = "prj";							//$NON-NLS-1$
	/**
	 * Runtime type segments; getRuntimeName and the similar builders choose between these two by
	 * Fsst value.
	 */
	private static final String STRUNTIMETYPE = "mystruntime";					//$NON-NLS-1$
	private static final String FSRUNTIMETYPE = "myfsruntime";					//$NON-NLS-1$
	/**
	 * Public because other code can use them; getPouCodeName and getPouDataName append them right
	 * after the operating system name.
	 */
	public static final String POU_CODE_SUFFIX = "rpl_pou_code_61131";			//$NON-NLS-1$
	public static final String POU_DATA_SUFFIX = "rpl_pou_data_61131";			//$NON-NLS-1$
	/**
	 * Segments for entity, production, consumption and variable names; each one is followed by ':'
	 * or '.' according to the builder that uses it.
	 */
	private static final String ENTITYSEGMENT = "entity";						//$NON-NLS-1$
	private static final String PRODUCTIONSEGMENT = "production";				//$NON-NLS-1$
	private static final String CONSUMPTIONSEGMENT = "consumption";				//$NON-NLS-1$
	private static final String EXECSEGMENT = "exec";							//$NON-NLS-1$
	private static final String VARGLOBALSEGMENT = "var_global";				//$NON-NLS-1$
	private static final String TASKSEGMENT = "task";							//$NON-NLS-1$

	/**
	 * Example: projectName "Demo" and operatingSystemName "Os1" give
	 * "prj::demo.config_doc_rts:os1.mystgateway.deviceapplication".
	 */
	public static String getStPlcGatewayDeviceApplicationDocName(
			String projectName, String operatingSystemName) {

		final StringBuffer idText = new StringBuffer();

		idText.append(PROJECTPREFIX);
		idText.append(DOUBLE_COLON);
		idText.append(projectName);
		idText.append(DOT);
		idText.append(CONFIG_DOC_RTS);
		idText.append(COLON);
		idText.append(operatingSystemName);
		idText.append(DOT);
		idText.append(stGatewayType);
		idText.append(DOT);
		idText.append("deviceapplication");

		// Lowercasing is done once on the finished string, so project and operating system names
		// supplied in mixed case are folded as well.
		final String docName = convertToLowerCase(idText.toString());

		return docName;
	}

	/**
	 * Gives the same string as getStPlcGatewayDeviceApplicationDocName without the
	 * ".deviceapplication" tail, so this name is a prefix of that one.
	 */
	public static String getStGplConfigDocName(String projectName,
			String operatingSystemName) {

		final StringBuffer idText = new StringBuffer();

		idText.append(PROJECTPREFIX);
		idText.append(DOUBLE_COLON);
		idText.append(projectName);
		idText.append(DOT);
		idText.append(CONFIG_DOC_RTS);
		idText.append(COLON);
		idText.append(operatingSystemName);
		idText.append(DOT);
		idText.append(stGatewayType);

		final String docName = convertToLowerCase(idText.toString());

		return docName;
	}

	/**
	 * Delegates to buildCrcConfigDocName; the only difference from getFsGplCrcConfigDocName is the
	 * gateway type segment.
	 */
	public static String getStGplCrcConfigDocName(String projectName,
			String operatingSystemName) {
		return buildCrcConfigDocName(projectName, operatingSystemName,
				stGatewayType);
	}

	public static String getFsGplCrcConfigDocName(String projectName,
			String operatingSystemName) {
		return buildCrcConfigDocName(projectName, operatingSystemName,
				fsGatewayType);
	}

	/**
	 * Example: "Demo", "Os1" and the ST gateway type give
	 * "prj::demo.config_doc_rts:os1.mystgateway.gpl_config_crc".
	 */
	private static String buildCrcConfigDocName(String projectName,
			String operatingSystemName, String gatewayType) {
		final StringBuffer idText = new StringBuffer();

		idText.append(PROJECTPREFIX);
		idText.append(DOUBLE_COLON);
		idText.append(projectName);
		idText.append(DOT);
		idText.append(CONFIG_DOC_RTS);
		idText.append(COLON);
		idText.append(operatingSystemName);
		idText.append(DOT);
		idText.append(gatewayType);
		idText.append(DOT);
		idText.append("gpl_config_crc");

		final String docName = convertToLowerCase(idText.toString());

		return docName;
	}

	/**
	 * Same layout as the ST gateway device application name, with the FS gateway type segment in
	 * its place.
	 */
	public static String getFsPlcGatewayDeviceApplicationDocName(
			String projectName, String operatingSystemName) {

		final StringBuffer idText = new StringBuffer();

		idText.append(PROJECTPREFIX);
		idText.append(DOUBLE_COLON);
		idText.append(projectName);
		idText.append(DOT);
		idText.append(CONFIG_DOC_RTS);
		idText.append(COLON);
		idText.append(operatingSystemName);
		idText.append(DOT);
		idText.append(fsGatewayType);
		idText.append(DOT);
		idText.append("deviceapplication");

		final String docName = convertToLowerCase(idText.toString());

		return docName;
	}

	/**
	 * FS gateway configuration document name; it is the prefix of the FS gateway device
	 * application and CRC names built from the same arguments.
	 */
	public static String getFsGplConfigDocName(String projectName,
			String operatingSystemName) {
		final StringBuffer idText = new StringBuffer();

		idText.append(PROJECTPREFIX);
		idText.append(DOUBLE_COLON);
		idText.append(projectName);
		idText.append(DOT);
		idText.append(CONFIG_DOC_RTS);
		idText.append(COLON);
		idText.append(operatingSystemName);
		idText.append(DOT);
		idText.append(fsGatewayType);

		final String docName = convertToLowerCase(idText.toString());

		return docName;
	}

	/**
	 * Example: "Demo" and "Os1" give "prj::demo.config_doc_rts:os1.mystruntime.deviceapplication".
	 */
	public static String getStPlcRuntimeDeviceApplicationDocName(
			String projectName, String operatingSystemName) {

		final StringBuffer idText = new StringBuffer();

		idText.append(PROJECTPREFIX);
		idText.append(DOUBLE_COLON);
		idText.append(projectName);
		idText.append(DOT);
		idText.append(CONFIG_DOC_RTS);
		idText.append(COLON);
		idText.append(operatingSystemName);
		idText.append(DOT);
		idText.append(STRUNTIMETYPE);
		idText.append(DOT);
		idText.append("deviceapplication");

		final String docName = convertToLowerCase(idText.toString());

		return docName;
	}

	/**
	 * FS counterpart of the runtime device application name; only the runtime type segment
	 * differs.
	 */
	public static String getFsPlcRuntimeDeviceApplicationDocName(
			String projectName, String operatingSystemName) {

		final StringBuffer idText = new StringBuffer();

		idText.append(PROJECTPREFIX);
		idText.append(DOUBLE_COLON);
		idText.append(projectName);
		idText.append(DOT);
		idText.append(CONFIG_DOC_RTS);
		idText.append(COLON);
		idText.append(operatingSystemName);
		idText.append(DOT);
		idText.append(FSRUNTIMETYPE);
		idText.append(DOT);
		idText.append("deviceapplication");

		final String docName = convertToLowerCase(idText.toString());

		return docName;
	}

	/**
	 * Gives the same string as getRuntimeName with Fsst.ST for the same project and operating
	 * system names.
	 */
	public static String getStRplConfigDocName(String projectName,
			String operatingSystemName) {
		final StringBuffer idText = new StringBuffer();

		idText.append(PROJECTPREFIX);
		idText.append(DOUBLE_COLON);
		idText.append(projectName);
		idText.append(DOT);
		idText.append(CONFIG_DOC_RTS);
		idText.append(COLON);
		idText.append(operatingSystemName);
		idText.append(DOT);
		idText.append(STRUNTIMETYPE);

		final String docName = convertToLowerCase(idText.toString());

		return docName;
	}

	/**
	 * Gives the same string as getRuntimeName with any non-ST Fsst value.
	 */
	public static String getFsRplConfigDocName(String projectName,
			String operatingSystemName) {
		final StringBuffer idText = new StringBuffer();

		idText.append(PROJECTPREFIX);
		idText.append(DOUBLE_COLON);
		idText.append(projectName);
		idText.append(DOT);
		idText.append(CONFIG_DOC_RTS);
		idText.append(COLON);
		idText.append(operatingSystemName);
		idText.append(DOT);
		idText.append(FSRUNTIMETYPE);

		final String docName = convertToLowerCase(idText.toString());

		return docName;
	}

	/**
	 * The SSP ID getters from here on return fixed literals; unlike the composed names they do not
	 * depend on the project and are not lowercased.
	 */
	public static String getInvalidSspIdName() {
		final String sspId = "ssp.platform.sw_domain::common.invalid";

		return sspId;
	}

	public static String getPstConfigDocumentName() {

		final String sspId = "ssp.platform.sw_domain::pst.document.v1";

		return sspId;
	}

	public static String getPstConfigDocumentHeaderName() {

		final String sspId = "ssp.platform.sw_domain::pst.document.header.v1";

		return sspId;
	}
	
	public static String getSfwDabConfigDocumentName() {

		final String sspId = "ssp.platform.sw_domain::sfw.dab.config.v1";

		return sspId;
	}

	public static String getSfwDbConfigDocumentName() {
		final String sspId = "ssp.platform.sw_domain::sfw.db.config.v1";

		return sspId;
	}

	public static String getPstConfigDocumentContent() {

		final String sspId = "ssp.platform.sw_domain::pst.document.content.v1";

		return sspId;
	}

	public static String getRuntimeItDocumentContent() {
		final String sspId = "ssp.platform.sw_domain::rpl.it.61131.v1";

		return sspId;
	}

	public static String getRuntimeTctDocumentContent() {
		final String sspId = "ssp.platform.sw_domain::rpl.tct.61131.v1";

		return sspId;
	}

	public static String getRuntimeDiDocumentContent() {
		final String sspId = "ssp.platform.sw_domain::rpl.di.61131.v1";

		return sspId;
	}

	public static String getRuntimeDocumentContent() {
		final String sspId = "ssp.platform.sw_domain::rpl.config.v1";

		return sspId;
	}
	
	public static String getGatewayDocument(){
		final String sspId= "ssp.platform.sw_domain::gpl.config.v1";
		return sspId;
	}

	public static String getGatewayCrcDocumentContent() {
		final String sspId = "ssp.platform.sw_domain::gpl.config.crc.v1";
		return sspId;
	}

	public static String getRuntimeLnsDocumentContent() {
		final String sspId = "ssp.platform.sw_domain::lns.varaccess.tree.v1";

		return sspId;
	}

	public static String getRuntimeGnsDocumentContent() {
		final String sspId = "ssp.platform.sw_domain::opc.gns.v1";

		return sspId;
	}

	public static String getRuntimeVcDocumentContent() {
		final String sspId = "ssp.platform.sw_domain::rpl.vc.61131.v1";

		return sspId;
	}

	public static String getPouCodeDocumentContent() {
		final String sspId = "ssp.platform.sw_domain::rpl.pou.code.61131.v1";

		return sspId;
	}

	public static String getPouDataDocumentContent() {
		final String sspId = "ssp.platform.sw_domain::rpl.pou.data.61131.v1";

		return sspId;
	}

	/**
	 * Returns the same literal as getPstConfigDocumentContent.
	 */
	public static String getDocContentRootInfo() {
		final String sspId = "ssp.platform.sw_domain::pst.document.content.v1";
		return sspId;
	}

	/**
	 * Uses the entity segment instead of config_doc_rts; example: "Demo", "Os1" give
	 * "prj::demo.entity:os1.mystruntime".
	 */
	public static String getStRuntimeEntityName(String projectName,
			String operatingSystemName) {

        final StringBuffer idText = new StringBuffer();

        idText.append(PROJECTPREFIX);
        idText.append(DOUBLE_COLON);
        idText.append(projectName);
        idText.append(DOT);
        idText.append(ENTITYSEGMENT);
        idText.append(COLON);
        idText.append(operatingSystemName);
        idText.append(DOT);
        idText.append(STRUNTIMETYPE);

        final String docName = convertToLowerCase(idText.toString());

        return docName;
	}

	public static String getFsRuntimeEntityName(String projectName,
			String operatingSystemName) {

        final StringBuffer idText = new StringBuffer();

        idText.append(PROJECTPREFIX);
        idText.append(DOUBLE_COLON);
        idText.append(projectName);
        idText.append(DOT);
        idText.append(ENTITYSEGMENT);
        idText.append(COLON);
        idText.append(operatingSystemName);
        idText.append(DOT);
        idText.append(FSRUNTIMETYPE);

        final String docName = convertToLowerCase(idText.toString());

		return docName;
	}

	/**
	 * Gives the same string as getRuntimeLnsName with Fsst.ST.
	 */
	public static String getStLocalNameServer(String projectName,
			String operatingSystemName) {
		final StringBuffer idText = new StringBuffer();

		idText.append(PROJECTPREFIX);
		idText.append(DOUBLE_COLON);
		idText.append(projectName);
		idText.append(DOT);
		idText.append(CONFIG_DOC_RTS);
		idText.append(COLON);
		idText.append(operatingSystemName);
		idText.append(DOT);
		idText.append(STRUNTIMETYPE);
		idText.append(DOT);
		idText.append("lns");

		final String docName = convertToLowerCase(idText.toString());

		return docName;
	}

	/**
	 * Delegates to buildGlobalNameServerName with the ST gateway type; the FS variant below
	 * differs only in that argument.
	 */
	public static String getStGlobalNameServer(String projectName,
			String operatingSystemName) {
		return buildGlobalNameServerName(projectName, operatingSystemName,
				stGatewayType);
	}

	public static String getFsGlobalNameServer(String projectName,
			String operatingSystemName) {
		return buildGlobalNameServerName(projectName, operatingSystemName,
				fsGatewayType);
	}

	/**
	 * Example: "Demo", "Os1" and the FS gateway type give
	 * "prj::demo.config_doc_rts:os1.myfsgateway.gns".
	 */
	private static String buildGlobalNameServerName(String projectName,
			String operatingSystemName, String gatewayType) {
		final StringBuffer idText = new StringBuffer();

		idText.append(PROJECTPREFIX);
		idText.append(DOUBLE_COLON);
		idText.append(projectName);
		idText.append(DOT);
		idText.append(CONFIG_DOC_RTS);
		idText.append(COLON);
		idText.append(operatingSystemName);
		idText.append(DOT);
		idText.append(gatewayType);
		idText.append(DOT);
		idText.append("gns");

		final String docName = convertToLowerCase(idText.toString());

		return docName;
	}

	/**
	 * Gives the same string as getRuntimeLnsName with any non-ST Fsst value.
	 */
	public static String getFsLocalNameServer(String projectName,
			String operatingSystemName) {
		final StringBuffer idText = new StringBuffer();

		idText.append(PROJECTPREFIX);
		idText.append(DOUBLE_COLON);
		idText.append(projectName);
		idText.append(DOT);
		idText.append(CONFIG_DOC_RTS);
		idText.append(COLON);
		idText.append(operatingSystemName);
		idText.append(DOT);
		idText.append(FSRUNTIMETYPE);
		idText.append(DOT);
		idText.append("lns");

		final String docName = convertToLowerCase(idText.toString());

		return docName;
	}

	/**
	 * Example: "Demo", "Os1" give "prj::demo.entity:os1.myfsgateway".
	 */
	public static String getFsGatewayEntityName(String projectName,
			String operatingSystemName) {

        final StringBuffer idText = new StringBuffer();

        idText.append(PROJECTPREFIX);
        idText.append(DOUBLE_COLON);
        idText.append(projectName);
        idText.append(DOT);
        idText.append(ENTITYSEGMENT);
        idText.append(COLON);
        idText.append(operatingSystemName);
        idText.append(DOT);
        idText.append(fsGatewayType);

        final String docName = convertToLowerCase(idText.toString());

        return docName;
	}

	/**
	 * ST counterpart of getFsGatewayEntityName; only the gateway type segment differs.
	 */
	public static String getStGatewayEntityName(String projectName,
			String operatingSystemName) {

        final StringBuffer idText = new StringBuffer();

        idText.append(PROJECTPREFIX);
        idText.append(DOUBLE_COLON);
        idText.append(projectName);
        idText.append(DOT);
        idText.append(ENTITYSEGMENT);
        idText.append(COLON);
        idText.append(operatingSystemName);
        idText.append(DOT);
        idText.append(stGatewayType);

        final String docName = convertToLowerCase(idText.toString());

        return docName;
	}
	
	/**
	 * Takes the project name from the project model, so projectContext and its model must not be
	 * null; example: project "Demo", device "Dev1", production "Out1" give
	 * "prj::demo.entity:dev1.mystruntime.production:out1".
	 */
	public static String getSTProductionName(IPasProject projectContext,
			String productionName, String device) {

		final String projectName = projectContext.getModel().getName();

        final StringBuilder fullName = new StringBuilder();

        fullName.append(PROJECTPREFIX);
        fullName.append(DOUBLE_COLON);
        fullName.append(projectName);
        fullName.append(DOT);
        fullName.append(ENTITYSEGMENT);
        fullName.append(COLON);
        fullName.append(device);
        fullName.append(DOT);
        fullName.append(STRUNTIMETYPE);
        fullName.append(DOT);
        fullName.append(PRODUCTIONSEGMENT);
        fullName.append(COLON);
        fullName.append(productionName);

        return convertToLowerCase(fullName.toString());
	}

	/**
	 * Same layout as the ST production name with the consumption segment, plus an optional channel
	 * suffix.
	 */
	public static String getSTConsumptionName(IPasProject projectContext,
			String consumptionName, String device, int channelId) {

		final String projectName = projectContext.getModel().getName();

        final StringBuilder fullName = new StringBuilder();

        fullName.append(PROJECTPREFIX);
        fullName.append(DOUBLE_COLON);
        fullName.append(projectName);
        fullName.append(DOT);
        fullName.append(ENTITYSEGMENT);
        fullName.append(COLON);
        fullName.append(device);
        fullName.append(DOT);
        fullName.append(STRUNTIMETYPE);
        fullName.append(DOT);
        fullName.append(CONSUMPTIONSEGMENT);
        fullName.append(COLON);
        fullName.append(consumptionName);
        
        // special case for global consumptions with channel ids
        if(consumptionName.contains("global_consumption")){
            fullName.append(channelId);
        }

        return convertToLowerCase(fullName.toString());
	}

	/**
	 * Chooses the ST or FS builder by fsstType; any other constant returns null, and a null
	 * fsstType throws NullPointerException because the switch is on an enum.
	 */
	public static String getConsumptionName(IPasProject projectContext,
			String consumptionName, String device, Fsst fsstType, int channelId) {

		String consumptionId = null;
		switch (fsstType) {
			case ST:
				consumptionId = getSTConsumptionName(projectContext,
						consumptionName, device, channelId);
				break;
			case FS:
				consumptionId = getFSConsumptionName(projectContext,
						consumptionName, device, channelId);
				break;
			default:
				break;
		}
				
		return consumptionId;
	}

	/**
	 * Production counterpart of getConsumptionName with the same null result for other Fsst
	 * constants.
	 */
	public static String getProductionName(IPasProject projectContext,
			String productionName, String device, Fsst fsstType) {
		String productionId = null;
		switch (fsstType) {
			case ST:
				productionId = getSTProductionName(projectContext,
						productionName, device);
				break;
			case FS:
				productionId = getFSProductionName(projectContext,
						productionName, device);
				break;
			default:
				break;
		}			
		return productionId;
	}

	/**
	 * Same as getSTConsumptionName apart from the FS runtime type segment, including the channel
	 * suffix rule for global consumptions.
	 */
	public static String getFSConsumptionName(IPasProject projectContext,
			String consumptionName, String device, int channelId) {

		final String projectName = projectContext.getModel().getName();

        final StringBuilder fullName = new StringBuilder();

        fullName.append(PROJECTPREFIX);
        fullName.append(DOUBLE_COLON);
        fullName.append(projectName);
        fullName.append(DOT);
        fullName.append(ENTITYSEGMENT);
        fullName.append(COLON);
        fullName.append(device);
        fullName.append(DOT);
        fullName.append(FSRUNTIMETYPE);
        fullName.append(DOT);
        fullName.append(CONSUMPTIONSEGMENT);
        fullName.append(COLON);
        fullName.append(consumptionName);

        // special case for global consumptions with channel ids
        if(consumptionName.contains("global_consumption")){
            fullName.append(channelId);
        }
		
        return convertToLowerCase(fullName.toString());
	}

	/**
	 * Same as getSTProductionName apart from the FS runtime type segment.
	 */
	public static String getFSProductionName(IPasProject projectContext,
			String productionName, String device) {

		final String projectName = projectContext.getModel().getName();

        final StringBuilder fullName = new StringBuilder();

        fullName.append(PROJECTPREFIX);
        fullName.append(DOUBLE_COLON);
        fullName.append(projectName);
        fullName.append(DOT);
        fullName.append(ENTITYSEGMENT);
        fullName.append(COLON);
        fullName.append(device);
        fullName.append(DOT);
        fullName.append(FSRUNTIMETYPE);
        fullName.append(DOT);
        fullName.append(PRODUCTIONSEGMENT);
        fullName.append(COLON);
        fullName.append(productionName);

        return convertToLowerCase(fullName.toString());
	}
	
	/**
	 * Example: project "Demo", program "Main", symbol "Speed" give
	 * "prj::demo.exec:main.var_global.speed".
	 */
	public static String getGlobalElementName(IPasProject projectContext,
			String symbolName, String programName) {

		final String projectName = projectContext.getModel().getName();

        final StringBuffer fullName = new StringBuffer();

        fullName.append(PROJECTPREFIX);
        fullName.append(DOUBLE_COLON);
        fullName.append(projectName);
        fullName.append(DOT);
        fullName.append(EXECSEGMENT);
        fullName.append(COLON);
        fullName.append(programName);
        fullName.append(DOT);
        fullName.append(VARGLOBALSEGMENT);
        fullName.append(DOT);
        fullName.append(symbolName);

        return convertToLowerCase(fullName.toString());

	}

	/**
	 * Example: project "Demo", program "Main", task "T1", symbol "Count" give
	 * "prj::demo.exec:main.task:t1.count".
	 */
	public static String getLocalElementName(IPasProject projectContext,
			String symbolName, String programName, String taskName) {

		final String projectName = projectContext.getModel().getName();

        final StringBuilder fullName = new StringBuilder();

        fullName.append(PROJECTPREFIX);
        fullName.append(DOUBLE_COLON);
        fullName.append(projectName);
        fullName.append(DOT);
        fullName.append(EXECSEGMENT);
        fullName.append(COLON);
        fullName.append(programName);
        fullName.append(DOT);
        fullName.append(TASKSEGMENT);
        fullName.append(COLON);
        fullName.append(taskName);
        fullName.append(DOT);
        fullName.append(symbolName);

        return convertToLowerCase(fullName.toString());

	}

	/**
	 * Only Fsst.ST picks the ST runtime type; every other value, null included, falls through to
	 * the FS runtime type.
	 */
	public static String getRuntimeName(IPasProject projectContext,
			String operatingSystemName, Fsst fsstType) {
		
		final String projectName = projectContext.getModel().getName();
		
		if(fsstType == Fsst.ST) {
			return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).append(DOT).append(CONFIG_DOC_RTS).append(COLON).append(operatingSystemName).append(DOT).append(STRUNTIMETYPE).toString());
		} else {
			return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).append(DOT).append(CONFIG_DOC_RTS).append(COLON).append(operatingSystemName).append(DOT).append(FSRUNTIMETYPE).toString());
		}
	}
	
	/**
	 * Runtime name with an ".it" suffix; ST/FS selection works as in getRuntimeName.
	 */
	public static String getRuntimeItName(IPasProject projectContext,
			String operatingSystemName, Fsst fsstType) {

		final String projectName = projectContext.getModel().getName();
		
		if(fsstType == Fsst.ST) {
			return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).append(DOT).append(CONFIG_DOC_RTS).append(COLON).append(operatingSystemName).append(DOT).append(STRUNTIMETYPE).append(DOT).append("it").toString());
		} else {
			return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).append(DOT).append(CONFIG_DOC_RTS).append(COLON).append(operatingSystemName).append(DOT).append(FSRUNTIMETYPE).append(DOT).append("it").toString());
		}
	}
	
	/**
	 * Runtime name with an ".lns" suffix; for ST it matches getStLocalNameServer and otherwise
	 * getFsLocalNameServer.
	 */
	public static String getRuntimeLnsName(IPasProject projectContext,
			String operatingSystemName, Fsst fsstType) {

		final String projectName = projectContext.getModel().getName();
		
		if(fsstType == Fsst.ST) {
			return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).append(DOT).append(CONFIG_DOC_RTS).append(COLON).append(operatingSystemName).append(DOT).append(STRUNTIMETYPE).append(DOT).append("lns").toString());
		} else {
			return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).append(DOT).append(CONFIG_DOC_RTS).append(COLON).append(operatingSystemName).append(DOT).append(FSRUNTIMETYPE).append(DOT).append("lns").toString());
		}
	}
	
	/**
	 * Runtime name with a ".tct" suffix; ST/FS selection works as in getRuntimeName.
	 */
	public static String getRuntimeTctName(IPasProject projectContext,
			String operatingSystemName, Fsst fsstType) {

		final String projectName = projectContext.getModel().getName();
		
		if(fsstType == Fsst.ST) {
			return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).append(DOT).append(CONFIG_DOC_RTS).append(COLON).append(operatingSystemName).append(DOT).append(STRUNTIMETYPE).append(DOT).append("tct").toString());
		} else {
			return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).append(DOT).append(CONFIG_DOC_RTS).append(COLON).append(operatingSystemName).append(DOT).append(FSRUNTIMETYPE).append(DOT).append("tct").toString());
		}
	}
	
	/**
	 * Runtime name with a ".di" suffix; getSTRuntimeDataFlowDocument and
	 * getFSRuntimeDataFlowDocument call this to name their referenced document.
	 */
	public static String getRuntimeDiName(IPasProject projectContext,
			String operatingSystemName, Fsst fsstType) {

		final String projectName = projectContext.getModel().getName();
		
		if(fsstType == Fsst.ST) {
			return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).append(DOT).append(CONFIG_DOC_RTS).append(COLON).append(operatingSystemName).append(DOT).append(STRUNTIMETYPE).append(DOT).append("di").toString());
		} else {
			return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).append(DOT).append(CONFIG_DOC_RTS).append(COLON).append(operatingSystemName).append(DOT).append(FSRUNTIMETYPE).append(DOT).append("di").toString());
		}
	
	}
	
	/**
	 * Runtime name with a ".vc" suffix; ST/FS selection works as in getRuntimeName.
	 */
	public static String getRuntimeVcName(IPasProject projectContext,
			String operatingSystemName, Fsst fsstType) {

		final String projectName = projectContext.getModel().getName();
		
		if(fsstType == Fsst.ST) {
			return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).append(DOT).append(CONFIG_DOC_RTS).append(COLON).append(operatingSystemName).append(DOT).append(STRUNTIMETYPE).append(DOT).append("vc").toString());
		} else {
			return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).append(DOT).append(CONFIG_DOC_RTS).append(COLON).append(operatingSystemName).append(DOT).append(FSRUNTIMETYPE).append(DOT).append("vc").toString());
		}
	
	}
	
	/**
	 * Has no Fsst choice: the name joins project, operating system, POU_CODE_SUFFIX and the POU
	 * name, and the whole string is lowercased.
	 */
	public static String getPouCodeName(IPasProject projectContext,
			String operatingSystemName, String pouName) {

		final String projectName = projectContext.getModel().getName();
		
			return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).append(DOT).append(CONFIG_DOC_RTS).append(COLON).append(operatingSystemName).append(POU_CODE_SUFFIX).append(COLON).append(pouName).toString());
	}
	
	/**
	 * Same composition as getPouCodeName with POU_DATA_SUFFIX in place of the code suffix.
	 */
	public static String getPouDataName(IPasProject projectContext,
			String operatingSystemName, String pouName) {

		final String projectName = projectContext.getModel().getName();
		
			return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).append(DOT).append(CONFIG_DOC_RTS).append(COLON).append(operatingSystemName).append(POU_DATA_SUFFIX).append(COLON).append(pouName).toString());
	}
	
    /**
     * Registers one converter for the document under its document name in the shared converter map
     * collection: it extends an existing map for that document or creates a new one when none
     * exists.
     */
    public static void addToDocumentConverterMap(SSPDocumentType document, 
    		String projectName, String deviceName, int documentNumber, 
    		int channelId, Fsst fsst, String deviceApplicationId) {
    	
    	// The list always holds exactly one entry, the converter for the given channel, so both
    	// branches below handle a single converter.
    	final List<ConverterInformation> converters = new ArrayList<ConverterInformation>();
    	// The converter name comes from RuntimeUtils using the device, document number, device
    	// application ID, the document type's SSP ID and the channel.
    	final String converterName = RuntimeUtils.getDocumentConverterName(deviceName, 
    			documentNumber, deviceApplicationId, 
    			document.getDocumentHeader().getDocumentType().getSSPIDName(), channelId);
    	converters.add(new ConverterInformation(channelId, fsst, converterName));   	
        // This collection is shared through DocumentConverterMapUtil, so a map found here is
        // changed in place and the change is visible to later callers.
        final Collection<DocumentConverterMap> converterMaps = DocumentConverterMapUtil.getDocumentConverterMaps().getDocumentConverterMap();
    	// The match is case-insensitive, so names that differ only in case share one map.
    	final DocumentConverterMap map = findDocumentConverterMap(converterMaps, document.getDocumentHeader().getDocumentName());
    	if (map != null) {
    		final Iterator<ConverterInformation> converterIterator = converters.iterator(); 
        	while (converterIterator.hasNext()) {
        		final ConverterInformation converterInfo = converterIterator.next();
            	// A fresh Converter is built for each entry and copies the channel, Fsst name and
            	// converter name out of the ConverterInformation.
            	final ObjectFactory objectFactory = new ObjectFactory();
            	final Converter objConverter = objectFactory.createConverter();
            	objConverter.setConverterName(converterInfo.getConverterName());
            	objConverter.setChid(converterInfo.getChannelId());
            	objConverter.setFsst(converterInfo.getFsst().getName());
            	// Only one converter per channel id is kept: when the channel is already present
            	// the new converter is dropped and the existing name stays, so repeated calls for
            	// the same document and channel do not duplicate entries.
            	if (!hasConverterForChannel(converterInfo.getChannelId(), map)) {
            		map.getConverter().add(objConverter);
            	}    			
    		}
    	} else {    	
    		// With no existing map for this document name, the whole converter list is handed over
    		// to create one.
    		DocumentConverterMapUtil.addDcoumentConverterMap(document.getDocumentHeader().getDocumentName(), converters);
    	}
    }

	/**
	 * Linear search that returns the first map whose document name equals documentName ignoring
	 * case, or null when none does.
	 */
	private static DocumentConverterMap findDocumentConverterMap(Collection<DocumentConverterMap> converterMaps, 
			String documentName) {      
		    DocumentConverterMap converterMap = null;
		    final Iterator<DocumentConverterMap> mapIterator = converterMaps.iterator();
            while (mapIterator.hasNext()) {
            	final DocumentConverterMap converterMapTemp = mapIterator.next();
                if (converterMapTemp.getDocumentName().equalsIgnoreCase(documentName)) {
                	converterMap = converterMapTemp;
                	break;
                }
            }
            return converterMap;
	}
    /**
     * Returns true as soon as any converter in the map has the given channel id; an empty map
     * gives false.
     */
    private static boolean hasConverterForChannel(int channelId, DocumentConverterMap map) {
    	final Iterator<Converter> it = map.getConverter().iterator();
    	while (it.hasNext()) {
    		final Converter converter = it.next();
    		if (converter.getChid() == channelId) return true;
    	}
    	return false;
    }

    /**
     * The instance name getters return the same type constants used as segments in the composed
     * names above.
     */
    public static String getFsRuntimeInstanceName() {
    	return FSRUNTIMETYPE;
	}
    
    /**
     * Fixed device application IDs per runtime and channel; these are not lowercased or tied to a
     * project.
     */
    public static String getFsRuntimeDeviceApplicationIDForChannelA() {
    	return "ssp.platform.entity::rpl.fs.channel_a";
	}    
    
    public static String getFsRuntimeDeviceApplicationIDForChannelB() {
    	return "ssp.platform.entity::rpl.fs.channel_b";
	}
    
    /**
     * Appends ".channel_a" to the given ID without lowercasing; a null ID is appended as the text
     * "null" by StringBuilder.
     */
    public static String getRuntimePhysicalDeviceApplicationIDForChannelA(String runtimeDeviceApplicationId) {
    	return new StringBuilder().append(runtimeDeviceApplicationId).append('.').
    			append("channel_a").toString();
    }
    
    /**
     * Channel B counterpart of the method above; only the appended suffix differs.
     */
    public static String getRuntimePhysicalDeviceApplicationIDForChannelB(String runtimeDeviceApplicationId) {
    	return new StringBuilder().append(runtimeDeviceApplicationId).append('.').
    		append("channel_b").toString();
    }
    
    public static String getStRuntimeInstanceName() {
    	return STRUNTIMETYPE;
	}   

    /**
     * The ST runtime has only a channel A getter here, while the FS runtime has separate getters
     * for channels A and B.
     */
    public static String getStRuntimeDeviceApplicationIDForChannelA() {
    	return "ssp.platform.entity::rpl.st";
	}
    
    public static String getFsGatewayInstanceName() {
    	return fsGatewayType;
	}
    
    public static String getFSGatewayDeviceApplicationIDForChannelA() {
    	return "ssp.platform.entity::gpl.fs";
	}
    
    /**
     * Same ".channel_a" suffixing as the runtime variant, applied to a gateway device application
     * ID.
     */
    public static String getGatewayPhysicalDeviceApplicationIDForChannelA(String gatewayDeviceApplicationId) {
    	return   new StringBuilder().append(gatewayDeviceApplicationId).append('.').
    			append("channel_a").toString();
    }
    
    public static String getStGatewayInstanceName() {
    	return stGatewayType;
	}
    
    public static String getSTGatewayDeviceApplicationIDForChannelA() {
    	return "ssp.platform.entity::gpl.st";
	}
    
    /**
     * StringTokenizer treats each ':' as a delimiter and returns no empty tokens, so "::" acts as
     * one separator; for "prj::demo.entity:dev1.mystruntime.production:out1" the tokens are "prj",
     * "demo.entity", "dev1.mystruntime.production", "out1" and the third one is returned. Fewer
     * than three tokens cause NoSuchElementException.
     */
    public static String getPrjComponent(String sspId) {
    	final StringTokenizer tokenizer = new StringTokenizer(sspId, COLON);
    	tokenizer.nextToken();
    	tokenizer.nextToken();
    	/**self reference to project component*/
    	return tokenizer.nextToken();
    }
    
    /**
     * Returns just the lowercased "prj::<project>" prefix that starts every composed name in this
     * class.
     */
    public static String getProjectName(IPasProject projectContext) {
		final String projectName = projectContext.getModel().getName();
		return convertToLowerCase(new StringBuilder(PROJECTPREFIX + DOUBLE_COLON).append(projectName).toString());
	}
    
    /**
     * Uses the same tokenizing as getPrjComponent but returns the fourth token, "out1" in the
     * example above; a string with fewer than four ':'-separated tokens throws
     * NoSuchElementException.
     */
    public static String getIdentifierComponent(String sspId) {
    	final StringTokenizer tokenizer = new StringTokenizer(sspId, COLON);
    	tokenizer.nextToken();
    	tokenizer.nextToken();
    	tokenizer.nextToken();
    	return tokenizer.nextToken();
    }

    /**
     * Every composed name passes through here; String.toLowerCase() uses the default locale, and a
     * null value throws NullPointerException.
     */
    public static String convertToLowerCase(String value) {
    	return value.toLowerCase();
	}
    
    /**
     * Builds a data broker document reference to the ST runtime ".di" document named after the
     * device; the FS variant below differs in the Fsst value and the integer passed on.
     */
    public static SSPDocRefContentDC getSTRuntimeDataFlowDocument(IPasProject projectContext, PilzDevice device) {
    	return DocumentUtils.createDataBrokerDocumentReferenceElement(XmlDocUtils.getRuntimeDiName(projectContext, device.getDeviceName(), Fsst.ST), 1);
    }
    
    public static SSPDocRefContentDC getFSRuntimeDataFlowDocument(IPasProject projectContext, PilzDevice device) {
    	return DocumentUtils.createDataBrokerDocumentReferenceElement(XmlDocUtils.getRuntimeDiName(projectContext, device.getDeviceName(), Fsst.FS), 2);
    }
    
    /**
     * Both this and isGlobalConsumption only delegate to the template's isGlobal, so they always
     * give the same answer for the same instance.
     */
    public static boolean isGlobalProduction(IInstanceTemplate instance) {
    	return instance.isGlobal();	
    }
    
    public static boolean isGlobalConsumption(IInstanceTemplate instance) {
    	return instance.isGlobal();	
    }
    
	/**
	 * Appends the runtime type with a dot on each side and lowercases the result; example: "Plc1"
	 * with Fsst.ST gives "plc1.mystruntime.", and every non-ST value selects the FS runtime type.
	 */
	public static String getTargetName(String platformTarget, Fsst fsst) {
		String targetName;
		if (fsst == Fsst.ST) {
			targetName = (new StringBuilder()).append(platformTarget).append('.').append(STRUNTIMETYPE).append('.').toString().toLowerCase();
		} else {
			targetName = (new StringBuilder()).append(platformTarget).append('.').append(FSRUNTIMETYPE).append('.').toString().toLowerCase();
		}
		return targetName;
	}

	/**
	 * Unlike the other builders, the result is not lowercased: the Fsst constant's toString() text
	 * is appended as it is, after "rpl.user.task_" and the task index, e.g. index 3 gives
	 * "ssp.platform.entity::rpl.user.task_3." followed by that text.
	 */
	public static String getTaskIdString(Fsst fsstType, int taskIndex){
			
		final StringBuilder taskIdName = new StringBuilder();
		taskIdName.append("ssp.platform.entity::");
		taskIdName.append("rpl.user.task_");
		taskIdName.append(taskIndex);
		taskIdName.append('.');
		taskIdName.append(fsstType.toString());

		return taskIdName.toString();
	}

}
