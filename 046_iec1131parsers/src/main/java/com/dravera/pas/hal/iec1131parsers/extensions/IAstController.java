/*
 * Declares no methods; implementing classes gain only this type.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

public interface IAstController {

}
