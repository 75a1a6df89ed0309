package com.dravera.pas.platform.report.customize.constants;

/**
 * The ImageConstants interface represents the constants for accessing images
 * used in report customization utility. The constants defined are used as key
 * in the
 * {@link com.dravera.pas.platform.report.customize.Activator#getImageRegistry()}
 *
 */
public interface ImageConstants {
    // aligns the paragraph left.
    /** The left align. */
    String LEFT_ALIGN = "LEFT_ALIGN"; //$NON-NLS-1$
    // aligns the paragraph right.
    /** The right align. */
    String RIGHT_ALIGN = "RIGHT_ALIGN"; //$NON-NLS-1$
    // aligns the paragraphs to the center.
    /** The center align. */
    String CENTER_ALIGN = "CENTER_ALIGN"; //$NON-NLS-1$

    // make the current text bold.
    /** The text bold. */
    String TEXT_BOLD = "TEXT_BOLD"; //$NON-NLS-1$
    // make the current text italic.
    /** The text italic. */
    String TEXT_ITALIC = "TEXT_ITALIC"; //$NON-NLS-1$
    // make the selected text underlined.
    /** The text underline. */
    String TEXT_UNDERLINE = "TEXT_UNDERLINE"; //$NON-NLS-1$

    // allows to specify the fore-color / back-color.
    /** The color palatte. */
    String COLOR_PALATTE = "COLOR_PALATTE"; //$NON-NLS-1$

    // inserts an image into the report
    /** The insert image. */
    String INSERT_IMAGE = "INSERT_IMAGE"; //$NON-NLS-1$
    // allows insert of table into report
    /** The insert table. */
    String INSERT_TABLE = "INSERT_TABLE"; //$NON-NLS-1$
    /** The pas logo image. */
    String PAS_LOGO_IMAGE = "PAS_LOGO_IMAGE"; //$NON-NLS-1$

}
