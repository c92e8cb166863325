/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package sdk.vantage.telestream._2010._07;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A media item and the manifests describing its files.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Media")
public class Media extends Item implements java.io.Serializable {

	protected ManifestList manifests;

	public ManifestList getManifests() {
		return manifests;
	}
}
