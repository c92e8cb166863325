/*
 * Single-method contract that gives a yes or no verdict for an asset, its content file and a MIME
 * type.
 */
package com.eldanex.transformer;

import com.eldanex.asset.Asset;

import java.io.File;

public interface ContentPreProcess 
{    
	public abstract boolean preCondition(Asset asset, File content, String mimeType); 
}
