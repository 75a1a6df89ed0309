/*
 * Runs the channel A and channel B backend controllers for one runtime entity and gathers their
 * outputs into maps keyed by channel, which a RuntimeDocumentBuilder then reads through this
 * object's getters. The three-argument Compile looks up the target device type for each channel
 * from the device order number and release cycle. It then calls the four-argument Compile for each
 * channel in turn and stops at the first failure. Each successful output is split by storeOutput
 * into instance table, task, var and LNS configuration maps, plus POU data and code maps keyed
 * first by POU name and then by channel. If any channel fails, the collected exceptions become
 * build-result markers and the build is flagged as failed. Compiler tool paths are set up by a
 * static flag shared by all instances.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.ChannelABackEndController;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.ChannelBBackEndController;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalRuntimeEntityImpl;
import com.dravera.pas.platform.core.jna.CLibrary;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfiguration;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.PlatformUI;

/**
 * Controls the backend code generation process
 */
public class CompilerBackend
{
    /**
     * list of hal targets the entity runs on
     */
    private TargetDeviceType[] m_targetDevices = null;

    /**
     * The entity being compiled; it also supplies the number of channels that the three-argument
     * Compile loops over.
     */
    private final HalRuntimeEntityImpl m_runtimeEntity;

    // Output objects
    IBackendOutput m_channelAOutput = null;
    /**
     * Each output field holds a controller result only between the compile call and storeOutput,
     * and is set back to null right after that.
     */
    IBackendOutput m_channelBOutput = null;

    /**
     * Collects errors from every Compile call on this instance and is never cleared, so later
     * calls also report errors from earlier ones.
     */
    private final List<Exception> m_errors = new ArrayList<Exception>();

    /**
     * This map and the maps below are keyed by EChannelIDs in TreeMaps, so they iterate in the
     * enum's order; getChannelIDs reads its channels from this map's keys.
     */
    private TreeMap<EChannelIDs, IMscInstanceTable> m_instanceTables = new TreeMap<EChannelIDs, IMscInstanceTable>();

    private TreeMap<EChannelIDs, IMscTaskConfiguration> m_taskConfigurations = new TreeMap<EChannelIDs, IMscTaskConfiguration>();

    private TreeMap<EChannelIDs, IMscVarConfiguration> m_varConfigurations = new TreeMap<EChannelIDs, IMscVarConfiguration>();

    /**
     * After channel B compiles, its entry here is replaced with channel A's configuration.
     */
    private TreeMap<EChannelIDs, IMscLnsConfiguration> m_lnsConfigurations = new TreeMap<EChannelIDs, IMscLnsConfiguration>();

    /**
     * POU name, then channel, then result; a POU produced by both channels has two inner entries
     * under one name.
     */
    private TreeMap<String, TreeMap<EChannelIDs, IMscPouData>> m_pouDataMaps = new TreeMap<String, TreeMap<EChannelIDs, IMscPouData>>();

    private TreeMap<String, TreeMap<EChannelIDs, IMscPouCode>> m_pouCodeMaps = new TreeMap<String, TreeMap<EChannelIDs, IMscPouCode>>();

    /**
     * Created in the constructor and passed to each controller; if createTempFile throws, it stays
     * null.
     */
    private File m_tempDir = null;

    /**
     * Shared by all instances; it is true once the compiler paths were set successfully and is
     * reset to false on any failed check, so the next call tries again.
     */
    private static boolean s_pathsInitialised = false;

    private final String m_chAXmlDocumentContent;
    private final String m_chBXmlDocumentContent;

    private final boolean m_forceFullCompile;

    /**
     * Passed unchanged to RuntimeDocumentBuilder.getDocuments.
     */
    private Map<String, Long> m_documentVersions = null;

    /**
     * constructor
     * 
     * @param theRuntimeEntity
     *            entity to be compiled
     * @param theChAXmlDocumentContent
     *            document content passed to the channel A backend
     * @param theChBXmlDocumentContent
     *            document content passed to the channel B backend
     * @param theForceFullCompile
     *            true to compile unconditionally, false to compile only if
     *            changed
     * @param theDocumentVersions
     *            document versions passed to the runtime document builder
     */
    public CompilerBackend(HalRuntimeEntityImpl theRuntimeEntity,
            String theChAXmlDocumentContent,
            String theChBXmlDocumentContent, boolean theForceFullCompile,
            Map<String, Long> theDocumentVersions)
    {
        // Store backend data
        Assert.isLegal(theRuntimeEntity != null);
        m_runtimeEntity = theRuntimeEntity;
        m_chAXmlDocumentContent = theChAXmlDocumentContent;
        m_chBXmlDocumentContent = theChBXmlDocumentContent;
        m_documentVersions = theDocumentVersions;
        m_forceFullCompile = theForceFullCompile;

        // Create temp dir
        try
        {
            // createTempFile reserves a unique name; the file is deleted and a directory is made
            // under the same name, so the directory gets a unique path. deleteOnExit removes a
            // directory only if it is empty at JVM exit.
            m_tempDir = File.createTempFile("tmp", ".tmp");
            m_tempDir.delete();
            m_tempDir.mkdir();
            m_tempDir.deleteOnExit();
        }
        catch (IOException theException)
        {
            // Construction still completes; the failure is only logged.
            ExceptionLogger.logException(theException);
            Logger.getLogger(CompilerBackend.class).error(
                    "Cannot create temp dir", theException);
        }
    }

    /**
     * Compile all targets of the entity
     * 
     * @param theProject
     *            project to be compiled
     * @param theTargetDevice
     *            PilzDevice that the project is compiled for
     * @param theDocuments
     *            list that receives the generated documents
     */
    public boolean Compile(IPasProject theProject, PilzDevice theTargetDevice,
            ArrayList<SSPDocumentType> theDocuments)
    {
        boolean result = true;
        String deviceOrderNumber = String.valueOf(theTargetDevice
                .getDeviceOrderNumber());
        int deviceReleaseCycle = (int) theTargetDevice
                .getFirmwareInformation().getReleaseCycleNumber();

        // The returned array is indexed in parallel with the entity's channel count, so it must
        // have at least that many entries.
        m_targetDevices = HardwareTypeUtils.getTargetDeviceTypes(
                deviceOrderNumber, deviceReleaseCycle);

        // The loop continues only while every earlier channel succeeded; with two channels, a
        // failure at index 0 means index 1 is never compiled.
        for (int channelIndex = 0; result == true
                && channelIndex < m_runtimeEntity
                        .getNumberOfChannelsEntityRunsOn(); channelIndex++)
        {

            result = Compile(theProject, theTargetDevice,
                    m_targetDevices[channelIndex].getTargetDeviceType(),
                    m_targetDevices[channelIndex].getChid());

            // Replacing B's entry with A's depends on channel A coming earlier in m_targetDevices.
            // The replacement happens even if B's compile failed, and B's entry becomes null when
            // A has none.
            if (m_targetDevices[channelIndex].getChid() == EChannelIDs.CHANNEL_B)
            {
                IMscLnsConfiguration chAConfig = m_lnsConfigurations
                        .get(EChannelIDs.CHANNEL_A);
                m_lnsConfigurations.put(EChannelIDs.CHANNEL_B, chAConfig);
            }

            // m_errors spans the whole instance, so this logs errors from every failed channel so
            // far, not only the current one.
            if (result == false)
            {
                Logger.getLogger(CompilerBackend.class).error(
                        "Error generating backend data for "
                                + m_targetDevices[channelIndex].getChid());
                for (Exception exception : m_errors)
                {
                    Logger.getLogger(CompilerBackend.class).error(
                            "OFI Compiler Exception "
                                    + exception.getClass().getName(),
                            exception);
                }
            }
        }
        // Documents are built only when every channel compiled; passing this lets the builder read
        // the per-channel maps through the getters.
        if (result)
        {
            new RuntimeDocumentBuilder(theTargetDevice.getDeviceName(),
                    deviceOrderNumber,
                    deviceReleaseCycle, this, m_runtimeEntity).getDocuments(
                    theProject, theDocuments, m_documentVersions);
        }
        else
        {
            // set build in failed state, with the back end's errors in the build results
            for (Exception exception : m_errors)
            {
                // One error marker (severity 2, no line, -1) is created per collected exception,
                // including the nested errors taken from BackendControllerException.
                PlatformMarkerUtil.createBuildResultsMarker(2, exception.getMessage(), -1,
                        BuildManager.isBuildRunning());
            }
            // Flags the whole build as failed, not just this entity.
            BuildManager.setHasBuildFailed();
        }
        return result;
    }

    /**
     * Compile a specific target of an entity
     * 
     * @param theProject
     *            project that is compiled
     * @param theTargetDevice
     *            PilzDevice that the project is compiled for
     * @param theTargetDeviceType
     *            hal target type of the entity
     * @param theChannelID
     *            channel id of the target
     */
    public boolean Compile(IPasProject theProject, PilzDevice theTargetDevice,
            ETargetDevice theTargetDeviceType, EChannelIDs theChannelID)
    {
        Project project = theProject.getModel();
        boolean result = true;
        int deviceReleaseCycle = (int) theTargetDevice
                .getFirmwareInformation().getReleaseCycleNumber();
        String deviceOrderNumber = String.valueOf(theTargetDevice
                .getDeviceOrderNumber());

        // Returns false before any compile when the tools are missing. Nothing is added to
        // m_errors here, so the caller may create no markers of its own; initialiseCompilerPaths
        // creates one itself when the workbench runs.
        if (initialiseCompilerPaths() == false)
        {
            return false;
        }

        // Any channel id other than CHANNEL_A takes the channel B branch.
        if (theChannelID == EChannelIDs.CHANNEL_A)
        {
            try
            {
                ChannelABackEndController chaController = new ChannelABackEndController();
                // The force flag chooses between compile and compileIfChanged; both get the same
                // arguments, including the temp directory path and channel A's XML content.
                if (m_forceFullCompile)
                {
                    m_channelAOutput = chaController.compile(project,
                            m_runtimeEntity, theTargetDeviceType,
                            m_tempDir.getAbsolutePath(), m_chAXmlDocumentContent,
                            deviceReleaseCycle, deviceOrderNumber);
                }
                else
                {
                    m_channelAOutput = chaController.compileIfChanged(project,
                            m_runtimeEntity, theTargetDeviceType,
                            m_tempDir.getAbsolutePath(), m_chAXmlDocumentContent,
                            deviceReleaseCycle, deviceOrderNumber);
                }
                // The output must be stored before the field is cleared, or the channel's results
                // would be lost.
                storeOutput(theChannelID, m_channelAOutput);
                m_channelAOutput = null;
            }
            catch (Exception exception)
            {
                ExceptionLogger.logException(exception);
                result = false;
                // The exception itself and, for BackendControllerException, each of its nested
                // errors are all added, so m_errors can hold more entries than there are failed
                // channels.
                m_errors.add(exception);
                if (exception instanceof BackendControllerException)
                {
                    m_errors.addAll(((BackendControllerException) exception)
                            .getErrors());
                }
                exception.printStackTrace();
            }
            finally
            {
                // deleteTempDir removes the directory together with its contents, whether or not
                // the compile succeeded.
                deleteTempDir();
            }
        }
        else
        {
            try
            {

                // Mirrors the channel A branch, using the channel B controller and channel B's XML
                // content.
                ChannelBBackEndController chbController = new ChannelBBackEndController();
                if (m_forceFullCompile)
                {
                    m_channelBOutput = chbController.compile(project,
                            m_runtimeEntity, theTargetDeviceType,
                            m_tempDir.getAbsolutePath(),
                            m_chBXmlDocumentContent, deviceReleaseCycle,
                            deviceOrderNumber);
                }
                else
                {
                    m_channelBOutput = chbController.compileIfChanged(project,
                            m_runtimeEntity, theTargetDeviceType,
                            m_tempDir.getAbsolutePath(),
                            m_chBXmlDocumentContent, deviceReleaseCycle,
                            deviceOrderNumber);
                }
                // As for channel A, the results are stored before the output field is cleared.
                storeOutput(theChannelID, m_channelBOutput);
                m_channelBOutput = null;

            }
            catch (Exception exception)
            {
                ExceptionLogger.logException(exception);
                result = false;
                m_errors.add(exception);
                if (exception instanceof BackendControllerException)
                {
                    m_errors.addAll(((BackendControllerException) exception)
                            .getErrors());
                }
                exception.printStackTrace();
            }
            finally
            {
                // Runs on success and failure alike, like the channel A branch.
                deleteTempDir();
            }

        }
        return result;
    }

    /**
     * The four configuration maps get one entry per channel, and a repeat call overwrites it. The
     * POU maps are merged by name: channel A output with POUs P1 and P2, followed by channel B
     * with P1, gives {P1:{A,B}, P2:{A}}.
     */
    private void storeOutput(EChannelIDs theChannel, IBackendOutput theOutput)
    {
        m_instanceTables.put(theChannel, theOutput.getInstanceTable());
        m_taskConfigurations.put(theChannel, theOutput.getTaskConfiguration());
        m_varConfigurations.put(theChannel, theOutput.getVarConfiguration());
        m_lnsConfigurations.put(theChannel, theOutput.getLnsConfiguration());

        for (Map.Entry<String, IMscPouData> entry : theOutput.getPouDataMap()
                .entrySet())
        {
            TreeMap<EChannelIDs, IMscPouData> channelDataMap = m_pouDataMaps
                    .get(entry.getKey());
            // The inner map is created the first time a POU name appears, whichever channel
            // produced it.
            if (channelDataMap == null)
            {
                channelDataMap = new TreeMap<EChannelIDs, IMscPouData>();
                m_pouDataMaps.put(entry.getKey(), channelDataMap);
            }
            channelDataMap.put(theChannel, entry.getValue());
        }

        for (Map.Entry<String, IMscPouCode> entry : theOutput.getPouCodeMap()
                .entrySet())
        {
            TreeMap<EChannelIDs, IMscPouCode> channelCodeMap = m_pouCodeMaps
                    .get(entry.getKey());
            if (channelCodeMap == null)
            {
                channelCodeMap = new TreeMap<EChannelIDs, IMscPouCode>();
                m_pouCodeMaps.put(entry.getKey(), channelCodeMap);
            }
            channelCodeMap.put(theChannel, entry.getValue());
        }
    }

    /**
     * @return the list of {@link Exception}s that occured while generating the
     *         source files
     */
    public final List<Exception> getErrors()
    {
        // Returns the live list rather than a copy, so it also shows errors added later.
        return m_errors;
    }

    /**
     * Initialises paths for using the compilers
     * 
     * @return true if all paths are found
     */
    public static boolean initialiseCompilerPaths()
    {
        boolean pathsFound = true;
        // Set the PATH of the SSP compiler if the flag is false
        if (s_pathsInitialised == false)
        {
            // The flag is set before any check and reset at the end if a check fails. Once it
            // stays true, later calls skip everything and return true.
            s_pathsInitialised = true;
            String pilzGccDir = Preferences.pilzGccDir();
            String pilzClangDir = Preferences.getPilzClangDir();
            String pilzNinjaDir = Preferences.getPilzNinjaDir();

            if (pilzGccDir != null && pilzClangDir != null
                    && pilzNinjaDir != null)
            {
                // All double quotes are stripped from each directory before it is put into the
                // environment and used to build File paths.
                pilzGccDir = pilzGccDir.replaceAll("\"", "");
                // The three directory variables are set through the C runtime before the existence
                // checks, so they are set even if a directory later turns out to be missing.
                CLibrary.INSTANCE
                        ._putenv("PILZ_GCC_DIR="
                                + pilzGccDir);

                pilzClangDir = pilzClangDir.replaceAll("\"", "");
                CLibrary.INSTANCE._putenv("PILZ_CLANG_DIR="
                        + pilzClangDir);

                pilzNinjaDir = pilzNinjaDir.replaceAll("\"", "");
                CLibrary.INSTANCE._putenv("PILZ_NINJA_DIR="
                        + pilzNinjaDir);

                String path = System.getenv("PATH");
                // An unset or empty PATH counts as failure, and PATH is not extended.
                if (path == null || path.isEmpty() == true)
                {
                    pathsFound = false;
                }
                else
                {
                    // The gcc, clang and ninja directories are checked in that order, and the
                    // first missing one ends the checks with failure.
                    File dir = null;
                    dir = new File(pilzGccDir);
                    if (dir.exists() == false)
                    {
                        pathsFound = false;
                    }
                    else
                    {
                        dir = new File(pilzClangDir);
                        if (dir.exists() == false)
                        {
                            pathsFound = false;
                        }
                        else
                        {
                            dir = new File(pilzNinjaDir);
                            if (dir.exists() == false)
                            {
                                pathsFound = false;
                            }
                            else
                            {
                                // The new entries are prepended, so they take precedence over
                                // existing PATH entries. Example: gcc C:\g, clang C:\c, ninja C:\n
                                // and PATH P give
                                // "C:\g\m68k-elf\bin;C:\g\arm-elf\v5.2\bin;C:\g\Make;C:\c\bin;C:\n;P"
                                // (on Linux "/g/m68k-elf/bin:...").
                                String newPath = String.join(File.pathSeparator,
                                        Paths.get(pilzGccDir, "m68k-elf", "bin").toString(),
                                        Paths.get(pilzGccDir, "arm-elf", "v5.2", "bin").toString(),
                                        Paths.get(pilzGccDir, "Make").toString(),
                                        Paths.get(pilzClangDir, "bin").toString(),
                                        pilzNinjaDir, "");
                                // The empty last element in the join leaves a trailing separator,
                                // so the original PATH is appended directly after it.
                                CLibrary.INSTANCE._putenv("PATH="
                                        + newPath + path);
                            }
                        }
                    }
                }

            }
            else
            {
                pathsFound = false;
            }
        }

        // On failure the flag is reset, so the next call reads the preferences again; the error
        // marker is placed only when the workbench is running.
        if (pathsFound == false)
        {
            s_pathsInitialised = false;
            if (PlatformUI.isWorkbenchRunning())
            {
                // severity 2: error
                PlatformMarkerUtil.createBuildResultsMarker(
                        2,
                        Messages.MSG_COMPILERSNOTFOUND_BUILDMARKER,
                        -1, BuildManager.isBuildRunning());
            }
            return false;
        }
        return pathsFound;
    }

    /**
     * The getters return the live maps; the RuntimeDocumentBuilder reads them after Compile.
     */
    public TreeMap<EChannelIDs, IMscTaskConfiguration> getTaskConfiguration()
    {
        return m_taskConfigurations;
    }

    /**
     * Each release method drops its map. Afterwards the matching getter returns null and
     * storeOutput would throw, so releases must come after all compiling on this instance.
     */
    public void releaseTaskConfiguration()
    {
        m_taskConfigurations = null;
    }

    public TreeMap<EChannelIDs, IMscVarConfiguration> getVarConfiguration()
    {
        return m_varConfigurations;
    }

    public void releaseVarConfiguration()
    {
        m_varConfigurations = null;
    }

    public TreeMap<EChannelIDs, IMscLnsConfiguration> getLnsConfiguration()
    {
        return m_lnsConfigurations;
    }

    public void releaseLnsConfiguration()
    {
        m_lnsConfigurations = null;
    }

    public TreeMap<String, TreeMap<EChannelIDs, IMscPouData>> getPouDataList()
    {
        return m_pouDataMaps;
    }

    public void releasePouDataList()
    {
        m_pouDataMaps = null;
    }

    public TreeMap<String, TreeMap<EChannelIDs, IMscPouCode>> getPouCodeList()
    {
        return m_pouCodeMaps;
    }

    public void releasePouCodeList()
    {
        m_pouCodeMaps = null;
    }

    public TreeMap<EChannelIDs, IMscInstanceTable> getInstanceTable()
    {
        return m_instanceTables;
    }

    public void releaseInstanceTable()
    {
        m_instanceTables = null;
    }

    /**
     * A live view of the channels that stored output successfully; it throws once
     * releaseInstanceTable has run.
     */
    public Set<EChannelIDs> getChannelIDs()
    {
        return m_instanceTables.keySet();
    }

    /**
     * @param theChannelId
     *            channel id of the target device
     * 
     * @return the hal target type of the entity, that is stored with the given
     *         channel id
     */
    public ETargetDevice getTargetDevice(EChannelIDs theChannelId)
    {
        // Linear search through m_targetDevices that returns null when no entry matches.
        // m_targetDevices is null until the three-argument Compile has run.
        ETargetDevice result = null;

        for (TargetDeviceType targetDeviceType : m_targetDevices)
        {
            if (targetDeviceType.getChid().equals(theChannelId))
            {
                result = targetDeviceType.getTargetDeviceType();
                break;
            }
        }
        return result;
    }

    /**
     * Files.walk includes the root itself. Reverse ordering puts longer child paths before their
     * parents, so for /t, /t/a and /t/a/b the deletes run on /t/a/b, then /t/a, then /t, and each
     * directory is empty when its turn comes.
     */
    private void deleteTempDir()
    {
        try
        {
            Path tmpDir = Paths.get(m_tempDir.getAbsolutePath());
            // The existence check makes repeat calls do nothing once the directory is gone.
            if (Files.exists(tmpDir))
            {
                Files.walk(tmpDir).map(Path::toFile)
                        .sorted(Comparator.reverseOrder())
                        .forEach(File::delete);
            }
        }
        catch (IOException exception)
        {
            ExceptionLogger.logException(exception);
            exception.printStackTrace();
        }
    }
}
