/*
 * Declares a code file exposed as a name and its content, both strings.
 */
package com.dravera.ssp.compiler.common.interfaces.code;

public interface IIcrCodeFile {
    String getFileName();
    String getFileContent();
}
