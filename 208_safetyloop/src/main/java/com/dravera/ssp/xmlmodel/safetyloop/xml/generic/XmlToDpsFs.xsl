<?xml version="1.0" encoding="UTF-8"?>
<!-- Inferred: the compare list of a RIO DP slave / PROFIsafe configuration document (RIO_DPS_FS_LOOP),
     one line "TYPE,value; //info" each, in the order SafetyloopValidator reads the binary:
     the document header, cycle time, fieldbus byte order, every module's config octets and, when a
     module is a PROFIsafe module, the PROFIsafe cycle time, byte order, F-destination address and
     submodule codes. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:strip-space elements="*"/>

  <xsl:template name="line">
    <xsl:param name="type"/>
    <xsl:param name="value"/>
    <xsl:param name="info"/>
    <xsl:value-of select="concat($type, ',', normalize-space($value), '; //', $info, '&#13;&#10;')"/>
  </xsl:template>

  <!-- the converter's byte order codes: little 0, big 1 -->
  <xsl:template name="endianess">
    <xsl:param name="value"/>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT8U</xsl:with-param>
      <xsl:with-param name="value">
        <xsl:choose>
          <xsl:when test="normalize-space($value) = 'little'">0</xsl:when>
          <xsl:when test="normalize-space($value) = 'big'">1</xsl:when>
          <xsl:otherwise><xsl:value-of select="$value"/></xsl:otherwise>
        </xsl:choose>
      </xsl:with-param>
      <xsl:with-param name="info">Endianess</xsl:with-param>
    </xsl:call-template>
  </xsl:template>

  <xsl:template match="/Document">
    <xsl:call-template name="line">
      <xsl:with-param name="type">SSP_ID</xsl:with-param>
      <xsl:with-param name="value" select="DocumentRootInfo/BlockID/SSPIDMD5"/>
      <xsl:with-param name="info">DocumentRootInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT32U</xsl:with-param>
      <xsl:with-param name="value" select="DocumentRootInfo/BlockVersion"/>
      <xsl:with-param name="info">DocumentRootInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">SSP_ID</xsl:with-param>
      <xsl:with-param name="value" select="DocumentHeader/DocumentHeaderBlockInfo/BlockID/SSPIDMD5"/>
      <xsl:with-param name="info">DocumentHeaderInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT32U</xsl:with-param>
      <xsl:with-param name="value" select="DocumentHeader/DocumentHeaderBlockInfo/BlockVersion"/>
      <xsl:with-param name="info">DocumentHeaderInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">SSP_ID</xsl:with-param>
      <xsl:with-param name="value" select="DocumentHeader/DocumentType/SSPIDMD5"/>
      <xsl:with-param name="info">DocumentTypeID</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">STRING</xsl:with-param>
      <xsl:with-param name="value" select="DocumentHeader/DocumentName"/>
      <xsl:with-param name="info">DocumentName</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">SSP_ID</xsl:with-param>
      <xsl:with-param name="value" select="DocumentContent/DocumentContentRootInfo/BlockID/SSPIDMD5"/>
      <xsl:with-param name="info">DocumentContentRootInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT32U</xsl:with-param>
      <xsl:with-param name="value" select="DocumentContent/DocumentContentRootInfo/BlockVersion"/>
      <xsl:with-param name="info">DocumentContentRootInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:apply-templates select="DocumentContent/DocumentContentAny/RIO_DPS_FS_CONFIG_CONTENT"/>
  </xsl:template>

  <xsl:template match="RIO_DPS_FS_CONFIG_CONTENT">
    <xsl:variable name="dp" select="DPslaveConfiguration"/>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT32U</xsl:with-param>
      <xsl:with-param name="value" select="$dp/u32CycleTime"/>
      <xsl:with-param name="info">CycleTime</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="endianess">
      <xsl:with-param name="value" select="$dp/tFbusDPConfig/sFbusEndianess"/>
    </xsl:call-template>
    <xsl:for-each select="$dp/tFbusAssembly/tModuleConfig/tFbusConfigBytes/u8Octet">
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT8U</xsl:with-param>
        <xsl:with-param name="value" select="."/>
        <xsl:with-param name="info">Octet</xsl:with-param>
      </xsl:call-template>
    </xsl:for-each>
    <!-- a PROFIsafe module's first octet has both top bits set (192 and above) -->
    <xsl:if test="$dp/tFbusAssembly/tModuleConfig/tFbusConfigBytes[u8Octet[1] &gt;= 192]">
      <xsl:apply-templates select="PROFIsafeConfiguration"/>
    </xsl:if>
  </xsl:template>

  <xsl:template match="PROFIsafeConfiguration">
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT32U</xsl:with-param>
      <xsl:with-param name="value" select="u32ProfisafeCycleTime"/>
      <xsl:with-param name="info">ProfisafeCycleTime</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="endianess">
      <xsl:with-param name="value" select="sProfisafeEndianess"/>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT16U</xsl:with-param>
      <xsl:with-param name="value" select="tProfisafeParams/u16FDestAddr"/>
      <xsl:with-param name="info">ProfisafeDestAddr</xsl:with-param>
    </xsl:call-template>
    <!-- submodule codes: bit 7 input, bit 6 output, the low bits the width in bytes -->
    <xsl:for-each select="tProfisafeAssembly/sSubmodule">
      <xsl:variable name="name" select="translate(normalize-space(.), 'abcdefghijklmnopqrstuvwxyz', 'ABCDEFGHIJKLMNOPQRSTUVWXYZ')"/>
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT8U</xsl:with-param>
        <xsl:with-param name="value">
          <xsl:choose>
            <xsl:when test="$name = '8I_SAFEBOOL'">128</xsl:when>
            <xsl:when test="$name = '8O_SAFEBOOL'">64</xsl:when>
            <xsl:when test="$name = 'I_SAFEBYTE'">129</xsl:when>
            <xsl:when test="$name = 'O_SAFEBYTE'">65</xsl:when>
            <xsl:when test="$name = 'I_SAFEWORD' or $name = 'I_SAFEINT'">130</xsl:when>
            <xsl:when test="$name = 'O_SAFEWORD' or $name = 'O_SAFEINT'">66</xsl:when>
            <xsl:when test="$name = 'I_SAFEDWORD'">132</xsl:when>
            <xsl:when test="$name = 'O_SAFEDWORD'">68</xsl:when>
            <xsl:otherwise><xsl:value-of select="$name"/></xsl:otherwise>
          </xsl:choose>
        </xsl:with-param>
        <xsl:with-param name="info">Submodule</xsl:with-param>
      </xsl:call-template>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
