package com.dravera.pas.diagnostic.model;

/**
 * a diagnostic item based on the diagnostic type
 *
 */
public interface DiagnosticItem 
extends DiagnosticType {
 

 
}
