/*
 * Builds BIRT run-and-render tasks from a main report design plus optional provider designs.
 * Setters collect settings over constructor defaults; setResourcePath must succeed before
 * configureReportEngine, which must run before createReportTask, because the engine, design
 * session and resource directory start out null. createReportTask resolves the design path, lets
 * the customizer rewrite the file, merges each provider's data sources, data sets, CSS, libraries
 * and body into the main design, and saves the result to a temporary file. That file is reopened
 * as a runnable, its master pages get paper settings and watermark backgrounds, and a render
 * option with output name and content size is attached. shutdown releases the engine and platform.
 */
package com.dravera.pas.platform.report.logic.internal;

import com.ibm.icu.util.ULocale;
import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.core.extension.IWatermarkProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.logic.IReportBuilder;
import com.dravera.pas.platform.report.logic.IReportCustomizer;
import com.dravera.pas.platform.report.logic.IReportRendererFactory;
import com.dravera.pas.platform.report.logic.IReportTask;
import com.dravera.pas.platform.report.logic.ReportTaskException;
import com.dravera.pas.platform.report.logic.ResourceConfigException;
import com.dravera.pas.platform.report.templates.core.BlockType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.IReportRunnable;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.ReportEngine;
import org.eclipse.birt.report.model.api.DataSetHandle;
import org.eclipse.birt.report.model.api.DataSourceHandle;
import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.DesignEngine;
import org.eclipse.birt.report.model.api.IncludedCssStyleSheetHandle;
import org.eclipse.birt.report.model.api.LibraryHandle;
import org.eclipse.birt.report.model.api.ReportDesignHandle;
import org.eclipse.birt.report.model.api.SessionHandle;
import org.eclipse.birt.report.model.api.SharedStyleHandle;
import org.eclipse.birt.report.model.api.SlotHandle;
import org.eclipse.birt.report.model.css.CssStyleSheet;
import org.eclipse.birt.report.model.elements.ReportDesign;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.draw2d.geometry.Dimension;

/**
 * Default implementation of the <link>IReportBuilder</link>
 * 
 * 
 */
public class PASReportBuilder implements IReportBuilder, IProperties {

    /*
     * Instance variables
     */

    private ReportEngine _reportEngine;

    /**
     * Design session created by configureReportEngine; it opens both the main design and every
     * provider design.
     */
    private SessionHandle _sessionHandle;

    /**
     * Extra render options copied onto each render option; when null or empty, applyRenderOptions
     * returns early and the paper margin, paper type and content-height options are not set
     * either.
     */
    private Properties _reportProps;

    /**
     * May be null, in which case the design file is used unchanged and no header or footer height
     * is subtracted from the content height.
     */
    private IReportCustomizer _reportCustomizer;

    /**
     * Never null after construction, since setRendereFactory ignores null.
     */
    private IReportRendererFactory _rendererFactory;

    private IWatermarkProvider _watermarkProvider;

    /**
     * Defaults to the user's home directory; it holds the engine's logs folder and prefixes every
     * output file name.
     */
    private File _reportOutputDir;

    private ReportType _reportType;

    /**
     * Designs merged into the main design in list order; null entries are skipped.
     */
    private List<URL> _reportProviderURLs;

    private PrintConstants.PaperMargin _paperMargin;

    private PrintConstants.PageProperty _pageProperty;

    /**
     * Used both for the engine log configuration and for this builder's own log messages.
     */
    private Level _logLevel;

    /**
     * Only set through setResourcePath, which requires an existing directory; paths starting with
     * '/' and library files are resolved against it.
     */
    private File _resourceDir;

    /**
     * Becomes the merged design's title and the output file name prefix; it must not contain a
     * dot.
     */
    private String _reportName;

    /**
     * Passed unchanged to the watermark provider when image paths are resolved.
     */
    private Object _project;

    private Logger _logger = Logger.getLogger(this.getClass().getName());


    /**
     * Constructs instance
     */
    public PASReportBuilder(IReportCustomizer reportCustomizer) {
        // Defaults used until the matching setters are called: a PDF report named "blank" on A4
        // portrait with short margins.
        _reportName = "blank";
        _logLevel = Level.INFO;
        _reportType = ReportType.PDF;
        _paperMargin = PrintConstants.PaperMargin.Short;
        _pageProperty = PrintConstants.PageProperty.A4P;
        _reportCustomizer = reportCustomizer;
        _rendererFactory = new DefaultRendererFactory();
        _reportOutputDir = new File(System.getProperty("user.home"));
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.report.logic.IReportBuilder#configureReportEngine(com.ibm.icu.util.ULocale)
     */
    @Override
    public void configureReportEngine(ULocale locale) throws ResourceConfigException {
        // Needs a successful setResourcePath first; the output directory and log level in effect
        // at this call are fixed into the engine.
        EngineConfig engineConfig = new EngineConfig();
        // Gives the engine this class's class loader under the PARENT_CLASSLOADER app-context key,
        // so classes visible to this builder can be resolved by the engine.
        engineConfig.getAppContext().put("PARENT_CLASSLOADER", this.getClass().getClassLoader());
        if (_resourceDir == null) {
            throw new ResourceConfigException(new StringBuilder("Report resources not found.").append(String
                    .format("Copy resources in %s and restart application", DEFAULT_RESOURCE_LOCATION))
                    .toString());
        }
        engineConfig.setResourcePath(_resourceDir.getAbsolutePath());
        // Engine logs go to a "logs" folder under the output directory as it stands now; a later
        // setOutputFolderPath does not move them.
        File reportLogs = new File(_reportOutputDir, "logs");
        engineConfig.setLogConfig(reportLogs.getAbsolutePath(), _logLevel);
        _reportEngine = new ReportEngine(engineConfig);
        _reportEngine.changeLogLevel(_logLevel);
        DesignConfig designConfig = new DesignConfig();
        DesignEngine designEngine = new DesignEngine(designConfig);
        // A null locale falls back to English for the design session.
        if (locale != null) {
            _sessionHandle = designEngine.newSessionHandle(locale);
        } else {
            _sessionHandle = designEngine.newSessionHandle(ULocale.ENGLISH);
        }
        // Static setting, so the resource path applies to the BIRT model globally and not just to
        // this session.
        SessionHandle.setBirtResourcePath(_resourceDir.getAbsolutePath());
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.report.logic.IReportBuilder#createReportTask(java.lang.String)
     */
    @Override
    public IReportTask createReportTask(String designFile) throws ReportTaskException {
        printReportConfig();
        File customDesignFile = null;
        IRunAndRenderTask runAndRenderTask = null;
        // Only a path starting with '/' counts as relative here, e.g. "/reports/main.rptdesign"
        // resolves under the resource directory, while "main.rptdesign" is taken against the
        // working directory.
        if (isRelativePath(designFile)) {
            customDesignFile = new File(_resourceDir, designFile);
        } else {
            customDesignFile = new File(designFile);
        }
        try {
            // The customizer may return a different file; from here on that returned file is the
            // one opened.
            if (_reportCustomizer != null) {
                customDesignFile = _reportCustomizer.customizeDesignFile(customDesignFile);
            }
            InputStream inputStream = new FileInputStream(customDesignFile);
            ReportDesignHandle mainDesignHandle;
            try {
                // The stream is closed in the finally block even when openDesign throws.
                mainDesignHandle = _sessionHandle.openDesign(customDesignFile.getName(), inputStream);
            } finally {
                inputStream.close();
            }
            File mergedDesignFile;
            // On success mergeDesignFiles closes the main handle itself; on failure it is closed
            // here before the exception is rethrown.
            try {
                mergedDesignFile = mergeDesignFiles(mainDesignHandle);
            } catch (Exception e) {
                mainDesignHandle.close();
                throw e;
            }
            InputStream mergedInputStream = new FileInputStream(mergedDesignFile);
            IReportRunnable designHandle;
            try {
                // The runnable is opened from the merged temporary file, so provider content is
                // part of the report.
                designHandle = _reportEngine.openReportDesign(mergedDesignFile.getName(), mergedInputStream);
            } finally {
                mergedInputStream.close();
            }
            // Only the first master page gets the paper type and orientation, and at least one
            // master page must exist; orientation is the enum name lowercased, e.g. Landscape
            // becomes "landscape", the value applyWatermark compares against next.
            DesignElementHandle designElementHandle = designHandle.getDesignHandle().getModuleHandle().getMasterPages().get(0);
            designElementHandle.setProperty("type",
                    _pageProperty.getPaperType().toLowerCase());
            designElementHandle.setProperty("orientation", _pageProperty
                    .getOrientation().name().toLowerCase());
            // Runs after the orientation is set and before the task is created, so the task sees
            // the updated master page styles.
            applyWatermark(designHandle);
            runAndRenderTask = _reportEngine.createRunAndRenderTask(designHandle);
            runAndRenderTask.setRenderOption(createRenderOption());
        } catch (Exception e) {
            // Any failure, including I/O and customizer errors, surfaces only as a
            // ReportTaskException with the original as cause.
            throw new ReportTaskException(e);
        }
        return new ReportTask(runAndRenderTask);
    }

    /**
     * Logged at the configured level, so these lines appear only if the logger accepts that level.
     */
    private void printReportConfig() {
        _logger.log(_logLevel, "###############################################################");
        _logger.log(_logLevel, new StringBuilder("Report Name : ").append(_reportName).toString());
        _logger.log(_logLevel, new StringBuilder("Report Type : ").append(_reportType.name()).toString());
        _logger.log(_logLevel, new StringBuilder("Resource Path : ").append(_resourceDir).toString());
        _logger.log(_logLevel, new StringBuilder("Output Direcorty : ").append(_reportOutputDir).toString());
        _logger.log(_logLevel, "###############################################################");
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.report.logic.IReportBuilder#customizeDesignFile(java.io.File)
     */
    @Override
    public File customizeDesignFile(File designFile) {
        return null;
    }

    /*
     * Checks whether given resource is relative or absolute
     */
    private boolean isRelativePath(String resource) {
        // Null or blank input yields false; otherwise the result is true exactly when the first
        // character is '/'.
        boolean relative = false;
        if (resource != null && resource.trim().length() > 0) {
            if (resource.indexOf('/') == 0) {
                return true;
            } else {
                return false;
            }
        }
        return relative;
    }

    /*
     * Creates render options
     */
    private IRenderOption createRenderOption() throws Exception {
        // A null name becomes an empty prefix, while a name with a dot such as "sales.pdf" is
        // rejected.
        String outputFileName = _reportName;
        if (outputFileName == null) {
            outputFileName = "";
        } else {
            if (outputFileName.indexOf('.') > -1) {
                throw new IllegalArgumentException(String.format(
                        "Please don't specify extension in output file name: %s", outputFileName));
            }
        }
        // Built as output directory, separator, name, "_", a yyyyMMddHHmmss timestamp, then
        // getFileExtn() appended with no separator added.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        outputFileName = String.format("%s%s_%s%s",
                new StringBuilder(String.valueOf(_reportOutputDir.getAbsolutePath())).append(File.separator).toString(),
                outputFileName, dateFormat.format(new Date()), _reportType.getFileExtn());
        IRenderOption option = null;
        // Falls back to a new DefaultRendererFactory if the factory is null.
        if (_rendererFactory != null) {
            option = _rendererFactory.getReportRenderer(_reportType);
        } else {
            option = new DefaultRendererFactory().getReportRenderer(_reportType);
        }
        // The output format is the report type's enum name, whatever option class the factory
        // returned.
        option.setOutputFormat(_reportType.name());
        option.setOutputFileName(outputFileName);
        // A fresh in-memory output stream is set on every option alongside the output file name.
        option.setOutputStream(new ByteArrayOutputStream());
        
        applyRenderOptions(option);
        return option;
    }

    /*
     * Applies report render options
     */
    private void applyRenderOptions(IRenderOption renderOption) {
        // Returns before the paper settings as well when there are no custom properties, so
        // CONTENT_HEIGHT is only present if some property was set.
        if (renderOption == null || _reportProps == null || _reportProps.isEmpty())
            return;
        Set<Map.Entry<Object, Object>> entrySet = _reportProps.entrySet();
        Iterator<Map.Entry<Object, Object>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, Object> entry = iterator.next();
            // Each key is cast to String, so a non-String key throws ClassCastException.
            renderOption.setOption((String) entry.getKey(), entry.getValue());
        }
        PrintConstants.Orientation orientation = _pageProperty.getOrientation();
        PrintConstants.PaperSize paperSize = _pageProperty.getPaperSize();
        float width = paperSize.getWidth();
        float height = paperSize.getHeight();
        // Landscape swaps the paper dimensions; e.g. a paper of width 210 and height 297 is
        // treated as 297 wide and 210 high.
        if (orientation == PrintConstants.Orientation.Landscape) {
            width = paperSize.getHeight();
            height = paperSize.getWidth();
        }
        // Paper size and margins carry their own scales, each converted to pixels separately; e.g.
        // width 210 at factor 3 gives 630, and left plus right margins of 10 at factor 3 leave
        // 570.
        float paperTypePF  = paperSize.getScale().getPixels();
        width = width * paperTypePF;
        height = height * paperTypePF;
        float paperMarginPF = _paperMargin.getScale().getPixels();
        width -= (_paperMargin.getLeft() + _paperMargin.getRight()) * paperMarginPF;
        height -= (_paperMargin.getTop() + _paperMargin.getBottom()) * paperMarginPF;
        // Header and footer block heights plus a fixed 75 come off the height only, subtracted as
        // returned with no scale applied.
        if (_reportCustomizer != null) {
            height -= (_reportCustomizer.getBlockHeight(BlockType.HEADER) + _reportCustomizer
                    .getBlockHeight(BlockType.FOOTER) + 75);
        }
        
        renderOption.setOption("PAPER_MARGIN", _paperMargin);
        renderOption.setOption("PAPER_TYPE", _pageProperty.getPaperType());
        // Width and height are truncated to int for the Dimension.
        renderOption.setOption("CONTENT_HEIGHT", new Dimension((int) width, (int) height));
    }

    /* 
     * Applies watermark images as background of all master pages
     */
    private void applyWatermark(IReportRunnable reportRunnable) throws Exception {
        // Does nothing without a provider; each master page is handled on its own.
        if (_watermarkProvider != null) {
            String imagePath = null;
            DesignElementHandle designElementHandle = reportRunnable.getDesignHandle();
            SlotHandle slotHandle = designElementHandle.getModuleHandle().getMasterPages();
            for (int i = 0; i < slotHandle.getCount(); i++) {
                imagePath = null;
                // Portrait pages use the configured page property, landscape pages always ask for
                // A4L, and any other orientation or a null image path leaves that page untouched.
                String orientation = (String) slotHandle.get(i).getProperty("orientation");
                if (orientation.equalsIgnoreCase("portrait")) {
                    imagePath = _watermarkProvider.getWatermarkFilePath(_project, _pageProperty);
                } else if (orientation.equalsIgnoreCase("landscape")) {
                    imagePath = _watermarkProvider.getWatermarkFilePath(_project, PrintConstants.PageProperty.A4L);
                }
                if (imagePath == null) {
                    continue;
                }
                SharedStyleHandle sharedStyleHandle = slotHandle.get(i).getStyle();
                // Pages without a shared style get no watermark.
                if (sharedStyleHandle != null) {
                    sharedStyleHandle.setBackgroundImage(imagePath);
                    sharedStyleHandle.setBackgroundAttachment("fixed");
                    sharedStyleHandle.setBackgroundRepeat("no-repeat");
                }
            }
        }
    }

    /*
     * Merges design files into one design
     */
    private File mergeDesignFiles(ReportDesignHandle mainDesignHandle) throws Exception {
        // The design's title is the report name and its author the operating-system user name.
        mainDesignHandle.setProperty("title", _reportName);
        mainDesignHandle.setAuthor(System.getProperty("user.name"));
        SlotHandle mainBody = mainDesignHandle.getBody();
        if (_reportProviderURLs != null && _reportProviderURLs.size() > 0) {
            Iterator<URL> iterator = _reportProviderURLs.iterator();
            while (iterator.hasNext()) {
                URL reportProviderURL = iterator.next();
                if (reportProviderURL == null)
                    continue;
                // FileLocator.toFileURL turns a bundle URL into a file URL, whose path is then
                // opened through the same session.
                File reportFile = new File(FileLocator.toFileURL(reportProviderURL).getPath());
                ReportDesignHandle toolDesignHandle = _sessionHandle.openDesign(reportFile.getAbsolutePath());
                // The provider design is closed in finally even when a copy step fails; the copy
                // order is data sources and sets, CSS, libraries, then body.
                try {
                    this.addDataSourcesAndSets(mainDesignHandle, toolDesignHandle);
                    this.addCSSFiles(mainDesignHandle, toolDesignHandle);
                    this.addLibraries(mainDesignHandle, toolDesignHandle);
                    this.addBodyContents(mainBody, toolDesignHandle);
                } finally {
                    toolDesignHandle.close();
                }
            }
        }

        // The system temp directory is created if it is missing.
        File tempFile = new File(System.getProperty("java.io.tmpdir"));
        if (!tempFile.exists()) {
            if (!tempFile.mkdirs()) {
                throw new RuntimeException(String.format("Unable to create output directory: %s",
                        tempFile.getAbsolutePath()));
            }
        }
        // The merged design always uses the fixed name PASReport.rptdesign in the temp directory,
        // so an existing file is deleted and each call replaces the previous one.
        String designFileName = String.format("%s%sPASReport.rptdesign", tempFile.getAbsolutePath(), File.separator);
        File tempDesignFile = new File(designFileName);
        if (tempDesignFile.exists()) {
            if (!tempDesignFile.delete()) {
                throw new RuntimeException(String.format("%s already exists, unable to delete", designFileName));
            }
        }
        // After saving, the main handle is closed; the caller reopens the design from the returned
        // file.
        mainDesignHandle.saveAs(designFileName);
        mainDesignHandle.close();
        return tempDesignFile;
    }

    /*
     * Adds design elements for data sources
     */
    private void addDataSourcesAndSets(ReportDesignHandle mainDesignHandle, ReportDesignHandle toolDesignHandle)
            throws Exception {
        // Each data source and data set is copied and the copy's handle is taken against a new
        // empty ReportDesign before it is added to the main design's slot.
        List<?> allDataSources = toolDesignHandle.getAllDataSources();
        Iterator<?> iterator = allDataSources.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof DataSourceHandle) {
                DataSourceHandle dataSourceHandle = (DataSourceHandle) object;
                DesignElementHandle handle = dataSourceHandle.copy().getHandle(new ReportDesign(null));
                mainDesignHandle.getDataSources().add(handle);
            }
        }

        List<?> allDataSets = toolDesignHandle.getAllDataSets();
        Iterator<?> iterator1 = allDataSets.iterator();
        while (iterator1.hasNext()) {
            Object object = iterator1.next();
            if (object instanceof DataSetHandle) {
                DataSetHandle dataSetHandle = (DataSetHandle) object;
                DesignElementHandle handle = dataSetHandle.copy().getHandle(new ReportDesign(null));
                mainDesignHandle.getDataSets().add(handle);
            }
        }
    }

    /*
     * Adds CSS files
     */
    private void addCSSFiles(ReportDesignHandle mainDesignHandle, ReportDesignHandle toolDesignHandle) throws Exception {
        // Only the file name of each included style sheet is carried over, wrapped in a new
        // CssStyleSheet handle before being added to the main design.
        Iterator<?> iterator = toolDesignHandle.includeCssesIterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof IncludedCssStyleSheetHandle) {
                IncludedCssStyleSheetHandle handle = (IncludedCssStyleSheetHandle) object;
                CssStyleSheet cssStyleSheet = new CssStyleSheet();
                cssStyleSheet.setFileName(handle.getFileName());
                mainDesignHandle.addCss(cssStyleSheet.handle(toolDesignHandle.getModule()));
            }
        }
    }

    /*
     * Add libraries
     */
    private void addLibraries(ReportDesignHandle mainDesignHandle, ReportDesignHandle toolDesignHandle) throws Exception {
        // Libraries whose namespace the main design already includes are skipped; others are
        // included from the engine's resource path plus the library file name, which needs
        // configureReportEngine to have run.
        List<?> libraries = toolDesignHandle.getLibraries();
        Iterator<?> iterator = libraries.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof LibraryHandle) {
                LibraryHandle libraryHandle = (LibraryHandle) object;
                if (mainDesignHandle.getLibrary(libraryHandle.getNamespace()) == null) {
                    mainDesignHandle.includeLibrary(new StringBuilder(String.valueOf(_reportEngine.getConfig()
                            .getResourcePath())).append(File.separator).append(libraryHandle.getFileName()).toString(),
                            libraryHandle.getNamespace());
                }
            }
        }
    }

    /*
     * Add body contents
     */
    private void addBodyContents(SlotHandle mainBody, ReportDesignHandle toolDesignHandle) throws Exception {
        // Every body element of the provider is copied and appended after the main body's existing
        // content, keeping provider order.
        SlotHandle slotHandle = toolDesignHandle.getBody();
        Iterator<?> elementsList = slotHandle.iterator();
        while (elementsList.hasNext()) {
            Object object = elementsList.next();
            if (object instanceof DesignElementHandle) {
                DesignElementHandle designElementHandle = (DesignElementHandle) object;
                mainBody.add(designElementHandle.copy().getHandle(new ReportDesign(null)));
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.report.logic.IReportBuilder#setRendereFactory(com.dravera.pas.platform.report.logic.IReportRendererFactory)
     */
    @Override
    public void setRendereFactory(IReportRendererFactory rendererFactory) {
        // Null is ignored and the current factory kept.
        if (rendererFactory != null) {
            _rendererFactory = rendererFactory;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.platform.report.logic.IReportBuilder#applyWatermark(com.dravera.pas.platform.report.core.extension.IWatermarkProvider)
     */
    @Override
    public void applyWatermark(IWatermarkProvider waterMaterProvider) {
        // Only stores the provider; image paths are resolved later, each time createReportTask
        // runs.
        _watermarkProvider = waterMaterProvider;
    }

    /*
     * (non-Javadoc)
     * @see
     * @com.dravera.pas.platform.report.logic.IReportBuilder#setOutputFolderPath(java.io.File)
     */
    @Override
    public void setOutputFolderPath(File reportOutputDir) {
        // Read when the engine is configured, for the logs folder, and at render time for the
        // output file path.
        _reportOutputDir = reportOutputDir;
    }

    /*
     * (non-Javadoc)
     * @see
     * @com.dravera.pas.platform.report.logic.IReportBuilder#setReportType(com.dravera.pas.platform.report.core.ReportType)
     */
    @Override
    public void setReportType(ReportType reportType) {
        // Null is ignored and the current type kept.
        if (reportType != null) {
            _reportType = reportType;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * @com.dravera.pas.platform.report.logic.IReportBuilder#setReportProviderURL(java.util.List)
     */
    @Override
    public void setReportProviderURL(List<URL> reportProviderURLs) {
        // Read at each createReportTask call, so later changes affect the next task built.
        _reportProviderURLs = reportProviderURLs;
    }

    /*
     * (non-Javadoc)
     * @see
     * @com.dravera.pas.platform.report.logic.IReportBuilder#setRenderOptions(java.util.Properties)
     */
    @Override
    public void setRenderOptions(Properties reportProps) {
        _reportProps = reportProps;
    }
    
    /*
     * (non-Javadoc)
     * @see
     * @com.dravera.pas.platform.report.logic.IReportBuilder#setLogLevel(java.util.logging.Level)
     */
    @Override
    public void setLogLevel(Level level) {
        // Null is ignored; a level set after configureReportEngine changes only this builder's own
        // messages, not the engine's logging.
        if (level != null) {
            _logLevel = level;
        }
    }

    @Override
    public void setResourcePath(File resourcePath) throws ResourceConfigException {
        // Accepts only an existing directory; otherwise logs and throws, leaving any earlier value
        // in place.
        if (resourcePath != null && resourcePath.exists() && resourcePath.isDirectory()) {
            this._resourceDir = resourcePath;
        } else {
            _logger.log(_logLevel, new StringBuilder("Report Resources not found.").append(String.format(
                    "Copy resources in %s and restart application", DEFAULT_RESOURCE_LOCATION)).toString());
            throw new ResourceConfigException(new StringBuilder("Report resources not found.").append(String.format(
                    "Copy resources in %s and restart application", DEFAULT_RESOURCE_LOCATION)).toString());
        }
    }

    @Override
    public void setReportName(String reportName) {
        _reportName = reportName;
    }

    @Override
    public void setProject(Object project) {
        _project = project;
    }

    @Override
    public void setPaperProperty(PrintConstants.PageProperty pageProperty, PrintConstants.PaperMargin paperMargin) {
        // Each argument is applied independently; null keeps the current value.
        if (pageProperty != null) {
            _pageProperty = pageProperty;
        }
        if (paperMargin != null) {
            _paperMargin = paperMargin;
        }
    }

    @Override
    public EngineConfig getReportEngineConfig() {
        // Throws before configureReportEngine has created the engine.
        if (_reportEngine == null) {
            throw new RuntimeException(
                    "Report Engine has not been initialized. Please configure report engine first.");
        }
        return _reportEngine.getConfig();
    }

    @Override
    public void shutdown() {
        // A no-op if the engine was never configured; otherwise task processes are stopped first,
        // then the engine, then the platform.
        if (_reportEngine == null) {
            return;
        }
        ReportTask.destroyAllProcesses();
        _reportEngine.destroy();
        Platform.shutdown();
    }
}
