/*
 * Marker subtype of DiagnosticPOU adding no members beyond source bytes.
 */
package com.dravera.pas.diagnostic.model;

public interface DiagnosticResetFunctionPOU extends DiagnosticPOU {

}
