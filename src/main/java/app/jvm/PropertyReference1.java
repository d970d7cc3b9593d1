package app.jvm;

import kotlin.jvm.internal.PropertyReference1Impl;

/** kotlin's PropertyReference1Impl for a member property of owner (name and JVM getter signature). */
public class PropertyReference1 extends PropertyReference1Impl implements app.properties.KProperty {
    public PropertyReference1(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
