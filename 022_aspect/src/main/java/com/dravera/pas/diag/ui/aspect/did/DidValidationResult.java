/*
 * Lists the outcomes of diagnostic ID validation, each pairing a message with a severity. The
 * messages are looked up in AspectMessages when the enum is initialized; VALID has an empty
 * message. isError, isWarning and isValidForSave all derive from the severity.
 */
package com.dravera.pas.diag.ui.aspect.did;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;

public enum DidValidationResult {

    CLASS_BLANK_ERROR(
            AspectMessages.getString("ClassBlank_ERROR_MESSAGE"), DidValidationType.ERROR),
    NUMBER_BLANK_ERROR(AspectMessages.getString("NumberBlank_ERROR_MESSAGE"),  DidValidationType.ERROR),
    RANGE_ERROR(AspectMessages.getString("DIDRange_ERROR_MESSAGE"), DidValidationType.ERROR),
    NOT_UNIQUE_ERROR(
            AspectMessages.getString("DIDNotUnique_ERROR_MESSAGE"), DidValidationType.ERROR),
    PREVIOUSLY_DOWNLOADED_NOT_USED_WARNING(
            AspectMessages.getString("DIDDownloaded_WARNING"), DidValidationType.WARNING),
    VALID("", DidValidationType.VALID);

    private final String message;
    private final DidValidationType type;

    private enum DidValidationType {

        ERROR, VALID, WARNING;
    }

    private DidValidationResult(String message, DidValidationType type) {

        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public DidValidationType getType() {
        return type;
    }

    public boolean isError() {
        return DidValidationType.ERROR.equals(getType());
    }

    public boolean isWarning() {
        return DidValidationType.WARNING.equals(getType());
    }

    /**
     * A warning is not an error, so PREVIOUSLY_DOWNLOADED_NOT_USED_WARNING still allows saving;
     * only the four error constants block it.
     */
    public boolean isValidForSave() {
        return !isError();
    }
}
