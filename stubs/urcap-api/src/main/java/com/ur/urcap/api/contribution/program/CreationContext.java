// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.contribution.program;

/**
 * Tells a new program node how it was made; the bundle reads nothing from it.
 */
public interface CreationContext {
}
