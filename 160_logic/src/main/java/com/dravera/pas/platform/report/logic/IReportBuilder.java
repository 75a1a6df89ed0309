package com.dravera.pas.platform.report.logic;

import com.ibm.icu.util.ULocale;
import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.core.extension.IWatermarkProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import org.eclipse.birt.report.engine.api.EngineConfig;

/**
 * This provides method to configure and build report tasks
 *
 */
public interface IReportBuilder {
	
	/**
	* Configures report engine with resource path at location specified
	* @param locale ULocale instance
	* @throws ResourceConfigException on error while configuring report engine
	*/
	void configureReportEngine(ULocale locale) throws ResourceConfigException ;
	
	/**
	 * Creates report task
	 * @param mainDesignFileURL java.lang.String instance
	 * @return {@link IReportTask} instance
	 * @throws ReportTaskException on error while creating report task
	 */
	IReportTask createReportTask(String mainDesignFileURL) throws ReportTaskException;
	
	/**
	 * Customizes report design file by adding content at predefined position
	 * @param designFile java.io.File instance
	 * @return customized design file
	 */
	File customizeDesignFile(File designFile);
	
	/**
	 * Sets the specified {@link IReportRendererFactory}
	 * @param rendererFactory {@link IReportRendererFactory} instance
	 */
	void setRendereFactory(IReportRendererFactory rendererFactory);
	
	/**
	 * Applies the specified {@link IWatermarkProvider} on all report pages
	 * @param waterMaterProvider {@link IWatermarkProvider} instance
	 */
	void applyWatermark(IWatermarkProvider waterMaterProvider);
	
	/**
	 * Sets output folder path for the specified report instance
	 * @param reportOutputDir java.io.File instance
	 */
	void setOutputFolderPath(File reportOutputDir);
	
	/**
	 * Sets the report type as {@link ReportType}
	 * @param reportType {@link ReportType} instance
	 */
	public void setReportType(ReportType reportType);
	
	/**
	 * Sets absolute paths of report providers as java.net.URL 
	 * @param reportProviderURLs java.util.List instance
	 */
	public void setReportProviderURL(List<URL> reportProviderURLs);
	
	
	/**
	 * Sets the page properties such as page size and orientation etc. using
	 * {@link PrintConstants.PageProperty}
	 * 
	 * @param pageProperty Instance of PrintConstants.PageProperty
	 * @param paperMargin Instance of PrintConstants.PaperMargin
	 */
	public void setPaperProperty(PrintConstants.PageProperty pageProperty, PrintConstants.PaperMargin paperMargin);
	
	
	/**
	 * Provides render options for building report
	 * @param reportProps java.util.Properties instance
	 */
	void setRenderOptions(Properties reportProps);
	
	/**
	 * Returns report engine config for examination
     * @return engine configuration instance
	 */
	public EngineConfig getReportEngineConfig();
	
	/**
	 * Changes log level of report engine.
	 * Default is {@link Level#INFO}
	 * @param level {@link Level} instance
	 */
	public void setLogLevel(Level level);
	
	/**
	 * Sets resource path of report engine. Report engine will be initialized using this resource path
	 * @param resourcePath java.io.File instance
	 * @throws ResourceConfigException on error while setting resource path
	 */
	void setResourcePath(File resourcePath) throws ResourceConfigException;
	
	/**
	 * Sets report name of report
	 * Used while adding design configuration to report
	 * @param reportName java.lang.String instance
	 */
	public void setReportName(String reportName);
	
	/**
	 * Sets project for the specified report instance.
	 * It is passed to the watermark provider when resolving watermark images.
	 * @param project java.lang.Object instance
	 */
	public void setProject(Object project);
	
	
	/**
	 * Shuts down the report engine and the platform
	 */
	public void shutdown();


}
