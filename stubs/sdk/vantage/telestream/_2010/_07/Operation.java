/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package sdk.vantage.telestream._2010._07;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The details of a session: whether it was processed and its last error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Operation")
public class Operation implements java.io.Serializable {

	protected boolean processed;
	protected String lastError;

	public boolean isProcessed() {
		return processed;
	}

	public void setProcessed(boolean value) {
		this.processed = value;
	}

	public String getLastError() {
		return lastError;
	}

	public void setLastError(String value) {
		this.lastError = value;
	}
}
