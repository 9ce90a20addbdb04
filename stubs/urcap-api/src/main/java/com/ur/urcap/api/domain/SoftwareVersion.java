// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.domain;

/**
 * The robot software's version.
 */
public interface SoftwareVersion {
	int getMajorVersion();
}
