// Stand-in for the ads SDK's ad request: it holds the network extras the caller adds.
package i0;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    private final Map<Class<?>, Bundle> extras;

    private f_2(final Map<Class<?>, Bundle> extras) {
        this.extras = extras;
    }

    public static final class a_2 {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public a_2() {
        }

        /** Adds extras for the given adapter class. */
        public a_2 b(final Class<?> adapterClass, final Bundle networkExtras) {
            extras.put(adapterClass, networkExtras);
            return this;
        }

        /** Builds the request. */
        public f_2 c() {
            return new f_2(new HashMap<>(extras));
        }
    }
}
