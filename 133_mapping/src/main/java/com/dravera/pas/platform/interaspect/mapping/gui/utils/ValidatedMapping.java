package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.core.validation.ValidationResult;

/**
 * Holds a mapping with its validation result, fixed at construction, and an information text
 * such as that the mapping repaired one in error.
 */
class ValidatedMapping {
    
    private final TypedMapping mapping;
    private final ValidationResult validationResult;
    private String informationString;
    
    public ValidatedMapping(TypedMapping mapping, ValidationResult validationResult) {
        this.mapping = mapping;
        this.validationResult = validationResult;
    }

    public TypedMapping getMapping() {
        return mapping;
    }
    
    public ValidationResult getValidationResult() {
        return validationResult;
    }

    public String getInformationString() {
        return informationString;
    }

    public void setInformationString(String informationString) {
        this.informationString = informationString;
    }

}
