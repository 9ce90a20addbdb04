// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.domain;

/**
 * Facts about the robot's software.
 */
public interface SystemAPI {
	SoftwareVersion getSoftwareVersion();
}
