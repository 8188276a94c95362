package kpow.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import java.util.Map;
import org.junit.jupiter.api.Test;

class TableConfigTest {
    @Test
    void tableConfigReturnsEachTablesVarValue() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("kpow.ui.table-config"));
        IFn tableConfig = Clojure.var("ixveza.ui.table-config", "table-config");
        // 42 tables have a method, so this count has to change whenever a table is added or
        // removed.
        Map<?, ?> methods = (Map<?, ?>) ((MultiFn) ((clojure.lang.Var) tableConfig).getRawRoot()).getMethodTable();
        assertEquals(42, methods.size());
        for (Object k : methods.keySet()) {
            String name = ((Keyword) k).getName();
            // Two tables map to vars not named after the table: topic-config and
            // topic-partition-reassignments.
            String var = name.equals("topic-config") ? "table-config-table"
                    : name.equals("topic-partition-reassignments") ? "reassignments-table" : name + "-table";
            Object expected = ((clojure.lang.IDeref) Clojure.var("kpow.ui.table-config", var)).deref();
            Object cfg = tableConfig.invoke(k);
            assertEquals(expected, cfg, name);
            assertNotNull(RT.get(cfg, Keyword.intern("default-columns")), name);
        }
        // There is no default method, so a table with no config throws instead of returning nil.
        assertThrows(IllegalArgumentException.class, () -> tableConfig.invoke(Keyword.intern("no-such-table")));
    }
}
