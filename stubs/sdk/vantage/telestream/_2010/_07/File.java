/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package sdk.vantage.telestream._2010._07;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A file of a media item, by its location.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "File")
public class File implements java.io.Serializable {

	protected UriField location;

	public UriField getLocation() {
		return location;
	}

	public void setLocation(UriField value) {
		this.location = value;
	}
}
