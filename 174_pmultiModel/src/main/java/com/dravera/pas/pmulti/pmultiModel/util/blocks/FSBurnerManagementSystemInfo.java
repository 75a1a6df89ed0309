/*
 * Registers the twenty-eight parameter keys of a burner management block in a single shared
 * instance, which getInstance builds on its first call. The private constructor runs
 * populateValidParamKeys once, so the list is fixed when the instance is created and is not
 * changed afterwards.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class FSBurnerManagementSystemInfo extends BlockInfo {

    private static FSBurnerManagementSystemInfo INSTANCE = null;
    public static FSBurnerManagementSystemInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FSBurnerManagementSystemInfo();
        }

        return INSTANCE;
    }

    private FSBurnerManagementSystemInfo() {
        populateValidParamKeys();
    }

    @Override
    public void populateValidParamKeys() {
        // The ten keys before DurationStartPosition have no Steptime prefix. The seventeen keys
        // after it all have that prefix and are stored in the order written.
        this._validParamKeys.add("MasterBurner");
        this._validParamKeys.add("IndirectIgnition");
        this._validParamKeys.add("CommonFlameMonitoring");
        this._validParamKeys.add("TightnessControl");
        this._validParamKeys.add("VentingViaVentValve");
        this._validParamKeys.add("AutomaticRestartAtSafetyChain2");
        this._validParamKeys.add("AutomaticRestartAtSafetyChain3");
        this._validParamKeys.add("AutomaticRestartAtAirPressureError");
        this._validParamKeys.add("AutomaticRestartAtFlameError");
        this._validParamKeys.add("SequenceWithCompoundController");
        this._validParamKeys.add("DurationStartPosition");
        this._validParamKeys.add("SteptimeRunupVentilator");
        this._validParamKeys.add("SteptimeToPurgePosition");
        this._validParamKeys.add("SteptimePrepurge");
        this._validParamKeys.add("SteptimeVenting");
        this._validParamKeys.add("SteptimeTestAirPressure");
        this._validParamKeys.add("SteptimeFilling");
        this._validParamKeys.add("SteptimeTestGasPressure");
        this._validParamKeys.add("SteptimeToIgnitionPosition");
        this._validParamKeys.add("SteptimePreIgnition");
        this._validParamKeys.add("SteptimeFillBetweenValves");
        this._validParamKeys.add("SteptimeIgniteIgnitionFlame");
        this._validParamKeys.add("SteptimeStabilizeIgnitionFlame");
        this._validParamKeys.add("SteptimeIgniteMainFlame");
        this._validParamKeys.add("SteptimeStabilizeMainFlame");
        this._validParamKeys.add("SteptimeAfterBurn");
        this._validParamKeys.add("SteptimePostPurge");
        // Each key is a case-sensitive string literal. A misspelled key here would register a
        // different key rather than cause an error.
        this._validParamKeys.add("SteptimeRundownVentilator");
    }
}
