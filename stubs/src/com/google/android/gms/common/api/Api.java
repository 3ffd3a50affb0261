// Stand-in for Google Play services' Api: the token that names a service a GoogleApiClient
// connects to.
package com.google.android.gms.common.api;

/**
 * Names one API that can be added to a {@link GoogleApiClient}.
 */
public final class Api {

    private final String name;

    /**
     * Creates the token of the API with the given name.
     */
    public Api(String name) {
        // Holds only a name, unlike Play services' generic Api.
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
