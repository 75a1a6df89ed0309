package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.core.validation.ValidationResult;

/**
 * Holds a mapping with its validation result; both fields are fixed at construction.
 */
class ValidatedMapping {
    
    private final Mapping mapping;
    private final ValidationResult validationResult;
    
    public ValidatedMapping(Mapping mapping, ValidationResult validationResult) {
        this.mapping = mapping;
        this.validationResult = validationResult;
    }

    public Mapping getMapping() {
        return mapping;
    }
    
    public ValidationResult getValidationResult() {
        return validationResult;
    }

}
