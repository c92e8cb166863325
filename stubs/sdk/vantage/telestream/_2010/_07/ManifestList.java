/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package sdk.vantage.telestream._2010._07;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The manifests of a media.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ManifestList")
public class ManifestList implements java.io.Serializable {

	@XmlElement(name = "Manifest")
	protected List<Manifest> manifests;

	/** The live list; add to it to fill the array. */
	public List<Manifest> getManifests() {
		if (manifests == null) {
			manifests = new ArrayList<Manifest>();
		}
		return manifests;
	}
}
