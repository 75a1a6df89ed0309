package com.dravera.pas.platform.report.customize.constants;

/**
 * Class holding the constants to be used in extension services.
 *
 *
 */
public class ExtensionConstants {

    /** the extension id for intellisense extension point. */
    public static final String IREPORT_PROPOSAL_PROVIDER_EXTN = "com.dravera.pas.platform.report.customize.proposal"; //$NON-NLS-1$

    /** the providerClass attribute for intellisense extension point. */
    public static final String IREPORT_PROPOSAL_PROVIDER_CLASS_ATTRIBUTE = "providerClass"; //$NON-NLS-1$
}
