// Stand-in for the OTDS sign-in service (a host, not rebuilt): it keeps the password policy of
// each user partition that a run or test has set up, and refuses partitions it doesn't know.
package com.weldero.mediamanager.otds;

import com.weldero.otds.client.PasswordPolicy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OtdsServices {
	private static final Map<String, PasswordPolicy> PASSWORD_POLICIES = new ConcurrentHashMap<String, PasswordPolicy>();

	private OtdsServices() {
	}

	/** Sets up the password policy of a partition. */
	public static void setOtdsPasswordPolicy(String partitionName, PasswordPolicy policy) {
		PASSWORD_POLICIES.put(partitionName, policy);
	}

	public static PasswordPolicy getOtdsPasswordPolicy(String partitionName) {
		PasswordPolicy policy = partitionName == null ? null : PASSWORD_POLICIES.get(partitionName);
		if (policy == null) {
			throw new IllegalArgumentException("Unknown OTDS user partition: " + partitionName);
		}
		return policy;
	}
}
