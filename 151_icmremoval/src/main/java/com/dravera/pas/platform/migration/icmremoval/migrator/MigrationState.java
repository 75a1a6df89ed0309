/*
 * Names the stages of a migration run; the constants carry no data.
 */
package com.dravera.pas.platform.migration.icmremoval.migrator;

public enum MigrationState {

	STARTING,

	MIGRATING,

	PREPARING,

	FINALISING,

	FINISHED;
}
