package com.dravera.pas.platform.report.logic;

/**
 * A report ready to run: created by {@link IReportBuilder#createReportTask(String)}, it renders
 * the report into its output file and opens that file.
 *
 */
public interface IReportTask {

	/**
	 * Runs and renders the report in a background thread; the task is closed when it ends.
	 */
	void generateReport();

	/**
	 * Cancels a running generation
	 */
	void cancel();

	/**
	 * @return true once the generation has ended, successfully or not
	 */
	boolean isGenerationProcessComplete();

	/**
	 * @return true when the generation ended and the output file exists
	 */
	boolean isReportGenerated();

	/**
	 * @return absolute path of the report's output file
	 */
	String getOutputFileName();

	/**
	 * Opens the output file with the program the system has for it
	 * @throws IllegalStateException when the output file does not exist
	 */
	void openReport();
}
