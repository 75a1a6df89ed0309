/*
 * Lists the outcomes a preparer run can report to its listener.
 */
package com.dravera.pas.platform.migration.icmremoval.migrator;

public enum MigrationErrorStatus {
  INVALID_PARAMS,
  UNHANDLED_EXCEPTION,
  SOCKET_TIMEOUT_EXCEPTION,
  MIGRATION_FAILED,
  PREPARE_FAILED,
  COPY_FAILED,
  BUSY,
  SUCCESS;
}
