package com.eldanex.common.encryption.common;

/**
 * Thrown when stored login data can't be read back.
 */
public class EncryptionException extends Exception
{
	public EncryptionException(String message)
	{
		super(message);
	}

	/**
	 * Keeps the underlying failure, e.g. the IOException of a read, as the cause.
	 */
	public EncryptionException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
