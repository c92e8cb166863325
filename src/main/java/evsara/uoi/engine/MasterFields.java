/*
 * Holds a content path, a MIME type, a size and the units that size is measured in, all set once
 * in the constructor. The size carries no unit of its own, so read it together with getSizeUnits.
 */
package evsara.uoi.engine;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class MasterFields implements Serializable {
    private String contentPath;
    private String mimeType;
    private long contentSize;
    private String sizeUnits;

    public MasterFields(String cPath, String mType, long cSize, String units) {
        this.contentPath = cPath;
        this.mimeType = mType;
        this.contentSize = cSize;
        this.sizeUnits = units;
    }

    public String getContentPath() {
        return this.contentPath;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public long getContentSize() {
        return this.contentSize;
    }

    public String getSizeUnits() {
        return this.sizeUnits;
    }

	/**
	 * Uses the default reflection style, not the shared style that most classes here pass.
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
	
}
