package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.templates.core.ITemplate;

import java.util.List;

/**
 * This interface represents the layout for report configuration data.
 *
 *
 */
public interface IReportConfiguration {
    /**
     * Gets the report location.
     *
     * @return the report location
     */
    String getOutputDirectory();

    /**
     * Gets the report name.
     *
     * @return the name of the report
     */
    String getReportName();

    /**
     * Gets the template associated with report.
     *
     * @return the template
     */
    ITemplate getTemplate();

    /**
     * Gets the report type.
     *
     * @return the report type
     */
    ReportType getReportType();

    /**
     * Gets the page property.
     *
     * @return the page property
     */
    PrintConstants.PageProperty getPageProperty();

    /**
     * Gets the paper margin.
     *
     * @return the paper margin
     */
    PrintConstants.PaperMargin getPaperMargin();

    /**
     * Gets the report contents.
     *
     * @return the report contents
     */
    List<IReportProvider> getReportContents();

    /**
     * Sets the report contents.
     *
     * @param providers the providers
     */
    void setReportContents(List<IReportProvider> providers);

    /**
     * Sets the paper margin.
     *
     * @param paperMargin the paper margin
     */
    void setPaperMargin(PrintConstants.PaperMargin paperMargin);

    /**
     * Sets the page property.
     *
     * @param pageProperty the page property
     */
    void setPageProperty(PrintConstants.PageProperty pageProperty);

    /**
     * Sets the report type.
     *
     * @param reportType the report type
     */
    void setReportType(ReportType reportType);

    /**
     * Sets the template.
     *
     * @param template the template
     */
    void setTemplate(ITemplate template);

    /**
     * Sets the report location.
     *
     * @param reportLocation the report location
     */
    void setReportLocation(String reportLocation);

    /**
     * Sets the name of the report.
     *
     * @param reportName the new name of the report
     */
    void setReportName(String reportName);
}
