/*
 * Builds the SSP XML root document that describes a device manager. getDmRootXmlModel stores the
 * given model, creates a document whose header values come from DeviceManagerProperties, and fills
 * a project-root element with project, device, firmware and tool-version data. It then registers
 * converter information for that document in the global converter map. All helpers read the model
 * through the _dmModel field, so it must be set before setUpRootDocument runs, and each call
 * overwrites the instance fields.
 */
package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

import com.dravera.pas.platform.core.version.BuildNumberUtil;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.projectroot.SSPDMPROJECTROOT;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class DMRootXmlDocumentBuilder {

	/**
	 * Set at the start of getDmRootXmlModel and read by every helper; it is null until the first
	 * call.
	 */
	private DeviceManager _dmModel;
	/**
	 * Holds the document built by setUpRootDocument; getDmRootXmlModel returns this same object.
	 */
	private SSPDocumentType _dmRootDoc;
	private ObjectFactory _rootFactory;

	/**
	 * The order matters: the model is stored first because both helpers read it, and converter
	 * registration needs the finished document to read its name and type.
	 */
	public SSPDocumentType getDmRootXmlModel(DeviceManager deviceManagerModel) {
		this._dmModel = deviceManagerModel;
		setUpRootDocument();
		// Passing 1 registers exactly one converter entry, for channel 1, whatever number of
		// channels the model reports.
		addDeviceManagerDocumentConverterInformation(_dmRootDoc, 1);
		return _dmRootDoc;
	}

	/**
	 * The returned element is also attached to the document's content-any, so it stays reachable
	 * from _dmRootDoc even though the caller ignores the return value.
	 */
	private SSPDMPROJECTROOT setUpRootDocument() {
		_rootFactory = new ObjectFactory();
		// Each property value is trimmed, so whitespace around the values in the bundle does not
		// end up in the header.
		_dmRootDoc = DocumentUtils.createNewDocument(DeviceManagerProperties.DM_ROOT_DOCUMENT_ROOT_INFO_NAME.trim(),
				DeviceManagerProperties.DM_ROOT_DOCUMENT_HEADER_BLOCK_INFO.trim(),
				DeviceManagerProperties.DM_ROOT_DOCUMENT_TYPE.trim(), getDmRootDocName(),
				DeviceManagerProperties.DM_ROOT_DOCUMENT_VERSION.trim(),
				DeviceManagerProperties.DM_ROOT_DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());

		/*
		 * Get Content-Any part of this document
		 */
		SSPDocumentContentAnyType documentContentAny = _dmRootDoc.getDocumentContent()
				.getDocumentContentAny();

		/*
		 * Create the ProjectRoot model
		 */
		SSPDMPROJECTROOT sspdmprojectroot = _rootFactory.createSSPDMPROJECTROOT();
		// Every element in this root carries the ST Fsst name, even for an FSST device manager;
		// only the converter entries use FS.
		sspdmprojectroot.setFsst(Fsst.ST.getName());
		documentContentAny.setAny(sspdmprojectroot);

		/**
		 * DMTypeId
		 */
		String dmTypeId = DeviceManagerProperties.DM_ROOT_SSPDMPROJECTROOT_DM_TYPE_ID.trim();
		// The type ID uses the by-name algorithm, and its hash is the MD5 of the type-id string
		// itself.
		sspdmprojectroot.setDMTypeID(DocumentUtils.createSSPIDTypeDC(dmTypeId, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(dmTypeId), Fsst.ST.getName()));

		/**
		 * DMConfigId docName
		 */
		String dmConfigDocName = getDmConfigDocName();
		// The active project name feeds both the ProjectName element and the license document
		// name; getDmConfigDocName looks it up again on its own.
		String projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();


		/*Project Name*/
		StringDC projectNameDc = _rootFactory.createStringDC();
        projectNameDc.setFsst(Fsst.ST.getName());
        projectNameDc.setValue(projectName);
		sspdmprojectroot.setProjectName(projectNameDc);

		/**
		 * Project version
		 */
		String projectVersion = PlatformLogicPlugin.getProjectManager().getActivePasProject()
                .getProperty(IPasProject.Prop.VERSION);
		StringDC projectVersionDc = _rootFactory.createStringDC();
        projectVersionDc.setFsst(Fsst.ST.getName());
        projectVersionDc.setValue(projectVersion);
		sspdmprojectroot.setProjectVersion(projectVersionDc);

		/**
		 * Project Build time
		 */
		BigInteger projectBuildTime = _dmModel.getParentDevice().getParentNetworkRuntime()
				.getProjectBuildTime();
		// The build time and the file-system checksum below come from the network runtime of the
		// device's parent, not from the project.
		INT64UDC projectBuildTimeUdc = _rootFactory.createINT64UDC();
		projectBuildTimeUdc.setFsst(Fsst.ST.getName());
		projectBuildTimeUdc.setValue(projectBuildTime);
		sspdmprojectroot.setProjectBuildTime(projectBuildTimeUdc);

		/**
		 * The Project FileSystem Checksum
		 */
		INT32UDC fsChecksumUdc = _rootFactory.createINT32UDC();
		fsChecksumUdc.setFsst(Fsst.ST.getName());
		fsChecksumUdc.setValue(_dmModel.getParentDevice().getParentNetworkRuntime()
				.getProjectFSChecksum());
		sspdmprojectroot.setProjectFSChecksumStaticConfiguration(fsChecksumUdc);

		/**
		 * Device Order Number
		 */
		long deviceOrderNumber = _dmModel.getParentDevice().getDeviceOrderNumber();
		INT32UDC deviceOrderNumberUdc = _rootFactory.createINT32UDC();
		deviceOrderNumberUdc.setFsst(Fsst.ST.getName());
		deviceOrderNumberUdc.setValue(deviceOrderNumber);
		sspdmprojectroot.setDeviceOrderNumber(deviceOrderNumberUdc);

		/**
		 * Product Class Number
		 */
		long productClassType = _dmModel.getParentDevice().getProductClassType();
		INT32UDC productClassNumberUdc = _rootFactory.createINT32UDC();
		productClassNumberUdc.setFsst(Fsst.ST.getName());
		productClassNumberUdc.setValue(productClassType);
        sspdmprojectroot.setProductClassNumber(productClassNumberUdc);

		/**
		 * License Document
		 */
		String licenseDocumentName = SspBuildSystemIdUtils.getLicenseDocumentName(projectName,_dmModel
				.getParentDevice().getDeviceName());
		// The license reference holds a single channel ID with channel number 0, hashed by name
		// from the license document name.
		List licenseChannelIds = new ArrayList<>();
		licenseChannelIds.add(DocumentUtils.createSSPCHID(0L,
				SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils
						.getMD5(licenseDocumentName), Fsst.ST.getName()));
		sspdmprojectroot.setLicenseCertificateDocument(DocumentUtils.createSSPDocRefDC(
				licenseDocumentName, DocumentUtils.ST, licenseChannelIds));

		/*
		 * DMConfigId
		 */
		List dmConfigChannelIds = new ArrayList<>();
		// Adds one channel ID per channel the device manager runs on, counting from 1. For
		// example, 2 channels gives IDs 1 and 2, each with the MD5 of the config document name,
		// while 0 channels leaves the list empty.
		for (int i = 1; i <= _dmModel.getNumberOfChannelsEntityRunsOn(); i++) {
			dmConfigChannelIds.add(DocumentUtils.createSSPCHID(i,
					SSPIDAlgorithmTypeEnumDC.BY_CONTENT, DocumentUtils
							.getMD5(dmConfigDocName), Fsst.ST.getName()));
		}
		sspdmprojectroot.setDMConfigID(DocumentUtils.createSSPDocRefDC(
				dmConfigDocName, Fsst.ST.getName(), dmConfigChannelIds));

		/*
		 * Firmware Version
		 */
		String firwareVersion = _dmModel.getParentDevice().getFirmwareInformation().getFirwareVersion();
		StringDC firmwareVersionDc = _rootFactory.createStringDC();
		firmwareVersionDc.setFsst(Fsst.ST.getName());
		firmwareVersionDc.setValue(firwareVersion);
		sspdmprojectroot.setFirmwareVersion(firmwareVersionDc);

		/*
		 * Bugfix number
		 */
		long bugFixNumber = _dmModel.getParentDevice().getFirmwareInformation().getBugFixNumber();
		INT32UDC bugfixNumberUdc = _rootFactory.createINT32UDC();
		bugfixNumberUdc.setFsst(Fsst.ST.getName());
		bugfixNumberUdc.setValue(bugFixNumber);
		sspdmprojectroot.setBugfixNumber(bugfixNumberUdc);

		/*
		 * Build number
		 */
		long buildNumber = _dmModel.getParentDevice().getFirmwareInformation().getBuildNumber();
		INT32UDC buildNumberUdc = _rootFactory.createINT32UDC();
		buildNumberUdc.setFsst(Fsst.ST.getName());
		buildNumberUdc.setValue(buildNumber);
		sspdmprojectroot.setBuildNumber(buildNumberUdc);

		/*
		 * Integration slice
		 */
		String integrationSlice = _dmModel.getParentDevice().getFirmwareInformation().getIntegrationSlice();
		StringDC integrationSliceDc = _rootFactory.createStringDC();
		integrationSliceDc.setFsst(Fsst.ST.getName());
		integrationSliceDc.setValue(integrationSlice);
		sspdmprojectroot.setIntegrationSlice(integrationSliceDc);

		/*
		 * Release cycle number
		 */
		long releaseCycleNumber = _dmModel.getParentDevice().getFirmwareInformation().getReleaseCycleNumber();
		INT32UDC releaseCycleNumberUdc = _rootFactory.createINT32UDC();
		releaseCycleNumberUdc.setFsst(Fsst.ST.getName());
		releaseCycleNumberUdc.setValue(releaseCycleNumber);
		sspdmprojectroot.setReleaseCycleNumber(releaseCycleNumberUdc);

		/*
		 * PAS version
		 */
		String versionNumber = BuildVersionUtil.getVersionNumber();
		StringDC pasVersionDc = _rootFactory.createStringDC();
		pasVersionDc.setFsst(Fsst.ST.getName());
		pasVersionDc.setValue(versionNumber);
		sspdmprojectroot.setPasVersion(pasVersionDc);

		/**
		 * PAS Release: tech info version followed by the build number
		 */
		String buildNumberText = BuildNumberUtil.getBuildNumber();
		String techInfoVersion = BuildVersionUtil.getTechInfoVersion();
		StringDC pasReleaseDc = _rootFactory.createStringDC();
		pasReleaseDc.setFsst(Fsst.ST.getName());
		// The two parts are joined with no separator. For example, tech info "2.1" and build "123"
		// give "2.1123".
		pasReleaseDc.setValue(techInfoVersion + buildNumberText);
		sspdmprojectroot.setPasRelease(pasReleaseDc);

		return sspdmprojectroot;
	}

    /**
     * Builds one ConverterInformation entry per channel from 1 to numberOfChannels and stores the
     * list under the document's name. The channel type comes from the entity type, and the
     * converter name comes from RuntimeUtils for each channel.
     */
    private void addDeviceManagerDocumentConverterInformation(SSPDocumentType document, int numberOfChannels) {
        
        List<ConverterInformation> converterInformationList = new ArrayList<ConverterInformation>();
        
        // The map key is the name read from the passed document; when called from
        // getDmRootXmlModel, that is the root document.
        String dmConfigDocumentName = DocumentUtils.getDocumentName(document);
        
        Fsst channelType;
        // Only the ST entity type maps to the ST channel type; any other value, FSST included,
        // falls through to FS.
        if(_dmModel.getSystemEntityType() == SystemEntityType.ST) {
            /*
             * NonSafe entity, so channel = ST
             */
            channelType = Fsst.ST;
        } else {
            channelType = Fsst.FS;
        }

        // If numberOfChannels is 0 or less, the loop does not run and an empty list is still
        // registered under the document name.
        for(int channelNumber = 1; channelNumber <= numberOfChannels; channelNumber++) {
            /*
             * Get XmlType from Entity document
             */
            String xmlType = DocumentUtils.getDocumentType(document);
            
            /*
             * Get the converter name from RuntimeUtils
             */
            String converterName = RuntimeUtils.getDocumentConverterName(_dmModel.getParentDevice(), _dmModel, xmlType, channelNumber);
            
            /*
             * Add converterInformation to list
             */
            converterInformationList.add(new ConverterInformation(channelNumber, channelType, converterName));
        }
        
        /*
         * Add Converter Information to global DocumentConverterMap through DocumentConverterMapUtil
         */
        DocumentConverterMapUtil.addDcoumentConverterMap(dmConfigDocumentName, converterInformationList);
    }

	/**
	 * Derives the config document name from the active project name and the parent device's name,
	 * so an active project must exist.
	 */
	private String getDmConfigDocName() {
		return SspBuildSystemIdUtils.getDmConfigDocName(PlatformLogicPlugin.getProjectManager().getActiveProject()
				.getName(), _dmModel.getParentDevice().getDeviceName());
	}

	/**
	 * The root document name depends only on the parent device's name, unlike the config name,
	 * which also uses the project.
	 */
	private String getDmRootDocName() {
		return SspBuildSystemIdUtils.getDmRootDocName(_dmModel.getParentDevice().getDeviceName());
	}

}
