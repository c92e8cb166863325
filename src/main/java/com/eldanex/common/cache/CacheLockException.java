/*
 * Checked exception whose three constructors pass a message and cause straight to Exception.
 */
package com.eldanex.common.cache;

public class CacheLockException extends Exception {

	public CacheLockException() 
    {       
		super();
    }


	public CacheLockException(String msg) 
    {  
		super(msg);
    }
	

	public CacheLockException(String msg, Throwable cause) 
    {
		super(msg, cause);
    }
}
