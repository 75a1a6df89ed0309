package com.dravera.pas.platform.license.report.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.report.gui.handlers.LicenseReportTask;
import com.dravera.pas.platform.license.report.gui.provider.LicenseReportProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.logic.utils.ReportOutputUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportRunnable;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.PDFRenderOption;
import org.eclipse.birt.report.engine.api.ReportEngine;
import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.SharedStyleHandle;
import org.eclipse.birt.report.model.api.SlotHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;

/**
 * This class is responsible to configure and generate all license certificate report.
 */
public class LicenseReportManager implements IProperties {

    public static final String LICENSE_CERTIFICATES_FOLDER = File.separator + "LicenseCertificates" + File.separator;
    private static Logger _logger = PlatformCorePlugin.getLogger(LicenseReportManager.class);
    private static LicenseReportManager _reportManager = null;
    private String generatedLicenseDate = "";

    private EngineConfig _engineConfig = null; // configuration options to the report engine

    private static boolean _engineReady = false;

    private IReportEngine _reportEngine = null;

    private Properties _properties = null;
    
    private ArrayList<String> licenseInfo = new ArrayList<>();
    private ArrayList<String> addressInfo = new ArrayList<>();

    /**
     * This method returns an instance of the manager class, preparing all related stuff it requires to create a license certificate.
     *
     * @return the reference to the manager class
     */
    public static LicenseReportManager getLicenseManger() {
        // A failed init is not retried: the instance is still stored with _engineReady false and
        // _reportEngine null, and later calls return it unchanged until shutdown() clears it.
        if (_reportManager == null) {
            LicenseReportManager reportManager = new LicenseReportManager();

            try {
                reportManager.init();
                _engineReady = true;
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                _engineReady = false;
            }

            _reportManager = reportManager;
        }

        return _reportManager;
    }

    /**
     * This method initializes the reporting manager for creating a new license certificate.
     */
    private void init() {
        if (_logger.isDebugEnabled()) {
            _logger.debug("Starting ReportManager.init()...");
        }
        _engineConfig = new EngineConfig();
        // in case we are running inside eclipse, we need to set
        // the parent classloader
        HashMap hm = _engineConfig.getAppContext();
        // Inside Eclipse the engine needs this bundle's class loader as parent so that it can load
        // classes the report design refers to.
        hm.put("PARENT_CLASSLOADER", LicenseReportManager.class.getClassLoader());
        _engineConfig.setAppContext(hm);

        // Without the resource folder no engine is created and init throws, which getLicenseManger
        // turns into a not-ready manager.
        if (new File(DEFAULT_RESOURCE_LOCATION).exists()) {
            _engineConfig.setResourcePath(DEFAULT_RESOURCE_LOCATION);
            _reportEngine = new ReportEngine(_engineConfig);
            if (_logger.isDebugEnabled()) {
                _logger.debug("Exiting ReportManager.init()...");
            }
        } else {
            _logger.error("Report resources not found.");
            _logger.debug("Copy resources in " + DEFAULT_RESOURCE_LOCATION + " and restart application.");
            throw new RuntimeException("Report resources not found.");
        }
    }

    /**
     * Retrieves the latest license generated file the project.
     *
     * @return The license file previously created or the project full report; null if there is no file previously created
     */
    public File getLastGenerateLicenseFile() {
        String outputFileName = "";

        if (outputFileName == null) {
            outputFileName = "";
        }

        if (outputFileName.length() > 184) {
            outputFileName = outputFileName.substring(0, 184);
        }

        outputFileName = outputFileName + "." + IProperties.REPORT_TYPE_VALUES.PDF.name();
        String certificate = getLicenseCertificateLocation() + outputFileName;

        // check if file exists
        File file = new File(certificate);
        // If the expected file is missing, the newest file in the certificate folder is returned
        // instead; a missing or empty folder yields an empty name and null is returned.
        if (!file.exists()) {
            // get the list of files from the license Folder.
            File certificateLocation = new File(getLicenseCertificateLocation());
            File[] listOfCertificates = certificateLocation.listFiles();

            // read the last modified files
            outputFileName = getLastModifiedFile(listOfCertificates);
            certificate = getLicenseCertificateLocation() + outputFileName;
            file = new File(certificate);

            _logger.warn("PDF file does not exist for last build, opening last generated license file," + file.getPath());
        }
        if (outputFileName.equals("")) {
            _logger.warn("PDF file does not exist, no PDF file will be opened," + file.getPath());
            return null;

        }
        return file;
    }

    /**
     * gets the latest modified file among the certificates
     *
     * @param generatedCertificateFiles The array of certificates generated for so far
     * @return The name of latest generated certificate
     */
    private String getLastModifiedFile(File[] generatedCertificateFiles) {
        File newestFile = null;
        if (generatedCertificateFiles != null && generatedCertificateFiles.length > 0) {
            // getting the last modified file
            for (File file : generatedCertificateFiles) {
                // Strict comparison keeps the first file found when timestamps are equal.
                if (newestFile == null || (newestFile.lastModified()) < (file.lastModified())) {
                    newestFile = file;
                }
            }
            return newestFile.getName();
        }
        return "";
    }

    /**
     * open the latest license certificate generated
     */
    public void openLatestLicenseCertificate() {
        File licenseFile = getLastGenerateLicenseFile();
        if (licenseFile != null) {
            ReportOutputUtil.viewFile(licenseFile.getPath());
        }
    }

    /**
     * This method creates the BIRT task which renders the report.
     *
     * @param properties input properties needed to create the report.
     * @return the task that runs and renders the report
     */
    public LicenseReportTask createReportTask(Properties properties) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("Starting LicenseManager.generateReport()...");
        }
        if (properties == null) {
            _logger.error("Properties is null.");
            throw new IllegalStateException("Properties is null.");
        }
        // Must be stored before createRenderOptions, because the certificate name and PRINT_REPORT
        // option are read from these properties.
        _properties = properties;
        try {
            LicenseReportProvider provider = new LicenseReportProvider();
            URL designURL = provider.getDesignFile();

            // The design may live inside a bundle; converting it to a file URL gives the engine a
            // plain file-system path to open.
            URL fileUrl = FileLocator.toFileURL(designURL);

            String path = fileUrl.getPath();
            File file = new File(path);
            String filePath = file.getAbsolutePath();

            IReportRunnable design = _reportEngine.openReportDesign(filePath); // open the report design

            IRunAndRenderTask task = _reportEngine.createRunAndRenderTask(design);
            IRenderOption renderOptions = createRenderOptions();

            LicenseReportTask reportTask = new LicenseReportTask(task, renderOptions);
            if (_logger.isDebugEnabled()) {
                _logger.debug("Exiting ReportManager.generateReport()...");
            }

            return reportTask;
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
            _logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
    }

    /**
     * This method is responsible to apply watermark to the generated license.
     *
     * @param report previously created report
     */
    private void applyLicenseWatermark(IReportRunnable report) {
        DesignElementHandle dh = report.getDesignHandle();
        SlotHandle slotHandle = dh.getModuleHandle().getMasterPages();
        // Assumes the design has at least one master page; only the style of the first one gets
        // the watermark.
        SharedStyleHandle sharedStyleHandle = slotHandle.get(0).getStyle();
        try {
            sharedStyleHandle.setBackgroundImage(DEFAULT_RESOURCE_LOCATION + File.separator + "images" + File.separator + "licenseCertificate.bmp");
            sharedStyleHandle.setBackgroundAttachment("fixed");
            sharedStyleHandle.setBackgroundRepeat("no-repeat");
        } catch (SemanticException se) {
            ExceptionLogger.logException(se);
            se.printStackTrace();
            _logger.error(se.getMessage(), se);
            throw new RuntimeException(se);
        }
    }

    public String getLicenseCertificateLocation() {
        // get the currently selected project and use it to switch output directory
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        IPath iPath = pasProject.getProjectParentFolderLocation();
        String opDir = iPath.toOSString();
        // The folder is "<parent>/<model name>/LicenseCertificates/", always ending with a
        // separator so a file name can be appended directly.
        opDir = opDir + File.separator + pasProject.getModel().getName() + LICENSE_CERTIFICATES_FOLDER;

        if (opDir == null || opDir.trim().equals("")) {
            _logger.warn("Output directory not specified," + DEFAULT_OUTPUT_LOCATION + " will be used as default");
            opDir = DEFAULT_OUTPUT_LOCATION;
        }
        return opDir;
    }

    public String getLicenseCertifiateName() {
        String reportType = _properties.getProperty("REPORT_TYPE");

        if (reportType == null) {
            _logger.error("OUTPUT_TYPE not specified, possible values pdf.");
            throw new IllegalStateException("OUTPUT_TYPE not specified, possible values pdf.");
        }

        String fileExtension = "";

        // Only PDF output is handled at the moment
        if (!reportType.equals(REPORT_TYPE_VALUES.PDF.name())) {
            _logger.error("Only pdf output supported at the moment.");
            throw new IllegalArgumentException("Only pdf output supported at the moment.");
        } else {
            fileExtension = REPORT_TYPE_VALUES.PDF.name().toLowerCase();
        }

        String outputFileName = _properties.getProperty("OUTPUT_FILE_NAME");
        // The project model is looked up even when a file name is given, but it is only checked
        // for null when the project name is needed.
        Project project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel();

        if (outputFileName == null || outputFileName.trim().equals("")) {
            if (project == null) {
                throw new RuntimeException("There is no active project.");
            }
            _logger.warn("Output filename not specified, <ProjectName>_<DateTime stamp> will be used for report name.");
            String projectName = project.getName();
            if (projectName.length() > 184) {
                projectName = projectName.substring(0, 184);
            }
            outputFileName = projectName;
        } else {
            // Any dot is rejected, not only a trailing extension, because ".pdf" is always
            // appended below.
            if (outputFileName.indexOf('.') != -1) {
                _logger.error("Please don't specify extension in output file name:" + outputFileName);
                throw new IllegalArgumentException("Please don't specify extension in output file name:" + outputFileName);
            }
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH_mm_ss_SSS");
        // The timestamp is reused until resetLicenseFileName() is called, so repeated calls within
        // one generation give the same name.
        if (generatedLicenseDate.isEmpty()) {
            generatedLicenseDate = dateFormat.format(new Date());
        }
        
        outputFileName = "LC_" + outputFileName + "_" + generatedLicenseDate;

        // If we are going to run out of the length restriction, we cut the name
        if (outputFileName.length() > 184) {
            outputFileName = outputFileName.substring(0, 184);
        }

        outputFileName = outputFileName + "." + fileExtension;
        return outputFileName;
    }

    /**
     * resets the timestamp used in the license certificate name, so the next name gets a new one
     */
    public void resetLicenseFileName() {
        generatedLicenseDate = "";
    }

    /**
     * create options for rendering the report.
     *
     * @return the reference to the {@link IRenderOption} the render option
     */
    private IRenderOption createRenderOptions() {

        String opDir = getLicenseCertificateLocation();
        _logger.info("Output location:" + opDir);

        String outputFileName = getLicenseCertifiateName();
        outputFileName = opDir + outputFileName;

        _logger.debug("Outputfile name:" + outputFileName);

        // create output file
        IRenderOption options = new PDFRenderOption();

        options.setOutputFileName(outputFileName);
        options.setOutputFormat("pdf"); // output to PDF

        /*
         * instead of writing directly to the file system, the output is written to memory
         */
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        options.setOutputStream(bos);

        // Passes null if the caller did not set PRINT_REPORT.
        options.setOption("PRINT_REPORT", _properties.get("PRINT_REPORT"));

        return options;
    }

    public boolean isInitialised() {
        return _engineReady;
    }

    public void shutdown() {
        if (_logger.isDebugEnabled()) {
            _logger.debug("Starting ReportManager.shutdown()...");
        }
        // Also reached when init failed; the stored manager is then kept and stays not ready.
        if (_reportEngine == null) {
            _logger.debug("Report Manager is not initialised.");
            _logger.debug("Nothing to clean, exiting.");
            return;
        }

        // destroy all the report tasks if any are running
        LicenseReportTask.destroyAllProcesses();
        // shutdown the report engine so that we can close the platform
        _reportEngine.destroy();
        Platform.shutdown();
        // Clearing the singleton makes the next getLicenseManger call build a new engine.
        _reportManager = null;
        _engineReady = false;
        if (_logger.isDebugEnabled()) {
            _logger.debug("Exiting ReportManager.shutdown()...");
        }
    }

    public void removeLicenseCertificates(IPasProject savedProject) {
        IPath iPath = savedProject.getProjectParentFolderLocation();

        String reportOutputLocation = iPath.toOSString();
        // Uses the project's own name, while getLicenseCertificateLocation uses the model name, so
        // both must match for the right folder to be emptied.
        reportOutputLocation = reportOutputLocation + File.separator + savedProject.getName() + LICENSE_CERTIFICATES_FOLDER + File.separator;

        File file = new File(reportOutputLocation);
        if (file.exists() && file.isDirectory()) {
            String[] children = file.list();

            // Stops at the first entry that cannot be deleted, for example a non-empty subfolder;
            // entries already deleted stay deleted.
            for (int i = 0; i < children.length; i++) {
                boolean success = new File(file, children[i]).delete();
                if (!success) {
                    throw new RuntimeException("Failure to remove license certificates during Save As operation");
                }
            }
        }
    }
    
    public void setBasicLicenseInfo(ArrayList<String> basicInfo) {
        // Keeps the caller's list itself, so later changes by the caller show up here.
        licenseInfo = basicInfo;
    }
    
    public ArrayList<String> getBasicLicenseInfo() {
        return licenseInfo;
    }
    
    public void setAddressDetailsInfo(ArrayList<String> basicInfo) {
        addressInfo = basicInfo;
    }
    
    public ArrayList<String> getAddressDetailsInfo() {
            return addressInfo;
    }
    
}
