package com.dravera.pas.platform.license.report.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

/**
 * This class is responsible to update total row in the report
 */
public class LicenseTotalAndFooterScriptAdapter extends ScriptedDataSetEventAdapter {

    private int rowNumber = 0;

    /**
     * Columns which holds the total project cost in dataset 
     */
    private final int DATA_COLUMN_TOTAL_PROJECT_COST = 1;
    /**
     * Columns which holds the project credit in dataset
     */
    private final int DATA_COLUMN_PROJECT_CREDIT = 2;

    private static Logger logger = null;

    public static Logger getLogger() {
        if (logger == null) {
            // Logs under the LicenseHolderDetailsScriptAdapter category, not this class.
            logger = PlatformCorePlugin.getLogger(LicenseHolderDetailsScriptAdapter.class);
        }
        return logger;
    }

    /**
     * This method populates the total rows with the project and project credit values
     */
    @Override
    public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {

        // its only one row which we can update for total and project credits so end there after one update
        if (rowNumber > 0) {
            // end of dataset
            return false;
        }

        // Cost and credit always come from the active project, whatever project the report was
        // started for.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

        long projectValue = LicenseManager.getInstance(pasProject).getCostManager().getProjectCost();
        long projectCredit = LicenseManager.getInstance(pasProject).getProjectLicense().getProjectCredit().getAmount();

        // A failed column update is only logged; the row is still returned with whatever was set.
        try {
            row.setColumnValue(DATA_COLUMN_TOTAL_PROJECT_COST, String.valueOf(projectValue));
            row.setColumnValue(DATA_COLUMN_PROJECT_CREDIT, String.valueOf(projectCredit));
        } catch (ScriptException scriptException) {
            ExceptionLogger.logException(scriptException);
            getLogger().error("Error generating license certificate", scriptException);
        }

        // rowNumber is never reset, so this instance delivers exactly one row over its whole
        // lifetime; every later fetch ends the data set.
        rowNumber++;
        return true;
    }
}
