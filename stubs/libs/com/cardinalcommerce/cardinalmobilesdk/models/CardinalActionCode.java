// Stand-in for the Cardinal Commerce Mobile SDK (com.cardinalcommerce), which no registry serves.
package com.cardinalcommerce.cardinalmobilesdk.models;

/** Outcome of an initialization or a challenge. */
public enum CardinalActionCode {
    SUCCESS,
    NOACTION,
    FAILURE,
    ERROR,
    CANCEL,
    TIMEOUT
}
