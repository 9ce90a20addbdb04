// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.contribution.program;

/**
 * How the host may use a program node.
 */
public interface ContributionConfiguration {
	void setChildrenAllowed(boolean allowed);

	void setDeprecated(boolean deprecated);

	void setUserInsertable(boolean insertable);
}
