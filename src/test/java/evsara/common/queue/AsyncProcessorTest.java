/*
 * Queues twenty jobs through the AsyncProcessor singleton, each carrying one Integer, and waits on
 * a latch until every job has recorded its value. The shared synchronized set then proves that
 * each of the twenty values ran.
 */
package evsara.common.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import evsara.common.common.TeamsException;

/**
 * Jobs queued on the asynchronous processor run on pooled worker threads.
 */
public class AsyncProcessorTest {

	@Test
	public void queuedJobsRunOnWorkers() throws Exception {
		final CountDownLatch done = new CountDownLatch(20);
		final Set<Object> seen = Collections.synchronizedSet(new HashSet<Object>());
		JobQueue job = new JobQueue() {
			public void executeQueue(Object obj) throws TeamsException {
				seen.add(obj);
				done.countDown();
				// Values 0, 5, 10 and 15 throw after counting down, so the latch only reaches zero
				// if the workers keep taking jobs after a failure.
				if (((Integer) obj).intValue() % 5 == 0)
					throw new TeamsException("a failing job does not stop the worker");
			}
		};
		for (int i = 0; i < 20; i++)
			AsyncProcessor.instance().enqueue(new RequestQueue(job, Integer.valueOf(i)));
		// await returns false after ten seconds if any countdown is missing.
		assertTrue("all jobs ran", done.await(10, TimeUnit.SECONDS));
		assertEquals(20, seen.size());
	}
}
