/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package sdk.vantage.telestream._2010._07;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A summary manifest: the format of the media file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Summary")
public class Summary extends Manifest implements java.io.Serializable {

	protected String format;

	public String getFormat() {
		return format;
	}
}
