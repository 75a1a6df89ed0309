package renretra.xml2bin_lit4BFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFlagProvider;

/**
 * This class implements the XML2Bin abstract factory interface
 *
 */
public class FlaggedXml2BinFactory
extends Xml2BinFactory
implements XML2BinaryFlagProvider
{  
    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagB()
     */
    @Override
    public XML2Binary setFlagB(boolean testenabled)
    {
        // Each setFlag method builds a new converter and hands testenabled to its constructor.
        // Nothing is cached, so two calls give two independent instances. The getters without a
        // flag are inherited unchanged from Xml2BinFactory.
        return new XML2BIN_COM_CONFIG_DB(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagC()
     */
    @Override
    public XML2Binary setFlagC(boolean testenabled)
    {
        // The letters in these method names do not line up with the getter letters in
        // Xml2BinFactory. For example, setFlagB matches getConverterE and setFlagZ matches
        // getConverterAC, so pair them by the class built, not by the name.
        return new XML2BIN_COM_CONFIG_EB(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagD()
     */
    @Override
    public XML2Binary setFlagD(boolean testenabled)
    {
        return new XML2BIN_DA_CONFIG_COMMON(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagE()
     */
    @Override
    public XML2Binary setFlagE(boolean testenabled)
    {
        return new XML2BIN_DM_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagF()
     */
    @Override
    public XML2Binary setFlagF(boolean testenabled)
    {
        // This returns null, so every caller of a setFlag method must check the result before use.
        // No flagged converter is offered for this entry.
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagG()
     */
    @Override
    public XML2Binary setFlagG(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagH()
     */
    @Override
    public XML2Binary setFlagH(boolean testenabled)
    {
        return new XML2BIN_LNS_VAR_ACCESS_TREE(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagI()
     */
    @Override
    public XML2Binary setFlagI(boolean testenabled)
    {
        return new XML2BIN_NM_CONFIG_SNET(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagJ()
     */
    @Override
    public XML2Binary setFlagJ(boolean testenabled)
    {
        return new XML2BIN_PS_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagK()
     */
    @Override
    public XML2Binary setFlagK(boolean testenabled)
    {
        return new XML2BIN_PS_DDL(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagL()
     */
    @Override
    public XML2Binary setFlagL(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagM()
     */
    @Override
    public XML2Binary setFlagM(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagN()
     */
    @Override
    public XML2Binary setFlagN(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagO()
     */
    @Override
    public XML2Binary setFlagO(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagP()
     */
    @Override
    public XML2Binary setFlagP(boolean testenabled)
    {
        return new XML2BIN_RIO_GENERIC(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagR()
     */
    @Override
    public XML2Binary setFlagR(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagS()
     */
    @Override
    public XML2Binary setFlagS(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagT()
     */
    @Override
    public XML2Binary setFlagT(boolean testenabled)
    {
        return new XML2BIN_RIO_DPS_FS_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagQ()
     */
    @Override
    public XML2Binary setFlagQ(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagU()
     */
    @Override
    public XML2Binary setFlagU(boolean testenabled)
    {
        return new XML2BIN_RPL_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagV()
     */
    @Override
    public XML2Binary setFlagV(boolean testenabled)
    {
        return new XML2BIN_RPL_IT(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagW()
     */
    @Override
    public XML2Binary setFlagW(boolean testenabled)
    {
        return new XML2BIN_RPL_POU_CODE(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagX()
     */
    @Override
    public XML2Binary setFlagX(boolean testenabled)
    {
        return new XML2BIN_RPL_POU_DATA(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagY()
     */
    @Override
    public XML2Binary setFlagY(boolean testenabled)
    {
        return new XML2BIN_RPL_TCT(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagZ()
     */
    @Override
    public XML2Binary setFlagZ(boolean testenabled)
    {
        // This yields XML2BIN_RPL_VC, whose convert methods also run the safety loop comparison
        // and throw XML2BIN_execption when it fails.
        return new XML2BIN_RPL_VC(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUA()
     */
    @Override
    public XML2Binary setFlagUA(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUB()
     */
    @Override
    public XML2Binary setFlagUB(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUC()
     */
    @Override
    public XML2Binary setFlagUC(boolean testenabled)
    {
        return new XML2BIN_DRT_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUD()
     */
    @Override
    public XML2Binary setFlagUD(boolean testenabled)
    {
        return new XML2BIN_DRT_EVENTLOG_HRN(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUE()
     */
    @Override
    public XML2Binary setFlagUE(boolean testenabled)
    {
        return new XML2BIN_DRT_DATA(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUF()
     */
    @Override
    public XML2Binary setFlagUF(boolean testenabled)
    {
        return new XML2BIN_DSV_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUG()
     */
    @Override
    public XML2Binary setFlagUG(boolean testenabled)
    {
        return new XML2BIN_DSV_TABLE_DRT(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUH()
     */
    @Override
    public XML2Binary setFlagUH(boolean testenabled)
    {
        return new XML2BIN_DSV_EVENTLOG_ASSIGN(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUI()
     */
    @Override
    public XML2Binary setFlagUI(boolean testenabled)
    {
        return new XML2BIN_DSV_MESSAGE_ASSIGN(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUJ()
     */
    @Override
    public XML2Binary setFlagUJ(boolean testenabled)
    {
        return new XML2BIN_DSV_ACTION_PACK(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUK()
     */
    @Override
    public XML2Binary setFlagUK(boolean testenabled)
    {
        return new XML2BIN_DSV_PRIORITY_LIST(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUL()
     */
    @Override
    public XML2Binary setFlagUL(boolean testenabled)
    {
        return new XML2BIN_DSV_SCOPE_LIST(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUM()
     */
    @Override
    public XML2Binary setFlagUM(boolean testenabled)
    {
        return new XML2BIN_DSV_RESPONSIBILITY_LIST(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUN()
     */
    @Override
    public XML2Binary setFlagUN(boolean testenabled)
    {
        return new XML2BIN_DSV_LOCATION(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUO()
     */
    @Override
    public XML2Binary setFlagUO(boolean testenabled)
    {
        return new XML2BIN_DSV_CODE_MAPPING(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUP()
     */
    @Override
    public XML2Binary setFlagUP(boolean testenabled)
    {
        return new XML2BIN_DSV_PARAMETER_MAPPING(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUQ()
     */
    @Override
    public XML2Binary setFlagUQ(boolean testenabled)
    {
        return new XML2BIN_DSV_TEXT(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUR()
     */
    @Override
    public XML2Binary setFlagUR(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUS()
     */
    @Override
    public XML2Binary setFlagUS(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUT()
     */
    @Override
    public XML2Binary setFlagUT(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagUU()
     */
    @Override
    public XML2Binary setFlagUU(boolean testenabled)
    {
        return new XML2BIN_RPL_DATAINTERFACE(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setDataflowV()
     */
    @Override
    public IXML2BIN_DATAFLOW setDataflowV(boolean testenabled)
    {
        // This is the only setDataflow method without an implementation; it returns null.
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setDataflowW()
     */
    @Override
    public IXML2BIN_DATAFLOW setDataflowW(boolean testenabled)
    {
        // This builds the same class as setFlagT, which must therefore implement both XML2Binary
        // and IXML2BIN_DATAFLOW. Each call still makes a separate object.
        return new XML2BIN_RIO_DPS_FS_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagXX()
     */
    @Override
    public XML2Binary setFlagXX(boolean testenabled)
    {
        // testenabled is not used here. The converter is built with its no-argument constructor,
        // exactly as getConverterAD2 builds it, so the flag has no effect on the result.
        return new XML2BIN_DM_FW_HEADER();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagYY()
     */
    @Override
    public XML2Binary setFlagYY(boolean testenabled)
    {
        // The flag is ignored here too, so this matches getConverterAEE.
        return new XML2BIN_DM_FW_IMAGE();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagZZ()
     */
    @Override
    public XML2Binary setFlagZZ(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagAA()
     */
    @Override
    public XML2Binary setFlagAA(boolean testenabled)
    {
        // setFlagAA builds the serial converter, while getDataflowAA in Xml2BinFactory builds
        // XML2BIN_RIO_GENERIC. The shared letters mean nothing across the two factories.
        return new XML2BIN_RIO_SIO_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagAB()
     */
    @Override
    public XML2Binary setFlagAB(boolean testenabled)
    {
        return new XML2BIN_RIO_ETHIP_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#setFlagAC()
     */
    @Override
    public XML2Binary setFlagAC(boolean testenabled)
    {
        // This returns null, like getConverterAK, which ends the same list in Xml2BinFactory.
        return null;
    }

}
