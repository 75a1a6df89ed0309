/*
 * Wraps a build system provider contributed through an extension and forwards each
 * IBuildSystemProvider call to it. The constructor reads the element's class attribute and creates
 * the delegate. It stores the delegate in a static field, so the delegate from the latest
 * successful construction serves every instance. Methods that check for a missing delegate return
 * a zeroed immutable FSChecksums or null instead. resetRuntimeModel, getBuildState, getBuildTime,
 * reconfigureLocalRTS, buildToCreateLocalDevice and buildLicenseDocument call the delegate without
 * a check, so they need a delegate to exist.
 */
package com.dravera.pas.platform.logic.buildsystemprovider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.IExtensionIDs;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.Date;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.common.util.EList;

/**
 * Builds System Provider Model.
 * 
 */
public class BuildSystemProviderModel implements IBuildSystemProvider {

    /**
     * Being static, this is shared by all instances. Each successful construction replaces it,
     * while a failed or attribute-less construction leaves the earlier delegate in place.
     */
    private static IBuildSystemProvider _model = null;

    /**
     * Returns build system provider to use.
     * 
     * @return IBuildSystemProvider
     *
     */
    public IBuildSystemProvider getModel() {
        // Returns the raw delegate, or null if none has been created; this wrapper's own methods
        // add the null fallbacks.
        return _model;
    }

    /** {@inheritDoc} */
    @Override
    public void resetRuntimeModel() {
        // There is no null check here, so calling this before a delegate exists throws
        // NullPointerException.
        _model.resetRuntimeModel();
    }

    /**
     * Creates an instance of this class. Reads the class name of the provider to
     * use from the passed IConfigurationElement which is typically found in the
     * plugin.xml of a plugin that offers/provides concrete IBuildSystemProvider
     * instances.
     * 
     * @param p_elem The element that is passed when a provider of build system
     *            service is created.
     */
    public BuildSystemProviderModel(final IConfigurationElement p_elem) {
        // Without a class attribute no delegate is created and _model is left unchanged.
        if (p_elem.getAttribute(IExtensionIDs.ATTR_CLASS) != null) {
            try {
                // createExecutableExtension instantiates the class named by the attribute. The
                // cast throws ClassCastException, which is not caught here, if that class does not
                // implement IBuildSystemProvider.
                _model =
                    (IBuildSystemProvider) p_elem
                        .createExecutableExtension(IExtensionIDs.ATTR_CLASS);
            } catch (CoreException e) {
                // The failure is reported twice: once through ExceptionLogger and once as a
                // warning in the plug-in log. The second report relies on the plug-in being
                // started, since getDefault() returns null after stop.
                ExceptionLogger.logException((Exception) e);
                PlatformLogicPlugin.getDefault().log(e);
            }
        }
    }

    @Override
    public FSChecksums build(final IPasProject p_pasProject,
                             final IBuildSystemCallback buildSettings,
                             final String p_pathToErrorReportFile, final boolean minibuild) {
        // The fallback is the shared zeroed singleton, which callers can detect with isZeroed().
        // Any xor on it throws IllegalStateException, so callers must copy it before accumulating
        // into it.
        FSChecksums fsChecksums = FSChecksums.ZEROED_IMMUTABLE;
        if (_model != null) {
            fsChecksums =
                _model.build(p_pasProject, buildSettings, p_pathToErrorReportFile, minibuild);
        }
        return fsChecksums;
    }

    @Override
    public NetworkRuntime createRuntimeModel(final IPasProject p_pasProject) {
        // A null result can mean either that no delegate exists or that the delegate returned
        // null; callers cannot tell the two apart.
        NetworkRuntime networkRuntime = null;
        if (_model != null) {
            networkRuntime = _model.createRuntimeModel(p_pasProject);
        }
        return networkRuntime;
    }

    @Override
    public NetworkRuntime buildToCalculateShb(final IPasProject p_pasProject) {
        NetworkRuntime networkRuntime = null;
        if (_model != null) {
            networkRuntime = _model.buildToCalculateShb(p_pasProject);
        }
        return networkRuntime;
    }

    @Override
    public NetworkRuntime createRuntimeModel() {
        NetworkRuntime networkRuntime = null;
        if (_model != null) {
            networkRuntime = _model.createRuntimeModel();
        }
        return networkRuntime;
    }

    @Override
    public FSChecksums createXmlDocumentsAndConvertToBinary(final String locationOfWorkspace) {
        // This uses the same zeroed fallback as build when no delegate exists.
        FSChecksums fsChecksums = FSChecksums.ZEROED_IMMUTABLE;
        if (_model != null) {
            fsChecksums = _model.createXmlDocumentsAndConvertToBinary(locationOfWorkspace);
        }

        return fsChecksums;
    }

    @Override
    public String getDocumentDistributionListDocumentName() {
        // The interface also documents null as meaning the distribution list document is missing,
        // so a missing delegate looks the same as a missing document.
        String ddlDocName = null;
        if (_model != null) {
            ddlDocName = _model.getDocumentDistributionListDocumentName();
        }

        return ddlDocName;
    }

    @Override
    public String getLocalDocumentDistributionListDocumentName() {
        String ddlDocName = null;
        if (_model != null) {
            ddlDocName = _model.getLocalDocumentDistributionListDocumentName();
        }

        return ddlDocName;
    }

    @Override
    public String getNameOfDeviceToolIsRunningOn() {
        String deviceName = null;
        if (_model != null) {
            deviceName = _model.getNameOfDeviceToolIsRunningOn();
        }
        return deviceName;
    }

    @Override
    public BuildState getBuildState() {
        // From here on, calls are forwarded without a null check and need a delegate created by
        // the constructor.
        return _model.getBuildState();
    }

    @Override
    public Date getBuildTime() {
        return _model.getBuildTime();
    }

    @Override
    public EList<PilzDevice> reconfigureLocalRTS(String locationOfWorkspace) {
        return _model.reconfigureLocalRTS(locationOfWorkspace);
    }

    @Override
    public void buildToCreateLocalDevice(IPasProject p_pasProject, String locationOfWorkspace) {
        _model.buildToCreateLocalDevice(p_pasProject, locationOfWorkspace);
    }

    @Override
    public void buildLicenseDocument(IPasProject pasProject) {
        _model.buildLicenseDocument(pasProject);
        
    }
}
