package renretra.xml2bin_big4AFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryProvider;

/**
 * Maps each provider slot to a converter from this package. Every call builds a new instance, so
 * callers never share converter state between conversions. Slots with no converter here return
 * null, and callers must check the result before use.
 */
public class Big4AfsFactory implements XML2BinaryProvider {

    @Override
    public XML2Binary getConverterE() {
        return new XML2BIN_COM_CONFIG_DB();
    }

    @Override
    public XML2Binary getConverterF() {
        return new XML2BIN_COM_CONFIG_EB();
    }

    @Override
    public XML2Binary getConverterG() {
        return new XML2BIN_DA_CONFIG_COMMON();
    }

    @Override
    public XML2Binary getConverterH() {
        return new XML2BIN_DM_CONFIG();
    }

    @Override
    public XML2Binary getConverterI() {
        return new XML2BIN_DM_PROJECT_ROOT();
    }

    @Override
    public XML2Binary getConverterJ() {
        return new XML2BIN_GPL_CONFIG();
    }

    @Override
    public XML2Binary getConverterK() {
        return new XML2BIN_LNS_VAR_ACCESS_TREE();
    }

    @Override
    public XML2Binary getConverterL() {
        return new XML2BIN_NM_CONFIG_SNET();
    }

    @Override
    public XML2Binary getConverterM() {
        return new XML2BIN_PS_CONFIG();
    }

    @Override
    public XML2Binary getConverterN() {
        return new XML2BIN_PS_DDL();
    }

    @Override
    public XML2Binary getConverterO() {
        return new XML2BIN_RIO_CONFIG_MBUS_ADRESS();
    }

    @Override
    public XML2Binary getConverterP() {
        return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER();
    }

    @Override
    public XML2Binary getConverterQ() {
        return new XML2BIN_RIO_CONFIG_MBUS_FS();
    }

    @Override
    public XML2Binary getConverterR() {
        return new XML2BIN_RIO_CONFIG_MBUS_ST();
    }

    @Override
    public XML2Binary getConverterS() {
        return new XML2BIN_RIO_GENERIC();
    }

    @Override
    public XML2Binary getConverterT() {
        return new XML2BIN_RIO_MBUS_DIAGNOSTICS();
    }

    @Override
    public XML2Binary getConverterU() {
        // No converter for this slot, so null is returned.
        return null;
    }

    @Override
    public XML2Binary getConverterV() {
        return null;
    }

    @Override
    public XML2Binary getConverterW() {
        return new XML2BIN_RIO_DPS_FS_CONFIG();
    }

    @Override
    public XML2Binary getConverterX() {
        return new XML2BIN_RPL_CONFIG();
    }

    @Override
    public XML2Binary getConverterY() {
        return new XML2BIN_RPL_IT();
    }

    @Override
    public XML2Binary getConverterZ() {
        return new XML2BIN_RPL_POU_CODE();
    }

    @Override
    public XML2Binary getConverterAA() {
        return new XML2BIN_RPL_POU_DATA();
    }

    @Override
    public XML2Binary getConverterAB() {
        return new XML2BIN_RPL_TCT();
    }

    @Override
    public XML2Binary getConverterAC() {
        return new XML2BIN_RPL_VC();
    }

    @Override
    public XML2Binary getConverterAD() {
        return null;
    }

    @Override
    public XML2Binary getConverterAE() {
        return null;
    }

    @Override
    public XML2Binary getConverterAF() {
        return new XML2BIN_DRT_CONFIG();
    }

    @Override
    public XML2Binary getConverterAG() {
        return new XML2BIN_DRT_HRN();
    }

    @Override
    public XML2Binary getConverterAH() {
        return new XML2BIN_DRT_DATA();
    }

    @Override
    public XML2Binary getConverterAI() {
        return new XML2BIN_DSV_CONFIG();
    }

    @Override
    public XML2Binary getConverterAJ() {
        return new XML2BIN_DSV_TABLE_DRT();
    }

    @Override
    public XML2Binary getConverterAKK() {
        return new XML2BIN_DSV_EVENTLOG_ASSIGN();
    }

    @Override
    public XML2Binary getConverterAL() {
        return new XML2BIN_DSV_MESSAGE_ASSIGN();
    }

    @Override
    public XML2Binary getConverterAM() {
        return new XML2BIN_DSV_ACTION_PACK();
    }

    @Override
    public XML2Binary getConverterAN() {
        return new XML2BIN_DSV_PRIORITY_LIST();
    }

    @Override
    public XML2Binary getConverterAO() {
        return new XML2BIN_DSV_SCOPE_LIST();
    }

    @Override
    public XML2Binary getConverterAP() {
        return new XML2BIN_DSV_RESPONSIBILITY_LIST();
    }

    @Override
    public XML2Binary getConverterAQ() {
        return new XML2BIN_DSV_LOCATION();
    }

    @Override
    public XML2Binary getConverterAR() {
        return new XML2BIN_DSV_CODE_MAPPING();
    }

    @Override
    public XML2Binary getConverterAS() {
        return new XML2BIN_DSV_PARAMETER_MAPPING();
    }

    @Override
    public XML2Binary getConverterAT() {
        return new XML2BIN_DSV_TEXT();
    }

    @Override
    public XML2Binary getConverterAU() {
        return null;
    }

    @Override
    public XML2Binary getConverterAV() {
        return null;
    }

    @Override
    public XML2Binary getConverterAW() {
        return null;
    }

    @Override
    public XML2Binary getConverterAX() {
        return new XML2BIN_RPL_DATAINTERFACE();
    }

    /**
     * Same class as getConverterAX, returned through the dataflow interface, so
     * XML2BIN_RPL_DATAINTERFACE must keep implementing both XML2Binary and IXML2BIN_DATAFLOW. The
     * two getters hand out separate objects, not one shared instance.
     */
    @Override
    public IXML2BIN_DATAFLOW getDataflowAY() {
        return new XML2BIN_RPL_DATAINTERFACE();
    }

    /**
     * XML2BIN_NM_CONFIG_SNET is also served by getConverterL. Each getter builds its own object.
     */
    @Override
    public IXML2BIN_DATAFLOW getDataflowAZ() {
        return new XML2BIN_NM_CONFIG_SNET();
    }

    /**
     * Also served by getConverterS as a plain converter. A converter obtained there is a different
     * object from this one.
     */
    @Override
    public IXML2BIN_DATAFLOW getDataflowAA() {
        return new XML2BIN_RIO_GENERIC();
    }

    /**
     * No dataflow for this slot, so callers get null.
     */
    @Override
    public IXML2BIN_DATAFLOW getDataflowAB() {
        return null;
    }

    @Override
    public IXML2BIN_DATAFLOW getDataflowAC() {
        // Pairs with getConverterW. If the class built here changes, it must still satisfy both
        // interfaces.
        return new XML2BIN_RIO_DPS_FS_CONFIG();
    }


    /**
     * The "2" and doubled-letter getters are slots distinct from getConverterAD, getConverterAE
     * and getConverterAF. Those return null, while this one and getConverterAEE build converters,
     * so keep the names apart when editing.
     */
    @Override
    public XML2Binary getConverterAD2() {
        return new XML2BIN_DM_FW_HEADER();
    }

    @Override
    public XML2Binary getConverterAEE() {
        return new XML2BIN_DM_FW_IMAGE();
    }

    @Override
    public XML2Binary getConverterAF2() {
        return null;
    }

    @Override
    public XML2Binary getConverterAG2() {
        return new XML2BIN_RIO_ETHIP_CONFIG();
    }

    /**
     * Same class as getConverterAG2. Each getter returns its own instance.
     */
    @Override
    public IXML2BIN_DATAFLOW getDataflowAH() {
        return new XML2BIN_RIO_ETHIP_CONFIG();
    }

    @Override
    public XML2Binary getConverterAI2() {
        return new XML2BIN_RIO_SIO_CONFIG();
    }

    /**
     * Same class as getConverterAI2. Each getter returns its own instance.
     */
    @Override
    public IXML2BIN_DATAFLOW getDataflowAJ() {
        return new XML2BIN_RIO_SIO_CONFIG();
    }

    /**
     * getConverterAK and getConverterAKK are different slots. This one builds
     * XML2BIN_GPL_CONFIG_CRC, while getConverterAKK builds XML2BIN_DSV_EVENTLOG_ASSIGN.
     */
    @Override
    public XML2Binary getConverterAK() {
        return new XML2BIN_GPL_CONFIG_CRC();
    }

}
