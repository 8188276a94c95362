// Stands in for the muuntaja library's muuntaja.core/create (see core__init).
package muuntaja;

import clojure.lang.AFunction;
import clojure.lang.RT;

/**
 * A format-negotiation instance from options: the options themselves, checked to name a default
 * format that is among their formats.
 */
final class core$create extends AFunction {
    public Object invoke(Object options) {
        Object format = RT.get(options, RT.keyword(null, "default-format"));
        if (!RT.booleanCast(RT.contains(RT.get(options, RT.keyword(null, "formats")), format))) {
            throw new IllegalArgumentException("Invalid default format " + format);
        }
        // Returns the options map itself; the library's create returns a Muuntaja instance.
        return options;
    }
}
