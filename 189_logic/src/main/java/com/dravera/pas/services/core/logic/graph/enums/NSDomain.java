/*
 * Domains a namespace can belong to; NET also gets prefix rewriting.
 */
package com.dravera.pas.services.core.logic.graph.enums;

public enum NSDomain {
    IEC61131, MULTI, DIAG, NET;
}
