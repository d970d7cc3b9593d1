// Stand-in for the component factories of firebase-datatransport's TransportRegistrar
// (com.google.firebase:firebase-datatransport), which no registry here serves. Each factory makes a
// TransportFactory of the served transport-runtime; "cct" is the backend the real registrar names.
package com.google.firebase.datatransport;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.components.ComponentContainer;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    /** The factory for the plain TransportFactory. */
    public static TransportFactory a(ComponentContainer container) {
        return newFactory(container);
    }

    /** The factory for the TransportFactory qualified as the legacy backend. */
    public static TransportFactory b(ComponentContainer container) {
        return newFactory(container);
    }

    /** The factory for the TransportFactory qualified as the current backend. */
    public static TransportFactory c(ComponentContainer container) {
        return newFactory(container);
    }

    private static TransportFactory newFactory(ComponentContainer container) {
        TransportRuntime.initialize(container.get(Context.class));
        return TransportRuntime.getInstance().newFactory("cct");
    }
}
