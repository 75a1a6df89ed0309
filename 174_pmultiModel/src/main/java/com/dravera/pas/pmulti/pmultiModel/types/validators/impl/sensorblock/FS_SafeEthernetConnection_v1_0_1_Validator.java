package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerInterval;

public class FS_SafeEthernetConnection_v1_0_1_Validator extends SensorBlockValidator
{
    private static final FS_SafeEthernetConnection_v1_0_1_Validator INSTANCE = new FS_SafeEthernetConnection_v1_0_1_Validator();

    /* (non-Javadoc)
     * Initializes all domain validators.
     */
    private FS_SafeEthernetConnection_v1_0_1_Validator()
    {
        // Local and remote addresses both accept 1 to 255, so 0 is rejected.
        setParameterDomain("LocalAddress", new IntegerInterval(1, 255));
        setParameterDomain("RemoteAddress", new IntegerInterval(1, 255));
        // Timeout accepts 10 to 1000, so values below 10 fail.
        setParameterDomain("Timeout", new IntegerInterval(10, 1000));
    }

    /**
     * Returns the shared instance of this validator.
     *
     * @return the instance
     */
    public static FS_SafeEthernetConnection_v1_0_1_Validator getInstance_2()
    {
        return INSTANCE;
    }

    /* (non-Javadoc)
     * Returns the specialized instance via utility method.
     */
    public static SensorBlockValidator getInstance()
    {
        return getInstance_2();
    }
}
