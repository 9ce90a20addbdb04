// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.contribution;

/**
 * Hands a view its contribution; the bundle only keeps it.
 */
public interface ContributionProvider<T> {
}
