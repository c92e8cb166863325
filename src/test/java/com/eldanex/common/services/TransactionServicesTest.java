package com.eldanex.common.services;

import static org.junit.Assert.assertEquals;

import javax.transaction.Status;
import javax.transaction.UserTransaction;

import org.junit.Test;

/** TransactionServices looks the UserTransaction up at the JNDI provider host of the settings. */
public class TransactionServicesTest {

	@Test
	public void userTransactionFromTheServer() throws Exception {
		UserTransaction tx = TransactionServices.getTransaction();
		// A freshly fetched transaction has not begun.
		assertEquals(Status.STATUS_NO_TRANSACTION, tx.getStatus());
		tx.begin();
		assertEquals(Status.STATUS_ACTIVE, tx.getStatus());
		tx.commit();
		// A new lookup after the commit finds no open transaction.
		assertEquals(Status.STATUS_NO_TRANSACTION, TransactionServices.getTransaction().getStatus());
	}
}
