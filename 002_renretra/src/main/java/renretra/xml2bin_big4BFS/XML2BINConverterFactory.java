package renretra.xml2bin_big4BFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BinaryFlagProvider;
import renretra.XML2Binary;

/**
 * This class contains the factory method that returns the converter object to
 * be used.
 * 
 * 
 */
public class XML2BINConverterFactory extends Big4BfsConverterProvider
        implements XML2BinaryFlagProvider {

    /**
     * Every method here builds a new converter on each call and passes its boolean to that
     * converter's constructor. Methods for letters that have no converter in this package return
     * null, so callers must check the result before use.
     */
    @Override
    public XML2Binary setFlagB(boolean reverse) {
        return new XML2BIN_COM_CONFIG_DB(reverse);
    }

    @Override
    public XML2Binary setFlagC(boolean reverse) {
        return new XML2BIN_COM_CONFIG_EB(reverse);
    }

    @Override
    public XML2Binary setFlagD(boolean reverse) {
        return new XML2BIN_DA_CONFIG_COMMON(reverse);
    }

    @Override
    public XML2Binary setFlagE(boolean reverse) {
        return new XML2BIN_DM_CONFIG(reverse);
    }

    /**
     * No converter here, so the caller gets null.
     */
    @Override
    public XML2Binary setFlagF(boolean reverse) {
        // currently not used in big4bfs
        return null;
    }

    @Override
    public XML2Binary setFlagG(boolean reverse) {
        // currently not used in big4bfs
        return null;
    }

    @Override
    public XML2Binary setFlagH(boolean reverse) {
        return new XML2BIN_LNS_VAR_ACCESS_TREE(reverse);
    }

    @Override
    public XML2Binary setFlagI(boolean reverse) {
        return new XML2BIN_NM_CONFIG_SNET(reverse);
    }

    @Override
    public XML2Binary setFlagJ(boolean reverse) {
        return new XML2BIN_PS_CONFIG(reverse);
    }

    @Override
    public XML2Binary setFlagK(boolean reverse) {
        return new XML2BIN_PS_DDL(reverse);
    }

    @Override
    public XML2Binary setFlagL(boolean reverse) {
        return new XML2BIN_RIO_CONFIG_MBUS_ADRESS(reverse);
    }

    @Override
    public XML2Binary setFlagM(boolean reverse) {
        return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(reverse);

    }

    @Override
    public XML2Binary setFlagN(boolean reverse) {
        return new XML2BIN_RIO_CONFIG_MBUS_FS(reverse);
    }

    @Override
    public XML2Binary setFlagO(boolean reverse) {
        return new XML2BIN_RIO_CONFIG_MBUS_ST(reverse);
    }

    @Override
    public XML2Binary setFlagP(boolean reverse) {
        return new XML2BIN_RIO_GENERIC(reverse);
    }

    @Override
    public XML2Binary setFlagQ(boolean reverse) {
        // currently not used in Big4bfs
        return null;
    }

    @Override
    public XML2Binary setFlagR(boolean reverse) {
        // currently not used in Big4bfs
        return null;
    }

    @Override
    public XML2Binary setFlagS(boolean reverse) {
        // currently not used in Big4bfs
        return null;
    }

    /**
     * The parameter is named flag, but it is passed on exactly as reverse is elsewhere.
     */
    @Override
    public XML2Binary setFlagT(boolean flag) {
        return new XML2BIN_RIO_DPS_FS_CONFIG(flag);
    }

    @Override
    public XML2Binary setFlagU(boolean reverse) {
        return new XML2BIN_RPL_CONFIG(reverse);
    }

    @Override
    public XML2Binary setFlagV(boolean reverse) {
        // This wrapper checks each byte array with SafetyLoop before returning it.
        return new XML2BIN_RPL_IT(reverse);
    }

    @Override
    public XML2Binary setFlagW(boolean reverse) {
        return new XML2BIN_RPL_POU_CODE(reverse);
    }

    @Override
    public XML2Binary setFlagX(boolean reverse) {
        return new XML2BIN_RPL_POU_DATA(reverse);
    }

    @Override
    public XML2Binary setFlagY(boolean reverse) {
        // The qualified name points at this package's class, not the xml2bin_generic class of the
        // same name.
        return new renretra.xml2bin_big4BFS.XML2BIN_RPL_TCT(reverse);
    }

    @Override
    public XML2Binary setFlagZ(boolean reverse) {
        return new XML2BIN_RPL_VC(reverse);
    }

    @Override
    public XML2Binary setFlagUA(boolean reverse) {
        // Currently not used
        return null;
    }

    @Override
    public XML2Binary setFlagUB(boolean reverse) {
        // Currently not used
        return null;
    }

    @Override
    public XML2Binary setFlagUC(boolean reverse) {
        return new XML2BIN_DRT_CONFIG(reverse);
    }

    @Override
    public XML2Binary setFlagUD(boolean reverse) {
        return new XML2BIN_DRT_HRN(reverse);
    }

    @Override
    public XML2Binary setFlagUE(boolean reverse) {
        return new XML2BIN_DRT_DATA(reverse);
    }

    @Override
    public XML2Binary setFlagUF(boolean reverse) {
        return new XML2BIN_DSV_CONFIG(reverse);
    }

    @Override
    public XML2Binary setFlagUG(boolean reverse) {
        return new XML2BIN_DSV_TABLE_DRT(reverse);
    }

    @Override
    public XML2Binary setFlagUH(boolean reverse) {
        return new XML2BIN_DSV_EVENTLOG_ASSIGN(reverse);
    }

    @Override
    public XML2Binary setFlagUI(boolean reverse) {
        return new XML2BIN_DSV_MESSAGE_ASSIGN(reverse);
    }

    @Override
    public XML2Binary setFlagUJ(boolean reverse) {
        return new XML2BIN_DSV_ACTION_PACK(reverse);
    }

    @Override
    public XML2Binary setFlagUK(boolean reverse) {
        return new XML2BIN_DSV_PRIORITY_LIST(reverse);
    }

    @Override
    public XML2Binary setFlagUL(boolean reverse) {
        return new XML2BIN_DSV_SCOPE_LIST(reverse);
    }

    @Override
    public XML2Binary setFlagUM(boolean reverse) {
        return new XML2BIN_DSV_RESPONSIBILITY_LIST(reverse);
    }

    @Override
    public XML2Binary setFlagUN(boolean reverse) {
        return new XML2BIN_DSV_LOCATION(reverse);
    }

    @Override
    public XML2Binary setFlagUO(boolean reverse) {
        return new XML2BIN_DSV_CODE_MAPPING(reverse);
    }

    @Override
    public XML2Binary setFlagUP(boolean reverse) {
        return new XML2BIN_DSV_PARAMETER_MAPPING(reverse);
    }

    @Override
    public XML2Binary setFlagUQ(boolean reverse) {
        return new XML2BIN_DSV_TEXT(reverse);
    }

    @Override
    public XML2Binary setFlagUR(boolean flag) {
        // currently not used in big4bfs
        return null;
    }

    @Override
    public XML2Binary setFlagUS(boolean reverse) {
        // currently not used in big4bfs
        return null;
    }

    @Override
    public XML2Binary setFlagUT(boolean reverse) {
        // currently not used in big4bfs
        return null;
    }

    /**
     * The declared type is XML2Binary. Callers need a cast to reach the getData methods, which
     * check the DB_CONFIG dataflow.
     */
    @Override
    public XML2Binary setFlagUU(boolean reverse) {
        return new XML2BIN_RPL_DATAINTERFACE(reverse);
    }

    /**
     * No dataflow converter here, so the caller gets null.
     */
    @Override
    public IXML2BIN_DATAFLOW setDataflowV(boolean reverse) {
        // currently not used in big4bfs
        return null;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public IXML2BIN_DATAFLOW setDataflowW(boolean reverse) {
        // This is the same class that setFlagT returns, here typed as IXML2BIN_DATAFLOW. Each call
        // yields a separate instance.
        return new renretra.xml2bin_big4BFS.XML2BIN_RIO_DPS_FS_CONFIG(
                reverse);
    }

    @Override
    public XML2Binary setFlagXX(boolean reverse) {
        // reverse is ignored. The firmware header converter is built with no arguments.
        return new XML2BIN_DM_FW_HEADER();
    }

    @Override
    public XML2Binary setFlagYY(boolean reverse) {
        // reverse is ignored. The firmware image converter is built with no arguments.
        return new XML2BIN_DM_FW_IMAGE();
    }

    @Override
    public XML2Binary setFlagZZ(boolean reverse) {
        // currently not used in big4bfs
        return null;
    }

    /**
     * Unlike its neighbours AC and ZZ, this letter has a converter, so the result is not null.
     */
    @Override
    public XML2Binary setFlagAA(boolean reverse) {
        return new XML2BIN_RIO_SIO_CONFIG(reverse);
    }

    @Override
    public XML2Binary setFlagAB(boolean reverse) {
        return new XML2BIN_RIO_ETHIP_CONFIG(reverse);
    }

    @Override
    public XML2Binary setFlagAC(boolean reverse) {
        // currently not used in big4bfs
        return null;
    }
}
