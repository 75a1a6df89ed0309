package com.dravera.pas.diagnostic.model;

/**
 * POU of a summary diagnostic
 *
 */
public interface SummaryDiagnosticPOU extends DiagnosticPOU {

}
