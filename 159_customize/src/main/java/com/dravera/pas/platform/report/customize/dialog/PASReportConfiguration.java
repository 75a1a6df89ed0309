/*
 * Holds the choices a report wizard collects, as plain fields behind IReportConfiguration, with no
 * checks or copying. Each getter returns whatever its matching setter last stored, or null if that
 * setter was never called. PrintReportWizard.performFinish fills location, type, contents,
 * template and name, and only when all three pages report complete; page property and paper margin
 * are set only by callers that do so themselves.
 */
package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.templates.core.ITemplate;

import java.util.List;

/**
 * This class represents a configuration object for holding user chosen data
 * through the wizard.
 *
 *
 */
public class PASReportConfiguration implements IReportConfiguration {
    /** The report location. */
    private String _reportLocation;

    /** The report name. */
    private String _reportName;

    /** The _template. */
    private ITemplate _template;

    /** The report type. */
    private ReportType _reportType;

    /** The page property. */
    private PrintConstants.PageProperty _pageProperty;

    /** The paper margin. */
    private PrintConstants.PaperMargin _paperMargin;

    /** The report contents. */
    private List<IReportProvider> _providers;

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.platform.report.customize.dialog.IReportConfiguration#getOutputDirectory()
     */
    @Override
    public String getOutputDirectory() {
        // Reads the value stored by setReportLocation, since the interface pairs this getter with
        // that differently named setter.
        return _reportLocation;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.platform.report.customize.dialog.IReportConfiguration#getTemplate()
     */
    @Override
    public ITemplate getTemplate() {
        // Null until performFinish stores the preview page's selected template.
        return _template;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.platform.report.customize.dialog.IReportConfiguration#getReportType()
     */
    @Override
    public ReportType getReportType() {
        // Null until setReportType runs; performFinish copies it from the layout page.
        return _reportType;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.platform.report.customize.dialog.IReportConfiguration#getPageProperty()
     */
    @Override
    public PrintConstants.PageProperty getPageProperty() {
        // Null unless setPageProperty has been called.
        return _pageProperty;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.platform.report.customize.dialog.IReportConfiguration#getPaperMargin()
     */
    @Override
    public PrintConstants.PaperMargin getPaperMargin() {
        // Null unless setPaperMargin has been called.
        return _paperMargin;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.platform.report.customize.dialog.IReportConfiguration#getReportContents()
     */
    @Override
    public List<IReportProvider> getReportContents() {
        // Returns the same list object passed to setReportContents, so changes the caller makes to
        // that list later show up here.
        return _providers;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.platform.report.customize.dialog.IReportConfiguration#setReportLocation(java.lang.String)
     */
    @Override
    public void setReportLocation(final String reportLocation) {
        // Stores the string as given, including null or empty, without checking that the directory
        // exists.
        this._reportLocation = reportLocation;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.platform.report.customize.dialog.IReportConfiguration#setTemplate(com.dravera.pas.platform.report.templates.core.ITemplate)
     */
    @Override
    public void setTemplate(final ITemplate template) {
        // Replaces any earlier template; passing null clears it.
        this._template = template;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.platform.report.customize.dialog.IReportConfiguration#setReportType(com.dravera.pas.platform.report.core.ReportType)
     */
    @Override
    public void setReportType(final ReportType reportType) {
        // Last write wins, so a second performFinish overwrites the type from the first.
        this._reportType = reportType;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.platform.report.customize.dialog.IReportConfiguration#setPageProperty(com.dravera.pas.platform.report.core.extension.PrintConstants.PageProperty)
     */
    @Override
    public void setPageProperty(final PrintConstants.PageProperty pageProperty) {
        // Stored without validation; null is accepted.
        this._pageProperty = pageProperty;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.platform.report.customize.dialog.IReportConfiguration#setPaperMargin(com.dravera.pas.platform.report.core.extension.PrintConstants.PaperMargin)
     */
    @Override
    public void setPaperMargin(final PrintConstants.PaperMargin paperMargin) {
        // Stored without validation; null is accepted.
        this._paperMargin = paperMargin;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.platform.report.customize.dialog.IReportConfiguration#setReportContents(java.util.List)
     */
    @Override
    public void setReportContents(final List<IReportProvider> providers) {
        // Keeps the caller's list reference rather than a copy, so the caller and this object
        // share one list.
        this._providers = providers;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.platform.report.customize.dialog.IReportConfiguration#getReportName()
     */
    @Override
    public String getReportName() {
        // Null until setReportName runs, which performFinish does after it sets the template.
        return _reportName;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.dravera.pas.platform.report.customize.dialog.IReportConfiguration#setReportName(java.lang.String)
     */
    @Override
    public void setReportName(final String reportName) {
        // Stored as given; no trimming or check for a blank name is done here.
        this._reportName = reportName;
    }
}
