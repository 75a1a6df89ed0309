package renretra.xml2bin_lit4BFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryProvider;

/**
 * This class implements the XML2Bin abstract factory interface
 *
 */
public class Xml2BinFactory implements XML2BinaryProvider
{
    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterE()
     */
    @Override
    public XML2Binary getConverterE()
    {
        // Every getter returns a newly built converter created without a test flag. Callers
        // wanting the flag use the setFlag methods of FlaggedXml2BinFactory, which inherits these
        // getters as they are.
        return new XML2BIN_COM_CONFIG_DB();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterF()
     */
    @Override
    public XML2Binary getConverterF()
    {
        return new XML2BIN_COM_CONFIG_EB();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterG()
     */
    @Override
    public XML2Binary getConverterG()
    {
        return new XML2BIN_DA_CONFIG_COMMON();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterH()
     */
    @Override
    public XML2Binary getConverterH()
    {
        return new XML2BIN_DM_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterI()
     */
    @Override
    public XML2Binary getConverterI()
    {
        // This returns null, so callers of any getter must be ready for a missing converter. The
        // same holds for every other getter that returns null below.
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterJ()
     */
    @Override
    public XML2Binary getConverterJ()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterK()
     */
    @Override
    public XML2Binary getConverterK()
    {
        return new XML2BIN_LNS_VAR_ACCESS_TREE();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterL()
     */
    @Override
    public XML2Binary getConverterL()
    {
        return new XML2BIN_NM_CONFIG_SNET();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterM()
     */
    @Override
    public XML2Binary getConverterM()
    {
        return new XML2BIN_PS_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterN()
     */
    @Override
    public XML2Binary getConverterN()
    {
        return new XML2BIN_PS_DDL();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterO()
     */
    @Override
    public XML2Binary getConverterO()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterP()
     */
    @Override
    public XML2Binary getConverterP()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterQ()
     */
    @Override
    public XML2Binary getConverterQ()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterR()
     */
    @Override
    public XML2Binary getConverterR()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterS()
     */
    @Override
    public XML2Binary getConverterS()
    {
        return new XML2BIN_RIO_GENERIC();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterT()
     */
    @Override
    public XML2Binary getConverterT()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterU()
     */
    @Override
    public XML2Binary getConverterU()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterV()
     */
    @Override
    public XML2Binary getConverterV()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterW()
     */
    @Override
    public XML2Binary getConverterW()
    {
        // This class is also returned as a dataflow by getDataflowAC. The two getters give
        // separate objects.
        return new XML2BIN_RIO_DPS_FS_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterX()
     */
    @Override
    public XML2Binary getConverterX()
    {
        return new XML2BIN_RPL_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterY()
     */
    @Override
    public XML2Binary getConverterY()
    {
        return new XML2BIN_RPL_IT();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterZ()
     */
    @Override
    public XML2Binary getConverterZ()
    {
        return new XML2BIN_RPL_POU_CODE();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAA()
     */
    @Override
    public XML2Binary getConverterAA()
    {
        return new XML2BIN_RPL_POU_DATA();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAB()
     */
    @Override
    public XML2Binary getConverterAB()
    {
        return new XML2BIN_RPL_TCT();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAC()
     */
    @Override
    public XML2Binary getConverterAC()
    {
        // This uses the constructor without a test flag, so the generic delegate inside is built
        // with the four-argument constructor.
        return new XML2BIN_RPL_VC();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAD()
     */
    @Override
    public XML2Binary getConverterAD()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAE()
     */
    @Override
    public XML2Binary getConverterAE()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAF()
     */
    @Override
    public XML2Binary getConverterAF()
    {
        return new XML2BIN_DRT_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAG()
     */
    @Override
    public XML2Binary getConverterAG()
    {
        return new XML2BIN_DRT_EVENTLOG_HRN();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAH()
     */
    @Override
    public XML2Binary getConverterAH()
    {
        return new XML2BIN_DRT_DATA();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAI()
     */
    @Override
    public XML2Binary getConverterAI()
    {
        return new XML2BIN_DSV_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAJ()
     */
    @Override
    public XML2Binary getConverterAJ()
    {
        return new XML2BIN_DSV_TABLE_DRT();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAKK()
     */
    @Override
    public XML2Binary getConverterAKK()
    {
        return new XML2BIN_DSV_EVENTLOG_ASSIGN();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAL()
     */
    @Override
    public XML2Binary getConverterAL()
    {
        return new XML2BIN_DSV_MESSAGE_ASSIGN();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAM()
     */
    @Override
    public XML2Binary getConverterAM()
    {
        return new XML2BIN_DSV_ACTION_PACK();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAN()
     */
    @Override
    public XML2Binary getConverterAN()
    {
        return new XML2BIN_DSV_PRIORITY_LIST();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAO()
     */
    @Override
    public XML2Binary getConverterAO()
    {
        return new XML2BIN_DSV_SCOPE_LIST();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAP()
     */
    @Override
    public XML2Binary getConverterAP()
    {
        return new XML2BIN_DSV_RESPONSIBILITY_LIST();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAQ()
     */
    @Override
    public XML2Binary getConverterAQ()
    {
        return new XML2BIN_DSV_LOCATION();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAR()
     */
    @Override
    public XML2Binary getConverterAR()
    {
        return new XML2BIN_DSV_CODE_MAPPING();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAS()
     */
    @Override
    public XML2Binary getConverterAS()
    {
        return new XML2BIN_DSV_PARAMETER_MAPPING();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAT()
     */
    @Override
    public XML2Binary getConverterAT()
    {
        return new XML2BIN_DSV_TEXT();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAU()
     */
    @Override
    public XML2Binary getConverterAU()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAV()
     */
    @Override
    public XML2Binary getConverterAV()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAW()
     */
    @Override
    public XML2Binary getConverterAW()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAX()
     */
    @Override
    public XML2Binary getConverterAX()
    {
        // getConverterAX and getDataflowAY build the same class, once typed as XML2Binary and once
        // as IXML2BIN_DATAFLOW. The two calls return different objects, so a caller needing both
        // views of one object has to cast a single instance rather than call both getters.
        return new XML2BIN_RPL_DATAINTERFACE();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDataflowAY()
     */
    @Override
    public IXML2BIN_DATAFLOW getDataflowAY()
    {
        return new XML2BIN_RPL_DATAINTERFACE();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDataflowAZ()
     */
    @Override
    public IXML2BIN_DATAFLOW getDataflowAZ()
    {
        // XML2BIN_NM_CONFIG_SNET serves here as a dataflow, while getConverterL returns a separate
        // instance of it as a converter.
        return new XML2BIN_NM_CONFIG_SNET();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDataflowAA()
     */
    @Override
    public IXML2BIN_DATAFLOW getDataflowAA()
    {
        // XML2BIN_RIO_GENERIC likewise has both roles; getConverterS returns a different instance.
        return new XML2BIN_RIO_GENERIC();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDataflowAB()
     */
    @Override
    public IXML2BIN_DATAFLOW getDataflowAB()
    {
        // getDataflowAB is the only dataflow getter that returns null.
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDataflowAC()
     */
    @Override
    public IXML2BIN_DATAFLOW getDataflowAC()
    {
        return new XML2BIN_RIO_DPS_FS_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAD2()
     */
    @Override
    public XML2Binary getConverterAD2()
    {
        // The firmware header and image converters have no flagged constructor in use. setFlagXX
        // and setFlagYY build them the same way as here.
        return new XML2BIN_DM_FW_HEADER();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAEE()
     */
    @Override
    public XML2Binary getConverterAEE()
    {
        return new XML2BIN_DM_FW_IMAGE();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAF2()
     */
    @Override
    public XML2Binary getConverterAF2()
    {
        return null;
    }
    
    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAG2()
     */
    @Override
    public XML2Binary getConverterAG2()
    {
        return new XML2BIN_RIO_ETHIP_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDataflowAH()
     */
    @Override
    public IXML2BIN_DATAFLOW getDataflowAH()
    {
        // This builds the same class as getConverterAG2, as a separate dataflow object.
        return new XML2BIN_RIO_ETHIP_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAI2()
     */
    @Override
    public XML2Binary getConverterAI2()
    {
        return new XML2BIN_RIO_SIO_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDataflowAJ()
     */
    @Override
    public IXML2BIN_DATAFLOW getDataflowAJ()
    {
        // This builds the same class as getConverterAI2, as a separate dataflow object.
        return new XML2BIN_RIO_SIO_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getConverterAK()
     */
    @Override
    public XML2Binary getConverterAK()
    {
        // This returns null, as setFlagAC does in the flagged factory.
        return null;
    }

}
