/*
 * Stateless serializable source whose nextInt always forwards to whatever RandomSource.instance
 * holds at call time.
 */
package app.random;

import java.io.Serializable;

public final class SharedRandomSource
        extends RandomSource implements Serializable {

    public SharedRandomSource() {
        super(0);
    }

    @Override
    public final int nextInt(int until) {
        return RandomSource.instance.nextInt(until);
    }
}
