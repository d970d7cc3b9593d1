package reflection;

/**
 * kotlin.jvm.internal.PropertyReference1Impl made from the owner class, the property name and its
 * getter signature (flags 0).
 */
public class PropertyReference1Impl extends kotlin.jvm.internal.PropertyReference1Impl {
    public PropertyReference1Impl(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
