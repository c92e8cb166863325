package evsara.uoi.engine;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

import evsara.common.xdr.StatMsg;

/**
 * This return structure is used to return all of the metadata for an asset.
 */
public class UoiMetaFields implements Serializable
{
    /**
     * Status number that isNotAvailable compares against. UoiMetadata uses the same value.
     */
    public static final int ASSET_UNAVAIL = -2;

    private StatMsg m_statMessage;
    private UoiMetaCommonFields m_commonFields;
    private UoiMetaValueHash m_metaValueHash;
    private ContentTypePropertyValueHash m_contentTypePropertyValueHash;

    /**
     * Leaves the status message and both hashes null. isNotAvailable throws NullPointerException
     * until setStatMessage is called.
     */
    public UoiMetaFields(UoiMetaCommonFields cmnFlds) {
        this(null, cmnFlds, null, null);
    }

    public UoiMetaFields(StatMsg stMsg,
                         UoiMetaCommonFields commonFlds,
                         UoiMetaValueHash valueHash,
                         ContentTypePropertyValueHash contentTypePropertyValueHash)
    {
	m_statMessage = stMsg;
	m_commonFields = commonFlds;
        m_metaValueHash = valueHash;
        m_contentTypePropertyValueHash = contentTypePropertyValueHash;
    }

    /**
     * Getter for property statMessage.
     * @return Value of property statMessage.
     */
    public StatMsg getStatMessage()
    {

	return m_statMessage;
    }

    /**
     * Setter for property statMessage.
     * @param stMsg New value of property statMessage.
     */
    public void setStatMessage(StatMsg stMsg)
    {

	m_statMessage = stMsg;
    }

    /**
     * Getter for property commonFields.
     * @return Value of property commonFields.
     */
    public UoiMetaCommonFields getCommonFields()
    {

	return m_commonFields;
    }

    /**
     * Setter for property commonFields.
     * @param cFields New value of property commonFields.
     */
    public void setCommonFields(UoiMetaCommonFields cFields)
    {

	m_commonFields = cFields;
    }

    /**
     * Getter for property metaValueHash.
     * @return Value of property metaValueHash.
     */
    public UoiMetaValueHash getMetaValueHash()
    {
        return m_metaValueHash;
    }

    /**
     * Setter for property metaValueHash.
     * @param vals New value of property metaValueHash.
     */
    public void setMetaValueHash(UoiMetaValueHash vals)
    {
        m_metaValueHash = vals;
    }

    /**
     * Getter for property contentTypePropertyValueHash.
     * @return Value of property contentTypePropertyValueHash.
     */
    public ContentTypePropertyValueHash getContentTypePropertyValueHash()
    {
        return m_contentTypePropertyValueHash;
    }

    /**
     * Setter for property contentTypePropertyValueHash.
     * @param hash New value of property contentTypePropertyValueHash.
     */
    public void setContentTypePropertyValueHash(ContentTypePropertyValueHash hash)
    {
        m_contentTypePropertyValueHash = hash;
    }

    /**
     * Determine if the asset associated with these meta fields has been deleted.
     * @return True if the asset associated with these meta fields has been deleted.
     */
    public boolean isDeleted()
    {
        // Exact, case-sensitive match against "DELETED". Throws NullPointerException if the common
        // fields or their content state are null.
        return m_commonFields.getContentState().equals("DELETED");
    }

    /**
     * Determine if the asset associated with these meta fields is not available.
     * @return True if the asset associated with these meta fields is not available.
     */
    public boolean isNotAvailable()
    {
        // Requires a non-null status message.
        return m_statMessage.getStatNum() == ASSET_UNAVAIL;
    }

    public String toString()
    {
        // Uses the default ToStringBuilder style, unlike the other classes here, which pass
        // CommonToStringStyle.
        return new ToStringBuilder( this ).
                append( "statMessage" , m_statMessage ).
                append( "commonFields" , m_commonFields ).
                append( "metaValueHash" , m_metaValueHash ).
                append( "contentTypePropertyValueHash" , m_contentTypePropertyValueHash ).
                toString();
    }
}
