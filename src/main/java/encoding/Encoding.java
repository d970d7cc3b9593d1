/*
 * Immutable value naming an encoding, compared, hashed and printed by that name alone; a null name
 * is refused with a NullPointerException.
 */
package encoding;



public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;

        Encoding encoding = (Encoding) o;

        return name.equals(encoding.name);
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The result is 1000003 XOR the name's hash, so equal names give equal hashes.
        h$ ^= name.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
