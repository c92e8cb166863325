/*
 * Holds four rendition type identifiers as string constants that share one dotted prefix; the
 * SCREENRES_PDF value is the SCREENRES value with .PDF appended.
 */
package com.eldanex.content;

public class RenditionConstants {
	
	public static final String RENDITION_TYPE__SCREENRES_PDF 	= "ELDANEX.RENDITION.SCREENRES.PDF";
	public static final String RENDITION_TYPE__SCREENRES 		= "ELDANEX.RENDITION.SCREENRES";
	public static final String RENDITION_TYPE__THUMB 			= "ELDANEX.RENDITION.THUMB";
	public static final String RENDITION_TYPE__TEXT				= "ELDANEX.RENDITION.TEXT";
}
