// Stand-in for the Cardinal Commerce Mobile SDK (com.cardinalcommerce), which no registry serves.
package com.cardinalcommerce.cardinalmobilesdk.enums;

/** Environments the SDK can be configured for. */
public enum CardinalEnvironment {
    STAGING,
    PRODUCTION
}
