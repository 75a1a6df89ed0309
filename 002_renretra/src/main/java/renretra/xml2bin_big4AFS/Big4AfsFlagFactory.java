package renretra.xml2bin_big4AFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFlagProvider;

/**
 * Adds flagged variants. Each setFlag method builds a new converter by passing the boolean to that
 * class's constructor, and the no-argument getters are inherited unchanged. Despite the "set"
 * prefix, nothing is stored on the factory, so a call has no effect on later calls or on the
 * inherited getters.
 */
public class Big4AfsFlagFactory extends Big4AfsFactory implements XML2BinaryFlagProvider {

    @Override
    public XML2Binary setFlagB(boolean b) {
        // Flagged counterpart of getConverterE. The letters in setFlag and getConverter names are
        // offset and do not line up, so match slots by the class returned, not by the letter.
        return new XML2BIN_COM_CONFIG_DB(b);
    }

    @Override
    public XML2Binary setFlagC(boolean b) {
        return new XML2BIN_COM_CONFIG_EB(b);
    }

    @Override
    public XML2Binary setFlagD(boolean b) {
        return new XML2BIN_DA_CONFIG_COMMON(b);
    }

    @Override
    public XML2Binary setFlagE(boolean b) {
        return new XML2BIN_DM_CONFIG(b);
    }

    @Override
    public XML2Binary setFlagF(boolean b) {
        return new XML2BIN_DM_PROJECT_ROOT(b);
    }

    @Override
    public XML2Binary setFlagG(boolean b) {
        return new XML2BIN_GPL_CONFIG(b);
    }

    @Override
    public XML2Binary setFlagH(boolean b) {
        return new XML2BIN_LNS_VAR_ACCESS_TREE(b);
    }

    @Override
    public XML2Binary setFlagI(boolean b) {
        return new XML2BIN_NM_CONFIG_SNET(b);
    }

    @Override
    public XML2Binary setFlagJ(boolean b) {
        return new XML2BIN_PS_CONFIG(b);
    }

    @Override
    public XML2Binary setFlagK(boolean b) {
        return new XML2BIN_PS_DDL(b);
    }

    @Override
    public XML2Binary setFlagL(boolean b) {
        return new XML2BIN_RIO_CONFIG_MBUS_ADRESS(b);
    }

    @Override
    public XML2Binary setFlagM(boolean b) {
        return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(b);
    }

    @Override
    public XML2Binary setFlagN(boolean b) {
        return new XML2BIN_RIO_CONFIG_MBUS_FS(b);
    }

    @Override
    public XML2Binary setFlagO(boolean b) {
        return new XML2BIN_RIO_CONFIG_MBUS_ST(b);
    }

    @Override
    public XML2Binary setFlagP(boolean b) {
        return new XML2BIN_RIO_GENERIC(b);
    }

    @Override
    public XML2Binary setFlagQ(boolean b) {
        return new XML2BIN_RIO_MBUS_DIAGNOSTICS(b);
    }

    /**
     * R and S return null, matching the null getConverterU and getConverterV slots.
     */
    @Override
    public XML2Binary setFlagR(boolean b) {
        return null;
    }

    @Override
    public XML2Binary setFlagS(boolean b) {
        return null;
    }

    @Override
    public XML2Binary setFlagT(boolean b) {
        return new XML2BIN_RIO_DPS_FS_CONFIG(b);
    }

    @Override
    public XML2Binary setFlagU(boolean b) {
        return new XML2BIN_RPL_CONFIG(b);
    }

    @Override
    public XML2Binary setFlagV(boolean b) {
        return new XML2BIN_RPL_IT(b);
    }

    @Override
    public XML2Binary setFlagW(boolean b) {
        return new XML2BIN_RPL_POU_CODE(b);
    }

    @Override
    public XML2Binary setFlagX(boolean b) {
        return new XML2BIN_RPL_POU_DATA(b);
    }

    @Override
    public XML2Binary setFlagY(boolean b) {
        return new XML2BIN_RPL_TCT(b);
    }

    @Override
    public XML2Binary setFlagZ(boolean b) {
        return new XML2BIN_RPL_VC(b);
    }

    /**
     * Likewise null, matching getConverterAD and getConverterAE.
     */
    @Override
    public XML2Binary setFlagUA(boolean b) {
        return null;
    }

    @Override
    public XML2Binary setFlagUB(boolean b) {
        return null;
    }

    @Override
    public XML2Binary setFlagUC(boolean b) {
        return new XML2BIN_DRT_CONFIG(b);
    }

    @Override
    public XML2Binary setFlagUD(boolean b) {
        return new XML2BIN_DRT_HRN(b);
    }

    @Override
    public XML2Binary setFlagUE(boolean b) {
        return new XML2BIN_DRT_DATA(b);
    }

    @Override
    public XML2Binary setFlagUF(boolean b) {
        return new XML2BIN_DSV_CONFIG(b);
    }

    @Override
    public XML2Binary setFlagUG(boolean b) {
        return new XML2BIN_DSV_TABLE_DRT(b);
    }

    @Override
    public XML2Binary setFlagUH(boolean b) {
        return new XML2BIN_DSV_EVENTLOG_ASSIGN(b);
    }

    @Override
    public XML2Binary setFlagUI(boolean b) {
        return new XML2BIN_DSV_MESSAGE_ASSIGN(b);
    }

    @Override
    public XML2Binary setFlagUJ(boolean b) {
        return new XML2BIN_DSV_ACTION_PACK(b);
    }

    @Override
    public XML2Binary setFlagUK(boolean b) {
        return new XML2BIN_DSV_PRIORITY_LIST(b);
    }

    @Override
    public XML2Binary setFlagUL(boolean b) {
        return new XML2BIN_DSV_SCOPE_LIST(b);
    }

    @Override
    public XML2Binary setFlagUM(boolean b) {
        return new XML2BIN_DSV_RESPONSIBILITY_LIST(b);
    }

    @Override
    public XML2Binary setFlagUN(boolean b) {
        return new XML2BIN_DSV_LOCATION(b);
    }

    @Override
    public XML2Binary setFlagUO(boolean b) {
        return new XML2BIN_DSV_CODE_MAPPING(b);
    }

    @Override
    public XML2Binary setFlagUP(boolean b) {
        return new XML2BIN_DSV_PARAMETER_MAPPING(b);
    }

    @Override
    public XML2Binary setFlagUQ(boolean b) {
        return new XML2BIN_DSV_TEXT(b);
    }

    /**
     * UR through UT return null, matching getConverterAU through getConverterAW.
     */
    @Override
    public XML2Binary setFlagUR(boolean b) {
        return null;
    }

    @Override
    public XML2Binary setFlagUS(boolean b) {
        return null;
    }

    @Override
    public XML2Binary setFlagUT(boolean b) {
        return null;
    }

    @Override
    public XML2Binary setFlagUU(boolean b) {
        return new XML2BIN_RPL_DATAINTERFACE(b);
    }

    /**
     * Returns null, so no flagged dataflow is built for this slot.
     */
    @Override
    public IXML2BIN_DATAFLOW setDataflowV(boolean b) {
        return null;
    }

    @Override
    public IXML2BIN_DATAFLOW setDataflowW(boolean b) {
        // Flagged counterpart of getDataflowAC, building the same class with the flag passed in.
        return new XML2BIN_RIO_DPS_FS_CONFIG(b);
    }


    @Override
    public XML2Binary setFlagXX(boolean b) {
        return new XML2BIN_DM_FW_HEADER();
    }

    @Override
    public XML2Binary setFlagYY(boolean b) {
        return new XML2BIN_DM_FW_IMAGE();
    }

    @Override
    public XML2Binary setFlagZZ(boolean b) {
       return null;
    }

    /**
     * AA builds XML2BIN_RIO_SIO_CONFIG and AB builds XML2BIN_RIO_ETHIP_CONFIG, the reverse of the
     * parent's AG2/AI2 order. Check the class, not the letter, when wiring a slot.
     */
    @Override
    public XML2Binary setFlagAA(boolean b) {
        return new XML2BIN_RIO_SIO_CONFIG(b);
    }

    @Override
    public XML2Binary setFlagAB(boolean b) {
        return new XML2BIN_RIO_ETHIP_CONFIG(b);
    }

    @Override
    public XML2Binary setFlagAC(boolean b) {
        // Flagged counterpart of getConverterAK, not getConverterAKK.
        return new XML2BIN_GPL_CONFIG_CRC(b);
    }

}
