/*
 * Plain JAXB bean pairing a string identifier with a date; it holds state only and has no behavior
 * beyond its accessors.
 */
package com.eldanex.export;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ExportURLAssets")
public class ExportURLAssets implements Serializable {

	private String uoiId = null;
	/**
	 * Despite its name, this field holds a Date, not an identifier.
	 */
	private Date exportURLId = null;

	public String getUoiId() {
		return uoiId;
	}
	public void setUoiId(String uoiId) {
		this.uoiId = uoiId;
	}
	public Date getExportURLId() {
		return exportURLId;
	}
	public void setExportURLId(Date exportURLId) {
		this.exportURLId = exportURLId;
	}
	
	
}
