/*
 * Turns ladder XML text into a named diagram string, or throws.
 */
package com.dravera.pas.platform.logic.migration;

public interface ILadderMigrator {

    String ladderXmlToLadderDiagram(String ladderXmlString, String diagramName) throws MigrationException;
}
