package com.eldanex.transformer;

import java.io.Serializable;

/**
 * Links a content type to a transformer id, with a sequence number giving its position among the
 * transformers for that type. There is no equals or hashCode, so instances compare by identity.
 */
public class ContentTypeTransformerDetails implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String _contentType;
	private String _transformerId;

	private int _sequenceNumber;
	

	/**
	 * @param contentType
	 * @param transformerId
	 * @param seqNumber
	 */
	public ContentTypeTransformerDetails(String contentType, String transformerId, int seqNumber) 
	{
		_contentType = contentType;
		_transformerId = transformerId;

		_sequenceNumber = seqNumber;
	}
	
	/**
	 * @return the contentType
	 */
	public String getContentType() {
		return _contentType;
	}
	/**
	 * @param contentType the contentType to set
	 */
	public void setContentType(String contentType) {
		_contentType = contentType;
	}
	/**
	 * @return the transformerId
	 */
	public String getTransformerId() {
		return _transformerId;
	}
	/**
	 * @param transformerId the transformerId to set
	 */
	public void setTransformerId(String transformerId) {
		_transformerId = transformerId;
	}
	/**
	 * @return the seqNumber
	 */
	public int getSequenceNumber() {
		return _sequenceNumber;
	}
	/**
	 * @param sequenceNumber the sequenceNumber to set
	 */
	public void setSequenceNumber(int sequenceNumber) 
	{
		_sequenceNumber = sequenceNumber;
	}
}
