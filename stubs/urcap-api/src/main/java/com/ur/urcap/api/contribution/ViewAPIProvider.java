// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.contribution;

import com.ur.urcap.api.domain.SystemAPI;

/**
 * What the host hands to createView.
 */
public interface ViewAPIProvider {
	SystemAPI getSystemAPI();
}
