package com.dravera.pas.platform.report.customize.constants;

/**
 * This interface represents the constants used for preview in
 * ReportPreviewPage.
 *
 *
 * @see com.dravera.pas.platform.report.customize.dialog.ReportPreviewPage
 */
public interface PreviewConstants {
    /** The Constant BORDER_COLOR. */
    static final String BORDER_COLOR = "border-color"; //$NON-NLS-1$
    /** The Constant BORDER_WIDTH. */
    static final String BORDER_WIDTH = "border-width"; //$NON-NLS-1$
    /** The Constant BORDER_STYLE. */
    static final String BORDER_STYLE = "border-style"; //$NON-NLS-1$

    /** The Constant DEFAULT_BORDER_COLOR_VALUE. */
    static final String DEFAULT_BORDER_COLOR_VALUE = "black;"; //$NON-NLS-1$
    /** The Constant DEFAULT_BORDER_WIDTH_VALUE. */
    static final String DEFAULT_BORDER_WIDTH_VALUE = "1px;"; //$NON-NLS-1$
    /** The Constant DEFAULT_BORDER_STYLE_VALUE. */
    static final String DEFAULT_BORDER_STYLE_VALUE = "dashed;"; //$NON-NLS-1$

    /** The Constant INLINE_CSS_STYLE. */
    static final String INLINE_CSS_STYLE = "style"; //$NON-NLS-1$
    /** The Constant DIV_TAG_NAME. */
    static final String DIV_TAG_NAME = "div"; //$NON-NLS-1$

    /** The Constant HTML_OPEN_TAG. */
    static final String HTML_OPEN_TAG = "<html>"; //$NON-NLS-1$
    /** The Constant HTML_CLOSE_TAG. */
    static final String HTML_CLOSE_TAG = "</html>"; //$NON-NLS-1$
    /** The Constant HEAD_OPEN_TAG. */
    static final String HEAD_OPEN_TAG = "<head>"; //$NON-NLS-1$
    /** The Constant HEAD_CLOSE_TAG. */
    static final String HEAD_CLOSE_TAG = "</head>"; //$NON-NLS-1$
    /** The Constant BODY_OPEN_TAG. */
    static final String BODY_OPEN_TAG = "<body>"; //$NON-NLS-1$
    /** The Constant BODY_CLOSE_TAG. */
    static final String BODY_CLOSE_TAG = "</body>"; //$NON-NLS-1$

    /**
     * This enum shares its name with the String constant BORDER_STYLE. Java allows this because
     * types and fields live in separate namespaces. The DEFAULT_* values carry their own trailing
     * semicolon.
     */
    static enum BORDER_STYLE {
        /**
         * The names are the CSS border-style keywords in upper case.
         */
        NONE, HIDDEN, DOTTED, DASHED, SOLID, DOUBLE, GROOVE, RIDGE, INSET, OUTSET, INITIAL, INHERIT;
    }

}
