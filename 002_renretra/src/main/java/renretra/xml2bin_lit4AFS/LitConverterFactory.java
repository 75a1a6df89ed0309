package renretra.xml2bin_lit4AFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFlagProvider;

/**
 * Maps each setter to one new converter, built with the given flag. Several setters have no
 * converter here and return null, so every caller must check the result before use.
 */
public class LitConverterFactory extends XML2BINConverterFactory implements XML2BinaryFlagProvider{

	@Override
	public XML2Binary setFlagB(boolean flag) {
		return new XML2BIN_COM_CONFIG_DB(flag);
	}

	@Override
	public XML2Binary setFlagC(boolean flag) {
		return new XML2BIN_COM_CONFIG_EB(flag);
	}

	@Override
	public XML2Binary setFlagD(boolean flag) {
		return new XML2BIN_DA_CONFIG_COMMON(flag);
	}

	@Override
	public XML2Binary setFlagE(boolean flag) {
		return new XML2BIN_DM_CONFIG(flag);
	}

	@Override
	public XML2Binary setFlagF(boolean flag) {
		return new XML2BIN_DM_PROJECT_ROOT(flag);
	}

	@Override
	public XML2Binary setFlagG(boolean flag) {
		return new XML2BIN_GPL_CONFIG(flag);
	}

	@Override
	public XML2Binary setFlagH(boolean flag) {
		return new XML2BIN_LNS_VAR_ACCESS_TREE(flag);
	}

	@Override
	public XML2Binary setFlagI(boolean flag) {
		return new XML2BIN_NM_CONFIG_SNET(flag);
	}

	@Override
	public XML2Binary setFlagJ(boolean flag) {
		return new XML2BIN_PS_CONFIG(flag);
	}

	@Override
	public XML2Binary setFlagK(boolean flag) {
		return new XML2BIN_PS_DDL(flag);
	}

	/**
	 * L to O, Q to S, UA, UB, UR to UT and ZZ all return null, as does setDataflowV.
	 */
	@Override
	public XML2Binary setFlagL(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary setFlagM(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary setFlagN(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary setFlagO(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary setFlagP(boolean flag) {
		return new XML2BIN_RIO_GENERIC(flag);
	}

	@Override
	public XML2Binary setFlagQ(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary setFlagR(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary setFlagS(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary setFlagT(boolean flag) {
		return new XML2BIN_RIO_DPS_FS_CONFIG(flag);
	}

	@Override
	public XML2Binary setFlagU(boolean flag) {
		return new XML2BIN_RPL_CONFIG(flag);
	}

	@Override
	public XML2Binary setFlagV(boolean flag) {
		// V to Z return RPL converters whose convert compares the binary with its source through a
		// SafetyLoop before returning it.
		return new XML2BIN_RPL_IT(flag);
	}

	@Override
	public XML2Binary setFlagW(boolean flag) {
		return new XML2BIN_RPL_POU_CODE(flag);
	}

	@Override
	public XML2Binary setFlagX(boolean flag) {
		return new XML2BIN_RPL_POU_DATA(flag);
	}

	@Override
	public XML2Binary setFlagY(boolean flag) {
		return new XML2BIN_RPL_TCT(flag);
	}

	@Override
	public XML2Binary setFlagZ(boolean flag) {
		return new XML2BIN_RPL_VC(flag);
	}

	@Override
	public XML2Binary setFlagUA(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary setFlagUB(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary setFlagUC(boolean flag) {
		return new XML2BIN_DRT_CONFIG(flag);
	}

	@Override
	public XML2Binary setFlagUD(boolean flag) {
		return new XML2BIN_DRT_HRN(flag);
	}

	@Override
	public XML2Binary setFlagUE(boolean flag) {
		return new XML2BIN_DRT_DATA(flag);
	}

	@Override
	public XML2Binary setFlagUF(boolean flag) {
		return new XML2BIN_DSV_CONFIG(flag);
	}

	@Override
	public XML2Binary setFlagUG(boolean flag) {
		return new XML2BIN_DSV_TABLE_DRT(flag);
	}

	@Override
	public XML2Binary setFlagUH(boolean flag) {
		return new XML2BIN_DSV_EVENTLOG_ASSIGN(flag);
	}

	@Override
	public XML2Binary setFlagUI(boolean flag) {
		return new XML2BIN_DSV_MESSAGE_ASSIGN(flag);
	}

	@Override
	public XML2Binary setFlagUJ(boolean flag) {
		return new XML2BIN_DSV_ACTION_PACK(flag);
	}

	@Override
	public XML2Binary setFlagUK(boolean flag) {
		return new XML2BIN_DSV_PRIORITY_LIST(flag);
	}

	@Override
	public XML2Binary setFlagUL(boolean flag) {
		return new XML2BIN_DSV_SCOPE_LIST(flag);
	}

	@Override
	public XML2Binary setFlagUM(boolean flag) {
		return new XML2BIN_DSV_RESPONSIBILITY_LIST(flag);
	}

	@Override
	public XML2Binary setFlagUN(boolean flag) {
		return new XML2BIN_DSV_LOCATION(flag);
	}

	@Override
	public XML2Binary setFlagUO(boolean flag) {
		return new XML2BIN_DSV_CODE_MAPPING(flag);
	}

	@Override
	public XML2Binary setFlagUP(boolean flag) {
		return new XML2BIN_DSV_PARAMETER_MAPPING(flag);
	}

	@Override
	public XML2Binary setFlagUQ(boolean flag) {
		return new XML2BIN_DSV_TEXT(flag);
	}

	@Override
	public XML2Binary setFlagUR(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary setFlagUS(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary setFlagUT(boolean flag) {
		return null;
	}

	/**
	 * XML2BIN_RPL_DATAINTERFACE also implements IXML2BIN_DATAFLOW, but the return type here hides
	 * that, so callers need a cast to reach its getData.
	 */
	@Override
	public XML2Binary setFlagUU(boolean flag) {
		return new XML2BIN_RPL_DATAINTERFACE(flag);
	}

	@Override
	public IXML2BIN_DATAFLOW setDataflowV(boolean flag) {
		return null;
	}

	/**
	 * This is the same class setFlagT returns, so XML2BIN_RIO_DPS_FS_CONFIG implements both
	 * XML2Binary and IXML2BIN_DATAFLOW.
	 */
	@Override
	public IXML2BIN_DATAFLOW setDataflowW(boolean flag) {
		return new XML2BIN_RIO_DPS_FS_CONFIG(flag);
	}

	/**
	 * XX and YY build their converters without the flag, so the value passed has no effect on
	 * them.
	 */
	@Override
	public XML2Binary setFlagXX(boolean flag) {
		return new XML2BIN_DM_FW_HEADER();
	}

	@Override
	public XML2Binary setFlagYY(boolean flag) {
		return new XML2BIN_DM_FW_IMAGE();
	}

	@Override
	public XML2Binary setFlagZZ(boolean flag) {
		return null;
	}

    @Override
    public XML2Binary setFlagAB(boolean bln) {
        return new XML2BIN_RIO_ETHIP_CONFIG(bln);
    }

    @Override
    public XML2Binary setFlagAA(boolean bln) {
        return new XML2BIN_RIO_SIO_CONFIG(bln);
    }

    @Override
    public XML2Binary setFlagAC(boolean bln) {
        return new XML2BIN_GPL_CONFIG_CRC(bln);
    }
}
