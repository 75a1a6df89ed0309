/*
 * Handles BIRT data source events with no-op callbacks: the engine calls beforeOpen, afterOpen,
 * beforeClose and afterClose around a data source's lifetime, and each hook leaves the instance
 * and report context untouched.
 */
package com.dravera.pas.platform.report.core;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.eventhandler.IDataSourceEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.IDataSourceInstance;

public class DataSource implements IDataSourceEventHandler {
	@Override
	public void afterClose(IReportContext reportContext) {

	}

	@Override
	public void afterOpen(IDataSourceInstance dataSourceInstance, IReportContext reportContext) {

	}

	@Override
	public void beforeClose(IDataSourceInstance dataSourceInstance, IReportContext reportContext) {
	}

	@Override
	public void beforeOpen(IDataSourceInstance dataSourceInstance, IReportContext reportContext) {

	}
}
